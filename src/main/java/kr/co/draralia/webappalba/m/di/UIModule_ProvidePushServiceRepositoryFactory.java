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
  private Provider<Context> contextProvider;

  private Provider<SignDataSource> sourceProvider;

  private Provider<PreferenceDelegate> delegateProvider;

  private Provider<ServerApiDataSource> source1Provider;

  @Override
  public PushServiceRepository get() {
    return providePushServiceRepository(contextProvider.get(), sourceProvider.get(), delegateProvider.get(), source1Provider.get());
  }

  /**
   * source is the SignDataSource and source1 is the ServerApiDataSource. The suffix only keeps the
   * names apart, and the different types stop the two from being swapped.
   */
  public static PushServiceRepository providePushServiceRepository(Context context,
      SignDataSource source, PreferenceDelegate delegate, ServerApiDataSource source1) {
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.createPushServiceRepository(context, source, delegate, source1));
  }
}
