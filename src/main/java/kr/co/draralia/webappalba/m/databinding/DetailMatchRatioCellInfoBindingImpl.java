/*
 * Locates seventeen views through a fifteen-entry id table, and keeps the root FrameLayout
 * privately in mboundView0 because the parent has no field for it. Its only binding work is fixed:
 * on a pass that finds bit 0x1 set, executeBindings applies a rounded background to ratioLayout
 * through BindingAdaptersKt.setRoundedBackground. No variables or observables are bound, so only
 * invalidateAll sets the dirty bit again.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import com.marcinmoskala.arcseekbar.ArcSeekBar;

import kr.co.draralia.webappalba.m.utils.BindingAdaptersKt;
import kr.co.draralia.webappalba.m.widget.CharacterWrapTextView;

public class DetailMatchRatioCellInfoBindingImpl extends DetailMatchRatioCellInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1, which becomes ratioLayout, has no entry; like the root at index 0, it is read
        // from the array without an id.
        sViewsWithIds.put(R.id.infoLayout_3, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.gauge_layout, 4);
        sViewsWithIds.put(R.id.value_text, 5);
        sViewsWithIds.put(R.id.percent_text, 6);
        sViewsWithIds.put(R.id.arc_seek_bar, 7);
        sViewsWithIds.put(R.id.footerLayout_4, 8);
        sViewsWithIds.put(R.id.label_text, 9);
        sViewsWithIds.put(R.id.rate_text, 10);
        sViewsWithIds.put(R.id.caption_text, 11);
        sViewsWithIds.put(R.id.tool_tip_view, 12);
        sViewsWithIds.put(R.id.second_text, 13);
        sViewsWithIds.put(R.id.bar_layout, 14);
        sViewsWithIds.put(R.id.character_text, 15);
        sViewsWithIds.put(R.id.icon_view_4, 16);
    }
    private final FrameLayout mboundView0;

    public DetailMatchRatioCellInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 slots cover the root at 0, ratioLayout at 1 and the table indices 2 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DetailMatchRatioCellInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[11]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[12]
            , (CharacterWrapTextView) bindings[15]
            , (TextView) bindings[13]
            , (AppCompatTextView) bindings[9]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[14]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[16]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[8]
            , (ArcSeekBar) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[4]
            );
        // Both views filled without an id lose their lookup tags before the root tag is set.
        this.ratioLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A boxed Float so one value can fill the three Float parameters; the first radius
        // argument is passed as the primitive 8.0F.
        Float radius = 8.0F;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is checked. With no other inputs, the background is set once after each
        // invalidateAll, and later passes that find the flags clear leave it alone.
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes a fixed color string and null for the last two arguments.
            BindingAdaptersKt.setRoundedBackground(this.ratioLayout, 8.0F, radius, radius, radius, "#80eaf4fe", null, null);
        }
    }

    /**
     * Replaced by the constructor's invalidateAll, so after construction only bit 0x1 is set.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
