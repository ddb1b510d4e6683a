/*
 * Names the app bar buttons. Each constant's ordinal serves as a numeric item id, so reordering
 * changes the ids.
 */
package kr.co.draralia.webappalba.m.navigation

abstract class AppBar{
    companion object{
        enum class IDS{
            HOME,
            TOOLBOX,
            SMART_PICK,
            CHAT,
            RECENT_JOBS,
            SCRAP,
            REFRESH,
            APPLICANT,
            MGR,
            REG,
            PREVIOUS
        }
    }
}
