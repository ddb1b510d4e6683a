/*
 * Models the parts of an ad (image, media, badge and label) together with their extension, style
 * and asset data, all as Parcelable data classes built from org.json objects. Each type keeps one
 * parser in its companion. Clickable elements are parsed through fromJson with a parent link, and
 * the helper types are parsed through d. Every parser returns null for a null object and wraps
 * construction in runCatching, so an exception ends up as null instead of propagating. Missing
 * keys fall back to the org.json opt defaults: an empty string, 0, false or NaN.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import com.naver.ads.util.ColorUtils
import com.naver.ads.util.NumberUtils
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.util.Locale

/**
 * Image, Media, Badge and Label extend this sealed class here. The Ext, Style, Span and Asset
 * classes are helpers held by those elements, not subtypes.
 */
internal sealed class AdElement {

    @Parcelize
    data class Image(
        val unclickable: Boolean,
        val link: AdMediaInfo.SourceType?,
        val src: String,
        val width: Int,
        val height: Int,
        val ext: ImageExt?,
    ) : AdElement(), Parcelable {
        /**
         * The parser holds no fields, so this one instance is shared by every call to
         * Image.parser.
         */
        internal companion object {
            internal val parser = ImageParser()
        }

        /**
         * Called with the link of the enclosing element so that an image without a link of its own
         * can take that one.
         */
        internal class ImageParser : JsonConvertible<Image> {
            override fun fromJson(
                jsonObject: JSONObject?,
                parentLink: AdMediaInfo.SourceType?,
            ): Image? {
                jsonObject ?: return null
                return runCatching {
                    // Destructures the shared clickable rule. An unclickable image always ends up
                    // with a null link, even when parentLink is set.
                    val (unclickable, link) = parseClickable(jsonObject, parentLink)
                    // A missing "w" or "h" gives 0 and a missing "src" gives an empty string. The
                    // ext is null when "ext" is absent or when its parser returns null.
                    Image(
                        unclickable = unclickable,
                        link = link,
                        src = jsonObject.optString("src"),
                        width = jsonObject.optInt("w"),
                        height = jsonObject.optInt("h"),
                        ext = jsonObject.optJSONObject("ext")?.let { ImageExt.parser.d(it) },
                    )
                }.getOrNull()
            }
        }
    }

    @Parcelize
    data class ImageExt(
        val alt: String,
    ) : Parcelable {
        internal companion object {
            internal val parser = ImageExtParser()
        }

        internal class ImageExtParser : JSONUnmarshallable<ImageExt> {
            /**
             * A null object returns null. Otherwise "alt" is read with optString, so a missing key
             * gives an empty alt rather than null.
             */
            override fun d(jsonObject: JSONObject?): ImageExt? {
                jsonObject ?: return null
                return runCatching {
                    ImageExt(
                        alt = jsonObject.optString("alt")
                    )
                }.getOrNull()
            }
        }
    }

    @Parcelize
    data class Media(
        val unclickable: Boolean,
        val link: AdMediaInfo.SourceType?,
        val type: MediaType,
        val src: String,
        val body: String,
        val tsrc: String,
        val width: Int,
        val height: Int,
        val ext: MediaExt?,
    ) : AdElement(), Parcelable {
        internal companion object {
            internal val parser = MediaParser()
        }

        /**
         * Unlike the other element parsers, this one hands the media's resolved link (not
         * parentLink) into MediaExt, and its badges inherit it from there.
         */
        internal class MediaParser : JsonConvertible<Media> {
            override fun fromJson(
                jsonObject: JSONObject?,
                parentLink: AdMediaInfo.SourceType?,
            ): Media? {
                jsonObject ?: return null
                return runCatching {
                    val (unclickable, link) = parseClickable(jsonObject, parentLink)
                    Media(
                        unclickable = unclickable,
                        link = link,
                        type = MediaType.parser.fromCode(jsonObject.optInt("type")),
                        src = jsonObject.optString("src"),
                        body = jsonObject.optString("body"),
                        tsrc = jsonObject.optString("tsrc"),
                        width = jsonObject.optInt("w"),
                        height = jsonObject.optInt("h"),
                        ext = MediaExt.parser.parseWithLink(
                            jsonObject.optJSONObject("ext"),
                            link
                        ),
                    )
                }.getOrNull()
            }
        }
    }

