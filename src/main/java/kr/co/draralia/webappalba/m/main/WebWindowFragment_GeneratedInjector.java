/*
 * Declares the entry point, installed in the fragment component, that Hilt_WebWindowFragment's
 * injectOnce casts its generated component to, so it can inject WebWindowFragment's fields once.
 */
package kr.co.draralia.webappalba.m.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebWindowFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebWindowFragment_GeneratedInjector {
  void injectWebWindowFragment(WebWindowFragment webWindowFragment);
}
