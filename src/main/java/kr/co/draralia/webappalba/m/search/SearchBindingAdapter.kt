/*
 * Binding adapters that connect SearchModel's observable lists to the search screen: each observes
 * one list with the hosting activity as lifecycle owner and passes every value to the matching
 * SearchActivity adapter or recommendation builder. If the context or adapter is of another type,
 * no update happens.
 */
package kr.co.draralia.webappalba.m.search

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("historyList")
fun historyList(list: RecyclerView, viewData: SearchModel) {
    (list.context as? AppCompatActivity)?.let { activity ->
        viewData.historyList.observe(activity) {
            // Only the history list drops null values; the other lists pass theirs on unchecked.
            if (it != null) {
                (list.adapter as? SearchActivity.HistoryAdapter)?.update(it)
            }
        }
    }
}

@BindingAdapter("hotList")
fun hotList(list: RecyclerView, viewData: SearchModel) {
    (list.context as? AppCompatActivity)?.let { activity ->
        viewData.hotList.observe(activity) {
            (list.adapter as? SearchActivity.HotAdapter)?.update(it)
        }
    }
}

@BindingAdapter("queryList")
fun queryList(list: RecyclerView, viewData: SearchModel) {
    (list.context as? AppCompatActivity)?.let { activity ->
        viewData.queryList.observe(activity) {
            (list.adapter as? SearchActivity.QueryResultAdapter)?.update(it)
        }
    }
}

@BindingAdapter("recommendList")
fun recommendList(vg: FrameLayout, viewData: SearchModel) {
    (vg.context as? SearchActivity)?.let { activity ->
        viewData.recommendList.observe(activity) {
            // The with block supplies the activity as the receiver needed to call
            // updateIrregularRecommendUI on the container.
            with(activity) {
                (vg as ViewGroup).updateIrregularRecommendUI(it)
            }
        }
    }
}

@BindingAdapter("focusChanged")
fun focusChanged(view: View, focus: Boolean) {

    if (focus)
        view.requestFocus()
    else
        view.clearFocus()
}