    /**
     * assets holds only the asset types whose parsed list is non-empty, and badges is keyed by
     * ElectionType.lowercaseName.
     */
    @Parcelize
    internal data class MediaExt(
        val alt: String,
        val type: Int, // rtype
        val assets: Map<MediaExtAssetType, List<MediaExtAsset>>,
        val link: AdMediaInfo.SourceType?,
        val badges: Map<String, Badge>,
    ) : Parcelable {
        internal companion object {
            internal val parser = MediaExtParser()
        }

        /**
         * Each name, lowercased, is the key looked up inside the "rassets" object, for example
         * IMAGES reads "images" and TRACKINGS reads "trackings".
         */
        internal enum class MediaExtAssetType {
            IMAGES,
            VASTS,
            TEXTS,
            PROPERTIES,
            TRACKINGS,
        }

        /**
         * Each constant's lowercaseName is used both as the key read from the "badges" object and
         * as the key of the resulting map.
         */
        internal enum class ElectionType {
            ELECTION,
            ELECTION2;

            /**
             * Locale.ROOT keeps the key fixed on every device. Under a Turkish default locale, a
             * plain lowercase of "ELECTION" would produce a dotless ı and miss the "election" key.
             */
            val lowercaseName: String
                get() = name.lowercase(Locale.ROOT)
        }

        internal class MediaExtParser : JSONUnmarshallable<MediaExt> {
            /**
             * Takes the already resolved link of the owning Media so that badges without their own
             * link can fall back to it.
             */
            fun parseWithLink(
                jsonObject: JSONObject?,
                link: AdMediaInfo.SourceType?,
            ): MediaExt? {
                jsonObject ?: return null
                return runCatching {
                    // When "rassets" is absent, assets is an empty map. Otherwise each
                    // MediaExtAssetType is tried in enum order, and types whose list came back
                    // empty are dropped by the filter. toMap keeps that enum order.
                    val assets: Map<MediaExtAssetType, List<MediaExtAsset>> =
                        jsonObject.optJSONObject("rassets")?.let { assetsObject ->
                            MediaExtAssetType.values().map { type ->
                                val list = c(assetsObject.optJSONArray(type.name.lowercase(Locale.US))) {
                                    MediaExtAsset.parser.d(it)
                                }
                                type to list
                            }.filter { it.second.isNotEmpty() }
                        }?.toMap() ?: emptyMap()

                    // For each election type, badges[lowercaseName] is parsed with the media link
                    // as parent. A missing or failing entry gives null and is removed by
                    // filterNotNull. For example, {"election":{...}} alone yields a one-entry map
                    // keyed "election".
                    val badges: Map<String, Badge> = jsonObject.optJSONObject("badges")?.let { jsonBadges ->
                        ElectionType.values().map { type ->
                            val lowercaseName = type.lowercaseName
                            Badge.parser.fromJson(
                                jsonObject = jsonBadges.optJSONObject(lowercaseName),
                                parentLink = link
                            )?.let {
                                lowercaseName to it
                            }
                        }.filterNotNull().toMap()
                    } ?: emptyMap()

                    // A missing "rtype" gives type 0. A failure while building assets or badges
                    // makes the whole MediaExt null, because everything runs inside one
                    // runCatching.
                    MediaExt(
                        alt = jsonObject.optString("alt"),
                        type = jsonObject.optInt("rtype"),
                        assets = assets,
                        link = link,
                        badges = badges
                    )
                }.getOrNull()
            }
        }
    }

    @Parcelize
    data class MediaExtAsset(
        val key: String,
        val type: String,
        val value: String,
        val valueForDarkMode: String,
        val curl: String,
        val trackers: List<NonProgressEventTracker>,
    ) : Parcelable {
        internal companion object {
            internal val parser = MediaExtAssetParser()

            /**
             * Returns null only when curl is blank and there are no trackers. Otherwise it builds
             * a link with an empty previewUrl. For example, a blank curl with one tracker still
             * yields a link whose url is empty and which carries that tracker.
             */
            internal fun toLink(asset: MediaExtAsset): AdMediaInfo.SourceType? {
                return if (asset.curl.isNullOrBlank() && asset.trackers.isEmpty()) {
                    null
                } else {
                    AdMediaInfo.SourceType(
                        url = asset.curl.orEmpty(),
                        previewUrl = "",
                        nonProgressEventTrackers = asset.trackers
                    )
                }
            }
        }

        internal class MediaExtAssetParser : JSONUnmarshallable<MediaExtAsset> {
            /**
             * Every string field falls back to an empty string when its key is missing.
             */
            override fun d(jsonObject: JSONObject?): MediaExtAsset? {
                jsonObject ?: return null
                return runCatching {
                    MediaExtAsset(
                        key = jsonObject.optString("key"),
                        type = jsonObject.optString("type"),
                        value = jsonObject.optString("value"),
                        valueForDarkMode = jsonObject.optString("value-dark"),
                        curl = jsonObject.optString("curl"),
                        trackers = b(jsonObject.optJSONArray("trackers"))
                            .map { NonProgressEventTracker(it, false) },
                    )
                }.getOrNull()
            }
        }
    }

