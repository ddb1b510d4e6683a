/*
 * Constructs DetailTermViewModel instances from a DetailConditionUseCase, a Context and a
 * SignService, each taken from its own provider.
 */
package kr.co.draralia.webappalba.m.detailterm;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.sign.SignService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailTermViewModel_Factory implements Factory<DetailTermViewModel> {
  private Provider<DetailConditionUseCase> useCaseProvider;

  private Provider<Context> contextProvider;

  private Provider<SignService> signServiceProvider;

  /**
   * Static constructor wrapper. The argument order here must match the DetailTermViewModel
   * constructor.
   */
  public static DetailTermViewModel newInstance(DetailConditionUseCase useCase, Context mContext,
      SignService signService) {
    return
            new DetailTermViewModel(useCase, mContext, signService);
  }

  @Override
  public DetailTermViewModel get() {
    // Returns a new view model on every call. The providers are read in the same order as the
    // constructor parameters.
    return
            newInstance(
        useCaseProvider.get(), contextProvider.get(), signServiceProvider.get());
  }
}
