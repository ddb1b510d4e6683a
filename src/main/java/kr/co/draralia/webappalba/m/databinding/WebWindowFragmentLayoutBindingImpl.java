/*
 * Binds the web window fragment layout and keeps one observed field: the visible flag of the app
 * bar model, which drives the divider's animated visibility. Three views come from the id table,
 * the divider from its binding tag, and the root ConstraintLayout is kept privately. invalidateAll
 * sets dirty bit 0x8 and a change in the observed boolean sets 0x1. executeBindings copies and
 * clears the bits under the lock, then re-reads the flag and applies it when the mask matches.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activities.WebWindowViewModel;
import kr.co.draralia.webappalba.m.navigation.AppBarViewModel;
import kr.co.draralia.webappalba.m.navigation.AppBarXmlBindingAdapterKt;

public class WebWindowFragmentLayoutBindingImpl extends WebWindowFragmentLayoutBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // viewDivider fills slot 1 without an entry here, so mapBindings finds it by its binding tag,
    // which the constructor then clears.
    sViewsWithIds.put(R.id.cont, 2);
    sViewsWithIds.put(R.id.overlay, 3);
    sViewsWithIds.put(R.id.btn_close, 4);
  }
  private final ConstraintLayout mboundView0;

  public WebWindowFragmentLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WebWindowFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observed-field slot, index 0, which updateRegistration and onFieldChange
    // use for the boolean.
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[4]
        , (LinearLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (View) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.viewDivider.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
  public void setWebWindowViewModel(WebWindowViewModel webWindowViewModel) {
    this.mWebWindowViewModel = webWindowViewModel;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarViewModelBusy((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarViewModelBusy(ObservableBoolean AppBarViewModelBusy, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableBoolean reports when its value is set.
        // It marks bit 0x1 and returns true, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
    AppBarViewModel appBarViewModel = mAppBarViewModel;
    ObservableBoolean appBarViewModelBusy = null;
    boolean appBarViewModelBusyGet = false;

    // Mask 0xb is 0x1 | 0x2 | 0x8. After invalidateAll the flags are 0x8, and 0x8 & 0xb is 0x8, so
    // the block runs; flags of 0x4 alone give 0 and skip it.
    if ((dirtyFlags & 0xbL) != 0) {

                if (appBarViewModel != null) {
                    appBarViewModelBusy = appBarViewModel.getVisibleObservable();
                }
                // With a null observable this drops the slot 0 listener; otherwise it listens to
                // the new boolean so its changes reach onFieldChange.
                updateRegistration(0, appBarViewModelBusy);

                if (appBarViewModelBusy != null) {
                    appBarViewModelBusyGet = appBarViewModelBusy.get();
                }
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // Without a model or boolean, false is passed.
        AppBarXmlBindingAdapterKt.setAnimatedVisibility(this.viewDivider, appBarViewModelBusyGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
