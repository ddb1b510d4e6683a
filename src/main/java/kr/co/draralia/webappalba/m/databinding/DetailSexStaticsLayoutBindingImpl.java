/*
 * Builds the holder for the layout by mapping seven ids and the root into an eight-slot array,
 * then casting them into the base fields. Bindings carry no data. invalidateAll marks bit 0x1 and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether that clear
 * has happened yet.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import kr.co.draralia.webappalba.m.R;

public class DetailSexStaticsLayoutBindingImpl extends DetailSexStaticsLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 7 and the root takes 0, matching the size 8 passed to mapBindings.
        // Slot numbers follow this table, not the field order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.male_count_layout, 1);
        sViewsWithIds.put(R.id.male_count_text, 2);
        sViewsWithIds.put(R.id.male_icon, 3);
        sViewsWithIds.put(R.id.female_layout, 4);
        sViewsWithIds.put(R.id.female_icon, 5);
        sViewsWithIds.put(R.id.female_count_layout, 6);
        sViewsWithIds.put(R.id.female_count_text, 7);
    }

    public DetailSexStaticsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DetailSexStaticsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order: 0, 3, 1, 2 for the first group and 4 to 7 for the
        // second. Renumbering the table means updating these casts as well.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        // maleLayout is the root. Its tag is cleared before setRootTag stores this binding on it.
        this.maleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x1, so a pending rebind is reported until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // No variable ids are handled. Every id gets true and nothing is stored.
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
        // No observable fields exist, so this never triggers a rebind.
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
