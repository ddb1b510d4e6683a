// Stand-in for the Airbridge SDK's Airbridge (co.ab180.airbridge), which no registry serves: an attribution and
// event-tracking service. No tracking server is reachable here: events are written to the log, no intent is an
// Airbridge tracking link (handleDeeplink returns false and does not call back), and there is no deferred link to
// hand on (handleDeferredDeeplink answers null on the main thread).
package co.ab180.airbridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public final class Airbridge {
  private static final String TAG = "Airbridge";

  private Airbridge() {
  }

  public static void trackEvent(@NonNull String category, @Nullable Map<String, Object> semanticAttributes,
      @Nullable Map<String, Object> customAttributes) {
    Log.d(TAG, "event " + category + " semantic=" + semanticAttributes + " custom=" + customAttributes);
  }

  /** True when the intent carried a tracking link, whose destination then goes to the callback. */
  public static boolean handleDeeplink(@NonNull Intent intent, @NonNull DeeplinkCallback callback) {
    return false;
  }

  /** True when the callback will be told the deferred link, or null when there is none. */
  public static boolean handleDeferredDeeplink(@NonNull DeeplinkCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null));
    return true;
  }

  public interface DeeplinkCallback {
    void onSuccess(@Nullable Uri uri);
  }
}
