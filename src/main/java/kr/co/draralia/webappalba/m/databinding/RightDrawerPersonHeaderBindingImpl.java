/*
 * Binds the right drawer's person header layout. The constructor resolves 26 view slots through
 * mapBindings and hands them to the superclass constructor. It then clears view tags and calls
 * invalidateAll, which queues a rebind. When the rebind runs, executeBindings reads and clears
 * mDirtyFlags under the object lock, and if bit 0x2 is set it applies fixed setRoundShape styling
 * to seven views. The view model can be set through setVariable or setViewModel, but the binding
 * pass reads nothing from it, so the styling depends only on the dirty bit.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;

public class RightDrawerPersonHeaderBindingImpl extends RightDrawerPersonHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 8 through 25 of the bindings array. Slots 0 to 7 are absent
        // here, so mapBindings fills them from binding tags in the layout instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_container, 8);
        sViewsWithIds.put(R.id.user_img_container, 9);
        sViewsWithIds.put(R.id.userImg, 10);
        sViewsWithIds.put(R.id.glideImg, 11);
        sViewsWithIds.put(R.id.mask, 12);
        sViewsWithIds.put(R.id.photoImg, 13);
        sViewsWithIds.put(R.id.user_name, 14);
        sViewsWithIds.put(R.id.user_name_extra, 15);
        sViewsWithIds.put(R.id.level_container, 16);
        sViewsWithIds.put(R.id.level, 17);
        sViewsWithIds.put(R.id.settingImg, 18);
        sViewsWithIds.put(R.id.not_login_msg_container, 19);
        sViewsWithIds.put(R.id.not_login_msg1, 20);
        sViewsWithIds.put(R.id.not_login_msg2, 21);
        sViewsWithIds.put(R.id.not_login_msg3, 22);
        sViewsWithIds.put(R.id.shadow, 23);
        sViewsWithIds.put(R.id.resume_message, 24);
        sViewsWithIds.put(R.id.person_menu_list, 25);
    }

    public RightDrawerPersonHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count, one more than the highest index, 25, used in sViewsWithIds and in
        // the cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RightDrawerPersonHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that slot, so a layout edit that changes a
        // view's type fails here with a ClassCastException during construction. The 0 passed first
        // tells the superclass there are no observed local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Tags are cleared once mapBindings has read them, so these eight views no longer carry
        // binding markers.
        this.buttonJoin.setTag(null);
        this.buttonLogin.setTag(null);
        this.headerBackground.setTag(null);
        this.notLoginBtnContainer.setTag(null);
        this.personMenuContainer.setTag(null);
        this.resumeIcon.setTag(null);
        this.resumeState.setTag(null);
        this.rightHeaderParent.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll comes last so the first
        // rebind sees every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which is exactly the bit executeBindings tests, so a full
                // invalidation always restyles all seven views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction until the queued rebind runs, because the constructor
            // sets 0x2 and only executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the only variable id this binding accepts, and it expects a RightDrawerViewModel.
        // Any other id leaves everything unchanged and returns false.
        if (10 == variableId) {
            setViewModel((kr.co.draralia.webappalba.m.drawers.right.RightDrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.draralia.webappalba.m.drawers.right.RightDrawerViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false every time, since with zero local fields nothing observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means an invalidateAll that arrives during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x2 is nonzero, so the block
        // runs. A later pass with no new invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            // Every argument is a literal, so these seven calls give the same result on each run.
            // Changing a view's shape means editing its arguments here.
            BindingAdaptersKt.setRoundShape(this.buttonJoin, 8.0f, null, null, null, "#ffffff", "#e1d858", 1.0f);
            BindingAdaptersKt.setRoundShape(this.buttonLogin, 8.0f, null, null, null, "#363e4d", null, null);
            BindingAdaptersKt.setRoundShape(this.headerBackground, 0.0f, null, 20.0f, null, "#ffffff", null, null);
            BindingAdaptersKt.setRoundShape(this.notLoginBtnContainer, 16.0f, null, null, null, "#fff230", "#ffea30", 1.0f);
            BindingAdaptersKt.setRoundShape(this.personMenuContainer, 16.0f, null, null, null, "#fff230", "#ffea30", 1.0f);
            BindingAdaptersKt.setRoundShape(this.resumeIcon, 3.0f, null, null, null, "#00000000", "#66000000", 1.0f);
            BindingAdaptersKt.setRoundShape(this.resumeState, 12.0f, null, null, null, "#faea00", "#fae100", 1.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
