/*
 * Constructs a BizHomeViewModel from a sign service, an app tracking use case and a drawer use
 * case. get resolves the three from their providers in that order and hands them to newInstance,
 * which calls the constructor. Code that already has the dependencies at hand can call newInstance
 * itself.
 */
package kr.co.draralia.webappalba.m.drawers.biz;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.drawers.DrawerUseCase;
import kr.co.draralia.webappalba.m.sign.SignService;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BizHomeViewModel_Factory implements Factory<BizHomeViewModel> {
  private Provider<SignService> serviceProvider;

  private Provider<AppTrackingUseCase> appTrackingUseCaseProvider;

  private Provider<DrawerUseCase> drawerUseCaseProvider;

  @Override
  public BizHomeViewModel get() {
    return newInstance(serviceProvider.get(), appTrackingUseCaseProvider.get(), drawerUseCaseProvider.get());
  }

  public static BizHomeViewModel newInstance(SignService service,
      AppTrackingUseCase appTrackingUseCase, DrawerUseCase drawerUseCase) {
    return new BizHomeViewModel(service, appTrackingUseCase, drawerUseCase);
  }
}
