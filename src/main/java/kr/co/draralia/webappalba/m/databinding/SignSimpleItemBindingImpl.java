/*
 * Shows one AccountInfo in its row by writing the account's name into nameText. setAccountInfo
 * stores the value, sets bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits under the lock, then updates the text when either
 * bit is set. No observable fields are watched, so only these two calls trigger a refresh.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.draralia.webappalba.m.R;

import kr.co.draralia.m.sso.ui.AccountInfo;

public class SignSimpleItemBindingImpl extends SignSimpleItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The checked marker and the divider are found by id in slots 2 and 3. The root and the
        // name text, slots 0 and 1, are matched by tag.
        sViewsWithIds.put(R.id.checked, 2);
        sViewsWithIds.put(R.id.divider_view_2, 3);
    }

    /**
     * Starts at -1 so a bind reads as pending until the constructor's invalidateAll sets it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public SignSimpleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SignSimpleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id returns false.
        if (7 == variableId) {
            setAccountInfo((AccountInfo) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setAccountInfo(AccountInfo accountInfo) {
        this.mAccountInfo = accountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AccountInfo accountInfo = mAccountInfo;
        String accountInfoName = null;

        // Mask 0x3 means a new AccountInfo or a full refresh. With a null AccountInfo, setText is
        // passed a null name.
        if ((dirtyFlags & 0x3L) != 0) {
                if (accountInfo != null) {
                    // read accountInfo.name
                    accountInfoName = accountInfo.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, accountInfoName);
        }
    }
}
