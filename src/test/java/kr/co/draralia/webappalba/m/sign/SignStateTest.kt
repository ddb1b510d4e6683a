/*
 * Signs a tester in through the sign-in library against SignServer, then reads the session back
 * through the app's data source, repository, use case and loader. setUp serves the app before each
 * test, and tearDown clears the server property afterwards. noServerApi throws on any app API
 * call, so each answer has to come from the library's stored sign-in.
 */
package kr.co.draralia.webappalba.m.sign

import android.os.Bundle
import com.pelnono.android.library.core.http.ServerSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** G6: the app's session state read from the sign-in library after an ID/password sign-in. */
@RunWith(RobolectricTestRunner::class)
class SignStateTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** The sign state is read from the library; these tests make no app API calls. */
    private val noServerApi = java.lang.reflect.Proxy.newProxyInstance(
        ServerApiDataSource::class.java.classLoader, arrayOf(ServerApiDataSource::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as ServerApiDataSource

    /** The app's own Sign, set up as the application started, served by the test server. */
    @Before
    fun setUp() = SignServer.serveApp()

    @After
    fun tearDown() {
        System.clearProperty(ServerSetting.PROPERTY)
    }

    /**
     * The wait ends on onSyncCompleted or onError, not on onSuccess alone. The result is
     * waitUntil's answer for done, so a refused password still counts as finished.
     */
    private fun signIn(password: String): Boolean {
        var done = false
        Sign.createApiRequestLoader("").setSSOListener(object : Sign.OnSSOListener {
            override fun onSuccess(params: Bundle?) {}
            override fun onError(params: Bundle?) { done = true }
            override fun onSyncCompleted(params: Bundle?) { done = true }
        }).startSignOn(Bundle().apply { putString("userid", "tester"); putString("passwd", password) })
        return SignServer.waitUntil { done }
    }

    @Test
    fun useCaseHandsOnTheSignedInUserAfterSignIn() = runBlocking {
        assertTrue(signIn("pw-1234"))
        val repository = SignRepositoryImpl(context, SignDataSourceImpl(context), noServerApi)
        val useCase = SignUseCaseImpl(CoroutineScope(SupervisorJob() + Dispatchers.IO), context, repository)

        // execute publishes the sign state to signedInfo. first() takes its first value, and
        // withTimeout fails the test if none arrives within 5000 ms.
        useCase.execute()
        val info = withTimeout(5000) { useCase.signedInfo.first() }

        assertTrue(info.isLoggedIn)
        assertEquals("P", info.userType)
        assertEquals("tester", info.uid)
    }

    @Test
    fun loaderAnswersWhetherTheLibraryHoldsASignIn() {
        assertFalse(SignLoader(context).loadInBackground())
        assertTrue(signIn("pw-1234"))
        assertTrue(SignLoader(context).loadInBackground())
    }

    @Test
    fun wrongPasswordLeavesTheSessionSignedOut() = runBlocking {
        // Here true only means the sign-on ended, through onError. Whether the session is signed
        // out is checked on the next lines.
        assertTrue(signIn("wrong"))
        assertFalse(SignDataSourceImpl(context).signedInfo.isLoggedIn)
        assertEquals("", SignRepositoryImpl(context, SignDataSourceImpl(context), noServerApi).getSignedInfo().uid)
    }
}
