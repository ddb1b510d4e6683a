/*
 * Reads a MediaFiles XML element from an XmlPullParser into a data object. createFromXmlPullParser
 * passes parseElements pairs of child tag names and handlers. Each handler parses that child with
 * the matching type's own factory on the same parser. Repeated MediaFile elements accumulate in a
 * list, while Mezzanine and InteractiveCreativeFile go into Once-delegated locals.
 */
package com.naver.ads.internal.video

import com.naver.ads.util.Once
import com.naver.ads.util.xml.XmlUnmarshallable
import com.naver.ads.video.vast.raw.MediaFiles
import kotlin.jvm.JvmStatic
import org.xmlpull.v1.XmlPullParser

internal data class MediaFilesImpl(
    override val mediaFile: List<MediaFile>,
    override val mezzanine: Mezzanine?,
    override val interactiveCreativeFile: InteractiveCreativeFile?,
    override val closedCaptionFiles: List<ClosedCaptionFile>
) : MediaFiles {
    /**
     * Implementing XmlUnmarshallable on the companion lets callers write
     * MediaFilesImpl.createFromXmlPullParser directly.
     */
    companion object : XmlUnmarshallable<MediaFilesImpl> {
        internal const val MEDIA_FILE = "MediaFile"
        internal const val MEZZANINE = "Mezzanine"
        internal const val INTERACTIVE_CREATIVE_FILE = "InteractiveCreativeFile"
        internal const val CLOSED_CAPTION_FILES = "ClosedCaptionFiles"
        internal const val CLOSED_CAPTION_FILE = "ClosedCaptionFile"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): MediaFilesImpl {
            val mediaFile = mutableListOf<MediaFile>()
            var mezzanine: Mezzanine? by Once()
            var interactiveCreativeFile: InteractiveCreativeFile? by Once()
            val closedCaptionFiles = mutableListOf<ClosedCaptionFile>()

            parseElements(
                xpp,
                MEDIA_FILE to { mediaFile.add(MediaFile.createFromXmlPullParser(xpp)) },
                MEZZANINE to { mezzanine = Mezzanine.createFromXmlPullParser(xpp) },
                INTERACTIVE_CREATIVE_FILE to { interactiveCreativeFile = InteractiveCreativeFile.createFromXmlPullParser(xpp) },
                CLOSED_CAPTION_FILES to {
                    // ClosedCaptionFiles is only a wrapper. This nested call reuses xpp and
                    // collects its ClosedCaptionFile children into the outer list.
                    parseElements(
                        xpp,
                        CLOSED_CAPTION_FILE to { closedCaptionFiles.add(ClosedCaptionFile.createFromXmlPullParser(xpp)) }
                    )
                }
            )

            // The lists are passed as they were built, so an element without matching children
            // yields empty lists.
            return MediaFilesImpl(
                mediaFile = mediaFile,
                mezzanine = mezzanine,
                interactiveCreativeFile = interactiveCreativeFile,
                closedCaptionFiles = closedCaptionFiles
            )
        }
    }
}
