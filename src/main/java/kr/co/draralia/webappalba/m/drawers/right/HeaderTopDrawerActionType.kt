package kr.co.draralia.webappalba.m.drawers.right

/**
 * What a tap in the person home's user info asks for: the activity level page or the member info.
 */
enum class HeaderTopDrawerActionType {
    ActivityLevelClick,
    ActivityMyInfoClick,
}
