/*
 * Nests MediaItem, a data class holding a media entry's id, name, date, Uri and selection as
 * private properties.
 */
package kr.co.draralia.webappalba.m.chat

import android.net.Uri

import java.util.Date

class MediaManager {

    data class MediaItem(
        private var id: Long,
        private var displayName: String,
        private var dateTaken: Date,
        private var contentUri: Uri,
        private var isSelected: Boolean,
    )
}
