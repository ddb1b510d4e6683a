/*
 * Shows an adult-certification web page in a dialog and a login-required confirm dialog, and
 * reports the outcome through CertAfterViewRefreshListener. showWebView loads the page with a
 * return address built from adid. The page calls back through the "certalba" JavaScript interface.
 * That callback closes the dialog, stores the flag on success and passes the raw value on. Back
 * presses on either dialog and the confirm dialog's cancel button end in onCancelled. Its login
 * button runs a LOGIN script on the activity.
 */
package kr.co.draralia.webappalba.m.customview

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import com.pelnono.android.library.core.utils.CoreAppUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.AdultCertPopupLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DialogOkCancelPopupLayoutBinding
import kr.co.draralia.webappalba.m.script.AdultCertScript
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.urlEncode

class AdultCertWebViewDialog {
    constructor(activity: Activity) {
        this.activity = activity
    }

    constructor(activity: Activity, adid: String) : this(activity) {
        this.adid = adid
    }

    /**
     * Null until setCertAfterViewRefreshListener is called; every use is a safe call, so events
     * before then reach no one.
     */
    private var certListener: CertAfterViewRefreshListener? = null
    var confirmDialog: Dialog? = null
        private set
    var webViewDialog: Dialog? = null

    private val activity: Activity
    private var adid: String = ""


    /**
     * The listener fires on every dismissal of this dialog, including the one a later showWebView
     * call performs when it replaces the dialog.
     */
    fun showWebView(listener: DialogInterface.OnDismissListener) {
        if (webViewDialog != null) {
            webViewDialog?.dismiss()
            webViewDialog = null
        }

        webViewDialog = Dialog(activity, R.style.WeatherDialog)
        webViewDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val binding = activity.inflateBinding<AdultCertPopupLayoutBinding>(R.layout.adult_cert_popup_layout, null)
        // The page calls getAdultCertificateComplete on the object named "certalba"; it is added
        // before loadUrl so the loaded page can see it.
        binding.webview.addJavascriptInterface(AdultCertScriptInterface(),"certalba")

        var url = "https://sign.jobsite.example/policy/AdultCert.asp?site=MOBILE"
        // The job detail address carrying adid is URL-encoded so its own query characters do not
        // split the outer query when sent as gourl.
        url = "$url&gourl=${"https://m.jobsite.example/job/JobDetail.asp?adid=$adid".urlEncode()}"
        url = "$url&device=android&appname=alba&version=5.5.57"
        binding.webview.loadUrl(url)

        webViewDialog?.apply {
            setOnKeyListener { dialogInterface, keyCode, event ->
                handleWebBackKey(binding, dialogInterface, keyCode, event)
            }
            setOnDismissListener(listener)
            setContentView(binding.root)
            show()
        }

        AlbaTracker.getInstance().trackPageUrl(url, null)
    }

    private fun handleWebBackKey(
        binding: AdultCertPopupLayoutBinding,
        dialogInterface: DialogInterface?,
        keyCode: Int,
        keyEvent: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press comes as a key-down and a key-up: act on the down only, and take the up too.
            if (keyEvent.action != KeyEvent.ACTION_DOWN) {
                return true
            }
            // With page history, back moves one page back inside the dialog; with none, the dialog
            // closes and onCancelled follows, alongside the dismiss listener given to showWebView.
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
            } else {
                webViewDialog?.dismiss()
                certListener?.onCancelled()
            }
            return true
        }
        return false
    }

    private fun handleConfirmBackKey(dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
            if (confirmDialog?.isShowing == true) {
                confirmDialog?.dismiss()
            }

            certListener?.onCancelled()
            return true
        }

        return false
    }

    //region [Confirm Popup]****************************************************************************************function
    fun showConfirmPopup(): Boolean {
        // Shows nothing and returns false once the activity is gone; true means the dialog was
        // shown.
        if (CoreAppUtil.isActivityAlive(activity)) {
            confirmDialog = Dialog(activity, R.style.TransparentDialog)
            val binding = activity.inflateBinding<DialogOkCancelPopupLayoutBinding>(R.layout.dialog_ok_cancel_popup_layout, null)
            val layout = binding.popupContainer
            AppUtils.setPairedCornerBackground(16.0f, 16.0f, "#ffffff", "#00000000", 0.0f, layout)
            // The message says that viewing the requested posting needs a login; titleText serves
            // as the Cancel button and okButton as the Login button.
            binding.messageText.text = "요청하신 공고 열람은 로그인이 필요한 서비스입니다."
            binding.titleText.apply {
                text = "취소"
                setOnClickListener { view: View -> onConfirmCancel(view) }
            }

            binding.okButton.apply {
                text = "로그인"
                setOnClickListener { view: View -> onConfirmLogin(view) }
            }

            confirmDialog?.setContentView(binding.root)
            confirmDialog?.show()

            confirmDialog?.run {
                setOnKeyListener { dialogInterface, keyCode, event ->
                    handleConfirmBackKey(dialogInterface, keyCode, event)
                }
            }

            return true
        }

        return false
    }

    private fun onConfirmCancel(view: View) {
        if (confirmDialog?.isShowing == true) {
            confirmDialog?.dismiss()
        }

        certListener?.onCancelled()
    }

    /**
     * Asks the activity to run its LOGIN script; the confirm dialog is dismissed here only when no
     * listener is set, otherwise it stays open.
     */
    private fun onConfirmLogin(view: View) {
        activity.runScriptOnActivity("", "", "LOGIN")
        if(certListener == null) {
            confirmDialog?.dismiss()
        }
    }

    fun setCertAfterViewRefreshListener(certAfterViewRefreshListener: CertAfterViewRefreshListener) {
        certListener = certAfterViewRefreshListener
    }

    //region [*****************************************************************************************************class]
    inner class AdultCertScriptInterface : AdultCertScript {

        //region [JS 인터페이스]****************************************************************************************function
        @JavascriptInterface
        override fun getAdultCertificateComplete(str: String) {
            // JavaScript interface methods run on a WebView background thread, so dialog and
            // listener work is posted to the UI thread, and skipped once the activity is gone.
            if (CoreAppUtil.isActivityAlive(activity)) {
                activity.runOnUiThread {
                    webViewDialog?.apply {
                        if (isShowing) {
                            dismiss()
                        }
                    }

                    // Only the exact string "true" stores the flag as "Y"; any other value, such
                    // as "false", still closes the dialog and reaches onCertCompleted unchanged.
                    if (str == "true") {
                        AlbaSharedPref.getInstance(activity).setAdultCertFlag("Y")
                    }

                    certListener?.onCertCompleted(str)
                }
            }
        }
    }

    //region [******************************************************************************************* interface]
    interface CertAfterViewRefreshListener {
        fun onCertCompleted(certValue: String?)
        /**
         * Called from a back press that closes the web dialog, from back in the confirm dialog and
         * from its cancel button.
         */
        fun onCancelled()
    }
}
