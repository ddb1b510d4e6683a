/*
 * Relays setData from a popup to one registered DetailTermDataListener. A later registration
 * replaces the earlier one, and setData does nothing until a listener is set.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet

import android.app.Activity
import android.view.View

import kr.co.draralia.webappalba.m.picker.DetailSetData

class DetailTermSettingPopupManager {

    interface DetailTermDataListener {
        fun setData(activity: Activity, v: View, data: DetailSetData)
        fun destoryObj();
    }

    private var mDetailTermDataListener: DetailTermDataListener? = null

    fun setDetailTermDataListener(detailTermDataListener: DetailTermDataListener) {
        mDetailTermDataListener = detailTermDataListener
    }

    fun setData(activity: Activity, v: View, data: DetailSetData) {
        mDetailTermDataListener?.setData(activity, v, data)
    }

}
