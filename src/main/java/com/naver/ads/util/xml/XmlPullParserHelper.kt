/*
 * Extensions on XmlPullParser that read attributes case-insensitively with typed conversions and
 * fallbacks, and that walk an element's children. parseElements sends each child start tag to the
 * handler whose name matches and skips the others through skip and skipToEndTag. Each handler must
 * leave the parser on its own element's end tag, or the loop loses its level.
 */
package com.naver.ads.util.xml

import com.naver.ads.util.StringUtils
import com.naver.ads.util.Validate
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal interface XmlPullParserHelper {

    fun XmlPullParser.getStringAttributeValue(attributeName: String): String? {
        for (i in 0 until attributeCount) {
            // Names match ignoring case, the first match wins, and its value goes through
            // StringUtils.normalize.
            if (getAttributeName(i).equals(attributeName, true)) {
                return StringUtils.normalize(getAttributeValue(i))
            }
        }

        return null
    }

    fun XmlPullParser.getStringAttributeValue(attributeName: String, fallback: String): String {
        return getStringAttributeValue(attributeName) ?: fallback
    }

    fun XmlPullParser.getIntegerAttributeValue(attributeName: String): Int? {
        // A value that isn't a whole number, such as "1.5", gives null, so the fallback overload
        // returns its fallback.
        return getStringAttributeValue(attributeName)?.toIntOrNull()
    }

    fun XmlPullParser.getIntegerAttributeValue(attributeName: String, fallback: Int): Int {
        return getIntegerAttributeValue(attributeName) ?: fallback
    }

    fun XmlPullParser.getFloatAttributeValue(attributeName: String): Float? {
        return getStringAttributeValue(attributeName)?.toFloatOrNull()
    }

    fun XmlPullParser.getFloatAttributeValue(attributeName: String, fallback: Float): Float {
        return getFloatAttributeValue(attributeName) ?: fallback
    }

    fun XmlPullParser.getBooleanAttributeValue(attributeName: String): Boolean? {
        val attributeValue = getStringAttributeValue(attributeName)

        if (attributeValue != null) {
            // Matches "true" or "false" in any case, or else reads an integer: "2" gives true, "0"
            // or "-1" gives false, and "yes" gives null.
            if (Constants.VALUE_TRUE.equals(attributeValue, true)) {
                return true
            } else if (Constants.VALUE_FALSE.equals(attributeValue, true)) {
                return false
            } else {
                return attributeValue.toIntOrNull()?.let { it > 0 }
            }
        }

        return null
    }

    fun XmlPullParser.getBooleanAttributeValue(attributeName: String, fallback: Boolean): Boolean {
        return getBooleanAttributeValue(attributeName) ?: fallback
    }

    fun XmlPullParser.getContent(): String? {
        // Content is only returned when a TEXT event comes right after the start tag. nextTag then
        // moves on to the following tag, which is expected to be the end tag.
        if (next() == XmlPullParser.TEXT) {
            val content = StringUtils.normalize(text)
            nextTag()
            return content
        }
        return null
    }

    val XmlPullParser.isStartTag: Boolean
        get() = eventType == XmlPullParser.START_TAG

    val XmlPullParser.isEndTag: Boolean
        @Throws(XmlPullParserException::class)
        get() = eventType == XmlPullParser.END_TAG

    val XmlPullParser.isEndDocument: Boolean
        @Throws(XmlPullParserException::class)
        get() = eventType == XmlPullParser.END_DOCUMENT

    fun XmlPullParser.parseElements(vararg pairs: Pair<String, () -> Unit>) {
        // Call this with the parser on the parent's start tag. The loop stops at the first END_TAG
        // read at this level, which is the parent's end tag.
        while (next() != XmlPullParser.END_TAG) {
            if (isEndDocument) {
                throw XmlPullParserException(Constants.ERR_NO_END_TAG)
            }
            if (isStartTag) {
                // start data process
                val element = pairs.find { name.equals(it.first, true) }
                if (element != null) {
                    element.second()
                } else {
                    skip()
                }
            }
        }
    }

    fun XmlPullParser.skip() {
        Validate.checkState(isStartTag, Constants.ERR_INVALID_SKIP)
        skipToEndTag()
    }

    fun XmlPullParser.skipToEndTag() {
        var depth = 1
        // Depth counts open elements and starts at 1 for the current start tag. For example,
        // <a><b/></a> goes 1, 2, 1, 0 and stops on </a>.
        while (depth != 0) {
            next()

            if (isEndDocument) {
                if (depth > 0) {
                    throw XmlPullParserException(Constants.ERR_NO_END_TAG)
                }
                continue
            }

            if (isStartTag) {
                depth++
            } else if (isEndTag) {
                depth--
            }
        }
    }

    private object Constants {
        const val ERR_NO_END_TAG = "XML END tag is missing."
        const val ERR_INVALID_SKIP = "Can't skip. expected start tag."
        const val VALUE_TRUE = "true"
        const val VALUE_FALSE = "false"
    }
}
