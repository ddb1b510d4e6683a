/*
 * Gives object-style static access to the broadcast and binding-inflation helpers for callers that
 * reach them through ViewUtils. Each method forwards to a package function or to DataBindingUtil.
 */
package kr.co.draralia.webappalba.m.utils

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Static forms of the view helpers in UiHelper, for the callers that use them through an object.
 */
object ViewUtils {

    @JvmStatic
    fun sendBroadcast(intent: Intent, context: Context) = intent.sendLocalBroadcast(context)

    @JvmStatic
    fun inflateBinding(context: Context, @LayoutRes layoutId: Int, parent: ViewGroup?): ViewDataBinding =
        kr.co.draralia.webappalba.m.utils.inflateBinding(context, layoutId, parent)

    /**
     * Unlike inflateBinding, the caller chooses the binding type. The view is inflated without
     * being attached, so the caller adds the root to the parent.
     */
    @JvmStatic
    fun <T : ViewDataBinding> inflate(context: Context, @LayoutRes layoutId: Int, parent: ViewGroup?): T =
        DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false)
}
