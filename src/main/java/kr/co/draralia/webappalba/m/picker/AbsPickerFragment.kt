/*
 * Provides a base Fragment for multi-level code pickers. It sends HTTP code-list requests, accepts
 * callbacks only from the latest request, and drives RecyclerView rows whose selection state lives
 * in the activity-scoped PickerViewModel. requestCodes replaces any earlier provider, tags the new
 * one with its own hashCode and schedules a loading dialog one second later. success and fail drop
 * replies whose tag no longer matches, then dismiss the dialog and cancel that pending job.
 * RowAdapter draws each row from a property named in setItems, toggles rows in resultListLiveData
 * on click, and reports positions through the overridable onPositionSelected, onItemBound and
 * findPosition hooks.
 */
package kr.co.draralia.webappalba.m.picker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.CoreNetUtil
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.net.HttpCodeParams
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.dipToPx
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.isSameValues
import kr.co.draralia.webappalba.m.widget.AppToast
import kr.co.draralia.webappalba.m.widget.LoadingDialogCompat
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * resetList, setItems and the row click handler all redraw the whole adapter with
 * notifyDataSetChanged, so the lint warning is suppressed for the class.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class AbsPickerFragment<T : ViewDataBinding>(layout: Int) : BindingBaseFragment<T>(layout) {
    /**
     * 코드가 존재 안 하는 필드에 대하여 '전체'라는 문자열을 표기 하기 위하여아래와 같이 상수 정의
     */
    protected val allLabel = "전체"
    protected val regionLabel = "세종"
    /**
     * ViewModel을 액티비티 Scope로 접근하여 데이터를 저장 및 조회
     * ViewModelLazy를 Inline함수를 통하여 Lazy Delegation으로 구현
     */
    protected val viewModel : PickerViewModel by activityViewModels()

    /**
     * Holds the latest request. success and fail compare a response's "hashcode" extra against
     * this provider's hashCode, so replies from a replaced request are ignored.
     */
    private var provider: HttpProvider? = null
    /**
     * Delayed job that shows the loading dialog. It is cancelled on a matching response or a new
     * request, so a reply within one second never shows the dialog.
     */
    private var job: Job? = null

    @Suppress("unused")
    open fun onItemSelected(item: Any?) {}

    /**
     * 업직종 선택 시 바(bar) 체크 상태에 따라 선택이 제한되는 코드인지 확인하는 함수
     */
    @Suppress("HasPlatformType")
    protected fun isCodeEnabled(code: String) = when (viewModel.selectedTypeLiveData.value) {
        "JOBKIND" -> {
            // A true result is treated by onBindViewHolder as a limit that disables the row. It is
            // true only when this type's bar flag is checked and the code is exactly this one
            // value.
            viewModel.detailSetData.isBarChecked && code == "11100000"
        }
        "STORYJOBKIND" -> {
            // STORYJOBKIND reads its own isStoryBarChecked flag, so the two types are limited
            // independently; every other type returns false.
            viewModel.detailSetData.isStoryBarChecked && code == "11100000"
        }
        else -> false
    }

    /**
     * 첫 번째 리스트 기준으로 선택 상태를 초기화 하는 함수
     */
    protected fun resetList(list: RecyclerView) {
        // The first recent item becomes the FIRST-level selection. If recentList is empty, FIRST
        // keeps whatever value it had.
        if (viewModel.recentList.value.isNotEmpty()) {
            viewModel.selectionMap[PickerViewModel.ListTag.FIRST.tagValue] =
                viewModel.recentList.value[0]
        }
        viewModel.selectionMap[PickerViewModel.ListTag.SECOND.tagValue] =
            null
        viewModel.selectionMap[PickerViewModel.ListTag.THIRD.tagValue] =
            null

        // A fresh empty list replaces the results, which clears every chosen entry.
        viewModel.resultListLiveData.value = arrayListOf()
        if (viewModel.recentList.value.isNotEmpty()) {
            // Subclasses receive the new first-level item through onItemBound before the list is
            // redrawn and position 0 is reported.
            onItemBound(
                list.adapter!!,
                viewModel.recentList.value[0]
            )
        }
        val adapter = list.adapter ?: return

        adapter.notifyDataSetChanged()
        onPositionSelected(adapter, 0)
    }

    private fun showToast(activity: BaseActivity, msg: String) {
        AppToast.showShortToast(activity, msg)
    }

    protected open fun onPositionSelected(adapter: RecyclerView.Adapter<*>, position: Int) {}
    protected open fun onItemBound(adapter: RecyclerView.Adapter<*>, data: CodeContentValues) {}
    /**
     * The default -1 means not found. outerItemMove passes it on unchanged to onPositionSelected
     * and also returns it.
     */
    protected open fun findPosition(
        adapter: RecyclerView.Adapter<*>,
        items: ArrayList<CodeContentValues>,
        data: CodeContentValues
    ): Int = -1

    /**
     * Used as the deferred target of outerItemMove's post; it simply forwards to the overridable
     * hook.
     */
    private fun postPositionSelected(adapter: RecyclerView.Adapter<*>, position: Int) {
        onPositionSelected(adapter, position)
    }

    /**
     * 리스트에서 데이터의 위치를 찾아 해당 위치 선택을 post 하고 위치를 돌려준다
     */
    protected fun outerItemMove(
        adapter: RecyclerView.Adapter<*>,
        data: CodeContentValues,
        items: ArrayList<CodeContentValues>? = (adapter as? AbsPickerFragment<*>.RowAdapter)?.items
    ): Int = items?.let {
        // The default items come from the adapter only when it is a RowAdapter. Any other adapter
        // yields null, so nothing is posted and -1 is returned.
        val position = findPosition(adapter, it, data)
        // A zero-delay post runs the selection hook after the current call finishes, for example
        // after setItems has stored its items and called notifyDataSetChanged. The position itself
        // is returned at once.
        binding.root.postDelayed({ postPositionSelected(adapter, position) }, 0)
        position
    } ?: -1

    /**
     * HTTP 요청 실패 시 처리
     */
    open fun fail(response: Response) {
        val currentProvider = provider ?: return
        // A response whose tag differs from the current provider belongs to a replaced request. It
        // is dropped before it can touch the dialog or the job.
        if (currentProvider.hashCode() != response.getExtraData("hashcode") as Int) return
        LoadingDialogCompat.dismissForActivity(context as? Activity)
        // Cancelling stops a loading dialog that has not yet appeared after the one-second delay.
        job?.cancel()

        val activity = context as? BaseActivity ?: return

        // A disconnected network takes precedence over the throwable type. Otherwise only
        // UnknownHostException and SocketTimeoutException get a message; any other throwable gives
        // null, and the function returns without a toast.
        val message = if (CoreNetUtil.isNetworkDisconnected()) "네트워크 연결 상태를 확인해 주세요." else {
            when (response.throwable) {
                is UnknownHostException -> {
                    "인터넷 연결 상태를 확인해 주세요."
                }
                is SocketTimeoutException -> {
                    "연결 시간이 초과하였습니다."
                }
                else -> null
            }
        } ?: return

        // The toast goes through runOnUiThread, so it is shown on the main thread whatever thread
        // delivered the callback.
        activity.runOnUiThread {
            showToast(activity, message)
        }
    }

    /**
     * 핸들링 하는 부분
     */
    protected open fun onSuccessResponse(response: Response) {}

    /**
     * HTTP 요청 성공 시 처리
     */
    open fun success(response: Response) {
        val currentProvider = provider ?: return
        // Same tag filter as in fail, so onSuccessResponse only ever sees the reply to the most
        // recent requestCodes call.
        if (currentProvider.hashCode() != response.getExtraData("hashcode") as Int) return
        LoadingDialogCompat.dismissForActivity(context as? Activity)

        job?.cancel()

        onSuccessResponse(response)
    }

    /**
     * HTTP 전송 모듈 설정 시작하는 부분
     */
    protected fun requestCodes(client: String, step: Int, code: String = "", mix: String = "", notAll: String = "") {
        // The previous request and its pending dialog job are cancelled. Because provider is then
        // replaced, a late callback from the old request also fails the hash check.
        provider?.let {
            job?.cancel()
            HttpHandler.getInstance().cancel(it)
        }

        // HttpCodeParams is used as a single shared object, so each call overwrites step, cd, mix
        // and exall before the provider is built. The step is stored as text, for example 2
        // becomes "2".
        val httpProvider = HttpProvider(client, HttpCodeParams.apply {
            this.step = step.toString()
            this.cd = code
            this.mix = mix
            this.exall = notAll
        })

        // The provider tags itself with its own hashCode, which success and fail read back to
        // recognise the current request.
        httpProvider.putExtraData("hashcode", httpProvider.hashCode())
        // This fragment receives the success and fail callbacks for the request.
        httpProvider.setCallback(this)

        provider = httpProvider

        HttpHandler.getInstance().start(httpProvider)

        // viewLifecycleOwner throws when the fragment has no view. In that case the request still
        // runs but no loading dialog is scheduled. The job lives in the view's lifecycle scope, so
        // it ends when the view is destroyed.
        runCatching {
            job = viewLifecycleOwner.lifecycleScope.launch {
                // The dialog appears only if no matching response cancels the job within 1000 ms.
                delay(1000)
                LoadingDialogCompat.showLoading(context as? Activity)
            }
        }
    }

    open fun onSelectionCleared() {}
    /**
     * 선택된 부분 업데이트 데이터 세팅 하는 부분
     */
    open fun applyResult(data: DetailSetData, result: ArrayList<CodeContentValues>) {
        // Stores the result in DetailSetData under the picker type that is currently selected.
        data.setData(viewModel.selectedTypeLiveData.value, result)
    }
    /**
     * 선택 초과 시 토스트 팝업
     */
    protected fun showSelectedCount() {
        // The wording particle is looked up by the current type and shown together with
        // maxSelection in the limit message.
        val particle = viewModel.particleByType[viewModel.selectedTypeLiveData.value]
        AppToast.showShortToast(binding.root.context, getString(R.string.label_selected_count, particle, viewModel.maxSelection))
    }

    /**
     * An inner class, so it reads the fragment's viewModel and calls its overridable hooks
     * directly.
     */
    open inner class RowAdapter(
        private val layoutRes: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val spacing = 1f.dipToPx()
        var items: ArrayList<CodeContentValues> = ArrayList()
            private set
        protected val itemList get() = items
        /**
         * Names the CodeContentValues property shown as the row title and is also this list's key
         * in selectionMap. It starts empty, so the first non-empty setItems always counts as a
         * field change.
         */
        private var fieldName = ""

        private fun notifyItemsChanged(
            adapter: RecyclerView.Adapter<*>,
            item: CodeContentValues,
            position: Int
        ): CodeContentValues? = onItemBound(adapter, item).run {
            // onItemBound runs first. With a position of 0 or more the item itself is returned.
            // With -1, the item's fieldName value is matched against items, and the first match's
            // index goes to onPositionSelected; the match is returned, or null if none.
            return@run if (position > -1) item else {
                val reportFieldValue = DataUtil.getFieldValue(item, String::class.java, fieldName) as String?
                val matchedItem = items.find {
                    reportFieldValue == DataUtil.getFieldValue(it, String::class.java, fieldName)
                }
                matchedItem?.also { onPositionSelected(this@RowAdapter, items.indexOf(it)) }
            }
        }

        fun setItems(items: ArrayList<CodeContentValues>, field: String) {
            // When a non-empty list is replaced by one of a different size, position 0 is reported
            // first.
            if (this.items.isNotEmpty() && this.items.size != items.size) {
                onPositionSelected(this, 0)
            }
            this.items = items
            // A field change with non-empty items restores the selection from the results, or
            // selects the first item when results are empty and this is the FIRST list.
            if (fieldName != field && items.isNotEmpty()) {
                fieldName = field
                if (viewModel.resultListLiveData.value.isNotEmpty()) {
                    val listLocal = viewModel.resultListLiveData.value
                    val position = viewModel.selectedIndex.takeIf { it > -1 && it < listLocal.size }
                    // For LOCAL and STORYLOCAL, a selected result whose third value is neither
                    // empty nor allLabel asks the view model to open that entry.
                    if (position != null
                        && (viewModel.selectedTypeLiveData.value == "LOCAL" || viewModel.selectedTypeLiveData.value == "STORYLOCAL")
                        && listLocal[position].thirdValue != "" && listLocal[position].thirdValue != allLabel) {
                        viewModel.postOpenEvent(position)
                    }
                    outerItemMove(this, listLocal[position ?: listLocal.lastIndex], items)
                }
                else if (fieldName == PickerViewModel.ListTag.FIRST.tagValue) {
                    outerItemMove(this, items[0], items)
                }
            } else if (items.isNotEmpty() && viewModel.resultListLiveData.value.isNotEmpty() && viewModel.selectedIndex > -1) {
                // With the same field, the selection moves only when results exist and
                // selectedIndex is 0 or more; an index past the end falls back to the last result.
                val listLocal = viewModel.resultListLiveData.value
                val position =
                    viewModel.selectedIndex.takeIf { it > -1 && it < listLocal.size } ?: listLocal.lastIndex
                outerItemMove(this, listLocal[position], items)
            }
            // The redraw happens before the position hook posted by outerItemMove runs.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            // The row layouts are plain layouts (no binding class), so they are inflated as views.
            return RowHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false))
        }

        override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
            // Skips holders that are no longer attached and positions beyond the current items.
            if (h.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= items.size) return
            (h as? AbsPickerFragment<*>.RowAdapter.RowHolder)?.apply {
                /**
                 * RecyclerView 내부 각아이템에 대한 클릭 리스너 부분
                 */
                container?.setOnClickListener { view ->
                    if (viewModel.selectedItems.find { it == items[position].secondValueCode } != null) return@setOnClickListener
                    // The click is ignored when the row's second-level code is already in
                    // selectedItems. For JOBKIND_BIZ it is also ignored when the host
                    // AbsPickerActivity's validateCode returns true; a host of another type never
                    // blocks it.
                    if ((viewModel.selectedTypeLiveData.value == "JOBKIND_BIZ")) {
                        val target = (this@AbsPickerFragment.context as? AbsPickerActivity<*>)
                        if (target?.validateCode(items[position].secondValueCode) == true) {
                            return@setOnClickListener
                        }
                    }
                    viewModel.resultListLiveData.value.let { selected ->
                        val wk = selected.find { item -> this@RowAdapter.items[position].isSameValues(item) }
                        // A row that isSameValues matches an existing result is removed. Otherwise
                        // the item only reaches onItemBound through notifyItemsChanged, and
                        // nothing is added to the list here.
                        if (wk != null) {
                            viewModel.resultListLiveData.apply {
                                selected.remove(wk)
                                // Reassigning the same mutated list makes LiveData dispatch the
                                // change to its observers.
                                value = selected
                            }
                        } else {
                            notifyItemsChanged(this@RowAdapter, this@RowAdapter.items[position], position)
                        }
                        notifyDataSetChanged()
                    }
                }

                title?.let {
                    // The title shows the fieldName property of the item, or allLabel when that
                    // property is null.
                    it.text = (DataUtil.getFieldValue(items[position], String::class.java, fieldName) as String?).let { dt ->
                        dt ?: allLabel
                    }
                }
                // A row is limited when its code is in selectedItems or isCodeEnabled reports it.
                // Limited rows are disabled and skip all selection styling below.
                val isLimit = viewModel.selectedItems.find { it == items[position].secondValueCode } != null || isCodeEnabled(items[position].secondValueCode)
                title?.isEnabled = !isLimit
                selectedView?.isEnabled = !isLimit
                iconView?.isEnabled = !isLimit
                if (isLimit) return@apply
                selectedView?.let { view ->
                    view.isSelected = (viewModel.resultListLiveData.value as List<CodeContentValues>).run {
                        indexOfFirst { item ->
                            item.isSameValues(this@RowAdapter.items[position])
                        }
                    } > -1
                }

                // Icon and title are highlighted, and the title set bold, when the row is this
                // list's selectionMap entry or is already among the results.
                viewModel.selectionMap[fieldName].let {
                    (it != null && it.isSameValues(items[position])) || selectedView?.isSelected == true
                }.let {
                    iconView?.isSelected = it
                    title?.isSelected = it
                    title?.setTypeface(AppUtils.getAppTypeface(this@AbsPickerFragment.binding.root.context), if (it) Typeface.BOLD else Typeface.NORMAL)
                }
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Every view lookup is nullable, so a row layout without a given id simply skips that part
         * of binding.
         */
        inner class RowHolder (private val root: View) : RecyclerView.ViewHolder(root) {
            val container: ViewGroup? = root.findViewById(R.id.container)
            val iconView: View? = root.findViewById(R.id.icon)
            val title: TextView? = root.findViewById(R.id.title)
            val selectedView: View? = root.findViewById(R.id.selected)
        }
    }

    protected class FirstListItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * 44dp is converted to pixels once and used as the row height when estimating how many
         * rows fit.
         */
        private val headerHeight = DPIUtil.dipToPx(44f).toInt()
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The decoration adds no spacing. It only toggles the top and bottom views according
            // to whether the row's icon is selected.
            outRect.set(0,0,0, 0)
            val position = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter?.itemCount ?: 0
            val isSelected = view.findViewById<View?>(R.id.icon)?.isSelected ?: false
            val visibility = when {
                !isSelected -> Pair(View.INVISIBLE, View.INVISIBLE)
                isSelected && position == 0 -> Pair(View.INVISIBLE, View.VISIBLE)
                // Integer division estimates the visible rows. With a height of 660 and
                // headerHeight 132 that is 5, so a selected last item at position 7 gives
                // (VISIBLE, INVISIBLE), while at position 2 it falls to the last case.
                isSelected && position == itemCount - 1 && position >= parent.height / headerHeight -> Pair(View.VISIBLE, View.INVISIBLE)
                else -> Pair(View.VISIBLE, View.VISIBLE)
            }
            view.findViewById<View?>(R.id.top)?.visibility = visibility.first
            view.findViewById<View?>(R.id.bottom)?.visibility = visibility.second
        }
    }

    /**
     * Scrolls once so the first-level row of the first chosen result is in view.
     */
    protected inner class RowLinearLayoutManager(
        context: Context,
        private val recyclerView: RecyclerView?
    ) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
        /**
         * Cleared when results are empty or a match is found. It stays true while no recent item
         * matches, so the check repeats on every layout.
         */
        private var needsScroll: Boolean = true

        /**
         * 선택된 결과 목록의 첫 아이템과 같은 1차 코드를 가진 위치로 최초 1회 스크롤한다
         * */
        override fun onLayoutCompleted(state: RecyclerView.State?) {
            super.onLayoutCompleted(state)
            if (needsScroll) {
                if (viewModel.resultListLiveData.value == null || viewModel.resultListLiveData.value.isEmpty()) {
                    needsScroll = false
                    return
                }
                val selected: CodeContentValues = viewModel.resultListLiveData.value.first()
                selected.run {
                    // Looks up the first chosen result's first-level code in recentList.
                    val index = viewModel.recentList.value.indexOfFirst { item ->
                        item.firstValueCode == this.firstValueCode
                    }
                    if (index >= 0) {
                        needsScroll = false
                        // Scrolling is posted so it runs after the current layout pass. The offset
                        // is minus 1dp in pixels, so a 1dp of 3 px leaves the row 3 px above the
                        // top edge.
                        recyclerView?.post {
                            if (recyclerView.context != null) {
                                val offset = 1f.dipToPx()
                                scrollToPositionWithOffset(index, offset.toInt() * -1)
                            }
                        }
                    }
                }
            }
        }
    }
}
