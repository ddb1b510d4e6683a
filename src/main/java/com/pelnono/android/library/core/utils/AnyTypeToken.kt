/*
 * Gson type token for Any, capturing java.lang.Object as its type.
 */
package com.pelnono.android.library.core.utils

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>() {}
