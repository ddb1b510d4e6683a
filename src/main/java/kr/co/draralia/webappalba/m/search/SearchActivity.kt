/*
 * Hosts a search screen that pairs a native query box with an embedded web page showing the
 * results. Typed text drives an autocomplete request in the view model. Three inner adapters
 * mirror view-model streams for autocomplete, recent searches and popular searches, and
 * recommended keywords arrive through LiveData. Every search path ends in executeSearch, whether
 * the query is typed, tapped, recommended or spoken; it cleans the text, checks connectivity,
 * pushes the query to the web fragment and records it. Speech recognition is created in onResume
 * and destroyed in onPause, and needs Android 12 or later with an on-device recognizer.
 */
package kr.co.draralia.webappalba.m.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.EditText
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.CoreNetUtil
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.UIUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.AutoSearchHolderBinding
import kr.co.draralia.webappalba.m.databinding.SearchHistoryItemBinding
import kr.co.draralia.webappalba.m.databinding.SearchHotItemBinding
import kr.co.draralia.webappalba.m.main.WebWindowFragment
import kr.co.draralia.webappalba.m.response.ResponseHotSearch
import kr.co.draralia.webappalba.m.response.ResponseInputWord
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.loadImage
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.urlEncode
import kr.co.draralia.webappalba.m.utils.setSoftInputVisible
import kr.co.draralia.webappalba.m.utils.showToast
import kr.co.draralia.webappalba.m.widget.AppToast
import kr.co.draralia.webappalba.m.widget.TextIrregularLayout
import kr.co.draralia.webappalba.m.databinding.ActivitySearchBinding

/**
 * NotifyDataSetChanged is suppressed because each adapter replaces its whole list on every
 * emission and redraws all rows rather than computing item changes.
 */
@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged")
class SearchActivity : Hilt_SearchActivity(R.layout.activity_search) {

    /**
     * Scoped to the activity, so its query, visibility flags and lists outlive configuration
     * changes; onCreate reads the saved query to rerun the last search.
     */
    private val viewModel by viewModels<SearchViewModel>()
    /**
     * Assigned in onCreate only after the binding check passes; onRestart checks isInitialized to
     * cover an onCreate that returned early.
     */
    private lateinit var webWindowFragment: WebWindowFragment
    /**
     * Non-null only between onResume and onPause, and only when on-device recognition is
     * available; while it is null, startListening and stopListening do nothing.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * The latest autocomplete coroutine. Each text change cancels it before starting the next,
     * which also cancels any main-thread visibility update launched inside it that has not yet
     * run.
     */
    private var searchJob: Job? = null
    /**
     * The callback gets a lifecycle event. On pause it stops recognition and hides the keyboard.
     * On stop it stops recognition and, if the box is still blank, reopens the keyboard after 700
     * ms so the user can type instead.
     */
    private val voiceDialog = ListeningAware { state ->
        when (state) {
            Lifecycle.Event.ON_PAUSE -> {
                stopListening()
                binding.searchEdit.setSoftInputVisible(false)
            }

            Lifecycle.Event.ON_STOP -> {
                stopListening()
                if (binding.searchEdit.text.isBlank()) {
                    binding.searchEdit.postDelayed({ binding.searchEdit.setSoftInputVisible(true) }, 700)
                }
            }

            else -> Unit
        }
    }
    /**
     * Relative path or full url of the search page. loadQueryPage prefixes a fixed host when it is
     * not a valid url, and its wquery parameter decides whether onCreate runs an initial search.
     */
    private var pageUrl = ""

