/*
 * Shows a bottom sheet where the user picks, for each town in the picker's shared result list, how
 * far around it neighboring towns should count. A seek-bar move, a row tap or the first view
 * creation calls requestNeighborArea, which cancels the pending request and starts a new
 * HttpProvider tagged with the row index, the radius code and its own hash code. success and fail
 * compare that hash code with the current provider and drop responses of superseded requests. All
 * state lives in the activity-scoped PickerViewModel, so the adapter, the seek bar and the confirm
 * button read and write the same list and selected position.
 */
package kr.co.draralia.webappalba.m.picker

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.CoreNetUtil
import com.pelnono.android.library.core.utils.DLog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashMap
import java.util.Locale
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.PickerTownRadiusItemBinding
import kr.co.draralia.webappalba.m.databinding.PickerTownRadiusLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpCodeParams
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.response.ResponseNeighborAreaCodeJson
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.PickerUtil
import kr.co.draralia.webappalba.m.utils.dipToPx
import kr.co.draralia.webappalba.m.utils.getRelativeLocation
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.isSameValues
import kr.co.draralia.webappalba.m.widget.AppToast

@AndroidEntryPoint
class PickerTownRadiusFragment : Hilt_PickerTownRadiusFragment<PickerTownRadiusLayoutBinding>(R.layout.picker_town_radius_layout) {

    /**
     * Activity-scoped, so the result list, selected position and observables are shared with the
     * other picker screens of the same activity.
     */
    private val viewModel by activityViewModels<PickerViewModel>()

    /**
     * Latest request only; its hash code decides which response is current, and it is canceled
     * before the next request starts.
     */
    private var httpProvider: HttpProvider? = null

