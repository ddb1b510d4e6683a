/*
 * Picks the set of app bar buttons from the user's current sign state. Three fixed template arrays
 * are built once per instance, and each holds five items whose ids are IDS ordinals. On each call,
 * getItems reads the sign state's current value and returns fresh copies of the matching template.
 * The codes "C" and "B" select the two special sets; any other value falls back to the default
 * set.
 */
package kr.co.draralia.webappalba.m.navigation

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.sign.SignService

/**
 * Uses signService only for its signStateFlow value, which is read on every getItems call rather
 * than at construction.
 */
class AppBarRepositoryImpl(private val signService: SignService) : AppBarRepository {

    /**
     * This is the fallback set, used whenever the sign state is neither "C" nor "B". Its chat
     * entry has an empty url, unlike the other entries.
     */
    private val defaultItems = arrayOf(
        AppBarItem(
            AppBar.Companion.IDS.HOME.ordinal,
            "홈",
            R.drawable.appbar_home,
            "/Main.asp",
            0,
            "NEW_WINDOW_TITLE"
        ),
        AppBarItem(
            AppBar.Companion.IDS.TOOLBOX.ordinal,
            "알바툴박스",
            R.drawable.appbar_toolbox,
            "/appbar/toolbox.asp",
            0,
            ""
        ),
        AppBarItem(
            AppBar.Companion.IDS.SMART_PICK.ordinal,
            "스마트픽",
            R.drawable.appbar_smart_pick,
            "/job/ai/recommend",
            0,
            "NEW_WINDOW"
        ),
        AppBarItem(
            AppBar.Companion.IDS.CHAT.ordinal,
            "채팅",
            R.drawable.appbar_chat,
            "",
            0,
            ""
        ),
        AppBarItem(
            AppBar.Companion.IDS.RECENT_JOBS.ordinal,
            "최근 본 알바",
            R.drawable.appbar_today,
            "/job/TodayViewJobList.asp",
            0,
            "NEW_WINDOW_TITLE_BACK"
        ),
    )

    /**
     * Returned when the sign state is "C". It holds the HOME, CHAT, REG, MGR and APPLICANT
     * entries, in that order.
     */
    private val bizItems = arrayOf(
        AppBarItem(
            AppBar.Companion.IDS.HOME.ordinal,
            "홈",
            R.drawable.appbar_home,
            "/Main.asp",
            0,
            "NEW_WINDOW_TITLE"
        ),
        AppBarItem(
            AppBar.Companion.IDS.CHAT.ordinal,
            "채팅",
            R.drawable.appbar_chat,
            "",
            0,
            ""
        ),
        AppBarItem(
            AppBar.Companion.IDS.REG.ordinal,
            "공고등록",
            R.drawable.appbar_smart_pick,
            "/biz/jobregiststart.asp",
            0,
            "NEW_WINDOW"
        ),
        AppBarItem(
            AppBar.Companion.IDS.MGR.ordinal,
            "공고관리",
            R.drawable.appbar_mgr,
            "/biz/JobMgrList.asp",
            0,
            "NEW_WINDOW"
        ),
        AppBarItem(
            AppBar.Companion.IDS.APPLICANT.ordinal,
            "지원자관리",
            R.drawable.appbar_applicant,
            "/biz/ApplicantsAllList.asp",
            0,
            "NEW_WINDOW"
        )
    )

    /**
     * Returned when the sign state is "B". The PREVIOUS and REFRESH entries carry the words
     * "previous" and "refresh" in url instead of a site path, so url here is not always a page
     * address.
     */
    private val jobSeekerItems = arrayOf(
        AppBarItem(
            AppBar.Companion.IDS.HOME.ordinal,
            "홈",
            R.drawable.appbar_home,
            "/Main.asp",
            0,
            "NEW_WINDOW_TITLE"
        ),
        AppBarItem(
            AppBar.Companion.IDS.PREVIOUS.ordinal,
            "이전",
            R.drawable.appbar_previous,
            "previous",
            0,
            "NEW_WINDOW"
        ),
        AppBarItem(
            AppBar.Companion.IDS.REG.ordinal,
            "공고등록",
            R.drawable.appbar_smart_pick,
            "/biz/jobregiststart.asp",
            0,
            "NEW_WINDOW"
        ),
        AppBarItem(
            AppBar.Companion.IDS.MGR.ordinal,
            "공고관리",
            R.drawable.appbar_mgr,
            "/biz/JobMgrList.asp",
            0,
            "NEW_WINDOW"
        ),
        AppBarItem(
            AppBar.Companion.IDS.REFRESH.ordinal,
            "새로고침",
            R.drawable.appbar_refresh,
            "refresh",
            0,
            "NEW_WINDOW"
        )
    )

    // Copies are returned so callers can change items without touching these templates
    override fun getItems(): Array<AppBarItem> {
        // Each branch copies every item. AppBarItem holds only Int and String fields, so the
        // shallow data-class copy is enough to keep caller edits out of the templates. For
        // example, state "C" yields five new objects equal to the bizItems entries.
        return when (signService.signStateFlow.value) {
            "C" -> bizItems.map { it.copy() }.toTypedArray()
            "B" -> jobSeekerItems.map { it.copy() }.toTypedArray()
            else -> defaultItems.map { it.copy() }.toTypedArray()
        }
    }
}
