/*
 * Shows a two-level job-code picker. The fragment requests the full job-code list;
 * onSuccessResponse splits the reply into top-level categories (recentList) and their sub-items
 * (areaList) on the shared view model. The outer RecyclerView shows one row per category, and each
 * row holds a nested two-column grid of that category's sub-items. Every pick, whether tapped or
 * chosen from autocomplete, goes through onItemBound, which edits resultListLiveData within
 * maxSelection. After layout, the custom layout manager scrolls once toward the first selected
 * item.
 */
package kr.co.draralia.webappalba.m.picker

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DPIUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.PickerGridLayoutBinding
import kr.co.draralia.webappalba.m.databinding.PickerJobItemLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.picker.PickerViewModel.Controller
import kr.co.draralia.webappalba.m.picker.PickerViewModel.ListTag
import kr.co.draralia.webappalba.m.response.ResponseAllJobCode
import kr.co.draralia.webappalba.m.response.ResponseCodeAutoComplete
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.isSameValues
import kr.co.draralia.webappalba.m.utils.toPx

internal class PickerJobFragment : AbsPickerFragment<PickerGridLayoutBinding>(R.layout.picker_grid_layout), View.OnClickListener {

    inner class NotifyingLinearLayoutManager(
            context: Context
    ) : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {

        /**
         * Stays true until the first selected item is found in both lists, or there is no
         * selection. Until then, each completed layout pass tries again, so the scroll still
         * happens when the code lists arrive after the first layout.
         */
        private var needsInitialScroll = true

        override fun onLayoutCompleted(state: RecyclerView.State?) {
            super.onLayoutCompleted(state)

            if (needsInitialScroll) {
                if (viewModel.resultListLiveData.value!!.isNotEmpty()) {
                    val jobCode = viewModel.resultListLiveData.value!!.first()
                    // recentPos is the outer row of the item's category. areaPos is the item's
                    // index among that category's sub-items only, not in the whole areaList.
                    val recentPos = viewModel.recentList.value!!.indexOfFirst { it.firstValueCode == jobCode.firstValueCode }
                    val areaPos = viewModel.areaList.value!!.filter { it.firstValueCode == jobCode.firstValueCode }.indexOfFirst { it.secondValueCode == jobCode.secondValueCode }
                    if (recentPos >= 0 && areaPos >= 0) {
                        needsInitialScroll = false
                    }

                    // The scroll runs only when areaPos is past the first grid row.
                    // verticalPosition is the grid row, because the grid has two columns. For
                    // example, areaPos 5 gives row 2, then 2*44 + 2*6 + 27 = 127 dp, which toPx
                    // converts to pixels.
                    if (recentPos >= 0 && areaPos > 1) {
                        val verticalPosition = areaPos / 2
                        val scrollPosition = (verticalPosition * 44 + verticalPosition * 6 + 27).toFloat().toPx()
                        // Runs the scroll on a later message rather than inside the layout
                        // callback that is still in progress.
                        binding.recyclerView.post { scrollWithOffset(this, recentPos, scrollPosition) }
                    }
                }
                else {
                    needsInitialScroll = false
                }
            }
        }

        private fun scrollWithOffset(
            layoutManager: NotifyingLinearLayoutManager,
            position: Int,
            offset: Float
        ) {
            // The offset is negated, so the category row's top sits above the viewport. This
            // brings the sub-item's grid row into view instead of the row header.
            layoutManager.scrollToPositionWithOffset(position, offset.toInt() * -1)
        }
    }

    inner class WJobAdapter(
        private val itemLayoutRes: Int = R.layout.picker_job_item_layout
    ) : RowAdapter(itemLayoutRes) {

        override fun getItemCount(): Int = itemList.size

        /**
         * The layout resource doubles as the view type, so onCreateViewHolder receives it and
         * inflates that layout.
         */
        override fun getItemViewType(position: Int): Int = itemLayoutRes

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JHolder {
            val newBinding = parent.context.inflateBinding(viewType, parent) as PickerJobItemLayoutBinding
            return JHolder(newBinding)
        }

        override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
            // Skips holders that are detached or positions that are beyond the current list.
            if (h.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= itemList.size) {
                return
            }

            val holder = h as? JHolder ?: return

            holder.binding.title.text = itemList[position].firstValue
            // A fresh inner adapter is built on every bind. It gets only the sub-items whose
            // firstValueCode matches this row's category and is tagged as the second-level list.
            val secondRowAdapter = RowAdapter(R.layout.picker_grid_second_item_layout)
            secondRowAdapter.setItems(ArrayList(viewModel.areaList.value!!.filter { it.firstValueCode == itemList[position].firstValueCode }), ListTag.SECOND.tagValue)
            holder.binding.list.adapter = secondRowAdapter
        }

