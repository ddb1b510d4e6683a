/*
 * Defers theme resolution to a caller-supplied Resolver; resolver is lateinit, so resolve throws
 * until it has been assigned.
 */
package com.naver.gfpsdk

public class LazyTheme @Suppress("unused") public constructor() : GfpTheme {
    @FunctionalInterface
    public interface Resolver {
        /**
         * Returns the resolved theme.
         */
        @Suppress("unused")
        public fun resolve(): ResolvedTheme
    }

    public lateinit var resolver: Resolver

    override fun resolve(): ResolvedTheme {
        return resolver.resolve()
    }
}
