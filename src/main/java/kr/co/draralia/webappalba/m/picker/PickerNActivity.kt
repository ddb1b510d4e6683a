/*
 * Runs the autocomplete picker screen: initPicker takes DetailSetData from the launching intent or
 * from DetailSetManager, records which source was used in controllerLiveData, and copies the
 * selected type's entries into resultListLiveData. onCreate wires one click handler for every
 * button, sets adapters on the board, query and history lists, and switches to search mode when
 * the search field is touched. It also collects town events from the view model while started. On
 * confirm, resetSelection has the active fragment apply the results, then saves the data or hands
 * it to a listener, depending on the controller.
 */
package kr.co.draralia.webappalba.m.picker

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.databinding.PickerNLayoutBinding
import kr.co.draralia.webappalba.m.picker.PickerViewModel.Controller
import kr.co.draralia.webappalba.m.picker.PickerViewModel.TownEventAction
import kr.co.draralia.webappalba.m.response.ResponseCodeAutoComplete
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.dipToPx
import kr.co.draralia.webappalba.m.utils.matchesValueChain
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.utils.toJsonSafe

/**
 * 검색 자동완성 n단계 화면
 */
@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class PickerNActivity : Hilt_PickerNActivity<PickerNLayoutBinding>(R.layout.picker_n_layout), View.OnClickListener {

    /**
     * Reads the picker type first because it is both the fragment tag and the key passed on to the
     * save, tracking and listener calls below.
     */
    override fun resetSelection() {
        val pickerType = viewModel.selectedTypeLiveData.value

        // 프래그먼트 적용 타이밍
        val f = supportFragmentManager.findFragmentByTag(pickerType)
        (f as? AbsPickerFragment<*>)?.applyResult(viewModel.detailSetData, viewModel.resultListLiveData.value)

        // Controller.Self is set only when initPicker loaded the data from DetailSetManager. Every
        // other controller value, such as Detail, takes the else branch.
        when (viewModel.controllerLiveData.value.toInt()) {
            Controller.Self.ordinal -> {
                val data = viewModel.detailSetData
                // Self mode persists the edited data itself and tracks the first item opt-in for
                // this picker type.
                DetailSetManager.getInstance(this).saveDetailSetData(data)
                ExternalSolutionTracker.trackFirstItemOptIn(applicationContext, data,
                    pickerType
                )
            }
            else -> {
                // Notifying and the refresh broadcast both happen only when a change listener is
                // registered; with none, the edited data is neither saved nor sent.
                DetailSetManager.getInstance(this).getDataChangeListener()?.let { listener ->
                    listener.onDetailSetDataChanged(pickerType, viewModel.detailSetData)
                    Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH").sendLocalBroadcast(this)
                }
            }
        }
    }

    /**
     * The search field's look and behaviour follow the mode through applyMode.
     */
    override fun onModeChanged(mode: Mode) = applyMode(binding.searchEdit, mode)

    override fun onClick(v: View?) {
        when (v) {
            binding.backButton, binding.progressIcon -> {
                if (viewModel.modeLiveData.value.toInt() == Mode.SELECT.ordinal) {
                    // Leaves without the exit dialog only when the serialized result list equals
                    // lastSelectedValue and both bar flags still equal isInitialBarChecked(). Any other
                    // change in SELECT mode shows the dialog.
                    if (lastSelectedValue == viewModel.resultListLiveData.value.toJsonSafe()) {
                        if (isInitialBarChecked() == viewModel.detailSetData.isBarChecked) {
                            if (isInitialBarChecked() == viewModel.detailSetData.isStoryBarChecked) {
                                finish()
                                return
                            }
                        }
                    }
                    showExitDialog()
                    return
                }
                // In either search mode, back returns to SELECT instead of leaving. In any other
                // mode that is not SELECT, back does nothing.
                if ((viewModel.modeLiveData.value.toInt() == Mode.SEARCHED.ordinal)
                    || (viewModel.modeLiveData.value.toInt() == Mode.SEARCHING.ordinal)
                ) {
                    onModeChanged(Mode.SELECT)
                }
            }
            binding.closeButton -> {
                if (viewModel.modeLiveData.value.toInt() == Mode.SEARCHING.ordinal) {
                    // The clear button only empties the text while SEARCHING; taps in other modes
                    // are ignored.
                    binding.searchEdit.setText("")
                }
            }
            binding.subtitleView -> {
                val type = viewModel.selectedTypeLiveData.value
                val results = viewModel.pickerList.value
                // Clears the picker list in place and then saves the now-empty list as this type's
                // history, so any holder of the same list object also sees it empty.
                results.clear()
                saveHistory(type, results)
            }
            binding.boardLayout.done -> {
                // resetSelection must run before finish so the results are applied and saved or
                // dispatched while the activity is still alive.
                AlbaTracker.getInstance().trackPageUrl(
                    viewModel.selectedTypeLiveData.value,
                    mapOf("category1" to "${binding.titleView.text} 적용하기")
                )
                resetSelection()
                finish()
            }
            binding.boardLayout.select -> {
                AlbaTracker.getInstance().trackPageUrl(
                    viewModel.selectedTypeLiveData.value,
                    mapOf("category1" to "${binding.titleView.text} 초기화")
                )
                (supportFragmentManager.findFragmentByTag(viewModel.selectedTypeLiveData.value) as? AbsPickerFragment<*>)
                    ?.onSelectionCleared()
            }
            binding.boardLayout.contentTitle -> {
                // An open request for index 0 is posted only when at least one result exists.
                if (viewModel.resultListLiveData.value.isNotEmpty()) viewModel.postOpenEvent(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)
        // The buttons onClick handles
        listOf(binding.backButton, binding.progressIcon, binding.closeButton, binding.subtitleView,
            binding.boardLayout.done, binding.boardLayout.select, binding.boardLayout.contentTitle)
            .forEach { it.setOnClickListener(this) }

        // 재사용 리사이클러뷰 어댑터 정의
        val adapter: BoardAdapter = BoardAdapter(R.layout.picker_n_fragment_board_option_item)
        // A single BoardAdapter instance serves the board list for the whole lifetime of the
        // screen.
        binding.boardLayout.list.adapter = adapter

        // 재사용 리사이클러뷰 데코레이션 정의
        binding.boardLayout.list.addItemDecoration(
            BoardHorizontalDividerItemDecoration(
                16f.dipToPx().toInt(),
                16f.dipToPx().toInt(),
                5f.dipToPx().toInt()
            )
        )

        // 재사용 리사이클러뷰 데코레이션 정의
        val divider = AppCompatResources.getDrawable(this, R.drawable.card_divider)
        binding.sideListView.adapter = QueryAdapter()
        // If the card_divider drawable cannot be loaded, return@apply skips only setDrawable, so
        // the decoration keeps its default divider. Both lists share the same drawable instance.
        binding.sideListView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            divider ?: return@apply
            setDrawable(divider)
        })

        // 재사용 리사이클러뷰 데코레이션 정의
        binding.listView.adapter = HistoryAdapter()
        binding.listView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            divider ?: return@apply
            setDrawable(divider)
        })

        // 검색창 터치 이벤트 리스너 설정
        binding.searchEdit.setOnTouchListener { view, motionEvent ->
            if (motionEvent != null) {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // When pageSizeLiveData is 8, the popup is hidden and then slides down by
                        // its own height over 100 ms, starting 300 ms later.
                        if (viewModel.pageSizeLiveData.value.toInt() == 8) {
                            binding.boardLayout.popupView.visibility = View.GONE
                            binding.boardLayout.popupView.startAnimation(TranslateAnimation(
                                0.0f,
                                0.0f,
                                0.0f,
                                binding.boardLayout.popupView.height.toFloat()
                            ).apply {
                                this.duration = 100
                                fillAfter = false
                                startOffset = 300 // 0.3초 딜레이
                            })
                        }
                        // Switches to SEARCHED only on the first touch, while the field is not yet
                        // focused, so taps inside an already focused field keep the current mode.
                        if (!view.isFocused)
                            onModeChanged(Mode.SEARCHED)
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so the field still gets focus, cursor
            // placement and the keyboard as usual.
            return@setOnTouchListener false
        }

        addSearchWatcher(binding.searchEdit)

        // 지역 선택된 항목 확인 (검색에서 선택되었던 항목으로...)
        if ((viewModel.selectedTypeLiveData.value == "LOCAL")
            || (viewModel.selectedTypeLiveData.value == "STORYLOCAL")
        ) {
            // With a selected-area extra, selectedIndex becomes the first result that matches it,
            // or -1 when none match. Without the extra, selectedIndex is left unchanged.
            intent.getStringExtra("sch_selected_workareamulti")?.also {
                viewModel.selectedIndex = viewModel.resultListLiveData.value.indexOfFirst { data ->
                    data.matchesValueChain(it, viewModel.selectedTypeLiveData.value)
                }
            }
        }

        // 동네범위 열기 이벤트 수신
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns.
            // collectLatest cancels the handling of an event if a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collectLatest { event ->
                    when (event) {
                        is TownEventAction.OpenEvent -> {
                            // The seek position is set before the fragment is shown so it can be
                            // read when the fragment starts.
                            viewModel.seekPositionObservable.set(event.position)
                            showTownRadiusFragment()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Locale.ROOT keeps the tracked name the same on every device; a Turkish locale, for
        // example, would turn "I" into a dotless "ı".
        AlbaTracker.getInstance()
            .trackUrl(viewModel.selectedTypeLiveData.value.lowercase(Locale.ROOT))
    }

    private fun showTownRadiusFragment() {
        // 이미 열려 있으면 다시 추가하지 않음
        if ((supportFragmentManager.findFragmentByTag(
                PickerTownRadiusFragment::class.java.simpleName
            ) == null)
        ) {
            // The fragment is added with no container view id, and commit runs asynchronously.
            // Tracking happens only when a new fragment is added.
            supportFragmentManager.beginTransaction()
                .add(
                    PickerTownRadiusFragment(),
                    PickerTownRadiusFragment::class.java.simpleName
                )
                .commit()
            AlbaTracker.getInstance().trackPageUrl(
                viewModel.selectedTypeLiveData.value,
                mapOf("category1" to "지역설정", "category2" to "동네범위확장")
            )
        }
    }

    /**
     * The key is the simple class name of ResponseCodeAutoComplete.
     */
    override val pickerKey: String = ResponseCodeAutoComplete::class.java.simpleName

    /**
     * 자동완성 화면에서 내부 값을 처리합니다.
     */
    override fun initPicker(pickerType: String) {
        // Data from the intent marks the controller as Detail; otherwise the data is loaded from
        // DetailSetManager and marked Self. On API 33 and above the typed getter is used. On older
        // versions, a value of the wrong type becomes null through the safe cast and falls back to
        // the manager.
        viewModel.detailSetData = (
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    intent.getSerializableExtra("DETAIL_SET_DATA", DetailSetData::class.java)
                }
                else -> intent.getSerializableExtra("DETAIL_SET_DATA") as? DetailSetData
            }?.also {
                viewModel.controllerLiveData.value = Controller.Detail.ordinal
            } ?: run {
                DetailSetManager.getInstance(this).loadDetailSetData().also {
                    viewModel.controllerLiveData.value = Controller.Self.ordinal
                }
            }
        )
        // This has to follow the assignment above. The list is keyed by selectedTypeLiveData, not
        // by the pickerType parameter.
        viewModel.resultListLiveData.value = (
            viewModel.detailSetData.getData(viewModel.selectedTypeLiveData.value)
        )
    }
}
