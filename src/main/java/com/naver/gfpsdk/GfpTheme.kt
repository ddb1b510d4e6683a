package com.naver.gfpsdk

/**
 * A type representing the current theme.
 */
public interface GfpTheme {
    /**
     * Returns the resolved theme.
     */
    internal fun resolve(): ResolvedTheme

    public companion object {
        /**
         * Returns [ResolvedTheme] of key. If the key is invalid, returns null.
         */
        public fun fromKey(key: String?): GfpTheme? {
            // Matching ignores case, and a null or unknown key yields null rather than a default
            // theme.
            return ResolvedTheme.fromKey(key)
        }
    }
}
