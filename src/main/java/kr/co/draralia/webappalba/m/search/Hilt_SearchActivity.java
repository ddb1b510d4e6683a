/*
 * Hooks SearchActivity, a data-binding screen, into Hilt dependency injection. The constructor
 * passes the layout on and registers a listener that runs inject() when the context becomes
 * available. inject() reaches the activity component through the lazily created manager and
 * injects only once. After onCreate, the saved-state holder for view models comes from that
 * manager, and onDestroy clears it.
 */
package kr.co.draralia.webappalba.m.search;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.draralia.webappalba.m.base.BindingActivity;
import kr.co.draralia.webappalba.m.databinding.ActivitySearchBinding;

/**
 * Base for SearchActivity. It supplies the activity's generated component and runs member
 * injection once a context exists.
 */
public abstract class Hilt_SearchActivity extends BindingActivity<ActivitySearchBinding> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null test in componentManager() sees a fully assigned manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock keeps two racing threads from creating two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  Hilt_SearchActivity(int layoutResId) {
    super(layoutResId);
    // Registered here so the listener exists before the context-available callback fires.
    _initHiltInternal();
  }

  // Injection is deferred until a context is available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHolder() {
    // Only a Hilt application provides the holder; otherwise it stays null and onDestroy skips the
    // clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

      // An invalid holder receives the default creation extras so that view-model
      // SavedStateHandles can be built.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated callback skips the injection.
      injected = true;
      ((SearchActivity_GeneratedInjector) generatedComponent()).injectSearchActivity(((SearchActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
