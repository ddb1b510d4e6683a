/*
 * Produces PromotionRepository from four inputs: a Context, a PreferenceDelegate, a SignService
 * and a ServerApiDataSource. get() resolves them in that order, and the static
 * providePromotionRepository passes them to UIModule.INSTANCE.createPromotionRepository. The
 * result is checked for null before it is returned.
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
import kr.co.draralia.webappalba.m.promotion.PromotionRepository;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class UIModule_ProvidePromotionRepositoryFactory implements Factory<PromotionRepository> {
  private Provider<Context> contextProvider;

  private Provider<PreferenceDelegate> delegateProvider;

  private Provider<SignService> serviceProvider;

  private Provider<ServerApiDataSource> sourceProvider;

  @Override
  public PromotionRepository get() {
    // Each get() resolves all four providers anew and calls the module again; this factory holds
    // no instance between calls.
    return providePromotionRepository(contextProvider.get(), delegateProvider.get(), serviceProvider.get(), sourceProvider.get());
  }

  public static PromotionRepository providePromotionRepository(Context context,
      PreferenceDelegate delegate, SignService service, ServerApiDataSource source) {
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.createPromotionRepository(context, delegate, service, source));
  }
}
