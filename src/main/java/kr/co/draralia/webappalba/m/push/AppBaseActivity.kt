package kr.co.draralia.webappalba.m.push

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import kr.co.draralia.webappalba.m.BindingBaseActivity

/**
 * Base of the push settings screen: a data-binding screen bound to the given layout.
 */
abstract class AppBaseActivity<T : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    BindingBaseActivity<T>(layoutResId)
