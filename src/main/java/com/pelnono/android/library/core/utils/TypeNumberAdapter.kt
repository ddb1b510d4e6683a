/*
 * Base for the number adapters, supplying checks that test a string by attempting the conversion.
 */
package com.pelnono.android.library.core.utils

import com.google.gson.TypeAdapter

abstract class TypeNumberAdapter<T> : TypeAdapter<T>()
{
    protected fun isDouble(str: String): Boolean
    {
        return try
        {
            str.toDouble()
            true
        } catch (ex: NumberFormatException)
        {
            false
        }
    }

    /**
     * "12" passes both checks, while "12.5" passes only isDouble.
     */
    protected fun isInteger(str: String): Boolean
    {
        return try
        {
            str.toInt()
            true
        } catch (ex: NumberFormatException)
        {
            false
        }
    }
}
