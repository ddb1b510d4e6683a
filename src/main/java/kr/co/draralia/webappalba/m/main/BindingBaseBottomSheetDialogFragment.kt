/*
 * Base bottom sheet that inflates a data binding layout from the resource id given to its
 * constructor and exposes the binding to subclasses.
 */
package kr.co.draralia.webappalba.m.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BindingBaseBottomSheetDialogFragment<T: ViewDataBinding>(private val layoutResId: Int) : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    protected lateinit var binding: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout must be a data binding layout for a binding to be created.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        return binding.root
    }
}
