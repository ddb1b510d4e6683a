/*
 * Part of the stand-in for the service's server (see StandInServer): builds the JSON answers.
 */
package kr.co.draralia.webappalba.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object Json {
    fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        pairs.forEach { (k, v) -> add(k, of(v)) }
    }

    fun arr(items: Iterable<Any?>): JsonArray = JsonArray().apply { items.forEach { add(of(it)) } }

    fun of(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Char -> JsonPrimitive(v.toString())
        is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> add(k.toString(), of(x)) } }
        is Iterable<*> -> arr(v)
        is Array<*> -> arr(v.asList())
        else -> JsonPrimitive(v.toString())
    }
}
