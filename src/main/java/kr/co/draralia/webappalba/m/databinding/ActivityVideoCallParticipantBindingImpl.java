package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Has no observed fields, so the count passed is 0. N ignores every change and p only clears the
 * flag.
 */
public class ActivityVideoCallParticipantBindingImpl extends ActivityVideoCallParticipantBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362718, 1);
        sViewsWithIds.put(2131362435, 2);
        sViewsWithIds.put(2131362436, 3);
        sViewsWithIds.put(2131362434, 4);
        sViewsWithIds.put(2131362433, 5);
        sViewsWithIds.put(2131362663, 6);
        sViewsWithIds.put(2131362664, 7);
        sViewsWithIds.put(2131362662, 8);
        sViewsWithIds.put(2131362661, 9);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    public ActivityVideoCallParticipantBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots. Slots 1 to 9 come from the id map, and slot 0 is kept as mboundView0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot positions do not follow the parameter order. For example, participantsLayout is slot 5
     * and statusText is slot 8, so each cast must match its slot's view type.
     */
    private ActivityVideoCallParticipantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , bindings[1] != null ? LabelBarLayoutBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
}
