package kr.co.draralia.webappalba.m.tracker

/**
 * Data maps may be null and may hold null values.
 */
interface AppTracking {
    fun trackPageUrl(url: String, data: Map<String, Any?>?)

    fun trackObject(classOf: Any, data: Map<String, Any?>?)

    fun trackObjectData(any: Any, data: Map<String, Any?>?)

    fun trackObjectType(classOf: Any)

    fun trackUrl(url: String)

    fun trackScreen(url: String, data: Map<String, Any?>?)

}
