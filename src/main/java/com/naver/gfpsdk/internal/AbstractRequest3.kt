/*
 * Declares an abstract subclass of AbstractRequest that keeps the same Request type parameter and
 * adds no members.
 */
package com.naver.gfpsdk.internal

internal abstract class AbstractRequest3<Request>() : AbstractRequest<Request>()
