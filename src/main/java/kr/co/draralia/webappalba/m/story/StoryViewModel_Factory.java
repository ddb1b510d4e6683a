/*
 * Builds StoryViewModel instances for Dagger. get() pulls an AppTrackingUseCase and a
 * PreferenceStorage from its two providers and hands them to newInstance, which calls the
 * constructor directly.
 */
package kr.co.draralia.webappalba.m.story;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.shared.PreferenceStorage;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryViewModel_Factory implements Factory<StoryViewModel> {
  private Provider<AppTrackingUseCase> appTrackingUseCaseProvider;

  private Provider<PreferenceStorage> storageProvider;

  @Override
  public StoryViewModel get() {
    // The providers are read on every call, in constructor argument order, so any sharing of
    // instances depends on how those providers are bound.
    return newInstance(appTrackingUseCaseProvider.get(), storageProvider.get());
  }

  public static StoryViewModel newInstance(AppTrackingUseCase appTrackingUseCase,
      PreferenceStorage storage) {
    return new StoryViewModel(appTrackingUseCase, storage);
  }
}
