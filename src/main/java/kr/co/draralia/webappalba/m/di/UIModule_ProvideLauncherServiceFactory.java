/*
 * Assembles LauncherService, the widest binding here, from seven collaborators covering sign-in,
 * tracking, launcher, push, preferences and menu. get() resolves all seven providers, and the
 * static provideLauncherService forwards them to UIModule.INSTANCE.createLauncherService. Four of
 * these input types are built by other factories in this package: AppTrackingUseCase,
 * LauncherServiceRepository, PushServiceRepository and MenuRepository.
 */
package kr.co.draralia.webappalba.m.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.launcher.LauncherService;
import kr.co.draralia.webappalba.m.launcher.LauncherServiceRepository;
import kr.co.draralia.webappalba.m.menu.MenuRepository;
import kr.co.draralia.webappalba.m.push.PushServiceRepository;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignManager;
import kr.co.draralia.webappalba.m.sign.SignService;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class UIModule_ProvideLauncherServiceFactory implements Factory<LauncherService> {
  private Provider<SignManager> signManagerProvider;

  private Provider<SignService> signServiceProvider;

  private Provider<AppTrackingUseCase> appTrackingUseCaseProvider;

  private Provider<LauncherServiceRepository> launcherServiceRepositoryProvider;

  private Provider<PushServiceRepository> pushServiceRepositoryProvider;

  private Provider<PreferenceDelegate> preferenceDelegateProvider;

  private Provider<MenuRepository> menuRepositoryProvider;

  @Override
  public LauncherService get() {
    // Providers are resolved left to right, so an exception from an earlier provider stops the
    // later ones from being called. The argument order must stay in step with
    // createLauncherService's parameters.
    return provideLauncherService(signManagerProvider.get(), signServiceProvider.get(), appTrackingUseCaseProvider.get(), launcherServiceRepositoryProvider.get(), pushServiceRepositoryProvider.get(), preferenceDelegateProvider.get(), menuRepositoryProvider.get());
  }

  public static LauncherService provideLauncherService(SignManager signManager, SignService signService,
      AppTrackingUseCase appTrackingUseCase, LauncherServiceRepository launcherServiceRepository,
      PushServiceRepository pushServiceRepository, PreferenceDelegate preferenceDelegate,
      MenuRepository menuRepository) {
    // The module's result is checked for null before it is returned.
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.createLauncherService(signManager, signService, appTrackingUseCase, launcherServiceRepository, pushServiceRepository, preferenceDelegate, menuRepository));
  }
}
