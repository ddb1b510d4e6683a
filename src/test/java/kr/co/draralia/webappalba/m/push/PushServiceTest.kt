/*
 * Robolectric tests that call PushServiceRepositoryImpl and PushServiceDelegate directly, with no
 * screen, against a local StandInServer. start() rebuilds all shared state for each test. It drops
 * the cached AlbaSharedPref, sets ANDROID_ID before Config.initialize, starts the server and
 * points ServerSetting.PROPERTY at it, initializes Sign with the server's sign map, and wires the
 * repository to a network data source on Dispatchers.IO. Tests run in runBlocking and compare the
 * token saved locally, server.data.devices, and the request log. HttpParams is cleared between
 * steps, so each call starts with no parameters left from the last one.
 */
package kr.co.draralia.webappalba.m.push

import android.provider.Settings
import com.pelnono.android.library.core.http.ServerSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.NetworkModule
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.shared.PreferenceDelegateImpl
import kr.co.draralia.webappalba.m.sign.SignDataSourceImpl
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The push token and the device's push settings (jobs F5, F6) against the stand-in server, through the
 * repository the launcher uses for the token and the push service the settings screen uses.
 */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value, so every read gets the current AlbaSharedPref instance rather
     * than one kept from before freshPreferences.
     */
    private val prefs get() = AlbaSharedPref.getInstance(app)
    private lateinit var repository: PushServiceRepositoryImpl

    @Before
    fun start() {
        // Runs first, so the preferences used by the repository belong to this test's application.
        ScreenSupport.freshPreferences()
        // the device's id, as Config reads it at the app's start
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-0001")
        Config.initialize(app)
        server = StandInServer().start()
        // Set before Sign and the network module are built below, so they are created with the
        // server's URL in place.
        System.setProperty(ServerSetting.PROPERTY, server.url)
        Sign.initialize(app, SignServer.signMap(server.url), CoroutineScope(SupervisorJob() + Dispatchers.Main))
        HttpParams.clear()
        // The repository gets the sign data source, a preference delegate on its own SupervisorJob
        // scope, and the API data source running on Dispatchers.IO.
        repository = PushServiceRepositoryImpl(app, SignDataSourceImpl(app),
            PreferenceDelegateImpl(CoroutineScope(SupervisorJob()), app),
            NetworkModule.provideServerApiDataSource(NetworkModule.provideApiService(), Dispatchers.IO))
    }

    @After
    fun stop() {
        // Undoes start() so the next test's server URL and parameters start empty.
        HttpParams.clear()
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    /**
     * Marks alba01 signed in at the server and syncs Sign with a user record whose resultcode is
     * 1, then clears HttpParams so later calls are built from the new sign-in.
     */
    private fun signInAlba01() {
        server.data.signedIn.add("alba01")
        Sign.signedInfo.sync(ResponseUserInfo(resultcode = 1, uid = "alba01", uno = "1001", utype = "P"))
        HttpParams.clear()
    }

    @Test
    fun aNewTokenIsRegisteredWithTheServiceAndAChangedOneReplacesIt() = runBlocking {
        // Registration stores the token under the device id at the server and saves it locally.
        repository.registerToken("fcm-token-1")
        assertEquals("fcm-token-1", prefs.getSavedRegisterToken())
        assertEquals("fcm-token-1", server.data.devices["device-0001"]!!.token)

        HttpParams.clear()
        // Replacing the token saves the new one locally and at the server.
        repository.updateToken("fcm-token-2")
        assertEquals("fcm-token-2", prefs.getSavedRegisterToken())
        assertEquals("fcm-token-2", server.data.devices["device-0001"]!!.token)
        // The request carries the previously saved token as prev_token.
        assertTrue("the old token goes with the new one",
            server.log.any { it.contains("MngDeviceInfoTokenChange.asp") && it.contains("prev_token=fcm-token-1") })
    }

    @Test
    fun aTokenTheServiceRefusesIsNotKept() = runBlocking {
        // An empty ANDROID_ID, read again by Config.initialize, gives the registration an empty
        // device id, which the server refuses.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "")
        Config.initialize(app)
        HttpParams.clear()
        repository.registerToken("fcm-token-9")
        // The fresh store had no token before, and the refused one is not written, so the saved
        // value stays empty.
        assertEquals("", prefs.getSavedRegisterToken())
    }

    @Test
    fun settingsAreReadSwitchedAndSentForTheDevice() = runBlocking {
        repository.registerToken("fcm-token-1")
        signInAlba01()
        // The delegate shares the repository, so it uses the token registered just above.
        val service = PushServiceDelegate(app, repository, ExternalSolutionTracker)

        // the settings screen asks for the settings; they arrive on the service's flow
        val info = service.logout().getOrThrow()
        // The Result from logout() carries the loaded settings with result "true".
        assertEquals("true", info.result)
        // A signed-in member gets three items in this order: smart_stat, P02, P03.
        assertEquals(listOf("smart_stat", "P02", "P03"), info.push.user.items.map { it.code })
        // The flow's replay cache holds exactly one value, the settings just loaded.
        assertEquals(info, service.observeMessages().replayCache.single())

        // switching chat alerts off is sent and kept by the service
        HttpParams.clear()
        val switched = service.saveSetting("P03", "N").getOrThrow()
        assertEquals("true", switched.result)
        // The server keeps "N" for P03 under this device.
        assertEquals("N", server.data.devices["device-0001"]!!.settings["P03"])
        // and the screen's rows are refreshed from the server's answer
        assertEquals("N", service.observeMessages().replayCache.single().push.user.items.first { it.code == "P03" }.codevalue)
    }

    @Test
    fun aSwitchTheServiceRefusesLeavesTheSettingAsItWas() = runBlocking {
        repository.registerToken("fcm-token-1")
        HttpParams.clear()
        // a member's item cannot be switched while signed out
        val refused = PushServiceDelegate(app, repository, ExternalSolutionTracker).saveSetting("P02", "N").getOrThrow()
        // Without a sign-in, the server answers "false" for the member's item P02.
        assertEquals("false", refused.result)
        // Nothing is stored for P02, so the device's settings stay as they were.
        assertFalse(server.data.devices["device-0001"]!!.settings.containsKey("P02"))
    }

    @Test
    fun theAdConsentIsSentAndConfirmed() = runBlocking {
        repository.registerToken("fcm-token-1")
        HttpParams.clear()
        // The consent answer echoes the value sent, and the server stores it as the device's
        // eventAgree.
        val answer = PushServiceDelegate(app, repository, ExternalSolutionTracker).setAgreement("Y").getOrThrow()
        assertEquals("Y", answer.result)
        assertEquals("Y", server.data.devices["device-0001"]!!.eventAgree)
    }
}
