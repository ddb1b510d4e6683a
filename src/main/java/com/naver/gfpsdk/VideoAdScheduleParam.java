/*
 * Holds the parameters of an ad schedule request in a serializable Param and exposes them through
 * getters that read the single param field via Param's static accessors. Each roll type has a
 * SchedulePolicy pairing an enabled and a conditional flag, and getPolicyDescription summarizes
 * the enabled flags as a compact string.
 */
package com.naver.gfpsdk;

import java.io.Serializable;
import java.util.Locale;

public class VideoAdScheduleParam implements Serializable {
    /**
     * Every instance getter dereferences this, so it must be set before any of them is called.
     */
    public Param param;

    public static final class Builder {}

    /**
     * AdBreak 스케쥴 호출 시 사용할 파라메터 입니다.
     */
    public static final class Param implements Serializable {
        /**
         * Read by VideoAdBreakManager as the content length in seconds.
         */
        public long durationSeconds;
        public String adUnitId;
        public SchedulePolicy preRollPolicy;
        public SchedulePolicy midRollPolicy;
        public SchedulePolicy postRollPolicy;
        public long timeoutMillis;
        /**
         * Converted to milliseconds per session as the mid-roll start lead time.
         */
        public long fetchWindowSeconds;

        /**
         * Static accessors take the Param explicitly; a null argument throws NullPointerException.
         */
        public static long getDurationSeconds(Param param) {
            return param.durationSeconds;
        }

        public static String getAdUnitId(Param param) {
            return param.adUnitId;
        }

        public static SchedulePolicy getPreRollPolicy(Param param) {
            return param.preRollPolicy;
        }

        public static SchedulePolicy getMidRollPolicy(Param param) {
            return param.midRollPolicy;
        }

        public static SchedulePolicy getPostRollPolicy(Param param) {
            return param.postRollPolicy;
        }

        public static long getTimeoutMillis(Param param) {
            return param.timeoutMillis;
        }

        public static long getFetchWindowSeconds(Param param) {
            return param.fetchWindowSeconds;
        }
    }

    /**
     * Each constant pairs an enabled flag with a conditional flag, covering all four combinations.
     */
    public enum SchedulePolicy {
        ON_ALWAYS(true, false),

        OFF_ALWAYS(false, false),

        ON(true, true),

        OFF(false, true),
        ;

        /**
         * A null policy throws NullPointerException, which getPolicyDescription passes on when a
         * roll's policy is unset.
         */
        public static boolean isEnabled(SchedulePolicy schedulePolicy) {
            return schedulePolicy.enabled;
        }

        public static SchedulePolicy[] getAll() {
            return new SchedulePolicy[]{ON_ALWAYS, OFF_ALWAYS, ON, OFF};
        }

        public final boolean enabled;
        public final boolean conditional;

        SchedulePolicy(boolean enabled, boolean conditional) {
            this.enabled = enabled;
            this.conditional = conditional;
        }
    }

    /**
     * Fixed for every instance.
     */
    public String getPlatform() {
        return "aos";
    }

    public long getTimeoutMillis() {
        return Param.getTimeoutMillis(param);
    }

    public long getFetchWindowSeconds() {
        return Param.getFetchWindowSeconds(param);
    }

    public long getDurationSeconds() {
        return Param.getDurationSeconds(param);
    }

    public String getAdUnitId() {
        return Param.getAdUnitId(param);
    }

    /**
     * Writes 1 or 0 per roll type from the enabled flag, with Locale.US so the digits never depend
     * on the device locale. Example: pre ON, mid OFF_ALWAYS, post ON_ALWAYS gives
     * "pre:1,mid:0,post:1".
     */
    public String getPolicyDescription() {
        return String.format(Locale.US, "pre:%d,mid:%d,post:%d",
                SchedulePolicy.isEnabled(Param.getPreRollPolicy(param)) ? 1 : 0,
                SchedulePolicy.isEnabled(Param.getMidRollPolicy(param)) ? 1 : 0,
                SchedulePolicy.isEnabled(Param.getPostRollPolicy(param)) ? 1 : 0
        );
    }
}
