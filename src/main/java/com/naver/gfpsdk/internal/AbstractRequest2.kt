/*
 * Declares an internal abstract subclass of AbstractRequest that adds no members and passes its
 * type parameter through.
 */
package com.naver.gfpsdk.internal

internal abstract class AbstractRequest2<Request> : AbstractRequest<Request>()
