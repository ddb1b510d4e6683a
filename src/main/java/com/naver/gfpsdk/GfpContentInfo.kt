package com.naver.gfpsdk

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Contains information about the main content that an ad will be displayed with.
 *
 * @property sourceType Name of the content source.
 * @property sourceSubType Name of the sub content source.
 * @property sourceId Content information key of the mobile app.
 */
@Parcelize
data class GfpContentInfo(
    val sourceType: String,
    val sourceSubType: String,
    val sourceId: String
) : Parcelable {
    /**
     * Each value is URI-encoded so that commas or colons in it cannot break the key:value list.
     * For example, ("a,b", "x", "1") becomes "st:a%2Cb,sst:x,si:1".
     */
    internal fun toEncodedString(): String {
        return "st:${Uri.encode(sourceType)},sst:${Uri.encode(sourceSubType)},si:${
            Uri.encode(
                sourceId
            )
        }"
    }

    companion object
}
