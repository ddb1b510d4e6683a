// Stand-in for the old Braze API's AppboyProperties (com.appboy.models.outgoing), which no registry serves: the
// properties of a custom event, kept as the served Braze SDK's BrazeProperties that Appboy hands on.
package com.appboy.models.outgoing;

import androidx.annotation.NonNull;

import com.braze.models.outgoing.BrazeProperties;

public final class AppboyProperties {
  private final BrazeProperties properties = new BrazeProperties();

  @NonNull
  public AppboyProperties addProperty(@NonNull String key, @NonNull Object value) {
    properties.addProperty(key, value);
    return this;
  }

  @NonNull
  public BrazeProperties toBrazeProperties() {
    return properties;
  }
}
