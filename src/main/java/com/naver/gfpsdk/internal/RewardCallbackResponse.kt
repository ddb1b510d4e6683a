/*
 * Holds the code and message strings returned by a reward callback, parsed from a JSON body and
 * compared by value; ResponseStatus.resolve reads its code.
 */
package com.naver.gfpsdk.internal

import org.json.JSONObject

/**
 * reward callback에 대한 응답 데이터 모델.
 *
 * @property code 코드.
 * @property message 응답 메시지.
 */
class RewardCallbackResponse(val code: String, val message: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardCallbackResponse) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * code.hashCode() + message.hashCode()
    }

    override fun toString(): String {
        return "RewardCallbackResponse(code=$code, message=$message)"
    }

    companion object {
        /**
         * Returns null if the body is not a JSON object or lacks "code" or "message", because
         * getString throws for a missing key and runCatching absorbs it.
         */
        fun fromJson(body: String): RewardCallbackResponse? {
            return runCatching {
                val jsonObject = JSONObject(body)
                RewardCallbackResponse(
                    code = jsonObject.getString("code"),
                    message = jsonObject.getString("message")
                )
            }.getOrNull()
        }
    }
}