    @Parcelize
    internal data class Badge(
        val unclickable: Boolean,
        val link: AdMediaInfo.SourceType?,
        val src: String,
        val width: Int,
        val height: Int,
        val ext: BadgeExt?,
    ) : AdElement(), Parcelable {
        internal companion object {
            internal val parser = BadgeParser()
        }

        /**
         * Follows the same clickable rule as ImageParser. When called from MediaExtParser,
         * parentLink is the owning media's link.
         */
        internal class BadgeParser : JsonConvertible<Badge> {
            override fun fromJson(
                jsonObject: JSONObject?,
                parentLink: AdMediaInfo.SourceType?,
            ): Badge? {
                // A null object means no badge for that election type, and MediaExtParser drops it
                // from its map.
                jsonObject ?: return null
                return runCatching {
                    val (unclickable, link) = parseClickable(jsonObject, parentLink)
                    Badge(
                        unclickable = unclickable,
                        link = link,
                        src = jsonObject.optString("src"),
                        width = jsonObject.optInt("w"),
                        height = jsonObject.optInt("h"),
                        ext = jsonObject.optJSONObject("ext")?.let { BadgeExt.parser.d(it) },
                    )
                }.getOrNull()
            }
        }
    }

    @Parcelize
    internal data class BadgeExt(
        val alt: String?,
        val style: BadgeExtStyle?
    ) : Parcelable {
        internal companion object {
            internal val parser = BadgeExtParser()
        }

        internal class BadgeExtParser : JSONUnmarshallable<BadgeExt> {
            /**
             * The style is parsed only when "style" is present, and a failure in BadgeExtStyle
             * parsing leaves style null while alt is still kept.
             */
            override fun d(jsonObject: JSONObject?): BadgeExt? {
                jsonObject ?: return null
                return runCatching {
                    BadgeExt(
                        alt = jsonObject.optString("alt"),
                        style = jsonObject.optJSONObject("style")?.let { BadgeExtStyle.parser.d(it) }
                    )
                }.getOrNull()
            }
        }
    }

    @Parcelize
    data class Label(
        val unclickable: Boolean,
        val link: AdMediaInfo.SourceType?,
        val text: String,
        val ext: LabelExt?,
    ) : AdElement(), Parcelable {
        companion object {
            internal val parser = LabelParser()
        }

        internal class LabelParser : JsonConvertible<Label> {
            /**
             * Resolves the clickable state the same way as the other elements, then reads "text"
             * (empty when missing) and an optional "ext".
             */
            override fun fromJson(
                jsonObject: JSONObject?,
                parentLink: AdMediaInfo.SourceType?,
            ): Label? {
                jsonObject ?: return null
                return runCatching {
                    val (unclickable, link) = parseClickable(jsonObject, parentLink)
                    Label(
                        unclickable = unclickable,
                        link = link,
                        text = jsonObject.optString("text"),
                        ext = jsonObject.optJSONObject("ext")?.let { LabelExt.parser.d(it) },
                    )
                }.getOrNull()
            }
        }
    }

    @Parcelize
    data class LabelExt(val style: LabelStyle?) : Parcelable {
        internal companion object {
            internal val parser = LabelExtParser()
        }

        internal class LabelExtParser : JSONUnmarshallable<LabelExt> {
            /**
             * The label extension carries only a style, which is null when "style" is missing or
             * its parser returns null.
             */
            override fun d(jsonObject: JSONObject?): LabelExt? {
                jsonObject ?: return null
                return runCatching {
                    LabelExt(
                        style = jsonObject.optJSONObject("style")?.let { LabelStyle.parser.d(it) }
                    )
                }.getOrNull()
            }
        }
    }

    @Parcelize
    data class LabelStyle(
        val default: LabelStyleProperties?,
        val dark: LabelStyleProperties?,
    ) : Parcelable {
        internal companion object {
            internal val parser = LabelStyleParser()
        }

        internal class LabelStyleParser : JSONUnmarshallable<LabelStyle> {
            /**
             * "default" and "dark" are parsed independently, so either one may be null while the
             * other is set. A missing key passes null into d, which returns null.
             */
            override fun d(jsonObject: JSONObject?): LabelStyle? {
                jsonObject ?: return null
                return runCatching {
                    LabelStyle(
                        default = LabelStyleProperties.parser.d(jsonObject.optJSONObject("default")),
                        dark = LabelStyleProperties.parser.d(jsonObject.optJSONObject("dark")),
                    )
                }.getOrNull()
            }
        }
    }

