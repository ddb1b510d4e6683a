/*
 * Runs a two-level university picker: regions in the first list and the universities of a region
 * in the second, keeping up to ten universities as the selection. requestCodes fetches step 1
 * (regions) and step 2 (a region's universities). onSuccessResponse builds rows with buildItems
 * and posts them to recentList or areaList. onItemBound requests universities for a region row
 * and, for a university row, edits resultListLiveData. Autocomplete hits skip the region step and
 * go straight into the university branch of onItemBound.
 */
package kr.co.draralia.webappalba.m.picker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.response.Response
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.PickerVerticalLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.response.ResponseCodeAutoComplete
import kr.co.draralia.webappalba.m.response.ResponseUnivCode

@SuppressLint("NotifyDataSetChanged")
class PickerUnivFragment: AbsPickerFragment<PickerVerticalLayoutBinding>(R.layout.picker_vertical_layout) {

    /**
     * The handler's class name is the client key given to every requestCodes call in this fragment.
     */
    private val client = HttpHandlers.UnivCode::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cap of 10 and span count 2 are set before onCreateView hands viewModel to the
        // binding.
        viewModel.maxSelection = 10
        viewModel.spanCountLiveData.value = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PickerVerticalLayoutBinding.inflate(inflater, container, false).apply {
            setViewModel(this@PickerUnivFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            firstList.adapter = RowAdapter(R.layout.picker_row_basic_item)
            firstList.layoutManager = RowLinearLayoutManager(requireContext(), firstList)
            firstList.addItemDecoration(FirstListItemDecoration())

            secondList.adapter = RowAdapter(R.layout.picker_row_sub_item)

            thirdList.adapter = RowAdapter(R.layout.picker_row_sub_item)
        }

        requestCodes(client, 1)
    }

    override fun onItemSelected(item: Any?) {
        if (item is ResponseCodeAutoComplete.SearchItem) {
            // With no second-list adapter the hit cannot be routed, so it is dropped.
            val adapter = binding.secondList.adapter ?: return
            val data = CodeContentValues().also {
                it.firstValue = item.regionName
                it.firstValueCode = item.regionCode
                it.secondValue = item.uniName
                it.secondValueCode = item.uniCode
                // thirdValue mirrors the university name, which is the same shape buildItems gives
                // university rows.
                it.thirdValue = item.uniName
                it.thirdValueCode = ""
            }
            onItemBound(adapter, data)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onPositionSelected(adapter: RecyclerView.Adapter<*>, position: Int) {
        // Only the first two lists can scroll here, because the third list's adapter maps to null.
        val recyclerView = when(adapter) {
            binding.firstList.adapter -> binding.firstList
            binding.secondList.adapter -> binding.secondList
            else -> null
        }

        (recyclerView?.layoutManager as? LinearLayoutManager)?.run {
            scrollToPositionWithOffset(position, 0)
        }
    }

    override fun onItemBound(adapter: RecyclerView.Adapter<*>, data: CodeContentValues) {
        when (adapter) {
            binding.firstList.adapter -> {
                val typeCode = viewModel.selectedTypeLiveData.value
                // The university rows are emptied before the new region's universities are
                // requested (step 2).
                viewModel.areaList.postValue(arrayListOf())
                requestCodes(client, 2, data.firstValueCode)
            }
            binding.secondList.adapter -> {
                val items = viewModel.resultListLiveData.value!!
                // Picking a region's all entry removes every selected university of that region,
                // so the all entry stands alone for it.
                if (data.secondValue == allLabel) {
                    val removeItems = arrayListOf<CodeContentValues>()
                    items.forEach {
                        if (it.firstValue == data.firstValue) {
                            removeItems.add(it)
                        }
                    }
                    items.removeAll(removeItems)
                } else {
                    val removeItems = arrayListOf<CodeContentValues>()
                    items.forEach {
                        // A single university removes its region's all entry and any earlier copy
                        // of itself. Matching is by name (firstValue, secondValue), not by code.
                        if ((it.firstValue == data.firstValue && it.secondValue == allLabel) || (it.firstValue == data.firstValue && it.secondValue == data.secondValue)) {
                            removeItems.add(it)
                        }
                    }
                    items.removeAll(removeItems)
                }

                binding.viewModel?.let { model ->
                    when {
                        // The cap is checked after the removals: at 10, picking one already
                        // selected drops the count to 9 and adds it back, while a new one only
                        // triggers showSelectedCount.
                        items.size >= model.maxSelection -> {
                            showSelectedCount()
                        }
                        else -> {
                            // The name is copied into thirdValue so every selected university
                            // keeps its name there, as rows from buildItems and onItemSelected do.
                            data.thirdValue = data.secondValue
                            items.add(data)
                            viewModel.resultListLiveData.postValue(items)
                        }
                    }
                }
            }
        }
    }

    override fun findPosition(adapter: RecyclerView.Adapter<*>, items: ArrayList<CodeContentValues>, data: CodeContentValues): Int {
        // This returns the index of the matching row at this list's level, or -1. Locating a
        // region also requests its universities.
        when(adapter) {
            binding.firstList.adapter ->  {
                requestCodes(client, 2, data.firstValueCode)
                items.forEachIndexed { index, codeContentValues ->
                    if (codeContentValues.firstValueCode == data.firstValueCode) {
                        return index
                    }
                }
            }
            binding.secondList.adapter ->  {
                items.forEachIndexed { index, codeContentValues ->
                    if (codeContentValues.secondValueCode == data.secondValueCode) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    override fun onSuccessResponse(response: Response) {
        // Only successful ResponseUnivCode replies with step 1 or 2 are used, and any other step
        // is ignored.
        if (response is ResponseUnivCode && response.RESULT == true) {
            when (response.STEP) {
                1 -> {
                    viewModel.recentList.postValue(buildItems(response))
                }
                2 -> {
                    viewModel.areaList.postValue(buildItems(response))
                }
            }
        }
    }

    override fun onSelectionCleared() {
        resetList(binding.firstList)
    }

    // step 1: regions, otherwise: universities of a region
    private fun buildItems(response: ResponseUnivCode): ArrayList<CodeContentValues> {
        // University rows take their region from GROUPNM and GROUPCD, so each row is a full
        // region/university pair that onItemBound can compare by name.
        val arrayList = arrayListOf<CodeContentValues>()
        when(response.STEP) {
            1 -> {
                response.ITEMS.forEach { code ->
                    CodeContentValues().also { item ->
                        item.firstValue = code.NM
                        item.firstValueCode = code.CD
                        arrayList.add(item)
                    }
                }
            }
            else -> {
                response.ITEMS.forEach { code ->
                    CodeContentValues().also { item ->
                        item.firstValue = response.GROUPNM
                        item.firstValueCode = response.GROUPCD
                        item.secondValue = code.NM
                        item.secondValueCode = code.CD
                        item.thirdValue = item.secondValue
                        arrayList.add(item)
                    }
                }
            }
        }
        return arrayList
    }
}
