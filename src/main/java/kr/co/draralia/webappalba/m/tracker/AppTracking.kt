/*
 * Declares calls that record page URLs, screens, objects or object types, most with an optional
 * string parameter map.
 */
package kr.co.draralia.webappalba.m.tracker

/**
 * Data maps may be null.
 */
interface AppTracking {
    fun trackPageUrl(url: String, data: Map<String, String>?)

    fun trackObject(obj: Any, data: Map<String, String>?)

    fun trackObjectData(obj: Any, data: Map<String, String>?)

    fun trackObjectType(obj: Any)

    fun trackUrl(url: String)

    fun trackScreen(url: String, data: Map<String, String>?)

}
