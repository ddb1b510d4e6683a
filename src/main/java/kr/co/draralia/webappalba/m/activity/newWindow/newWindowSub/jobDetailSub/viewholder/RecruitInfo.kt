/*
 * Binds a job detail response into the recruitment section of a RecyclerView row. It gives two
 * containers rounded shape backgrounds and builds a comma-joined job kind list. It then fills in
 * the headcount, field and employment type, and shows or hides the welfare, preferred and
 * other-terms blocks and the lines between them. All the work happens in one setData call, and any
 * exception thrown during binding is caught and ignored, so the views stay filled only up to the
 * point of failure.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.draralia.webappalba.m.databinding.DetailRecruitContentLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils

class RecruitInfo(
    var context: Context,
    val binding: DetailRecruitContentLayoutBinding
) : RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData {

    override fun setData(data: ResponseJobDetailInfo) {
        try {
            AppUtils.setMaterialShapeDrawable(context, 16f, 16f, "#ffffff", "#00000000", 0f, binding.recruitContainer)
            AppUtils.setMaterialShapeDrawable(context, 8f, 8f, "#ffffff", "#edeef0", 1f, binding.etcContainer)

            // job kind names are separated by "///"; only the last job's names are kept
            var jobKind: Array<String>? = null
            data.job?.forEach {
                jobKind = it.jkname.split("///").toTypedArray()
            }

            // With a null or empty job list this block is skipped, and jobkind and its container
            // keep whatever state they had before.
            if(jobKind != null) {
                val str = StringBuilder()
                for(index in jobKind!!.indices) {
                    var temp = jobKind!![index]
                    // Spaces are removed before the split, so "Food > Cook" becomes "Food>Cook"
                    // and then "Cook"; only the first ">" counts, so "A>B>C" gives "B>C".
                    temp = temp.replace(" ", "")
                    // show only the part after the category separator ">"
                    if(temp.indexOf(">") > -1) {
                        temp = temp.substring(temp.indexOf(">") + 1)
                        str.append(temp)
                    } else str.append(temp)
                    // A separator goes between names but not after the last, so ["Cook", "Server"]
                    // gives "Cook, Server".
                    if(index != jobKind!!.size-1) str.append(", ")
                }
                binding.jobkind.text = str.toString()
                binding.jobkindContainer.visibility = if(str.toString().isEmpty()) View.GONE else View.VISIBLE
            }

            binding.recruitEmployeeNum.text = String.format("%s", data.recruitstr ?: "")
            // This container is only ever made visible here, so an empty jobfield leaves it as the
            // layout or an earlier bind set it.
            if(!data.jobfield.isNullOrEmpty()) {
                binding.recruitFieldContainer.visibility = View.VISIBLE
                binding.recruitFieldContent.text = data.jobfield
            }

            binding.recruitKindContainer.visibility = if(data.employment.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.recruitKind.text = data.employment ?: ""

            val welfare = data.welfare
            val preferred = data.preferred
            val etc = data.etc
            val welfareState = welfare.isNullOrEmpty()
            val preferredState = preferred.isNullOrEmpty()
            val etcState = etc.isNullOrEmpty()

            // When only one block has text, both lines are hidden. When exactly one of preferred
            // or etc is empty, line2 is hidden, and when only welfare is empty, line1 is hidden.
            // Views are never reset to visible here.
            if(welfareState && preferredState && etcState) {
                binding.etcContainer.visibility = View.GONE
            }else if(preferredState && etcState) {
                binding.line1.visibility = View.GONE
                binding.line2.visibility = View.GONE
            }else if(welfareState && etcState) {
                binding.line1.visibility = View.GONE
                binding.line2.visibility = View.GONE
            }else if(welfareState && preferredState) {
                binding.line1.visibility = View.GONE
                binding.line2.visibility = View.GONE
            }else if(preferredState || etcState) {
                binding.line2.visibility = View.GONE
            }else if(welfareState) {
                binding.line1.visibility = View.GONE
            }

            binding.welfareContainer.visibility = if(data.welfare.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.welfare.text = data.welfare

            binding.recruitSpecialTermContainer.visibility = if(data.preferred.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.recruitSpecialTerm.text = data.preferred

            binding.recruitEtcTermContainer.visibility = if(data.etc.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.recruitEtcTerm.text = data.etc
        }catch (e: Exception) { }
    }
}
