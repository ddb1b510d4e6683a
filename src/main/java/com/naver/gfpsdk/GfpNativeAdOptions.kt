/*
 * Holds immutable native ad rendering settings and exposes them through NativeAdOptionsProvider,
 * with several private flags surfaced as is-prefixed properties. To change settings, go through
 * Builder, which starts either from defaults or from an existing instance via toBuilder, and build
 * produces a new object. Builder copies and edits only part of the settings; build fixes or
 * recreates the rest.
 */
package com.naver.gfpsdk

import android.graphics.Rect
import com.naver.gfpsdk.internal.NativeAdOptionsProvider
import com.naver.gfpsdk.internal.NativeVideoOptions

/**
 * Defines [GfpNativeAdOptions] the settings object to control native ad rendering.
 */
class GfpNativeAdOptions internal constructor(
    override val theme: GfpTheme? = null,
    override val adChoicesPlacement: Int = 1,
    override val richMediaPaddingInDp: Rect = Rect(0, 0, 0, 0),
    private val activateObservingOnBackground: Boolean = false,
    private val hasMediaView: Boolean = true,
    private val enableMediaBackgroundBlur: Boolean = false,
    private val enableMediaOverlayDim: Boolean = false,
    private val enableCustomAdChoices: Boolean = false,
    override val mediaViewLazyLoadingOptions: MediaViewLazyLoadingOptions? = null,
    override val mediaViewLazyLoadingListener: MediaViewLazyLoadingListener? = null,
    override val videoOptions: NativeVideoOptions = NativeVideoOptions()
) : NativeAdOptionsProvider {

    override val isActivateObservingOnBackground: Boolean
        get() = activateObservingOnBackground

    override val isEnableCustomAdChoices: Boolean
        get() = enableCustomAdChoices

    override val isEnableMediaOverlayDim: Boolean
        get() = enableMediaOverlayDim

    /**
     * True exactly when lazy loading options were supplied; a listener on its own does not make it
     * true.
     */
    override val hasMediaViewLazyLoadingOptions: Boolean
        get() = mediaViewLazyLoadingOptions != null

    override val isHasMediaView: Boolean
        get() = hasMediaView

    override val isEnableMediaBackgroundBlur: Boolean
        get() = enableMediaBackgroundBlur

    /**
     * Returns a [GfpNativeAdOptions.Builder] to create a GfpNativeAdOptions instance
     * using the existing settings values as a starting point.
     */
    fun toBuilder(): Builder = Builder(this)

    /**
     * Seeds its fields from the given options; no setter changes the source instance.
     */
    class Builder(nativeAdOptions: GfpNativeAdOptions) {
        private var theme: GfpTheme? = nativeAdOptions.theme
        private var adChoicesPlacement: Int = nativeAdOptions.adChoicesPlacement
        // Copies the Rect reference, so the built options share the same Rect object as the
        // source.
        private var richMediaPadding = nativeAdOptions.richMediaPaddingInDp
        private var activateObservingOnBackground = nativeAdOptions.activateObservingOnBackground
        private var hasMediaView = nativeAdOptions.hasMediaView
        private var enableMediaBackgroundBlur = nativeAdOptions.enableMediaBackgroundBlur
        private var mediaViewLazyLoadingOptions: MediaViewLazyLoadingOptions? = nativeAdOptions.mediaViewLazyLoadingOptions
        private var mediaViewLazyLoadingListener: MediaViewLazyLoadingListener? = nativeAdOptions.mediaViewLazyLoadingListener

        // Starts from the constructor defaults: no theme, placement 1, zero padding, media view on
        // and every other flag off.
        constructor() : this(GfpNativeAdOptions())

        /**
         * Sets whether to activate possible ad observation when the applications is in background mode.
         */
        fun setActivateObservingOnBackground(activateObservingOnBackground: Boolean): Builder {
            this.activateObservingOnBackground = activateObservingOnBackground
            return this
        }

        /**
         * Sets the position of the Ad Choices icon.
         */
        fun setAdChoicesPlacement(adChoicesPlacement: Int): Builder {
            // Any Int is stored as given; no range check is done here.
            this.adChoicesPlacement = adChoicesPlacement
            return this
        }

        /**
         * Sets whether the ad is rendered with a [GfpMediaView].
         */
        fun setHasMediaView(hasMediaView: Boolean): Builder {
            this.hasMediaView = hasMediaView
            return this
        }

        /**
         * Sets the theme of the component.
         *
         * @param theme The theme to be used for the component.
         */
        fun setTheme(theme: GfpTheme): Builder {
            this.theme = theme
            return this
        }

        fun build(): GfpNativeAdOptions {
            // Overlay dim and custom AdChoices are always built as false, and video options as a
            // new NativeVideoOptions. So toBuilder().build() does not carry those three values
            // over from the source. Padding, blur and both lazy loading values pass through as
            // copied from the source.
            return GfpNativeAdOptions(
                theme = theme,
                adChoicesPlacement = adChoicesPlacement,
                richMediaPaddingInDp = richMediaPadding,
                activateObservingOnBackground = activateObservingOnBackground,
                hasMediaView = hasMediaView,
                enableMediaBackgroundBlur = enableMediaBackgroundBlur,
                enableMediaOverlayDim = false,
                enableCustomAdChoices = false,
                mediaViewLazyLoadingOptions = mediaViewLazyLoadingOptions,
                mediaViewLazyLoadingListener = mediaViewLazyLoadingListener,
                videoOptions = NativeVideoOptions()
            )
        }
    }

    companion object

    /**
     * Kept only in source, so it leaves no trace in compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AdChoicesPlacement
}
