/*
 * Adds Hilt injection to PushSettingActivity on top of AppBaseActivity. A context-available
 * listener registered in the constructor calls inject(), which casts the lazily built component to
 * PushSettingActivity_GeneratedInjector and sets the subclass's fields once. The
 * SavedStateHandleHolder is taken from the component manager in onCreate and cleared in onDestroy,
 * and the default ViewModel factory is wrapped so Hilt view models can be created.
 */
package kr.co.draralia.webappalba.m.push;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;



public abstract class Hilt_PushSettingActivity<T extends ViewDataBinding> extends AppBaseActivity<T> implements GeneratedComponentManagerHolder {
  @SuppressWarnings("RestrictTo")
  private @Nullable
  SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile, paired with the lock below, so componentManager() creates a single manager and other
   * threads see it fully built.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting so that a second context-available callback does nothing.
   */
  private boolean injected = false;

  Hilt_PushSettingActivity(int layoutId) {
    super(layoutId);
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  /**
   * Skipped unless the application is a Hilt component manager. An invalid holder receives the
   * default creation extras before any SavedStateHandle-backed view model is made.
   */
  private void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Double-checked locking: the outer read avoids the lock after creation, and the inner read
   * prevents a second manager when threads race.
   */
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  @NonNull
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Hilt's factory serves its own view models and defers any others to the framework default
   * passed in.
   */
  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PushSettingActivity_GeneratedInjector) generatedComponent()).injectPushSettingActivity(UnsafeCasts.<PushSettingActivity>unsafeCast(this));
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
    // Null when the application is not a Hilt component manager, since the holder is only assigned
    // in initSavedStateHandle.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
