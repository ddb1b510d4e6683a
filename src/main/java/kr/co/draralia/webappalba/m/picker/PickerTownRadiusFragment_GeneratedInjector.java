/*
 * Declares a Hilt entry point in the fragment component. Calling injectPickerTownRadiusFragment
 * with a fragment makes Hilt set that PickerTownRadiusFragment's injected fields.
 */
package kr.co.draralia.webappalba.m.picker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PickerTownRadiusFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PickerTownRadiusFragment_GeneratedInjector {
  void injectPickerTownRadiusFragment(PickerTownRadiusFragment pickerTownRadiusFragment);
}
