/*
 * Creates PromotionRepositoryImpl for Dagger: get() draws a Context, PreferenceDelegate,
 * SignService and ServerApiDataSource, one get() on each of four providers, and newInstance passes
 * them to the constructor.
 */
package kr.co.draralia.webappalba.m.promotion;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionRepositoryImpl_Factory implements Factory<PromotionRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<PreferenceDelegate> delegateProvider;

  private Provider<SignService> serviceProvider;

  private Provider<ServerApiDataSource> apiSourceProvider;

  @Override
  public PromotionRepositoryImpl get() {
    // Each call asks every provider again, so whether the repository shares those four objects
    // with others depends on how each provider is scoped.
    return newInstance(contextProvider.get(), delegateProvider.get(), serviceProvider.get(), apiSourceProvider.get());
  }

  // Parameter order is context, delegate, service, apiSource, and it must stay aligned with the
  // PromotionRepositoryImpl constructor.
  public static PromotionRepositoryImpl newInstance(Context context, PreferenceDelegate delegate,
      SignService service, ServerApiDataSource apiSource) {
    return new PromotionRepositoryImpl(context, delegate, service, apiSource);
  }
}
