/*
 * Shows a location-terms agreement sheet and reports the user's answer through
 * `LocationAgreeListener`. `bind` rounds the backgrounds of three views and registers five views
 * with `onClick`. Agree and decline slide `locContainer` out and then call the matching listener
 * method, which must be set beforehand with `setListener`. A tap on the body text opens the terms
 * page in a new titled window through `runScriptOnActivity`. `getContainer` returns null.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailAlbaLocAgreementLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity

class LocationAgreePopUp : DetailPopUpManager(), View.OnClickListener {

    /** 위치 이용약관 */
    interface LocationAgreeListener {
        /** 이용약관 동의 */
        fun onAgreed()

        /** 이용약관 거부 */
        fun onDeclined()
    }

    /**
     * Null until `setListener` is called; a decision made before that still hides the container
     * but reports nothing.
     */
    private var listener: LocationAgreeListener? = null
    private var activity: Activity? = null
    private var binding: DetailAlbaLocAgreementLayoutBinding? = null

    /**
     * Returns null, unlike the other popups, which return their sheet; the container this class
     * animates is reached only through `binding`.
     */
    override fun getContainer(): ViewGroup? = null

    override fun bind(
        activity: Activity?,
        viewDataBinding: ViewDataBinding?,
        data: ResponseJobDetailInfo?,
        dialog: Dialog?
    ) {
        try {
            this.activity = activity
            setDialog(dialog)
            binding = viewDataBinding as? DetailAlbaLocAgreementLayoutBinding

            // Styling and listeners are applied only when both the activity and a binding of the
            // expected type exist; otherwise the sheet shows unstyled and no click reaches
            // `onClick`.
            activity?.let {
                binding?.let { binding ->
                    AppUtils.setPairedCornerBackground(
                        16f,
                        16f,
                        "#ffffff",
                        "#00000000",
                        0f,
                        binding.locContainer
                    )

                    AppUtils.setPairedCornerBackground(
                        0f,
                        16f,
                        "#ffffff",
                        "#00000000",
                        0f,
                        binding.agreeContainer
                    )

                    AppUtils.setPairedCornerBackground(
                        4f,
                        4f,
                        "#f6f8fb",
                        "#00000000",
                        0f,
                        binding.agreeMsg
                    )

                    // `titleText` and `noticeText` have no branch in `onClick`, so their clicks
                    // reach the empty `else` and do nothing.
                    binding.titleText.setOnClickListener(this)
                    binding.noticeText.setOnClickListener(this)
                    binding.agreeText.setOnClickListener(this)
                    binding.declineText.setOnClickListener(this)
                    binding.bodyText.setOnClickListener(this)
                }
            }
        } catch (ignore: Throwable) {
        }
    }

    /** 위치기반서비스 이용약관 이벤트 콜백 등록 */
    fun setListener(locationAgreeListener: LocationAgreeListener) {
        this.listener = locationAgreeListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.agreeText -> {
                // The slide-out starts before the callback, so listener code runs while the
                // animation plays.
                hideLocationContainer()
                listener?.onAgreed()
            }

            R.id.declineText -> {
                hideLocationContainer()
                listener?.onDeclined()
            }

            R.id.bodyText -> {
                // With no activity stored, a tap on the body text does nothing.
                activity?.let {
                    it.runScriptOnActivity(
                        nm = "위치기반서비스 이용약관",
                        nl = "https://sign.example/policy/location.asp?site=mobile",
                        at = "NEW_WINDOW_TITLE_BACK"
                    )
                }
            }

            else -> {
            }
        }
    }

    private fun hideLocationContainer() {
        // The slide-out runs only when `bind` received a non-null dialog; without one the
        // container stays visible while the listener is still called.
        if (getDialog() != null) {
            binding?.locContainer?.let { container ->
                setApplyAnimation(
                    view = container,
                    durationMillis = 200L,
                    fromYValue = 0f,
                    toYValue = 2f,
                    isClose = true
                )
            }
        }
    }
}
