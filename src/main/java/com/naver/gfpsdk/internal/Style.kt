/*
 * Holds background style options for light and dark themes, plus an optional nested Style for
 * premium results. Parsing recurses into the rich entry. When resolving, the result type picks
 * rich or this style first, and then the theme picks dark or default options.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.isDarkTheme
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
internal data class Style(
    val default: BackgroundStyleOptions?,
    val dark: BackgroundStyleOptions?,
    val rich: Style?,
) : Parcelable {
    companion object : JSONUnmarshallable<Style> {
        /**
         * optJSONObject passes null for a missing key, and any exception while building returns
         * null instead of propagating.
         */
        override fun d(jsonObject: JSONObject?): Style? {
            jsonObject ?: return null
            return runCatching {
                Style(
                    default = BackgroundStyleOptions.d(jsonObject.optJSONObject("default")),
                    dark = BackgroundStyleOptions.d(jsonObject.optJSONObject("dark")),
                    rich = Style.d(jsonObject.optJSONObject("rich")),
                )
            }.getOrNull()
        }

        fun Style.resolveForTheme(
            context: Context,
            theme: GfpTheme,
        ): BackgroundStyleOptions? {
            // A dark theme falls back to default when dark is null, e.g. dark theme with only
            // default set returns default; a light theme never uses dark.
            return if (theme.resolve().isDarkTheme(context)) dark ?: default else default
        }

        fun Style.resolveForResult(
            context: Context,
            theme: GfpTheme,
            resolveResult: NativeAdResolveResult,
        ): BackgroundStyleOptions? {
            // Only PREMIUM with rich present uses rich, resolved by theme alone, so rich's own
            // nested rich is never consulted; PREMIUM without rich uses this style.
            return if (resolveResult == NativeAdResolveResult.PREMIUM && rich != null) {
                rich.resolveForTheme(context, theme)
            } else {
                resolveForTheme(context, theme)
            }
        }
    }
}
