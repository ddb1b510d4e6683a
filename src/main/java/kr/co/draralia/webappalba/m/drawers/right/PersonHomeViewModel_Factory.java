/*
 * Builds PersonHomeViewModel instances from four providers: drawer use case, recent-job delegate,
 * sign service and preference delegate. get() pulls one value from each provider, and the static
 * newInstance builds the view model from values the caller already holds.
 */
package kr.co.draralia.webappalba.m.drawers.right;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.drawers.DrawerUseCase;
import kr.co.draralia.webappalba.m.jobs.RecentJobDelegate;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonHomeViewModel_Factory implements Factory<PersonHomeViewModel> {
  private Provider<DrawerUseCase> ducProvider;

  private Provider<RecentJobDelegate> delegateProvider;

  private Provider<SignService> serviceProvider;

  private Provider<PreferenceDelegate> preferenceProvider;

  @Override
  public PersonHomeViewModel get() {
    // Every call makes a new view model and reads each provider again, in the same order as the
    // constructor parameters.
    return newInstance(ducProvider.get(), delegateProvider.get(), serviceProvider.get(), preferenceProvider.get());
  }

  public static PersonHomeViewModel newInstance(DrawerUseCase duc, RecentJobDelegate delegate,
      SignService service, PreferenceDelegate preference) {
    return new PersonHomeViewModel(duc, delegate, service, preference);
  }
}
