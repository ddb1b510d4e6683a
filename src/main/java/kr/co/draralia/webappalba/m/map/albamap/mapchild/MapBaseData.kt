/*
 * Lets map child views expose their data binding and receive the shared MapViewModel.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

import androidx.databinding.ViewDataBinding

interface MapBaseData {
    fun getBinding(): ViewDataBinding?
    fun setViewModel(viewModel: MapViewModel)
}
