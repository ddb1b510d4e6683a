/*
 * Holds one decoded ad call reply as a Parcelable value and builds it from JSON. The companion's d
 * reads every field with the lenient opt getters and returns null instead of throwing. equals,
 * hashCode and toString all cover the same eleven constructor properties, so two replies parsed
 * from the same content compare equal and print alike.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * @property requestId 광고 응답 결과(Oad)에 대한 고유 아이디
 * @property head Ad call 시 전달받은 Head field 값
 * @property eventTracking 공통 event tracking 정보
 * @property adUnit 광고 노출을 위한 AdUnit
 * @property ads 광고 정보 {@link Ad}
 * @property randomNumber 랜덤으로 생성된 int 값
 * @property advertiserDomains 광고 다운로드 받은 광고주 도메인 리스트.
 */
@Parcelize
class AdCallResponse(
    val requestId: String,
    val head: Head?,
    val eventTracking: EventTracking?,
    val adUnit: String,
    val ads: List<Ad>,
    val randomNumber: Int,
    val adDuplicationKeys: List<String>,
    val advertiserDomains: List<String>,
    val videoSkipMin: Int,
    val videoSkipAfter: Int,
    val config: AdCallExtras?
) : Parcelable {

    /**
     * Equality is structural over all eleven fields. The lists compare element by element, so ads
     * equality depends on how Ad defines equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdCallResponse) return false

        if (requestId != other.requestId) return false
        if (head != other.head) return false
        if (eventTracking != other.eventTracking) return false
        if (adUnit != other.adUnit) return false
        if (ads != other.ads) return false
        if (randomNumber != other.randomNumber) return false
        if (adDuplicationKeys != other.adDuplicationKeys) return false
        if (advertiserDomains != other.advertiserDomains) return false
        if (videoSkipMin != other.videoSkipMin) return false
        if (videoSkipAfter != other.videoSkipAfter) return false
        if (config != other.config) return false

        return true
    }

    /**
     * Fields combine with the usual multiplier of 31, in the same order as equals. A null head,
     * eventTracking or config adds 0, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + (head?.hashCode() ?: 0)
        result = 31 * result + (eventTracking?.hashCode() ?: 0)
        result = 31 * result + adUnit.hashCode()
        result = 31 * result + ads.hashCode()
        result = 31 * result + randomNumber.hashCode()
        result = 31 * result + adDuplicationKeys.hashCode()
        result = 31 * result + advertiserDomains.hashCode()
        result = 31 * result + videoSkipMin.hashCode()
        result = 31 * result + videoSkipAfter.hashCode()
        result = 31 * result + (config?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdCallResponse(requestId=$requestId, head=$head, eventTracking=$eventTracking, adUnit=$adUnit, ads=$ads, randomNumber=$randomNumber, adDuplicationKeys=$adDuplicationKeys, advertiserDomains=$advertiserDomains, videoSkipMin=$videoSkipMin, videoSkipAfter=$videoSkipAfter, config=$config)"
    }

    /**
     * The companion implements JSONUnmarshallable, so AdCallResponse.d(json) is the decoding entry
     * point.
     */
    companion object : JSONUnmarshallable<AdCallResponse> {
        /**
         * Wraps Ad.d as a (JSONObject) -> Ad? function value, and the single shared instance is
         * reused for every response parsed.
         */
        private class AdParser : ((JSONObject) -> Ad?) {
            companion object {
                internal val instance = AdParser()
            }

            /**
             * Returns whatever Ad.d gives for this object, null included.
             */
            override fun invoke(jsonObject: JSONObject): Ad? {
                return Ad.d(jsonObject)
            }
        }

        override fun d(jsonObject: JSONObject?): AdCallResponse? {
            // A null input yields null without entering the block. An exception while reading
            // fields or constructing the object is caught by runCatching and also becomes null, so
            // callers cannot tell a missing object from a malformed one.
            return jsonObject?.let { jsonObject ->
                runCatching {
                    // A missing key does not fail here: optString gives an empty default rather
                    // than null, so the non-null requestId and adUnit are always filled.
                    val requestId = jsonObject.optString("requestId")
                    // optJSONObject gives null for a missing or non-object value, and that null is
                    // passed straight to Head.d, EventTracking.d and AdCallExtras.d. head,
                    // eventTracking and config are the nullable properties.
                    val head = Head.d(jsonObject.optJSONObject("head"))
                    val eventTracking = EventTracking.d(jsonObject.optJSONObject("eventTracking"))
                    val adUnit = jsonObject.optString("adUnit")
                    // optJSONArray can return null when the key is absent or not an array, and the
                    // shared AdParser is supplied as the per-element parser.
                    val ads = jsonObject.optJSONArray("ads").c(AdParser.instance)
                    // optInt yields 0 for a missing or unparseable value. For example, a reply
                    // without videoSkipAfter gives videoSkipAfter = 0, and the same default
                    // applies to randomNumber and videoSkipMin.
                    val randomNumber = jsonObject.optInt("randomNumber")
                    val adDuplicationKeys = jsonObject.optJSONArray("adDuplicationKeys").b()
                    val advertiserDomains = jsonObject.optJSONArray("advertiserDomains").b()
                    val videoSkipMin = jsonObject.optInt("videoSkipMin")
                    val videoSkipAfter = jsonObject.optInt("videoSkipAfter")
                    val config = AdCallExtras.d(jsonObject.optJSONObject("config"))

                    AdCallResponse(
                        requestId = requestId,
                        head = head,
                        eventTracking = eventTracking,
                        adUnit = adUnit,
                        ads = ads,
                        randomNumber = randomNumber,
                        adDuplicationKeys = adDuplicationKeys,
                        advertiserDomains = advertiserDomains,
                        videoSkipMin = videoSkipMin,
                        videoSkipAfter = videoSkipAfter,
                        config = config,
                    )
                }.getOrNull()
            }
        }
    }
}
