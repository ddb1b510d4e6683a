/*
 * Concrete binding for the route search screen that drives three visibilities and four rounded
 * backgrounds from RouteSearchViewModel. Two LiveData values are observed in local slots 0 and 1.
 * Their changes, a new view model, or invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings then recomputes only the groups whose bits are set: the keyword text decides
 * whether the map or the result container shows, the Integer value decides the end icon, and the
 * backgrounds, built from constants, are applied only on a full invalidation.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

import kr.co.draralia.webappalba.m.BR;
import kr.co.draralia.webappalba.m.common.NonNullLiveData;
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteSearchViewModel;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class ActivityRouteSearchBindingImpl extends ActivityRouteSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Nine id-only views occupy slots 8 to 16 of the seventeen-slot array. Slots 0 to 7 hold
        // the tagged views that the bindings update or clear.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar, 8);
        sViewsWithIds.put(R.id.clearIcon, 9);
        sViewsWithIds.put(R.id.route_list, 10);
        sViewsWithIds.put(R.id.start_icon, 11);
        sViewsWithIds.put(R.id.start_label, 12);
        sViewsWithIds.put(R.id.search_input, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.start_layout, 15);
        sViewsWithIds.put(R.id.bottom_divider_4, 16);
    }

    @NonNull
    private final ConstraintLayout bottomLayout;
    @NonNull
    private final ConstraintLayout searchBarLayout;
    /**
     * Pending-work bits: 0x1 means the keyword LiveData changed, 0x2 the Integer LiveData changed,
     * 0x4 the view model was replaced, and 0x8 a full invalidation. executeBindings combines them
     * into masks: 0xd for the text group, 0xe for the end icon, and 0x8 alone for the backgrounds.
     */
    private long dirtyFlags;

    public ActivityRouteSearchBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityRouteSearchBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Two observed local fields match the two LiveData registrations. The casts pair array
        // slots with the constructor's parameter order, for example slot 7 to mapFragment and slot
        // 11 to startIcon.
        super(_bindingComponent, _root, 2
                , (androidx.fragment.app.FragmentContainerView) _bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) _bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) _bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) _bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) _bindings[9]
                , (androidx.fragment.app.FragmentContainerView) _bindings[6]
                , (android.view.View) _bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[8]
                , (android.widget.LinearLayout) _bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) _bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) _bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) _bindings[5]
                , (android.view.View) _bindings[16]
        );
        this.dirtyFlags = -1L;
        this.mapFragment.setTag(null);
        this.endIcon.setTag(null);
        this.searchLayout.setTag(null);
        this.resultFragment.setTag(null);
        this.searchBarLayout = (ConstraintLayout) _bindings[0];
        this.searchBarLayout.setTag(null);
        this.bottomLayout = (ConstraintLayout) _bindings[1];
        this.bottomLayout.setTag(null);
        this.endLabel.setTag(null);
        this.timeLabel.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x8 rather than ORing it in. Because both masks 0xd and 0xe contain
            // 0x8, this alone makes the next pass recompute every group and reapply the
            // backgrounds.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((RouteSearchViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Slot 0 is the keyword LiveData and slot 1 the Integer LiveData, matching the indices
        // passed to updateLiveDataRegistration. An unknown slot reports no change.
        case 0 :
            return onChangeTextData((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeVisibilityData((kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextData(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags = dirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibilityData(kr.co.draralia.webappalba.m.common.NonNullMutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags = dirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RouteSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // BR id of the viewModel variable
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        Float cornerRadius = 6.0F;
        Float largeCornerRadius = 20.0F;
        Float noCornerRadius = 0.0F;
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means updates that land during this
        // pass set new bits and schedule another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RouteSearchViewModel viewModel = this.viewModel;
        NonNullLiveData<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;
        NonNullLiveData<java.lang.Integer> viewModelVisibility = null;
        java.lang.Integer viewModelVisibilityGet = null;
        boolean textEmpty = false;
        boolean visibilityGone = false;
        int mapFragmentVisibility = 0;
        int resultFragmentVisibility = 0;
        int endIconVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // Since 0xd = 0x1 | 0x4 | 0x8, the text group reruns for a keyword change, a new view
            // model or a full invalidation, but not for a change of the Integer LiveData alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getKeyword();
                }
                updateLiveDataRegistration(0, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.text.getValue()
                    viewModelTextGet = viewModelText.getValue();
                }

                // isEmpty is true for null or a zero-length string, so a missing view model counts
                // as empty. For example, keyword "" makes the result container VISIBLE and the map
                // GONE, while any non-empty text, even a single space, does the reverse.
                textEmpty = TextUtils.isEmpty(viewModelTextGet);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (textEmpty) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }
                resultFragmentVisibility = textEmpty ? View.VISIBLE : View.GONE;
                mapFragmentVisibility = textEmpty ? View.GONE : View.VISIBLE;
            }
            // Since 0xe = 0x2 | 0x4 | 0x8, this group ignores keyword-only changes.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getPageSize();
                }
                updateLiveDataRegistration(1, viewModelVisibility);

                if (viewModelVisibility != null) {
                    // read viewModel.visibility.getValue()
                    viewModelVisibilityGet = viewModelVisibility.getValue();
                }

                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so without a
                // view model the end icon shows. For example, a value of View.GONE hides the icon,
                // while any other value, such as 0 or View.INVISIBLE, shows it.
                visibilityGone = ViewDataBinding.safeUnbox(viewModelVisibilityGet) == View.GONE;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (visibilityGone) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                endIconVisibility = visibilityGone ? View.GONE : View.VISIBLE;
            }
        }
        // Each group writes its views only when its own mask matched. A view this pass did not
        // compute is therefore left as it was rather than reset to the local default of 0.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mapFragment.setVisibility(mapFragmentVisibility);
            this.resultFragment.setVisibility(resultFragmentVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.endIcon.setVisibility(endIconVisibility);
        }
        // The backgrounds depend only on constants, so they are applied on the first pass and
        // after invalidateAll. They are skipped when only a LiveData or the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.setRoundedBackground(this.searchLayout, 6.0F, cornerRadius, cornerRadius, cornerRadius, "#ffffff", "#d3dae6", 1.0F);
            BindingAdaptersKt.setRoundedBackground(this.bottomLayout, 0.0F, noCornerRadius, largeCornerRadius, largeCornerRadius, "#ffffff", null, null);
            BindingAdaptersKt.setRoundedBackground(this.endLabel, 0.0F, noCornerRadius, largeCornerRadius, noCornerRadius, "#ffffff", null, null);
            BindingAdaptersKt.setRoundedBackground(this.timeLabel, 0.0F, noCornerRadius, noCornerRadius, largeCornerRadius, "#ffffff", null, null);
        }
    }
}
