/*
 * Wires dependency injection and saved-state handling into the lifecycle of a LeftDrawerActivity.
 * An instance initializer registers a context listener, so inject runs when the context becomes
 * available. inject obtains the component from an ActivityComponentManager that is created lazily.
 * onCreate then fetches the saved state handle holder from that manager, and onDestroy clears it.
 */
package kr.co.draralia.webappalba.m.drawers.left;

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

public abstract class Hilt_LeftDrawerActivity extends ComposeBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unlocked null check in componentManager see a fully published manager
   * written by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_LeftDrawerActivity() {
    super();
  }

  private void initSavedStateHandle() {
    // The holder is set only when the application holds a component manager; otherwise it stays
    // null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both passed the first check
      // from each creating a manager.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    // The flag turns any later call into a no-op, so members are injected at most once per
    // activity.
    if (!injected) {
      injected = true;
      ((LeftDrawerActivity_GeneratedInjector) generatedComponent()).injectLeftDrawerActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when the application had no component manager at onCreate, leaving
    // nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  {
    // Registering in an instance initializer means the listener exists before the activity's
    // context becomes available.
    registerContextListener();
  }
}
