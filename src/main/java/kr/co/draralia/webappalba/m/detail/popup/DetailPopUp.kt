/*
 * Hosts one popup in a transparent Dialog: show() inflates a frame layout, adds the popup's own
 * layout inside it, and passes the child binding and the dialog to the manager's bind() before
 * showing. Closing runs through the manager: a tap on the frame's container or the back key asks
 * the manager for its container and slides it down, and the end of the manager's animation
 * dismisses the dialog. dismiss() closes the dialog directly when this object is called as a
 * dismiss listener.
 */
package kr.co.draralia.webappalba.m.detail.popup

import androidx.databinding.ViewDataBinding
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.util.Pair
import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailPopupMainLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.inflateBinding

/**
 * **************************************************
 * - 메인 공고 뷰 팝업 다이얼로그-
 */
class DetailPopUp(
    private val activity: Activity?,
    private val data: ResponseJobDetailInfo?,
    private val popupObj: Pair<out DetailPopUpManager, Int>
) : View.OnClickListener, DialogInterface.OnKeyListener, PopUpDismissManager.PopUpDismissListener {

    companion object

    /**
     * The dialog built in show(); dismiss() clears it, while the manager keeps its own reference.
     */
    private var dialog: Dialog? = null
    private var manager: DetailPopUpManager? = null

    fun getManager(): DetailPopUpManager? {
        return this.manager
    }

    override fun onClick(v: View?) {
        // For the coupon popup a tap on the frame does nothing; every other popup slides out.
        if(manager is FreeJobCuponPopUp){
        }else {
            fadeOutContainer()
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            DLog.debug("TEST", "keyCode :" + keyCode)
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                fadeOutContainer()
            }
            // Returning false on key down lets the dialog see the key. Returning true for every
            // other action, including the back key's release, consumes it, so the dialog's own
            // back handling does not run and the slide-out closes it instead.
            return false
        }
        return true
    }

    fun show() {
        // Any exception while building or showing is swallowed, so a failure leaves no popup and
        // no crash.
        runCatching {
            if (CoreAppUtil.isActivityAvailable(activity)) {
                val nextManager = popupObj.first
                run {
                    this.manager = nextManager
                    // A dialog still on screen from an earlier show() is closed before a new one
                    // is made.
                    this.dialog?.let { prev ->
                        if (prev.isShowing) {
                            prev.dismiss()
                        }
                    }
                    activity?.let { act ->
                        this.dialog = Dialog(act, R.style.TransparentDialog)
                        var window: Window? = null
                        run {
                            val binding = act.inflateBinding<DetailPopupMainLayoutBinding>(R.layout.detail_popup_main_layout, null)
                            val child = act.inflateBinding<ViewDataBinding>(popupObj.second, binding.mainLayout)
                            binding.mainLayout.addView(child.root)
                            when(popupObj.second){
                                // Only the memo layout resizes the window for the soft keyboard,
                                // so its input stays above the keyboard.
                                R.layout.detail_apply_free_memo_layout -> {
                                    window = dialog?.window
                                    window?.setSoftInputMode(
                                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                                }
                            }

                            this.dialog?.let { d ->
                                manager?.bind(act, child, data, d)
                                binding.root.findViewById<View>(R.id.popup_container)?.setOnClickListener(this)
                                d.setOnKeyListener(this)
                                d.setContentView(binding.root)
                                d.show()
                            }

                        }
                    }
                }
            }
        }
    }

    override fun dismiss() {
        runCatching {
            this.dialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
                // Cleared even when the dialog was not showing.
                this.dialog = null
            }
        }
    }

    private fun fadeOut(view: View?) {
        view?.let { it ->
            manager?.run {
                // Slides the container four of its own heights down; isClose true makes the
                // manager dismiss its dialog when the slide ends.
                setApplyAnimation(it, 200L, 0.0f, 4.0f, true)
            }
        }
    }

    private fun fadeOutContainer() {
        manager?.getContainer()?.let { fadeOut(it) }

    }

}
