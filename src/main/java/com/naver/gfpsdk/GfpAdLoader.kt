package com.naver.gfpsdk

import android.content.Context

/**
 * A class responsible for loading ads.
 */
class GfpAdLoader(unifiedAdApi: UnifiedAdApi): GfpAdLoaderBase(unifiedAdApi) {
    /**
     * Builder class for constructing a `GfpAdLoader` instance.
     *
     * @param context The application context.
     * @param adParam The ad parameters used to load ads.
     */
    class Builder(context: Context, adParam: AdParam):
        BuilderBase<Builder>(context, adParam) {

        /**
         * Returns the concrete type so that chained BuilderBase calls keep returning Builder.
         */
        override fun self(): Builder = this
    }
}
