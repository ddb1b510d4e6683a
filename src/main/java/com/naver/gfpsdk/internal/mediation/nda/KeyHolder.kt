/*
 * Lets an implementer expose one string key.
 */
package com.naver.gfpsdk.internal.mediation.nda

interface KeyHolder {
    fun getKey() : String
}
