/*
 * Maps a Date to a JSON number of whole seconds since the Unix epoch and back. The numbers are
 * scaled by 1000 because Date counts milliseconds.
 */
package com.kakao.sdk.common.json

import java.util.Date

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = Date::class)
internal class LongDateSerializer : KSerializer<Date> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.util.Date", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): Date {
        val timestamp = decoder.decodeLong()
        // Seconds become milliseconds, so 1700000000 becomes 1700000000000 ms.
        return Date(timestamp * 1000)
    }

    override fun serialize(encoder: Encoder, value: Date) {
        // Integer division drops the sub-second part. 1999 ms encodes as 1, and decoding that
        // gives 1000 ms, so a round trip loses precision.
        encoder.encodeLong(value.time / 1000)
    }

}