    /**
     * The color fields are nullable because a blank or missing color string leaves them null
     * instead of falling back to a default color.
     */
    @Parcelize
    data class LabelStyleProperties(
        val isBold: Boolean,
        val defaultBgColor: Int?,
        val bgColor: Int?,
        val textColor: Int?,
        val borderColor: Int?,
        val labelSpans: List<LabelSpan>?,
    ) : Parcelable {
        internal companion object {
            internal val parser = LabelStylePropertiesParser()
        }

        internal class LabelStylePropertiesParser : JSONUnmarshallable<LabelStyleProperties> {
            override fun d(jsonObject: JSONObject?): LabelStyleProperties? {
                jsonObject ?: return null
                return runCatching {
                    // Background and border colors pair a color string with a separate alpha key
                    // (defaultBgAlpha, bgColorAlpha, borderAlpha), whereas textColor is read
                    // without any alpha. labelSpans is built from the "spannable" array.
                    LabelStyleProperties(
                        isBold = NumberUtils.a(jsonObject.optInt("bold")),
                        defaultBgColor = parseColorWithAlpha(
                            jsonObject.optString("defaultBgColor"),
                            jsonObject.optDouble("defaultBgAlpha")
                        ),
                        bgColor = parseColorWithAlpha(
                            jsonObject.optString("bgColor"),
                            jsonObject.optDouble("bgColorAlpha")
                        ),
                        textColor = jsonObject.optString("textColor")
                            .takeIf(String::isNotBlank)
                            ?.let { ColorUtils.a(it) },
                        borderColor = parseColorWithAlpha(
                            jsonObject.optString("borderColor"),
                            jsonObject.optDouble("borderAlpha")
                        ),
                        labelSpans = c(jsonObject.optJSONArray("spannable")) { jsonObject ->
                            LabelSpan.parser.d(jsonObject)
                        },
                    )
                }.getOrNull()
            }

            /**
             * A blank color string returns null whatever the alpha is. A NaN alpha, which is what
             * optDouble returns for a missing key, leaves the parsed color unchanged. Only when
             * both are present is ColorUtils.b applied. For example, ("", 0.5) gives null.
             */
            fun parseColorWithAlpha(colorResponse: String, alphaResponse: Double): Int? {
                val color = colorResponse
                    .takeIf(String::isNotBlank)
                    ?.let { ColorUtils.a(it) }
                val alpha = alphaResponse
                    .takeIf { value -> !value.isNaN() }
                    ?.toFloat()
                return color?.let { if (null != alpha) ColorUtils.b(it, alpha) else it }
            }
        }
    }

    /**
     * startPos is stored one lower than the value in the response, while endPos is kept as given.
     */
    @Parcelize
    data class LabelSpan(
        val startPos: Int,
        val endPos: Int,
        val isBold: Boolean,
        val textColor: Int?,
    ) : Parcelable {
        companion object {
            internal val parser = LabelSpanParser()
        }

        internal class LabelSpanParser : JSONUnmarshallable<LabelSpan> {
            override fun d(jsonObject: JSONObject?): LabelSpan? {
                jsonObject ?: return null
                return runCatching {
                    // A response of startPos 1 and endPos 3 becomes startPos 0 and endPos 3. A
                    // missing startPos becomes -1.
                    LabelSpan(
                        startPos = jsonObject.optInt("startPos") - 1,
                        endPos = jsonObject.optInt("endPos"),
                        textColor = jsonObject.optString("textColor")?.takeIf(String::isNotBlank)?.let { ColorUtils.a(it) },
                        isBold = NumberUtils.a(jsonObject.optInt("bold")),
                    )
                }.getOrNull()
            }
        }
    }

    companion object {
        // An unclickable element gets no link; otherwise its own link, falling back to the parent's.
        private fun parseClickable(
            jsonObject: JSONObject,
            parentLink: AdMediaInfo.SourceType?
        ): Pair<Boolean, AdMediaInfo.SourceType?> = runCatching {
            // optBoolean returns false for a missing key, so an element is clickable unless the
            // response says otherwise.
            val unclickable = jsonObject.optBoolean("unclickable")
            val link = if (unclickable) {
                null
            } else {
                // AdMediaInfo.SourceType.parser.d receives null when "link" is absent, and any
                // null result falls through to parentLink.
                AdMediaInfo.SourceType.parser.d(jsonObject.optJSONObject("link")) ?: parentLink
            }
            // If anything above throws, getOrDefault returns false to null. The element is then
            // treated as clickable but has no link at all, not even parentLink.
            unclickable to link
        }.getOrDefault(false to null)
    }

    /**
     * Each code is the integer the response sends in a media "type" field.
     */
    internal enum class MediaType(val code: Int) {
        IMAGE(1),
        VIDEO(2),
        UNKNOWN(-1);

        internal companion object {
            val parser = MediaTypeParser()
        }

        internal class MediaTypeParser {
            /**
             * The code is nullable. Both null and any code with no matching constant resolve to
             * UNKNOWN, and -1 also finds UNKNOWN directly.
             */
            fun fromCode(code: Int?): MediaType {
                return values().find { it.code == code } ?: UNKNOWN
            }
        }
    }
}
