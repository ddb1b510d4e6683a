/*
 * Stores AiAgentViewModel's fully qualified name as a string, which must match that class's actual
 * package and name.
 */
package kr.co.draralia.webappalba.m.ai.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AiAgentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.ai.agent.AiAgentViewModel";
}
