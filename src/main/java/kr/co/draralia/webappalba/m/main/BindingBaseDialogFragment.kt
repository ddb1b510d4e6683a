/*
 * Base dialog that inflates the data binding layout passed to its constructor and keeps the
 * binding for subclasses.
 */
package kr.co.draralia.webappalba.m.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BindingBaseDialogFragment<T : ViewDataBinding>(private val layoutResId: Int) : DialogFragment() {
    /**
     * Set in onCreateView, so any earlier access throws.
     */
    protected lateinit var binding: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The resource must be a data binding layout.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        return binding.root
    }
}
