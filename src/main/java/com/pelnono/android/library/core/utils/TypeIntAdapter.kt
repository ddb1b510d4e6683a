/*
 * Gson adapter for Int that accepts integers, decimals and numeric strings, and turns blanks and
 * unparseable text into 0.
 */
package com.pelnono.android.library.core.utils

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

internal class TypeIntAdapter : TypeNumberAdapter<Int>()
{
    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): Int?
    {
        return if (jsonReader.peek() == JsonToken.NULL)
        {
            jsonReader.nextNull()
            null
        } else
        {
            try
            {
                val intAsString = jsonReader.nextString()
                // Empty strings and the text "null" give 0, and text that parses as neither
                // number, such as "abc", also gives 0 instead of failing.
                if ("" == intAsString || "null" == intAsString)
                {
                    0
                } else if (isInteger(intAsString))
                {
                    intAsString.toInt()
                } else if (isDouble(intAsString))
                {
                    // Decimals truncate toward zero: "3.9" gives 3 and "-2.7" gives -2.
                    // Out-of-range "3000000000" fails isInteger and clamps to 2147483647.
                    intAsString.toDouble().toInt()
                } else
                    0

            } catch (e: NumberFormatException)
            {
                throw JsonSyntaxException("Invalid number format", e)
            }
        }
    }

    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter, value: Int?)
    {
        value?.let(jsonWriter::value) ?: run {
            jsonWriter.nullValue()
        }
    }
}
