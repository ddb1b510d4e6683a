/*
 * Status codes for event tracking; toString yields the number, so TIMEOUT prints "3" and ERROR
 * prints "0".
 */
package com.naver.gfpsdk;

public enum EventTrackingStatType {

    /**
     * Normal
     */
    NORMAL(1),

    /**
     * No Fill
     */
    NO_FILL(2),

    /**
     * Timeout
     */
    TIMEOUT(3),

    /**
     * Error
     */
    ERROR(0);

    public final int code;

    EventTrackingStatType(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
