/*
 * Assembles AppBarViewModel from five dependencies. Each has its own provider: the sign service,
 * the drawer use case, the recent-job delegate, the tracking use case and the app bar repository.
 * get() reads all five and passes them to newInstance, which calls the view model constructor.
 */
package kr.co.draralia.webappalba.m.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.drawers.DrawerUseCase;
import kr.co.draralia.webappalba.m.jobs.RecentJobDelegate;
import kr.co.draralia.webappalba.m.sign.SignService;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppBarViewModel_Factory implements Factory<AppBarViewModel> {
  private Provider<SignService> serviceProvider;

  private Provider<DrawerUseCase> drawerUseCaseProvider;

  private Provider<RecentJobDelegate> delegateProvider;

  private Provider<AppTrackingUseCase> appTrackingUseCaseProvider;

  // This provider is typed to the AppBarRepository interface rather than the Impl class, so the
  // view model receives whatever binding the graph holds for that interface.
  private Provider<AppBarRepository> repositoryProvider;

  @Override
  public AppBarViewModel get() {
    // The providers are read in the order of the constructor's parameters. If the AppBarViewModel
    // constructor changes, this line and newInstance must change with it.
    return newInstance(serviceProvider.get(), drawerUseCaseProvider.get(), delegateProvider.get(), appTrackingUseCaseProvider.get(), repositoryProvider.get());
  }

  public static AppBarViewModel newInstance(SignService service, DrawerUseCase drawerUseCase,
      RecentJobDelegate delegate, AppTrackingUseCase appTrackingUseCase, AppBarRepository repository) {
    return new AppBarViewModel(service, drawerUseCase, delegate, appTrackingUseCase, repository);
  }
}
