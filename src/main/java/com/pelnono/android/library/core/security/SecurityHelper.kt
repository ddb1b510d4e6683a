package com.pelnono.android.library.core.security

/** The name some callers use for [SeedSecurity]. */
typealias SecurityHelper = SeedSecurity
