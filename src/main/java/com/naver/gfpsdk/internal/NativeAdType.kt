/*
 * Maps short type codes to native ad kinds. fromTypeName matches case-insensitively and falls back
 * to NONE for null or unrecognised names.
 */
package com.naver.gfpsdk.internal

internal enum class NativeAdType(val typeName: String) {
    NONE(""),
    NATIVE_NORMAL("NN"),
    NATIVE_SIMPLE("NS"),
    ;

    companion object {
        fun fromTypeName(name: String?): NativeAdType {
            val type = NativeAdType.values().find { it.typeName.equals(name, true) }
            if (type == null) {
                return NONE
            }
            return type
        }
    }

}
