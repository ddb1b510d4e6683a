/*
 * Base activity for code pickers. It reads a picker type from the intent, shows the fragment
 * mapped to that type, and sends search text through a debounced handler to autocomplete or
 * recommendation requests, whose results are posted to the shared PickerViewModel. Search history
 * for every type sits in one map, loaded lazily from preferences under pickerKey and written back
 * in full on each selection change. Three inner adapters show search results, the selected board
 * and the history, and call back into the activity to select, remove or validate items. Subclasses
 * supply pickerKey, initPicker and resetSelection, and may override onModeChanged.
 */
package kr.co.draralia.webappalba.m.picker

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import com.google.android.material.snackbar.Snackbar
import com.google.gson.reflect.TypeToken
import kr.co.draralia.m.sso.request.SignedInfo
import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.InPutSizeCheck
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.PickerHistoryItemBinding
import kr.co.draralia.webappalba.m.databinding.PickerQueryItemBinding
import kr.co.draralia.webappalba.m.databinding.PickerWQueryItemBinding
import kr.co.draralia.webappalba.m.databinding.PickerWcQueryItemBinding
import kr.co.draralia.webappalba.m.net.HttpCodeParams
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.response.ResponseCodeAutoComplete
import kr.co.draralia.webappalba.m.response.ResponseHopeCodeAutoComplete
import kr.co.draralia.webappalba.m.response.ResponsePickerRecommend
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.PickerUtil
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.fromJsonType
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.instantiateFragment
import kr.co.draralia.webappalba.m.utils.isSameValues
import kr.co.draralia.webappalba.m.utils.setHtmlText
import kr.co.draralia.webappalba.m.utils.toJsonSafe
import kr.co.draralia.webappalba.m.utils.toYesNo

