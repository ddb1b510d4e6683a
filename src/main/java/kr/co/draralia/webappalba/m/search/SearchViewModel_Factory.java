/*
 * Builds a SearchViewModel from an AppTrackingUseCase, a SearchDelegate and a PreferenceStorage,
 * each resolved from its own provider. The SearchDelegate provider may be backed by either of the
 * two SearchDelegate factories in this package. Every get() call resolves all three providers and
 * returns a new view model.
 */
package kr.co.draralia.webappalba.m.search;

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
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<AppTrackingUseCase> appTrackingUseCaseProvider;

  private final Provider<SearchDelegate> delegateProvider;

  private final Provider<PreferenceStorage> storageProvider;

  public SearchViewModel_Factory(Provider<AppTrackingUseCase> appTrackingUseCaseProvider,
      Provider<SearchDelegate> delegateProvider, Provider<PreferenceStorage> storageProvider) {
    this.appTrackingUseCaseProvider = appTrackingUseCaseProvider;
    this.delegateProvider = delegateProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public SearchViewModel get() {
    // The providers are resolved left to right, tracker, then delegate, then storage, matching the
    // parameter order of newInstance and the constructor.
    return newInstance(appTrackingUseCaseProvider.get(), delegateProvider.get(), storageProvider.get());
  }

  // Static path for callers that already hold all three dependencies; the arguments are passed
  // unchanged to the SearchViewModel constructor.
  public static SearchViewModel newInstance(AppTrackingUseCase appTrackingUseCase,
      SearchDelegate delegate, PreferenceStorage storage) {
    return new SearchViewModel(appTrackingUseCase, delegate, storage);
  }
}
