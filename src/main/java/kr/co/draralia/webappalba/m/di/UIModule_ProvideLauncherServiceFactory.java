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
  private Provider<SignManager> managerProvider;

  private Provider<SignService> serviceProvider;

  private Provider<AppTrackingUseCase> atucProvider;

  private Provider<LauncherServiceRepository> repositoryProvider;

  private Provider<PushServiceRepository> repository1Provider;

  private Provider<PreferenceDelegate> delegateProvider;

  private Provider<MenuRepository> repository2Provider;

  @Override
  public LauncherService get() {
    // The numbered names carry no order meaning. repository, repository1 and repository2 are the
    // launcher, push and menu repositories, in the order the module method takes them.
    return provideLauncherService(managerProvider.get(), serviceProvider.get(), atucProvider.get(), repositoryProvider.get(), repository1Provider.get(), delegateProvider.get(), repository2Provider.get());
  }

  public static LauncherService provideLauncherService(SignManager manager, SignService service,
      AppTrackingUseCase atuc, LauncherServiceRepository repository,
      PushServiceRepository repository1, PreferenceDelegate delegate,
      MenuRepository repository2) {
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.createLauncherService(manager, service, atuc, repository, repository1, delegate, repository2));
  }
}
