/*
 * Supplies KeyModule's Boolean to Dagger: get() boxes the result of the static provide(), which
 * forwards to PromotionViewModel_HiltModules.KeyModule.provide() and so always yields true.
 */
package kr.co.draralia.webappalba.m.promotion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PromotionViewModel_HiltModules.KeyModule.provide();
  }
}
