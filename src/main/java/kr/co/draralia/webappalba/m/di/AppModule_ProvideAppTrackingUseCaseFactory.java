/*
 * Assembles AppTrackingUseCase from four tracking collaborators. get() resolves an AppTracking, an
 * ImpressionTracker, an Analytics and an ExternalSolutionTracker, and the static
 * provideAppTrackingUseCase hands them to AppModule.INSTANCE. These are the same four types that
 * the other AppModule factories in this package produce.
 */
package kr.co.draralia.webappalba.m.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.tracker.Analytics;
import kr.co.draralia.webappalba.m.tracker.AppTracking;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker;
import kr.co.draralia.webappalba.m.tracker.ImpressionTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class AppModule_ProvideAppTrackingUseCaseFactory implements Factory<AppTrackingUseCase> {
  private Provider<AppTracking> trackingProvider;

  private Provider<ImpressionTracker> impressionTrackerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<ExternalSolutionTracker> externalTrackerProvider;

  @Override
  public AppTrackingUseCase get() {
    return provideAppTrackingUseCase(trackingProvider.get(), impressionTrackerProvider.get(), analyticsProvider.get(), externalTrackerProvider.get());
  }

  public static AppTrackingUseCase provideAppTrackingUseCase(AppTracking tracking,
      ImpressionTracker impressionTracker, Analytics analytics,
      ExternalSolutionTracker externalTracker) {
    // The argument order must match the module method's parameter order. A null result from the
    // module is rejected with a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppTrackingUseCase(tracking, impressionTracker, analytics, externalTracker));
  }
}
