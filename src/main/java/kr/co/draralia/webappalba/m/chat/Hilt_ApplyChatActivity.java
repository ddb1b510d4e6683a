/*
 * Gives ApplyChatActivity a lazily built activity component, injects its fields once when the
 * activity's context becomes available, and ties Hilt's saved-state holder to the activity's
 * lifecycle. The constructor registers the context listener that calls inject. onCreate then hands
 * view-model creation extras to the holder, and onDestroy clears it. generatedComponent, inject
 * and initSavedStateHandles all share one component manager, which is created at most once.
 */
package kr.co.draralia.webappalba.m.chat;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.draralia.webappalba.m.BindingBaseActivity;

/**
 * Connects ApplyChatActivity to Hilt while keeping BindingBaseActivity's binding type parameter.
 * Fields are injected from the context-available callback.
 */
public abstract class Hilt_ApplyChatActivity<T extends ViewDataBinding> extends BindingBaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Built on first use by componentManager. It is volatile so that the double-checked lock
   * publishes the finished object to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null when the application is not a GeneratedComponentManager, so onDestroy has to check
   * it before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set before injection, so a repeated context-available callback does not inject the fields a
   * second time.
   */
  private boolean injected = false;

  Hilt_ApplyChatActivity(int layoutResID) {
    super(layoutResID);
    // Registered in the constructor so the listener is in place before the activity's context is
    // dispatched.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_ApplyChatActivity.this.inject();
      }
    });
  }

  private void initSavedStateHandles() {
    // The assignment sits inside the condition, so the holder is stored only when the application
    // check passes. Extras are set only when isInvalid reports true.
    if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public final ActivityComponentManager componentManager() {
    // The first check skips locking once the manager exists. The second check, under the lock,
    // stops two threads from both creating it.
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
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ApplyChatActivity_GeneratedInjector) generatedComponent()).injectApplyChatActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null whenever initSavedStateHandles skipped the lookup.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
