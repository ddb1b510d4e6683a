/*
 * Produces ExternalSolutionTracker from a Context. get() resolves the Context provider and passes
 * the value to AppModule.INSTANCE.provideExternalSolutionTracker through the static helper.
 */
package kr.co.draralia.webappalba.m.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class AppModule_ProvideExternalSolutionTrackerFactory implements Factory<ExternalSolutionTracker> {
  private Provider<Context> contextProvider;

  @Override
  public ExternalSolutionTracker get() {
    return provideExternalSolutionTracker(contextProvider.get());
  }

  public static ExternalSolutionTracker provideExternalSolutionTracker(Context context) {
    // checkNotNullFromProvides returns the tracker unchanged when it is non-null and throws
    // NullPointerException otherwise, so every caller of this method can assume it has a value.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExternalSolutionTracker(context));
  }
}
