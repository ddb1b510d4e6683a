/*
 * A dialog that cannot be cancelled shows a banner bound to the activity-scoped
 * PersonHomeViewModel and records a click when it opens. The close text, the checkbox and the
 * banner image each record through trackClick or store app property 4096, or both. A banner tap
 * also opens the view model's linkPack through BaseActivity.runScript, with menucd=SENIOR appended
 * to its URL.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentSeniorBannerDialogBinding
import kr.co.draralia.webappalba.m.utils.appendParams
import kr.co.draralia.webappalba.m.utils.dipToPx

@AndroidEntryPoint
class SeniorBannerDialogFragment :
    Hilt_SeniorBannerDialogFragment<FragmentSeniorBannerDialogBinding>(R.layout.fragment_senior_banner_dialog) {
    /**
     * activityViewModels shares the host activity's instance, so linkPack and the preferences come
     * from the activity's state.
     */
    private val viewModel: PersonHomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen_Alpha)
        isCancelable = false // 배경 터치로 닫히지 않도록 설정
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSeniorBannerDialogBinding.inflate(inflater, container, false).let { binding ->
        setBinding(binding)
        // The view model is set before the root is returned, so the layout's binding expressions
        // can read it.
        binding.setViewModel(viewModel)
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Width is fixed at 320dp converted to pixels and height wraps the content. This runs here
        // because the dialog window exists by now.
        dialog?.window?.setLayout(320f.dipToPx().toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)

        // Opening the dialog is recorded with the root layout's id.
        viewModel.trackClick(binding.rootLayout.id)

        // 닫기
        binding.textView.setOnClickListener {
            onSubmitClick(it)
        }

        // 체크 상태 저장
        binding.checkBox.setOnClickListener {
            onCheckChanged(it)
        }

        // 링크 이동
        binding.imageView.setOnClickListener {
            onLinkClick(it)
        }
    }

    /** 닫기 클릭 이벤트: 체크박스가 선택되어 있으면 체크박스 id, 아니면 클릭한 뷰 id로 기록 후 닫기 */
    private fun onSubmitClick(view: View) {
        val id = if (binding.checkBox.isChecked) binding.checkBox else view
        viewModel.trackClick(id.id)
        dismiss()
    }

    /** 체크박스 클릭 이벤트: 현재 체크 상태 저장 */
    private fun onCheckChanged(view: View) {
        // The flag stores the checkbox state read after the click, so it holds the new value.
        viewModel.getPreferences().setAppProperty(4096, binding.checkBox.isChecked)
    }

    /** 배너 클릭 이벤트: 기록, 체크 상태 저장 후 닫고 파라미터를 붙인 URL로 이동 */
    private fun onLinkClick(view: View) {
        viewModel.trackClick(view.id)
        // A banner tap sets the same flag to true whatever the checkbox shows.
        viewModel.getPreferences().setAppProperty(4096, true)
        dismiss()
        // The dialog is dismissed first. If linkPack is null, or the activity is not a
        // BaseActivity, nothing opens.
        viewModel.linkPack?.run {
            (requireActivity() as? BaseActivity)?.runScript(
                title,
                url.appendParams("menucd=SENIOR"),
                action
            )
        }
    }
}
