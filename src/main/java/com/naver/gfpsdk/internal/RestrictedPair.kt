/*
 * A mutable holder of a nullable name and a count starting at zero, restricted to use within its
 * library.
 */
package com.naver.gfpsdk.internal

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
class RestrictedPair {
    var name: String? = null
    var count: Int = 0
}
