/*
 * Data binding adapters that connect picker RecyclerViews and TextViews to PickerViewModel
 * LiveData. Each list adapter observes one LiveData with the hosting AppCompatActivity as
 * lifecycle owner (the town radius list uses the view tree's owner instead) and hands non-null
 * lists to the recycler's adapter only when that adapter has the expected picker type. The row
 * lists are linked through the view model's selectionMap: the second and third row observers align
 * the parent row's selection with the first item of their own list, then repost the parent list so
 * that row redraws. The text adapters build the apply button's label and style, the board's count
 * title and HTML text.
 */
package kr.co.draralia.webappalba.m.picker

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseCodeAutoComplete
import kr.co.draralia.webappalba.m.utils.htmlText
import kr.co.draralia.webappalba.m.utils.setTextColorHex

/**
 * Nothing is observed when the view's context is not an AppCompatActivity, for example a wrapped
 * context.
 */
@BindingAdapter("onBoardList")
fun bindBoardList(recyclerView: RecyclerView, viewData : PickerViewModel){
    val context = recyclerView.context
    if(context is AppCompatActivity){
        // observe list
        viewData.resultListLiveData.observe(context) {
            if (it != null) {
                val tags = it
                // Builds an HTML fragment: with 3 tags the search text becomes "(<font
                // ...>3</font>/10)", and an empty list gets the second font colour with 0.
                val countString = if (tags.size > 0) "<font color=\"#2346e4\">${tags.size}</font>" else "<font color=\"#999999\">${tags.size}</font>"
                viewData.searchTextLiveData.value = "($countString/10)"
                val adapter = recyclerView.adapter
                // Any other adapter type leaves the items unchanged, but the search text above is
                // still updated.
                if (adapter is AbsPickerActivity<*>.BoardAdapter) {
                    adapter.setItems(tags)
                }
                // Scrolls to the last item so the most recently added tag is visible.
                if(tags.size > 0) recyclerView.scrollToPosition(tags.size - 1)
            }
        }
    }
}

/**
 * Fills the first row of the fragment pickers from recentList, tagging the items as the FIRST
 * level.
 */
@BindingAdapter("onFirstRowList")
fun bindFirstRowList(recyclerView: RecyclerView, viewData : PickerViewModel){
    val context = recyclerView.context
    if(context is AppCompatActivity){
        // observe list
        viewData.recentList.observe(context) {
            if (it != null) {
                val tags = it
                val adapter = recyclerView.adapter
                if (adapter is AbsPickerFragment<*>.RowAdapter) {
                    adapter.setItems(tags, PickerViewModel.ListTag.FIRST.tagValue)
                }
            }
        }
    }
}

@BindingAdapter("onHistoryList")
fun bindHistoryList(recyclerView: RecyclerView, viewData : PickerViewModel){
    val context = recyclerView.context
    if(context is AppCompatActivity) {
        // observe list
        viewData.pickerList.observe(context) {
            if (it != null) {
                val tags = it
                val adapter = recyclerView.adapter
                // The history list is only pushed when the adapter is the activity's
                // HistoryAdapter.
                if(adapter is AbsPickerActivity<*>.HistoryAdapter) adapter.setItems(tags)
            }
        }

    }

}

@BindingAdapter("onQueryList")
fun bindQueryList(recyclerView: RecyclerView, viewData : PickerViewModel){
    val context = recyclerView.context
    if(context is AppCompatActivity){
        // observe list
        viewData.tagList.observe(context) { list ->
            if (list != null) {
                val tags = list
                val adapter = recyclerView.adapter
                if (adapter is AbsPickerActivity<*>.QueryAdapter) adapter.setItems(tags)
            }
        }
    }
}

@BindingAdapter("onRecommendList")
fun bindRecommendList(recyclerView: RecyclerView, viewData : PickerViewModel){
    val context = recyclerView.context
    if(context is AppCompatActivity){
        // observe list
        viewData.resultLazy.observe(context) {list ->
            if (list != null) {
                val tags = list
                val adapter = recyclerView.adapter
                // RecommendAdapter is checked as PickerWActivity's own type, not an inner class of
                // the abstract activity.
                if (adapter is PickerWActivity.RecommendAdapter) adapter.setItems(tags)
            }
        }
    }
}

@BindingAdapter("onSecondRowList")
fun bindSecondRowList(recyclerView: RecyclerView, viewData : PickerViewModel){
    val context = recyclerView.context
    if(context is AppCompatActivity){
        // observe list

        viewData.areaList.observe(context) { list ->
            if (list != null) {
                val tags = list
                if(tags.isNotEmpty()){
                    // setting preselected mid item
                    if(viewData.selectionMap[ PickerViewModel.ListTag.FIRST.tagValue]?.firstValue != tags[0].firstValue){
                        viewData.selectionMap[ PickerViewModel.ListTag.FIRST.tagValue] = viewData.recentList.value?.firstOrNull { it.firstValue == tags[0].firstValue }
                        // Reposting the same list re-triggers recentList observers, such as the
                        // first row and the job list, so they redraw with the new selection;
                        // postValue delivers this later, not within this callback.
                        viewData.recentList.postValue(viewData.recentList.value)
                    }

                }

                val adapter = recyclerView.adapter
                if(adapter is AbsPickerFragment<*>.RowAdapter) adapter.setItems(tags, PickerViewModel.ListTag.SECOND.tagValue)
            }
        }
    }
}

