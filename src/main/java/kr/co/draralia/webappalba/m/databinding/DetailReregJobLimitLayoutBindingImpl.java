/*
 * Binds the layout when it is inflated. The static table assigns each of ten ids a slot,
 * mapBindings fills an eleven-slot array from the view tree, and the private constructor casts the
 * slots into the base fields. After that the class only tracks whether a rebind is pending.
 * executeBindings clears the flag and writes nothing to any view, so all content is set by callers
 * through the fields.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import kr.co.draralia.webappalba.m.R;

public class DetailReregJobLimitLayoutBindingImpl extends DetailReregJobLimitLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten ids take slots 1 to 10 and slot 0 is the root, giving the size 11 passed to
        // mapBindings. A new id needs a new slot number and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.badge_frame, 2);
        sViewsWithIds.put(R.id.closeIcon, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.notice_text_3, 5);
        sViewsWithIds.put(R.id.infoLayout_2, 6);
        sViewsWithIds.put(R.id.bottom_divider_4, 7);
        sViewsWithIds.put(R.id.countText_3, 8);
        sViewsWithIds.put(R.id.limit_text, 9);
        sViewsWithIds.put(R.id.status_text_3, 10);
    }

    public DetailReregJobLimitLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DetailReregJobLimitLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Slots are cast in
        // the base constructor's parameter order, not slot order, so each cast must match the view
        // type at that slot or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (View) bindings[4]
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[7]
            );
        // buttonLayout is the root, so this clears the root's layout tag before setRootTag
        // replaces it with this binding.
        this.buttonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x1, so hasPendingBindings reports true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is answered with true and nothing is stored, since this class handles no
            // variables.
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
        // Returning false means a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a rebind is to end the pending state. No view is changed.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