    /**
     * Shows autocomplete suggestions; the list is replaced wholesale from
     * viewModel.autoCompleteLiveData whenever the activity is at least STARTED.
     */
    inner class QueryResultAdapter : RecyclerView.Adapter<QueryResultAdapter.ViewHolder>() {
        val items = arrayListOf<ResponseInputWord.InputWordResult.Item>()

        init {
            // Collection begins when the adapter is constructed in onCreate and is suspended below
            // STARTED. When the activity starts again it restarts, and the LiveData flow delivers
            // its current value again.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.autoCompleteLiveData.asFlow().collect {
                        items.clear()
                        items.addAll(it)
                        notifyDataSetChanged()
                    }
                }
            }
        }

        inner class ViewHolder(private val binding: AutoSearchHolderBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun getBinding(): AutoSearchHolderBinding = binding
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.context.inflateBinding(R.layout.auto_search_holder, parent))
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Guards against holders no longer bound to the adapter and positions past the current
            // list size.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= items.size)
                return
            items[position].let { item ->
                holder.getBinding()
                    .apply {
                        // Marks the typed query inside the suggested keyword using a fixed blue
                        // color.
                        keyword.text = AppUtils.getHighlightedText(
                            item.keyword, item.query,
                            Color.parseColor("#2e89e5"), false
                        )
                        icon.loadImage(item.categoryIcon, R.drawable.placeholder_category)
                        // INVISIBLE rather than GONE keeps the category slot's space when there is
                        // no name, so rows stay aligned.
                        category.visibility = if (item.categoryName.isEmpty()) View.INVISIBLE else View.VISIBLE
                        category.text = item.categoryName
                        // The click searches with the suggestion's own keyword and rtype; the
                        // position captured at bind time is used only as a bounds check.
                        itemLayout.setOnClickListener { view ->
                            if (position < items.size) {
                                startSearch(item.keyword, item.rtype)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Shows recent search words from recentSearchesFlow. Tapping a word searches it with
     * rtype=recent, and tapping its icon asks the view model to remove that word.
     */
    inner class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
        val items = arrayListOf<String>()

        init {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.recentSearchesFlow.collect {
                        items.clear()
                        items.addAll(it)
                        notifyDataSetChanged()
                    }
                }
            }
        }

        inner class ViewHolder(private val binding: SearchHistoryItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun getBinding(): SearchHistoryItemBinding = binding
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.context.inflateBinding(R.layout.search_history_item, parent))
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= items.size)
                return

            holder.getBinding().apply {
                title.text = items[position]
                title.setOnClickListener { if (position < items.size) startSearch(items[position], "recent") }
                icon.setOnClickListener {
                    // Empty entries are never sent for removal.
                    if (items.size > position && items[position].isNotEmpty()) {
                        viewModel.removeRecentSearch(items[position])
                    }
                }
            }
        }
    }

    /**
     * Shows popular searches with a rank icon and a status icon; tapping a row searches its
     * keyword with rtype=pop.
     */
    inner class HotAdapter : RecyclerView.Adapter<HotAdapter.ViewHolder>() {
        val items = arrayListOf<ResponseHotSearch.Item>()
        /**
         * Maps the item's status string to an icon; any other value falls back to the waiting icon
         * at bind time.
         */
        private val statusIcons = mapOf(
            "UP" to R.drawable.ic_main_hot_status_up,
            "DOWN" to R.drawable.ic_main_hot_status_down,
            "NEW" to R.drawable.ic_main_hot_status_new
        )
        /**
         * Rank icons exist only for indexes 1 to 10. A rank outside that range, such as 11, shows
         * the divider drawable instead of a number icon.
         */
        private val indexIcons = mapOf(
            1 to R.drawable.hot_search_item_ic1,
            2 to R.drawable.hot_search_item_ic2,
            3 to R.drawable.hot_search_item_ic3,
            4 to R.drawable.hot_search_item_ic4,
            5 to R.drawable.hot_search_item_ic5,
            6 to R.drawable.hot_search_item_ic6,
            7 to R.drawable.hot_search_item_ic7,
            8 to R.drawable.hot_search_item_ic8,
            9 to R.drawable.hot_search_item_ic9,
            10 to R.drawable.hot_search_item_ic10
        )

        init {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.hotSearchFlow.collect {
                        items.clear()
                        items.addAll(it)
                        notifyDataSetChanged()
                    }
                }
            }
        }

        inner class ViewHolder(private val binding: SearchHotItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun getBinding(): SearchHotItemBinding = binding
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.context.inflateBinding(R.layout.search_hot_item, parent))
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= items.size)
                return

            holder.getBinding().apply {
                startIcon.setImageResource(indexIcons[items[position].index] ?: R.drawable.history_search_item_divider)
                title.text = items[position].keyword
                endIcon.setImageResource(statusIcons[items[position].status] ?: R.drawable.ic_main_hot_status_new_wait)
                rootLayout.setOnClickListener { if (position < items.size) startSearch(items[position].keyword, "pop") }
            }
        }
    }


    //region helpers
    private fun bindRecommendList(parent: ViewGroup, list: ArrayList<String>) {
        (parent as? TextIrregularLayout)?.apply {
            // The layout reports either a tapped keyword or the word update. Update re-posts the
            // current recommend list, so the observer in onCreate calls this method again and
            // rebinds the layout.
            setCallback { word ->
                if (word == "update") {
                    val data = viewModel.getRecommendLiveData()
                    viewModel.getRecommendLiveData().postValue(data.value)
                } else {
                    // Any other word is searched with rtype=recom; a null word throws here.
                    startSearch(word!!, "recom")
                }
            }
            setKeywords(list)
        }
    }

    /**
     * Starts recognition directly when all audio permissions are held; otherwise it requests them
     * and continues in onPermissionResult.
     */
    private fun requestVoicePermission() {
        if (!PermissionHelper2.hasAllPermissions(this, PermissionHelper.AUDIO_PERMISSIONS)) {
            PermissionHelper2.requestPermissionsWithContract(
                this,
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionHelper.AUDIO_PERMISSIONS
            ) { permissionsMap ->
                onPermissionResult(permissionsMap)
            }
        } else {
            startListening()
        }
    }

    /**
     * A single granted permission is enough to start listening. When none are granted and the
     * system says no rationale should be shown, the settings dialog is offered, and listening
     * starts afterwards only if every audio permission is then held. When a rationale should be
     * shown, nothing further happens.
     */
    private fun onPermissionResult(permissionsMap: Map<String, Boolean>) {
        permissionsMap.filterValues { it }.let { grantedPermissions ->
            if (grantedPermissions.isNotEmpty()) {
                startListening()
            } else {
                if (!PermissionHelper2.shouldShowRationale(
                        this,
                        PermissionHelper.AUDIO_PERMISSIONS
                    )
                ) {
                    val message = getString(R.string.permission_audio_denied_message)
                    PermissionHelper2.showSettingsDialog(this, message) { result ->
                        if (PermissionHelper2.hasAllPermissions(
                                this,
                                PermissionHelper.AUDIO_PERMISSIONS
                            )
                        ) {
                            startListening()
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets hintLiveData to the initial prompt before showing the dialog, because
     * onPartialResults later changes it; called from onReadyForSpeech.
     */
    private fun showVoiceDialog() {
        viewModel.hintLiveData.value = "검색어를 말해보세요"
        voiceDialog.show(supportFragmentManager.beginTransaction(), voiceDialog::class.java.simpleName)
    }

    /**
     * Builds a free-form Korean recognition request with partial results enabled and a 5000 ms
     * minimum input length; the partial results fill the edit box in onPartialResults.
     */
    private fun startListening() {
        speechRecognizer?.apply {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
                putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 5000)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR")
            }
            startListening(intent)
        }
    }

    /**
     * Ends audio capture but keeps the recognizer; onPause additionally destroys it.
     */
    private fun stopListening() {
        speechRecognizer?.stopListening()
    }

    /**
     * dismiss runs only while the dialog is attached, so this can be called repeatedly from
     * onEndOfSpeech, onError and onPause.
     */
    private fun dismissVoiceDialog() {
        if (voiceDialog.isAdded) {
            voiceDialog.dismiss()
        }
    }


    //endregion

    //region override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the binding is not ready, the screen reports a non-fatal exception and closes
        // before any field below is set, so later callbacks must not assume webWindowFragment
        // exists.
        if (!isBindingInitialized()) {
            FirebaseCrashlytics.getInstance().recordException(UninitializedPropertyAccessException("Search"))
            finish()
            return
        }
        setStatusBarColor(-1)

        binding.viewModel = viewModel
        binding.titleBar.menuButton.visibility = View.GONE

        // 웹 페이지 설정
        pageUrl = intent?.getStringExtra("link")?.let { AppUtils.appendParams(it, arrayOf("menucd=SEARCH")) }
            ?: "/search/Search.asp?menucd=SEARCH"
        // The fragment is built once with the final pageUrl; loadQueryPage later steers it with
        // commands instead of replacing it.
        webWindowFragment = WebWindowFragment
            .newInstance(this, "", pageUrl, "NEW_WINDOW_TITLE")

        supportFragmentManager.beginTransaction()
            .replace(R.id.fr_web_area, webWindowFragment, WebWindowFragment::class.java.simpleName)
            .commit()

        // 검색어 리스너
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Cancelling first means only the newest text gets its visibility update. For
                // example, typing a then ab cancels the job for a if that job has not finished.
                searchJob?.cancel()
                val text = s.toString()
                searchJob = CoroutineScope(Dispatchers.Default).launch {
                    val isEmpty = text.isEmpty()
                    // The second argument is false for empty text. The callback receives a result
                    // count and switches containers on the main thread: empty text shows the
                    // result container, and a count of zero shows the waiting room.
                    viewModel.fetchSearchAutoComplete(text, !isEmpty) { cnt ->
                        launch(Dispatchers.Main) {
                            binding.resultContainer.visibility = if (isEmpty) View.VISIBLE else View.GONE
                            binding.waitingRoom.visibility = if (cnt == 0) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        })

        // 편집창 터치 리스너
        binding.searchEdit.setOnTouchListener { v, event ->
            viewModel.visibilityData.value = true
            // Returning false lets the EditText still handle the touch, so cursor placement and
            // the keyboard behave normally.
            false
        }

        // 초기 화면 설정
        (pageUrl.getUrlParam("wquery").takeIf { it.isNotEmpty() })?.let { query ->
            // QueryParam에 존재하면 해당 검색어로 검색
            binding.searchEdit.postDelayed({ searchWithSavedQuery(query) }, 300)
        } ?: run {
            // ViewModel에 저장된 검색어를 확인
            viewModel.queryData.value
                ?.takeIf { it.isNotEmpty() }
                ?.let { query ->
                    binding.searchContainer.post { startSearch(query) }
                } ?: binding.searchEdit.requestFocus()
        }

        // Each adapter starts collecting its stream as soon as it is constructed here.
        binding.autoSearchList.adapter = QueryResultAdapter()
        binding.autoSearchList.addItemDecoration(
            DividerItemDecoration(
                this,
                RecyclerView.VERTICAL
            )
                .apply {
                    setDrawable(
                        UIUtil.getDrawableOrDefault(
                            this@SearchActivity,
                            R.drawable.search_auto_divider
                        )
                    )
                }
        )

        binding.historyList.adapter = HistoryAdapter()
        // Spacing for the horizontal history row: the first item gets 20dp on the left, the last
        // item 8dp left and 20dp right, and the others 8dp left. Position 0 is checked first, so a
        // list with a single item gets only the 20dp left inset.
        binding.historyList.addItemDecoration(object :
            DividerItemDecoration(this, HORIZONTAL) {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // A view being removed reports NO_POSITION, which is -1. When itemCount is 0 that
                // equals itemCount minus one, so such a view takes the last-item branch.
                val position = parent.getChildAdapterPosition(view)
                when (position) {
                    0 -> {
                        // First item: 20dp left margin
                        outRect.set(DPIUtil.dpToPx(20f).toInt(), 0, 0, 0)
                    }

                    (parent.adapter?.itemCount ?: 0) - 1 -> {
                        // Last item: 8dp left margin, 20dp right margin
                        outRect.set(DPIUtil.dpToPx(8f).toInt(), 0, DPIUtil.dpToPx(20f).toInt(), 0)
                    }

                    else -> {
                        // Middle items: 8dp left margin
                        outRect.set(DPIUtil.dpToPx(8f).toInt(), 0, 0, 0)
                    }
                }
            }
        }.apply { setDrawable(UIUtil.getDrawableOrDefault(this@SearchActivity, R.drawable.history_search_item_divider)) })

        binding.hotList.adapter = HotAdapter()
        // Two-column spacing for popular items: even positions get a 16dp right gap and odd
        // positions a 16dp left gap, and the final two positions also get an 8dp bottom gap. With
        // 10 items, position 8 gets 16dp right and 8dp bottom, position 9 gets 16dp left and 8dp
        // bottom, and position 3 gets 16dp left only.
        binding.hotList.addItemDecoration(object : DividerItemDecoration(
            this,
            VERTICAL
        ) {
            // Lazy, so the dp conversion happens on the first layout pass and the result is
            // reused.
            private val gap by lazy { DPIUtil.dpToPx(16f).toInt() }
            private val bottomGap by lazy { DPIUtil.dpToPx(8f).toInt() }
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val indx = if (parent.adapter != null) parent.adapter!!
                    .itemCount else 0
                // The last-two checks run before the parity check and override it. With 9 items,
                // position 7, though odd, gets a right gap and position 8 gets a left gap.
                when {
                    // 마지막
                    position == indx - 2 -> {
                        outRect.set(
                            0,
                            0,
                            gap,
                            bottomGap
                        )
                    }

                    position == indx - 1 -> {
                        outRect.set(
                            gap,
                            0,
                            0,
                            bottomGap
                        )
                    }

                    position % (2) == 0 -> {
                        outRect.set(
                            0,
                            0,
                            gap,
                            0
                        )
                    }

                    else -> {
                        outRect.set(
                            gap,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
        }.apply {
            setDrawable(
                UIUtil.getDrawableOrDefault(
                    this@SearchActivity,
                    R.drawable.search_hot_divider
                )
            )
        })


        // UI 이벤트 처리
        binding.searchButton.setOnClickListener { startSearch(binding.searchEdit.text.toString()) }

        binding.micButton.apply {
            // Same condition as in onResume, so the button is shown only when a recognizer will
            // actually be created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && SpeechRecognizer.isOnDeviceRecognitionAvailable(
                    this@SearchActivity
                )
            ) {// 기기 내 음성 인식이 가능한 경우에만 마이크 버튼 사용
                setOnClickListener {
                    // Tracks the tap under the results path when text is present and under the
                    // main path otherwise.
                    viewModel.trackScreen(
                        if (binding.searchEdit.text.isNotBlank()) "/search/search.asp" else "/search/main.asp",
                        mapOf("category1" to "마이크 클릭")
                    )
                    requestVoicePermission()
                }
            } else
                visibility = View.GONE
        }
        // Clearing the text triggers the text watcher, which requests autocomplete for empty input
        // and shows the result container.
        binding.clearButton.setOnClickListener {
            binding.searchEdit.setText("")
            viewModel.visibilityData.value = true
        }
        binding.clearHistoryButton.setOnClickListener { viewModel.removeRecentSearch() }

        // Hides the keyboard first. If a search has been run but the result container is hidden,
        // the back arrow restores it instead of closing the screen.
        binding.titleBar.backButton.setOnClickListener {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                binding.searchEdit.windowToken,
                0
            )
            if (viewModel.visibleData.get() && binding.resultContainer.visibility != View.VISIBLE) {
                binding.resultContainer.visibility = View.VISIBLE
                binding.waitingRoom.visibility = View.GONE
            } else
                finish()
        }
        binding.searchEdit.apply {
            setOnClickListener {
                viewModel.visibilityData.value = true
            }
            // Both branches return true, so every editor action is consumed; only
            // IME_ACTION_SEARCH starts a search.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch(binding.searchEdit.text.toString())
                    true
                } else {
                    true
                }
            }
        }

        // 음성 검색 결과로 검색, 웹 페이지의 검색어 이벤트
        lifecycleScope.launch {
            SearchLifecycleRepeater(this@SearchActivity, Lifecycle.State.STARTED, this@SearchActivity).run()
        }

        // Rebinds the recommend layout each time the list is set or re-posted, including through
        // the update callback in bindRecommendList.
        viewModel.getRecommendLiveData().observe(this) { list ->
            bindRecommendList(binding.recommendList, list)
        }

        // 추천 검색어 로딩
        viewModel.fetchRecommendList {
            binding.recommendList.tag = "none"
        }

        // 음성 검색용 패턴
        viewModel.fetchPattenVoiceFilter()

        // 백버튼 처리
        onBackPressedDispatcher.addCallback(this@SearchActivity) {
            // The web page gets the first chance to consume back. Only if it declines does the
            // native logic either restore the results from the waiting room or close the screen.
            if (!webWindowFragment.onBackPressed()) {
                if (viewModel.visibleData.get()) {
                    if (binding.waitingRoom.visibility == View.VISIBLE) {
                        binding.resultContainer.visibility = View.VISIBLE
                        binding.waitingRoom.visibility = View.GONE
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
        viewModel.trackClass(this)
    }

    /**
     * Releases the recognizer every time the screen leaves the foreground: close the dialog, stop
     * capture, destroy, then clear the field so onResume builds a new one. Recent searches are
     * saved afterwards.
     */
    override fun onPause() {
        super.onPause()
        dismissVoiceDialog()
        stopListening()
        speechRecognizer?.destroy()
        speechRecognizer = null

        viewModel.saveRecentSearches()
    }

    /**
     * Asks the web page to sync again, with view_log set, when the activity returns from the
     * stopped state.
     */
    override fun onRestart() {
        super.onRestart()
        if (::webWindowFragment.isInitialized) {
            val params = Bundle().apply {
                putBoolean("view_log", true)
            }
            webWindowFragment.sendCommand("", "ACTION_OUTER_SYNC", params)
        }
    }

    override fun onResume() {
        super.onResume()

        // isKeepOpen holds the multi-window mode seen on the last resume. When the mode has
        // changed, for example on entering split screen, the current text is searched again
        // through the search button before the new mode is stored.
        if (viewModel.isKeepOpen() != isInMultiWindowMode) {
            if (binding.searchEdit.text.isNotEmpty()) {
                binding.searchButton.performClick()
            }
        }
        viewModel.setKeepOpen(isInMultiWindowMode)

        // Built fresh on each resume because onPause destroys it; API level S is Android 12, the
        // first level offering on-device recognizers.
        speechRecognizer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && SpeechRecognizer.isOnDeviceRecognitionAvailable(
                this
            )) {// 기기 내 음성 인식이 가능한 경우에만 생성
            SpeechRecognizer.createOnDeviceSpeechRecognizer(this).apply {
                setRecognitionListener(object : RecognitionListener {
                    override fun onReadyForSpeech(params: Bundle?) {
                        // A new session starts from an empty box, so partial results are not
                        // appended to old text.
                        binding.searchEdit.text?.clear()
                        viewModel.visibilityData.value = true
                        // 음성 입력 대기 상태
                        showVoiceDialog()
                    }

                    override fun onBeginningOfSpeech() {
                        // 음성 인식 시작됨
                    }

                    override fun onRmsChanged(rmsdB: Float) {
                        // 음성 입력의 강도 변경
                    }

                    override fun onBufferReceived(buffer: ByteArray?) {
                        // 음성 입력 버퍼 수신
                    }

                    override fun onEndOfSpeech() {
                        // 음성 입력 종료
                        dismissVoiceDialog()
                    }

                    // Each partial result replaces the box text with the top hypothesis, so the
                    // box always holds the latest guess; empty hypotheses leave it unchanged.
                    override fun onPartialResults(partialResults: Bundle) {
                        viewModel.hintLiveData.value = "듣고 있어요...."
                        val results =
                            partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                        if (!results.isNullOrEmpty() && results[0].isNotEmpty()) {
                            binding.searchEdit.text?.clear()
                            binding.searchEdit.append(results[0])
                        }
                    }

                    override fun onResults(results: Bundle) {
                        var input = binding.searchEdit.text.toString()
                        if (binding.searchEdit.text.toString().isNotEmpty()) {
                            // The final text is taken from the edit box, which onPartialResults
                            // keeps filled, and not from the results bundle. Pattern trimming
                            // applies only when the text has more than one space-separated word.
                            // The longest filter pattern found anywhere in it is removed from the
                            // text. For example, "a b xyz" with pattern
                            // "xyz" becomes "a b".
                            if (input.split(" ").size > 1) {
                                // The patterns used are whatever voiceFilterFlow holds at this
                                // moment, as loaded by fetchPattenVoiceFilter.
                                val longestMatch = viewModel.voiceFilterFlow.value.filter { pattern ->
                                    input.contains(pattern)
                                }.maxByOrNull { it.length } ?: ""

                                // replace removes every occurrence of the pattern, not only the
                                // first. For example, "a xyz b xyz" with pattern xyz becomes "a
                                // b" after trimming, and the inner double space stays.
                                if (longestMatch.isNotEmpty()) {
                                    // 가장 긴 패턴을 입력값에서 제거
                                    input = input.replace(longestMatch, "")
                                        .trim().let { it.takeIf { it != input } } ?: input
                                }
                            }
                            // Only non-empty text is sent to fetchAiVoiceFilter; an empty box ends
                            // the session without a request.
                            viewModel.fetchAiVoiceFilter(input)
                        }
                        // 음성 인식 성공
                    }

                    // Closes the dialog, then maps the error code to a toast message. Client,
                    // speech-timeout and no-match errors stay silent, and a permission error
                    // re-runs the permission flow instead of showing a toast.
                    override fun onError(error: Int) {
                        dismissVoiceDialog()
                        val message = when (error) {
                            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "네트워크 연결 시간을 초과 하였습니다."
                            SpeechRecognizer.ERROR_NETWORK -> "네트워크 연결 상태를 확인해 주세요."
                            SpeechRecognizer.ERROR_AUDIO -> "오디오 상태를 확인해 주세요."
                            SpeechRecognizer.ERROR_SERVER -> "서비스에 연결에 실패하였습니다."
                            SpeechRecognizer.ERROR_CLIENT,
                            SpeechRecognizer.ERROR_SPEECH_TIMEOUT,
                            SpeechRecognizer.ERROR_NO_MATCH -> ""
                            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "음성 서비스를 사용하실 수 없습니다."
                            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> {
                                requestVoicePermission()
                                ""
                            }

                            else -> "서비스에 연결 할 수 없습니다. 잠시후 사용해 주세요."
                        }
                        if (message.isNotEmpty())
                            message.showToast(this@SearchActivity)
                    }

                    override fun onEvent(eventType: Int, params: Bundle?) {
                        // 기타 이벤트 처리
                    }

                })
            }
        } else null
    }
    //endregion

    //region functions
    private fun searchWithSavedQuery(query: String) {
        viewModel.queryData.value = query
        startSearch(query)
    }

    /**
     * This and searchEditText expose the view model and the edit box to code that holds a
     * reference to this activity.
     */
    val searchViewModel: SearchViewModel
        get() = viewModel

    val searchEditText: EditText
        get() = binding.searchEdit

    /**
     * Unlike startSearch, params is passed through unchanged as the extra url parameter, and the
     * search runs on the edit box's next message-queue turn.
     */
    fun postSearch(query: String, params: String) {
        binding.searchEdit.post { executeSearch(query, params) }
    }

    /**
     * A non-empty rType becomes an rtype parameter, so startSearch("cafe", "pop") searches with
     * rtype=pop; an empty rType passes an empty parameter.
     */
    fun startSearch(searchWord: String, rType: String = "") {
        executeSearch(searchWord, if (rType.isNotEmpty()) "rtype=$rType" else rType)
    }

    /**
     * Runs executeSearch on the main thread with the given values unchanged.
     */
    private fun searchOnUiThread(vararg params: String) {
        runOnUiThread { executeSearch(*params) }
    }

    /**
     * Expects at least two values: the raw query first and one extra url parameter second. Every
     * character of the bracketed set in the query becomes a space, and leading and trailing
     * characters up to the space code are trimmed, so " cafe,seoul\n" becomes "cafe seoul".
     */
    private fun executeSearch(vararg params: String) {
        val query = Regex("[,/[|]\n[\u2022][?][\\\\]>\u318d\u119e\u00b7]")
            .replace(params[0], " ")
            .trim { it <= ' ' }
        // Connectivity is checked before emptiness, so offline users see the network toast even
        // for a blank query; neither case loads a page or records history.
        if (!CoreNetUtil.isNetworkConnected()) {
            AppToast.showShortToastRes(this@SearchActivity, R.string.network_disable_status)
            return
        }
        if (query.isEmpty()) {
            AppToast.showShortToastRes(this@SearchActivity, R.string.main_process_search_required)
            return
        }
        // The page is loaded first. Only then is the query added to recent searches and the
        // recommend list refreshed, and the search is reported to the two tracking services last.
        loadQueryPage(query, params[1])

        viewModel.addRecentSearch(query)
        viewModel.fetchRecommendList { binding.recommendList.tag = "none" }

        ExternalSolutionTracker.sendToAppsFlyer(
            this@SearchActivity,
            "keyword_search",
            query
        )
        ExternalSolutionTracker.sendToAirBridge(
            "keyword_search",
            query
        )
    }

    /**
     * Updates the edit box and visibility state, then builds the search url from pageUrl with
     * wquery and the extra parameter. It sends that url to the web fragment as an
     * ACTION_OUTER_SYNC command. runCatching discards any exception, so a failure here skips the
     * page update silently while executeSearch still records the query.
     */
    private fun loadQueryPage(query: String, param: String) {
        runCatching {
            // Setting the text fires the text watcher, which starts an autocomplete request for
            // the searched word.
            binding.searchEdit.setText(query)
            binding.searchEdit.setSelection(query.length)
            // visibilityData false and visibleData true mark that a search result is now showing;
            // both back handlers read visibleData.
            viewModel.visibilityData.value = false
            viewModel.visibleData.set(true)
            val searchQuery = query.urlEncode()
            // A relative pageUrl, such as the default search path, is given a fixed host prefix so
            // it parses as an absolute url.
            val uri =
                Uri.parse(if (URLUtil.isValidUrl(pageUrl)) pageUrl else "https://m.jobboard.example$pageUrl")
            val url = with(AppUtils) { uri.buildUrlWithParams(arrayOf("wquery=$searchQuery", param)) }
            // refertype is read back from the built url's rtype parameter and is empty when the
            // search had none, as with a search from the search button.
            webWindowFragment.sendCommand(
                "", "ACTION_OUTER_SYNC", bundleOf(
                    "query" to searchQuery,
                    "refertype" to UrlQuerySanitizer(url).getValue("rtype").orEmpty(),
                    "menucd" to "SEARCH",
                    "menulink" to url,
                    "SEARCH_ACTION_MSG" to "ACTION_SEARCH_UPDATE",
                    "view_log" to true
                )
            )
        }
    }


    //endregion
}
