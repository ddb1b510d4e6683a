/*
 * Wires one search-history row. The row has a root FrameLayout, an inner LinearLayout, the delete
 * icon and the title. On a full rebind, executeBindings attaches the click callback to the delete
 * icon and applies setRoundShape to the inner LinearLayout. A delete click travels through the
 * OnClickListener wrapper, using source id 1, to _internalCallbackOnClick, which sends the title's
 * current text to the listener's removeHistory. Setting the listener through
 * setSessionChangedListener or setVariable(7, …) only marks flag 0x1. The click handler reads the
 * field at click time, so no view needs updating.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.draralia.webappalba.m.R;

public class AlbaStorySearcherHistoryItemBindingImpl extends AlbaStorySearcherHistoryItemBinding implements kr.co.draralia.webappalba.m.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only title is found by id, at slot 3. Slots 0 to 2 (root, inner LinearLayout, delete)
        // are found by mapBindings through their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Created once in the constructor and reused across rebinds, so setting the click listener
     * again attaches the same object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    public AlbaStorySearcherHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: root, inner layout, delete, title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlbaStorySearcherHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.delete.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new kr.co.draralia.webappalba.m.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind: the click listener and shape are applied again. Bit
                // 0x1 records a listener change.
                mDirtyFlags = 0x2l;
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
        // 7 is the property id of sessionChangedListener. Any other id returns false, which tells
        // the caller the variable does not belong to this layout.
        if (7 == variableId) {
            setSessionChangedListener((kr.co.draralia.webappalba.m.story.OnSessionChangedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSessionChangedListener(@Nullable kr.co.draralia.webappalba.m.story.OnSessionChangedListener SessionChangedListener) {
        this.mSessionChangedListener = SessionChangedListener;
        synchronized(this) {
            // Marks only the listener bit. A rebind triggered by this call skips the block guarded
            // by 0x2.
            mDirtyFlags |= 0x1l;
        }
        // Notifies observers registered for property 7 before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made during this pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.draralia.webappalba.m.story.OnSessionChangedListener SessionChangedListener = mSessionChangedListener;
        // Runs only after invalidateAll. For example, flags 0x1 from setSessionChangedListener
        // alone give 0x1 & 0x2 = 0, so the views are left unchanged.
        if ((dirtyFlags & 0x2l) != 0) {

            this.delete.setOnClickListener(mCallback45);
            // Applied once per full invalidation instead of on every listener change.
            kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.setRoundShape(this.mboundView1, 18.0f, null, null, null, "#FFFFFF", "#d5d9df", 1.0f);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads the field once, so a listener swap during the click does not change which object
        // is called.
        kr.co.draralia.webappalba.m.story.OnSessionChangedListener SessionChangedListener = mSessionChangedListener;
        // SessionChangedListener != null
        boolean SessionChangedListenerJavaLangObjectNull = false;
        // title != null
        boolean titleJavaLangObjectNull = false;
        // title.getText()
        java.lang.CharSequence titleGetText = null;
        // title.getText() != null
        boolean titleGetTextJavaLangObjectNull = false;
        // title.getText().toString()
        java.lang.String titleGetTextToString = null;



        SessionChangedListenerJavaLangObjectNull = (SessionChangedListener) != (null);
        titleJavaLangObjectNull = (title) != (null);
        // If no listener is set, the click does nothing.
        if (SessionChangedListenerJavaLangObjectNull && titleJavaLangObjectNull) {


            titleGetText = title.getText();

            titleGetTextJavaLangObjectNull = (titleGetText) != (null);
            if (titleGetTextJavaLangObjectNull) {

                // The title text becomes the key for removal. For example, a row showing "cafe"
                // calls removeHistory("cafe").
                titleGetTextToString = title.getText().toString();
                SessionChangedListener.removeHistory(titleGetTextToString);
            }
        }
    }
}
