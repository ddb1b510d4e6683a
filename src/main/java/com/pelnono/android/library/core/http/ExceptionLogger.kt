/*
 * Callback contract for reporting a possibly null exception with an optional Bundle of extras.
 */
package com.pelnono.android.library.core.http

import android.os.Bundle

interface ExceptionLogger {
    fun exception(exception: Exception?, bundle: Bundle?)
}
