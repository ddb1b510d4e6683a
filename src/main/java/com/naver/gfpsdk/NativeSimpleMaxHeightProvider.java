/*
 * Declares no members, so any behavior comes from the MaxHeightProvider interface itself.
 */
package com.naver.gfpsdk;

public final class NativeSimpleMaxHeightProvider implements GfpNativeSimpleAdOptions.MaxHeightProvider {
}
