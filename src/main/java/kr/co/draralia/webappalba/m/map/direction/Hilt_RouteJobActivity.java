/*
 * Base class for RouteJobActivity. It injects the activity's fields through its Dagger component
 * as soon as a context is available, and ties the saved-state holder to the activity's lifecycle.
 * The component manager is created once, lazily, and shared by every caller. Injection happens at
 * most once, guarded by the injected flag. onCreate fills the saved-state holder after
 * super.onCreate, and onDestroy clears it.
 */
package kr.co.draralia.webappalba.m.map.direction;

import kr.co.draralia.webappalba.m.BindingBaseActivity;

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


public abstract class Hilt_RouteJobActivity<T extends ViewDataBinding> extends BindingBaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Being volatile, together with componentManagerLock, lets componentManager() do double-checked
   * creation, so every thread sees the same single manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_RouteJobActivity(int contentLayoutId) {
    super(contentLayoutId);
    // Registering here, in the constructor, means injection runs when the context becomes
    // available, ahead of the activity's own onCreate code.
    this._initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // The holder is only taken when the application holds a component; otherwise it stays null and
    // onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the default view-model creation extras, so view models backed
      // by a saved state can be created.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void  inject() {
    // The flag makes any repeated call a no-op, so fields are never injected twice into one
    // instance.
    if (!injected) {
      injected = true;
      RouteJobActivity_GeneratedInjector marker=
          ((RouteJobActivity_GeneratedInjector)(generatedComponent()));
      // Injection assumes the runtime instance is a RouteJobActivity.
      RouteJobActivity target=((RouteJobActivity)(UnsafeCasts.<RouteJobActivity>unsafeCast(this)));
      marker.injectRouteJobActivity(target);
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
    // This is null when the application was not a component holder during onCreate.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
