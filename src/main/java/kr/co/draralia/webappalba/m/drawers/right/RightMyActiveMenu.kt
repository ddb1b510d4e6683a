/*
 * Builds the "my activity" section of the right drawer. A fixed table of menu templates is
 * filtered by the signed-in user's type into an ordered list. That list is bound to a
 * RightMenuAdapter, and counts from server responses are written into it later. create must run
 * before init, and init before setMenuCount, because the lateinit fields and the list order are
 * set in that sequence. The list entries are the same objects held in menuMap, so counts and links
 * written by setMenuCount stay on them across repeated init calls.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.app.Activity
import android.view.View
import androidx.databinding.ViewDataBinding
import com.pelnono.android.library.core.response.Response
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.RightDrawerMyActiveMenuLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseChatListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseMyReputeList
import kr.co.draralia.webappalba.m.response.ResponseMyStory
import kr.co.draralia.webappalba.m.response.ResponseNoMemberOptionValue
import kr.co.draralia.webappalba.m.response.ResponsePersonInfoDataLoader
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.response.ResponseTodayView

class RightMyActiveMenu : RightDrawerLifecycle {

    private lateinit var activity: Activity
    private lateinit var binding: RightDrawerMyActiveMenuLayoutBinding

    /**
     * Templates keyed by name. init adds these very instances to myActiveMenu, not copies, so an
     * edit made through either one is seen by both.
     */
    private val menuMap = hashMapOf(
        "SCRAP" to ResponseRightDrawerList().createItem().apply {
            MENUNM = "스크랩알바"
            SUBMENUNM = "스크랩 알바"
            ICONRESORCE = R.drawable.right_draw_icon_scrap
            MENULINK = "/job/ScrapJobList.asp"
            ACTION = "NEW_WINDOW_TITLE_BACK"
        },
        "RECENT" to ResponseRightDrawerList().createItem().apply {
            MENUNM = "최근본알바"
            SUBMENUNM = "최근 본 알바"
            ICONRESORCE = R.drawable.right_draw_icon_last
            MENUCD = "TODAY"
            MENULINK = "/job/TodayViewJobList.asp"
            ACTION = "NEW_WINDOW_TITLE_BACK"
        },
        "LIKE" to ResponseRightDrawerList().createItem().apply {
            MENUNM = "좋아요한알바"
            SUBMENUNM = "좋아요한 알바"
            ICONRESORCE = R.drawable.right_draw_icon_like
            MENULINK = "/job/LikeJobList.asp"
            ACTION = "NEW_WINDOW_TITLE_BACK"
        },
        "CHAT" to ResponseRightDrawerList().createItem().apply {
            MENUNM = "채팅문의&지원내역"
            SUBMENUNM = "채팅문의/지원내역"
            ICONRESORCE = R.drawable.right_draw_icon_chat
            MENUCD = "CHAT"
            MENULINK = "/person/ApplicationList.asp"
            ACTION = "NEW_WINDOW_TITLE_BACK"
        },
        "FAVORITE" to ResponseRightDrawerList().createItem().apply {
            MENUNM = "관심기업"
            SUBMENUNM = "관심 기업"
            ICONRESORCE = R.drawable.right_draw_icon_interest
            MENULINK = "/job/InterestCorpList.asp"
            ACTION = "NEW_WINDOW_TITLE_BACK"
        },
        "STORY" to ResponseRightDrawerList().createItem().apply {
            MENUNM = "내가쓴글"
            SUBMENUNM = "내가 쓴 글"
            ICONRESORCE = R.drawable.right_draw_icon_write
            MENULINK = "/person/MyStoryList.asp?listtype=mystorylist"
            ACTION = "NEW_WINDOW_TITLE_BACK"
        },
        "REVIEW" to ResponseRightDrawerList().createItem().apply {
            MENUNM = "알바리뷰 관리"
            SUBMENUNM = "알바리뷰 관리"
            ICONRESORCE = R.drawable.right_draw_icon_review
            MENULINK = "/person/MyReputeList.asp?tabtype=write"
            ACTION = "NEW_WINDOW_TITLE_BACK"
        }
    )

    // myActiveMenu 안에서의 위치
    private enum class MENU {
        // Ordinals run from 0 to 6, with CHAT at 3 and REVIEW at 6, which matches the add order in
        // init for user type "P". Other users only have indices 0 to 2.
        SCRAP, RECENT, LIKE, CHAT, FAVORITE, STORY, REVIEW
    }

    // 화면에 표시되는 메뉴 목록
    private val myActiveMenu: ArrayList<ResponseRightDrawerList.RightDrawerItemData> = ArrayList()

    override fun create(activity: Activity?, viewBinding: ViewDataBinding) {
        // The !! throws on a null activity. init and the click handlers need these fields to be
        // set here first.
        this.activity = activity!!
        binding = viewBinding as RightDrawerMyActiveMenuLayoutBinding
    }

    override fun init() {

        myActiveMenu.apply {
            // Clearing first lets init run again without duplicating entries.
            clear()
            // Each ?: return would leave init early if a key were missing from menuMap, before the
            // adapter is attached.
            add(menuMap["SCRAP"] ?: return)
            add(menuMap["RECENT"] ?: return)
            add(menuMap["LIKE"] ?: return)

            // Only user type "P" gets the four extra entries, so the list holds seven items for
            // them and three for everyone else.
            if (Sign.signedInfo.userType == "P") {
                add(menuMap["CHAT"] ?: return)
                // Each init run rewrites the shared template's link with the signed-in user
                // number.
                add(menuMap["FAVORITE"]?.apply {
                    MENULINK = "/job/InterestCorpList.asp?userno=${Sign.signedInfo.uno}"
                } ?: return)
                add(menuMap["STORY"] ?: return)
                add(menuMap["REVIEW"] ?: return)
            }
        }

        with(binding) {
            myActiveMenuList.apply {
                // Each init creates a new adapter over the same list, so the notify in
                // setMenuCount reaches whichever adapter is current.
                adapter = RightMenuAdapter(activity, myActiveMenu)
            }

            if (Sign.signedInfo.userType == "P") {
                // This code only ever sets VISIBLE; for other user types the view keeps whatever
                // visibility the layout gives it.
                videoCallParent.visibility = View.VISIBLE
            }

            // Because of the safe cast, these clicks do nothing when the host activity is not a
            // BaseActivity.
            videocall.setOnClickListener {
                (activity as? BaseActivity)?.runScript(
                    it.context.getString(R.string.video_call_title),
                    "/viv/PersonVivList.asp",
                    "NEW_WINDOW_TITLE_BACK"
                )
            }
            contract.setOnClickListener {
                (activity as? BaseActivity)?.runScript(
                    "근로계약서관리",
                    "/person/ContractMgrPersonList.asp",
                    "NEW_WINDOW_TITLE_BACK"
                )
            }
        }
    }

    /**
     * The response type picks which entry gets a count label such as "12건", and then the list is
     * refreshed. A response type with no branch changes nothing but still triggers the refresh.
     */
    fun setMenuCount(response: Response) {
        // Any exception ends the block silently, keeping earlier writes and skipping the refresh.
        // One example is indexing position 3 or higher in the three-item list of a non-"P" user.
        runCatching {
            when (response) {
                is ResponsePersonInfoDataLoader -> {
                    myActiveMenu[MENU.SCRAP.ordinal].COUNT = "${response.scrapcount}건"
                    myActiveMenu[MENU.FAVORITE.ordinal].COUNT = "${response.interestcorpcount}건"
                    myActiveMenu[MENU.LIKE.ordinal].COUNT = "${response.likecount}건"
                }
                is ResponseNoMemberOptionValue -> {
                    myActiveMenu[MENU.SCRAP.ordinal].COUNT = "${response.scrapcount}건"
                    myActiveMenu[MENU.LIKE.ordinal].COUNT = "${response.likecount}건"
                }
                is ResponseTodayView -> {
                    myActiveMenu[MENU.RECENT.ordinal].COUNT = "${response.totalcount}건"
                }
                is ResponseMyStory -> {
                    myActiveMenu[MENU.STORY.ordinal].COUNT = "${response.totalcount}건"
                }
                is ResponseChatListDataLoader -> {
                    myActiveMenu[MENU.CHAT.ordinal].apply {
                        COUNT = "${response.roomCount}건"
                        CHATCOUNT = response.chatCount
                        // The server's values replace the chat entry's title, link and action, so
                        // its template values show only until the first chat response arrives.
                        MENUNM = response.link.title
                        MENULINK = response.link.url
                        ACTION = response.link.action
                    }
                }
                is ResponseMyReputeList -> {
                    // The review count is used only when resultCode is 1. Any other code shows
                    // "0건" whatever totalCount holds.
                    myActiveMenu[MENU.REVIEW.ordinal].COUNT = "${if (response.resultCode == 1) response.totalCount else 0}건"
                }
            }
            binding.myActiveMenuList.adapter?.notifyDataSetChanged()
        }
    }

    override fun destroy() {
    }
}
