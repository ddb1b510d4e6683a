/*
 * Adds Hilt injection to PushListFragment on top of BindingBaseFragment. onAttach builds a
 * component-backed ContextWrapper around the host context, then calls inject(), which runs once
 * and casts the lazily created component to PushListFragment_GeneratedInjector. getContext()
 * returns that wrapper, and onGetLayoutInflater clones the inflater into a wrapper so inflated
 * views can also reach the fragment's component.
 */
package kr.co.draralia.webappalba.m.push;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.draralia.webappalba.m.BindingBaseFragment;


public abstract class Hilt_PushListFragment<T extends ViewDataBinding> extends BindingBaseFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Built once in initContext and then returned by every getContext() call.
   */
  private ContextWrapper contextWrapper;

  /**
   * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true, getContext()
   * returns the cached wrapper even while super.getContext() is null.
   */
  private boolean hasGetContextFix;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PushListFragment(int contentLayoutId) {
    super(contentLayoutId);
  }


  /**
   * Does anything only on the first call, so later calls, including the second onAttach overload,
   * keep the wrapper tied to the first context.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      hasGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  @NonNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PushListFragment_GeneratedInjector) generatedComponent()).injectPushListFragment(UnsafeCasts.<PushListFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @Nullable
  public Context getContext() {
    // While detached with the flag false, this returns null just as a plain Fragment would.
    if (super.getContext() == null && !hasGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The wrapper must exist before inject() runs. Both onAttach overloads call inject(), and the
   * injected flag reduces that to a single injection.
   */
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Rejects attaching to a different activity, because the cached wrapper and component stay
    // bound to the first one.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    initContext();
    inject();
  }
}
