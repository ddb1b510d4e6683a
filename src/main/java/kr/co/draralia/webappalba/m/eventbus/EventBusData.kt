/*
 * Event payload made of an action string plus an optional Bundle of extra data.
 */
package kr.co.draralia.webappalba.m.eventbus

import android.os.Bundle

data class EventBusData(
    val action: String,

    val pack: Bundle?
)
