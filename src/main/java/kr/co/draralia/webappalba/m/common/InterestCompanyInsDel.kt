/*
 * Adds or removes a job ad's company from the user's interest list and reports the result to the
 * rest of the app. toggleInterestCorp sends its request without checking the user type, so
 * checkInterestAvailable is the gate a caller can check first. toggleInterestCorp picks the insert
 * or delete API from the ad's InterestCorpyn and registers this object as the request's receiver.
 * success and fail turn the typed response into an INTEREST_CORP_REFRESH local broadcast carrying
 * a Y/N state, and show popups where needed. The ad data is only read here, so it keeps the state
 * it had when this object was made.
 */
package kr.co.draralia.webappalba.m.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DataUtil
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.detail.popup.DetailPopUpFactory
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseInterestCorpDel
import kr.co.draralia.webappalba.m.response.ResponseInterestCorpIns
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.widget.AppToast

class InterestCompanyInsDel(
    private val context: Context,
    private val responseJobDetailInfo: ResponseJobDetailInfo
) {

    /**
     * Shows the login prompt only when the context is an Activity. Only the right button does
     * anything: it runs the LOGIN script on the activity. Left and back are no-ops.
     */
    private fun loginPopup() {
        (context as? Activity)?.let { activity ->
            TwoButtonPopUp(activity, Triple(R.string.guide, R.string.confirm, R.string.interest_corp_login)).setListener(object : TwoButtonPopUp.TwoButtonListener {
                override fun onLeftClick() {

                }

                override fun onRightClick() {
                    activity.runScriptOnActivity("", "", "LOGIN")
                }

                override fun onBackPressed() {

                }
            })
        }
    }

    /**
     * Only a successful insert (result 1 or 3) calls this listener; a delete never does.
     */
    private var listener: InterestCompanyDataListener? = null

    fun interface InterestCompanyDataListener {
        fun onInterestChanged()
    }

    fun setInterestCompanyDataListener(interestCompanyDataListener: InterestCompanyDataListener) {
        listener = interestCompanyDataListener
    }

    /**
     * Broadcasts the state as it was before the failed attempt, so receivers return to it: a
     * failed insert reports N and a failed delete reports Y.
     */
    private fun fail(response: Response) {
        when (response) {
            is ResponseInterestCorpIns -> {

                val intent =
                    Intent("kr.co.draralia.webappalba.m.INTEREST_CORP_REFRESH").putExtra("interestCorpYN", "N")
                intent.sendLocalBroadcast(context)
            }
            is ResponseInterestCorpDel -> {
                val intent =
                    Intent("kr.co.draralia.webappalba.m.INTEREST_CORP_REFRESH").putExtra("interestCorpYN", "Y")
                intent.sendLocalBroadcast(context)
            }
        }
    }

    private fun success(response: Response) {
        when (response) {
            is ResponseInterestCorpIns -> {
                // Results 1 and 3 both broadcast Y and notify the listener, and 3 may also offer
                // popup type 16. Result 2 shows the limit popup, and any other code does nothing.
                when (response.resultcode) {
                    1, 3 -> {
                        val intent =
                            Intent("kr.co.draralia.webappalba.m.INTEREST_CORP_REFRESH").putExtra("interestCorpYN", "Y")
                        intent.sendLocalBroadcast(context)

                        listener?.onInterestChanged()

                        if (response.resultcode == 3) {
                            val savedDate = AlbaSharedPref.obtain(context).getLong("INTEREST_PUSH_AGREE_POPUP_TIME")
                            // The popup shows only once the current time is past the stored
                            // INTEREST_PUSH_AGREE_POPUP_TIME, and only with an Activity context.
                            // For example, a saved value of 1000 ms with now at 2000 ms shows it,
                            // while a saved time later than now skips it.
                            if (System.currentTimeMillis() > savedDate) {
                                (context as? Activity)?.let {
                                    DetailPopUpFactory.showPopUp(it, responseJobDetailInfo, 16)
                                }
                            }
                        }
                    }
                    2 -> (context as? Activity)?.let { TwoButtonPopUp(it, Triple(R.string.guide, R.string.confirm, R.string.interest_corp_limit)) }
                }
            }
            is ResponseInterestCorpDel -> {
                // Only result 1 broadcasts N; any other delete result sends nothing.
                if (response.resultcode == 1) {
                    val intent =
                        Intent("kr.co.draralia.webappalba.m.INTEREST_CORP_REFRESH").putExtra("interestCorpYN", "N")
                    intent.sendLocalBroadcast(context)
                }
            }
        }
    }

    fun toggleInterestCorp() {
        HttpParams.clear()
        val bundle = Bundle()
        val params = HttpParams.getInstance(context, bundle).also {
            DataUtil.setField(it, "adid", responseJobDetailInfo.adid)
            DataUtil.setField(it, "cuserno", "0")
        }

        // Any InterestCorpyn other than exactly N, including null, selects the delete API. The
        // same test below adds pushcheckyn=Y to insert requests only.
        val api = (if (TextUtils.equals("N", responseJobDetailInfo.InterestCorpyn)) {
            HttpHandlers.InterestCorpIns::class.java
        } else {
            HttpHandlers.InterestCorpDel::class.java
        }).name

        val provider = HttpProvider(api, params)
        if (TextUtils.equals("N", responseJobDetailInfo.InterestCorpyn)) {
            provider.addParam("pushcheckyn", "Y")
        }
        provider.setReceiver(this)
        HttpHandler.getInstance().start(provider)

    }

    fun checkInterestAvailable(): Boolean {
        // User types B and C get the corporate warning toast, and an empty type gets the login
        // prompt. Both of these return false; every other type returns true.
        val type: String = Sign.getInstance(context).signedInfo.userType
        var result = true
        when (type) {
            "B", "C" -> {
                AppToast.showShortToastRes(context, R.string.corps_warn)
                result = false
            }
            "" -> {
                loginPopup()
                result = false
            }
        }
        return result
    }
}
