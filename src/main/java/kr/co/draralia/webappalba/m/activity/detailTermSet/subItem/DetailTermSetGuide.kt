/*
 * Implements the detailed-term popup data listener with empty setData and destoryObj, so
 * registering it changes nothing.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem

import android.app.Activity
import android.view.View
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager
import kr.co.draralia.webappalba.m.picker.DetailSetData

class DetailTermSetGuide : DetailTermSettingPopupManager.DetailTermDataListener{
    override fun setData(activity: Activity, v: View, data: DetailSetData) {
    }

    override fun destoryObj() {
    }
}
