/*
 * Gson TypeToken that keeps both key and value types of String.
 */
package kr.co.draralia.webappalba.m.webkit

import com.google.gson.reflect.TypeToken

internal class StringMapType : TypeToken<Map<String, String>>()
