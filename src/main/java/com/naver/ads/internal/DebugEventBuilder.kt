/*
 * Adds a DEBUG level, the body text and every extras pair to an event object; body and extras must
 * be set before it is invoked.
 */
package com.naver.ads.internal

import org.json.JSONObject

internal class DebugEventBuilder : (JSONObject) -> Unit {
    lateinit var body: String
    lateinit var extras: Map<String, String>

    override fun invoke(buildNeloEvent: JSONObject) {
        buildNeloEvent.apply {
            put("logLevel", "DEBUG")
            put("body", body)
            for ((key, value) in extras) {
                put(key, value)
            }
        }
    }
}
