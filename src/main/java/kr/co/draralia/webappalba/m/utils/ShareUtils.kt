/*
 * Sends content out of the app: it copies text to the clipboard and starts share intents for a
 * posting app, for Instagram and for a job posting. Each target app is checked with
 * DeviceUtil.isAppEnabled first. When it is missing, a one-button dialog is shown instead. The
 * Instagram image is downloaded through FileManager, and the share intent is only started from the
 * download callback.
 */
package kr.co.draralia.webappalba.m.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.pelnono.android.library.core.utils.DeviceUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.IOException
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker

object ShareUtils {

	@JvmStatic
	fun copyToClipboard(context: Context, label: String, text: String): Boolean {
		var result = false
		val clipboard : ClipboardManager? = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
		if (clipboard != null) {
			try {
				val clip = ClipData.newPlainText( label, text )
				clipboard.setPrimaryClip(clip)
				result = true
			} catch ( e : Exception ) {
				// The label and the full copied text go into the Crashlytics report.
				val cause = "clipboard info  , errorMessage=" + e.message + " , getCause= " + e.cause +
					" , label=" + label + " , clipText=" + text
				FirebaseCrashlytics.getInstance().recordException( IOException(cause) )
			}
		}
		return result
	}

	@JvmStatic
	fun shareToBand(context: Context) {
		// When the app is enabled, its create-post URI is opened through AppUtils.buildViewIntent;
		// otherwise the dialog explains that it is unavailable.
		val isBandEnabled = DeviceUtil.isAppEnabled(context, "com.nhn.android.band")
		if (isBandEnabled) {
			val bandurl: Uri = Uri.parse("bandapp://create/post")
			context.startActivity(AppUtils.buildViewIntent(bandurl))
		} else {
			showAlertDialog(context)
		}
	}

	@JvmStatic
	fun shareToInstagram(context: Context, imgUrl: String?) {
		val isInstagramEnabled = DeviceUtil.isAppEnabled(context, "com.instagram.android")
		if (isInstagramEnabled) {
			// 공유할 이미지 주소가 없으면 아무것도 하지 않는다.
			if (imgUrl == null) {
				return
			}
			if (imgUrl.isNotEmpty()) {
				try {
					FileManager.downloadSnsImage(context, imgUrl, object : FileManager.OnDownloadListener{
						override fun onDownloaded(path: String?) {
							// The share only starts when the download reports a non-empty file
							// path. The file is exposed as a content URI through the app's
							// FileProvider authority, and the intent is limited to the Instagram
							// package.
							if (path != null) {
								if (path.isNotEmpty()) {
									val share = Intent(Intent.ACTION_SEND)
									share.type = "image/*"
									share.setPackage("com.instagram.android")
									val shareImage = File(path)
									shareImage?.let {
										val uri = FileProvider.getUriForFile(context, "kr.co.draralia.webappalba.m.provider", it)
										share.putExtra(Intent.EXTRA_STREAM, uri)
									}
									context.startActivity(Intent.createChooser(share, "Share to"))
								}
							}
						}
					})
				} catch ( e : Throwable) {

				}
				// Returning here keeps the dialog from showing after a download has started.
				return
			}
		}
		showAlertDialog(context)
	}

	/**
	 * One confirm button, which only dismisses the dialog.
	 */
	private fun showAlertDialog(context: Context) {
		val dialog = AlertDialog.Builder(context)
		dialog.setTitle(context.resources.getString(R.string.dialog_title))
		dialog.setMessage(context.resources.getString(R.string.dialog_text))
		dialog.setPositiveButton(R.string.common_str_confirm) { dialog, which ->
			dialog.dismiss()
		}
		val alertDialog = dialog.create()
		alertDialog.show()
	}

	/**
	 * Extension on Activity. It sends the jobinfo_share tracking event first and then shares the
	 * deep-link URL wrapping shareUrl as plain text, with the job title as subject. The chooser is
	 * started through startActivityOrToastSafely, and any throwable is ignored.
	 */
	fun Activity.shareJobDetail(shareUrl : String, responseJobDetailInfo: ResponseJobDetailInfo) {
		try {
			ExternalSolutionTracker.sendToAirBridge("jobinfo_share", responseJobDetailInfo.adLinkData)
			val url =
				"https://m.jobboard.example/deeplink/openapp?gourl=${shareUrl}&provider=SHARE"
			val share = Intent()
			share.action = Intent.ACTION_SEND
			share.putExtra(Intent.EXTRA_TEXT, url)
			share.putExtra(Intent.EXTRA_SUBJECT, responseJobDetailInfo.title)
			share.type = "text/plain"
			share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
			startActivityOrToastSafely(Intent.createChooser(share, "공유하기"))
		} catch (ignore: Throwable) {

		}
	}
}
