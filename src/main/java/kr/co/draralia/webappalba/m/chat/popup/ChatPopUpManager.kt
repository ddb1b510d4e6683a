/*
 * Forwards a ready popup to a single registered listener: setListener stores it, and dispatch
 * passes the activity, binding, view model and dialog on to it.
 */
package kr.co.draralia.webappalba.m.chat.popup

import android.app.Activity
import android.app.Dialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

class ChatPopUpManager {
    private var listener: ChatPopUpListener? = null

    fun dispatch(activity: Activity, viewDataBinding: ViewDataBinding, viewModel: ViewModel, dialog: Dialog) {
        // Does nothing when no listener was set.
        listener?.onPopUpReady(activity, viewDataBinding, viewModel, dialog)
    }

    /**
     * Replaces any earlier listener.
     */
    fun setListener(chatPopUpListener: ChatPopUpListener) {
        this.listener = chatPopUpListener
    }

    interface ChatPopUpListener {
        fun onPopUpReady(activity: Activity, viewDataBinding: ViewDataBinding, viewModel: ViewModel, dialog: Dialog)
    }
}
