/*
 * Declares a Hilt entry point installed in the activity component, through which that component
 * injects dependencies into a given SearchActivity.
 */
package kr.co.draralia.webappalba.m.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity unsafeCastedGeneratedComponent);
}
