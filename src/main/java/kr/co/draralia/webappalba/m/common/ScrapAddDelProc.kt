/*
 * Adds or removes a scrap for one ad and passes the raw server response to a ScrapDataListener.
 * toggleScrap blocks user types B and C with a toast. Otherwise it sends ScrapAdd or ScrapRemove
 * for adid with this object as receiver, and success or fail forward the response unchanged.
 */
package kr.co.draralia.webappalba.m.common

import android.content.Context
import android.os.Bundle
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * adid, scrapYN and position are fixed at construction, so each instance issues one kind of
 * request for one ad.
 */
class ScrapAddDelProc(
    private val context: Context,
    private val adid: String = "",
    private val scrapYN: String = "",
    private val position: Int = 0
){

    private var listener: ScrapDataListener? = null

    interface ScrapDataListener {
        fun onScrapSuccess(response: Response)
        fun onScrapFail(response: Response)
    }

    fun setScrapDataListener(scrapDataListener: ScrapDataListener) {
        listener = scrapDataListener
    }

    private fun fail(response: Response) {
        listener?.onScrapFail(response)
    }

    private fun success(response: Response){
        listener?.onScrapSuccess(response)
    }

    fun toggleScrap() {
        val type: String = Sign.getInstance(context).signedInfo.userType

        when (type) {
            "B", "C" -> {
                AppToast.showShortToastRes(context, R.string.corps_warn)
            }
            else -> {
                val params: HttpParams = HttpParams.getInstance(context, Bundle())
                params.adid = adid

                val handler = HttpHandler.getInstance()
                // N in either case adds; any other scrapYN value removes.
                val api = (if (scrapYN.equals("N", true)) {
                    HttpHandlers.ScrapAdd::class.java
                } else {
                    HttpHandlers.ScrapRemove::class.java
                }).name

                val provider = HttpProvider(api, params)
                // position, which defaults to 0, is carried on the provider along with the
                // request.
                provider.putInt("position", position)
                provider.setReceiver(this)
                handler.start(provider)
            }
        }
    }

}
