/*
 * Loads the images and VAST documents an AdRequest needs and reports one combined result. Images
 * are merged into a map keyed by each request's tag, and VASTs go into a second map; both maps are
 * shared with a MultiTaskHandler sized by the request's task count. Each stored result calls the
 * handler's c(), and each problem calls d(message). The a() and b() overrides pass either the
 * response holding both maps or the error to the RequestListener2. With no tasks, an empty
 * response is sent at once.
 */
package com.naver.gfpsdk.internal

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.naver.ads.image.ImageCallback
import com.naver.ads.image.ImageLoader
import com.naver.ads.image.ImageRequest
import com.naver.ads.util.MultiTaskHandler
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.VastParser
import com.naver.ads.video.vast.VastParserListener
import com.naver.gfpsdk.ResolvedImage

internal object ResourceLoader {

    @JvmStatic
    fun loadResources(
        resourceRequest: AdRequest,
        callback: RequestListener2
    ) {
        if (resourceRequest.taskCount <= 0) {
            callback.onResponse(
                resourceRequest,
                ResourceResponse(
                    images = emptyMap(),
                    vasts = emptyMap()
                )
            )
            return
        }

        // These maps are filled by the callbacks below and handed by reference to ResourceResponse
        // inside a().
        val images = mutableMapOf<String, ImageResponse>()
        val vasts = mutableMapOf<String, ResolvedVast>()

        val handler = object : MultiTaskHandler(resourceRequest.taskCount) {
            override fun a() {
                callback.onResponse(
                    resourceRequest,
                    ResourceResponse(
                        images = images,
                        vasts = vasts
                    )
                )
            }

            // Error messages are wrapped in IllegalStateException before they reach the listener.
            override fun b(errorMessage: String) {
                callback.onError(
                    request = resourceRequest,
                    exception = IllegalStateException(errorMessage)
                )
            }
        }

        // An empty image list makes no call to ImageLoader at all.
        resourceRequest.imageRequests
            .takeIf { it.isNotEmpty() }
            ?.let { requests ->
                ImageLoader.b(
                    requests,
                    object : ImageCallback {
                        override fun onFailure(request: ImageRequest, error: Exception) {
                            handler.d(error.message ?: "Failed to request image.")
                        }

                        override fun onResponse(
                            request: ImageRequest,
                            bitmap: Bitmap
                        ) {
                            // Tag and darkMode are read by key from the request; without a tag the
                            // image is reported through d() and is not stored.
                            val tag = request.d()?.getString("tag")
                                ?: run {
                                    handler.d("Tag is required.")
                                    return
                                }
                            val darkMode = request.d()?.getBoolean("darkMode") ?: false

                            // The bitmap is wrapped using the system Resources, and its pixel
                            // dimensions become the intrinsic size.
                            val image = ResolvedImage(
                                drawable = BitmapDrawable(
                                    Resources.getSystem(),
                                    bitmap
                                ),
                                uri = request.i(),
                                densityFactor = request.c(),
                                intrinsicWidth = bitmap.width,
                                intrinsicHeight = bitmap.height
                            )

                            // Merges both variants under one tag. If the dark image arrives first
                            // it fills both slots, giving {default=dark, dark=dark}, and a later
                            // default image then replaces only defaultImage. If the default image
                            // arrives first, darkModeImage stays null until the dark one comes.
                            val imageResponse = images[tag]?.let { response ->
                                if (darkMode) {
                                    response.copy(darkModeImage = image)
                                } else {
                                    response.copy(defaultImage = image)
                                }
                            } ?: ImageResponse(
                                defaultImage = image,
                                darkModeImage = if (darkMode) image else null
                            )

                            images[tag] = imageResponse

                            handler.c()
                        }
                    }
                )
            }

        // Each video request must carry a VastRequestSource and a tag; otherwise d() is called and
        // nothing is stored for it.
        resourceRequest.videoRequests
            .takeIf { it.isNotEmpty() }
            ?.forEach { videoRequest ->
                (videoRequest.m() as? VastRequestSource)?.let { source ->
                    VastParser.a(resourceRequest.context).parse(
                        source,
                        videoRequest,
                        object : VastParserListener {
                            override fun onFailedToParse(
                                error: VideoAdLoadError,
                                extensions: MutableList<VastExtension>
                            ) {
                                handler.d(error.message ?: "Failed to parse ResolvedVast.")
                            }

                            override fun onParsedResolvedVast(resolvedVast: ResolvedVast) {
                                // A repeated tag overwrites the earlier VAST entry; a missing tag
                                // is reported as a failure.
                                videoRequest.k()?.getString("tag")?.let { tag ->
                                    vasts.put(tag, resolvedVast)
                                    handler.c()
                                } ?: run {
                                    handler.d("Tag is required.")
                                }
                            }
                        }
                    )
                } ?: kotlin.run {
                    handler.d("Source is not instance of VastRequestSource.")
                }
            }
    }
}
