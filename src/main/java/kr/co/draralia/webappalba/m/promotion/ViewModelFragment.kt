package kr.co.draralia.webappalba.m.promotion

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base of the promotion windows. The subclass inflates its binding in onCreateView and hands it
 * over with setBinding; the binding then follows this fragment's view lifecycle.
 */
abstract class ViewModelFragment<T : ViewDataBinding>(@LayoutRes layoutResId: Int) : Fragment(layoutResId) {

    protected lateinit var binding: T

    @JvmName("assignBinding")
    protected fun setBinding(binding: T) {
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
