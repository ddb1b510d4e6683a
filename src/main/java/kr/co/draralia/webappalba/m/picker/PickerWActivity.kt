/*
 * Runs the web-opened area and job-kind picker. initPicker parses the page's options JSON into
 * viewModel.webData and a CodeContentValues list for the picker type. It stores that list in a new
 * DetailSetData and seeds resultListLiveData from it. The user adds items through search and
 * RecommendAdapter; a tap on a recommendation is refused when the item is already chosen, when
 * validateCode rejects a JOBKIND_BIZ code, or when maxSelection is reached. Done runs
 * resetSelection, which lets the shown fragment apply its result and then returns the chosen list
 * to the page.
 */
package kr.co.draralia.webappalba.m.picker

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.PickerRecommendLayoutBinding
import kr.co.draralia.webappalba.m.databinding.PickerWLayoutBinding
import kr.co.draralia.webappalba.m.picker.PickerViewModel.WebData
import kr.co.draralia.webappalba.m.picker.PickerViewModel.WebData.WParam
import kr.co.draralia.webappalba.m.response.ResponseHopeCodeAutoComplete
import kr.co.draralia.webappalba.m.utils.PickerUtil
import kr.co.draralia.webappalba.m.utils.fromJsonType
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.isSameValues
import kr.co.draralia.webappalba.m.utils.toJsonSafe
import kr.co.draralia.webappalba.m.webkit.WebSubPopSaveViewModel
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * 웹 페이지가 여는 지역/업직종 선택 화면 (WebSubPopManager: OPENAPP_AREA, OPENAPP_JOBKIND,
 * OPENAPP_BIZ_JOBKIND). The page hands its current list in the "options" extra as
 * {url, params: {list, ...}, onload}; applying returns the chosen list in the same shape, and
 * WebSubPopManager.runScriptFromIntent calls onload(params) on the page.
 */
