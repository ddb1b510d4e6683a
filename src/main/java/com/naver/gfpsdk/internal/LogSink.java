/*
 * Destination for free-form log messages and key-value log entries.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.NonNull;

public interface LogSink {

    void logMessage(@NonNull String message);

    void logKeyValue(@NonNull String key, @NonNull String value);
}
