/*
 * Creates PromotionViewModel for Dagger: get() takes a PreferenceDelegate and an
 * AppTrackingUseCase from their providers and hands them to newInstance, which calls the
 * constructor in that order.
 */
package kr.co.draralia.webappalba.m.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionViewModel_Factory implements Factory<PromotionViewModel> {
  private Provider<PreferenceDelegate> delegateProvider;

  private Provider<AppTrackingUseCase> trackingUseCaseProvider;

  @Override
  public PromotionViewModel get() {
    return newInstance(delegateProvider.get(), trackingUseCaseProvider.get());
  }

  // Static entry that lets code already holding both dependencies build the view model directly,
  // without going through the providers.
  public static PromotionViewModel newInstance(PreferenceDelegate delegate,
      AppTrackingUseCase trackingUseCase) {
    return new PromotionViewModel(delegate, trackingUseCase);
  }
}
