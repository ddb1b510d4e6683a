/*
 * Shows a promotion as a modal over a translucent black status bar, driven by the activity-scoped
 * PromotionViewModel. Closing records a tracking event and, if the repeat box is checked, disables
 * repeat. onImageClick routes an image tap either to an external app or to a result intent naming
 * the menu to load.
 */
package kr.co.draralia.webappalba.m.promotion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.PromotionModalWindowFragmentBinding
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.utils.getQueryParameterWithCase
import kr.co.draralia.webappalba.m.utils.tryStartActivity

/**
 * 모달 창으로 안내판을 보여주는 Fragment
 */
@AndroidEntryPoint
class PromotionModalWindowFragment :
    ViewModelFragment<PromotionModalWindowFragmentBinding>(R.layout.promotion_modal_window_fragment) {

    private val viewModel: PromotionViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a category there is nothing to show, so the activity finishes and the status bar
        // tint is skipped.
        if (viewModel.promotionFlow.value.category.isEmpty()) {
            closeActivity()
            return
        }

        // 반투명 검정 상태 표시줄
        activity?.let { if (it is BaseActivity) it.setStatusBarColor(0x66000000) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: PromotionModalWindowFragmentBinding = PromotionModalWindowFragmentBinding.inflate(inflater, container, false)
        setBinding(binding)
        binding.viewModel = viewModel
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setOnClickListener { onImageClick() }
        binding.close.setOnClickListener {
            // The checkbox is read only at close time. It chooses between disabling repeat with
            // the 하루보지않기 event and a plain 닫기 event.
            if (binding.repeat.isChecked()) {
                viewModel.disableRepeat()
                viewModel.sendTracking("홈메인 팝업", "하루보지않기")

            } else {
                viewModel.sendTracking("홈메인 팝업", "닫기")
            }
            closeActivity()
        }
        viewModel.initializePromotion()
    }

    /**
     * The when branches are checked in order. An "ETC" target wins over any link shape, and a link
     * with both action= and menunm= wins over the type. A null result leaves the modal open.
     */
    private fun onImageClick() {
        viewModel.sendTracking("홈메인 팝업", "프로모션 바로가기")

        viewModel.promotionFlow.value.let { data ->
            val menu: Triple<String?, String?, String?>? = when {
                data.target == "ETC" -> {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(
                            Uri.parse(data.linkurl),
                            if (data.type == "M") "video/*" else null
                        )
                    }
                    tryStartActivity(activity, intent)
                    closeActivity()
                    null
                }

                data.linkurl.contains("action=") and data.linkurl
                    .contains("menunm=") -> {

                    // Resolves the link through MenuStore with an empty menu code, then reads
                    // action and menunm from the resolved link with getQueryParameterWithCase.
                    MenuStore.with(context).findLinkByMenuCodeAndUrl("", data.linkurl)
                        .let {
                            Triple(
                                it,
                                getQueryParameterWithCase(it, "action"),
                                getQueryParameterWithCase(it, "menunm")
                            )
                        }
                }

                // Type "C" loads linkurl and type "M" loads murl, both as NEW_WINDOW with an empty
                // menu name.
                data.type == "C" -> Triple(data.linkurl, "NEW_WINDOW", "")
                data.type == "M" -> Triple(data.murl, "NEW_WINDOW", "")
                else -> null
            }
            // The triple maps in order to LOAD_MENU_URL, LOAD_ACTION and LOAD_MENU. For example, a
            // type "C" promotion whose link lacks action= gives (linkurl, NEW_WINDOW, "").
            menu?.let {
                closeActivity(Intent().apply {
                    putExtras(Bundle().also { bundle ->
                        bundle.putString("LOAD_MENU_URL", it.first)
                        bundle.putString("LOAD_ACTION", it.second)
                        bundle.putString("LOAD_MENU", it.third)
                    })
                })
            }
        }
    }
    /**
     * Returns RESULT_OK with the optional intent and finishes the host; it does nothing once the
     * fragment is detached.
     */
    private fun closeActivity(intent: Intent? = null) {
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
