/*
 * Wraps KeyModule.provide as a Factory; get() boxes its result, so every call yields Boolean.TRUE.
 */
package kr.co.draralia.webappalba.m.sign.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // The static delegate lets callers get the value without creating the factory.
    return SignViewModel_HiltModules.KeyModule.provide();
  }
}
