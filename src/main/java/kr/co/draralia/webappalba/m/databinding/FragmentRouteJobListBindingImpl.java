/*
 * Fills FragmentRouteJobListBinding's fields from the route job list layout and, on the
 * invalidateAll pass, gives jobListLayout one fixed rounded background. The included bottom-button
 * view is wrapped by LayoutBotMapBtnBinding.bind when it was found. setViewModel only stores the
 * view model and sets no dirty bit, and executeBindings never reads it, so nothing here changes
 * with data.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class FragmentRouteJobListBindingImpl extends FragmentRouteJobListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Slots 3–6 are found by id, while slots 0–2 are the views carrying binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_map_button, 3);
        sViewsWithIds.put(R.id.mapContainer, 4);
        sViewsWithIds.put(R.id.empty_icon, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
    private final FrameLayout mboundView0;

    public FragmentRouteJobListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    private FragmentRouteJobListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included view in slot 3 is wrapped only when it exists, so bottomMapButton is null
        // if the layout lacks it.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , bindings[3] != null ? LayoutBotMapBtnBinding.bind((View) bindings[3]) : null
            , (AppCompatImageView) bindings[5]
            , (RecyclerView) bindings[6]
            );
        // Clears the binding tags on the three tagged views once they are held in fields.
        this.headerLayout.setTag(null);
        this.jobListLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[2];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the sole dirty bit, replacing any earlier value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is routed to setViewModel, and any other id returns false.
        if (7 == variableId) {
            setViewModel((RouteJobViewModel) variable);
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
    public void setViewModel(RouteJobViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only bit is set by invalidateAll, which the constructor calls, so the background is
        // applied once unless invalidateAll is called again.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.setRoundedBackground(this.jobListLayout, 20f, 20f, 20f, 20f, "#fff230", "#ffe000", 1.0f);
        }
    }
    /**
     * All bits are set here only until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
