/*
 * Fills the foreign-applicant conditions row of the job detail list from the response. Each
 * language ability gets its own inflated item, and the visa conditions appear as a wrapping list
 * of tags. When foreigneryn is not Y, the row is hidden and collapsed to zero height and margins,
 * and nothing else is bound. All binding runs inside runCatching, so an exception stops the rest
 * of the binding without propagating.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailForeignCellLayoutBinding
import kr.co.draralia.webappalba.m.databinding.ForeignLanguageItemLayoutBinding
import kr.co.draralia.webappalba.m.detail.common.SpaceItemDecoration
import kr.co.draralia.webappalba.m.detail.common.TagAdapter
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.matchesText

/**
 * 외국인지원조건
 */
class ForeignerApplyTerm:RecyclerView.ViewHolder, JobDetailHolderBaseData
{
    private var context:Context
    private val binding:DetailForeignCellLayoutBinding

    constructor(context: Context, binding: DetailForeignCellLayoutBinding):super(binding.root)
    {
        this.context = context
        this.binding = binding
    }

    override fun setData(baseData: ResponseJobDetailInfo)
    {
        kotlin.runCatching {
            DLog.d("TEST", "data.foreigneryn : ${baseData.foreigneryn}")

            val foreignYn = baseData.foreigneryn.matchesText("Y")

            if(!foreignYn)
            {
                binding.foreignCellRoot.apply {
                    visibility = View.GONE
                     // A height of 0 and zero margins keep the hidden row from reserving space in
                     // the list.
                     val params = layoutParams as? RecyclerView.LayoutParams
                    params?.height = 0
                    params?.setMargins(0, 0, 0, 0)
                    layoutParams = params
                }

                // Because runCatching is inline, this returns from setData itself.
                return
            }

            //외국인 가능 언어
            binding.apply {
                // The language header shows only when at least one language ability exists.
                foreignHeader.visibility = if(baseData.foreignerLanguageAbility.isEmpty()) View.GONE else View.VISIBLE
                // Clears the items from a previous bind so a recycled holder does not stack
                // duplicate language rows.
                if(foreignContent.childCount > 0)
                    foreignContent.removeAllViews()

                baseData.foreignerLanguageAbility.forEach {
                    val languageBinding = inflateBinding(context, R.layout.foreign_language_item_layout, foreignContent) as ForeignLanguageItemLayoutBinding
                    languageBinding.apply {
                        codeText.text = it.name
                        nameText.text = it.level
                        titleText.text = it.description
                    }

                    foreignContent.addView(languageBinding.root)
                }
            }

            //비자 포함 기타조건
            binding.foreignFooter.visibility = if (baseData.visaInfos.isNotEmpty() || baseData.visaIssue.isNotEmpty()) View.VISIBLE else View.GONE
            if(binding.foreignFooter.visibility == View.VISIBLE)
            {
                binding.foreignRecyclerView.apply {
                    // Appends visaIssue to the response's own list only when it is not already the
                    // last entry, so rebinding the same data does not add it twice. For example,
                    // [A] with issue B becomes [A, B], and a second bind leaves it unchanged.
                    if(baseData.visaIssue.isNotEmpty() && baseData.visaInfos.lastOrNull() != baseData.visaIssue)
                        baseData.visaInfos.add(baseData.visaIssue)

                    adapter = TagAdapter(baseData.visaInfos, binding.foreignRecyclerView.id)
                    // Row direction lays the tags out left to right and wraps them onto new lines.
                    layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
                    if(itemDecorationCount == 0)
                        // The 6dp spacing is added only once, since decorations would otherwise
                        // pile up across rebinds.
                        addItemDecoration(SpaceItemDecoration(DPIUtil.dpToPx(6f).toInt()))
                }
            }
        }
    }
}
