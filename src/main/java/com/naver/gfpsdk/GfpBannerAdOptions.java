package com.naver.gfpsdk;

public class GfpBannerAdOptions {

    public final BannerViewLayoutType layoutType;

    public final HostParam hostParam;

    public final boolean enabled;

    /**
     * Returns the layout type of the BannerView.
     */
    public BannerViewLayoutType getLayoutType() {
        return layoutType;
    }

    /**
     * Returns the host parameters.
     */
    public HostParam getHostParam() {
        return hostParam;
    }

    /**
     * Returns whether the BannerView enabled or not.
     */
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Copies the builder's current values, so changing the builder afterwards does not affect this
     * built instance.
     */
    private GfpBannerAdOptions(Builder builder) {
        this.layoutType = Builder.getLayoutType(builder);
        this.hostParam = Builder.getHostParam(builder);
        this.enabled = Builder.getEnabled(builder);
    }

    /**
     * Builder for the {@link GfpBannerAdOptions} object.
     */
    public static final class Builder {

        public BannerViewLayoutType layoutType;
        public HostParam hostParam;
        public boolean enabled;

        /**
         * Defaults: FIXED layout, no host param, disabled.
         */
        public Builder() {
            this.layoutType = BannerViewLayoutType.FIXED;
            this.hostParam = null;
            this.enabled = false;
        }

        /**
         * Static accessors that read the builder's fields for the private GfpBannerAdOptions
         * constructor.
         */
        public static BannerViewLayoutType getLayoutType(Builder builder) {
            return builder.layoutType;
        }

        public static HostParam getHostParam(Builder builder) {
            return builder.hostParam;
        }

        public static boolean getEnabled(Builder builder) {
            return builder.enabled;
        }

        /**
         * The layout type of the BannerView.
         *
         * @param layoutType The layout type of the BannerView. by Default, it's {@link BannerViewLayoutType#FIXED}
         */
        public Builder setLayoutType(BannerViewLayoutType layoutType) {
            // Stored as given, including null; no validation happens here.
            this.layoutType = layoutType;
            return this;
        }

        /**
         * The enabled of the BannerView.
         *
         * @param enabled The enabled of the BannerView. by Default, it's false.
         */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Returns an {@link GfpBannerAdOptions} built from the parameters specified.
         *
         * @return an {@link GfpBannerAdOptions} with the parameters supplied by this {@code Builder}.
         */
        public GfpBannerAdOptions build() {
            return new GfpBannerAdOptions(this);
        }
    }
}
