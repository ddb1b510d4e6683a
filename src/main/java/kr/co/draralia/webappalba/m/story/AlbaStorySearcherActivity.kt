/*
 * Runs a search screen made of a text field, a wrapping list of saved queries and an embedded web
 * window fragment. onCreate reads the link, menunm and action extras, builds the fragment and
 * wires the listeners, or finishes if link or action is missing. A submitted query is cleaned,
 * checked, saved to history through the view model and pushed into the fragment as an
 * ACTION_OUTER_SYNC message. The view model's queryLiveData is shared state: submits set it, while
 * the text watcher and handleBack reset it to empty.
 */
package kr.co.draralia.webappalba.m.story

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.ClickUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import databinding.ActivitySearcherBinding
import databinding.ItemHistoryBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.R
import kr.co.draralia.webappalba.m.main.WebWindowFragment
import kr.co.draralia.webappalba.m.utils.EncodeUtils
import kr.co.draralia.webappalba.m.utils.UrlUtils
import kr.co.draralia.webappalba.m.utils.ViewUtils
import kr.co.draralia.webappalba.m.widget.SnackbarUtils
import tracker.ActivityTracker

class AlbaStorySearcherActivity : BaseActivity<ActivitySearcherBinding>(R.layout.activity_searcher) {
    /**
     * Holds the bare link extra. The first page loads it with about=blank appended, but each
     * search builds its result URL from this plain value.
     */
    private lateinit var landingUrl: String

    private val viewModel: StoryViewModel by viewModels()
    /**
     * Assigned only when both the link and action extras exist. onResume and sendSearchQuery send
     * their messages through it.
     */
    private lateinit var webWindowFragment: WebWindowFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        val adapter = HistoryAdapter(viewModel)
        binding.recyclerView.apply {
            this.adapter = adapter
            // The ROW flexbox wraps history chips onto new lines, and the decoration draws
            // divider_history between neighbouring chips.
            layoutManager = FlexboxLayoutManager(this@AlbaStorySearcherActivity, FlexDirection.ROW)
            addItemDecoration(FlexboxItemDecoration(this@AlbaStorySearcherActivity).apply {
                setDrawable(ContextCompat.getDrawable(this@AlbaStorySearcherActivity, R.drawable.divider_history))
                setOrientation(FlexboxItemDecoration.VERTICAL)
            })
        }

