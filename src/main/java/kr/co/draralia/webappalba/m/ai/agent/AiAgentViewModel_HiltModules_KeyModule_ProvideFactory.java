/*
 * Exposes KeyModule.provide() as a Boolean factory. get() boxes the result of the static
 * provide(), which forwards to the module and so returns true.
 */
package kr.co.draralia.webappalba.m.ai.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiAgentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AiAgentViewModel_HiltModules.KeyModule.provide();
  }
}
