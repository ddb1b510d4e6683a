/*
 * Declares a Hilt entry point in the activity component, through whose injectPickerNActivity
 * method Hilt sets the injected fields of a PickerNActivity instance.
 */
package kr.co.draralia.webappalba.m.picker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PickerNActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PickerNActivity_GeneratedInjector {
  void injectPickerNActivity(PickerNActivity pickerNActivity);
}
