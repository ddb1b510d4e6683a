/*
 * Decodes a streamed FetchResult into a full-size Bitmap with no size limit, options or sampling,
 * closing the stream afterwards.
 */
package com.naver.ads.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.naver.ads.internal.image.FetchResult
import com.naver.ads.internal.image.StreamFetchResult
import java.io.IOException
import java.io.InputStream

class SimpleDecoder(fetchResult: FetchResult) : Decoder(fetchResult) {

    private fun decodeStream(inputStream: InputStream): Bitmap {
        // A null result from BitmapFactory and an OutOfMemoryError are both reported as
        // IOException.
        return try {
            inputStream.use {
                BitmapFactory.decodeStream(it, null, null)
            } ?: throw IOException("Failed to decode bitmap. bitmap is null.")
        } catch (e: OutOfMemoryError) {
            throw IOException("Failed to decode bitmap.", e)
        }
    }

    @Throws(IOException::class)
    override fun decode(): Bitmap {
        // As in LimitedDecoder, this when has no else branch and handles only StreamFetchResult.
        return when (fetchResult) {
            is StreamFetchResult -> decodeStream(fetchResult.stream())
        }
    }

    class Factory : Decoder.Factory {

        override fun create(fetchResult: FetchResult): Decoder {
            return SimpleDecoder(fetchResult)
        }
    }
}
