/*
 * Supplies NPayActivity's injected fields and routes its view models through Hilt. The context
 * listener fires early in ComponentActivity's onCreate, so injection finishes inside
 * super.onCreate, before restoreSavedStateHandles runs. Both paths reach the component through
 * getComponentManager(), so they share one manager. onDestroy then clears the holder that onCreate
 * fetched.
 */
package kr.co.draralia.webappalba.m.ads;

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

/**
 * Base class for NPayActivity. It builds the activity component lazily and injects the activity
 * once a context is available.
 */
public abstract class Hilt_NPayActivity extends ComposeBaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Becomes true before the injector runs, so later calls to inject() return without touching the
   * fields.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Manually inject this {@link android.app.Activity}
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      // The activity component must implement NPayActivity's injector interface, or this cast
      // fails.
      NPayActivity_GeneratedInjector generatedInjector = ((NPayActivity_GeneratedInjector) generatedComponent());
      NPayActivity activity = UnsafeCasts.unsafeCast(this);
      generatedInjector.injectNPayActivity(activity);
    }
  }

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_NPayActivity() {
    super();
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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    restoreSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder stays null when the application is not a component manager, so it is cleared only
    // if it was fetched.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Gives the interface the same manager that getComponentManager() builds. No second instance is
   * made.
   */
  @Override
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Volatile read plus a locked second null test: the first caller builds the manager and every
   * later caller reuses it.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The qualified call is still virtual, so a subclass's createComponentManager() override
          // takes effect.
          componentManager = Hilt_NPayActivity.this.createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   *
   * <p>Override this method if you need a different ActivityComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void restoreSavedStateHandles() {
    // Runs only when the application is a component manager.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Only a holder that reports itself invalid is given this activity's default creation
      // extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models Hilt knows are created by the component. Others go to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
