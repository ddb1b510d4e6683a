/*
 * Collects ad request parameters through a Builder and renders them as encoded request strings.
 * Builder setters store values and drop null or blank keys, values and keywords. build() hands the
 * builder itself to the private constructor, which reads each getter once. Scalar values are fixed
 * at that moment, while customParams, keywords, extraParams and trackingParams stay the builder's
 * own collections, held by reference. The internal members format fields as text, giving an empty
 * string when a value is absent.
 */
package com.naver.gfpsdk

import android.net.Uri
import java.io.Serializable

/**
 * 광고 요청을 위한 파라미터 클래스.
 *
 * Builder 패턴을 사용하여 광고 요청에 필요한 다양한 정보를 설정합니다.
 * 광고 유닛 ID, 키워드, URL, 콘텐츠 정보 등을 포함할 수 있습니다.
 */
class AdParam private constructor(private val builder: Builder) : Serializable {
    /**
     * Read once during construction, so later builder setter calls do not change these scalar
     * values.
     */
    val adUnitId = builder.getAdUnitId()
    /**
     * Same map instance as the builder's, so entries added to that builder after build() also
     * appear here.
     */
    val customParams: Map<String, String> = builder.getCustomParams()
    val currentPageUrl: String? = builder.getCurrentPageUrl()
    val refererPage: String? = builder.getRefererPage()
    val keywords: Set<String> = builder.getKeywords()
    val extraParams: Map<String, String> = builder.getExtraParams()
    /**
     * Created empty here rather than taken from the builder; the join functions return an empty
     * string while it stays empty.
     */
    val extraKeywords: Set<String> = mutableSetOf<String>()
    val extraCategories: Set<String> = mutableSetOf<String>()
    /**
     * The only var property, so it can be replaced after build; apsAdParamValue reads it on each
     * access.
     */
    var apsAdParam = builder.getApsAdParam()
    val contentInfo = builder.getContentInfo()
    val videoSessionId: String? = builder.getVideoSessionId()
    val videoRequestId: String? = builder.getVideoRequestId()
    val viewCount: Long? = builder.getViewCount()
    val videoDuration: Long? = builder.getVideoDuration()
    val videoRequestRate: Int? = builder.getVideoRequestRate()
    val trackingParams = builder.getTrackingParams()
    val payload = builder.getPayload()

    interface Callback

    /**
     * [AdParam]을 생성하기 위한 Builder 클래스.
     */
    class Builder : Serializable {
        /**
         * Each builder owns these collections for its whole life and hands them to every AdParam
         * it builds.
         */
        private val customParams: MutableMap<String, String> = mutableMapOf<String, String>()
        private val keywords: MutableSet<String> = mutableSetOf<String>()
        private val extraParams: MutableMap<String, String> = mutableMapOf<String, String>()
        private val trackingParams: MutableMap<String, String> = mutableMapOf<String, String>()
        /**
         * Scalars start null and stay null unless a setter is called; toBuilder skips nulls the
         * same way.
         */
        private var adUnitId: String? = null
        private var currentPageUrl: String? = null
        private var refererPage: String? = null
        private var apsAdParam: GfpApsAdParam? = null
        private var contentInfo: GfpContentInfo? = null
        private var videoSessionId: String? = null
        private var videoRequestId: String? = null
        private var viewCount: Long? = null
        private var videoDuration: Long? = null
        private var videoRequestRate: Int? = null
        private var payload: String? = null

        /***
         * 현재 페이지 URL을 설정합니다.
         * @param currentPageUrl 현재 페이지 URL
         */
        fun setCurrentPageUrl(currentPageUrl: String) = apply {
            this.currentPageUrl = currentPageUrl
        }

        /***
         * 광고 유닛 ID를 설정합니다.
         * @param adUnitId 광고 유닛 ID
         */
        fun setAdUnitId(adUnitId: String) = apply {
            this.adUnitId = adUnitId
        }

