/*
 * Declares a Hilt entry point in the activity component, whose injectPickerWActivity method is how
 * Hilt sets the injected fields of a PickerWActivity.
 */
package kr.co.draralia.webappalba.m.picker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PickerWActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PickerWActivity_GeneratedInjector {
  void injectPickerWActivity(PickerWActivity pickerWActivity);
}
