/*
 * Declares a Hilt entry point in the fragment component, which Hilt_PushListFragment.inject()
 * casts the component to in order to fill PushListFragment's fields.
 */
package kr.co.draralia.webappalba.m.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PushListFragment_GeneratedInjector {
  void injectPushListFragment(PushListFragment pushListFragment);
}
