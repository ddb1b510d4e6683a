/*
 * Turns an incoming push or deep-link intent into a launch of AppLauncher, then closes itself.
 * When the "fcm_push" extra is "Y", the stored new-push count is reset first. The "STYPE" extra
 * picks the route: "DEEPLINK" parses the "uri" extra, and any other value is looked up in
 * deepLinkItems. The menu, URL and action found are passed on as LOAD_MENU, LOAD_MENU_URL and
 * LOAD_ACTION extras. With no extras at all, nothing is launched.
 */
package kr.co.draralia.webappalba.m.push

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelnono.android.library.core.utils.UIUtil
import java.util.Locale
import kr.co.draralia.webappalba.m.launcher.AppLauncher
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.getBundleString
import kr.co.draralia.webappalba.m.utils.matchesIgnoreCase
import kr.co.draralia.webappalba.m.utils.startActivityOrToastSafely

/**
 * DeepLink 처리 Receiver
 */
class PushReceiver : AppCompatActivity() {
    /**
     * 스키마 MATCHING 목록
     */
    private val deepLinkItems = listOf(
        DeepLinkItem("PUSH\$COMPLAINREPORT", "알바권익센터", "/story/LaborConsultList.asp", "NEW_WINDOW_TITLE"),
        DeepLinkItem("PUSH\$INCOMMING", "알바정보센터", "/story/index/incomeindex.asp", "NEW_WINDOW_TITLE"),
        DeepLinkItem("PUSH\$REPUTATION", "알바리뷰", "/story/ReputeList.asp", "NEW_WINDOW_TITLE"),
        DeepLinkItem("PUSH\$ALBAMANAGER", "알바매니저", "/albaManager.asp", "NEW_WINDOW_TITLE"),
        DeepLinkItem("SCRAP", "", "", ""),
        DeepLinkItem("READ", "", "", ""),
        DeepLinkItem("PUSH\$EVENT", "이벤트", "/event/YYYY/Evt_XXX.asp", "NEW_WINDOW"),
        DeepLinkItem("PUSH\$NOTICE", "공지사항", "/customer/notice/noticeDetail.asp?idx=XXX", "NEW_WINDOW"),
        DeepLinkItem("PUSH\$SURVEY", "설문조사", "/story/ResearchDetail.asp?ridx=XXX", "NEW_WINDOW"),
    )
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // 세로 모드 강제 설정
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // intent 로 넘어온 data에 하기 Key/Value 들이 존재한다.
        // STYPE : Push Send Type (PUSH$공지사항, PUSH$이벤트, PUSH$설문)
        val intent = intent
        if (intent != null) {
            val fcmPush = intent.getStringExtra("fcm_push")
            if ("Y" == fcmPush) {
                AlbaSharedPref.getInstance(this).resetNewPushCount()
            }
        }

        val extras = intent.extras
        // Without extras no route can be read, so AppLauncher is not started and the activity just
        // finishes.
        if (extras != null) {

            var menu = ""
            var action = ""
            var url = ""
            var deepLink : String = extras.getBundleString("STYPE").orEmpty()

            val launcher = Intent(this, AppLauncher::class.java)
            // CLEAR_TOP clears any activities sitting above an existing AppLauncher in the task.
            launcher.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            
                if (deepLink == "DEEPLINK") {
                    var uristr : String =  extras.getString("uri","")
                    // An empty uri adds no extras, so AppLauncher starts with only the flag set.
                    if(uristr.length > 0) {
                        // The custom-scheme prefix is removed, so only the remaining string is
                        // parsed and sent as LOAD_MENU_URL, while its menunm and action query
                        // values become LOAD_MENU and LOAD_ACTION.
                        if (uristr.startsWith("webappalba://url?")) {
                            uristr = uristr.replace("webappalba://url?","")
                        }
                        val uri = Uri.parse(uristr)
                        val fparams = Bundle()
                        fparams.putString("LOAD_MENU", uri.getQueryParameter("menunm"))
                        fparams.putString("LOAD_MENU_URL", uri.toString())
                        fparams.putString("LOAD_ACTION", uri.getQueryParameter("action"))

                        launcher.putExtras(fparams)

                        // The acts extra is forwarded unchanged as ACTS_LINK, defaulting to an
                        // empty string.
                        val actsLink = extras.getString("acts", "")

                        launcher.putExtra("ACTS_LINK", actsLink)
                    }
                } else {
                    if (deepLink.isNotEmpty()) {
                        for (item in deepLinkItems) {
                            // Table keys carry the PUSH$ prefix, so STYPE arrives without it and
                            // is matched regardless of case by uppercasing; for example "notice"
                            // becomes "PUSH$NOTICE".
                            if ("PUSH$" + deepLink.uppercase(Locale.ROOT) == item.deepLink) {
                                menu = item.menuName
                                url = item.url
                                action = item.action

                                val idx = extras.getBundleString("sidx")
                                // The YYYY placeholder in the event URL is filled with the value
                                // UIUtil.getToday returns for the "YYYY" pattern.
                                if(url.contains("YYYY")) {
                                    val nowDate = UIUtil.getToday("YYYY")
                                    url = url.replace("YYYY",nowDate)
                                }

                                // XXX is replaced by the sidx extra, or removed when sidx is
                                // absent; STYPE "notice" with sidx "15" gives
                                // "/customer/notice/noticeDetail.asp?idx=15".
                                if(url.contains("XXX")) {
                                    url = url.replace("XXX",idx?.let{
                                        idx
                                    }?:"")
                                }
                                break
                            }else if("SCRAP".matchesIgnoreCase(deepLink)|| "READ".matchesIgnoreCase(deepLink)) {
                                // SCRAP / READ 는 넘어온 uri 를 그대로 전달
                                menu = ""
                                // SCRAP and READ have no PUSH$ prefix, so they never pass the key
                                // check above; this branch fires on the first table item instead
                                // and ends the loop with the raw uri extra as the URL.
                                url = extras.getString("uri", "")
                                action = ""
                                break
                            }
                        }
                    }

                    // These three keys are always set, as empty strings when no table entry
                    // matched.
                    val fparams = Bundle().apply {
                        putString("LOAD_MENU", menu)
                        putString("LOAD_MENU_URL", url)
                        putString("LOAD_ACTION", action)

                        // With an empty menu (no match, SCRAP or READ) every original extra is
                        // copied as well, and any extra with the same key replaces the value put
                        // above.
                        if(menu.isEmpty()) {
                            putAll(extras)
                        }
                    }
                    launcher.putExtras(fparams)
                }

            startActivityOrToastSafely(launcher)
        }
        
        // Runs on every path, so this activity is closed right after handing off.
        finish()
        return
    }

    /**
     * One routing entry: the key compared against STYPE in onCreate, plus the menu name, URL
     * template and action sent as LOAD_ extras.
     */
    data class DeepLinkItem(
        val deepLink: String,
        val menuName: String,
        val url: String,
        val action: String,
    )
}