@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class PickerWActivity : Hilt_PickerWActivity<PickerWLayoutBinding>(R.layout.picker_w_layout), View.OnClickListener {

    // The limits the maxPickMessageByType texts name
    private val maxPickByType = hashMapOf("LOCAL" to 3, "JOBKIND" to 20, "JOBKIND_BIZ" to 3)

    override val pickerKey: String = ResponseHopeCodeAutoComplete::class.java.simpleName

    override fun initPicker(item: String) {
        viewModel.controllerLiveData.value = PickerViewModel.Controller.Web.ordinal
        // An item with no entry in maxPickByType leaves maxSelection as it was; for example,
        // "JOBKIND" sets it to 20.
        maxPickByType[item]?.let { viewModel.maxSelection = it }

        // A missing extra becomes an empty string. If parsing gives nothing of the expected type,
        // the safe cast yields null, so webData is not set and the list stays empty.
        val options = intent.getStringExtra("options") ?: ""
        val list = ArrayList<CodeContentValues>()
        when (item) {
            "LOCAL" -> {
                // The anonymous TypeToken subclass keeps the full generic type, which a plain
                // class reference would lose to erasure.
                val type = object : TypeToken<WebData<WParam<WParam.WArea>>>() {}.type
                (options.fromJsonType(type) as? WebData<WParam<WParam.WArea>>)?.let { data ->
                    viewModel.webData = data
                    // Name comes before code in each pair: area name and code as the first pair,
                    // local name and code as the second, and the last two values empty.
                    data.params.list.forEach { area ->
                        list.add(CodeContentValues(area.AREANM, area.AREACD, area.LOCALNM, area.LOCALCD, "", ""))
                    }
                }
            }
            else -> {
                // Every type other than "LOCAL", including "JOBKIND" and "JOBKIND_BIZ", is read as
                // job kinds.
                val type = object : TypeToken<WebData<WParam<WParam.WJobKind>>>() {}.type
                (options.fromJsonType(type) as? WebData<WParam<WParam.WJobKind>>)?.let { data ->
                    viewModel.webData = data
                    data.params.list.forEach { job ->
                        list.add(CodeContentValues(job.JK1NM, job.JK1CD, job.JK2NM, job.JK2CD, "", ""))
                    }
                    // Codes that need a permit before they can be chosen, and the names shown for them
                    viewModel.selectedItems.addAll(data.params.jkcdPermit)
                    // Earlier job kinds from the page go into authJobKindList in the same
                    // name-then-code order as the main list.
                    data.params.prevJk.forEach { job ->
                        viewModel.authJobKindList.value.add(CodeContentValues(job.JK1NM, job.JK1CD, job.JK2NM, job.JK2CD, "", ""))
                    }
                    // Codes that exclude every other job kind once one of them is chosen
                    viewModel.pickedItems.addAll(data.params.onlyonejkcd)
                    // An empty message keeps whatever notice the view model already holds.
                    if (data.params.onlyonejkmessage.isNotEmpty()) {
                        viewModel.selectableJobKindNotice = data.params.onlyonejkmessage
                    }
                }
            }
        }

        // Each call replaces detailSetData, so items from an earlier initPicker do not carry over.
        viewModel.detailSetData = DetailSetData().apply { setData(item, list) }
        viewModel.resultListLiveData.value = viewModel.detailSetData.getData(item)
    }

    /**
     * Applies the chosen list and hands it back to the page in the shape it sent.
     */
    override fun resetSelection() {
        // The fragment is looked up by the picker type as its tag; if none is found, applyResult
        // is skipped.
        val pickerType = viewModel.selectedTypeLiveData.value
        (supportFragmentManager.findFragmentByTag(pickerType) as? AbsPickerFragment<*>)
            ?.applyResult(viewModel.detailSetData, viewModel.resultListLiveData.value)

        // Without webData from initPicker, no activity result is set.
        val webData = viewModel.webData ?: return
        // Read after applyResult so that it holds what the fragment just applied.
        val chosen = viewModel.detailSetData.getData(pickerType)
        val params = when (pickerType) {
            "LOCAL" -> WParam(list = ArrayList(chosen.map {
                // WArea and WJobKind take the code before the name, the reverse of how initPicker
                // read them. So a pair read as (name, code) is written back as (code, name).
                WParam.WArea(it.firstValueCode, it.firstValue, it.secondValueCode, it.secondValue)
            }))
            else -> WParam(list = ArrayList(chosen.map {
                WParam.WJobKind(it.firstValueCode, it.firstValue, it.secondValueCode, it.secondValue)
            }))
        }
        // The params are serialized to a JSON string first and then wrapped with the page's onload
        // in a second JSON object under "options".
        setResult(RESULT_OK, Intent().putExtra("options", WebSubPopSaveViewModel(params.toJsonSafe(), webData.onload).toJsonSafe()))
    }

    override fun onModeChanged(mode: Mode) = applyMode(binding.searchInput, mode)

    override fun onClick(v: View?) {
        when (v) {
            binding.backIcon, binding.closeIcon -> {
                // Outside select mode, back and close return to select mode instead of leaving.
                if (viewModel.modeLiveData.value != Mode.SELECT.ordinal) {
                    onModeChanged(Mode.SELECT)
                } else if (lastSelectedValue == viewModel.resultListLiveData.value.toJsonSafe()) {
                    finish()
                } else {
                    showExitDialog()
                }
            }
            // Both done buttons apply the selection before finishing, so the result is set by the
            // time the activity closes.
            binding.doneText, binding.boardBinding.done -> {
                resetSelection()
                finish()
            }
            // Clearing is left to the fragment shown for the current type; if no fragment has that
            // tag, nothing happens.
            binding.boardBinding.select -> {
                (supportFragmentManager.findFragmentByTag(viewModel.selectedTypeLiveData.value) as? AbsPickerFragment<*>)
                    ?.onSelectionCleared()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)

        binding.boardBinding.list.adapter = BoardAdapter(R.layout.picker_n_fragment_board_option_item)
        // The query row layout is chosen once here, so "JOBKIND_BIZ" gets its own item layout.
        binding.firstList.adapter = QueryAdapter(
            if (viewModel.selectedTypeLiveData.value == "JOBKIND_BIZ") R.layout.picker_wc_query_item else R.layout.picker_w_query_item
        )
        binding.secondList.adapter = RecommendAdapter()

        listOf(binding.backIcon, binding.closeIcon, binding.doneText, binding.boardBinding.done, binding.boardBinding.select)
            .forEach { it.setOnClickListener(this) }
        // Focusing the search field while in select mode switches to searched mode.
        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && viewModel.modeLiveData.value == Mode.SELECT.ordinal) onModeChanged(Mode.SEARCHED)
        }
        addSearchWatcher(binding.searchInput)

        // 최근 활동 기반 추천 (근무지/업직종)
        sendDelayedSearch(REQUEST.RECOMMEND, "")
    }

    /**
     * 추천 목록: tapping a recommendation adds it to the chosen list, up to maxSelection.
     */
    inner class RecommendAdapter : RecyclerView.Adapter<RecommendAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: PickerRecommendLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        private val items = ArrayList<CodeContentValues>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.context.inflateBinding(R.layout.picker_recommend_layout, parent))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Guards against a position past the list.
            if (position >= items.size) return
            val item = items[position]
            holder.binding.text.text = PickerUtil.buildDisplayText(holder.binding.root.context, item)
            // A row shows as selected when any chosen item matches it by isSameValues.
            val selected = viewModel.resultListLiveData.value.any { it.isSameValues(item) }
            holder.binding.rootLayout.isSelected = selected
            holder.binding.icon.isSelected = selected
            holder.binding.rootLayout.setOnClickListener {
                val results = viewModel.resultListLiveData.value
                // A tap on an item that is already chosen is ignored, so no duplicates are added.
                if (results.any { it.isSameValues(item) }) return@setOnClickListener
                if (viewModel.selectedTypeLiveData.value == "JOBKIND_BIZ" && validateCode(item.secondValueCode)) return@setOnClickListener
                // With maxSelection 3 and three items chosen, a fourth tap shows a toast with the
                // type's particle and 3, and adds nothing.
                if (results.size >= viewModel.maxSelection) {
                    val particle = viewModel.particleByType[viewModel.selectedTypeLiveData.value]
                    AppToast.showShortToast(this@PickerWActivity, getString(R.string.label_selected_count, particle, viewModel.maxSelection))
                    return@setOnClickListener
                }
                results.add(item)
                // Assigning the same list back makes LiveData notify its observers of the added
                // item.
                viewModel.resultListLiveData.value = results
                // Every row is rebound so that the selected state of each visible recommendation
                // matches the new results.
                notifyDataSetChanged()
            }
        }

        /**
         * Replaces all items with the new list rather than appending to it.
         */
        fun setItems(newItems: ArrayList<CodeContentValues>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }
}