@BindingAdapter("onThirdRowList")
fun bindThirdRowList(recyclerView: RecyclerView, viewData : PickerViewModel){
    val context = recyclerView.context
    if(context is AppCompatActivity){
        // observe list

        viewData.jobList.observe(context) { list ->
            if (list != null) {
                val tags = list
                // set small middle item when select large
                val preSelect = tags.isEmpty() || viewData.selectionMap[ PickerViewModel.ListTag.SECOND.tagValue]?.secondValue != tags[0].secondValue
                if(preSelect){

                    viewData.selectionMap[ PickerViewModel.ListTag.SECOND.tagValue] = if(tags.isNotEmpty())viewData.areaList.value?.firstOrNull { it.secondValue == tags[0].secondValue}
                    else null

                    // Reposts areaList so the second row redraws. That also reruns
                    // bindSecondRowList's observer, which may in turn adjust the FIRST selection.
                    viewData.areaList.postValue(viewData.areaList.value)
                }

                val adapter = recyclerView.adapter
                if(adapter is AbsPickerFragment<*>.RowAdapter) adapter.setItems(tags, PickerViewModel.ListTag.THIRD.tagValue)
            }
        }

    }
}

@BindingAdapter("onTownRadiusList")
fun bindTownRadiusList(recyclerView: RecyclerView, viewData : PickerViewModel){
    // If no lifecycle owner is set on the view tree yet, the observer is never registered.
    recyclerView.findViewTreeLifecycleOwner()?.let {lifeCycleOwner ->
        viewData.resultListLiveData.observe(lifeCycleOwner) {
            if (it != null) {
                val tags = it
                val adapter = recyclerView.adapter
                if (adapter is PickerTownRadiusFragment.TownRadiusAdapter) {
                    adapter.setItems(tags)
                }
                // Unlike the board list, this list scrolls back to the top on each update.
                if(tags.size > 0) recyclerView.scrollToPosition( 0)
            }
        }
    }


}
@BindingAdapter("viewText")
fun setTextOrEmpty(tv: TextView, viewText: String?) {
    // A null value clears any earlier text instead of leaving it. The web picker's guide is HTML;
    // the line breaks of its other texts (the recommend list's empty message) are kept.
    htmlText(tv, viewText?.replace("\n", "<br>"))
}

/**
 * Observes the same recentList as the first row, so both update together when it is reposted.
 */
@BindingAdapter("onWJobList")
fun bindWJobList(recyclerView: RecyclerView, viewData : PickerViewModel){
    val context = recyclerView.context
    if(context is AppCompatActivity){
        // observe list
        viewData.recentList.observe(context) {
            if (it != null) {
                val tags = it
                val adapter = recyclerView.adapter
                if (adapter is PickerJobFragment.WJobAdapter) {
                    adapter.setItems(tags, PickerViewModel.ListTag.FIRST.tagValue)
                }
            }
        }
    }
}

/**
 * Both attributes must be bound for this adapter to run. For example, count 3 with "LOCAL" gives
 * "3개 지역 적용하기".
 */
@BindingAdapter(value = ["wResultCount", "wSelectType"])
fun bindApplyButton(tv: TextView, wCount: Int, wType: String) {
    // A zero or negative count, or an unlisted type, falls back to the plain apply label.
    val text = if (wCount > 0) {
        when (wType) {
            "JOBKIND", "STORYJOBKIND" -> "${wCount}개 직종 적용하기"
            "JOBKIND_BIZ"-> "${wCount}개 업직종 적용하기"
            "LOCAL", "STORYLOCAL" -> "${wCount}개 지역 적용하기"
            "SUBWAY" -> "${wCount}개 지하철역 적용하기"
            "UNIV" -> "${wCount}개 대학 적용하기"
            else -> "적용하기"
        }
    } else "적용하기"
    tv.text = text

    // Only JOBKIND_BIZ gets the alternate text colour and background. The background is set every
    // time, so a type change back restores the default look.
    val textColor = if(wType == "JOBKIND_BIZ") "#ffffff" else "#000000"
    val bgId = if(wType == "JOBKIND_BIZ") R.drawable.bg_2738_biz else R.drawable.bg_2738
    tv.setTextColorHex(textColor)
    tv.setBackgroundResource(bgId)
}

@BindingAdapter(value = ["contentSize", "contentType"])
fun setContentTitle(tv: TextView, selectedSize: Int, type: String?) {
    // The board's title counts the picked items.
    tv.text = "($selectedSize)"
}
