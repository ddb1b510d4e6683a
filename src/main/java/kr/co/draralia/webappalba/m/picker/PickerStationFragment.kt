/*
 * Runs a three-level station picker: regions in the first list, lines of a region in the second
 * and stations of a line in the third. Each level is fetched by calling requestCodes with a step
 * number (1, 2 or 3) and the parent's code. onSuccessResponse turns each reply into
 * CodeContentValues rows through buildItems and posts them to recentList, areaList or jobList.
 * onItemBound receives a row with its list's adapter: for a region or a line it requests the next
 * level, and for a station it edits resultListLiveData, which holds at most ten entries.
 * Autocomplete hits enter through onItemSelected and applySelection and reuse that same
 * onItemBound path.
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
import kr.co.draralia.webappalba.m.response.ResponseStationCode
import kr.co.draralia.webappalba.m.utils.isSameValues

@SuppressLint("NotifyDataSetChanged")
class PickerStationFragment: AbsPickerFragment<PickerVerticalLayoutBinding>(R.layout.picker_vertical_layout) {

    /**
     * The handler's class name is the client key given to every requestCodes call in this fragment.
     */
    private val client = HttpHandlers.StationCode::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These values are set in onCreate, which runs before onCreateView hands viewModel to the
        // binding, so the layout sees the cap of 10 and span count 3 from its first bind.
        viewModel.maxSelection = 10
        viewModel.spanCountLiveData.value = 3
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The shared viewModel becomes the layout's binding variable, and onItemBound reads
        // maxSelection back through binding.viewModel.
        binding = PickerVerticalLayoutBinding.inflate(inflater, container, false).apply {
            setViewModel(this@PickerStationFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {

            // Each list gets its own RowAdapter instance, and the when branches in the other
            // methods tell the lists apart by comparing against these adapters.
            firstList.adapter = RowAdapter(R.layout.picker_row_basic_item)
            firstList.layoutManager = RowLinearLayoutManager(requireContext(), firstList)
            firstList.addItemDecoration(FirstListItemDecoration())

            secondList.adapter = RowAdapter(R.layout.picker_row_middle_item)
            thirdList.adapter = RowAdapter(R.layout.picker_row_sub_item)
        }

        // This loads the top level (regions) with no parent code, and the reply arrives in
        // onSuccessResponse as step 1.
        requestCodes(client, 1)
    }

    override fun onItemSelected(item: Any?) {
        if (item is ResponseCodeAutoComplete.SearchItem) {
            // A search hit carries all three levels, so it becomes one complete row. A hit with an
            // empty stationName is then treated by applySelection as a line pick.
            val data = CodeContentValues().also {
                it.firstValue = item.regionName
                it.firstValueCode = item.regionCode
                it.secondValue = item.lineName
                it.secondValueCode = item.lineCode
                it.thirdValue = item.stationName
                it.thirdValueCode = item.stationCode
            }
            applySelection(data)
        }
    }

    override fun onPositionSelected(adapter: RecyclerView.Adapter<*>, position: Int) {
        // The adapter is matched against those installed in onViewCreated, and an unmatched
        // adapter gives null, so nothing scrolls.
        val recyclerView = when(adapter) {
            binding.firstList.adapter -> binding.firstList
            binding.secondList.adapter -> binding.secondList
            binding.thirdList.adapter -> binding.thirdList
            else -> null
        }

        (recyclerView?.layoutManager as? LinearLayoutManager)?.run {
            // An offset of 0 puts the chosen row at the top edge of the list.
            scrollToPositionWithOffset(position, 0)
        }
    }

    override fun onItemBound(adapter: RecyclerView.Adapter<*>, data: CodeContentValues) {
        // A region row empties jobList and requests its lines (step 2). A line row requests its
        // stations (step 3). A station row edits the selection.
        when (adapter) {
            binding.firstList.adapter -> {
                val typeCode = viewModel.selectedTypeLiveData.value
                viewModel.jobList.postValue(arrayListOf())
                requestCodes(client, 2, data.firstValueCode)
            }
            binding.secondList.adapter -> {
                val items = viewModel.resultListLiveData.value
                requestCodes(client, 3, data.secondValueCode)
            }
            binding.thirdList.adapter -> {
                val items = viewModel.resultListLiveData.value!!
                // Picking a line's all entry replaces every selected station with the same region
                // and line names. For example, Gangnam and Jamsil on one line collapse into a
                // single all entry.
                if (data.thirdValue == allLabel) {
                    val removeItems = arrayListOf<CodeContentValues>()
                    items.forEach {
                        if (it.firstValue == data.firstValue && it.secondValue == data.secondValue) {
                            removeItems.add(it)
                        }
                    }
                    items.removeAll(removeItems)
                } else {
                    // A single station removes its line's all entry and any entry that
                    // isSameValues matches with it, so picking a station again still leaves only
                    // one copy.
                    val removeItems = arrayListOf<CodeContentValues>()
                    items.forEach {
                        if ((it.thirdValue == allLabel && it.firstValue == data.firstValue && it.secondValue == data.secondValue) || it.isSameValues(data)) {
                            removeItems.add(it)
                        }
                    }
                    items.removeAll(removeItems)
                }

                binding.viewModel?.let { model ->
                    when {
                        // The cap is checked after the removals. With 10 entries, picking one
                        // already selected drops the count to 9 and adds it back, while a new
                        // station only triggers showSelectedCount.
                        items.size >= model.maxSelection -> {
                            showSelectedCount()
                        }
                        else -> {
                            items.add(data)
                            viewModel.resultListLiveData.postValue(items)
                            binding.secondList.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun findPosition(adapter: RecyclerView.Adapter<*>, items: ArrayList<CodeContentValues>, data: CodeContentValues): Int {
        // This returns the index of the first row matching data at this list's level, or -1.
        // Locating a region or a line also requests the next level as a side effect.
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
                requestCodes(client, 3, data.secondValueCode)
                items.forEachIndexed { index, codeContentValues ->
                    if (codeContentValues.secondValueCode == data.secondValueCode) {
                        return index
                    }
                }
            }
            binding.thirdList.adapter ->  {
                // Stations are matched by name, not by code.
                items.forEachIndexed { index, codeContentValues ->
                    if (codeContentValues.thirdValue == data.thirdValue) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    override fun onSuccessResponse(response: Response) {
        // Replies are routed by the STEP they carry, not by the order of the requests, and
        // unsuccessful replies are ignored.
        if (response is ResponseStationCode && response.RESULT == true) {
            when (response.STEP) {
                1 -> {
                    viewModel.recentList.postValue(buildItems(response))
                }
                2 -> {
                    viewModel.areaList.postValue(buildItems(response))
                }
                3 -> {
                    viewModel.jobList.postValue(buildItems(response))
                }
            }
        }
    }

    override fun onSelectionCleared() {
        resetList(binding.firstList)
    }

    // step 1: regions, step 2: lines of a region, otherwise: stations of a line
    private fun buildItems(response: ResponseStationCode): ArrayList<CodeContentValues> {
        // Each row copies its parents from the response's group fields, so a single row is a full
        // region/line/station path that onItemBound can compare by firstValue and secondValue.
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
            2 -> {
                response.ITEMS.forEach { code ->
                    CodeContentValues().also { item ->
                        item.firstValue = response.GROUPREGIONNM
                        item.firstValueCode = response.GROUPREGIONCD
                        item.secondValue = code.NM
                        item.secondValueCode = code.CD
                        arrayList.add(item)
                    }
                }
            }
            else -> {
                response.ITEMS.forEach { code ->
                    CodeContentValues().also { item ->
                        item.firstValue = response.GROUPREGIONNM
                        item.firstValueCode = response.GROUPREGIONCD
                        item.secondValue = response.GROUPLINENM
                        item.secondValueCode = response.GROUPLINECD
                        item.thirdValue = code.NM
                        item.thirdValueCode = code.CD
                        arrayList.add(item)
                    }
                }
            }
        }
        return arrayList
    }

    private fun applySelection(item: CodeContentValues) {
        // An empty station name marks a line pick, which only loads that line's stations. Any
        // other pick goes into the selection, and the list is redrawn in both cases.
        if (item.thirdValue.isEmpty()) {
            binding.secondList.adapter?.run {
                onItemBound(this, item)
                notifyDataSetChanged()
            }
        } else {
            binding.thirdList.adapter?.run {
                onItemBound(this, item)
                notifyDataSetChanged()
            }
        }
    }
}
