/*
 * A chat popup where the user picks a report reason, types the report text and sends it.
 * onPopUpReady wires the dialog, its binding and the ChatViewModel, then fetches the report types.
 * success and fail branch on the response class, so one pair of handlers serves both the type list
 * and the report itself. The selection lives in selectedIndex, which both the adapter and the
 * report button's styling depend on. Pressing report reads the expanded row's input, asks for
 * confirmation in a TwoButtonPopUp, and only then sends the report.
 */
package kr.co.draralia.webappalba.m.chat.popup

import android.app.Activity
import android.app.Dialog
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import androidx.core.widget.addTextChangedListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.chat.ChatViewModel
import kr.co.draralia.webappalba.m.common.InPutSizeCheck
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.ChatReportListItemBinding
import kr.co.draralia.webappalba.m.databinding.ChatReportPopLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseChatReportTypes
import kr.co.draralia.webappalba.m.response.ResponseSimple
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.setHtmlText
import kr.co.draralia.webappalba.m.utils.setTextColorHex
import kr.co.draralia.webappalba.m.widget.AppToast

@StabilityInferred(parameters = 0)
class ChatReport : ChatPopUpManager.ChatPopUpListener {
    private lateinit var activity: Activity
    private lateinit var binding: ChatReportPopLayoutBinding
    private lateinit var chatDialog: Dialog
    /**
     * -1 means nothing is selected. The observer and onReportClick treat any negative value as no
     * selection.
     */
    private val selectedIndex = NonNullMutableLiveData(-1)
    /**
     * Filled from the types response and indexed by adapter position, so selectedIndex must stay
     * below its size.
     */
    private val reportTypes = ArrayList<ResponseChatReportTypes.Data.ReportType.Type>()

    override fun onPopUpReady(activity: Activity, viewDataBinding: ViewDataBinding, viewModel: ViewModel, dialog: Dialog) {
        this.activity = activity
        chatDialog = dialog
        binding = viewDataBinding as ChatReportPopLayoutBinding
        binding.viewModel = viewModel as ChatViewModel
        binding.labelBinding.titleText.text = activity.getString(R.string.chat_report)

        binding.report.setOnClickListener { onReportClick(activity, it) }
        binding.labelBinding.closeButton.setOnClickListener { dismissDialog(dialog, it) }
        // Tied to the activity's lifecycle, and the cast fails if the activity is not a
        // ComponentActivity. The initial -1 gives the grey, white-text button. Any index of 0 or
        // more switches it to the yellow style with black text.
        selectedIndex.observe(activity as ComponentActivity, Observer {
            if (it == null) return@Observer
            if (it >= 0) {
                AppUtils.setPairedCornerBackground(6f,
                    6f,
                    "#fff230",
                    "#ffe000",
                    1f,
                    binding.report
                ) //라운드 설정
                binding.report.setTextColorHex("#000000")
            } else {
                AppUtils.setPairedCornerBackground(6f,
                    6f,
                    "#b6bbc3",
                    "#b6bbc3",
                    1f,
                    binding.report
                ) //라운드 설정
                binding.report.setTextColorHex("#ffffff")
            }
        })

        // Runs last, so binding and chatDialog are already set when a response is handled.
        requestChatReportTypes(activity)
    }

    /**
     * 신고유형 조회
     */
    private fun requestChatReportTypes(activity: Activity) {
        val httpProvider = HttpProvider(HttpHandlers.ChatReportTypes::class.java.name, HttpParams.getInstance(activity, null))
        httpProvider.setListener(this)
        HttpHandler.getInstance().start(httpProvider)
    }

    private fun success(response: Response) {
        when (response) {
            is ResponseChatReportTypes -> {
                if (response.result == "SUCCESS") {
                    // The signed-in user type picks the list: "P" gives privateList and "C" gives
                    // bizList. Any other type gives null, which is handled like an empty list and
                    // goes to fail.
                    val userType = Sign.signedInfo.userType
                    val types = when (userType) {
                        "P" -> response.data.typeList.privateList
                        "C" -> response.data.typeList.bizList
                        else -> null
                    }
                    if (types?.isNotEmpty() == true) {
                        reportTypes.addAll(types)
                        // The adapter is created only once types exist, so getItemCount never sees
                        // a partly filled list.
                        setupRecyclerView()
                    } else {
                        fail(response)
                    }
                } else
                    fail(response)
            }
            is ResponseSimple -> {
                if (response.result == "SUCCESS") {
                    AppToast.showShortToast(activity, "신고 완료되었습니다.")
                    chatDialog.dismiss()
                } else {
                    fail(response)
                }
            }
        }
    }

