/*
 * Converts java.util.Date to and from an ISO-style text form such as "2024-01-02T03:04:05Z". One
 * formatter is built per serializer instance and shared by both directions. It is pinned to GMT,
 * so the same instant gives the same string whatever the device's time zone is.
 */
package com.kakao.sdk.common.json

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = Date::class)
internal class DateSerializer: KSerializer<Date> {
    /**
     * The trailing Z is quoted, so it is matched as a literal letter and not read as a zone. The
     * GMT zone below is what makes the time UTC. Because the pattern stops at seconds,
     * milliseconds are dropped: a Date at 1500 ms formats as "1970-01-01T00:00:01Z".
     */
    private val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.util.Date", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date {
        val date = decoder.decodeString()
        // DateFormat.parse(String) throws ParseException when the text does not match the pattern.
        return formatter.parse(date) ?: throw IllegalStateException("Invalid date format")
    }

    override fun serialize(encoder: Encoder, value: Date) {
        val dateString = formatter.format(value)
        encoder.encodeString(dateString)
    }

}
