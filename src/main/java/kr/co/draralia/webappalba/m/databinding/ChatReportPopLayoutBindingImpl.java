/*
 * Builds the binding for the chat report popup: the public constructor has mapBindings collect the
 * inflated views into a four-slot array, and the private constructor casts them into a root
 * LinearLayout, a nested toolbar binding, a RecyclerView and a TextView. A view model set through
 * setViewModel or setVariable marks a dirty bit and asks for a rebind. The later pass only clears
 * the bits, because executeBindings reads nothing from the model.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.draralia.webappalba.m.R;

/**
 * Maps the views of chat_report_pop_layout.xml by id; no expressions are bound.
 */
public class ChatReportPopLayoutBindingImpl extends ChatReportPopLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with an array index; slot 0 is the root, so the highest index 3 is why
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.label_binding, 1);
        sViewsWithIds.put(R.id.report_list, 2);
        sViewsWithIds.put(R.id.report, 3);
    }

    public ChatReportPopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatReportPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 1 stays empty, the header binding becomes null and
        // WebWindowToolbarViewBinding.bind is not called.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , bindings[1] != null ? WebWindowToolbarViewBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and bit 0x1 the view model; for example
                // setViewModel after this leaves 0x3, and executeBindings then clears it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false and leaves the view model unchanged.
        if (7 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.chat.ChatViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.draralia.webappalba.m.chat.ChatViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
