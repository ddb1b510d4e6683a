/*
 * Holds an optional version and server name behind the AdSystem interface. The object is
 * parcelable and is built from an XmlPullParser through the companion, whose
 * createFromXmlPullParser just delegates to parse.
 */
package com.naver.ads.internal.video

import com.naver.ads.util.xml.XmlUnmarshallable
import com.naver.ads.video.vast.raw.AdSystem

import java.io.IOException

import kotlinx.parcelize.Parcelize

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Parcelize
internal data class AdSystemImpl(
    private val version: String?,
    private val adServerName: String?
) : AdSystem {

    override fun getVersion(): String? = version

    override fun getAdServerName(): String? = adServerName

    companion object : XmlUnmarshallable<AdSystemImpl> {
        const val VERSION_ATTRIBUTE = "version"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun parse(xpp: XmlPullParser): AdSystemImpl {
            // Arguments are evaluated in order, so the version attribute is read while the parser
            // is still on the start tag, before getContent runs.
            return AdSystemImpl(
                version = xpp.getStringAttributeValue(VERSION_ATTRIBUTE),
                adServerName = xpp.getContent()
            )
        }

        override fun createFromXmlPullParser(xpp: XmlPullParser): AdSystemImpl = parse(xpp)
    }
}
