package com.naver.gfpsdk

/**
 * [GfpNativeSimpleAdOptions] 는 [GfpNativeSimpleAd]를 로딩하기 위한 다양한 설정을 담고 있는 클래스입니다.
 *
 * 아래 코드는 [GfpNativeSimpleAdOptions]를 구성하는 예제입니다.
 *
 * **Kotlin**
 * ```kotlin
 * // Create the GfpNativeSimpleAdOptions object.
 * val nativeSimpleAdOptions: GfpNativeSimpleAdOptions = GfpNativeSimpleAdOptions.Builder()
 *     .setAdChoicesPlacement(...)
 *     .setActivateObservingOnBackground(...)
 *     .setPlaceAdChoicesInAdViewCorner(...)
 *     .build()
 * ```
 *
 * @see Builder
 */
class GfpNativeSimpleAdOptions private constructor(
    builder: Builder
) {
    val theme: GfpTheme? = builder.theme
    @AdChoicesPlacement
    val adChoicesPlacement: Int = builder.adChoicesPlacement
    val activateObservingOnBackground: Boolean = builder.activateObservingOnBackground
    val placeAdChoicesInAdViewCorner: Boolean = builder.placeAdChoicesInAdViewCorner
    val maxHeightProvider: MaxHeightProvider = builder.maxHeightProvider
    val minHeightProvider: MinHeightProvider = builder.minHeightProvider
    val backgroundStyle: GfpNativeSimpleBackgroundStyle? = builder.backgroundStyle
    val secondaryBackgroundStyle: GfpNativeSimpleBackgroundStyle? = builder.secondaryBackgroundStyle

    private val _templateOptions: GfpNativeTemplateOptions? = builder.templateOptions
    /**
     * Each read with a theme set and template nativeAdOptions present builds a new
     * GfpNativeTemplateOptions whose nativeAdOptions carry this theme and which reuses the stored
     * view factories. Two reads therefore never return the same instance. With no theme, or no
     * nativeAdOptions, the stored object comes back as is, including null.
     */
    val templateOptions: GfpNativeTemplateOptions?
        get() =
            _templateOptions?.nativeAdOptions?.let {
                if (theme != null) {
                    GfpNativeTemplateOptions(
                        nativeAdOptions =
                        it.toBuilder()
                            .setTheme(theme)
                            .build(),
                        nativeTemplateAdViewFactories = _templateOptions.nativeTemplateAdViewFactories,
                    )
                } else {
                    _templateOptions
                }
            } ?: _templateOptions

    /**
     * [GfpNativeSimpleAdOptions] 생성을 위한 Builder 클래스입니다.
     */
    class Builder {
        /**
         * Setters are private, so values change only through the Builder's own methods and build()
         * copies whatever is set at that moment.
         */
        var theme: GfpTheme? = null
            private set
        @AdChoicesPlacement
        var adChoicesPlacement: Int = 1
            private set
        var activateObservingOnBackground: Boolean = false
            private set
        var placeAdChoicesInAdViewCorner: Boolean = false
            private set
        var maxHeightProvider: MaxHeightProvider = defaultMaxHeightProvider
            private set
        var backgroundStyle: GfpNativeSimpleBackgroundStyle? = null
            private set
        var secondaryBackgroundStyle: GfpNativeSimpleBackgroundStyle? = null
            private set
        /**
         * Unlike the max height default, each Builder creates its own
         * NativeSimpleMinHeightProvider.
         */
        var minHeightProvider: MinHeightProvider = NativeSimpleMinHeightProvider()
            private set
        var templateOptions: GfpNativeTemplateOptions? = null
            private set

        /**
         * 구성한 설정값을 반영한 [GfpNativeSimpleAdOptions]를 생성합니다.
         *
         * @return 구성한 설정값을 반영한 [GfpNativeSimpleAdOptions]를 반환합니다.
         */
        fun build(): GfpNativeSimpleAdOptions {
            // Every property of the result is read from this builder once, in the constructor.
            // Setter calls made after build() don't change an options object that was already
            // built.
            return GfpNativeSimpleAdOptions(this)
        }

        /**
         * 화면에 렌더된 뷰의 백그라운드 액티비티 즉, `Lifecycle` 상태가 `Lifecycle.State.CREATED`인
         * 경우에도 뷰가 화면에 노출되었는지 추적해야 할 필요가 있을 경우 true로 설정합니다.
         *
         * **default: false**
         *
         * @param activateObservingOnBackground "백그라운드 남은시간을 노출 시간으로 추가"를 활성화할 지 설정합니다.
         * @return GfpNativeSimpleAdOptions.Builder
         */
        fun setActivateObservingOnBackground(activateObservingOnBackground: Boolean): Builder {
            this.activateObservingOnBackground = activateObservingOnBackground
            return this
        }

        /**
         * [GfpMediaView]의 좌측 상단에 노출될 [GfpAdChoicesView]의 위치를 변경합니다. (기본값: 1)
         *
         * **default: 1**
         *
         * @param adChoicesPlacement.
         * @return GfpNativeSimpleAdOptions.Builder
         */
        fun setAdChoicesPlacement(@AdChoicesPlacement adChoicesPlacement: Int): Builder {
            this.adChoicesPlacement = adChoicesPlacement
            return this
        }

        /**
         * [GfpMediaView] 좌측 상단에 노출될 [GfpAdChoicesView]의 위치를 [GfpNativeSimpleAdView]의 좌측 상단으로 변경할지 설정합니다. (기본값: false)
         * * false: [GfpMediaView]의 좌측 상단에 뷰 생성
         * * true: [GfpNativeSimpleAdView]의 좌측 상단에 뷰 생성
         *
         * **default: false**
         *
         * @param placeAdChoicesInAdViewCorner.
         * @return GfpNativeSimpleAdOptions.Builder
         */
        fun setPlaceAdChoicesInAdViewCorner(placeAdChoicesInAdViewCorner: Boolean): Builder {
            this.placeAdChoicesInAdViewCorner = placeAdChoicesInAdViewCorner
            return this
        }
    }

    /**
     * Source retention means the annotation exists only for compile-time checks. At runtime any
     * Int is accepted for adChoicesPlacement.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AdChoicesPlacement

    interface MaxHeightProvider

    interface MinHeightProvider

    companion object {
        /**
         * One shared instance is held for the whole process, so every builder that keeps the
         * default max height provider hands out this same object.
         */
        private val DEFAULT_MAX_HEIGHT_PROVIDER: MaxHeightProvider = NativeSimpleMaxHeightProvider()
        internal val defaultMaxHeightProvider: MaxHeightProvider
            get() = DEFAULT_MAX_HEIGHT_PROVIDER
    }
}