    /**
     * A failed type lookup closes the whole dialog because nothing could be picked. A failed
     * report only shows a toast and leaves the dialog open for another try.
     */
    private fun fail(response: Response) {
        when (response) {
            is ResponseChatReportTypes -> {
                AppToast.showShortToastRes(activity, R.string.something_went_wrong)
                chatDialog.dismiss()
            }
            is ResponseSimple -> {
                AppToast.showShortToastRes(activity, R.string.something_went_wrong)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.reportList.setHasFixedSize(true)
        // The cache is sized to the item count, so every row view can stay bound instead of being
        // recycled.
        binding.reportList.setItemViewCacheSize(reportTypes.size)
        binding.reportList.adapter = ReportListAdapter()
    }

    private fun onReportClick(activity: Activity, view: View) {
        // The report text is taken from the shown EditText (the selected row's). If several
        // match, the last one wins. An empty text is refused only when the type code is not empty.
        if (selectedIndex.value >= 0) {
            var content = ""
            val type = reportTypes[selectedIndex.value].code
            binding.reportList.children.forEach {
                val editText = it.findViewById<EditText>(R.id.editText)
                if (editText != null && editText.isShown) content = editText.text.toString()
            }
            if (content.isEmpty() && type.isNotEmpty()) {
                AppToast.showShortToast(activity, "신고내용을 입력해 주세요.")
            } else {
                requestReport(activity, content, type)
            }
        }
    }

    private fun requestReport(activity: Activity, content: String, type: String) {
        // Nothing is sent until the right-hand button confirms. The left button and back only
        // close the confirmation.
        val twoButtonPopUp = TwoButtonPopUp(
            activity,
            Triple(R.string.popup_report_title, R.string.popup__report_msg, R.string.yes_no)
        )
        twoButtonPopUp.setListener(object : TwoButtonPopUp.TwoButtonListener {
            override fun onLeftClick() {
                twoButtonPopUp.clearDialog()
            }

            override fun onRightClick() {
                twoButtonPopUp.clearDialog()
                val httpParams = HttpParams.getInstance(activity, null)
                // Falls back to an empty string when the view model or its roomIdx value is
                // missing.
                httpParams.roomIdx = binding.viewModel?.roomIdx?.value?.toString() ?: ""
                httpParams.content = content
                httpParams.reporttype = type
                val httpProvider = HttpProvider(HttpHandlers.ChatReportUser::class.java.name, httpParams)
                // Registers the outer ChatReport rather than the anonymous listener, so the
                // ResponseSimple reaches the same success and fail handlers as the type list.
                httpProvider.setListener(this@ChatReport)
                HttpHandler.getInstance().start(httpProvider)
            }

            override fun onBackPressed() {
                twoButtonPopUp.clearDialog()
            }

        })
    }

    private fun dismissDialog(dialog: Dialog?, view: View?) {
        // Dismisses only a dialog that exists and is showing. The view argument is not read.
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    inner class ReportListAdapter : RecyclerView.Adapter<ReportListAdapter.ViewHolder>() {
        /**
         * Holds the most recently added counter listener. Each bind removes it from the bound
         * input before a new one may be added.
         */
        private var watcher: TextWatcher? = null
        private val highlightColor = "#2E89E5"

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent.context.inflateBinding(R.layout.chat_report_list_item, parent))

        override fun getItemCount(): Int = reportTypes.size

        /**
         * Every position gets its own view type, so a holder is only reused for the same position,
         * e.g. position 2 always binds a holder created for type 2.
         */
        override fun getItemViewType(position: Int) = position

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Skips holders no longer attached to a position and positions past the end of the
            // list.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= reportTypes.size) return

            val reportType = reportTypes[position]

            AppUtils.setPairedCornerBackground(6f,
                6f,
                "#ffffff",
                if (selectedIndex.value == position) "#2e89e5" else "#e5e8ec",
                1f,
                holder.binding.reportReason
            ) //라운드 설정
            holder.binding.reportReason.text = reportType.description

            holder.binding.input.removeTextChangedListener(watcher)
            if (selectedIndex.value == position) {
                holder.binding.reportReason.setTextColorHex(highlightColor)
                holder.binding.contentGroup.visibility = View.VISIBLE
                // Rewrites the counter after every edit. With 12 characters typed it shows a bold
                // blue 12 followed by a grey /300.
                watcher = holder.binding.input.addTextChangedListener(afterTextChanged = { holder.binding.wordMax.setHtmlText("<b><font color=${highlightColor}>${it.toString().length}</font></b><font color=#8F959F>/300</font>") })
                // post delays the focus and keyboard call until the row has been laid out, after
                // the immediate requestFocus below.
                holder.binding.input.post { focusInput(holder) }
                holder.binding.input.requestFocus()
            } else {
                holder.binding.reportReason.setTextColorHex("#000000")
                holder.binding.contentGroup.visibility = View.GONE
            }
            // The click handler captures the position at bind time. It is refreshed on every
            // rebind.
            holder.binding.reportReason.setOnClickListener { onReasonClick(position, this) }
        }

        private fun focusInput(holder: ViewHolder) {
            holder.binding.input.requestFocus()
            InPutSizeCheck.showKeyboard(activity, holder.binding.input)
        }

        private fun onReasonClick(position: Int, adapter: ReportListAdapter) {
            if (selectedIndex.value != position) {
                selectedIndex.setValue(position)
                // Rebinds every row so the old selection collapses and loses its blue border while
                // the new one expands. The selectedIndex change also restyles the report button
                // through the observer.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }

        inner class ViewHolder(val binding: ChatReportListItemBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Gives the input its rounded grey border once per holder, since onBindViewHolder
             * restyles only the reason label.
             */
            init {
                AppUtils.setPairedCornerBackground(6f,
                    6f,
                    "#ffffff",
                    "#E5E8EC",
                    1f,
                    binding.input
                ) //라운드 설정
            }
        }
    }
}
