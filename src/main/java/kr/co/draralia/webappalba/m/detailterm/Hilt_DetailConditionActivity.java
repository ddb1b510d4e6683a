/*
 * Base class for DetailConditionActivity that wires it into Hilt. The constructor registers a
 * context listener, and when it fires the activity's generated component injects the subclass
 * exactly once. A lazily created ActivityComponentManager supplies that component. onCreate
 * prepares the saved-state holder for view models and onDestroy clears it.
 */
package kr.co.draralia.webappalba.m.detailterm;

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

import kr.co.draralia.webappalba.m.ComposeBaseActivity;

public abstract class Hilt_DetailConditionActivity extends ComposeBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the listener, or any later call, cannot inject twice.
   */
  private boolean injected = false;

  Hilt_DetailConditionActivity() {
    // Injection is deferred to the moment the context becomes available, which happens during the
    // superclass onCreate, before subclass code uses injected fields.
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandle() {
    // Skipped when the application is not a Hilt component manager. savedStateHandleHolder then
    // stays null, which onDestroy checks.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // Only an invalid holder receives the default view model creation extras; a valid one
        // keeps its existing state.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unsynchronized check avoids locking after creation, and the
    // second check inside the lock stops two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can build its view models and fall back to the default for
    // others.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      DetailConditionActivity_GeneratedInjector injector =
          (DetailConditionActivity_GeneratedInjector) generatedComponent();
      DetailConditionActivity detailActivity = UnsafeCasts.unsafeCast(this);
      injector.injectDetailConditionActivity(detailActivity);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first because it triggers injection through the context listener. The
    // saved-state holder is set up afterwards.
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandle skipped setup, so clear() is called only on a holder that
    // exists.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
