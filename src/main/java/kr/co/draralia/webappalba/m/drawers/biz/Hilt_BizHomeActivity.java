/*
 * Base activity that injects BizHomeActivity through Hilt's activity component. The constructor
 * registers a context-available listener that calls inject(), which runs once and casts the lazily
 * created component to the activity's injector. The same component manager supplies the
 * SavedStateHandleHolder prepared in onCreate and cleared in onDestroy.
 */
package kr.co.draralia.webappalba.m.drawers.biz;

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


public abstract class Hilt_BizHomeActivity extends AppbarActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null when the Application does not implement GeneratedComponentManager, which is why
   * onDestroy checks it before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Once-only guard: repeated calls to inject() after the first do nothing.
   */
  private boolean injected = false;

  Hilt_BizHomeActivity() {
    super();
    this._initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires when the activity's context becomes available during onCreate, so fields
    // are injected before subclass code that follows super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // The holder is set up only when the Application hosts a Hilt component; otherwise it stays
    // null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder receives this activity's default ViewModel creation extras; a valid one
      // is kept as is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // locked re-check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override to supply a different manager; componentManager() calls this at most
   * once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels bound in Hilt are created through the component,
    // with the superclass factory for the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void  inject() {
    if (!injected) {
      // The flag is set before injecting, so if the cast or injection throws, later calls do not
      // retry.
      injected = true;
      BizHomeActivity_GeneratedInjector marker=
          ((BizHomeActivity_GeneratedInjector)(generatedComponent()));
      BizHomeActivity target=((BizHomeActivity)(UnsafeCasts.<BizHomeActivity>unsafeCast(this)));
      marker.injectBizHomeActivity(target);
}

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected this
    // activity.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
