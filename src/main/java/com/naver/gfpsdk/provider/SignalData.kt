/*
 * Holds a context together with provider data, compared by value.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import com.naver.gfpsdk.internal.q0

internal data class SignalData(
    val context: Context,
    val provider: q0.e
)
