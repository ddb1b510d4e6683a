/*
 * Produces the Config binding by handing a provided Context to AppModule.INSTANCE.provideConfig.
 * It does this through the static provideConfig, which both get() and direct callers can use.
 */
package kr.co.draralia.webappalba.m.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.global.Config;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class AppModule_ProvideConfigFactory implements Factory<Config> {
  private Provider<Context> contextProvider;

  @Override
  public Config get() {
    return provideConfig(contextProvider.get());
  }

  public static Config provideConfig(Context context) {
    // Rejects a null Config from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfig(context));
  }
}
