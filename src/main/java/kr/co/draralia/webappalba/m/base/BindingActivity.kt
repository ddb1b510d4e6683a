package kr.co.draralia.webappalba.m.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import kr.co.draralia.webappalba.m.BindingBaseActivity

/**
 * Base of the search screen: a data-binding screen bound to the given layout.
 */
abstract class BindingActivity<T : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    BindingBaseActivity<T>(layoutResId)
