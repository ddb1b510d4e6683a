/*
 * Gives RouteNMapFragment a Dagger fragment component. onAttach builds a wrapper around the host
 * context once and then injects the fragment's fields a single time. getContext hands out that
 * wrapper instead of the plain context, and inflation uses an inflater cloned onto a wrapper, so
 * views created by the fragment see the component as well. The component manager is made lazily
 * under a lock and reused afterwards.
 */
package kr.co.draralia.webappalba.m.map.direction.childobj;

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

import kr.co.draralia.webappalba.m.BindingBaseFragment;

/**
 * Base for RouteNMapFragment that injects its fields on attach and wraps its context and inflater
 * with the component context.
 */
public abstract class Hilt_RouteNMapFragment<T extends ViewDataBinding> extends BindingBaseFragment<T>
    implements GeneratedComponentManagerHolder {

  /**
   * Built once by ensureComponentContext and kept. The Activity overload of onAttach checks that a
   * later attach still belongs to the same activity as this wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Read by getContext. When it is true, the stored wrapper is still returned even though the
   * fragment has no host context.
   */
  private boolean needsContextFix;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  Hilt_RouteNMapFragment(int LayoutResId) {
    super(LayoutResId);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Worked out once, together with the wrapper, from the first host context the fragment sees.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    // Both onAttach overloads call this method, so the flag is what keeps a single attach from
    // injecting twice.
    if (!injected) {
      injected = true;
      ((RouteNMapFragment_GeneratedInjector) generatedComponent()).injectRouteNMapFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // For a detached fragment this returns null, as a plain fragment would, unless needsContextFix
    // asks for the wrapper instead.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but swaps in a component-aware context for the views
    // it inflates.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Attaching again to a different activity fails here, because the wrapper and the injected
    // fields belong to the first activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectOnce();
  }
}
