/*
 * Predicate used by SafeList.filter, which removes the items it reports false for.
 */
package com.naver.gfpsdk.internal;

public interface ItemFilter<T> {

    boolean matches(Object adapter);
}
