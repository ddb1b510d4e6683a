/*
 * Entry point installed in the fragment component through which a SeniorBannerDialogFragment
 * instance gets its members injected.
 */
package kr.co.draralia.webappalba.m.drawers.right;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SeniorBannerDialogFragment.class
)
@GeneratedEntryPoint
public interface SeniorBannerDialogFragment_GeneratedInjector {
  void injectSeniorBannerDialogFragment(SeniorBannerDialogFragment seniorBannerDialogFragment);
}
