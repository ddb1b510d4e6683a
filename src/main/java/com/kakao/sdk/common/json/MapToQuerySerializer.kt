/*
 * Lets a Map<String, String> be written and read as one query string instead of a JSON object.
 * Both directions delegate to Utility, so the format and any escaping come from Utility.buildQuery
 * and Utility.parseQuery.
 */
package com.kakao.sdk.common.json

import com.kakao.sdk.common.util.Utility

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MapToQuerySerializer : KSerializer<Map<String, String>> {

    /**
     * buildSerialDescriptor is marked as internal serialization API, which is why the opt-in is
     * needed. The single "query" String element describes the one string value that is actually
     * encoded.
     */
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("MapToQuery", SerialKind.CONTEXTUAL) {
            element("query", String.serializer().descriptor)
        }

    override fun deserialize(decoder: Decoder): Map<String, String> {
        val query = decoder.decodeString()
        return Utility.parseQuery(query)
    }

    override fun serialize(encoder: Encoder, value: Map<String, String>) {
        encoder.encodeString(Utility.buildQuery(value))
    }
}
