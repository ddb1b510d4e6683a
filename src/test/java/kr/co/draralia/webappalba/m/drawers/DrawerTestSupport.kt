package kr.co.draralia.webappalba.m.drawers

import android.app.Application
import android.os.Looper
import com.pelnono.android.library.core.http.ServerSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.m.sso.request.SignedInfo
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.jobs.RecentJobDelegate
import kr.co.draralia.webappalba.m.jobs.RecentJobRepositoryImpl
import kr.co.draralia.webappalba.m.jobs.RecentViewedJobs
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.NetworkModule
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignDataSourceImpl
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.server.StandInServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The drawers' data layer as the program wires it (DrawerRepositoryImpl on the app's HTTP engine),
 * pointed at the stand-in server, with a member signed in at the server and in the sign-in library.
 */
class DrawerTestSupport {
    val app: Application = RuntimeEnvironment.getApplication()
    val server: StandInServer = StandInServer().start()
    // A store on this test's application (the getInstance singleton may still hold an earlier test's)
    private val store = AlbaSharedPref(app)
    val preferences = object : PreferenceDelegate {
        override fun getPreferences(): AlbaSharedPref = store
    }
    val recentJobs = RecentJobRepositoryImpl(RecentViewedJobs(preferences))
    val serverApi = NetworkModule.provideServerApiDataSource(NetworkModule.provideApiService(), Dispatchers.IO)
    val drawerRepository: DrawerRepositoryImpl by lazy {
        DrawerRepositoryImpl(app, SignDataSourceImpl(app), preferences, serverApi, recentJobs)
    }
    val drawerUseCase: DrawerUseCase by lazy { DrawerUseCase(drawerRepository) }
    val tracking = RecordingTracking()

    init {
        Config.initialize(app)
        System.setProperty(ServerSetting.PROPERTY, server.url)
        Sign.initialize(app, SignServer.signMap(server.url), CoroutineScope(SupervisorJob() + Dispatchers.Main))
        ExternalSolutionTracker.withAppContext(app)
        // The device's cookie id, which the program reads from the mobile site's cookies
        android.webkit.CookieManager.getInstance().setCookie("https://m.jobapp.example", "CID=cid-test")
        HttpParams.clear()
    }

    /** The member signs in at the server, and the app holds that member's info. */
    fun signIn(userid: String, userno: String, type: String) = signIn(server, userid, userno, type)

    /** The app holds this member's info (whether or not the server has a session for it). */
    fun holdSignedIn(userid: String, userno: String, type: String) = hold(userid, userno, type)

    companion object {
        /**
         * The member signs in at the server, and the sign-in library holds the user info the server
         * sends for it (the library's own sign-in needs the service's cipher key, which stays hidden).
         */
        fun signIn(server: StandInServer, userid: String, userno: String, type: String) {
            (java.net.URL(server.url + "/login/LoginMobileProc.asp").openConnection() as java.net.HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                outputStream.use { it.write("userid=$userid&passwd=${server.data.member(userid)!!.password}".toByteArray()) }
                inputStream.close()
            }
            hold(userid, userno, type, server.data.member(userid)!!.name)
        }

        private fun hold(userid: String, userno: String, type: String, name: String = "") {
            Sign.signedInfo.sync(ResponseUserInfo(resultcode = 1, uid = userid, uno = userno, utype = type, usernm = name))
            HttpParams.clear()
        }
    }

    /** Stores the drawer list the service hands out under the name the program reads it by. */
    fun storeFromServer(path: String, name: String) = Stored(app, server).fromServer(path, name)

    fun stop() {
        HttpParams.clear()
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    /** Runs the main looper until [condition] holds or five seconds pass. */
    fun waitUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return condition()
    }

    fun recentJobDelegate() = RecentJobDelegate(recentJobs)

    /** The sign state the program's SignService hands on, held fixed for a screen's lifetime. */
    class FixedSign(private val state: String) : SignService {
        override val signStateFlow: StateFlow<String> = MutableStateFlow(state)
        override val signedInfoFlow: StateFlow<SignedInfo> = MutableStateFlow(Sign.signedInfo)
        override fun clearSignInfo() {}
        override fun refreshSignInfo() {}
        override fun forceToSignInWeb() {}
        override fun isSignInRequired(): Boolean = state.isEmpty()
        override val isLoggedIn: Boolean = state.isNotEmpty()
        override suspend fun fetchBrandList(): Result<Any> = Result.failure(UnsupportedOperationException())
        override suspend fun fetchChatListInfo(): Result<Any> = Result.failure(UnsupportedOperationException())
    }

    /** Records what the screens hand to tracking. */
    class RecordingTracking : AppTrackingUseCase {
        val screens = ArrayList<Pair<String, Map<String, String>?>>()
        val impressions = ArrayList<Pair<String, Map<String, String>?>>()
        override fun trackObjectData(any: Any, parameters: Map<String, String>?) {}
        override fun trackPageView(pageUrl: String) {}
        override fun logEvent(pageUrl: String, parameters: Map<String, String>?) {}
        override fun trackClass(any: Any) {}
        override fun logPageView(name: String) {}
        override val externalSolutionTracker: ExternalSolutionTracker = ExternalSolutionTracker
        override fun trackObject(any: Any, parameters: Map<String, String>?) {}
        override fun trackImpression(url: String, parameters: Map<String, String>?) { impressions.add(url to parameters) }
        override fun trackScreen(pageUrl: String, parameters: Map<String, String>?) { screens.add(pageUrl to parameters) }
        override fun recordImpression(url: String, parameters: Map<String, String>?) { impressions.add(url to parameters) }
        override fun logAnalyticsEvent(category: String, value: String) {}
    }

    /** What the launcher stores from the service, in the program's preferences. */
    class Stored(private val app: Application, private val server: StandInServer) {
        fun fromServer(path: String, name: String) {
            val json = java.net.URL(server.url + path).openStream().use { String(it.readBytes(), Charsets.UTF_8) }
            AlbaSharedPref(app).putString(name, json)
        }
    }
}