    /**
     * Handles both a failed response and the result-true placeholder that requestNeighborArea
     * builds for rows with no town level.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun fail(response: Response) {
        if (response is ResponseNeighborAreaCodeJson) {
            if (!response.result) {
                // Only the current request shows a toast; after 2000 ms the seek bar returns to
                // seekMaxObservable, a value onProgressChanged skips, so resetting it starts no
                // new request.
                if (httpProvider?.hashCode() == response.getExtraData("hashcode") as? Int) {
                    AppToast.showShortToast(
                        requireContext(),
                        if (CoreNetUtil.isNetworkConnected()) {
                            // With a connection up the server simply had nothing to return;
                            // otherwise the toast asks the user to check the network.
                            getString(R.string.infomation_empty_list_message)
                        } else {
                            "네트워크 연결 상태를 확인해 주세요."
                        }
                    )
                    binding.radiusSeekBar.postDelayed({
                        binding.radiusSeekBar.progress = viewModel.seekMaxObservable.get() ?: 0
                    }, 2000)

                    return
                } else {
                    // A failure of a superseded request is only logged.
                    DLog.d("debug", "fail cancel")
                    return
                }
            }
            // A result-true response here carries no neighbor data, so the labels are cleared and
            // the hint says a radius applies only to dong, eup or myeon.
            viewModel.placeholderField.set("")
            viewModel.subtitleField.set("")
            viewModel.hintField.set("동네 범위 설정은 동/읍/면만 가능합니다.")
            // Posted so the refresh runs after the current layout pass and redraws the
            // selected-row highlight.
            binding.townList.post {
                binding.townList.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Places headerLayout so it lines up with the count inside sliderMinText, lists the neighbor
     * names and sets the count label.
     */
    private fun bindNeighborInfo(res: ResponseNeighborAreaCodeJson) {
        (binding.headerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Centered text starts at (width - full text)/2; adding the prefix width reaches the
            // number, and footerDivider.x converts to header space. Example: width 300, text 100,
            // prefix 60, divider x 20, 3dp = 9 gives 100 + 60 - 20 + 9 = 149.
            leftMargin = ((binding.sliderMinText.width - binding.sliderMinText.paint.measureText("주변 동네 ${res.count}개")) / 2 + binding.sliderMinText.paint.measureText("주변 동네 ").toInt() - binding.footerDivider.x.toInt() + 3f.dipToPx().toInt()).toInt()
            // Lifts the header above the label using the second element of getRelativeLocation
            // against contentLayout, less 3dp.
            bottomMargin = binding.bottomLayout.height - binding.sliderMinText.getRelativeLocation(binding.contentLayout)[1] - 3f.dipToPx().toInt()
            binding.headerLayout.layoutParams = this
        }
        // Joins names with a middle dot, e.g. A, B, C gives "A·B·C"; an empty list leaves the text
        // empty.
        var columns = ""
        for (i in res.list.indices) {
            columns += if (columns.isEmpty()) {
                res.list[i].name
            } else {
                "·" + res.list[i].name
            }
        }
        binding.closeText.text = columns
        // lineCount is known only after layout; the listener removes itself so it runs once,
        // enabling scrolling and a 4dp scrollbar above four lines and publishing the count to
        // spanObservable.
        binding.closeText.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                binding.closeText.removeOnLayoutChangeListener(this)
                (v as? TextView)?.apply {
                    movementMethod = if (lineCount > 4) {
                        ScrollingMovementMethod()
                    } else {
                        null
                    }
                    setScrollBarSize(if (lineCount > 4) 4f.dipToPx().toInt() else 0)
                    viewModel.spanObservable.set(lineCount)
                }
            }
        })
        binding.sliderMinText.text = "주변 동네 ${res.count}개"
    }

    /**
     * Acts only on the response whose hashcode extra matches the current provider; others are
     * dropped without any UI change.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun success(response: Response) {
        if (httpProvider?.hashCode() == response.getExtraData("hashcode") as? Int) {
            (response as? ResponseNeighborAreaCodeJson)?.apply {
                if (result) {
                    bindNeighborInfo(this)
                    // The placeholder gets " + label이내" only when areaType is non-empty, with the
                    // label looked up in distanceLabelMap.
                    viewModel.placeholderField.set(dongName + if (areaType.isEmpty()) "" else " + ${viewModel.distanceLabelMap[areaType]}이내")
                    viewModel.subtitleField.set("<font color=\"#000000\"><u>주변 동네 ${count}개</u></font>")
                    viewModel.hintField.set("")
                    // seekMaxObservable records the progress step of the loaded radius;
                    // onProgressChanged ignores that step, so a matching progress does not
                    // re-request.
                    viewModel.distanceCodeMap[this.areaType]?.let {
                        if (viewModel.seekMaxObservable.get() != it) {
                            viewModel.seekMaxObservable.set(it)
                        }
                    }
                    (getExtraData("dong_position") as? Int)?.let {
                        // The requested row becomes the selected one, is scrolled into view and
                        // keeps the requested radius code for the confirm button and later taps.
                        viewModel.seekPositionObservable.set(it)
                        binding.townList.scrollToPosition(it)
                        (getExtraData("dong_radius") as? String)?.let { rc ->
                            viewModel.resultListLiveData.value[it].radiusCode = rc
                        }
                    }
                    binding.townList.adapter?.notifyDataSetChanged()
                } else {
                    // fail repeats the hash check, which has already passed here.
                    fail(response)
                }
            }
        }
    }

    /**
     * Cancels first so at most one neighbor request is outstanding.
     */
    private fun requestNeighborArea(values: CodeContentValues, position: Int, radiusCode: String) {
        httpProvider?.let {
            HttpHandler.getInstance().cancel(it)
        }
        // A row without a town level or with "전체" gets no radius: it is selected and a result-true
        // placeholder goes through fail, with no network call.
        if (values.thirdValue.isEmpty() || values.thirdValue == "전체") {
            viewModel.seekPositionObservable.set(position)
            fail(ResponseNeighborAreaCodeJson(true, 0, 0 , values.firstValueCode, values.firstValue, values.secondValue, values.thirdValue, "", "", "", arrayListOf()))
            return
        }
        val cls = HttpHandlers.NeighborAreaCodeJson::class.java.name
        val params = HttpCodeParams
        // HttpCodeParams is referenced without a constructor call, so area is set on one shared
        // instance. Format is code||second||third||radius, the second part blanked when it is "전체"
        // unless the code is "044"; e.g. "11", "전체", "X", "R" gives "11||||X||R".
        params.area = with(values) { "${firstValueCode}||${if (firstValueCode != "044" && "전체" == secondValue) "" else secondValue}||$thirdValue||$radiusCode" }
        // The provider's own hash code tags the request so that responses of superseded requests are ignored
        val httpProvider = HttpProvider(cls, params).apply {
            putExtra("dong_position", position)
            putExtra("dong_radius", radiusCode)
            putExtra("hashcode", hashCode())
            setTarget(this@PickerTownRadiusFragment)
        }
        // Stored before start so the response already finds this provider current.
        this@PickerTownRadiusFragment.httpProvider = httpProvider
        HttpHandler.getInstance().start(httpProvider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.InfomationBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is created here so binding.root exists to return; onViewCreated sets the
        // view model again.
        binding = PickerTownRadiusLayoutBinding.inflate(inflater, container, false).apply {
            setViewModel(this@PickerTownRadiusFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets flagObservable so it is false when the sheet is shown again.
        viewModel.flagObservable.set(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.townList.adapter = TownRadiusAdapter()
        binding.townList.addItemDecoration(
            BoardHorizontalDividerItemDecoration(
                16f.dipToPx().toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                5f.dipToPx().toInt()
            )
        )
        (dialog as? BottomSheetDialog)?.behavior?.isHideable = false
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Tapping radiusDivider closes the sheet without reporting the selection.
        binding.radiusDivider.setOnClickListener {
            dismiss()
        }
        // The count label toggles flagObservable; closeIcon and contentLayout only ever set it to
        // false.
        binding.sliderMinText.setOnClickListener { viewModel.flagObservable.set(!viewModel.flagObservable.get()) }
        binding.closeIcon.setOnClickListener { viewModel.flagObservable.set(false) }
        binding.contentLayout.setOnClickListener { viewModel.flagObservable.set(false) }
        binding.confirmText.setOnClickListener {
            // Tracking URL: page URL, "?sch_workareamulti=" and comma-separated
            // code||second||third||radius entries, second kept for "044" or non-"전체", third
            // blanked for "전체"; e.g. rows (11, A, B, R1) and (26, 전체, 전체, R2) give
            // "11||A||B||R1,26||||||R2".
            val builder = StringBuilder(AlbaTracker.getInstance().getPageUrl(viewModel.selectedTypeLiveData.value) + "?"
                + "Sch_workareamulti".lowercase(Locale.ROOT) + "=")
            viewModel.resultListLiveData.value.forEachIndexed { index, codeContentValues ->
                if (index > 0) {
                    builder.append(",")
                }
                builder.append("${codeContentValues.firstValueCode}||")
                builder.append(
                    (if (codeContentValues.firstValueCode == "044" ||
                        codeContentValues.secondValue != "전체") codeContentValues.secondValue else ""
                            ) + "||")
                builder.append((if (codeContentValues.thirdValue != "전체") codeContentValues.thirdValue else "") + "||")
                builder.append(codeContentValues.radiusCode)
            }
            AlbaTracker.getInstance().trackPageUrl(builder.toString(),
                mapOf("category1" to "지역설정",
                    "category2" to "동네 주변 적용하기 클릭"
                )
            )

            // Reassigned to itself because radius codes were changed inside the existing rows
            // rather than by a new list.
            viewModel.resultListLiveData.value = viewModel.resultListLiveData.value
            dismiss()
        }

        binding.radiusSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // distanceCodeMap maps radius code to seek step. Example: {A:0, B:1, C:2} with
                // seekMax 1, dragging to 2 requests "C" for the selected row; steps passed while
                // dragging each cancel the previous request.
                viewModel.distanceCodeMap.forEach {
                    if (progress != viewModel.seekMaxObservable.get() && progress == it.value) {
                        val position = viewModel.seekPositionObservable.get() ?: 0
                        // Guards against a selected position left past the end after rows were
                        // removed.
                        if (position < viewModel.resultListLiveData.value.size) {
                            requestNeighborArea(viewModel.resultListLiveData.value[position], position, it.key)
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // Initial load clamps the saved position to the list, e.g. 5 with three rows becomes 0,
        // and requests with that row's stored radius.
        if (viewModel.resultListLiveData.value.isNotEmpty()) {
            val position = viewModel.seekPositionObservable.get()?.let { if (it < 0 || it >= viewModel.resultListLiveData.value.size) 0 else it } ?: 0
            requestNeighborArea(viewModel.resultListLiveData.value[position], position, viewModel.resultListLiveData.value[position].radiusCode)
        }
    }

    /**
     * Rows of the result list; the row at seekPositionObservable is drawn selected.
     */
    inner class TownRadiusAdapter : RecyclerView.Adapter<TownRadiusAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: PickerTownRadiusItemBinding) : RecyclerView.ViewHolder(binding.root)

        private var items = arrayListOf<CodeContentValues>()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.context.inflateBinding(R.layout.picker_town_radius_item, parent) as PickerTownRadiusItemBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && position < items.size) {
                // In web-controller LOCAL mode the title is first and second value; otherwise
                // PickerUtil builds it.
                holder.binding.title.text = if (viewModel.controllerLiveData.value == PickerViewModel.Controller.Web.ordinal &&
                    viewModel.selectedTypeLiveData.value == "LOCAL") {
                    items[position].firstValue + " " + items[position].secondValue
                } else {
                    PickerUtil.buildDisplayText(holder.binding.title.context, items[position])
                }
                holder.binding.rootLayout.isSelected = viewModel.seekPositionObservable.get() == position
                // The click keeps the position from binding time; tapping a title requests that
                // row with its stored radius, selecting it once a result arrives.
                holder.binding.title.setOnClickListener {
                    if (position < items.size) {
                        requestNeighborArea(items[position], position, items[position].radiusCode)
                    }
                }
                // Deleting a row first clears every selectionMap entry whose value isSameValues as
                // the row.
                holder.binding.text.setOnClickListener {
                    if (position < items.size) {
                        val samples = viewModel.selectionMap
                        val copyMap = LinkedHashMap<String, CodeContentValues?>()
                        samples.forEach {
                            if (it.value != null && it.value!!.isSameValues(items[position])) {
                                copyMap[it.key] = it.value
                            }
                        }
                        copyMap.forEach {
                            viewModel.selectionMap[it.key] = null
                        }
                        items.removeAt(position)
                        // Deleting the selected row selects row 0; deleting above it shifts it up.
                        // Example: selected 3, delete 1 gives selected 2; selected 0, delete 2
                        // changes nothing.
                        if (items.size > 0 && viewModel.seekPositionObservable.get() == position) {
                            requestNeighborArea(items[0], 0, items[0].radiusCode)
                        } else if (viewModel.seekPositionObservable.get() > position) {
                            viewModel.seekPositionObservable.set(viewModel.seekPositionObservable.get() - 1)
                            // The selected row is requested again at its new index, which replaces
                            // any request still pending with the old index.
                            val selected = viewModel.seekPositionObservable.get()
                            requestNeighborArea(items[selected], selected, items[selected].radiusCode)
                        }
                        // items is the list the adapter received; the other lists are reassigned
                        // to themselves so their screens redraw with the cleared selections.
                        viewModel.resultListLiveData.value = items
                        viewModel.recentList.value = viewModel.recentList.value
                        viewModel.areaList.value = viewModel.areaList.value
                        viewModel.jobList.value = viewModel.jobList.value
                        // Deleting the last row closes the sheet.
                        if (items.size <= 0) {
                            dismiss()
                        }
                    }
                }
            }
        }

        /**
         * Keeps the given list itself, so removals on it also change the caller's list.
         */
        fun setItems(items: ArrayList<CodeContentValues>) {
            this.items = items
            notifyDataSetChanged()
        }
    }
}
