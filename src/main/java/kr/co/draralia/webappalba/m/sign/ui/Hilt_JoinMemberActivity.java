/*
 * Gives the join-member activity screens that extend it dependency injection and saved-state
 * support. The constructor registers a listener that injects the activity through the component
 * manager once its context is available. onCreate then prepares the saved-state holder from that
 * same manager, and onDestroy clears it. The manager is built lazily under a lock and shared by
 * injection, generatedComponent and the saved-state setup.
 */
package kr.co.draralia.webappalba.m.sign.ui;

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

public abstract class Hilt_JoinMemberActivity<T extends ViewDataBinding> extends BindingBaseActivity<T>
    implements GeneratedComponentManagerHolder {

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the double-checked read in componentManager sees a fully built manager when
   * another thread created it.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object lock = new Object();

  /**
   * Guards inject so the injector runs at most once per instance, even if the context listener
   * fires again.
   */
  private boolean injected = false;

  Hilt_JoinMemberActivity(int contentLayoutId) {
    super(contentLayoutId);
    // Registered in the constructor so it is in place before the activity's context becomes
    // available; without it the injected members would stay unset.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // The holder is fetched and assigned only when the application is a GeneratedComponentManager;
    // otherwise the field stays null. Extras are set only while the holder reports itself invalid,
    // so a holder already filled keeps what it has.
    if (getApplication() instanceof GeneratedComponentManager
        && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (lock) {
        // Second check inside the lock stops two threads that both saw null from each building a
        // manager.
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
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
    // Wraps the superclass factory so ViewModels for this activity are created through the
    // injection-aware factory, with the original factory as fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((JoinMemberActivity_GeneratedInjector) generatedComponent()).injectJoinMemberActivity(UnsafeCasts.unsafeCast(this));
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
    // Null when the application check in initSavedStateHandle failed, in which case there is
    // nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
