/*
 * Concrete binding for detail_webview that locates its views once and stores no bound variables.
 * The constructor maps the nine views in one pass using sViewsWithIds and passes them to the
 * parent in its parameter order. It then schedules a first rebind. Since executeBindings only
 * clears mDirtyFlags, the flag merely records whether that rebind is still pending.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.widget.TouchWebView;

public class DetailWebviewBindingImpl extends DetailWebviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is not listed because it holds
    // the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.detail_web_container, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.webdetail_big, 3);
    sViewsWithIds.put(R.id.guide, 4);
    sViewsWithIds.put(R.id.webview, 5);
    sViewsWithIds.put(R.id.banner_car, 6);
    sViewsWithIds.put(R.id.gmark, 7);
    sViewsWithIds.put(R.id.gmark_msg, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public DetailWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array size: the root plus the eight ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DetailWebviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[3]
        , (TouchWebView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag on the root after mapping, so no mapping value stays on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and requests a rebind, so hasPendingBindings reports true until
    // executeBindings clears the flag.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  /**
   * All bits start set, so the binding counts as pending even before the constructor's
   * invalidateAll runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
