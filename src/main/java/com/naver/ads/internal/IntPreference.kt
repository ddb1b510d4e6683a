/*
 * Reads an Int setting by key from SharedPreferences or from Bundles given as extras or metadata,
 * falling back to defaultValue when the key is absent, and writes it to SharedPreferences.
 */
package com.naver.ads.internal

import android.content.SharedPreferences
import android.os.Bundle

internal class IntPreference protected constructor() : Preference<Int>(derivedPropertyNames = null) {
    public override fun getFromSharedPreferences(sharedPreferences: SharedPreferences): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    public override fun getFromExtras(extra: Bundle): Int = extra.getInt(key, defaultValue)

    public override fun getFromMetadata(metadata: Bundle): Int {
        return metadata.getInt(key, defaultValue)
    }

    public override fun putToSharedPreferences(sharedPreferences: SharedPreferences, newValue: Int) {
        // apply() writes to disk asynchronously.
        sharedPreferences.edit().putInt(key, newValue).apply()
    }
}
