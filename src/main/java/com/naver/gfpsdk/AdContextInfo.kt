package com.naver.gfpsdk

import android.os.Parcelable
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.Ad
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * 광고 Context 정보를 위한 클래스.
 *
 * 주어진 JSON 문자열을 파싱하여 Map 형태로 저장하고 조회할 수 있습니다.
 */
@Parcelize
class AdContextInfo(val json: String) : Map<String, String> by parseJson(json), Parcelable {

    private companion object {
        val LOG_TAG = AdContextInfo::class.java.simpleName

        /**
         * runCatching catches any failure, including malformed JSON; it is logged and an empty map
         * is used, so construction never throws here.
         */
        fun parseJson(json: String): Map<String, String> {
            return runCatching { Ad.parse(JSONObject(json)) }
                .onFailure {
                    NasLogger.i(LOG_TAG, "Failed to parse json: $json.", it)
                }
                .getOrDefault(emptyMap())
        }
    }
}
