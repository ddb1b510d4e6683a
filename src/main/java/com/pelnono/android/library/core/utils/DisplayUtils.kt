package com.pelnono.android.library.core.utils

/** The name some callers use for [DPIUtil]. */
typealias DisplayUtils = DPIUtil
