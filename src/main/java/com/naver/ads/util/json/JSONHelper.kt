/*
 * Kotlin extensions that flatten org.json objects and arrays into string maps and string lists, or
 * map each array element through a caller-supplied unmarshaller. A null receiver gives an empty
 * result.
 */
package com.naver.ads.util.json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.TreeMap

/**
 * Helper interface for JSONObject/JSONArray
 */
internal interface JSONHelper {

    fun JSONObject?.toStringMap(): Map<String, String> {
        // The TreeMap keeps the keys sorted, and optString gives non-string values in string form.
        val map = TreeMap<String, String>()
        this?.keys()?.forEach { key ->
            val value = optString(key)
            map[key] = value
        }
        return map
    }

    fun JSONArray?.toStringList(): List<String> {
        val list = mutableListOf<String>()
        if (this != null) {
            for (i in 0 until length()) {
                val value = optString(i)
                list.add(value)
            }
        }
        return list
    }

    @Throws(JSONException::class)
    fun JSONArray?.unmarshalList(unmarshaller: JSONObject.() -> Any?): List<Any> {
        val list = mutableListOf<Any>()

        if (this != null) {
            for (i in 0 until length()) {
                // getJSONObject throws JSONException on any element that isn't an object, and
                // elements the unmarshaller maps to null are dropped.
                val jsonObject = getJSONObject(i)

                jsonObject.unmarshaller()?.let { object_ ->
                    list.add(object_)
                }
            }
        }

        return list
    }

}
