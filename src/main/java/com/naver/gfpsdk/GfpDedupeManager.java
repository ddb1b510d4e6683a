/*
 * Empty class whose only member is an empty DedupeListener interface.
 */
package com.naver.gfpsdk;

public class GfpDedupeManager {

    public interface DedupeListener {
    }
}
