/*
 * Stores BizHomeViewModel's fully qualified class name as a string in a public static field used
 * for the key module's lazy map key.
 */
package kr.co.draralia.webappalba.m.drawers.biz;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class BizHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel";
}
