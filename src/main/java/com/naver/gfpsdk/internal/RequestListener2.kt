/*
 * Callback pair for an AdRequest: one method receives its ResourceResponse, the other an
 * Exception.
 */
package com.naver.gfpsdk.internal

internal interface RequestListener2 {
    fun onResponse(request: AdRequest, response: ResourceResponse)
    fun onError(request: AdRequest, exception: Exception)
}
