package kr.co.draralia.webappalba.m.drawers.right

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import kr.co.draralia.webappalba.m.main.BindingBaseDialogFragment

/**
 * Base of the drawer's banner dialogs. A subclass that inflates its own binding in onCreateView
 * hands it over with setBinding, so `binding` is usable from onViewCreated on.
 */
abstract class PixelDialogFragment<T : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    BindingBaseDialogFragment<T>(layoutResId) {

    @JvmName("assignBinding")
    protected fun setBinding(binding: T) {
        this.binding = binding
    }
}
