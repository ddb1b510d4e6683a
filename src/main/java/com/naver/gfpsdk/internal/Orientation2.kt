/*
 * Enumerates three orientations, each carrying a fixed integer value from 0 to 2.
 */
package com.naver.gfpsdk.internal

internal enum class Orientation2(val value: Int) {
    HORIZONTAL(0),
    VERTICAL(1),
    HORIZONTAL_LINE(2),
    ;
}
