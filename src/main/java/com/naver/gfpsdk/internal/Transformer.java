/*
 * Per-item conversion used by SafeList.map, which drops null results.
 */
package com.naver.gfpsdk.internal;

public interface Transformer<T, R> {

    R transform(T data);
}
