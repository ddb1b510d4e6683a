package kr.co.draralia.webappalba.m.chat

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import kr.co.draralia.webappalba.m.BindingBaseActivity

/**
 * Base of the chat bridge screen: a data-binding screen bound to the given layout.
 */
abstract class ScBaseActivity<T : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    BindingBaseActivity<T>(layoutResId)
