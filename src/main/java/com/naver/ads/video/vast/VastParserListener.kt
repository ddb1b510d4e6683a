package com.naver.ads.video.vast

import android.net.Uri
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.vast.raw.Vast
import com.naver.ads.video.vast.raw.Wrapper

/**
 * [VastParserListener] used to receive results from VAST parsing operations.
 */
interface VastParserListener {
    /**
     * Called when the raw VAST is being fetched.
     * @param uri VAST uri
     * @param wrapperDepth The depth of the wrapper VAST.
     * @param wrapper The wrapper VAST
     */
    fun onFetching(uri: Uri, wrapperDepth: Int, wrapper: Wrapper?) {
    }

    /**
     * Called when the raw VAST is fetched successfully
     *
     * @param uri VAST uri
     * @param wrapperDepth The depth of the wrapper VAST.
     * @param elapsedTimeMillis The Elapsed time of VAST response in milliseconds
     */
    fun onFetched(uri: Uri, wrapperDepth: Int, elapsedTimeMillis: Long) {
    }

    /**
     * Called when a raw VAST object parsing successes.
     *
     * @param rawVast The raw VAST object
     * @param uri The source VAST uri
     * @param wrapperDepth The depth of the wrapper VAST.
     */
    fun onParsedRawVast(rawVast: Vast, uri: Uri?, wrapperDepth: Int) {
    }

    /**
     * Called when a resolved VAST object parsing fails.
     *
     * @param error The error during parsing VAST
     */
    fun onFailedToParse(error: VideoAdLoadError, extensions: List<Ad.Error>)

    /**
     * Called when a resolved VAST object parsing is completed successfully.
     *
     * @param resolvedVast A resolved VAST object.
     */
    fun onParsedResolvedVast(resolvedVast: ResolvedVast)
}
