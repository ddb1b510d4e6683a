/*
 * Renders one job detail cell that lists attachments and the accepted ways to apply. setData fills
 * up to two icon and name slots from attachFiles, loading icons with Glide and sending name taps
 * to onAttachFileClick. It then matches the comma-separated applycd against a fixed table of code,
 * title and icon, and hands the matches to ApplyWayAdapter. Tapping a FILE attachment leads to
 * startDownload. On API 28 and below, startDownload may first request storage permission and
 * re-enter through onPermissionResult or onSettingsResult before it enqueues a DownloadManager
 * request into the public Downloads folder.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailApplyWayCellLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo.AttachFile
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.isActivityUsable
import kr.co.draralia.webappalba.m.utils.tryStartActivity
import kr.co.draralia.webappalba.m.widget.AppToast

class ApplyWay(context: Context, private val binding: DetailApplyWayCellLayoutBinding) : RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData {
    /**
     * Each pair holds view IDs for one attachment slot, icon first and name second. The array size
     * caps how many attachments are shown.
     */
    private val iconPairs = arrayOf(
        Pair(R.id.attachFileIconImageView1,R.id.attachFileNameTextView1),
        Pair(R.id.attachFileIconImageView2,R.id.attachFileNameTextView2)
    )
    private val context = context
    override fun setData(data: ResponseJobDetailInfo) {
        try {
            DLog.d("TEST", "${ApplyWay::class.java.simpleName} setData")
            // Attachments are bound only when isActivityUsable returns true for the context cast
            // to Activity. The cast yields null for a context that is not an Activity.
            var isDestroyed = (context as? Activity).isActivityUsable();
            if( isDestroyed){
                val attachFiles = data.attachFiles
                if(!attachFiles.isNullOrEmpty()){
                    binding.header.visibility = View.VISIBLE
                    data.attachFiles?.let {
                        // With three attachments, take(2) shows only the first two. Slots beyond
                        // the list keep their prior visibility.
                        for((index, attachFile:AttachFile) in it.take(iconPairs.size).withIndex()){
                            val iconPair = iconPairs[index]
                            // If the ID is missing, the !! throws, and the outer catch logs the
                            // error and skips the rest of setData.
                            val iconImageView : ImageView = binding.root.findViewById(iconPair.first)!!
                            Glide.with(context)
                                .asDrawable()
                                .placeholder(R.drawable.icon_download)
                                .load(attachFile.icon)
                                .into(iconImageView)

                            val nameTextView = binding.root.findViewById<TextView>(iconPair.second)!!
                            nameTextView.text = attachFile.fileName
                            // The lambda captures this iteration's attachFile, so each name opens
                            // its own file.
                            nameTextView.setOnClickListener{
                                onAttachFileClick(attachFile, this, it)
                            }

                            iconImageView.visibility = View.VISIBLE
                            nameTextView.visibility = View.VISIBLE
                        }
                    }
                }
            }


            // An empty applycd ends binding here, after attachments are drawn, and leaves the
            // recycler's adapter untouched.
            if (data.applycd.isEmpty()) {
                return
            }

            // The table's order does not affect the output. The result follows the order of
            // applycd, so the table only supplies titles and icons per code.
            val appWayList = ArrayList<ApplyHowData>()
            // 기존
            appWayList.add(
                ApplyHowData(
                    "01",
                    context.getString(R.string.tel),
                    R.drawable.icon_apply_tel,
                )
            )
            appWayList.add(
                ApplyHowData(
                    "02",
                    context.getString(R.string.message),
                    R.drawable.icon_apply_sms,
                )
            )
            appWayList.add(
                ApplyHowData(
                    "03",
                    context.getString(R.string.email),
                    R.drawable.icon_apply_email,
                )
            )
            appWayList.add(
                ApplyHowData(
                    "04",
                    context.getString(R.string.pc),
                    R.drawable.icon_apply_pc,
                )
            )
            appWayList.add(
                ApplyHowData(
                    "05",
                    context.getString(R.string.visit),
                    R.drawable.icon_apply_visit,
                )
            )
            appWayList.add(
                ApplyHowData(
                    "06",
                    context.getString(R.string.fax),
                    R.drawable.icon_apply_fax,
                )
            )
            appWayList.add(
                ApplyHowData(
                    "07",
                    context.getString(R.string.other),
                    R.drawable.icon_apply_other,
                )
            )
            appWayList.add(
                ApplyHowData(
                    "0701",
                    context.getString(R.string.online_application),
                    R.drawable.icon_apply_online,
                )
            )
            appWayList.add(
                ApplyHowData(
                    "10",
                    context.getString(R.string.all_know_apply),
                    R.drawable.icon_apply_every,
                )
            )
            appWayList.add(
                ApplyHowData(
                    "11",
                    context.getString(R.string.call_apply),
                    R.drawable.icon_apply_call,
                )
            )
            appWayList.add(
                ApplyHowData(
                    "12",
                    context.getString(R.string.visit_place),
                    R.drawable.icon_apply_place,
                )
            )
            appWayList.add(
                ApplyHowData(
                    "2001",
                    context.getString(R.string.simple_apply),
                    R.drawable.icon_apply_simple,
                )
            )

            appWayList.add(
                ApplyHowData(
                    "13",
                    context.getString(R.string.simple_apply_call),
                    R.drawable.icon_apply_call_v2,
                )
            )

            appWayList.add(
                ApplyHowData(
                    "0702",
                    context.getString(R.string.ct_email),
                    R.drawable.icon_apply_dm,
                )
            )

            val recyclerView = binding.recyclerView
            val applyWayList = ArrayList<ApplyHowData>()
            // The trim removes leading and trailing whitespace and control characters. Spaces
            // inside the string are removed per code below.
            val applycdList = data.applycd.trim { it <= ' ' }.split(",")

            // For example, "13, 01" splits to "13" and " 01", which become "13" and "01" once
            // spaces are removed. This shows the simple-apply-call entry and then tel. Unknown
            // codes are dropped, and a repeated code is listed twice.
            for (cd: String in applycdList) {
                for (applyHowData: ApplyHowData in appWayList) {
                    if (cd.replace(" ", "") == applyHowData.applyCode) {
                        applyWayList.add(
                            ApplyHowData(
                                applyHowData.applyCode,
                                applyHowData.title,
                                applyHowData.iconRes
                            )
                        )
                    }
                }
            }

            // The decoration is added only while the recycler has none, so rebinding this holder
            // does not stack extra spacing.
            if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    DPIUtil.dpToPx(6f).toInt(),
                    DPIUtil.dpToPx(6f).toInt(),
                )
            )
            // A new adapter is built on each bind, holding this call's filtered list.
            recyclerView.adapter = ApplyWayAdapter(recyclerView.context, applyWayList)
        } catch (e: Throwable) {
            Log.e(ApplyWay::class.java.simpleName, "setData failed", e)
        }
    }

    /**
     * A plain value holder. Rows are matched on applyCode, and title and iconRes are only
     * displayed.
     */
    class ApplyHowData(val applyCode: String, val title: String, val iconRes: Int) {}

    class ApplyWayAdapter(
        private val context: Context, private val mData: java.util.ArrayList<ApplyHowData>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A holder not yet attached to an adapter position, or a stale position past the list,
            // is skipped. Any error while binding is swallowed by runCatching.
            if(holder.bindingAdapterPosition== RecyclerView.NO_POSITION || position >= mData.size)return
            runCatching {
                (holder as? ApplyWayHolder)?.apply {
                    // The icon is set as the view's background, not its image source.
                    icon.setBackgroundResource(mData[position].iconRes)
                    titleView.text = mData[position].title
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return ApplyWayHolder(context, parent)
        }

        class ApplyWayHolder(context: Context, viewGroup: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.holder_apply_way_cell_tab, viewGroup, false)
        ) {
            val icon: AppCompatImageView = itemView.findViewById(R.id.iconImageView)!!
            val titleView: TextView = itemView.findViewById(R.id.titleTextView)!!
        }
    }

    /**
     * Every item, including the first, gets this top and left offset (6 dp each as used above).
     * The right and bottom offsets stay 0.
     */
    class SpaceItemDecoration(
        private val verticalSpace: Int, private val horizontalSpace: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.top = verticalSpace
            outRect.left = horizontalSpace
        }
    }

    companion object {

        /**
         * FILE attachments that carry an errorMessage show it as a toast instead of downloading.
         * URL attachments open a view intent, and any other type is ignored.
         */
        private fun onAttachFileClick(attachFile:AttachFile,applyWay: ApplyWay, view: View){
            when(attachFile.type){
                "FILE" -> {
                    if (attachFile.errorMessage.isNotEmpty()) {
                        AppToast.showShortToast(applyWay.context, attachFile.errorMessage)
                    } else {
                        applyWay.startDownload(applyWay.context, attachFile.fileName, attachFile.fileUrl)
                    }
                }
                "URL" -> {
                    applyWay.context.tryStartActivity(AppUtils.buildViewIntentFromUrl(attachFile.fileUrl))
                }
                else -> Unit
            }
        }

        private fun onPermissionResult(
            applyWay:ApplyWay,
            context: Context,
            fileName: String,
            url: String,
            permissions: Map<String, Boolean>
        ) {
            // A download starts if any requested permission was granted. Only the storage
            // permission is requested, so this comes down to that one.
            val grantedPermissions =
                permissions.entries.filter { it.value }.associate { it.key to it.value }

            if (grantedPermissions.isNotEmpty()) {
                return applyWay.startDownload(
                    context = context,
                    fileName = fileName,
                    url = url,
                )
            }

            // Permissions denied
            val shouldShowRationale = PermissionHelper2.shouldShowRationale(
                activity = context as Activity,
                permissions = arrayOf(PermissionHelper.STORAGE_PERMISSION)
            )
            // When a rationale should be shown, nothing follows: no dialog and no download. The
            // settings dialog appears only when the rationale check returns false.
            if (!shouldShowRationale) {
                PermissionHelper2.showSettingsDialog(
                    context = context,
                    message = context.getString(R.string.storage_permission_plane_message)
                ) { settingsResult ->
                    onSettingsResult(
                        context = context,
                        applyWay=applyWay,
                        fileName = fileName,
                        url = url,
                        settingsResult = settingsResult
                    )
                }
            }
        }

        /**
         * After the settings screen returns, the permission is read again from the system instead
         * of from settingsResult. The download starts only if it is now held.
         */
        private fun onSettingsResult(
            context: Context,
            applyWay:ApplyWay,
            fileName: String,
            url: String,
            settingsResult: ActivityResult
        ) {
            val isGranted = PermissionHelper2.hasPermission(
                context = context,
                permission = PermissionHelper.STORAGE_PERMISSION
            )
            if (isGranted) {
                return applyWay.startDownload(
                    context = context,
                    fileName = fileName,
                    url = url,
                )
            }
        }
    }

    /**
     * On API 28 and below, the context must be a ComponentActivity or the cast throws. On newer
     * APIs, no permission check is made.
     */
    private fun startDownload(context: Context, fileName: String, url: String) {
        // Check permission before the starting download
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val activity = context as ComponentActivity
            val hasPermission = PermissionHelper2.hasPermission(
                activity, PermissionHelper.STORAGE_PERMISSION
            )
            if (!hasPermission) {
                // Returning here defers the download: the permission callback calls startDownload
                // again once access is granted.
                return PermissionHelper2.requestPermissionsWithContract(
                    activity = activity,
                    contract = ActivityResultContracts.RequestMultiplePermissions(),
                    permissions = arrayOf(PermissionHelper.STORAGE_PERMISSION),
                    callback = { permissions ->
                        onPermissionResult(
                            applyWay = this,
                            context = context,
                            fileName = fileName,
                            url = url,
                            permissions = permissions
                        )
                    }
                )
            }
        }
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(url))
        // The URL's last path segment is preferred. For example, a path ending "/files/a.pdf"
        // gives "a.pdf". fileName is used only when no segment exists.
        var validFilename: String = getFileNameFromUrl(url).ifEmpty { fileName }
        // Any exception while building or enqueuing the request falls through to onFailure, which
        // retries once with a name cut from the raw URL.
        kotlin.runCatching {
            request.setTitle(fileName)
                .setDescription("다운로드중..")
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, validFilename)
            downloadManager.enqueue(request)
        }.onFailure {
            // filename 에 문제가 있어 다운로드가 되지 않을 경우 url 에서 다시 추출 시도
            if(!TextUtils.isEmpty(url)) {
                // lastIndexOf gives -1 when there is no '/', making this 0, so the retry needs at
                // least one slash. The substring keeps any query, so ".../a.pdf?x=1" yields
                // "a.pdf?x=1", where lastPathSegment gave "a.pdf".
                val filenameStartPos = url.lastIndexOf('/') + 1
                if(filenameStartPos > 0) {
                    validFilename = url.substring(filenameStartPos)
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, validFilename)
                    downloadManager.enqueue(request)
                }
            }
        }
        // This toast is reached after both the first attempt and the fallback path, but not when
        // the permission request returned early.
        AppToast.showShortToast(context, "다운로드를 시작합니다.")
    }

    private fun getFileNameFromUrl(url: String): String {
        // A URL with no path segment yields an empty string, which makes the caller fall back to
        // the given fileName.
        return Uri.parse(url).lastPathSegment ?:""
    }
}
