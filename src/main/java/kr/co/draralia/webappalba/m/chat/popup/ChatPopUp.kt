/*
 * Shows a chat popup as a Dialog: picks a theme from the layout id, inflates that layout into a
 * shared container view, hands the binding, view model and dialog to the paired listener through
 * ChatPopUpManager, then shows the dialog. All of this happens in the constructor, and nothing is
 * shown if the activity is not alive. The popup object itself is the dialog's key listener and
 * closes it on back.
 */
package kr.co.draralia.webappalba.m.chat.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.utils.inflateBinding

@SuppressLint("InflateParams")
class ChatPopUp(activity: Activity, viewModel: ViewModel, popupObj: Pair<Any, Int>) :
    DialogInterface.OnKeyListener {

    private var dialog: Dialog? = null

    init {
        if (CoreAppUtil.isActivityAlive(activity)) {
            if (dialog?.isShowing == true) dialog?.dismiss()

            // The theme follows the layout: chat_more_pop_layout gets the bottom-sheet theme,
            // chat_report_pop_layout the dialog theme, and any other layout, such as the copy
            // layout, the no-action-bar theme.
            val theme: Int = when (popupObj.second) {
                R.layout.chat_more_pop_layout         -> R.style.BottomSheetDialogTheme
                R.layout.chat_report_pop_layout   -> R.style.DialogTheme
                else                           -> R.style.AppTheme_NoActionBar
            }
            dialog = Dialog(activity, theme)

            val dialogView: View =
                LayoutInflater.from(activity).inflate(R.layout.dialog_chat_popup, null)
            // The not-null assertion throws if dialog_chat_popup has no ll_chat_popup_container.
            val popupContainer: LinearLayout = dialogView.findViewById<LinearLayout>(R.id.ll_chat_popup_container)!!

            val viewDataBinding: ViewDataBinding =
                activity.inflateBinding(popupObj.second, popupContainer)
            popupContainer.addView(viewDataBinding.root)

            dialog?.run {
                ChatPopUpManager().apply {
                    // The pair's first element must implement ChatPopUpListener, or this cast
                    // throws.
                    setListener(popupObj.first as ChatPopUpManager.ChatPopUpListener)
                    // The listener runs before setContentView and show, so it can wire up the
                    // binding before the popup appears.
                    dispatch(activity, viewDataBinding, viewModel, this@run)
                }

                setOnKeyListener(this@ChatPopUp)
                setContentView(dialogView)
                show()
            }
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back dismisses the dialog on press, and returning false leaves the down event
        // unconsumed.
        if (event?.action == KeyEvent.ACTION_DOWN) {
            DLog.d("TEST", "keyCode :$keyCode")
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (this.dialog?.isShowing == true) {
                        this.dialog?.dismiss()
                    }
                }
            }
            return false
        }
        // Any other key action (or a missing event) is consumed
        return true
    }

    companion object
}
