/*
 * Holds one NasFlag per SDK setting, each keyed by a com.naver.gfpsdk name; the crash-detector
 * entry alone is built with 4 and 3 where the others pass 1 and -1.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.persistence.NasFlag

object GfpFlags {
    val autoInit = NasFlag.b("com.naver.gfpsdk.AUTO_INIT", true, 1, -1)

    val publisherCd = NasFlag.a("com.naver.gfpsdk.PUBLISHER_CD", "", 1, -1)

    val serviceCd = NasFlag.a("com.naver.gfpsdk.SERVICE_CD", "", 1, -1)

    val neloTextToken = NasFlag.a("com.naver.gfpsdk.NELO_TEXT_TOKEN", "NELO_TEXT_TOKEN_PLACEHOLDER", 1, -1)

    val crashDetectorEnabled = NasFlag.b("com.naver.gfpsdk.CRASH_DETECTOR_ENABLED", true, 4, 3)
}
