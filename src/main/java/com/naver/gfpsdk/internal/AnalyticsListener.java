/*
 * Callback contract for receiving text messages, key-value pairs and mediation events.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.NonNull;

public interface AnalyticsListener {

    void onMessage(@NonNull String message);

    void onKeyValue(@NonNull String key, @NonNull String value);

    void onEvent(MediationEvents.Event event);
}
