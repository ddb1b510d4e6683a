/*
 * Builds PushServiceRepository from a Context, a SignDataSource, a PreferenceDelegate and a
 * ServerApiDataSource. All four providers arrive through the constructor and are kept in final
 * fields, so the wiring is fixed once the factory exists. get() then resolves them, and the static
 * providePushServiceRepository hands them to UIModule.INSTANCE.createPushServiceRepository.
 */
package kr.co.draralia.webappalba.m.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.push.PushServiceRepository;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class UIModule_ProvidePushServiceRepositoryFactory implements Factory<PushServiceRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SignDataSource> signDataSourceProvider;

  private final Provider<PreferenceDelegate> preferenceDelegateProvider;

  private final Provider<ServerApiDataSource> serverApiDataSourceProvider;

  /**
   * Only the providers are stored here; none of the four dependencies is created until get() is
   * called.
   */
  public UIModule_ProvidePushServiceRepositoryFactory(Provider<Context> contextProvider,
      Provider<SignDataSource> signDataSourceProvider,
      Provider<PreferenceDelegate> preferenceDelegateProvider,
      Provider<ServerApiDataSource> serverApiDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.signDataSourceProvider = signDataSourceProvider;
    this.preferenceDelegateProvider = preferenceDelegateProvider;
    this.serverApiDataSourceProvider = serverApiDataSourceProvider;
  }

  @Override
  public PushServiceRepository get() {
    // Resolution runs left to right in the module's parameter order: context, sign data source,
    // preference delegate, then server API data source.
    return providePushServiceRepository(contextProvider.get(), signDataSourceProvider.get(), preferenceDelegateProvider.get(), serverApiDataSourceProvider.get());
  }

  public static PushServiceRepository providePushServiceRepository(Context context,
      SignDataSource signDataSource, PreferenceDelegate preferenceDelegate, ServerApiDataSource serverApiDataSource) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.createPushServiceRepository(context, signDataSource, preferenceDelegate, serverApiDataSource));
  }
}
