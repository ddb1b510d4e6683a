/*
 * A FrameLayout that holds an optional binding and a chat view model, and exposes its RecyclerView
 * as a nullable property.
 */
package kr.co.draralia.webappalba.m.chat

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kr.co.draralia.webappalba.m.databinding.AddonsChatViewBinding

class AddOnsChatView protected constructor() : FrameLayout(null) {
    private var binding: AddonsChatViewBinding? = null

    private var viewModel: ChatViewModel? = null

    var recyclerView: RecyclerView? = null

    public fun setMyViewModel(viewModel: ChatViewModel) {
        this.viewModel = viewModel
        // When binding is null, the model is kept only in the field and the binding is not
        // updated.
        if (binding != null) {
            binding!!.viewModel = viewModel
        }
    }
}
