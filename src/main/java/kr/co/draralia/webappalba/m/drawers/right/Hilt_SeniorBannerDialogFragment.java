/*
 * Base dialog fragment that injects SeniorBannerDialogFragment through Hilt's fragment component.
 * Either onAttach overload builds a ContextWrapper around the host context and then injects once;
 * getContext() returns that wrapper, and onGetLayoutInflater clones the inflater onto a wrapped
 * context so inflated views can reach the component. The component manager is created lazily under
 * double-checked locking and also backs generatedComponent() and the ViewModel factory.
 */
package kr.co.draralia.webappalba.m.drawers.right;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


public abstract class Hilt_SeniorBannerDialogFragment<T extends ViewDataBinding> extends PixelDialogFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Built once on first attach or getContext() call and reused for the fragment's lifetime.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; when true, getContext() keeps returning
   * the wrapper even after super.getContext() turns null.
   */
  private boolean contextFixApplied;

  /**
   * Volatile so the double-checked locking in componentManager() publishes a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Once-only guard; both onAttach overloads call inject(), and only the first call injects.
   */
  private boolean injected = false;

  Hilt_SeniorBannerDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // The null check keeps the first wrapper; a later attach to a different activity is rejected
    // by the check in onAttach(Activity).
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The unlocked check avoids locking once the manager exists; the locked re-check stops
    // concurrent callers from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void  inject() {
    if (!injected) {
      // Set before injecting, so a failure is not retried on a later attach.
      injected = true;
      SeniorBannerDialogFragment_GeneratedInjector marker=
          ((SeniorBannerDialogFragment_GeneratedInjector)(generatedComponent()));
      SeniorBannerDialogFragment target=((SeniorBannerDialogFragment)(UnsafeCasts.<SeniorBannerDialogFragment>unsafeCast(this)));
      marker.injectSeniorBannerDialogFragment(target);
}

  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without the context fix, a detached fragment reports no context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    // Creates the wrapper on demand if getContext() is called before onAttach has built it.
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels bound in Hilt come from the fragment component, with the superclass factory for
    // the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper first, then injection; on a repeated attach both calls do nothing because of the
    // null check and the injected flag.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater=super.onGetLayoutInflater(savedInstanceState);
    // The clone is bound to a context wrapping the original inflater's context, so views it
    // inflates can resolve the fragment's component.
    LayoutInflater clonedInflater=superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater,this));
    return clonedInflater;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach passes because the wrapper is still null; a later one passes only with the
    // same activity, otherwise checkState throws IllegalStateException with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
