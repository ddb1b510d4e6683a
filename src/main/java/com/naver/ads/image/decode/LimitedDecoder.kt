/*
 * Decodes a streamed FetchResult into a Bitmap whose estimated size must stay within a byte
 * threshold. Depending on the factory's setting, an image over the threshold is either downsampled
 * by a power-of-two inSampleSize or rejected with IOException. Factory carries the threshold and
 * that choice into each new decoder.
 */
package com.naver.ads.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.naver.ads.internal.image.FetchResult
import com.naver.ads.internal.image.StreamFetchResult
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.roundToInt

class LimitedDecoder(
    fetchResult: FetchResult,
    private val thresholdBytes: Int,
    private val requiresInSampleSize: Boolean
) : Decoder(fetchResult) {

    @Throws(IOException::class)
    override fun decode(): Bitmap {
        // The when has no else branch, so it compiles only while every FetchResult is a
        // StreamFetchResult; a new kind of FetchResult needs a branch here.
        return when (fetchResult) {
            is StreamFetchResult -> decodeStream(fetchResult.stream())
        }
    }

    @Throws(IOException::class)
    fun decodeStream(inputStream: InputStream): Bitmap {
        return try {
            // A thresholdBytes of zero or less falls back to THRESHOLD_MAX_BYTES.
            val threshold = if (thresholdBytes > 0) thresholdBytes else THRESHOLD_MAX_BYTES

            inputStream.use {
                // The mark limit is THRESHOLD_MAX_BYTES whatever the threshold; if the bounds pass
                // reads further than that, the later reset may fail with an IOException.
                BufferedInputStream(it).use { stream ->
                    stream.mark(THRESHOLD_MAX_BYTES)

                    // Read the bounds first, check the size at 4 bytes per pixel, then rewind and decode.
                    createOptions().apply {
                        inJustDecodeBounds = true
                        BitmapFactory.decodeStream(stream, null, this)
                        if (requiresInSampleSize) {
                            var inSampleSize = 1
                            // Example: a 4000 x 3000 image against 16777215 needs 48,000,000
                            // bytes, so the sample size doubles to 2, and 2000 x 1500 needs
                            // 12,000,000 bytes, which fits.
                            while ((outWidth / inSampleSize) * (outHeight / inSampleSize) * 4.0 > threshold) {
                                inSampleSize *= 2
                            }
                            this.inSampleSize = inSampleSize
                        } else {
                            if ((outWidth * outHeight * 4.0) > threshold) {
                                // The message rounds to megabytes, so a threshold of 4194304 is
                                // reported as 4 mb.
                                throw IOException("Failed to decode bitmap. Bitmap size is bigger than ${(threshold / 1024 / 1024f).roundToInt()} mb (w: $outWidth, h: $outHeight).")
                            }
                        }
                        inJustDecodeBounds = false
                        // Rewinding to the mark lets the second decodeStream start again from the
                        // first byte.
                        stream.reset()
                    }.let { options ->
                        BitmapFactory.decodeStream(stream, null, options)
                    }
                }
            } ?: throw IOException("Failed to decode bitmap. bitmap is null.")
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is rethrown as the declared IOException, so callers see memory
            // failures the same way as decoding failures.
            throw IOException("Failed to decode bitmap.", e)
        }
    }

    fun createOptions(): BitmapFactory.Options {
        return BitmapFactory.Options()
    }

    companion object {
        private const val THRESHOLD_MAX_BYTES = 16777215
    }

    class Factory(
        private val thresholdBytes: Int = 0,
        private val requiresInSampleSize: Boolean = false
    ) : Decoder.Factory {

        /**
         * With the defaults, thresholdBytes 0 uses THRESHOLD_MAX_BYTES, and oversized images fail
         * instead of being downsampled.
         */
        override fun create(fetchResult: FetchResult): Decoder {
            return LimitedDecoder(
                fetchResult = fetchResult,
                thresholdBytes = thresholdBytes,
                requiresInSampleSize = requiresInSampleSize
            )
        }
    }
}
