/*
 * Parses a video schedule response body as a JSON object and builds a VideoScheduleResponse from
 * it.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.network.BaseCaller
import com.naver.gfpsdk.VideoScheduleResponse
import org.json.JSONObject

class VideoScheduleCaller protected constructor() : BaseCaller<VideoScheduleResponse>(null, null, null) {

    override fun parseResponseBody(body: String): VideoScheduleResponse {
        return VideoScheduleResponse.createFromJSONObject(JSONObject(body))
    }
}
