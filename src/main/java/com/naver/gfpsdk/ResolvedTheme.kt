package com.naver.gfpsdk

/**
 * Defines [GfpTheme].
 */
public enum class ResolvedTheme(public val value: String) : GfpTheme {
    /**
     * The system theme.
     */
    SYSTEM("system"),

    /**
     * The light theme.
     */
    LIGHT("light"),

    /**
     * The dark theme.
     */
    DARK("dark");

    /**
     * An enum constant is already resolved, so it returns itself.
     */
    override fun resolve(): ResolvedTheme {
        return this
    }

    public companion object {
        /**
         * Returns [ResolvedTheme] of key. If the key is invalid, returns null.
         */
        public fun fromKey(key: String?): ResolvedTheme? {
            // This is a linear scan over the three constants, and case is ignored, so "Dark" gives
            // DARK.
            for (theme in values()) {
                if (theme.value.equals(key, ignoreCase = true)) {
                    return theme
                }
            }
            return null
        }
    }
}
