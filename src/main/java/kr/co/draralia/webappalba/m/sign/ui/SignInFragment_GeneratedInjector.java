/*
 * Hilt entry point in the fragment component; the generated component implements this interface to
 * inject SignInFragment's members.
 */
package kr.co.draralia.webappalba.m.sign.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignInFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignInFragment_GeneratedInjector {
  /**
   * Fills the injected members of the given fragment.
   */
  void injectSignInFragment(SignInFragment signInFragment);
}
