/*
 * Attaches fragment_search_listening_aware to its views and gives the divider a fixed background.
 * mapBindings fills five slots, and the constructor passes four views to the parent and keeps the
 * root ConstraintLayout. invalidateAll sets bit 0x2, and executeBindings calls
 * setRoundedBackground on the divider only when that bit is set. The stored SearchViewModel feeds
 * no view.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.search.SearchViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class FragmentSearchListeningAwareBindingImpl extends FragmentSearchListeningAwareBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id. Slot 0, the root, and slot 1, the divider, are found by
        // tag and are left out.
        sViewsWithIds.put(R.id.image_view_2, 2);
        sViewsWithIds.put(R.id.image_view6, 3);
        sViewsWithIds.put(R.id.textView_2, 4);
    }
    private final ConstraintLayout mboundView0;

    public FragmentSearchListeningAwareBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchListeningAwareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The divider comes from slot 1, one of the two slots located by tag.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (View) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[3]
            );
        // The divider and the root both carried tags for mapBindings, so both are cleared.
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests, so each invalidateAll re-applies
                // the divider background.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the viewModel id the search screen's binding (ActivitySearchBindingImpl) takes
        if (2 == variableId) {
            setViewModel((SearchViewModel) variable);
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
    public void setViewModel(SearchViewModel ViewModel) {
        // No dirty bit is set, so a new view model triggers no pass and changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. The background call below then runs only
        // if that copy has bit 0x2, and in this class only invalidateAll sets that bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // static background is applied once, on the initial binding
        if ((dirtyFlags & 0x2L) != 0) {
            // The literals parse to 28f and 1f on each pass. The null corner radii are passed
            // through to the adapter unchanged.
            BindingAdaptersKt.setRoundedBackground(this.divider,     Float.parseFloat("28"),(java.lang.Float)null,(java.lang.Float)null,(java.lang.Float)null,     "#fef766",     "#fff230",     Float.parseFloat("1"));
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then overwrites this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
