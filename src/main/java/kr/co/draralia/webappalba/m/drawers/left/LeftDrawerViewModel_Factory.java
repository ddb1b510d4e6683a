/*
 * Constructs a LeftDrawerViewModel from six dependencies: a preference delegate, a sign service, a
 * drawer use case, a favorite delegate, an app tracking use case and a recent job delegate. get
 * resolves each from its provider, in that order, on every call and passes them to newInstance,
 * which calls the constructor. Code that already holds the dependencies can call newInstance
 * directly.
 */
package kr.co.draralia.webappalba.m.drawers.left;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.drawers.DrawerUseCase;
import kr.co.draralia.webappalba.m.jobs.RecentJobDelegate;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignService;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeftDrawerViewModel_Factory implements Factory<LeftDrawerViewModel> {
  private Provider<PreferenceDelegate> preferenceDelegateProvider;

  private Provider<SignService> serviceProvider;

  private Provider<DrawerUseCase> drawerUseCaseProvider;

  private Provider<FavoriteDelegate> favoriteDelegateProvider;

  private Provider<AppTrackingUseCase> appTrackingUseCaseProvider;

  private Provider<RecentJobDelegate> recentJobDelegateProvider;

  @Override
  public LeftDrawerViewModel get() {
    return newInstance(preferenceDelegateProvider.get(), serviceProvider.get(), drawerUseCaseProvider.get(), favoriteDelegateProvider.get(), appTrackingUseCaseProvider.get(), recentJobDelegateProvider.get());
  }

  public static LeftDrawerViewModel newInstance(PreferenceDelegate preferenceDelegate,
      SignService service, DrawerUseCase drawerUseCase, FavoriteDelegate favoriteDelegate,
      AppTrackingUseCase appTrackingUseCase, RecentJobDelegate recentJobDelegate) {
    // Arguments are positional, so reordering the constructor's parameters needs matching changes
    // here and in get.
    return new LeftDrawerViewModel(preferenceDelegate, service, drawerUseCase, favoriteDelegate, appTrackingUseCase, recentJobDelegate);
  }
}
