/*
 * Gender values, each paired with a one-letter code that getCode returns.
 */
package com.naver.gfpsdk;

public enum GenderType {
    MALE("M"),
    FEMALE("F"),
    UNKNOWN("O");

    public final String code;

    GenderType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
