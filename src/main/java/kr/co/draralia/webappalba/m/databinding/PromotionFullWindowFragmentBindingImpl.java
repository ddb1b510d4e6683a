/*
 * Fills the full-window promotion binding: on each rebind it reads the current promotion from the
 * view model and shows either an image loaded from the promotion url or the WebView. Two dirty
 * bits drive this: setViewModel sets 0x1 and invalidateAll sets 0x2, and each then requests a
 * rebind. executeBindings takes and clears the bits under the object lock, works out the values,
 * then applies them to the views. The promotion is read once per rebind from the flow's current
 * value and no field is observed, so a new flow value appears only after the next setViewModel or
 * invalidateAll.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

public class PromotionFullWindowFragmentBindingImpl extends PromotionFullWindowFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array for views found by id rather than by binding tag:
   * divider goes to slot 3, repeat to 4 and close to 5.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.repeat, 4);
    sViewsWithIds.put(R.id.close, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Six slots: 0 is the root ConstraintLayout, 1 webViewer, 2 image, 3 divider, 4 repeat and 5
   * close.
   */
  public PromotionFullWindowFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PromotionFullWindowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
        , (android.webkit.WebView) bindings[1]
        );
    // Clears the binding tags that mapBindings used to find these views.
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.webViewer.setTag(null);
    setRootTag(root);
    // Queues the first bind so the views get their initial visibility and image.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is replaced. executeBindings still runs
        // the full update because it tests the mask 0x3.
        mDirtyFlags = 0x2L;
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
    // Only variable id 10 is accepted. Any other id returns false and leaves the binding
    // untouched.
    if (10 == variableId) {
      setViewModel((kr.co.draralia.webappalba.m.promotion.PromotionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable kr.co.draralia.webappalba.m.promotion.PromotionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear of property 10 before the rebind is scheduled.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a bit set while the views are being updated
      // survives into mDirtyFlags for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelDataUrl = null;
    java.lang.String viewModelDataTarget = null;
    int imageVisibility = 0;
    int webViewerVisibility = 0;
    boolean targetIsInapp = false;
    kr.co.draralia.webappalba.m.promotion.PromotionViewModel viewModel = mViewModel;
    kr.co.draralia.webappalba.m.response.ResponsePromotion viewModelData = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // read ViewModel.INAPP
                java.lang.String viewModelINAPP = kr.co.draralia.webappalba.m.promotion.PromotionViewModel.Companion.getINAPP_TYPE();

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getPromotionFlow().getValue();
                }


                if (viewModelData != null) {
                    // read viewModel.data.url
                    viewModelDataUrl = viewModelData.getUrl();
                    // read viewModel.data.target
                    viewModelDataTarget = viewModelData.getTarget();
                }


                // read ViewModel.INAPP.equalsIgnoreCase(viewModel.data.target)
                if (viewModelINAPP != null) {
                    // equalsIgnoreCase returns false for a null target, so a missing promotion or
                    // target selects the WebView branch.
                    targetIsInapp = viewModelINAPP.equalsIgnoreCase(viewModelDataTarget);
                }
        if((dirtyFlags & 0x3L) != 0) {
            if(targetIsInapp) {
                    // These bits go into the local copy only. The checks below test just 0x3.
                    dirtyFlags |= 0x28L;
            }
            else {
                    dirtyFlags |= 0x14L;
            }
        }

                // Example: a target equal to INAPP_TYPE in any letter case gives image VISIBLE (0)
                // and webViewer GONE (8). Any other target, including null, gives image GONE and
                // webViewer VISIBLE.
                imageVisibility = ((targetIsInapp) ? (View.VISIBLE) : (View.GONE));
                webViewerVisibility = ((targetIsInapp) ? (View.GONE) : (View.VISIBLE));
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.image.setVisibility(imageVisibility);
      // The url is passed even when the image is GONE, and it is null when no promotion is loaded.
      kr.co.draralia.webappalba.m.utils.BindingAdaptersKt.srcUrl(this.image, viewModelDataUrl, null);
      this.webViewer.setVisibility(webViewerVisibility);
    }
  }
  /**
   * Starts with every bit set. After the super call, the constructor's invalidateAll narrows it to
   * 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
