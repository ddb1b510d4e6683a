/*
 * Shows the boss-app main layer as a dialog, filled from the activity-shared view model's
 * bizLayerInfo, which must already hold a ResponseBizHomeLayer when the view is created or the
 * casts throw. The title emphasis is turned into a colored HTML span, and both texts get line
 * breaks. Each of the three buttons sends tracking, then sendResult, then dismisses. The register
 * button first runs the layer's button link. sendResult posts a cookie request only when the
 * seven-day checkbox is ticked.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog

import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentBizHomeDialogContentBinding
import kr.co.draralia.webappalba.m.main.BindingBaseDialogFragment
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer
import kr.co.draralia.webappalba.m.response.ResponseSimple
import kr.co.draralia.webappalba.m.utils.setHtmlText
import kr.co.draralia.webappalba.m.utils.toPx

/**
 * 사장님앱 메인 레이어
 */
class BizHomeDialogContentFragment :
    BindingBaseDialogFragment<FragmentBizHomeDialogContentBinding>(R.layout.fragment_biz_home_dialog_content) {

    /**
     * Scoped to the activity, so layer data loaded there is read here.
     */
    private val viewModel: BizHomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate because the style must be applied before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TopRoundBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout binding receives the view model so its expressions can read it.
        binding = FragmentBizHomeDialogContentBinding.inflate(inflater, container, false).apply {
            viewModel = this@BizHomeDialogContentFragment.viewModel
        }
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layerClose.setOnClickListener {
            sendTracking(it)
            sendResult()
            dismiss()
        }

        binding.dialogLater.setOnClickListener {
            sendTracking(it)
            sendResult()
            dismiss()
        }

        // Runs the button link before the tracking, result and dismiss steps shared with the other
        // buttons.
        binding.dialogReg.setOnClickListener {
            viewModel.runScript(
                requireContext(),
                (viewModel.bizLayerInfo.value as ResponseBizHomeLayer).content.button.link
            )
            sendTracking(it)
            sendResult()
            dismiss()
        }

        with((viewModel.bizLayerInfo.value as ResponseBizHomeLayer).content) {

            // For example, main "Hi Boss", mainEm "Boss" and mainColor "#f00" give "Hi <font
            // color=#f00>Boss</font>". Every occurrence of mainEm is wrapped.
            val mainText = if (mainEm.isNotEmpty() && mainColor.isNotEmpty()) {
                val replaceHtml = "<font color=" + (viewModel.bizLayerInfo.value as ResponseBizHomeLayer).content.mainColor + ">$mainEm</font>"
                (viewModel.bizLayerInfo.value as ResponseBizHomeLayer).content.main.replace(mainEm, replaceHtml)
            } else (viewModel.bizLayerInfo.value as ResponseBizHomeLayer).content.main

            // Replaces the two-character sequence backslash-n, not a real newline.
            binding.title.setHtmlText(mainText.replace("\\n", "<br>"))
            binding.description.setHtmlText((viewModel.bizLayerInfo.value as ResponseBizHomeLayer).content.description.replace("\\n", " <br>"))
        }

        dialog?.run {
            // Width is 320 dp converted to pixels; height wraps content.
            window?.setLayout(320f.toPx().toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            // Outside touches don't dismiss, so only the buttons close the layer.
            setCanceledOnTouchOutside(false)
        }
        // Tracks the layer once when shown.
        sendTracking(binding.layerContainer)
    }

    private fun sendResult() {
        // Nothing is sent when the host is not a BaseActivity.
        if (binding.regSevenDay.isChecked) {
            (requireActivity() as? BaseActivity)?.let { activity ->
                activity.send(
                    HttpProvider(
                        HttpHandlers.MainLayerSetCookieDataLoader::class.java.name,
                        HttpParams.getInstance(requireContext(), null).apply {
                            this.name = (viewModel.bizLayerInfo.value as ResponseBizHomeLayer).name
                        })
                )
            }
        }
    }

    private fun sendTracking(v: View) {
        (viewModel.bizLayerInfo.value as ResponseBizHomeLayer).trackName.takeIf { it.isNotEmpty() }?.run {
            v.setTag(v.id, this)
            viewModel.sendTracking(v)
        }
    }

    private fun success(response: Response) {
        // Only a ResponseSimple result is logged; other responses are ignored.
        when (response) {
            is ResponseSimple -> DLog.d("debug", "result = " + response.result)
        }
    }

    private fun fail(response: Response) {}
}
