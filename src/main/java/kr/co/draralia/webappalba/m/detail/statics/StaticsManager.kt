/*
 * Contract for each statistics page: bind takes the inflated binding and the parsed job detail,
 * which may be null, and fills the layout.
 */
package kr.co.draralia.webappalba.m.detail.statics

import android.app.Activity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

abstract class StaticsManager {
    abstract fun bind(fragmentManager: FragmentManager, activity: Activity, viewDataBinding: ViewDataBinding, data: ResponseJobDetailInfo?)
}
