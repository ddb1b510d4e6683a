/*
 * Builds the Analytics binding. get() pulls a Context from its provider and hands it to the static
 * provideAnalytics, which delegates to AppModule's singleton INSTANCE.
 */
package kr.co.draralia.webappalba.m.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.tracker.Analytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private Provider<Context> contextProvider;

  @Override
  public Analytics get() {
    return provideAnalytics(contextProvider.get());
  }

  public static Analytics provideAnalytics(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller of get() never receives a null Analytics.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalytics(context));
  }
}
