/*
 * Describes one image to load: its Uri, a density factor, an optional Transformation, an extra
 * Bundle, an optional CancellationToken handed up to DeferredNodeItem, and the Decoder.Factory to
 * use. Instances are made directly or through Builder, whose defaults match the constructor's. The
 * companion build fills a fresh Builder from a lambda. baseKey and cacheKey are derived once at
 * construction. equals and hashCode cover all six constructor values, while toMap exposes only
 * some of them.
 */
package com.naver.ads.image

import android.net.Uri
import android.os.Bundle
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.DeferredNodeItem
import com.naver.ads.image.decode.Decoder
import com.naver.ads.image.decode.LimitedDecoder
import com.naver.ads.image.tramsform.Transformation
import com.naver.ads.inspector.MapSerializable

class ImageRequest(
    val uri: Uri,
    val densityFactor: Double = 1.0,
    val transformation: Transformation? = null,
    val extra: Bundle? = null,
    override val cancellationToken: CancellationToken? = null,
    val decoderFactory: Decoder.Factory = LimitedDecoder.Factory(),
) : DeferredNodeItem(cancellationToken), MapSerializable<Any?> {

    /**
     * Plain concatenation with no separator: Uri "a/b.png" with densityFactor 2.0 gives
     * "a/b.png2.0", and a transformation keyed "blur" makes cacheKey "a/b.png2.0blur"; with no
     * transformation, cacheKey equals baseKey.
     */
    val baseKey = uri.toString() + densityFactor
    val cacheKey = baseKey + transformation?.key.orEmpty()

    /**
     * Only uri, densityFactor and extra are exported, nested under "request"; transformation,
     * cancellationToken and decoderFactory are left out.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "request" to mapOf(
                "uri" to uri,
                "densityFactor" to densityFactor,
                "extra" to extra
            )
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageRequest) return false

        if (uri != other.uri) return false
        // compareTo rather than == keeps this consistent with Double.hashCode: NaN matches NaN,
        // while 0.0 and -0.0 differ.
        if (densityFactor.compareTo(other.densityFactor) != 0) return false
        if (transformation != other.transformation) return false
        if (extra != other.extra) return false
        if (cancellationToken != other.cancellationToken) return false
        if (decoderFactory != other.decoderFactory) return false

        return true
    }

    /**
     * Combines the same six values, in the same order as equals, with the usual multiplier 31; a
     * value added to one of them must be added to the other.
     */
    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + densityFactor.hashCode()
        result = 31 * result + (transformation?.hashCode() ?: 0)
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (cancellationToken?.hashCode() ?: 0)
        result = 31 * result + decoderFactory.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageRequest(uri=$uri, densityFactor=$densityFactor, transformation=$transformation, extra=$extra, cancellationToken=$cancellationToken, decoderFactory=$decoderFactory)"
    }

    class Builder {

        private var densityFactor: Double = 1.0
        private var transformation: Transformation? = null
        private var extra: Bundle? = null
        private var cancellationToken: CancellationToken? = null
        private var decoderFactory: Decoder.Factory = LimitedDecoder.Factory()

        fun densityFactor(densityFactor: Double) = apply {
            this.densityFactor = densityFactor
        }

        fun transformation(transformation: Transformation?) = apply {
            this.transformation = transformation
        }

        fun extra(extra: Bundle?) = apply {
            this.extra = extra
        }

        fun cancellationToken(cancellationToken: CancellationToken?) = apply {
            this.cancellationToken = cancellationToken
        }

        fun decoderFactory(decoderFactory: Decoder.Factory) = apply {
            this.decoderFactory = decoderFactory
        }

        fun build(uri: Uri): ImageRequest {
            return ImageRequest(
                uri = uri,
                densityFactor = densityFactor,
                transformation = transformation,
                extra = extra,
                cancellationToken = cancellationToken,
                decoderFactory = decoderFactory,
            )
        }
    }

    companion object {

        /**
         * Runs block on a new Builder and then builds with uri, so ImageRequest.build(uri) with no
         * block gives all defaults.
         */
        inline fun build(uri: Uri, block: Builder.() -> Unit = {}) = Builder().apply(block)
            .build(uri = uri)
    }
}