        inner class JHolder(
            val binding: PickerJobItemLayoutBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                // The decoration is added once per holder in init. Adding it during bind would
                // stack a new one each time a holder is reused.
                binding.list.addItemDecoration(GridItemSpacesDecoration())
            }

            inner class GridItemSpacesDecoration : RecyclerView.ItemDecoration() {
                val spacing by lazy { computeSpacing() }

                private fun computeSpacing(): Int {
                    // Each side gets half of 6 dp, so two neighbouring cells add up to a 6 dp gap.
                    // At density 2, 12 px / 2 gives 6 px per side.
                    return DPIUtil.dpToPx(6.0f).toInt() / 2
                }

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val col = parent.getChildAdapterPosition(view)

                    // Even positions form the left column and get right and bottom spacing. Odd
                    // positions form the right column and get left and bottom spacing. Positions 0
                    // and 1 are the first row and get no top spacing.
                    when (col % 2) {
                        0 -> {
                            if (col == 0) {
                                outRect.set(0, 0, spacing, spacing)
                            }
                            else {
                                outRect.set(0, spacing, spacing, spacing)
                            }
                        }
                        else -> {
                            if (col == 1) {
                                outRect.set(spacing, 0, 0, spacing)
                            }
                            else {
                                outRect.set(spacing, spacing, 0, spacing)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PickerGridLayoutBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding, no listeners, adapter or request are set up.
        if (!isBindingInitialized()) {
            return
        }

        binding.checkBox.setOnClickListener {
            onBarCheckClicked(this, it)
        }

        binding.recyclerView.adapter = WJobAdapter()

        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val edgeSpacing = 20f.toPx().toInt()
            private val rowSpacing = 28f.toPx().toInt()

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)

                // Position 0 is matched first, so a list with a single row gets the top edge
                // spacing but no bottom edge spacing.
                when (position) {
                    0 -> outRect.set(0, edgeSpacing, 0, 0)
                    (parent.adapter?.itemCount ?: 0) - 1 -> outRect.set(0, rowSpacing, 0, edgeSpacing)
                    else -> outRect.set(0, rowSpacing, 0, 0)
                }
            }
        })

        binding.recyclerView.layoutManager = NotifyingLinearLayoutManager(requireContext())

