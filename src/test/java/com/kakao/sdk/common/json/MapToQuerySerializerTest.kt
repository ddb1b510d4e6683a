/*
 * Checks that MapToQuerySerializer writes a map as one URL-encoded query string inside a JSON
 * string, and reads it back.
 */
package com.kakao.sdk.common.json

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class MapToQuerySerializerTest {
    @Test
    fun mapTravelsAsOneEncodedQueryString() {
        val params = mapOf("redirect_uri" to "https://a.example/cb?x=1&y=2", "scope" to "profile email", "state" to "")

        val json = Json.encodeToString(MapToQuerySerializer, params)

        // ":", "/", "?", "=" and "&" are percent-encoded, a space becomes "+", and an empty value
        // keeps its "state=".
        assertEquals("\"redirect_uri=https%3A%2F%2Fa.example%2Fcb%3Fx%3D1%26y%3D2&scope=profile+email&state=\"", json)
        assertEquals(params, Json.decodeFromString(MapToQuerySerializer, json))
        // The empty piece between "&&" is dropped, a key without "=" gets "", and "%3D" is decoded
        // back to "=".
        assertEquals(mapOf("a" to "", "b" to "c=d"), Json.decodeFromString(MapToQuerySerializer, "\"a&&b=c%3Dd\""))
    }
}
