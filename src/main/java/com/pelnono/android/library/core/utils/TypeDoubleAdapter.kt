/*
 * Gson adapter for Double that accepts numbers or numeric strings and maps empty or "null" strings
 * to 0.0.
 */
package com.pelnono.android.library.core.utils

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

internal class TypeDoubleAdapter : TypeNumberAdapter<Double>()
{
    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter, value: Double?)
    {
        value?.let(jsonWriter::value) ?: run {
            jsonWriter.nullValue()
        }
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): Double?
    {
        if (jsonReader.peek() == JsonToken.NULL)
        {
            // A JSON null is consumed and kept as null, unlike the string "null".
            jsonReader.nextNull()
            return null
        } else
        {
            return try
            {
                // nextString also returns number tokens as text, so 3.5 and "3.5" both give 3.5,
                // while "abc" throws JsonSyntaxException.
                val doubleAsString = jsonReader.nextString()
                if ("" == doubleAsString || "null" == doubleAsString)
                {
                    0.0
                } else doubleAsString.toDouble()
            } catch (e: NumberFormatException)
            {
                throw JsonSyntaxException(e)
            }
        }
    }
}
