/*
 * Reads extras by type. From Tiramisu on, the platform's typed getters are used. Below it, the
 * value is fetched untyped and kept only when it is an instance of the requested class.
 */
package kr.co.draralia.m.sso.utils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Typed reads of Intent and Bundle extras on every API level: a missing key or a value of another
 * type gives null.
 */
fun <T> getCompatExtra(bundle: Bundle, key: String, clazz: Class<T>): T? = bundle.getTypedExtra(key, clazz)

fun <T> Bundle.getTypedExtra(key: String, clazz: Class<T>): T? {
    @Suppress("DEPRECATION")
    val value = get(key)
    // isInstance is false for null, so a missing key and a value of another type both give null
    // instead of a ClassCastException.
    return if (clazz.isInstance(value)) clazz.cast(value) else null
}

fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
    }

fun <T : Parcelable> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<Parcelable>(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
    }
