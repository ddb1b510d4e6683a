/*
 * Declares an empty abstract base class, generic over one type parameter, with no members.
 */
package com.naver.gfpsdk.internal

internal abstract class AbstractRequest<Request>
