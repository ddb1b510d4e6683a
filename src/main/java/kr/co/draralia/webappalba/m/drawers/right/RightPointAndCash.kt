/*
 * Runs a right-drawer panel that shows point and cash balances and opens related pages. create
 * stores the binding and activity, styles two containers and registers this object as click
 * listener for five views. init shows the panel only for user type "P", while setPoint fills in
 * the balances and always makes it visible. Each click first sends tracking to the host activity
 * and Analytics, then asks a RightPersonActivity host to open a page through runScript. create
 * must run before init, setPoint or any click, because binding is lateinit and is assigned only
 * there.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.databinding.ViewDataBinding
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.RightDrawerPointCashLayoutBinding
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.response.ResponsePersonInfoDataLoader
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.isYes

class RightPointAndCash: RightDrawerLifecycle, View.OnClickListener {
    private lateinit var binding: RightDrawerPointCashLayoutBinding
    /**
     * Nullable host. Every click branch except the guide link, and both display methods, do
     * nothing while it is null.
     */
    private var activity: Activity? = null

    override fun create(activity: Activity?, viewBinding: ViewDataBinding) {
        // The cast throws ClassCastException if a binding for another layout is passed.
        binding = viewBinding as RightDrawerPointCashLayoutBinding
        this.activity = activity

        // Listeners are attached here, so clicks are handled as soon as create returns, before
        // init runs.
        initView()
    }

    override fun init() {
        setPointContainerVisible()
    }

    override fun destroy() {

    }

    private fun setPointContainerVisible() {
        if (activity != null) {
            // Only an exact match with "P" shows the panel. Any other user type hides it with
            // GONE, so it takes no layout space.
            binding.pointCashContainer.visibility = if (Sign.signedInfo.userType == "P") View.VISIBLE else View.GONE
        }
    }

    private fun initView() {
        // The two calls differ only in their first two numbers: 16 for the status container and 12
        // for the tools container.
        AppUtils.drawRoundShape(binding.cashStatusContainer, 16F, 16F, "#ffffff", "#ffffff", 0F)
        AppUtils.drawRoundShape(binding.cashToolsContainer, 12F, 12F, "#ffffff", "#ffffff", 0F)

        binding.apply {
            cashShop.setOnClickListener(this@RightPointAndCash)
            couponBox.setOnClickListener(this@RightPointAndCash)
            points.setOnClickListener(this@RightPointAndCash)
            wons.setOnClickListener(this@RightPointAndCash)
            tvDetailPoint.setOnClickListener(this@RightPointAndCash)
        }
    }

    /**
     * Sets VISIBLE whatever the user type, so a call after init overrides the choice init made.
     */
    fun setPoint(response: ResponsePersonInfoDataLoader) {
        if (activity != null) {
            binding.pointCashContainer.visibility = View.VISIBLE
            // The mileage value goes through UIUtil.swapCommaType before display, while nowpoint
            // is shown unchanged.
            binding.wons.text = UIUtil.swapCommaType(response.adsee_mileage)
            binding.points.text = response.nowpoint
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cash_shop -> {
                if (activity != null) {
                    // Tracking is sent before the flag check, so it is recorded even when the
                    // dialog is shown instead of the page.
                    setTracking(link = "https://adsee.multicon.co.kr/Store", category1 = "\uce90\uc2dc\uc0ac\uc6a9")

                    // Config.albaCashUseYN is read at click time, so a change to it takes effect
                    // on the next tap without rebuilding the drawer.
                    if (isYes(Config.albaCashUseYN)) {
                        (activity as? RightPersonActivity)?.runScript(
                            activity!!.getString(R.string.drawer_get_cash_shop),
                            "https://adsee.multicon.co.kr/Store",
                            "NEW_WINDOW_TITLE_BACK"
                        )
                    } else {
                        // The dialog cannot be cancelled, so the confirm button is the only way to
                        // close it.
                        AlertDialog.Builder(activity!!)
                            .setTitle("")
                            .setCancelable(false)
                            .setMessage("\ub2f9\uc6d4 \uad50\ud658\uac00\ub2a5\ud55c \uae30\ud504\ud2f0\ucf58 \uc218\ub7c9\uc774 \uc18c\uc9c4\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ub2e4\uc74c\ub2ec 1\uc77c\ubd80\ud130 \ub2e4\uc2dc \uc2e0\uccad\uc774 \uac00\ub2a5\ud558\uc624\ub2c8 \uc591\ud574 \ubd80\ud0c1\ub4dc\ub9bd\ub2c8\ub2e4.")
                            .setPositiveButton(R.string.label_confirm) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                    }
                }
            }

            R.id.coupon_box -> {
                if (activity != null) {
                    setTracking(link = "https://adsee.multicon.co.kr/Mycoupon/EnabledCoupon", "\ucfe0\ud3f0\ud568")

                    (activity as? RightPersonActivity)?.runScript(
                        activity!!.getString(R.string.drawer_get_coupon_box),
                        "https://adsee.multicon.co.kr/Mycoupon/EnabledCoupon",
                        "NEW_WINDOW_TITLE_BACK"
                    )
                }
            }

            R.id.points -> {
                if (activity != null) {
                    setTracking(link = "/person/Point.asp", "\ud3ec\uc778\ud2b8\ud604\ud669")

                    (activity as? RightPersonActivity)?.runScript(
                        activity!!.getString(R.string.drawer_get_point_status),
                        "/person/Point.asp",
                        "NEW_WINDOW_TITLE_BACK"
                    )
                }
            }

            // Unlike the other branches, this one passes the LOGIN_NEWWINDOW_TITLE_BACK mode to
            // runScript.
            R.id.wons -> {
                if (activity != null) {
                    setTracking(link = "/person/Cash.asp", "\uce90\uc2dc\ud604\ud669")

                    (activity as? RightPersonActivity)?.runScript(
                        activity!!.getString(R.string.drawer_get_point_status),
                        "/person/Cash.asp",
                        "LOGIN_NEWWINDOW_TITLE_BACK"
                    )
                }
            }

            // This branch has no null check on activity. With no host, the as? casts give null and
            // skip both host calls, but Analytics.sendFA still runs. runScript gets an empty title
            // and the NEW_WINDOW mode.
            R.id.tv_detail_point -> {
                (activity as? RightPersonActivity)?.sendEventTracking(
                    category1 = "\ud3ec\uc778\ud2b8&\uce90\uc2dc \uac00\uc774\ub4dc\ubcf4\uae30",
                    category3 = "/person/PointAbout.asp"
                )

                Analytics.sendFA(
                    "alba_event_right_drawer", "\ud3ec\uc778\ud2b8&\uce90\uc2dc_\uac00\uc774\ub4dc\ubcf4\uae30"
                )

                (activity as? RightPersonActivity)?.runScript(
                    "",
                    "/person/PointAbout.asp",
                    "NEW_WINDOW"
                )
            }
        }
    }

    /**
     * Sends the same event twice. The host receives category1 with the link as category3, and
     * Analytics receives a label made of a fixed prefix, an underscore and category1. For example,
     * category1 "A" gives "<prefix>_A".
     */
    private fun setTracking(link: String, category1: String) {
        (activity as? RightPersonActivity)?.sendEventTracking(category1 = category1, category3 = link)

        Analytics.sendFA(
            "alba_event_right_drawer", "\ud3ec\uc778\ud2b8&\uce90\uc2dc_$category1"
        )
    }
}
