/*
 * Dagger factory for AppTrackingUseCaseImpl, which combines four tracking collaborators. get()
 * reads AppTracking, ImpressionTracker, Analytics and ExternalSolutionTracker from their providers
 * in constructor order and passes them to newInstance.
 */
package kr.co.draralia.webappalba.m.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppTrackingUseCaseImpl_Factory implements Factory<AppTrackingUseCaseImpl> {
  private Provider<AppTracking> trackingProvider;

  private Provider<ImpressionTracker> trackerProvider;

  private Provider<Analytics> analyticsProvider;

  // Supplies the ExternalSolutionTracker. trackerProvider, not this field, supplies the
  // ImpressionTracker, so the two must stay in their own argument positions.
  private Provider<ExternalSolutionTracker> tracker1Provider;

  @Override
  public AppTrackingUseCaseImpl get() {
    return newInstance(trackingProvider.get(), trackerProvider.get(), analyticsProvider.get(), tracker1Provider.get());
  }

  public static AppTrackingUseCaseImpl newInstance(AppTracking tracking,
      ImpressionTracker tracker, Analytics analytics, ExternalSolutionTracker tracker1) {
    return new AppTrackingUseCaseImpl(tracking, tracker, analytics, tracker1);
  }
}
