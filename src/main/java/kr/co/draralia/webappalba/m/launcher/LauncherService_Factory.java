/*
 * Builds LauncherService instances from seven dependencies: sign manager, sign service,
 * app-tracking use case, launcher repository, push repository, preference delegate and menu
 * repository. get() reads every provider on each call, and the static newInstance builds from
 * values the caller supplies.
 */
package kr.co.draralia.webappalba.m.launcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.menu.MenuRepository;
import kr.co.draralia.webappalba.m.push.PushServiceRepository;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignManager;
import kr.co.draralia.webappalba.m.sign.SignService;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LauncherService_Factory implements Factory<LauncherService> {
  private Provider<SignManager> managerProvider;

  private Provider<SignService> serviceProvider;

  private Provider<AppTrackingUseCase> atucProvider;

  private Provider<LauncherServiceRepository> repositoryProvider;

  private Provider<PushServiceRepository> pushProvider;

  private Provider<PreferenceDelegate> delegateProvider;

  private Provider<MenuRepository> menuProvider;

  @Override
  public LauncherService get() {
    // The argument order must match the LauncherService constructor, because each provider's value
    // lands in the parameter at the same position.
    return newInstance(managerProvider.get(), serviceProvider.get(), atucProvider.get(), repositoryProvider.get(), pushProvider.get(), delegateProvider.get(), menuProvider.get());
  }

  public static LauncherService newInstance(SignManager manager, SignService service,
      AppTrackingUseCase atuc, LauncherServiceRepository repository,
      PushServiceRepository push, PreferenceDelegate delegate, MenuRepository menu) {
    return new LauncherService(manager, service, atuc, repository, push, delegate, menu);
  }
}
