/*
 * Holds ChatViewModel's fully qualified name as a string, which must be updated if that class
 * moves.
 */
package kr.co.draralia.webappalba.m.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.chat.ChatViewModel";
}
