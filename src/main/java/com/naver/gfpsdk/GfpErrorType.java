package com.naver.gfpsdk;

/**
 * Codes are grouped by thousands per area: 1xxx internal, 2xxx initialization, 3xxx load, 4xxx
 * video, 5xxx native, 6xxx rewarded, 7xxx interstitial and 9xxx video schedule. Within an area,
 * the hundreds digit marks a sub-area and the tens digit a specific case. For example, 3310 (no
 * fill) lies under 3300 (ad selection), which lies within 3000 (load). A new constant should
 * follow the same layout.
 */
public enum GfpErrorType {

    /**
     * General internal error.
     */
    INTERNAL_ERROR(1000, "Internal adError."),

    /**
     * General initialization error.
     */
    INIT_ERROR(2000, "Initialization adError."),

    /**
     * Error caused by parameter during initialization.
     */
    INIT_PARAM_ERROR(2100, "Error caused by parameter during initialization."),

    /**
     * Error caused by provider during initialization.
     */
    INIT_PROVIDER_ERROR(2200, "Error caused by provider during initialization."),

    /**
     * Error caused by unknown provider during initialization.
     */
    INIT_UNKNOWN_PROVIDER_ERROR(2210, "Error caused by unknown provider during initialization."),

    /**
     * Error caused by banner provider during initialization.
     */
    INIT_BANNER_PROVIDER_ERROR(2220, "Error caused by banner provider during initialization."),

    /**
     * Error caused by video provider during initialization.
     */
    INIT_VIDEO_PROVIDER_ERROR(2230, "Error caused by video provider during initialization."),

    /**
     * Error caused by native provider during initialization.
     */
    INIT_NATIVE_PROVIDER_ERROR(2240, "Error caused by native provider during initialization."),

    /**
     * Error caused by combined provider during initialization.
     */
    INIT_COMBINED_PROVIDER_ERROR(2250, "Error caused by combined provider during initialization."),

    /**
     * Error caused by parameter during initialApi.
     */
    INIT_API_PARAM_ERROR(2300, "Error caused by parameter during initialApi."),

    /**
     * Error during initialApi request.
     */
    INIT_API_REQUEST_ERROR(2310, "Error during initialApi request."),

    /**
     * Error during initialApi parse.
     */
    INIT_API_PARSE_ERROR(2320, "Error during initialApi response parse."),

    /**
     * General load error.
     */
    LOAD_ERROR(3000, "Load adError."),

    /**
     * Error caused by parameter during loading.
     */
    LOAD_PARAM_ERROR(3100, "Error caused by parameter during loading."),

    /**
     * Unable to serve ad due to missing or empty ad unit ID.
     */
    LOAD_MISSING_AD_UNIT_ID_ERROR(3110, "Unable to serve ad due to missing or empty ad unit ID."),

    /**
     * Invalid Ad Param.
     */
    LOAD_INVALID_AD_PARAM_ERROR(3120, "Failed due to invalid ad parameter."),

    /**
     * Load ad with same params error. (requested ad for ad unit id)
     */
    LOAD_ALREADY_LOADED_AD_PARAM(3130, "Ad has already been requested for the ad unit id."),

    /**
     * loading WF error
     */
    LOAD_WF_ERROR(3200, "Error related to waterfall list processing."),

    /**
     * loading REQUEST WF error
     */
    LOAD_REQUEST_WF_ERROR(3210, "Error during waterfall list request."),

    /**
     * loading PARSE WF error
     */
    LOAD_PARSE_WF_ERROR(3220, "Error during waterfall list parse."),

    /**
     * loading AD Selection error
     */
    LOAD_AD_SELECTION_ERROR(3300, "Ad selection is failed."),

    /**
     * No ad error
     */
    LOAD_NO_FILL_ERROR(3310, "No ads found."),

    /**
     * Not supported rendering type error
     */
    LOAD_NOT_SUPPORTED_RENDERING_TYPE(3320, "Not supported rendering type."),

    /**
     * Request timeout error
     */
    LOAD_REQUEST_TIMEOUT_ERROR(3400, "Network failed to respond in a timely manner."),

    /**
     * General video error.
     */
    VIDEO_ERROR(4000, "Video adError."),

    /**
     * Playback video error
     */
    VIDEO_PLAYBACK_ERROR(4100, "Error playing a video."),

    /**
     * General native error.
     */
    NATIVE_ERROR(5000, "Native adError."),

    /**
     * Native Render error
     */
    NATIVE_RENDERING_ERROR(5100, "Native rendering adError."),

    /**
     * General rewarded error.
     */
    REWARDED_ERROR(6000, "Rewarded adError"),

    /**
     * Rendering rewarded error
     */
    REWARDED_RENDERING_ERROR(6100, "Error rendering a rewarded video."),

    /**
     * General interstitial error.
     */
    INTERSTITIAL_ERROR(7000, "Interstitial adError."),

    /**
     * Rendering interstitial error
     */
    INTERSTITIAL_RENDERING_ERROR(7100, "Error rendering a interstitial."),

    /**
     * General video ad schedule error.
     */
    VIDEO_SCHEDULE_ERROR(9000, "Video ad schedule error."),

    /**
     * Error caused by parameter during schedule.
     */
    VIDEO_SCHEDULE_PARAM_ERROR(9100, "Error caused by parameter during schedule."),

    /**
     * Unable to serve ad schedule info due to missing or empty ad schedule ID.
     */
    VIDEO_SCHEDULE_MISSING_AD_SCHEDULE_ID_ERROR(9110, "Unable to serve ad due to missing or empty ad schedule ID."),

    /**
     * Invalid Ad Schedule Param.
     */
    VIDEO_SCHEDULE_INVALID_AD_SCHEDULE_PARAM_ERROR(9120, "Failed due to invalid ad schedule parameter."),

    /**
     * Error during video ad schedule info request.
     */
    VIDEO_SCHEDULE_REQUEST_ERROR(9210, "Error during video ad schedule info request."),

    /**
     * Error during video ad schedule info parse.
     */
    VIDEO_SCHEDULE_PARSE_ERROR(9220, "Error during video ad schedule info parse.");

    public final int code;
    /**
     * Default message text for this error type.
     */
    public final String description;

    GfpErrorType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the assigned numeric code, not the ordinal, so reordering the constants does not
     * change it.
     */
    public int getCode() {
        return code;
    }
}
