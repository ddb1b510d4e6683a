package kr.co.draralia.webappalba.m.tracker

/**
 * Data maps may be null.
 */
interface AppTracking {
    fun trackPageUrl(url: String, data: Map<String, String>?)

    fun trackObject(classOf: Any, data: Map<String, String>?)

    fun trackObjectData(any: Any, data: Map<String, String>?)

    fun trackObjectType(classOf: Any)

    fun trackUrl(url: String)

    fun trackScreen(url: String, data: Map<String, String>?)

}
