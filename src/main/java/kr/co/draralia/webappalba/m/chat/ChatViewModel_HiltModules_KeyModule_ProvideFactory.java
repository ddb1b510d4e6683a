/*
 * Wraps KeyModule.provide() in a Boolean factory. get() boxes the static provide() result, which
 * forwards to the module and therefore returns true.
 */
package kr.co.draralia.webappalba.m.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ChatViewModel_HiltModules.KeyModule.provide();
  }
}
