/*
 * Inflates the fragment's view through a data binding from the layout id given to the constructor,
 * in place of BaseFragment's own layout id, which is set to -1.
 */
package kr.co.draralia.webappalba.m

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import kr.co.draralia.webappalba.m.main.BaseFragment

abstract class BindingBaseFragment<T : ViewDataBinding>(
    @param:LayoutRes private val layoutResId: Int
) : BaseFragment() {
    protected lateinit var binding: T

    override fun getLayoutResId(): Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // The binding observes the fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    protected fun isBindingInitialized(): Boolean = ::binding.isInitialized
}
