/*
 * Loads a job ad's details and opens the apply popup for it, stopping first at an
 * adult-certification step when the ad is restricted. requestJobDetail sends the detail request
 * with this object as receiver, and a ResponseJobDetailInfo success goes to showJobDetail. Callers
 * can also call showJobDetail directly with data they already have. A failed request does nothing.
 * When the certification web view is dismissed, the registered ViewReloadListener is told to
 * reload.
 */
package kr.co.draralia.webappalba.m.common

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import com.facebook.FacebookSdk
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DataUtil
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.customview.AdultCertWebViewDialog
import kr.co.draralia.webappalba.m.detail.popup.DetailPopUpFactory
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase

class JobListApplyPopUp(private val activity: Activity, private val url: String = "", private val listMenuCD: String = "") {

    private var viewReloadListener: ViewReloadListener? = null

    fun interface ViewReloadListener {
        fun onReload()
    }

    private fun onDialogDismiss(up: JobListApplyPopUp, di: DialogInterface) {
        up.viewReloadListener?.onReload()
    }

    fun setViewReloadListener(viewReloadListener: ViewReloadListener) {
        this.viewReloadListener = viewReloadListener
    }

    fun requestJobDetail(adid: String) {
        HttpParams.clear()
        val api = HttpHandlers.JobDetailDataLoader::class.java.name
        HttpParams.getInstance(activity, Bundle()).also {
            DataUtil.setField(it, "adid", adid)
            DataUtil.setField(it, "servicenm", activity.packageName)
            DataUtil.setField(it, "usertype", Sign.getInstance(activity).signedInfo.userType)
            HttpProvider(api, it).also { httpProvider ->
                httpProvider.setReceiver(this)
                HttpHandler.getInstance().start(httpProvider)
            }
        }
    }


    private fun fail(response: Response) {

    }

    private fun success(response: Response) {
        if (response is ResponseJobDetailInfo) {
            showJobDetail(response)
        }
    }

    fun showJobDetail(responseJobDetailInfo: ResponseJobDetailInfo) {
        // The dialog is built on every call but kept only when baryn is Y. For any other ad the
        // certification step is skipped.
        val temp = AdultCertWebViewDialog(activity).takeIf { "Y" == responseJobDetailInfo.baryn }

        temp?.let { popup ->
            if (Sign.getInstance(activity).signedInfo.isLoggedIn) {
                // A logged-in user passes if either the locally stored adult-cert flag or the
                // signed-in adultYn is Y. Otherwise the web view opens and the apply popup is not
                // shown.
                if ("Y" != AlbaSharedPref.obtain(FacebookSdk.getApplicationContext()).getAdultCertFlag() && "Y" != Sign.getInstance(activity).signedInfo.adultYn) {
                    popup.showWebView {
                        onDialogDismiss(this@JobListApplyPopUp, it)
                    }
                    return
                }
            } else {
                // A logged-out user stops here whenever showConfirmPopup returns true.
                if (popup.showConfirmPopup()) return
            }
        }

        // No popup is shown without an applycd. listmenucd changes only when url is set: a url
        // like /MAIN/list matches /Main ignoring case and gives MAIN, while /Search with
        // listMenuCD JOB gives JOB.
        if (responseJobDetailInfo.applycd.isNotEmpty()) {
            if(url.isNotEmpty()) {
                if(url.containsIgnoreCase("/Main")) {
                    responseJobDetailInfo.listmenucd = "MAIN"
                } else if(listMenuCD.isNotEmpty()) {
                    responseJobDetailInfo.listmenucd = listMenuCD
                }
            }
            DetailPopUpFactory.showPopUp(activity, responseJobDetailInfo, 7)
        }
    }
}
