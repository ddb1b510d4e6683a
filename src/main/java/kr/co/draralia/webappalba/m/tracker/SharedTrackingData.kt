/*
 * Holds tracking values shared across screens; ImpressionTracker reads trackingId as the referrer
 * for its VIEW logs.
 */
package kr.co.draralia.webappalba.m.tracker

/**
 * Tracking values shared between screens.
 */
object SharedTrackingData {
    private var trackingKey = ""
    var trackingId = ""
    var trackingMap: Map<String, String> ?= null
    var extraTrackingMap: Map<String, String> ?= null
}