/**
 * The suppression covers every inner adapter, each of which refreshes with notifyDataSetChanged
 * when setItems is called.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class AbsPickerActivity<T : ViewDataBinding>(layoutId: Int) : BindingBaseActivity<T>(layoutId) {

    /**
     * The ordinals serve as Message.what codes: sendDelayedSearch queues them and handleMessage
     * switches on them. Reordering the constants stays consistent because both sides use ordinal.
     */
    enum class REQUEST { NATIVE_SEARCH, WEB_SEARCH, RECOMMEND }

    /**
     * Installed in onCreate before super.onCreate, so fragments that the FragmentManager restores
     * are also built here.
     */
    inner class PickerFragmentFactoryImpl(private val viewModelStoreOwner: ViewModelStoreOwner) :
        FragmentFactory() {
        /**
         * The four picker fragments are built with their no-argument constructors. Any other class
         * name goes to the default FragmentFactory.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            return when (className) {
                PickerAreaFragment::class.java.name -> {
                    PickerAreaFragment()
                }

                PickerJobFragment::class.java.name -> {
                    PickerJobFragment()
                }

                PickerUnivFragment::class.java.name -> {
                    PickerUnivFragment()
                }

                PickerStationFragment::class.java.name -> {
                    PickerStationFragment()
                }

                else -> {
                    super.instantiate(classLoader, className)
                }
            }
        }
    }

    companion object {

        /**
         * Decodes the stored JSON into a map from picker type to history list. An empty stored
         * string, or JSON that does not cast to that map type, gives a new empty map, so callers
         * can always write into the result.
         */
        private fun loadHistoryMap(activity: AbsPickerActivity<*>): HashMap<String, ArrayList<ResponseCodeAutoComplete.SearchItem>> {
            val json = activity.viewModel.getPreferences().getString(activity.pickerKey)
            return if (json.isNotEmpty()) {
                val type =
                    object : TypeToken<HashMap<String, ArrayList<ResponseCodeAutoComplete.SearchItem>>>() {}.type
                json.fromJsonType(type) as? HashMap<String, ArrayList<ResponseCodeAutoComplete.SearchItem>> ?: hashMapOf()
            } else {
                hashMapOf()
            }
        }

        /**
         * Adapters in the class call this to reach updateSelection. addToHistory false only
         * removes the item from history.
         */
        private fun selectSearchItem(
            activity: AbsPickerActivity<*>,
            item: ResponseCodeAutoComplete.SearchItem,
            addToHistory: Boolean
        ) {
            activity.updateSelection(item, addToHistory)
        }

        /**
         * Each global layout pass runs adjustForKeyboard, which compares the visible height with
         * the height from the previous pass.
         */
        private fun createLayoutListener(activity: AbsPickerActivity<*>): ViewTreeObserver.OnGlobalLayoutListener {
            return ViewTreeObserver.OnGlobalLayoutListener {
                adjustForKeyboard(activity)
            }
        }

        // Shows or hides the bottom area when the visible window height changes by more than 150px (soft keyboard)
        private fun adjustForKeyboard(activity: AbsPickerActivity<*>) {
            // The rect receives the part of the window that is still visible, which shrinks while
            // an on-screen keyboard covers it.
            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)

            val currentHeight = rect.height()
            // The first pass only records a baseline and changes nothing.
            if (activity.lastHeight == 0) {
                activity.lastHeight = currentHeight
                return
            }

            when {
                // Example: lastHeight 2000 and currentHeight 1200 gives 2000 > 1350, so the page
                // size becomes 0. Going back to 2000 gives 1200 + 150 < 2000, so it becomes 8. A
                // change of 150 or less leaves the value as it is.
                activity.lastHeight > currentHeight + 150 -> {
                    activity.viewModel.pageSizeLiveData.value = 0
                }

                activity.lastHeight + 150 < currentHeight -> {
                    activity.viewModel.pageSizeLiveData.value = 8
                }
            }
            // The baseline moves on every pass, so each comparison is against the previous layout,
            // not the first one.
            activity.lastHeight = currentHeight
        }
    }

    /**
     * The non-greedy pattern removes each tag separately. updateSelection uses it so that
     * highlighted and plain forms of the same result compare equal.
     */
    private val htmlTagRegex = """<.*?>""".toRegex()

    /**
     * JSON snapshot of resultListLiveData taken just before the first fragment is shown.
     * handleBackPressed compares the current value with it to decide whether to ask before
     * leaving.
     */
    protected var lastSelectedValue = ""
        private set

    /**
     * Queues the REQUEST messages from sendDelayedSearch. Removing and re-sending messages on it
     * is what gives the search its debounce.
     */
    private val handler = WeakReferenceHandler<AbsPickerActivity<T>>(this)
    /**
     * A single preference key that holds the history map for all picker types together.
     */
    protected abstract val pickerKey: String
    /**
     * Lazy, so the viewModel and the subclass's pickerKey are ready when it is first read in
     * onCreate. It stays the same map instance afterwards, and saveHistory mutates it.
     */
    private val historyMap: HashMap<String, ArrayList<ResponseCodeAutoComplete.SearchItem>> by lazy {
        loadHistoryMap(
            this
        )
    }

    /**
     * Keys are PICKER_KEY values. Several keys share a fragment class. The key also becomes the
     * fragment tag, which notifyFragment looks up.
     */
    private val fragmentClassNames = hashMapOf(
        "LOCAL" to PickerAreaFragment::class.java.name,
        "STORYLOCAL" to PickerAreaFragment::class.java.name,
        "JOBKIND" to PickerJobFragment::class.java.name,
        "STORYJOBKIND" to PickerJobFragment::class.java.name,
        "JOBKIND_BIZ" to PickerJobFragment::class.java.name,
        "SUBWAY" to PickerStationFragment::class.java.name,
        "UNIV" to PickerUnivFragment::class.java.name
    )

    /**
     * 0 means no baseline has been measured yet.
     */
    private var lastHeight: Int = 0

    /**
     * One cached instance, so onDestroy removes the same listener object that onCreate added.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        createLayoutListener(
            this
        )
    }
    protected val viewModel: PickerViewModel by viewModels()
    /**
     * Set once in onCreate from the detail settings and read through isInitialBarChecked.
     */
    private var barChecked = false

    /**
     * Chooses a handler class name from the request kind and the selected type, fills
     * HttpCodeParams and sends the request. Combinations with no class, such as WEB_SEARCH with
     * UNIV or RECOMMEND with JOBKIND_BIZ, give null and send nothing. An unknown what returns at
     * once.
     */
    private fun handleMessage(msg: Message) {
        val url = when (msg.what) {
            REQUEST.NATIVE_SEARCH.ordinal -> {
                when (viewModel.selectedTypeLiveData.value) {
                    "LOCAL", "STORYLOCAL" -> {
                        HttpHandlers.AreaCodeAutoComplete::class.java.name
                    }

                    "JOBKIND", "JOBKIND_BIZ", "STORYJOBKIND" -> {
                        HttpHandlers.JkCodeAutoComplete::class.java.name
                    }

                    "UNIV" -> {
                        HttpHandlers.UnivCodeAutoComplete::class.java.name
                    }

                    "SUBWAY" -> {
                        HttpHandlers.SubwayCodeAutoComplete::class.java.name
                    }

                    else -> null
                }
            }

            REQUEST.WEB_SEARCH.ordinal -> {
                when (viewModel.selectedTypeLiveData.value) {
                    "LOCAL", "STORYLOCAL" -> {
                        HttpHandlers.HopeAreaCodeAutoComplete::class.java.name
                    }

                    "JOBKIND", "JOBKIND_BIZ", "STORYJOBKIND" -> {
                        HttpHandlers.HopeJkCodeAutoComplete::class.java.name
                    }

                    else -> null
                }
            }

            REQUEST.RECOMMEND.ordinal -> {
                when (viewModel.selectedTypeLiveData.value) {
                    "LOCAL", "STORYLOCAL" -> {
                        HttpHandlers.RecommendArea::class.java.name
                    }

                    "JOBKIND", "STORYJOBKIND" -> {

                        HttpHandlers.RecommendJobKind::class.java.name
                    }

                    else -> null
                }
            }

            else -> return
        }

        if (url != null) {
            // HttpCodeParams is used as a single object, so fields set for one kind of request
            // stay set for the next request.
            val parameter = HttpCodeParams

            if (msg.what == REQUEST.RECOMMEND.ordinal) {
                // Builds the keyword from the saved history for the current type. A type with no
                // history sends "".
                HttpCodeParams.historykeyword =
                    historyMap[viewModel.selectedTypeLiveData.value]?.let { items ->
                        buildHistoryKeyword(items, viewModel.selectedTypeLiveData.value)
                    } ?: ""
                val signedInfo = viewModel.signedInfoFlow.value
                // The uid is encrypted only when it is non-empty. Otherwise userid is "".
                parameter.userid = signedInfo.uid.takeIf { it.isNotEmpty() }?.let { id ->
                    SeedSecurity.getInstance()
                    SeedSecurity.encrypt(id)
                } ?: ""
            } else {
                // msg.obj is the query queued by sendDelayedSearch. A non-String value becomes "".
                parameter.searchkeyword = msg.obj as? String ?: ""
                parameter.mix = "N"
                // Only JOBKIND and STORYJOBKIND send a bar flag, each from its own detail setting
                // converted with toYesNo. Other types send "".
                parameter.Bar_exclusion = when (viewModel.selectedTypeLiveData.value) {
                    "JOBKIND" -> {
                        viewModel.detailSetData.isBarChecked.toYesNo()
                    }

                    "STORYJOBKIND" -> {
                        viewModel.detailSetData.isStoryBarChecked.toYesNo()
                    }

                    else -> {
                        ""
                    }
                }
            }

            val provider = HttpProvider(url, parameter) // 검색
            // The raw query rides along as extra data, so success can read it back and stamp it on
            // each result item as keyword.
            provider.putExtraData("searchkeyword", msg.obj)

            send(provider)
        }
    }

    /**
     * Removes the first history entry whose searchResult equals the item's once tags are stripped.
     * With isAdd, it then puts the item at the front, so picking an entry again moves it to the
     * top instead of duplicating it. Example: "<b>Se</b>oul" and "Seoul" match. History is saved
     * in both cases, but only an add notifies the fragment and returns to SELECT mode.
     */
    private fun updateSelection(item: ResponseCodeAutoComplete.SearchItem, isAdd: Boolean) {
        val set = viewModel.pickerList.value
        val existingItem =
            set.firstOrNull { it.searchResult.replace(htmlTagRegex, "") == item.searchResult.replace(htmlTagRegex, "") }
        existingItem?.let {
            set.remove(it)

        }
        if (isAdd) {
            set.add(0, item)
        }
        saveHistory(viewModel.selectedTypeLiveData.value, set)

        if (isAdd) {
            notifyFragment(item)
            onModeChanged(Mode.SELECT)
        }
    }

    /**
     * Order of checks: leave search mode first, then pop fragments beyond the first, then ask for
     * confirmation if the selection differs from the startup snapshot, and finish only when
     * nothing has changed.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        if (viewModel.modeLiveData.value != Mode.SELECT.ordinal) {
            onModeChanged(Mode.SELECT)
        } else if (supportFragmentManager.fragments.size > 1) {
            supportFragmentManager.popBackStack()
        } else if (lastSelectedValue != viewModel.resultListLiveData.value.toJsonSafe()) {
            showExitDialog()
        } else {
            finish()
        }
    }

    /**
     * Only a failed recommendation posts an empty list, so observers of resultLazy still receive a
     * value. Other failures are only logged.
     */
    private fun fail(response: Response) {
        DLog.d("debug", "fail = $response")
        when (response) {
            is ResponsePickerRecommend -> {
                viewModel.resultLazy.postValue(arrayListOf())
            }
        }
    }

    /**
     * Every branch uses postValue, so the LiveData updates reach the main thread even when this
     * runs elsewhere.
     */
    private fun success(response: Response) {
        when (response) {

            is ResponseCodeAutoComplete -> {
                val query = response.getExtraData("searchkeyword")?.toString() ?: ""
                viewModel.tagList.postValue(response.items.onEach {
                    it.dataType = "'search"
                    it.codeType = viewModel.selectedTypeLiveData.value
                    it.keyword = query
                })
            }

            is ResponseHopeCodeAutoComplete -> {
                val query = response.getExtraData("searchkeyword")?.toString() ?: ""
                // Results from the web search are first converted to the native item type, so both
                // searches feed the same tagList.
                viewModel.tagList.postValue(convertHopeResponse(response).items.onEach {
                    it.codeType = viewModel.selectedTypeLiveData.value
                    it.keyword = query
                })
            }

            is ResponsePickerRecommend -> { // 최근지역/최근업종..
                // Each recommendation becomes a CodeContentValues. Area types fill it from the
                // sido and gu fields, and every other type from the JK1 and JK2 fields.
                val list = arrayListOf<CodeContentValues>()
                response.recommend.listItem.forEach { item ->
                    val value = CodeContentValues().apply {
                        when (viewModel.selectedTypeLiveData.value) {
                            "LOCAL", "STORYLOCAL" -> {
                                firstValue = item.sidoName
                                firstValueCode = item.sidoCode

                                secondValue = item.guName
                                secondValueCode = item.guCode
                            }

                            else -> {
                                firstValue = item.JK1NM
                                firstValueCode = item.JK1CD

                                secondValue = item.JK2NM
                                secondValueCode = item.JK2CD
                            }
                        }
                    }
                    list.add(value)
                }
                viewModel.resultLazy.postValue(list)
            }
        }
    }

    /**
     * Web controllers use WEB_SEARCH and all others use NATIVE_SEARCH. With the 300 ms delay,
     * typing "a", "ab" and "abc" within 300 ms sends only "abc".
     */
    protected fun requestSearch(query: String) {
        val type = when (viewModel.controllerLiveData.value) {
            PickerViewModel.Controller.Web.ordinal -> REQUEST.WEB_SEARCH
            else -> REQUEST.NATIVE_SEARCH
        }
        sendDelayedSearch(type, query, 300)
    }

    /**
     * Removing pending messages of the same kind first leaves at most one queued message per
     * REQUEST. The default delay of 0 still goes through the queue.
     */
    protected fun sendDelayedSearch(target: REQUEST, message: String, delay: Long = 0L) {
        handler.removeMessages(target.ordinal)
        handler.sendMessageDelayed(handler.obtainMessage(target.ordinal, message), delay)
    }

    // Joins up to five distinct history codes with "," for the recommendation request
    private fun buildHistoryKeyword(
        list: ArrayList<ResponseCodeAutoComplete.SearchItem>,
        selectedType: String?
    ): String {
        // Area types drop an item when an earlier kept item has the same sidoCode and either
        // side's guName is "전체" or both guNames are equal. Job types drop repeated JK2CD values.
        // Any other type, STORYJOBKIND included, returns early with an empty builder, so the
        // result is "". History is newest first, so the kept items are the most recent distinct
        // ones.
        return StringBuilder().apply {
            val filteredList = when (selectedType) {
                "LOCAL", "STORYLOCAL" -> {
                    val uniqueList = mutableListOf<ResponseCodeAutoComplete.SearchItem>()
                    list.forEach { item ->
                        val existing = uniqueList.find {
                            // Example: (11, A), (11, "전체"), (22, B) keeps the first and third
                            // items and produces "11||A,22||B".
                            it.sidoCode == item.sidoCode &&
                                    (it.guName == "전체" || item.guName == "전체" || it.guName == item.guName)
                        }
                        if (existing == null) {
                            uniqueList.add(item)
                        }
                    }
                    uniqueList
                }

                "JOBKIND_BIZ", "JOBKIND" -> {
                    val uniqueList = mutableListOf<ResponseCodeAutoComplete.SearchItem>()
                    list.forEach { item ->
                        val existing = uniqueList.find { it.JK2CD == item.JK2CD }
                        if (existing == null) {
                            uniqueList.add(item)
                        }
                    }
                    uniqueList
                }

                else -> return@apply
            }

            // subList is a view of the first five entries, and it is only read here.
            val limitedList = if (filteredList.size > 5) {
                filteredList.subList(0, 5)
            } else {
                filteredList
            }

            limitedList.forEach { item ->
                if (isNotEmpty()) append(",")
                append(
                    when (selectedType) {
                        "LOCAL", "STORYLOCAL" -> "${item.sidoCode}||${item.guName}"
                        else -> item.JK2CD
                    }
                )
            }

        }.toString()
    }

    /**
     * Returns true to block the selection and shows the notice when it is non-empty. A code
     * already in selectedItems gets the job-kind auth message, and a null message lets it through.
     * Otherwise, a code missing from the current results' secondValueCode is blocked when the code
     * is non-empty and any current result is in pickedItems, or when results exist and the code
     * itself is in pickedItems. A code already among the results passes.
     */
    fun validateCode(code: String): Boolean {
        val notice = when {
            viewModel.selectedItems.contains(code) -> {
                viewModel.getJobKindAuthMessage(code)
            }

            else -> {
                // resultListLiveData is assumed to hold CodeContentValues. Its entries are matched
                // by secondValueCode.
                val list = viewModel.resultListLiveData.value as List<CodeContentValues>
                val find = list.find { it.secondValueCode == code }

                if (find == null) {
                    when {
                        code.isNotEmpty() && list.any {
                            viewModel.pickedItems.contains(
                                it.secondValueCode
                            )
                        } -> viewModel.selectableJobKindNotice

                        list.isNotEmpty() && viewModel.pickedItems.contains<String>(code) -> viewModel.selectableJobKindNotice
                        else -> null
                    }
                } else {
                    null
                }
            }
        }
        notice?.let {
            if (it.isNotEmpty()) {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
            }
        }
        // A notice that is empty but not null still blocks the selection, without showing a
        // snackbar.
        return notice != null
    }

    /**
     * Appends the search items first and then the ai items. Each one is converted to a SearchItem
     * through a JSON round trip, and items whose JK2CD is already in selectedItems are skipped.
     * count is set to the number of items kept.
     */
    private fun convertHopeResponse(hope: ResponseHopeCodeAutoComplete): ResponseCodeAutoComplete {
        val baseResponse = ResponseCodeAutoComplete()
        val items = baseResponse.items

        if (hope.search.listItem.isNotEmpty()) {
            hope.search.listItem.forEach {
                // dataType is set on the source before serializing, so the converted item can
                // carry it. QueryAdapter shows titleView only for "ai".
                it.dataType = "search"
                val item =
                    it.toJsonSafe().fromJson(ResponseCodeAutoComplete.SearchItem::class.java)
                if (item != null && !viewModel.selectedItems.contains(item.JK2CD)) {
                    items.add(item)
                }
            }
        }

        if (hope.ai.listItem.isNotEmpty()) {
            hope.ai.listItem.forEach {
                it.dataType = "ai"
                val item =
                    it.toJsonSafe().fromJson(ResponseCodeAutoComplete.SearchItem::class.java)
                if (item != null && !viewModel.selectedItems.contains(item.JK2CD)) {
                    items.add(item)
                }
            }
        }

        baseResponse.count = items.size.toString()
        return baseResponse
    }

    /**
     * Ordinals are stored in modeLiveData and compared with ints in handleBackPressed and
     * addSearchWatcher.
     */
    enum class Mode {
        SELECT,    // 선택 모드
        SEARCHED,  // 검색 후 선택 모드
        SEARCHING  // 검색 중 모드
    }

    /**
     * Finds the fragment by the tag given in onCreate, which is the selected type. If none is
     * found, or it is not an AbsPickerFragment, nothing is notified.
     */
    protected fun notifyFragment(item: Any?) {

        val notifyFragment =
            supportFragmentManager.findFragmentByTag(
                viewModel.selectedTypeLiveData.value
            ) as? AbsPickerFragment<*>
        notifyFragment?.onItemSelected(item)
    }

    /**
     * Replaces this type's list and rewrites the whole map under pickerKey, so the history of
     * other types is kept. pickerList receives the same list instance that is stored in the map.
     */
    protected fun saveHistory(
        type: String,
        list: ArrayList<ResponseCodeAutoComplete.SearchItem>
    ) {
        historyMap[type] = list
        viewModel.getPreferences().putString(pickerKey, historyMap.toJsonSafe())
        viewModel.pickerList.postValue(list)
    }

    /**
     * Called from updateSelection, handleBackPressed and the search watcher. The default does
     * nothing.
     */
    protected open fun onModeChanged(mode: Mode) {}

    /**
     * SEARCHED focuses the field and shows the keyboard. SELECT clears the text, focus and
     * keyboard. SEARCHING leaves the field as it is.
     */
    protected fun applyMode(edit: EditText, mode: Mode) {
        when (mode) {
            Mode.SEARCHED -> {
                edit.requestFocus()
                InPutSizeCheck.showKeyboard(this, edit)
            }

            Mode.SELECT -> {
                // setText runs any attached TextWatcher, such as the one from addSearchWatcher,
                // while the field may still be focused, since clearFocus comes after it.
                edit.setText("")
                edit.clearFocus()
                InPutSizeCheck.hideKeyboard(this, edit)
            }

            Mode.SEARCHING -> {}
        }

        // The mode is recorded last, after any watcher callback triggered by setText.
        viewModel.modeLiveData.value = mode.ordinal
    }

    /**
     * Called by the exit dialog's right button when the controller is not Web.
     */
    protected abstract fun resetSelection()

    /**
     * itemLayoutRes decides which binding is inflated, and onBindViewHolder branches on that
     * binding class. Bold tags in searchResult are turned into colored font tags for display.
     */
    inner class QueryAdapter(private val itemLayoutRes: Int = R.layout.picker_query_item) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        private val items = arrayListOf<ResponseCodeAutoComplete.SearchItem>()
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val binding: ViewDataBinding = parent.context.inflateBinding(itemLayoutRes, parent)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // Skips holders that are detached from the adapter and positions past the current
            // list.
            if (holder.bindingAdapterPosition == -1 || position >= items.size) return
            // An unknown binding type gets neither text nor a click listener.
            val binding = (holder as? AbsPickerActivity<*>.QueryAdapter.ViewHolder)?.binding ?: return
            when (binding) {
                is PickerQueryItemBinding -> {
                    binding.title.setHtmlText(
                        items[position].searchResult.replace("<b>", "<font  color=\"#2e89e5\">")
                            .replace("</b>", "</font>")
                    )
                }

                is PickerWQueryItemBinding -> {
                    binding.valueView.setHtmlText(
                        items[position].searchResult.replace("<b>", "<font  color=\"#2e89e5\">")
                            .replace("</b>", "</font>")
                    )
                    binding.titleView.visibility = if (items[position].dataType == "ai") {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }

                is PickerWcQueryItemBinding -> {
                    binding.valueView.setHtmlText(
                        items[position].searchResult.replace("<b>", "<font  color=\"#2e89e5\">")
                            .replace("</b>", "</font>")
                    )
                    binding.titleView.visibility = if (items[position].dataType == "ai") {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }

                else -> return
            }

            // The listener keeps the bind-time position and rechecks it against the list size,
            // since setItems may have replaced the list since then.
            binding.root.setOnClickListener {
                run {
                    if (position < items.size) {
                        // JOBKIND_BIZ codes go through validateCode first. A true result stops the
                        // selection and the tracking below.
                        if (viewModel.selectedTypeLiveData.value == "JOBKIND_BIZ") {
                            if (validateCode(
                                    items[position].JK2CD
                                )
                            ) return@run
                        }

                        // 선택 처리
                        selectSearchItem(this@AbsPickerActivity, items[position], true)

                        // Tracking runs only for Web controllers, only for JOBKIND and
                        // JOBKIND_BIZ, and only when webData exists. The URL carries the item's
                        // JK2CD and keyword.
                        if (viewModel.controllerLiveData.value == PickerViewModel.Controller.Web.ordinal) {
                            val trackTitle = when (viewModel.selectedTypeLiveData.value) {
                                "JOBKIND" -> "이력서등록/업직종 선택"
                                "JOBKIND_BIZ" -> "공고등록/업직종 선택"
                                else -> null
                            }

                            trackTitle?.let {
                                val webData = viewModel.webData ?: return@let
                                AlbaTracker.getInstance().trackPageUrl(
                                    "${webData.url}?jobkindsub=${items[position].JK2CD}&wquery=${items[position].keyword}",
                                    hashMapOf("category1" to it)
                                )
                            }
                        }
                    }
                }
            }
        }

        // Copies the given items into the adapter's own list, so later changes to the caller's
        // list do not show up here.
        fun setItems(newItems: ArrayList<ResponseCodeAutoComplete.SearchItem>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

    }

    /**
     * Shows the current selections. Tapping one removes it from the selection.
     */
    inner class BoardAdapter(private val itemLayoutRes: Int) :
        RecyclerView.Adapter<BoardAdapter.ViewHolder>() {
        inner class ViewHolder(private val root: View) : RecyclerView.ViewHolder(root) {
            val title: TextView? = root.findViewById(R.id.title)
        }

        private var items = arrayListOf<CodeContentValues>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            // The board item layout is a plain layout (no binding class), so it is inflated as a view.
            return ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayoutRes, parent, false))
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            if (holder.bindingAdapterPosition == -1 || position >= items.size) return
            // If the layout has no title view, nothing is bound. Web with an area type shows
            // "first second". Non-Web with an area type and a radiusCode appends the distance
            // label to the display text. Every other case shows PickerUtil's display text.
            holder.title?.let { view ->
                view.text = if (
                    viewModel.controllerLiveData.value == PickerViewModel.Controller.Web.ordinal
                            && (viewModel.selectedTypeLiveData.value == "LOCAL" || viewModel.selectedTypeLiveData.value == "STORYLOCAL")
                ) {
                    "${items[position].firstValue} ${items[position].secondValue}"
                } else if (viewModel.controllerLiveData.value != PickerViewModel.Controller.Web.ordinal
                    && (viewModel.selectedTypeLiveData.value == "LOCAL" || viewModel.selectedTypeLiveData.value == "STORYLOCAL")
                    && items[position].radiusCode.isNotEmpty()
                ) {
                    "${
                        PickerUtil.buildDisplayText(
                            view.context,
                            items[position]
                        )
                    } + ${viewModel.distanceLabelMap.get(items[position].radiusCode)}이내"
                } else {
                    PickerUtil.buildDisplayText(view.context, items[position])
                }

                view.setOnClickListener {
                    run {
                        if (position < items.size) {
                            // Clears every selectionMap entry that isSameValues considers equal to
                            // the tapped item. The keys stay, with null values.
                            viewModel.selectionMap.filter {
                                it.value?.let { map -> map.isSameValues(items[position]) } == true
                            }.forEach { entry ->
                                viewModel.selectionMap[entry.key] = null
                            }

                            items.removeAt(position)
                            // Posts the adapter's own list as the new result list, then reposts
                            // the other lists with their current values so their observers run
                            // again.
                            viewModel.resultListLiveData.postValue(this.items)
                            viewModel.recentList.postValue(viewModel.recentList.value)
                            viewModel.areaList.postValue(viewModel.areaList.value)
                            viewModel.jobList.postValue(viewModel.jobList.value)
                            viewModel.resultLazy.postValue(viewModel.resultLazy.value)
                        }
                    }
                }
            }
        }

        /**
         * Keeps the given list instead of copying it, so removeAt in the click handler also
         * changes the caller's list.
         */
        fun setItems(newItems: ArrayList<CodeContentValues>) {
            items = newItems
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Tapping a history title selects the entry and moves it to the top. Tapping the icon only
     * removes it from history.
     */
    inner class HistoryAdapter :
        RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
        private val items = ArrayList<ResponseCodeAutoComplete.SearchItem>()

        inner class ViewHolder(val binding: PickerHistoryItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val binding: PickerHistoryItemBinding =
                parent.context.inflateBinding(R.layout.picker_history_item, parent)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            if (holder.bindingAdapterPosition == -1 || position >= items.size) return
            holder.binding.titleView.run {
                if (items.isNotEmpty()) {
                    // Only the bold tags are removed, so history entries appear without
                    // highlighting.
                    setHtmlText(
                        items[position].searchResult.replace("<b>", "").replace("</b>", "")
                    )
                    setOnClickListener {
                        if (position < items.size) {
                            selectSearchItem(this@AbsPickerActivity, items[position], true)
                        }
                    }
                }
            }
            holder.binding.icon.setOnClickListener {
                if (items.isNotEmpty() && position < items.size) {
                    selectSearchItem(this@AbsPickerActivity, items[position], false)
                }
            }
        }

        fun setItems(newItems: ArrayList<ResponseCodeAutoComplete.SearchItem>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    override fun finishPendingTransition(): Pair<Int, Int> {
        return Pair(R.anim.picker_fade_out, R.anim.slide_in_down)
    }

    override fun onNavigationBarHeight(height: Int) {
        viewModel.updateHeight(height)
    }

    override fun startPendingTransition(): Pair<Int, Int> {
        return Pair(R.anim.slide_in_up, R.anim.picker_fade_out)
    }

    /**
     * Replaces the container's content, tagged with the key or the class's simple name, and adds
     * it to the back stack. handleBackPressed pops that stack when more than one fragment is
     * present.
     */
    private fun showFragment(fragment: Fragment, key: String?) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment, key ?: fragment.javaClass.simpleName)
            addToBackStack(null)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, or fragments restored there would not go
        // through it.
        supportFragmentManager.fragmentFactory = PickerFragmentFactoryImpl(this)
        super.onCreate(savedInstanceState)
        applyStatusBarColorWithInsets(Color.parseColor("#99000000"))
        // A missing extra becomes "", so the type is never null; "" matches no entry in
        // fragmentClassNames, so the activity finishes.
        viewModel.selectedTypeLiveData.value = intent?.getStringExtra("PICKER_KEY") ?: ""
        // The subclass receives the type before history and the fragment are set up.
        initPicker(viewModel.selectedTypeLiveData.value)
        viewModel.pickerList.value =
            historyMap[viewModel.selectedTypeLiveData.value] ?: arrayListOf()

        // Starts at 8, the same value adjustForKeyboard restores when the visible height grows
        // back.
        viewModel.pageSizeLiveData.value = 8

        val fragmentName = fragmentClassNames[viewModel.selectedTypeLiveData.value]

        if (fragmentName != null) {
            // The snapshot is taken before the fragment can change the selection.
            lastSelectedValue = viewModel.resultListLiveData.value.toJsonSafe()
            showFragment(
                instantiateFragment(
                    fragmentName
                ),
                viewModel.selectedTypeLiveData.value
            )
        } else {
            // After finish, onCreate still goes on to register the layout listener and the back
            // callback.
            finish()
        }

        // Read once at startup; isInitialBarChecked returns this value even if the setting changes
        // later.
        barChecked = when (viewModel.selectedTypeLiveData.value) {
            "JOBKIND" -> viewModel.detailSetData.isBarChecked
            "STORYJOBKIND" -> viewModel.detailSetData.isStoryBarChecked
            else -> {
                false
            }
        }

        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        // Every back press goes through handleBackPressed, which decides between changing mode,
        // popping, confirming and finishing.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed(this)
        }
    }

    /**
     * Each text change stores the keyword. Empty text clears tagList and targets SEARCHED. Other
     * text queues a debounced search and targets SEARCHING. onModeChanged fires only when the
     * target mode differs from the stored one and the field has focus, so text set while the field
     * is unfocused never changes the mode.
     */
    protected fun addSearchWatcher(et: EditText) {
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                viewModel.keywordLiveData.value = s?.toString() ?: ""
                var currentMode: Mode? = null
                if (s == null || s.isEmpty()) {
                    viewModel.tagList.postValue(arrayListOf())
                    currentMode = Mode.SEARCHED
                } else {
                    requestSearch(s.toString())
                    currentMode = Mode.SEARCHING
                }

                if (currentMode.ordinal != viewModel.modeLiveData.value && et.isFocused) {
                    onModeChanged(currentMode)
                }
            }
        })
    }

    /**
     * Returns the value read in onCreate, not the current detail setting.
     */
    protected fun isInitialBarChecked(): Boolean {
        return barChecked
    }

    protected abstract fun initPicker(item: String)

    /**
     * Removes the same cached listener instance that onCreate added.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Web controllers use the web strings and all others the native ones. Left button: resend the
     * page view unless the controller is Self or Web, and finish unless it is Web. Right button:
     * resend the page view only for Detail, call resetSelection unless the controller is Web, and
     * always finish. The dialog's own back press does nothing.
     */
    protected fun showExitDialog() {
        when (viewModel.controllerLiveData.value) {
            PickerViewModel.Controller.Web.ordinal -> {
                Triple(
                    R.string.picker_web_dialog_title,
                    R.string.picker_web_dialog_left_button_text,
                    R.string.picker_web_dialog_right_button_text
                )
            }

            else -> {
                Triple(
                    R.string.picker_native_dialog_title,
                    R.string.picker_native_dialog_left_button_text,
                    R.string.picker_native_dialog_right_button_text
                )
            }
        }.let { params: Triple<Int, Int, Int> ->
            TwoButtonPopUp(this, params).apply {
                setListener(object : TwoButtonPopUp.TwoButtonListener {
                    override fun onLeftClick() {
                        val controller = viewModel.controllerLiveData.value
                        if( (controller != PickerViewModel.Controller.Self.ordinal) &&
                                (controller != PickerViewModel.Controller.Web.ordinal)) {
                            AlbaTracker.getInstance().resendPageView()
                        }
                        if( controller != PickerViewModel.Controller.Web.ordinal) {
                            finish()
                        }
                    }

                    override fun onRightClick() {
                        if( viewModel.controllerLiveData.value == PickerViewModel.Controller.Detail.ordinal) {
                            AlbaTracker.getInstance().resendPageView()
                        }
                        if( viewModel.controllerLiveData.value != PickerViewModel.Controller.Web.ordinal) {
                            resetSelection()
                        }
                        finish()
                    }

                    override fun onBackPressed() {

                    }
                })
            }
        }
    }

}
