/*
 * An unchecked exception whose only payload is an integer status code.
 */
package com.naver.ads.network

class RequestException(val statusCode: Int) : RuntimeException()
