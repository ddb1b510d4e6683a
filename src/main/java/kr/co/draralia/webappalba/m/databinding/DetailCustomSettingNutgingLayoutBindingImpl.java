/*
 * Builds the nutging settings binding. mapBindings collects eleven id-mapped views plus the root
 * into a twelve-slot array, and the private constructor passes them to the superclass in slot
 * order. Nothing is bound or observed, so the dirty-flag methods only record whether a rebind is
 * pending. That lasts from construction or invalidateAll until executeBindings clears it.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.draralia.webappalba.m.R;

/**
 * Maps the views of detail_custom_setting_nutging_layout.xml by id; no expressions are bound.
 */
public class DetailCustomSettingNutgingLayoutBindingImpl extends DetailCustomSettingNutgingLayoutBinding {

    /**
     * Null, so mapBindings maps no child as an included layout with its own binding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot n becomes the view argument right after the first n, counting the root as the
        // first. So slot 4 fills nutgingButtonRow, slot 8 fills optionValue and slot 11 fills
        // nutgingCheckBox.
        sViewsWithIds.put(R.id.custom_container, 1);
        sViewsWithIds.put(R.id.close_icon, 2);
        sViewsWithIds.put(R.id.nutging_label, 3);
        sViewsWithIds.put(R.id.week_close_popup, 4);
        sViewsWithIds.put(R.id.closeIcon, 5);
        sViewsWithIds.put(R.id.hour_text, 6);
        sViewsWithIds.put(R.id.custom_setting, 7);
        sViewsWithIds.put(R.id.option_value, 8);
        sViewsWithIds.put(R.id.option_hint_text, 9);
        // The view at dim_view is cast to plain View below, so any widget type fits in this slot.
        sViewsWithIds.put(R.id.dim_view, 10);
        // Slot 11 is the highest, so the count passed to mapBindings is 11 + 1 = 12.
        sViewsWithIds.put(R.id.nutging_check_box, 11);
    }

    public DetailCustomSettingNutgingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled array; an id missing from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DetailCustomSettingNutgingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, then the twelve slots cast to the superclass parameter types. A view
        // whose class does not match its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            );
        // Clears the root view's tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with one dirty bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has reset the flags, reading them under the shared lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports any variable as set but keeps nothing, since no expression uses one.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Never triggers a rebind, matching the zero observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; the binding writes nothing to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