        /***
         * 사용자 정의 파라미터를 추가합니다.
         * @param key 파라미터 키
         * @param value 파라미터 값
         */
        fun addCustomParam(key: String, value: String) = apply {
            // Blank keys or values are dropped silently, and a repeated key overwrites: adding
            // ("a","1") then ("a","2") leaves a=2, while ("a"," ") changes nothing.
            if (key.isNotBlank() && value.isNotBlank()) {
                customParams[key] = value
            }
        }

        /***
         * 사용자 정의 파라미터를 추가합니다.
         * @param customParam 사용자 정의 파라미터 맵
         */
        fun addCustomParams(customParam: Map<out String?, String?>) = apply {
            // Entries with a null key or value are skipped; the rest pass through addCustomParam,
            // so blank filtering applies too.
            customParam.forEach { (key, value) ->
                if (key != null && value != null) {
                    addCustomParam(key, value)
                }
            }
        }

        /***
         * 참조 페이지를 설정합니다.
         * @param refererPage 참조 페이지 URL
         */
        fun setRefererPage(refererPage: String) = apply {
            this.refererPage = refererPage
        }

        /***
         * 키워드를 추가합니다.
         * @param keyword 키워드
         */
        fun addKeyword(keyword: String) = apply {
            // Blank keywords are ignored, and the set keeps one copy of duplicates.
            if (keyword.isNotBlank()) {
                keywords.add(keyword)
            }
        }

        /***
         * 키워드를 추가합니다.
         * @param keywords 키워드 Set
         */
        fun addKeywords(keywords: Set<String?>) = apply {
            keywords.forEach {
                if (it != null) {
                    addKeyword(it)
                }
            }
        }

        /***
         * 광고 요청에 사용할 [GfpContentInfo]를 설정합니다.
         * @param contentInfo GfpContentInfo 객체
         */
        fun setContentInfo(contentInfo: GfpContentInfo) = apply {
            this.contentInfo = contentInfo
        }

        /***
         * 비디오 세션 ID를 설정합니다.
         * @param vsi 비디오 세션 ID
         */
        fun setVideoSessionId(vsi: String) = apply {
            this.videoSessionId = vsi
        }

        /***
         * 비디오 요청 ID를 설정합니다.
         * @param vri 비디오 요청 ID
         */
        fun setVideoRequestId(vri: String) = apply {
            this.videoRequestId = vri
        }

        /***
         * 뷰 카운트를 설정합니다.
         * @param vcl 뷰 카운트
         */
        fun setViewCount(vcl: Long) = apply {
            this.viewCount = vcl
        }

        /***
         * 비디오 광고 길이를 설정합니다.
         * @param vsd 비디오 광고 길이
         */
        fun setVideoDuration(vsd: Long) = apply {
            this.videoDuration = vsd
        }

        /***
         * 비디오 요청 비율을 설정합니다.
         * @param vrr 비디오 요청 비율
         */
        fun setVideoRequestRate(vrr: Int) = apply {
            this.videoRequestRate = vrr
        }

        /**
         * [AdParam] 인스턴스를 생성합니다.
         *
         * @return 생성된 [AdParam] 인스턴스.
         */
        fun build(): AdParam {
            // Passes the builder itself, so the constructor pulls values through the getters
            // below.
            return AdParam(this)
        }

        fun getAdUnitId(): String? = adUnitId
        fun getCustomParams(): Map<String, String> = customParams
        fun getCurrentPageUrl(): String? = currentPageUrl
        fun getRefererPage(): String? = refererPage
        fun getKeywords(): Set<String> = keywords
        fun getExtraParams(): Map<String, String> = extraParams
        fun getApsAdParam(): GfpApsAdParam? = apsAdParam
        fun getContentInfo(): GfpContentInfo? = contentInfo
        fun getVideoSessionId(): String? = videoSessionId
        fun getVideoRequestId(): String? = videoRequestId
        fun getViewCount(): Long? = viewCount
        fun getVideoDuration(): Long? = videoDuration
        fun getVideoRequestRate(): Int? = videoRequestRate
        fun getTrackingParams(): Map<String, String> = trackingParams
        fun getPayload(): String? = payload
    }

