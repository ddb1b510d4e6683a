/*
 * Drives the ad breaks of one content video: initialize turns the schedule response into one
 * AdBreakSession per ad source, and start runs a repeating check on the main-thread handler that
 * moves each session through fetch, load, start and finish as the content position advances. Each
 * session owns a GfpVideoAdManager and keeps its progress in an AdBreakStatus that only moves
 * forward. The manager holds shared flags (paused, adBreakPlaying, contentCompleted, adPlaying)
 * that gate the check, plus one nonLinearAdInfo shared by all sessions. Ad events are forwarded to
 * the GfpVideoAdScheduleManager, and destroy releases every session and undoes the player and view
 * wiring.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.VisibleForTesting;

import com.naver.ads.NasLogger;
import com.naver.ads.util.CollectionUtils;
import com.naver.ads.util.RepeatableAction;
import com.naver.gfpsdk.internal.LogSink;
import com.naver.gfpsdk.internal.SafeList;
import com.naver.gfpsdk.mediation.AdVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

class VideoAdBreakManager {
    /**
     * Break lifecycle states, each a distinct single bit in rising declaration order, so a higher
     * value always means a later state; updateStatus relies on this to keep a status from going
     * backwards.
     */
    @VisibleForTesting
    public enum AdBreakStatus {
        IDLE(1), FETCHING(1 << 1), LOADED(1 << 2), READY_TO_START(1 << 3), REQUESTED_TO_START(1 << 4),
        STARTED(1 << 5), ERROR(1 << 6), COMPLETED(1 << 7);

        public final int value;

        AdBreakStatus(int value) {
            this.value = value;
        }

        public static int getValue(AdBreakStatus status) {
            return status.value;
        }

        /**
         * Lists the states in the same order as their values.
         */
        public static AdBreakStatus[] getAll() {
            return new AdBreakStatus[]{IDLE, FETCHING, LOADED, READY_TO_START, REQUESTED_TO_START, STARTED, ERROR,
                    COMPLETED};
        }

        /**
         * Returns the latest state whose value is at or below the OR of this state and bits,
         * testing thresholds from COMPLETED down. For two single-bit states that is the later one:
         * LOADED (4) with FETCHING (2) gives 6, which reaches LOADED but not READY_TO_START (8),
         * so LOADED; ERROR (64) with COMPLETED (128) gives 192, so COMPLETED. Any input of 128 or
         * more yields COMPLETED.
         */
        public AdBreakStatus fromBits(int bits) {
            int hotBits = value | bits;
            if (hotBits >= COMPLETED.value) {
                return COMPLETED;
            } else if (hotBits >= ERROR.value) {
                return ERROR;
            } else if (hotBits >= STARTED.value) {
                return STARTED;
            } else if (hotBits >= REQUESTED_TO_START.value) {
                return REQUESTED_TO_START;
            } else if (hotBits >= READY_TO_START.value) {
                return READY_TO_START;
            } else if (hotBits >= LOADED.value) {
                return LOADED;
            } else if (hotBits >= FETCHING.value) {
                return FETCHING;
            } else {
                return IDLE;
            }
        }

        /**
         * Because the later state wins, a late FETCHING event cannot undo LOADED or STARTED.
         */
        public AdBreakStatus mergedWith(AdBreakStatus status) {
            return fromBits(status.value);
        }
    }

    /**
     * One ad source within one ad break, with its own ad manager and status; equality and hashing
     * use only the ad source id, while sorting uses order.
     */
    public class AdBreakSession implements Comparable<AdBreakSession> {
        public String adBreakId;
        public LinearAdType linearAdType;
        public long contentPositionMillis;
        /**
         * Content position at which the break plays, taken from the ad break's time offset;
         * isWithinWindow and shouldStartAt measure from here.
         */
        public long startMillis;
        /**
         * How far before startMillis the fetch may begin.
         */
        public long preFetchMillis;
        /**
         * Lead time for mid-roll starts, in milliseconds, converted from the builder's seconds (5
         * becomes 5000).
         */
        public long fetchWindowMillis;
        public VideoScheduleResponse.AdSource adSource;
        public GfpVideoAdManager adManager;
        /**
         * Sort key from computeOrder: 100, 200 or 300 by ad type plus the digits of the ad source
         * id.
         */
        public int order;
        /**
         * Starts IDLE and only advances through updateStatus.
         */
        public AdBreakStatus status = AdBreakStatus.IDLE;

        /**
         * Builds the ad request for this source from the shared AdParam with break-specific ids,
         * then creates the GfpVideoAdManager this session owns. builder.adBreak, adSource, adParam
         * and response must be set, since each is dereferenced here.
         */
        public AdBreakSession(AdBreakSessionBuilder builder) {
            this.adBreakId = builder.adBreak.getId();
            this.linearAdType = builder.adBreak.getLinearAdType();
            this.contentPositionMillis = builder.contentPositionMillis;
            this.startMillis = builder.adBreak.getTimeOffsetMillis(contentPositionMillis);
            this.preFetchMillis = builder.adBreak.getPreFetchMillis();
            this.adSource = builder.adSource;
            this.fetchWindowMillis = builder.fetchWindowSeconds * 1000L;

            AdParam adInfo = builder.adParam.toBuilder()
                    .setAdUnitId(builder.adBreak.getAdUnitId())
                    .setScheduleId(builder.response.getScheduleId())
                    .setRequestId(builder.response.getRequestId())
                    .setDurationSeconds(contentPositionMillis)
                    .setStartDelay(builder.adBreak.getStartDelay())
                    .setWithRemindAd(adSource.getWithRemindAd())
                    .build();
            GfpVideoAdManager gfpVideoAdManager =
                    new GfpVideoAdManager(builder.context, adInfo, builder.videoPlayer, builder.adContainer,
                            linearAdType, startMillis);
            // The options object is the one the builder was given, the manager-wide adOptions when
            // built by createAdBreakSessions, so the live flag set here is seen by every holder of
            // that object; it must be non-null for a live source.
            if (adSource.isLiveContent()) {
                builder.adOptions.setLiveContent(true);
            }
            gfpVideoAdManager.setAdOptions(builder.adOptions);
            // The event URL log listener is set only when a callback was supplied.
            if (builder.sessionCallback != null) {
                gfpVideoAdManager.setEventUrlLogListener(builder.sessionCallback);
            }
            this.adManager = gfpVideoAdManager;

            // Order is computed last because it needs adSource and linearAdType assigned above.
            computeOrder();
        }

        /**
         * Strips every character that is not a digit or dot from the ad source id and parses the
         * rest, then adds 100, 200 or 300 for pre-, mid- or post-roll. Example: id "src12" as a
         * mid-roll gives 12 + 200 = 212. If parsing fails, as on "1.5", an id with no digits or a
         * number beyond int range, the exception is swallowed and order keeps its prior value (0
         * on construction) before the offset is added.
         */
        public final void computeOrder() {
            try {
                this.order = Integer.parseInt(adSource.getId().replaceAll("[^\\d.]", ""));
            } catch (Exception ignored) {
            }

            switch (linearAdType) {
                case PRE_ROLL:
                    this.order += 100;
                    break;
                case MID_ROLL:
                    this.order += 200;
                    break;
                case POST_ROLL:
                    this.order += 300;
                    break;
                default:
                    break;
            }
        }

        /**
         * Plain subtraction: negative when this session sorts first, e.g. 112 against 212 gives
         * -100.
         */
        public int compareOrder(AdBreakSession other) {
            return this.order - other.order;
        }

        @Override
        public int compareTo(AdBreakSession other) {
            return compareOrder(other);
        }

        /**
         * Hash and equality follow only the ad source id, so sessions for the same source in
         * different breaks are equal.
         */
        @Override
        public int hashCode() {
            return adSource.getId().hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AdBreakSession)) {
                return false;
            }
            AdBreakSession other = (AdBreakSession) obj;
            return adSource.getId().equals(other.adSource.getId());
        }

        /**
         * Wires this session's ad listener, the manager's QoE listener and a start listener, and
         * applies the schedule manager's current video properties before asking the ad manager to
         * initialize its session. When reached through checkAdBreaks the status is already
         * FETCHING, so the first update changes nothing.
         */
        public void fetchAndStart() {
            updateStatus(AdBreakStatus.FETCHING);

            adManager.setVideoAdListener(createAdListener());
            adManager.setQoeListener(qoeListener);
            adManager.setStartListener(new VideoAdBreakStartListener(this));
            adManager.applyVideoProperties(scheduleManager.getVideoProperties());
            adManager.initAdSession();
        }

        /**
         * The callbacks update the shared adPlaying flag and this session's status; completion and
         * error both lead to finished states, which updateStatus uses to release
         * currentVideoAdManager.
         */
        public final VideoAdListener createAdListener() {
            return new VideoAdListener() {
                @Override
                public void onAdClicked(GfpVideoAd videoAd) {
                    scheduleManager.notifyAdLoaded(videoAd);
                }

                @Override
                public void onAdCompleted(GfpVideoAd videoAd) {
                    adPlaying.set(false);
                    scheduleManager.notifyAdStarted(videoAd);
                    updateStatus(AdBreakStatus.COMPLETED);
                }

                @Override
                public void onAdLoaded(GfpVideoAd videoAd) {
                    scheduleManager.notifyAdCompleted(videoAd);
                    updateStatus(AdBreakStatus.LOADED);

                    // Only non-linear ads that are not icon overlays are tracked in the
                    // manager-wide nonLinearAdInfo. A previously held info loses its view first;
                    // then, if it had already been started, the new info is discarded and the
                    // started one kept.
                    if (videoAd.getNonLinearAdInfo() != null
                            && videoAd.getNonLinearAdInfo()
                            .getFrameworkType() != VastApiFrameworkType.ICON_OVERLAY) {
                        if (nonLinearAdInfo != null) {
                            nonLinearAdInfo.setView(null);
                        }
                        if (nonLinearAdInfo != null && nonLinearAdInfo.isStarted()) {
                            NasLogger.f(getTag(), "NonLinearAd was started already. Skip this loaded info.");
                            return;
                        }
                        nonLinearAdInfo = videoAd.getNonLinearAdInfo();
                    }
                }

                @Override
                public void onAdStarted(GfpVideoAd videoAd) {
                    adPlaying.set(true);
                    scheduleManager.notifyAdResumed(videoAd);
                    updateStatus(AdBreakStatus.STARTED);
                }

                @Override
                public void onAdError(GfpVideoAd videoAd, GfpError error) {
                    adPlaying.set(false);
                    scheduleManager.notifyAdError(videoAd, error);
                    updateStatus(AdBreakStatus.ERROR);
                }
            };
        }

        /**
         * Prefetch window, inclusive at both ends: startMillis 60000 with preFetchMillis 5000
         * matches positions 55000 through 60000.
         */
        public boolean isWithinWindow(long positionMillis) {
            return positionMillis >= (startMillis - preFetchMillis)
                    && positionMillis <= startMillis;
        }

        /**
         * Merges rather than assigns, so the status only moves forward, and side effects run only
         * when the merged status differs; a repeated or older event is a no-op.
         */
        public void updateStatus(AdBreakStatus status) {
            AdBreakStatus mergedStatus = this.status.mergedWith(status);
            if (mergedStatus != this.status) {
                this.status = mergedStatus;

                // 에러/완료 상태는 플레이 완료된 AdBreak로 간주한다.
                // 플레이 완료되었으므로 currentVideoAdManager 를 해제하고 이어서 받을 이벤트에 대비한다.
                if (isFinished()) {
                    // Clearing these lets checkAdBreaks resume scheduling and stops pause() from
                    // targeting this manager.
                    currentVideoAdManager = null;
                    adBreakPlaying = false;
                }

                if (hasUnfinishedSession()) {
                    // 같은 AdBreak 에 미완료 세션이 없으면, 광고 뷰를 다시 보여준다.
                    if (adViewContainer != null && !viewHidden
                            && adViewContainer.getVisibility() == View.GONE) {
                        adViewContainer.setVisibility(View.VISIBLE);
                    }

                    // non-post roll 일때만 startTime adjustment
                    // post-roll 은 content end 이후이므로 해당사항이 없다.
                    if (linearAdType != LinearAdType.POST_ROLL) {
                        scheduleManager.notifyScheduleCompleted();
                        // Resetting the override makes getCurrentPositionMillis read the player
                        // position again.
                        playbackPositionOverride = -1;
                    }
                }
            }
        }

        /**
         * Collects the sessions of the same break, this one included, whose status is below ERROR
         * (IDLE through STARTED) and hands that list to CollectionUtils.a for the answer.
         */
        public boolean hasUnfinishedSession() {
            return CollectionUtils.a(
                    new SafeList<>(adBreakSessions)
                            .filter(it -> adBreakId.equals(it.adBreakId))
                            .filter(it -> AdBreakStatus.getValue(it.status) < AdBreakStatus.getValue(AdBreakStatus.ERROR))
                            .getItems()
            );
        }

        /**
         * Passes the ids of same-break sessions at READY_TO_START or later to CollectionUtils.b;
         * later states such as STARTED or COMPLETED count too, since the test is a value
         * comparison.
         */
        public boolean hasReadyToStartSession() {
            List<String> ids = getSessionsAtLeast(AdBreakStatus.READY_TO_START);
            return CollectionUtils.b(ids);
        }

        /**
         * Matches by adBreakId and by a status value at or above the given one, returning ad
         * source ids; the calling session matches itself when its own status qualifies.
         */
        public List<String> getSessionsAtLeast(AdBreakStatus status) {
            return new SafeList<>(adBreakSessions)
                    .filter(it -> this.adBreakId.equals(it.adBreakId))
                    .filter(it -> AdBreakStatus.getValue(it.status) >= AdBreakStatus.getValue(status))
                    .map(it -> it.adSource.getId());
        }

        public boolean isIdle() {
            return status == AdBreakStatus.IDLE;
        }

        /**
         * ERROR and COMPLETED both count as finished; merging can still move ERROR to COMPLETED,
         * but nothing moves either one back.
         */
        public boolean isFinished() {
            return status == AdBreakStatus.COMPLETED || status == AdBreakStatus.ERROR;
        }

        /**
         * Resets the ad manager and clears the manager-wide nonLinearAdInfo, even when that info
         * came from another session.
         */
        public void release() {
            adManager.reset();
            nonLinearAdInfo = null;
        }

        /**
         * Lead time for starting a mid-roll ahead of startMillis, also given to the ad manager as
         * its notice duration; pre- and post-rolls get 0. Example: fetchWindowSeconds 5 yields
         * 5000 for a mid-roll unless the READY_TO_START checks below return 0.
         */
        public long getFetchWindowMillis() {
            if (linearAdType != LinearAdType.MID_ROLL) {
                return 0;
            }

            // 현재 READY_TO_START 상태이거나 같은 group 에서 READY_TO_START 인 세션이 있으면 여유분으로 0 초를 리턴한다.
            if (status == AdBreakStatus.READY_TO_START || hasReadyToStartSession()) {
                return 0;
            } else {
                return fetchWindowMillis;
            }
        }

        /**
         * Only a LOADED session can start. A mid-roll starts from startMillis minus its fetch
         * window up to 10000 ms after startMillis: start 60000 with a 5000 window accepts 55000
         * through 70000. A post-roll waits for contentCompleted; any other type starts as soon as
         * it is loaded.
         */
        public boolean shouldStartAt(long positionMillis) {
            if (status != AdBreakStatus.LOADED) {
                return false;
            }
            if (linearAdType == LinearAdType.MID_ROLL) {
                return positionMillis >= startMillis - getFetchWindowMillis()
                        && positionMillis <= startMillis + 10000;
            }
            if (linearAdType == LinearAdType.POST_ROLL) {
                return contentCompleted;
            }

            // PreRoll 은 로드되면 즉시 실행.
            return true;
        }

        /**
         * Marks a break as playing and makes this the current manager first, so later
         * checkAdBreaks passes skip scheduling and pause() reaches this manager. If the hand-off
         * throws, the error is reported on the ad manager and the ERROR status clears both again
         * through updateStatus.
         */
        public void startPlayback() {
            adBreakPlaying = true;
            currentVideoAdManager = adManager;
            try {
                adManager.setNoticeDurationMillis(getFetchWindowMillis());
                scheduleManager.notifyAdPaused(adManager);
                updateStatus(AdBreakStatus.READY_TO_START);
            } catch (Exception e) {
                adManager.reportAdError(GfpError.create(GfpErrorType.VIDEO_PLAYBACK_ERROR, "GFP_INTERNAL_ERROR", e.getMessage()));
                updateStatus(AdBreakStatus.ERROR);
            }
        }

        public void showNonLinearAd() {
            // Assumes nonLinearAdInfo is non-null, which checkAdBreaks ensures through
            // shouldShowNonLinearAd; a missing view returns without marking it started, so a later
            // pass tries again.
            GfpNonLinearAdView nonLinearAdView = nonLinearAdInfo.getView();
            if (nonLinearAdView == null) {
                return;
            }

            ensureAdViewContainer(adManager.getContext());
            // Removing before adding keeps addView from failing when the container is already a
            // child of adBreakContainer, and puts it back as the last child.
            adBreakContainer.removeView(adViewContainer);
            adBreakContainer.addView(adViewContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));

            nonLinearAdView.attachTo(adViewContainer);
            // Remind text views also attach to the overlay container with the current attributes;
            // updateAdViews repeats this when those change.
            if (nonLinearAdView instanceof BaseRemindTextAdView) {
                BaseRemindTextAdView baseRemindTextAdView = (BaseRemindTextAdView) nonLinearAdView;
                baseRemindTextAdView.attachLayout(overlayContainer);
                baseRemindTextAdView.applyAttributes(remindTextAttributes);
            }

            // Marking started makes shouldShowNonLinearAd return false from now on and makes
            // onAdLoaded keep this info over later ones.
            nonLinearAdInfo.setStarted(true);
            scheduleManager.notifyAdSkipped(adManager);
        }
    }

    /**
     * Collects the inputs for one AdBreakSession; only adBreak is fixed at construction, the rest
     * stay null or 0 until set.
     */
    public class AdBreakSessionBuilder {

        public final VideoScheduleResponse.AdBreak adBreak;
        public Context context;
        public FrameLayout adContainer;
        public AdParam adParam;
        public GfpVideoAdOptions adOptions;
        public VideoScheduleResponse.AdSource adSource;
        public VideoScheduleResponse response;
        public LogSink sessionCallback;
        public AdVideoPlayer videoPlayer;
        public long contentPositionMillis;
        /**
         * In seconds; the session converts it to milliseconds.
         */
        public long fetchWindowSeconds;

        public AdBreakSessionBuilder(VideoScheduleResponse.AdBreak adBreak) {
            this.adBreak = adBreak;
        }

        public AdBreakSessionBuilder setFetchWindowSeconds(long fetchWindowSeconds) {
            this.fetchWindowSeconds = fetchWindowSeconds;
            return this;
        }

        public AdBreakSessionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AdBreakSessionBuilder setAdContainer(FrameLayout adContainer) {
            this.adContainer = adContainer;
            return this;
        }

        public AdBreakSessionBuilder setAdParam(AdParam adParam) {
            this.adParam = adParam;
            return this;
        }

        public AdBreakSessionBuilder setAdOptions(GfpVideoAdOptions adOptions) {
            this.adOptions = adOptions;
            return this;
        }

        public AdBreakSessionBuilder setAdSource(VideoScheduleResponse.AdSource adSource) {
            this.adSource = adSource;
            return this;
        }

        public AdBreakSessionBuilder setResponse(VideoScheduleResponse response) {
            this.response = response;
            return this;
        }

        public AdBreakSessionBuilder setSessionCallback(LogSink sessionCallback) {
            this.sessionCallback = sessionCallback;
            return this;
        }

        public AdBreakSessionBuilder setVideoPlayer(AdVideoPlayer videoPlayer) {
            this.videoPlayer = videoPlayer;
            return this;
        }

        public AdBreakSessionBuilder setContentPositionMillis(long contentPositionMillis) {
            this.contentPositionMillis = contentPositionMillis;
            return this;
        }

        /**
         * Each call creates a new session and, with it, a new GfpVideoAdManager.
         */
        public AdBreakSession build() {
            return new AdBreakSession(this);
        }
    }

    public static final String TAG = VideoAdBreakManager.class.getSimpleName();

    public final GfpVideoAdScheduleManager scheduleManager;
    /**
     * Holds non-linear ad views; created lazily by ensureAdViewContainer and made visible again by
     * updateStatus.
     */
    public FrameLayout adViewContainer;
    /**
     * Parent for ad views, handed to every session's ad manager.
     */
    public FrameLayout adBreakContainer;

    public final AdVideoPlayer videoPlayer;
    public final AdVideoPlayer.PlayerCallback playerCallback;

    /**
     * Runs the repeating check and delayed fetches; destroy clears everything posted to it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set false by view-related setters; updateAdViews then re-applies containers, options and
     * overlays on the next pass and sets it back.
     */
    public boolean upToDate = true;

    // 광고가 중단(Paused)되면 올라간다.
    public boolean paused = false;

    // 광고 플레이 중이라면 올라간다
    public boolean adBreakPlaying = false;

    // ContentComplete 여부
    public boolean contentCompleted = false;

    // Replay 모드인경우
    public boolean replayMode = false;

    // 화면에 광고 뷰가 안보여야 하는 상황인지 아닌지. 내부에서 이 값을 보고 광고뷰를 보여줄지 말지 결정한다.
    public boolean viewHidden = false;
    /**
     * Set by ad start and cleared by completion or error callbacks; ContentPlayerCallback reads it
     * to ignore content completion during an ad.
     */
    public AtomicBoolean adPlaying = new AtomicBoolean(false);

    /**
     * Content length; 0 or less disables the end margin in shouldShowNonLinearAd.
     */
    public long videoDurationSeconds;

    /**
     * Null until initialize; every pass of the check reads it.
     */
    public List<AdBreakSession> adBreakSessions;
    /**
     * Manager of the break currently handed off for playback, null when none.
     */
    public GfpVideoAdManager currentVideoAdManager;
    public RepeatableAction checkAction;

    public FrameLayout overlayContainer;

    public GfpVideoAdQoeListener qoeListener;

    public GfpVideoAdOptions adOptions;

    public RemindTextAdViewAttributes remindTextAttributes;

    /**
     * Shared by all sessions; checkAdBreaks shows it only through the session whose ad manager
     * reports the same object.
     */
    public NonLinearAdInfo nonLinearAdInfo;

    /**
     * Position reported instead of the player's when positive; -1 means none.
     */
    public long playbackPositionOverride = -1;

    /**
     * Registers the content player callback at once; destroy removes it.
     */
    public VideoAdBreakManager(
            GfpVideoAdScheduleManager scheduleManager,
            AdVideoPlayer videoPlayer
    ) {
        this.videoPlayer = videoPlayer;
        this.playerCallback = new ContentPlayerCallback();
        this.videoPlayer.addPlayerCallback(this.playerCallback);
        this.scheduleManager = scheduleManager;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Applies the options to sessions already built and marks views stale so the next pass applies
     * them again with the containers; sessions built later get them through createAdBreakSessions.
     */
    public void setAdOptions(GfpVideoAdOptions adOptions) {
        this.adOptions = adOptions;
        if (CollectionUtils.b(adBreakSessions)) {
            for (AdBreakSession adBreakSession : adBreakSessions) {
                adBreakSession.adManager.setAdOptions(adOptions);
            }
        }
        upToDate = false;
    }

    public void setQoeListener(GfpVideoAdQoeListener qoeListener) {
        this.qoeListener = qoeListener;
    }

    public void setRemindTextAttributes(RemindTextAdViewAttributes remindTextAttributes) {
        this.remindTextAttributes = remindTextAttributes;
        upToDate = false;
    }

    /**
     * Due once currentMillis reaches the info's duration and, when the content length is known, is
     * still more than 5000 ms before the end: 120 s of content allows up to 114999 ms. A null info
     * makes the first term false, so isStarted is never called on null; an already started info is
     * never due again.
     */
    public boolean shouldShowNonLinearAd(long currentMillis) {
        boolean isPassedNoticeDuration = nonLinearAdInfo != null && currentMillis >= nonLinearAdInfo.getDuration();
        if (videoDurationSeconds > 0) {
            isPassedNoticeDuration = isPassedNoticeDuration
                    && currentMillis < (videoDurationSeconds * 1000L) - 5000;
        }
        return isPassedNoticeDuration && !nonLinearAdInfo.isStarted();
    }

    public void setOverlayContainer(FrameLayout overlayContainer) {
        this.overlayContainer = overlayContainer;
        upToDate = false;
    }

    /**
     * Resets the flags and releases each session in its own try so one failing release does not
     * stop the rest, then tears down the repeating check, pending handler posts including delayed
     * fetches, the player callback and the attached views.
     */
    public void destroy() {
        NasLogger.d(TAG, "destroy");
        upToDate = true;
        paused = false;
        adBreakPlaying = false;
        contentCompleted = false;
        replayMode = false;
        viewHidden = false;
        nonLinearAdInfo = null;

        if (adBreakSessions != null) {
            for (AdBreakSession it : adBreakSessions) {
                try {
                    it.release();
                } catch (Exception ignored) {
                }
            }
            adBreakSessions.clear();
        }
        currentVideoAdManager = null;
        qoeListener = null;
        remindTextAttributes = null;

        if (checkAction != null) {
            checkAction.d();
            checkAction = null;
        }
        // Passing null removes every callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null);
        if (videoPlayer != null) {
            videoPlayer.removePlayerCallback(playerCallback);
        }
        if (adViewContainer != null) {
            adViewContainer.removeAllViews();
        }
        if (adBreakContainer != null) {
            adBreakContainer.removeView(adViewContainer);
        }
        if (overlayContainer != null) {
            overlayContainer.removeAllViews();
            overlayContainer = null;
        }
    }

    /**
     * Builds one session per ad source of each ad break, in response order, all sharing this
     * manager's player, container and options. adBreakContainer, adOptions and
     * videoDurationSeconds are read from the manager, so they must be set first, as initialize
     * does for the container and duration.
     */
    public List<AdBreakSession> createAdBreakSessions(
            Context context,
            VideoScheduleResponse response,
            AdParam adParam,
            long fetchWindowSeconds,
            LogSink sessionCallback
    ) {
        List<AdBreakSession> adBreakSessions = new ArrayList<>();
        List<VideoScheduleResponse.AdBreak> adBreaks = response.getAdBreaks();
        for (VideoScheduleResponse.AdBreak adBreak : adBreaks) {
            List<VideoScheduleResponse.AdSource> adSources = adBreak.getAdSources();
            if (CollectionUtils.b(adSources)) {
                for (VideoScheduleResponse.AdSource adSource : adSources) {
                    AdBreakSession session = new AdBreakSessionBuilder(adBreak)
                            .setAdSource(adSource)
                            .setContext(context)
                            .setContentPositionMillis(videoDurationSeconds)
                            .setFetchWindowSeconds(fetchWindowSeconds)
                            .setResponse(response)
                            .setAdParam(adParam)
                            .setVideoPlayer(videoPlayer)
                            .setAdContainer(this.adBreakContainer)
                            .setAdOptions(this.adOptions)
                            .setSessionCallback(sessionCallback)
                            .build();
                    adBreakSessions.add(session);
                }
            }
        }
        return adBreakSessions;
    }

    public void ensureAdViewContainer(Context context) {
        if (adViewContainer == null) {
            adViewContainer = new FrameLayout(context);
        }
    }

    /**
     * Setting paused stops checkAdBreaks from fetching or starting sessions; the current ad is
     * paused only if one was handed off.
     */
    public void pause() {
        NasLogger.d(TAG, "pause");
        paused = true;
        if (currentVideoAdManager != null) {
            currentVideoAdManager.pausePlayback();
        } else {
            NasLogger.e(TAG, "pause - currentVideoAdManager is null");
        }
    }

    /**
     * Creates the repeating check only once, so repeated start calls do not stack checks;
     * exceptions from checkAdBreaks are caught inside so one failing pass does not escape to the
     * handler.
     */
    public void start() {
        if (checkAction == null) {
            checkAction = new RepeatableAction(mainHandler, 0, 250, () -> {
                try {
                    checkAdBreaks();
                } catch (Exception e) {
                    NasLogger.c(TAG, e.getMessage());
                }
            });
            checkAction.c();
        }

        if (adBreakSessions == null) {
            NasLogger.f(TAG, "No AdBreak sessions.");
            return;
        }

        List<AdBreakSession> preRollAdBreaks = new SafeList<>(adBreakSessions)
                .filter(it -> LinearAdType.PRE_ROLL == it.linearAdType)
                .getItems();

        // When CollectionUtils.a accepts the pre-roll list, the schedule-completed notification
        // and override reset run here, the same pair updateStatus runs when a non-post-roll break
        // changes status.
        if (CollectionUtils.a(preRollAdBreaks)) {
            NasLogger.e(TAG, "No PreRoll AdBreak.");
            scheduleManager.notifyScheduleCompleted();
            playbackPositionOverride = -1;
        }
    }

    /**
     * After content completion the position is pinned at the full length, e.g. 120 s gives 120000,
     * so post-roll and end-of-content checks see the end; otherwise a positive override wins over
     * the player position.
     */
    public long getCurrentPositionMillis() {
        if (contentCompleted) {
            // ContentComplete 이후에는 길이로 리턴
            return videoDurationSeconds * 1000L;
        }
        if (playbackPositionOverride > 0) {
            return playbackPositionOverride;
        } else {
            return this.videoPlayer.getCurrentPosition();
        }
    }

    /**
     * Re-applies container, options and overlay visibility to every session and re-attaches a
     * remind text view to the current overlay container, only when a setter has marked views
     * stale. upToDate is set last, so an exception part way leaves it stale for the next pass.
     */
    public void updateAdViews() {
        if (upToDate || CollectionUtils.a(adBreakSessions)) {
            return;
        }
        for (AdBreakSession adBreakSession : adBreakSessions) {
            adBreakSession.adManager.setAdContainer(adBreakContainer);
            adBreakSession.adManager.setAdOptions(adOptions);
            if (replayMode) {
                adBreakSession.adManager.hideOverlay();
            } else {
                adBreakSession.adManager.showOverlay();
            }
        }

        if (nonLinearAdInfo != null
                && nonLinearAdInfo.getView() instanceof BaseRemindTextAdView) {
            BaseRemindTextAdView baseRemindTextAdView = (BaseRemindTextAdView) nonLinearAdInfo.getView();
            baseRemindTextAdView.attachLayout(overlayContainer);
            baseRemindTextAdView.applyAttributes(remindTextAttributes);
        }
        this.upToDate = true;
    }

    /**
     * One pass of the repeating check. While no break is playing and nothing is paused, each
     * session is considered in list order: it is fetched when the position enters its prefetch
     * window, then either shows the due non-linear ad or starts playback if ready. Afterwards the
     * remaining unfinished sessions decide whether the schedule finishes.
     */
    public void checkAdBreaks() {
        if (!adBreakPlaying && !paused) {
            updateAdViews();

            List<AdBreakSession> adBreaks = new SafeList<>(adBreakSessions).getItems();
            for (AdBreakSession nextSession : adBreaks) {
                if (nextSession.isWithinWindow(getCurrentPositionMillis()) && nextSession.isIdle()) {
                    // FETCHING is set before the fetch, so a delayed fetch still pending is not
                    // posted again by later passes.
                    nextSession.updateStatus(AdBreakStatus.FETCHING);

                    // Delay the fetch when the ad source asks for it.
                    if (nextSession.adSource.getDelayMills() > 0) {
                        mainHandler.postDelayed(nextSession::fetchAndStart, nextSession.adSource.getDelayMills());
                    } else {
                        nextSession.fetchAndStart();
                    }
                }

                // Re-checked per session because startPlayback on an earlier session in this loop
                // sets adBreakPlaying, which keeps a second session from starting in the same
                // pass.
                if (!adBreakPlaying && !paused) {
                    // Show the NonLinearAd if it is due
                    if (nonLinearAdInfo == nextSession.adManager.getNonLinearAdInfo() && shouldShowNonLinearAd(getCurrentPositionMillis())) {
                        nextSession.showNonLinearAd();
                    } else {
                        if (nextSession.shouldStartAt(getCurrentPositionMillis())) {
                            nextSession.startPlayback();
                        }
                    }
                }
            }
        }

        // After content completion only unfinished post-rolls count; before it, every unfinished
        // session does.
        List<AdBreakSession> stash = new SafeList<>(adBreakSessions)
                .filter(it -> !contentCompleted || LinearAdType.POST_ROLL == it.linearAdType)
                .filter(it -> !it.isFinished())
                .getItems();
        // When no break plays and CollectionUtils.a accepts the stash, d() is called on the
        // repeating check and the schedule manager finishes the schedule.
        if (!adBreakPlaying && CollectionUtils.a(stash)) {
            NasLogger.e(TAG, "No more AdBreak to process.");
            if (checkAction != null) {
                checkAction.d();
            }

            scheduleManager.finishSchedule();
        }
    }

    /**
     * Container and duration are assigned before building sessions because createAdBreakSessions
     * reads both.
     */
    public void initialize(
            Context context,
            VideoScheduleResponse response,
            AdParam adInfo,
            FrameLayout adBreakContainer,
            VideoAdScheduleParam scheduleParam,
            LogSink sessionCallback
    ) {
        this.adBreakContainer = adBreakContainer;
        this.videoDurationSeconds = scheduleParam.getDurationSeconds();
        this.adBreakSessions = createAdBreakSessions(context, response, adInfo, scheduleParam.getFetchWindowSeconds(), sessionCallback);
    }

    public class ContentPlayerCallback implements AdVideoPlayer.PlayerCallback {
        @Override
        public void onCompleted() {
            // Completion while a break or ad plays is ignored; contentCompleted enables post-rolls
            // and pins the reported position to the full length.
            if (!adBreakPlaying && !adPlaying.get()) {
                contentCompleted = true;
            }
        }
    }
}
