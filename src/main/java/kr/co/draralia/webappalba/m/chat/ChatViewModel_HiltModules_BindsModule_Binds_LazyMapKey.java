/*
 * Keeps ChatViewModel's fully qualified class name as a string, which must match that class's real
 * location.
 */
package kr.co.draralia.webappalba.m.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.chat.ChatViewModel";
}
