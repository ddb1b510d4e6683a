/*
 * Holds AiAgentViewModel's fully qualified class name as a string, which must follow any rename or
 * move of that class.
 */
package kr.co.draralia.webappalba.m.ai.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AiAgentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.ai.agent.AiAgentViewModel";
}
