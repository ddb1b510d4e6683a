/*
 * Exposes the chat RecyclerView as a public field and keeps a ChatViewModel reference that
 * subclasses set through setViewModel; in AddonsChatViewBindingImpl the RecyclerView is also the
 * layout root.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.chat.ChatViewModel;

public abstract class AddonsChatViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerChat;

    protected ChatViewModel mViewModel;

    protected AddonsChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerChat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerChat = recyclerChat;
    }
    public abstract void setViewModel(ChatViewModel viewModel);
}
