/*
 * Library-internal build constants, plus selection of the ad server base address from the build's
 * server type.
 */
package com.naver.gfpsdk;

import androidx.annotation.RestrictTo;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class Gfp {

    public static final class Build {

        /**
         * Lowercasing with Locale.ROOT keeps the switch match independent of the device locale.
         */
        public static final String serverType = "real".toLowerCase(Locale.ROOT);

        public static final boolean debuggable = true;
    }

    public static final class Api {

        /**
         * Picks alphaUrl for "dev" and betaUrl for "test", and realUrl for any other value. With
         * serverType fixed to "real", the default branch is taken.
         */
        public static String getApiUrl() {
            switch (Build.serverType) {
                case "dev":
                    return alphaUrl;
                case "test":
                    return betaUrl;
                default:
                    return realUrl;
            }
        }

        public static String alphaUrl = "https://dev.adserver.example/";

        private static final String realUrl = "https://adserver.example/";

        private static final String betaUrl = "https://test.adserver.example/";
    }
}
