/*
 * Inflates the constructor's data-binding layout in onCreateView and ties the binding to the view
 * lifecycle for subclasses.
 */
package kr.co.draralia.webappalba.m.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingBaseFragment<T : ViewDataBinding>(private val layoutResId: Int) : BaseFragment() {
    lateinit var binding: T
        protected set

    /**
     * Guards access, since reading binding before onCreateView assigns it throws.
     */
    protected val isInitializedBinding: Boolean
        get() = ::binding.isInitialized

    /**
     * Returns -1 because inflation here uses the constructor's layoutResId instead of this value.
     */
    override fun getLayoutResId(): Int {
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // Lets LiveData bound in the layout update the views while this fragment's view is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
