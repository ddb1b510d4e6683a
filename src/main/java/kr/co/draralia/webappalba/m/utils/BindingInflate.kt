package kr.co.draralia.webappalba.m.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * UiHelper's inflateBinding called on the context, typed by the caller:
 * `context.inflateBinding<FooBinding>(R.layout.foo, parent)`.
 */
fun <T : ViewDataBinding> Context.inflateBinding(@LayoutRes layoutId: Int, parent: ViewGroup?): T =
    DataBindingUtil.inflate(LayoutInflater.from(this), layoutId, parent, false)

/** The same under the name some callers use. */
fun <T : ViewDataBinding> Context.bindingLayout(@LayoutRes layoutId: Int, parent: ViewGroup?): T =
    inflateBinding(layoutId, parent)
