/*
 * Binds the right_service_menu_item layout. It locates its views once through mapBindings and
 * applies one fixed styling call to chatCount whenever bindings run. The constructor records the
 * binding on the root, marks it dirty and requests a rebind. executeBindings then takes and clears
 * the dirty bits under the lock and calls setRoundShape if bit 0x1 was set.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class RightServiceMenuItemBindingImpl extends RightServiceMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps a view id to its slot in the array that mapBindings fills; e.g. R.id.menu_name goes
        // to slot 3, which the constructor passes on as menuName. Slots 0 and 1 are not listed
        // here.
        sViewsWithIds.put(R.id.menu_img, 2);
        sViewsWithIds.put(R.id.menu_name, 3);
        sViewsWithIds.put(R.id.arrow, 4);
        sViewsWithIds.put(R.id.num, 5);
    }

    public RightServiceMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, giving slots 0 to 5, one for each view that the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RightServiceMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the tags that these two views held when they were located, so the tags are free
        // for other uses.
        this.chatCount.setTag(null);
        this.itemContainer.setTag(null);
        // Stores this binding on the root view so that the library can find it again for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, so after construction only bit 0x1 is set.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of calling it now, so several invalidations before it
        // runs lead to a single pass.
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
        // Stores nothing and reports every variable id as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so an invalidation that arrives
            // during the work below is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // All arguments are constants, so every pass gives the same styling; the call is
            // skipped while bit 0x1 is clear.
            BindingAdaptersKt.setRoundShape(this.chatCount, 8f, null, null, null, "#f04452", null, null);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
