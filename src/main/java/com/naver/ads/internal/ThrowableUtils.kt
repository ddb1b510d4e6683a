/*
 * Helpers that turn a throwable's cause and stack trace into text and check whether any frame in a
 * cause chain comes from given package prefixes.
 */
package com.naver.ads.internal

import java.io.PrintWriter
import java.io.StringWriter

internal fun Throwable.causeString(): String? = cause?.toString()

private val nasPrefix = "com.naver.ads."

private fun String.startsWithAnyPrefix(prefixes: Collection<String>): Boolean {
    // The package's own prefix is always checked along with the given ones, even when the
    // collection is empty.
    return (listOf(nasPrefix) + prefixes).any { this.startsWith(it) }
}

internal fun Throwable?.hasStackFromPrefixes(prefixes: Collection<String>): Boolean {
    var throwable = this
    var deadEnd: Throwable? = null
    // Walks the cause chain frame by frame. deadEnd stops the loop when a throwable's cause is the
    // throwable itself.
    while (throwable != null && throwable != deadEnd) {
        for (stackTraceElement in throwable.stackTrace) {
            if (stackTraceElement.className.startsWithAnyPrefix(prefixes)) {
                return true
            }
        }
        deadEnd = throwable
        throwable = throwable.cause
    }
    return false
}

internal fun Throwable.stackTraceToString(): String {
    val writer = StringWriter()
    this.printStackTrace(PrintWriter(writer))
    return writer.toString()
}
