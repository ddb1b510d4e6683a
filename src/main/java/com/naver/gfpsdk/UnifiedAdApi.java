/*
 * Coordinates one ad slot that can request banner, native and native-simple ads together. The set*
 * methods each store a format's options and listener, set a bit in optionsFlags and add that
 * format's adapter identifiers to requiredFlags. loadAd then builds a UnifiedAdMediator from those
 * identifiers and the UnifiedAdParam that createRequest returns. The notify* methods pass results
 * back: load callbacks store the delivered ad in currentAd, and later events go to the
 * AdEventListener. destroy drops the listeners and the mediator, after which loadAd refuses to
 * run.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.NasLogger;
import com.naver.ads.util.ClickHandler;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.internal.AdCallResponse;
import com.naver.gfpsdk.internal.AdapterRegistry;
import com.naver.gfpsdk.internal.EventListener;
import com.naver.gfpsdk.internal.LogSink;
import com.naver.gfpsdk.internal.MediationEvents;
import com.naver.gfpsdk.internal.UnifiedAdParam;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class UnifiedAdApi {

  public static final String TAG = "UnifiedAdApi";

  public final Context context;

  /**
   * Adapter identifiers collected from AdapterRegistry by the set* methods; as a set it ignores
   * repeats, and nothing here removes entries.
   */
  public final Set<String> requiredFlags;

  /**
   * Bit mask of configured formats: 0b1 from construction, 0b10 banner, 0b100 native, 0b1000
   * native simple; after setBannerAdOptions and setNativeAd2 it holds 0b111.
   */
  public int optionsFlags;
  public boolean destroyed = false;
  public GfpAd currentAd;
  @Nullable public LogSink reporter;
  @Nullable public EventListener renderer;
  public AdEventListener eventListener;
  public AdCallResponse pendingResponse;
  @Nullable public UserShowInterestListener showInterestListener;
  @Nullable public GfpBannerAdOptions bannerAdOptions;
  @Nullable public GfpNativeAdOptions nativeAdOptions;
  @Nullable public GfpNativeSimpleAdOptions nativeSimpleAdOptions;
  @Nullable public GfpBannerAd.OnBannerAdViewLoadedListener bannerAdViewLoadedListener;
  @Nullable public GfpNativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
  @Nullable public GfpNativeSimpleAd.OnNativeSimpleAdLoadedListener nativeSimpleAdLoadedListener;
  @Nullable public ClickHandler clickHandler;
  public long loadTimestamp;
  /**
   * Set when native-simple options carry template options; setNativeAd2 then throws, and destroy
   * resets it.
   */
  public boolean usingNativeTemplate = false;
  public AdParam adParam;
  public UnifiedAdMediator mediator;

  public UnifiedAdApi(Context context, AdParam adParam) {
    this.context = context;
    this.adParam = adParam;
    requiredFlags = new HashSet<>();
    optionsFlags = 0b1;
  }
  
  /**
   * Any format that was never configured gets a default-built options object; the click handler
   * and interest listener are passed as they are and may be null.
   */
  public UnifiedAdParam createRequest() {
    return new UnifiedAdParam(
        bannerAdOptions != null ? bannerAdOptions : new GfpBannerAdOptions.Builder().build(),
        nativeAdOptions != null ? nativeAdOptions : new GfpNativeAdOptions.Builder().build(),
        nativeSimpleAdOptions != null ? nativeSimpleAdOptions : new GfpNativeSimpleAdOptions.Builder().build(),
        clickHandler,
        showInterestListener
    );
  }

  @Nullable
  public GfpResponseInfo getResponseInfo() {
    // Reads the field once so the null check and the call use the same mediator.
    UnifiedAdMediator uam = mediator;
    return uam != null ? uam.getResponseInfo() : null;
  }

  public long getLoadTimestamp() {
    return loadTimestamp;
  }

  public void notifyAdRendered() {
    // This callback has no ad-less form, so it fires only once an ad has been delivered.
    if (eventListener != null && currentAd != null) {
      eventListener.onAdRendered(currentAd);
    }
  }

  public void notifyAdClicked() {
    if (eventListener != null) {
      eventListener.onAdClicked();
      // The ad-less callback always fires; the ad-carrying one fires only after a load callback
      // has stored currentAd.
      if (currentAd != null) {
        eventListener.onAdClicked(currentAd);
      }
    }
  }

  public void setEventListener(AdEventListener eventListener) {
    this.eventListener = eventListener;
  }

  public void loadAd(AdParam adParam, GfpDedupeManager.DedupeListener listener) {
    // The previous mediator is torn down first so only one request runs at a time; after destroy
    // the state check then fails.
    destroyMediator();

    Validate.checkState(!destroyed, "Cannot load ad after destroy. (it is no longer available)");

    pendingResponse = null;
    this.adParam = adParam;
    mediator = new UnifiedAdMediator(context, adParam, this);
    mediator.requestAd(requiredFlags, createRequest());
  }

  public void notifyExpandableAdEvent(ExpandableAdEvent event) {
    if (eventListener != null) {
      eventListener.onExpandableAdEvent(event);
      if (currentAd != null) {
        eventListener.onExpandableAdEvent(currentAd, event);
      }
    }
  }

  public void setBannerAdOptions(@NonNull GfpBannerAdOptions options,
      @Nullable GfpBannerAd.OnBannerAdViewLoadedListener listener) {
    // Whichever of banner or native is configured second adds the combined adapters, so their call
    // order does not matter.
    optionsFlags |= 0b10;
    bannerAdOptions = options;
    bannerAdViewLoadedListener = listener;
    requiredFlags.addAll(AdapterRegistry.bannerAdAdapters);

    if (hasFlag(0b100)) {
      requiredFlags.addAll(AdapterRegistry.combinedAdAdapters);
    }
  }

  public void notifyAdSizeChanged(GfpBannerAdSize size) {
    if (eventListener != null) {
      eventListener.onAdSizeChanged(size);
      if (currentAd != null) {
        eventListener.onAdSizeChanged(currentAd, size);
      }
    }
  }

  public void notifyBannerAdViewLoaded(@NonNull GfpBannerAdView adView) {
    if (bannerAdViewLoadedListener != null) {
      bannerAdViewLoadedListener.onBannerAdViewLoaded(adView);
    }
    // Stored after the listener returns, so notify* calls made inside the listener still see the
    // previous ad.
    currentAd = adView;
  }

  public void reloadAd(GfpDedupeManager.DedupeListener listener) {
    // Repeats the last load with the adParam that the previous loadAd stored.
    loadAd(adParam, listener);
  }

  public void notifyAdError(@NonNull GfpError error) {
    NasLogger.log(TAG, "adError: code[%d] subCode[%s] message[%s]",
        error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
    if (eventListener != null) {
      // currentAd is null here when no ad has been delivered yet.
      eventListener.onError(currentAd, error, getResponseInfo());
    }
  }

  public void notifyNativeAdLoaded(@NonNull GfpNativeAd nativeAd) {
    // With template options and a native-simple listener, the ad is wrapped in a
    // GfpNativeTemplateAd for that listener; otherwise the plain native listener gets it, and if
    // that is null too no listener is called. Either way, currentAd holds the unwrapped ad.
    if (nativeSimpleAdOptions != null && nativeSimpleAdOptions.getTemplateOptions() != null && nativeSimpleAdLoadedListener != null) {
      nativeSimpleAdLoadedListener.onNativeSimpleAdLoaded(new GfpNativeTemplateAd(nativeSimpleAdOptions, nativeAd));
    } else if (nativeAdLoadedListener != null) {
      nativeAdLoadedListener.onNativeAdLoaded(nativeAd);
    }
    currentAd = nativeAd;
  }

  public void setNativeAd2(@NonNull GfpNativeAdOptions options,
      @Nullable GfpNativeAd.OnNativeAdLoadedListener listener) {
    // Template mode and a separately set native format exclude each other; setNativeSimpleAd
    // checks the opposite order.
    if (usingNativeTemplate) {
      throw new IllegalStateException(
          "When using the Native Template (GfpNativeSimpleAdOptions.GfpNativeTemplateOptions), the setNativeAd() method cannot be utilized.");
    }

    optionsFlags |= 0b100;
    nativeAdOptions = options;
    nativeAdLoadedListener = listener;
    requiredFlags.addAll(AdapterRegistry.nativeAdAdapters);

    if (hasFlag(0b10)) {
      requiredFlags.addAll(AdapterRegistry.combinedAdAdapters);
    }
  }

  public void notifyNativeSimpleAdLoaded(@NonNull GfpNativeSimpleAd nativeSimpleAd) {
    if (nativeSimpleAdLoadedListener != null) {
      nativeSimpleAdLoadedListener.onNativeSimpleAdLoaded(nativeSimpleAd);
    }
    currentAd = nativeSimpleAd;
  }

  public void setNativeSimpleAd(@NonNull GfpNativeSimpleAdOptions options,
      @Nullable GfpNativeSimpleAd.OnNativeSimpleAdLoadedListener listener) {
    optionsFlags |= 0b1000;
    nativeSimpleAdOptions = options;
    nativeSimpleAdLoadedListener = listener;
    requiredFlags.addAll(AdapterRegistry.nativeSimpleAdAdapters);
    final GfpNativeTemplateOptions templateOptions = options.getTemplateOptions();
    // The template's own native options replace nativeAdOptions and bring in the native adapters
    // without setting bit 0b100, so usingNativeTemplate is what blocks a later setNativeAd2.
    if (templateOptions != null) {
      if (hasFlag(0b100)) {
        throw new IllegalStateException(
            "When using the Native Template (GfpNativeSimpleAdOptions.GfpNativeTemplateOptions), the setNativeAd() method cannot be utilized.");
      } else {
        usingNativeTemplate = true;
        nativeAdOptions = templateOptions.getNativeAdOptions();
        requiredFlags.addAll(AdapterRegistry.nativeAdAdapters);
      }
    }
  }

  public void handleResponse(AdCallResponse response) {

  }

  /**
   * If no render listener or reporter is attached, including after destroy, these calls do
   * nothing.
   */
  public void dispatchRenderEvent(MediationEvents.Event event) {
    if (renderer != null) {
      renderer.onEvent(event);
    }
  }

  public void reportEvent(String key) {
    if (reporter != null) {
      reporter.logMessage(key);
    }
  }

  public void reportEventWithValue(String key, String value) {
    if (reporter != null) {
      reporter.logKeyValue(key, value);
    }
  }

  public void notifyAdMetaChanged(Map<String, String> adMeta) {
    if (eventListener != null) {
      eventListener.onAdMetaChanged(adMeta);
      if (currentAd != null) {
        eventListener.onAdMetaChanged(currentAd, adMeta);
      }
    }
  }

  public boolean hasFlag(int flag) {
    // Every bit of flag must be set: with optionsFlags 0b11, hasFlag(0b10) is true but
    // hasFlag(0b110) is false.
    return (optionsFlags & flag) == flag;
  }

  public void notifyAdImpression() {
    if (eventListener != null) {
      eventListener.onAdImpression();
      if (currentAd != null) {
        eventListener.onAdImpression(currentAd);
      }
    }
  }

  public void notifyAdSlotClicked(int slotIndex) {
    if (eventListener != null) {
      // This event has a single form, which passes currentAd even when it is null.
      eventListener.onAdSlotClicked(currentAd, slotIndex);
    }
  }

  public void notifyFailedToLoad(@NonNull GfpError error) {
    NasLogger.log(TAG, "failedToLoad: code[%d] subCode[%s] message[%s]",
        error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());

    if (eventListener != null) {
      eventListener.onError(currentAd, error, getResponseInfo());
    }
  }

  public void notifyAdMuted() {
    if (eventListener != null) {
      eventListener.onAdMuted();
      if (currentAd != null) {
        eventListener.onAdMuted(currentAd);
      }
    }
  }

  public void onAdDetached() {

  }

  public void destroyMediator() {
    if (mediator != null) {
      mediator.destroy();
    }
    // Once it is null, getResponseInfo returns null until the next loadAd.
    mediator = null;
  }

  public void destroy() {
    // Set first so any later loadAd fails its check; the options and requiredFlags are kept, while
    // the listeners, sinks, current ad and mediator are dropped.
    destroyed = true;
    reporter = null;
    renderer = null;
    showInterestListener = null;
    bannerAdViewLoadedListener = null;
    nativeAdLoadedListener = null;
    nativeSimpleAdLoadedListener = null;
    eventListener = null;
    usingNativeTemplate = false;
    currentAd = null;

    destroyMediator();
  }
}
