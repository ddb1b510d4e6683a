/*
 * Holds shared mutable strings; @JvmField makes each a static field that Java accesses directly,
 * without getters or setters.
 */
package kr.co.draralia.webappalba.m.net

/**
 * 전역으로 공유되는 파라미터 값들을 가지고 있는 객체
 */
object HttpCodeParams {
    /**
     * Starts at "1" and Bar_exclusion at "N"; every other field starts empty.
     */
    @JvmField var step: String = "1"
    @JvmField var cd: String = ""
    @JvmField var mix: String = ""
    @JvmField var searchkeyword: String = ""
    @JvmField var keywords: String = ""

    @JvmField var lat: String = ""
    @JvmField var lng: String = ""

    @JvmField var historykeyword: String = ""
    @JvmField var userid: String = ""
    @JvmField var exall: String = ""

    @JvmField var area: String = ""
    @JvmField var multiarea: String = ""

    @JvmField var Bar_exclusion: String = "N"
}
