package kr.co.draralia.webappalba.m.chat

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * Base of the chat bridge screen: a data-binding screen bound to the given layout. It stands where
 * Hilt's bytecode step would put Hilt_ChatBridgeActivity (the bridge is an @AndroidEntryPoint), so
 * the bridge gets its component and Hilt's view-model factory.
 */
abstract class ScBaseActivity<T : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    Hilt_ChatBridgeActivity<T>(layoutResId)
