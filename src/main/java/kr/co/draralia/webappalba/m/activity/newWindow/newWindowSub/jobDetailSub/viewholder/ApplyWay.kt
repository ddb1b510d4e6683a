/*
 * Binds one job-detail row showing up to two attached documents and the job's accepted application
 * methods. setData fills the attachment slots listed in resSheetPair and wires each tap either to
 * downLoad or to an external URL intent. It then turns the comma-separated applycd string into
 * ApplyHowData rows, which ApplyWayAdapter shows in the nested RecyclerView with
 * SpaceItemDecoration gaps. downLoad first makes sure the storage permission is granted, calling
 * itself again after a grant, and only then queues the file with DownloadManager.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailApplyWayLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.widget.AppToast

class ApplyWay(
    var context: Context,
    val binding: DetailApplyWayLayoutBinding
) : RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData {

    /**
     * All the binding runs inside runCatching, so any exception thrown while binding is caught
     * there and binding simply stops at that point. When applycd is null or empty the method
     * returns early, and the RecyclerView keeps whatever adapter it already had.
     */
    override fun setData(data: ResponseJobDetailInfo) {
        runCatching {
            DLog.d("TEST", ApplyWay::class.java.simpleName + " setData")

            AppUtils.setMaterialShapeDrawable(
                context, 16f, 16f, "#ffffff", "#00000000", 0f,
                binding.awayContainer
            )

            val sheets = data.attachFiles
            // When the list is null or empty, docContainer's visibility is left unchanged, so it
            // keeps the state from the layout or from an earlier bind.
            if (!sheets.isNullOrEmpty()) {
                binding.docContainer.visibility = View.VISIBLE

                for ((index, e) in sheets.take(resSheetPair.size).withIndex()) {
                    // resSheetPair has only two slots, so only the first two attachFiles are
                    // shown.
                    val pair = resSheetPair[index]
                    // The first id of each pair is the icon slot and the second is the text slot.
                    val sheetIcon = binding.root.findViewById<ImageView>(pair.first)
                    Glide.with(context).asBitmap().placeholder(R.drawable.sheet_icon)
                        .load(e.icon).into(sheetIcon)

                    val sheetText = binding.root.findViewById<TextView>(pair.second)
                    sheetText.text = e.fileName
                    sheetText.setOnClickListener {
                        // A tap on an entry whose type is neither "FILE" nor "URL" does nothing.
                        when (e.type) {
                            "FILE" -> {
                                // downLoad casts context to ComponentActivity, so this path needs
                                // the holder to have been built with an activity context.
                                downLoad(context, e.fileName, e.fileUrl)
                            }
                            "URL" -> {
                                context.startActivity(AppUtils.getUrlIntent(e.fileUrl))
                            }
                        }
                    }

                    sheetIcon.visibility = View.VISIBLE
                    sheetText.visibility = View.VISIBLE
                }
            }
            val howCode = data.applycd
            if (howCode.isNullOrEmpty()) return

            // Catalog of every code this row can show, with its label and icon; only entries whose
            // code appears in applycd are copied out below.
            val applyList = ArrayList<ApplyHowData>()
            val apply_online = context.getString(R.string.apply_to_online)
            applyList.add(ApplyHowData(APPLY_CODE_ONLINE, apply_online, R.drawable.apply_online))
            val apply_email = context.getString(R.string.apply_to_email)
            applyList.add(ApplyHowData(APPLY_CODE_EMAIL, apply_email, R.drawable.apply_email))
            val apply_after_visit = context.getString(R.string.apply_after_visit)
            applyList.add(
                ApplyHowData(
                    APPLY_CODE_VISIT_AFTER_CALL,
                    apply_after_visit,
                    R.drawable.apply_call
                )
            )
            val apply_visit = context.getString(R.string.apply_visit)
            applyList.add(ApplyHowData(APPLY_CODE_VISIT, apply_visit, R.drawable.apply_meet))
            val apply_post = context.getString(R.string.apply_post)
            applyList.add(ApplyHowData(APPLY_CODE_POST, apply_post, R.drawable.apply_mail))
            val apply_fax = context.getString(R.string.apply_fax)
            applyList.add(ApplyHowData(APPLY_CODE_FAX, apply_fax, R.drawable.apply_fax))
            val homepage_apply = context.getString(R.string.homepage_apply)
            applyList.add(ApplyHowData(APPLY_CODE_HOMEPAGE, homepage_apply, R.drawable.apply_home))
            // Code "0701" reuses the homepage_apply label and the same icon as "07", so both codes
            // render identically.
            val homepage_apply_sahpmanet = context.getString(R.string.homepage_apply)
            applyList.add(
                ApplyHowData(
                    APPLY_CODE_HOMEPAGE_SAHPMANET,
                    homepage_apply_sahpmanet,
                    R.drawable.apply_home
                )
            )
            val apply_sms_pay = context.getString(R.string.apply_to_sms)
            applyList.add(ApplyHowData(APPLY_CODE_SMS_PAY, apply_sms_pay, R.drawable.apply_sms_pay))
            val simple_apply = context.getString(R.string.simple_apply)
            applyList.add(ApplyHowData(APPLY_CODE_SIMPLE, simple_apply, R.drawable.apply_simple))
            val apply_sms_free = context.getString(R.string.apply_to_sms_free)
            applyList.add(
                ApplyHowData(
                    APPLY_CODE_SMS_FREE,
                    apply_sms_free,
                    R.drawable.apply_sms_free
                )
            )
            val apply_findall = context.getString(R.string.apply_findall)
            applyList.add(
                ApplyHowData(
                    APPLY_CODE_FINDALL,
                    apply_findall,
                    R.drawable.apply_pop_findall
                )
            )
            val apply_chat = context.getString(R.string.apply_chat)
            applyList.add(ApplyHowData(APPLY_CODE_CHAT, apply_chat, R.drawable.apply_chat))

            // 쉼표로 구분된 지원 코드 목록에 해당하는 항목만 골라낸다.
            val applyCodeList = howCode.trim { it <= ' ' }.split(",")
            val list = ArrayList<ApplyHowData>()
            // Output order follows applycd, not the catalog, and a code listed twice gives two
            // rows. For example, " 02, 11 ,99" is trimmed to "02, 11 ,99", split into "02", " 11 "
            // and "99", and stripped of spaces. That gives the email and simple-apply rows, while
            // "99" matches nothing and is dropped.
            for (code: String in applyCodeList) {
                for (data in applyList) {
                    if (TextUtils.equals(code.replace(" ", ""), data.applyCode)) {
                        // Each match is added as a fresh copy of the catalog entry.
                        list.add(ApplyHowData(data.applyCode, data.title, data.iconRes))
                    }
                }
            }

            val recyclerView = binding.recyclerView
            // Both gaps are 6dp converted to pixels for the current screen density.
            val verticalOffset = DPIUtil.with(recyclerView.context).dp2px(6f).toInt()
            val horizontalOffset = DPIUtil.with(recyclerView.context).dp2px(6f).toInt()
            // Holders are rebound as the list scrolls. Without this check, every bind would stack
            // another decoration and add another 6dp to each gap.
            if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is SpaceItemDecoration }) {
                recyclerView.addItemDecoration(SpaceItemDecoration(verticalOffset, horizontalOffset))
            }
            // A new adapter is built on every bind, so the previous list is fully replaced.
            val adapter = ApplyWayAdapter(recyclerView.context, list)
            recyclerView.adapter = adapter
        }
    }

    /**
     * Puts the vertical gap above every item and the horizontal gap to its left, including the
     * first item. The right and bottom offsets stay zero.
     */
    class SpaceItemDecoration(
        private val verticalSpaceHeight: Int,
        private val horizontalSpaceHeight: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.top = verticalSpaceHeight
            outRect.left = horizontalSpaceHeight
        }
    }

    /**
     * Uses a single view type and a single holder class; each row shows one ApplyHowData entry as
     * an icon plus a title.
     */
    class ApplyWayAdapter(
        private val context: Context,
        private val mData: ArrayList<ApplyHowData>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ApplyWayHolder(context, parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Skips binding when the holder is no longer attached to an adapter position, or when
            // the position falls outside mData.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= mData.size) return
            if (holder is ApplyWayHolder) {
                // The icon is set as the view background rather than its image source.
                holder.mApplyIcon.setBackgroundResource(mData[position].iconRes)
                holder.mApplyText.text = mData[position].title
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * The view is inflated with attachToRoot false because the RecyclerView attaches item
         * views itself.
         */
        class ApplyWayHolder(
            context: Context,
            viewGroup: ViewGroup
        ) : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.jobdetail_apply_item_layout,
                viewGroup,
                false
            )
        ) {

            var mApplyContainer: LinearLayout = itemView.findViewById(R.id.apply_container)
            var mApplyIcon: AppCompatImageView = itemView.findViewById(R.id.apply_icon)
            var mApplyText: TextView = itemView.findViewById(R.id.apply_text)
        }
    }

    /**
     * Holds one application method: the code matched against applycd, its display title and its
     * drawable.
     */
    class ApplyHowData(
        val applyCode: String = "",
        val title: String = "",
        @param:DrawableRes val iconRes: Int = 0
    )

    /**
     * Called only for "FILE" attachments. It either requests the storage permission and retries,
     * or queues the download directly when the permission is already granted.
     */
    private fun downLoad(context: Context, name: String, url: String) {
        if (!PermissionHelper2.canGrant(
                context as ComponentActivity,
                PermissionHelper.PERMISSION_READ_STORAGE
            )
        ) {
            PermissionHelper2.requestPermissions(context,
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionHelper.PERMISSION_READ_STORAGE
            ) { permissionsResult ->
                val grantedResults = permissionsResult.filterValues { isGranted -> isGranted }
                // Any granted entry counts as success. The recursive call then finds the
                // permission granted and goes straight to the enqueue branch.
                if (grantedResults.isNotEmpty()) {
                    downLoad(context, name, url)
                } else {
                    // The settings dialog appears only when Android says no rationale should be
                    // shown. When a rationale is expected, nothing happens and the user has to tap
                    // the file again.
                    if (!PermissionHelper2.shouldShowRequestPermissionRationale(
                            context as Activity,
                            PermissionHelper.PERMISSION_READ_STORAGE
                        )
                    ) {
                        val message = context.getString(R.string.permission_guide_read_storage_allow)
                        PermissionHelper2.showPermissionEnableDialog(context, message) {
                            // The permission is checked again after the dialog, so the retry runs
                            // only if the user really enabled it and cannot loop.
                            if(PermissionHelper2.canGrant(context, PermissionHelper.PERMISSION_READ_STORAGE)){
                                downLoad(
                                    context,
                                    name,
                                    url
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // The file is saved in the public Downloads folder under the attachment's fileName. A
            // notification is shown while it downloads and stays after it completes.
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(url))
            try {
                request.setTitle(name)
                    .setDescription("다운로드중..")
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
                // 다운로드 요청을 DownloadManager 큐에 넣는다.
                downloadManager.enqueue(request)
            } catch (iae: IllegalArgumentException) {
                if (!TextUtils.isEmpty(url)) {
                    val fileName = url.lastIndexOf('/') + 1
                    if (fileName > 0) {
                        val downloadName = url.substring(fileName)
                        request.setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            downloadName
                        )
                        downloadManager.enqueue(request)
                    }
                }
            }
            // The toast appears in the granted branch even when the fallback queued nothing.
            AppToast.show(context, "다운로드를 시작합니다.")
        }
    }
    /**
     * Pairs of (icon id, text id) for the attachment slots. The array's size caps how many
     * attachments setData shows.
     */
    private val resSheetPair = arrayOf<Pair<Int, Int>>(
        Pair(R.id.sheet_icon_1, R.id.sheet_1),
        Pair(R.id.sheet_icon_2, R.id.sheet_2)
    )

    /**
     * Codes are compared as exact strings against the entries of applycd, so leading zeros matter:
     * "1" does not match "01".
     */
    companion object {
        const val APPLY_CODE_ONLINE = "01"
        const val APPLY_CODE_PHONE_CALL = "1001"
        const val APPLY_CODE_EMAIL = "02"
        const val APPLY_CODE_VISIT_AFTER_CALL = "03"
        const val APPLY_CODE_VISIT = "04"
        const val APPLY_CODE_POST = "05"
        const val APPLY_CODE_FAX = "06"
        const val APPLY_CODE_HOMEPAGE = "07"
        const val APPLY_CODE_HOMEPAGE_SAHPMANET = "0701"
        const val APPLY_CODE_SMS_PAY = "10"
        const val APPLY_CODE_SIMPLE = "11"
        const val APPLY_CODE_SMS_FREE = "12"
        const val APPLY_CODE_FINDALL = "2001"
        const val APPLY_CODE_CHAT = "13"
    }

}
