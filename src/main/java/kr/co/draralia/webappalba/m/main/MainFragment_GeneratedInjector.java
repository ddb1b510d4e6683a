/*
 * Declares the fragment-component entry point that Hilt_MainFragment's injectOnce casts its
 * generated component to, so it can inject MainFragment's fields.
 */
package kr.co.draralia.webappalba.m.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
