/*
 * Holds the application's singleton component and fills the application's injected fields. The
 * component manager asks the supplier to build the component only when it is first needed.
 * onCreate injects before calling Application.onCreate, so the fields are set once the subclass's
 * super call returns.
 */
package kr.co.draralia.webappalba.m;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for AlbaHeavenApplication. It owns the singleton component, built on first use, and
 * injects the application in onCreate before the subclass body runs.
 */
public abstract class Hilt_AlbaHeavenApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The component gets this application as its context module, so application-context bindings
      // resolve to this instance.
      return DaggerAlbaHeavenApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AlbaHeavenApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns any later call into a no-op, so the fields are assigned only once per
    // application instance.
    if (!injected) {
      injected = true;
      // The singleton component implements the application's injector interface.
      ((AlbaHeavenApplication_GeneratedInjector) generatedComponent()).injectAlbaHeavenApplication(UnsafeCasts.<AlbaHeavenApplication>unsafeCast(this));
    }
  }
}
