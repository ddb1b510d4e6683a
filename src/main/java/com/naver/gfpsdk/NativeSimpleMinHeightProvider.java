/*
 * Declares no members, so any behavior comes from the MinHeightProvider interface itself.
 */
package com.naver.gfpsdk;

public final class NativeSimpleMinHeightProvider implements GfpNativeSimpleAdOptions.MinHeightProvider {
}
