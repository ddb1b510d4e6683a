// Stand-in for the old Braze API's Appboy (com.appboy), which no registry serves: hands custom events on to the
// served Braze SDK (com.braze.Braze), which took its place.
package com.appboy;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appboy.models.outgoing.AppboyProperties;
import com.braze.Braze;

public final class Appboy {
  private final Braze braze;

  private Appboy(Braze braze) {
    this.braze = braze;
  }

  @NonNull
  public static Appboy getInstance(@NonNull Context context) {
    return new Appboy(Braze.getInstance(context));
  }

  public void logCustomEvent(@NonNull String eventName, @Nullable AppboyProperties properties) {
    if (properties == null) {
      braze.logCustomEvent(eventName);
    } else {
      braze.logCustomEvent(eventName, properties.toBrazeProperties());
    }
  }
}
