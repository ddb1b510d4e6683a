/*
 * Base type for opening a new window from an activity, its fragment manager and a view binding.
 */
package kr.co.draralia.webappalba.m.common

import android.app.Activity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

abstract class NewWindowManager {

    abstract fun openWindow(activity: Activity, fragmentManager: FragmentManager, binding: ViewDataBinding)
}
