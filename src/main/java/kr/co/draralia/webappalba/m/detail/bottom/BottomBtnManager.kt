/*
 * Defines bind, through which each bottom-button variant fills its layout binding from the job
 * data.
 */
package kr.co.draralia.webappalba.m.detail.bottom

import android.app.Activity
import androidx.databinding.ViewDataBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

abstract class BottomBtnManager {
    abstract fun bind(
        activity: Activity, viewDataBinding: ViewDataBinding, data: ResponseJobDetailInfo
    )
}