        // A Web controller allows 20 picks for JOBKIND and 3 for any other type. Any other
        // controller allows 10.
        binding.viewModel?.maxSelection = if (viewModel.controllerLiveData.value == Controller.Web.ordinal) {
            if (viewModel.selectedTypeLiveData.value == "JOBKIND") 20 else 3
        }
        else {
            10
        }
        // The last argument is "Y" only for the Web controller and empty otherwise.
        requestCodes(HttpHandlers.JobAllCode::class.java.name, 0, "", "", if (viewModel.controllerLiveData.value == Controller.Web.ordinal) "Y" else "")
    }

    override fun onItemSelected(item: Any?) {
        // Accepts either a CodeContentValues or an autocomplete SearchItem. The SearchItem is
        // copied into a second-level value with no third level, then treated exactly like a tap.
        var value = item as? CodeContentValues

        if (item is ResponseCodeAutoComplete.SearchItem) {
            value = CodeContentValues()
            value.firstValue = item.JK1NM
            value.firstValueCode = item.JK1CD
            value.secondValue = item.JK2NM
            value.secondValueCode = item.JK2CD
            value.thirdValue = ""
            value.thirdValueCode = ""
        }

        if (value != null) {
            binding.recyclerView.adapter?.let {
                onItemBound(it, value)
                it.notifyDataSetChanged()
            }
        }
    }

    override fun onPositionSelected(adapter: RecyclerView.Adapter<*>, position: Int) {
        (binding.recyclerView.takeIf { it.adapter == adapter })?.scrollToPosition(position)
    }

    override fun onItemBound(adapter: RecyclerView.Adapter<*>, data: CodeContentValues) {
        // Only second-level entries change the selection. Category-only values are ignored.
        if (data.secondValueCode.isNotEmpty()) {
            val list = viewModel.resultListLiveData.value!!

            // Picking a category's "all" entry drops every selected entry of that category.
            // Picking a specific item drops that category's "all" entry and any equal entry, so
            // picking a selected item again removes it.
            val removed = if (data.secondValue == allLabel) {
                list.removeAll(list.filter { it.firstValue == data.firstValue })
            }
            else {
                list.removeAll(list.filter { (it.firstValue == data.firstValue && it.secondValue == allLabel) || it.isSameValues(data) })
            }

            // && binds tighter than ||. The entry is not added when the JOBKIND_BIZ check holds or
            // when isCodeEnabled returns true; then result is only whether anything was removed.
            val result = if (viewModel.selectedTypeLiveData.value == "JOBKIND_BIZ" && !viewModel.checkedLiveData.value!! && viewModel.selectedItems.contains(data.secondValueCode) || isCodeEnabled(data.secondValueCode)) {
                removed
            }
            else {
                // Returns before publishing, so any removals made above stay in the list without
                // notifying observers.
                val model = binding.viewModel ?: return
                // Removal happens before this check, so replacing an entry frees its slot. For
                // example, with max 3 and a category's "all" entry selected, choosing one of its
                // items removes "all", giving size 2, and the item is added.
                if (list.size < model.maxSelection) {
                    list.add(data)
                }
                else {
                    showSelectedCount()
                    removed
                }
            }

            if (result) {
                viewModel.resultListLiveData.value = list
                // Setting resultLazy to its own value still dispatches to its observers, so they
                // refresh from the changed list.
                viewModel.resultLazy.value = viewModel.resultLazy.value
            }
        }
    }

    override fun onSuccessResponse(response: Response) {
        if (response is ResponseAllJobCode && response.RESULT) {
            val recentList = ArrayList<CodeContentValues>()
            val areaList = ArrayList<CodeContentValues>()

            // Each category goes to recentList. Each sub-item goes to areaList carrying its
            // parent's name and code, which is what the firstValueCode filters in the adapter and
            // layout manager rely on.
            response.ITEMS.forEach { items ->
                val codeContentValues = CodeContentValues()
                codeContentValues.firstValue = items.NM
                codeContentValues.firstValueCode = items.CD
                recentList.add(codeContentValues)

                items.SUBITEMS.forEach { subItems ->
                    val subItemValues = CodeContentValues()
                    subItemValues.firstValue = items.NM
                    subItemValues.firstValueCode = items.CD
                    subItemValues.secondValue = subItems.SUBNM
                    subItemValues.secondValueCode = subItems.SUBCD
                    areaList.add(subItemValues)
                }
            }
            binding.viewModel?.recentList?.value = recentList
            binding.viewModel?.areaList?.value = areaList
        }
    }

    override fun onClick(v: View?) { }

    override fun onSelectionCleared() {
        // Clears the bar-check flag only for the current type, then unchecks the box and resets
        // the list.
        if (viewModel.selectedTypeLiveData.value == "JOBKIND") {
            binding.viewModel?.detailSetData?.isBarChecked = false
        }
        else if (viewModel.selectedTypeLiveData.value == "STORYJOBKIND") {
            binding.viewModel?.detailSetData?.isStoryBarChecked = false
        }

        binding.checkBox.isChecked = false
        resetList(binding.recyclerView)
    }

    override fun applyResult(data: DetailSetData, result: ArrayList<CodeContentValues>) {
        // Copies the checkbox state into the flag for the current type before the base class
        // applies the result.
        if (viewModel.selectedTypeLiveData.value == "JOBKIND") {
            data.isBarChecked = binding.checkBox.isChecked
        }
        else if (viewModel.selectedTypeLiveData.value == "STORYJOBKIND") {
            data.isStoryBarChecked = binding.checkBox.isChecked
        }
        super.applyResult(data, result)
    }

    companion object {
        private fun onBarCheckClicked(fragment: PickerJobFragment, view: View) {
            // When the box becomes checked, the first selected entry with this fixed second-level
            // code is removed. The same list is then reassigned so observers are notified. The
            // adapter refreshes whether or not anything was removed.
            if (fragment.binding.checkBox.isChecked) {
                fragment.viewModel.resultListLiveData.value!!.firstOrNull {
                    it.secondValueCode == "11100000"
                }?.let { value ->
                    fragment.viewModel.resultListLiveData.value!!.remove(value)
                    fragment.viewModel.resultListLiveData.value = fragment.viewModel.resultListLiveData.value
                }
            }

            fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
