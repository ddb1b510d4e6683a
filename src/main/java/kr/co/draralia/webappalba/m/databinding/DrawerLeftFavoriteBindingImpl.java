/*
 * Concrete binding for the favorites drawer. It resolves the fifteen views once and, having no
 * expressions to evaluate, keeps only a dirty flag. mapBindings fills a fifteen-slot array: the
 * LeftFavorites root in slot 0 and each view with an id in the slot given by sViewsWithIds. The
 * private constructor passes those slots to the parent in its alphabetical parameter order.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class DrawerLeftFavoriteBindingImpl extends DrawerLeftFavoriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Entries 1 to 14 follow the layout order of the views with ids. Slot 0 is left for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.favoriteModeContainer, 1);
        sViewsWithIds.put(R.id.favoriteGroupIdle, 2);
        sViewsWithIds.put(R.id.favoriteLabel, 3);
        sViewsWithIds.put(R.id.favoriteAdd, 4);
        sViewsWithIds.put(R.id.edit_divider, 5);
        sViewsWithIds.put(R.id.favoriteEdit, 6);
        sViewsWithIds.put(R.id.favoriteGroupEdit, 7);
        sViewsWithIds.put(R.id.favoriteReset, 8);
        sViewsWithIds.put(R.id.favoriteCancel, 9);
        sViewsWithIds.put(R.id.save_divider, 10);
        sViewsWithIds.put(R.id.favoriteSave, 11);
        sViewsWithIds.put(R.id.drag_anchor, 12);
        sViewsWithIds.put(R.id.favoriteList, 13);
        sViewsWithIds.put(R.id.favorite_empty, 14);
    }

    public DrawerLeftFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 15 is the root plus the fourteen views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DrawerLeftFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the parent's alphabetical parameters. dragAnchor comes
        // first but reads slot 12, and leftFavorites, near the end, reads slot 0. Each index must
        // match sViewsWithIds, or a cast fails or the wrong view is stored.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (kr.co.draralia.webappalba.m.drawers.left.LeftFavorites) bindings[0]
            , (android.view.View) bindings[10]
            );
        // Clears the tag on the root view now that mapBindings has placed it in slot 0.
        this.leftFavorites.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call replaces it
        // with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observables whose changes could arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no view updates, so the pass only clears the flag, under the same lock that
        // invalidateAll takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