        // Both the link and action extras must be present, or control falls through to finish()
        // below.
        intent?.getStringExtra("link")?.let { link ->
            landingUrl = link
            val menuName = intent?.getStringExtra("menunm") ?: ""
            val url = "$link&about=blank"
            intent?.getStringExtra("action")?.let {
                val fragment = WebWindowFragment.create(this, menuName, url, it)
                supportFragmentManager.beginTransaction().replace(R.id.content_fragment, fragment, WebWindowFragment::class.java.simpleName).commit()
                webWindowFragment = fragment

                binding.searchView.apply {
                    // The keyboard's search key reuses the search button's handler, so both paths
                    // run onSaveHistory. Returning true consumes every editor action, not only
                    // search.
                    setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            binding.searchButton.performClick()
                        }
                        true
                    }

                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            s?.let {
                                // Only clearing is reported here; typed text reaches queryLiveData
                                // only when it is submitted.
                                if (it.isEmpty()) viewModel.queryLiveData.value = ""
                            }
                        }
                    })

                    // Hides the keyboard when focus leaves, including after the clearFocus call in
                    // onSaveHistory.
                    setOnFocusChangeListener { _, hasFocus ->
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        imm?.let {
                            if (!hasFocus) it.hideSoftInputFromWindow(windowToken, 0)
                        }
                    }

                    requestFocus()
                }

                binding.clearButton.backButton.setOnClickListener {
                    handleBack()
                }

                binding.searchButton.setOnClickListener {
                    onSaveHistory(binding.searchView.text.toString())
                }

                // System back presses take the same path as the back button.
                onBackPressedDispatcher.addCallback {
                    handleBack()
                }
                // Returning here skips the finish() that handles missing extras.
                return
            }
        }
        finish()
    }

    override fun onResume() {
        super.onResume()

        // This runs only when the tracker's last recorded hash code differs from this activity's.
        // With no current query the view model starts observing; otherwise the fragment gets a
        // sync carrying only view_log.
        if (hashCode() != ActivityTracker.lastActivityHashCode()) {
            if (viewModel.queryLiveData.value.isNullOrEmpty()) viewModel.observeQuery(this)
            else {
                webWindowFragment.sendMessage("", "ACTION_OUTER_SYNC", Bundle().apply {
                    putBoolean("view_log", true)
                })
            }
        }
    }

    private fun onSaveHistory(
        word: String
    ) {
        // Separator symbols are treated as spaces before the query is trimmed
        val query = Regex("[,/[|]\n[\u2022][?][\\\\]>\u318d\u119e\u00b7]").replace(word, " ").trim { it <= ' ' }

        // When ClickUtils refuses the click, nothing is sent or saved.
        val isDailyClick = ClickUtils.isClickable()
        if (!isDailyClick) {
            SnackbarUtils.showSnackBar(this, R.string.bookmark_fobidden)
            return
        }
        if (query.isEmpty()) {
            SnackbarUtils.showSnackBar(this, R.string.story_msg_add_keyword)
            return
        }

        sendSearchQuery(query)

        // Saving runs even if the send failed, because runCatching swallows the error.
        viewModel.saveHistory(query)

        binding.searchView.apply {
            // The cleaned text is written back; being non-empty, it does not trigger the reset in
            // the text watcher.
            setText(query)
            text.length.let { setSelection(it) }
            clearFocus()
        }
    }

    private fun sendSearchQuery(query: String) {
        // Any exception from parsing, encoding or sending is swallowed, and onSaveHistory carries
        // on.
        runCatching {
            viewModel.queryLiveData.value = query

            // The query is encoded for the wquery parameter, and the bundle below also carries it
            // encoded.
            val url = UrlUtils.appendParams(Uri.parse(landingUrl), "wquery=" + EncodeUtils.encode(query))

            webWindowFragment.sendMessage("", "ACTION_OUTER_SYNC", Bundle().apply {
                putString("query", EncodeUtils.encode(query))
                putString("menucd", "ALBASTORY")
                putString("menulink", url)
                putBoolean("view_log", true)
            })
        }
    }

    // Hidden history means results are shown: go back to the history instead of closing
    private fun handleBack() {
        if (!binding.searchHistory.isVisible) {
            viewModel.queryLiveData.value = ""
        } else {
            finish()
        }
    }

    inner class HistoryAdapter(
        private val onSessionChangedListener: OnSessionChangedListener
    ) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {
        /**
         * Mirrors the latest historyFlow emission, replaced as a whole each time.
         */
        private val items = ArrayList<String>()

        init {
            // Collects in the activity's lifecycleScope, so updates stop only when the activity is
            // destroyed.
            lifecycleScope.launch {
                viewModel.historyFlow.collectLatest {
                    items.clear()
                    items.addAll(it)
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ViewUtils.inflate<ItemHistoryBinding>(parent.context, R.layout.item_history, parent).apply {
                // Each item binding gets the view model, passed in as OnSessionChangedListener.
                listener = this@HistoryAdapter.onSessionChangedListener
            })
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: HistoryAdapter.ViewHolder, position: Int) {
            // Holders without an adapter position are skipped.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
            if (position < items.size) {
                holder.binding.text.text = items[position]
                holder.binding.text.setOnClickListener {
                    // Tapping a chip re-submits its text through the same checks, send and history
                    // save as a typed query.
                    onSaveHistory(holder.binding.text.text.toString())
                }
            }
        }

        inner class ViewHolder(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