    /**
     * Copies custom params, keywords and the non-null scalars; extraParams, trackingParams,
     * apsAdParam and payload are not carried into the new builder.
     */
    fun toBuilder(): Builder = Builder().apply {
        // Goes through the filtering adders, so the copy holds only entries that pass those checks
        // again.
        addCustomParams(this@AdParam.customParams)
        addKeywords(this@AdParam.keywords)
        adUnitId?.let { setAdUnitId(it) }
        contentInfo?.let { setContentInfo(it) }
        currentPageUrl?.let { setCurrentPageUrl(it) }
        refererPage?.let { setRefererPage(it) }
        videoSessionId?.let { setVideoSessionId(it) }
        videoRequestId?.let { setVideoRequestId(it) }
        viewCount?.let { setViewCount(it) }
        videoDuration?.let { setVideoDuration(it) }
        videoRequestRate?.let { setVideoRequestRate(it) }
    }

    /**
     * Empty string when no APS parameter is set.
     */
    internal val apsAdParamValue: String
        get() = apsAdParam?.toQueryString() ?: ""

    /**
     * The empty check is needed because reduce throws on an empty collection. The first element
     * seeds the accumulator without the blank check; later blank ones are skipped, so {"a", "",
     * "b"} gives "a|b".
     */
    internal fun joinExtraCategories(): String =
        extraCategories
            .takeIf { it.isNotEmpty() }
            ?.reduce { acc, it -> if (it.isNotBlank()) "$acc|$it" else acc } ?: ""

    /**
     * Same pipe join as joinExtraCategories; a single element {"x"} is returned unchanged as "x".
     */
    internal fun joinExtraKeywords(): String =
        extraKeywords
            .takeIf { it.isNotEmpty() }
            ?.reduce { acc, it -> if (it.isNotBlank()) "$acc|$it" else acc } ?: ""

    internal val encodedCurrentPageUrl: String
        get() = currentPageUrl?.let { Uri.encode(currentPageUrl) } ?: ""

    internal val encodedRefererPage: String
        get() = refererPage?.let { Uri.encode(refererPage) } ?: ""

    /**
     * Keys and values are encoded so a ":" or "," inside them cannot collide with the separators;
     * {"k": "v w"} gives "k:v%20w".
     */
    internal val extraParamsString: String
        get() = extraParams
            .mapNotNull { (key, value) ->
                if (key.isNotBlank() && value.isNotBlank()) {
                    "${Uri.encode(key)}:${Uri.encode(value)}"
                } else {
                    // Returning null makes mapNotNull drop the blank entry instead of leaving an
                    // empty slot between commas.
                    null
                }
            }
            .joinToString(",")

    internal val customParamsString: String
        get() = AdParam.formatCustomParams(customParams)

    internal val contentInfoId: String
        get() = contentInfo?.toEncodedString() ?: ""

    companion object {
        val TAG: String = AdParam::class.java.simpleName

        /**
         * Takes nullable values; null or blank values and blank keys are removed before
         * formatting.
         */
        fun formatCustomParams(customParam: Map<String, String?>): String {
            // mutableMapOf keeps insertion order, so the output pairs follow the input map's
            // iteration order.
            val normalized: Map<String, String> = mutableMapOf<String, String>().apply {
                customParam.forEach {
                    val value = it.value
                    if (it.key.isNotBlank() && value != null && value.isNotBlank()) {
                        this[it.key] = value
                    }
                }
            }
            // Example: {"a": "1", "b": null, "c d": "2"} becomes "a:1" and "c%20d:2", joined as
            // "a:1,c%20d:2".
            val formattedStrings: List<String> = normalized.map {
                "${Uri.encode(it.key)}:${Uri.encode(it.value)}"
            }
            val joined = formattedStrings.joinToString(
                separator = ",",
            ) { it }

            return joined
        }
    }
}
