/*
 * Attaches fragment_route_search_last_saved to its views with no bound expressions. mapBindings
 * fills three slots. The root at slot 0 is exposed as frameLayout, and slots 1 and 2 are found by
 * id. executeBindings only clears the dirty flags, and setViewModel only stores the reference.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteSearchViewModel;

public class FragmentRouteSearchLastSavedBindingImpl extends FragmentRouteSearchLastSavedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, is found by tag and is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_4, 1);
        sViewsWithIds.put(R.id.text_view, 2);
    }

    public FragmentRouteSearchLastSavedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRouteSearchLastSavedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Slot 2, text_view, becomes textView, and the root becomes
        // frameLayout.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Clears the root's tag, since frameLayout is bindings[0].
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((RouteSearchViewModel) variable);
        }
        else {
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
    public void setViewModel(RouteSearchViewModel ViewModel) {
        // No bit is set and no rebind is requested, so the views ignore the view model.
        this.mViewModel = ViewModel;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
