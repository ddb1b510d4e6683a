/*
 * Drives the left drawer's header from the view model's signType. A new view model, a change to
 * its signType LiveData, or a full invalidation sets bits in mDirtyFlags. executeBindings takes
 * and clears those bits, derives header colors, icons and visibility from the sign type, and
 * writes them to the views through binding adapters. The three drawer lists are rebound only when
 * the view model object changes or everything is invalidated. The included favorites binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.drawers.DrawerBindingAdapterKt;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class DrawerLeftActivitiyBindingImpl extends DrawerLeftActivitiyBinding {

    /**
     * sIncludes has 23 slots, one per bound view. The favorites layout is included inside slot 6,
     * the favorite card, and its binding goes into slot 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(6, 
            new String[] {"drawer_left_favorite"},
            new int[] {13},
            new int[] {R.layout.drawer_left_favorite});
        // Views found by ID instead of by binding tag fill slots 14 to 22; together with slots 0
        // to 13 they make up the 23-entry array that mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.speaker, 15);
        sViewsWithIds.put(R.id.notice_switcher, 16);
        sViewsWithIds.put(R.id.shortcut_container, 17);
        sViewsWithIds.put(R.id.sign_msg, 18);
        sViewsWithIds.put(R.id.leftJoin, 19);
        sViewsWithIds.put(R.id.tryLogin, 20);
        sViewsWithIds.put(R.id.barrier, 21);
        sViewsWithIds.put(R.id.collapse_line, 22);
    }
    /**
     * These views take binding expressions but have no public field: slot 0 is the root, slot 2 is
     * shown through showDivider, and slot 8 gets the header text color.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    /**
     * Bits: 0x1 the favorites include changed, 0x2 the signType value changed, 0x4 the view model
     * was replaced, 0x8 a full invalidation. All bits start set, so the binding counts as pending
     * until invalidateAll narrows them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DrawerLeftActivitiyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DrawerLeftActivitiyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed sources: slot 0 for the included binding and slot 1 for
        // the signType LiveData, matching onFieldChange. Each cast takes a view from a fixed slot,
        // so this order must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (kr.co.draralia.webappalba.m.databinding.DrawerLeftFavoriteBinding) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (kr.co.draralia.webappalba.m.widget.AutoTextSwitcher) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // Clearing the tags that mapBindings used to find these views, then tagging the root,
        // marks them as bound; setContainedBinding links the include so that its changes reach
        // this binding.
        this.close.setTag(null);
        this.favorite.setTag(null);
        setContainedBinding(this.favoriteInclude);
        this.firstList.setTag(null);
        this.home.setTag(null);
        this.labelNotice.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.secondList.setTag(null);
        this.shortcutList.setTag(null);
        this.signContainer.setTag(null);
        this.toolbar.setTag(null);
        this.topBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 alone is enough, because both masks tested in executeBindings, 0xe
                // and 0xc, contain it. The include is invalidated too, so both refresh in the same
                // pass.
                mDirtyFlags = 0x8L;
        }
        favoriteInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the included favorites binding still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (favoriteInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: id of the viewModel variable
        if (10 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.drawers.left.LeftDrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable kr.co.draralia.webappalba.m.drawers.left.LeftDrawerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 triggers both the header recompute (0xe) and the list rebind (0xc);
            // notifyPropertyChanged(10) tells this binding's own observers that viewModel changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData inside the favorites include be observed with the
        // same lifecycle.
        favoriteInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the favorites include and slot 1 is the signType LiveData registered in
        // executeBindings; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFavoriteInclude((kr.co.draralia.webappalba.m.databinding.DrawerLeftFavoriteBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSignType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavoriteInclude(kr.co.draralia.webappalba.m.databinding.DrawerLeftFavoriteBinding FavoriteInclude, int fieldId) {
        // fieldId 0 is the catch-all property id. Only that id marks the include dirty, and
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignType, int fieldId) {
        // A signType value change sets 0x2, which reruns the header logic but, not being in 0xc,
        // leaves the lists alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
        // bits instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.String> viewModelSignType = null;
        java.lang.String viewModelSignTypeValue = null;
        boolean cType = false;
        boolean bType = false;
        kr.co.draralia.webappalba.m.drawers.left.LeftDrawerViewModel viewModel = mViewModel;
        boolean viewModelGetSignTypeIsEmpty = false;

        // A null view model or null signType value leaves cType, bType and the empty flag all
        // false. That gives the same result as an unrecognised sign type such as "X".
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.signType
                    viewModelSignType = viewModel.getSignType();
                }
                // Passing the current LiveData, or null, moves the slot-1 observer off any earlier
                // signType, so a replaced view model stops driving the header.
                updateLiveDataRegistration(1, viewModelSignType);
                if (viewModelSignType != null) {
                    viewModelSignTypeValue = viewModelSignType.getValue();
                }
                if (viewModelSignTypeValue != null) {
                    cType = viewModelSignTypeValue.equalsIgnoreCase("C");
                    viewModelGetSignTypeIsEmpty = viewModelSignTypeValue.isEmpty();
                    bType = viewModelSignTypeValue.equalsIgnoreCase("B");
                }
            // The bits set in these three blocks only record which branch was taken; later code
            // reads just 0x400 (non-empty) and 0x4000 (not "B").
            if((dirtyFlags & 0xeL) != 0) {
                if(cType) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelGetSignTypeIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(bType) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        Drawable homeDrawable = null;
        Drawable closeDrawable = null;
        java.lang.String textColor = null;

        if ((dirtyFlags & 0xeL) != 0) {
                // "C" and "B" members get a colored header with white icons and text
                boolean coloredHeader = cType || bType;
            if((dirtyFlags & 0xeL) != 0) {
                if(coloredHeader) {
                        dirtyFlags |= 0xa2000L;
                }
                else {
                        dirtyFlags |= 0x51000L;
                }
            }
                // For example, "b" gives white text with the _c icons, while "", "P" or "X" give
                // black text with the plain icons.
                textColor = coloredHeader ? "#ffffff" : "#000000";
                homeDrawable = AppCompatResources.getDrawable(home.getContext(),
                        coloredHeader ? R.drawable.left_drawer_home_c : R.drawable.left_drawer_home);
                closeDrawable = AppCompatResources.getDrawable(close.getContext(),
                        coloredHeader ? R.drawable.left_drawer_close_c : R.drawable.left_drawer_close);
        }
        // Favorites show for "P" through the 0x400 branch and for an empty sign type in the block
        // below; "C" or a null value hides them.
        boolean showFavorite = (dirtyFlags & 0x400L) != 0 && viewModelSignTypeValue != null
                ? viewModelSignTypeValue.equalsIgnoreCase("P") : false;
        // The header is blue for "C" or for "B" in any case.
        boolean blueHeader = (dirtyFlags & 0x4000L) != 0 && viewModelSignTypeValue != null
                ? viewModelSignTypeValue.equalsIgnoreCase("C") : false;
        java.lang.String headerColor = null;
        boolean showDivider = false;

        // Worked cases: "" gives a "#fff230" header with the divider, favorites and sign container
        // visible; "B" gives "#5699ff" with the divider, favorites and sign container hidden.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelGetSignTypeIsEmpty) {
                    showFavorite = true;
                }
                if (bType) {
                    blueHeader = true;
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(blueHeader) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }
                headerColor = blueHeader ? "#5699ff" : "#fff230";
                showDivider = !blueHeader;
        }
        else {
                showFavorite = false;
        }
        // Views are written only when the header inputs may have changed. A change to the
        // favorites include alone skips straight to the include's own execution.
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.close, closeDrawable);
            BindingAdaptersKt.goneUnless(this.favorite, showFavorite);
            ImageViewBindingAdapter.setImageDrawable(this.home, homeDrawable);
            BindingAdaptersKt.textColor(this.labelNotice, textColor);
            BindingAdaptersKt.goneUnless(this.mboundView2, showDivider);
            BindingAdaptersKt.textColor(this.mboundView8, textColor);
            // The sign container appears only for an empty sign type, not for a null one.
            BindingAdaptersKt.goneUnless(this.signContainer, viewModelGetSignTypeIsEmpty);
            BindingAdaptersKt.bgColor(this.toolbar, headerColor);
            BindingAdaptersKt.bgColor(this.topBg, headerColor);
        }
        // The lists depend on the view model object, not on signType. The adapters receive the
        // model itself, which may be null.
        if ((dirtyFlags & 0xcL) != 0) {
            DrawerBindingAdapterKt.oneDepthList(this.firstList, viewModel);
            DrawerBindingAdapterKt.twoDepthList(this.secondList, viewModel);
            DrawerBindingAdapterKt.shortcutList(this.shortcutList, viewModel);
        }
        // Runs any pending bindings of the favorites include after this binding's own views are
        // set.
        executeBindingsOn(favoriteInclude);
    }
}
