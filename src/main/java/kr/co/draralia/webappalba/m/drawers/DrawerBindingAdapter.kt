/*
 * Data binding adapters that push the left drawer's shortcut, first-level and second-level lists
 * from LeftDrawerViewModel into the matching RecyclerView adapters.
 */
package kr.co.draralia.webappalba.m.drawers

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.draralia.webappalba.m.drawers.left.LeftDrawerActivity
import kr.co.draralia.webappalba.m.drawers.left.LeftDrawerViewModel

@BindingAdapter("shortcutList")
fun shortcutList(list: RecyclerView, viewData: LeftDrawerViewModel){
    // Reads the LiveData value present at the time of the call; a null value, or an adapter of
    // another type, leaves the list unchanged.
    viewData.shortcutList.value?.let {
        (list.adapter as? LeftDrawerActivity.ShortcutListAdapter)?.update(it)
    }
}

@BindingAdapter("oneDepthList")
fun oneDepthList(list: RecyclerView, viewData: LeftDrawerViewModel){
    viewData.oneDepthList.value?.let {
        (list.adapter as? LeftDrawerActivity.OneDepthListAdapter)?.update(it)
    }
}

@BindingAdapter("twoDepthList")
fun twoDepthList(list: RecyclerView, viewData: LeftDrawerViewModel){
    viewData.twoDepthList.value?.let {
        (list.adapter as? LeftDrawerActivity.TwoDepthListAdapter)?.update(it)
    }
}
