/*
 * Parcelable holder for an AdChoices click-through URL and its tracking URLs, which default to
 * empty.
 */
package com.naver.ads.video.vast

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResolvedAdChoices(
    val clickThrough: String,
    val clickTrackings: List<String> = emptyList(),
) : Parcelable
