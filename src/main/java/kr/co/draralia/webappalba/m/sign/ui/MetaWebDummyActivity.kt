/*
 * Runs a sign-in screen for an AccountManager authenticator request. onCreate shows
 * MetaWebDummyFragment through a custom fragment factory and then listens on two sources: the view
 * model's urlEvent, handled by onReceiveValue, and the app-wide EventBus flow. A successful
 * "LOGIN" map with LOGIN_TYPE "FACEBOOK" starts an SNS sign-on, and a LOGIN_FAIL event is decoded
 * into ResponseSNSLogin and turned into a script call. The exits shown here go through finish,
 * which answers the authenticator response once before closing.
 */
package kr.co.draralia.webappalba.m.sign.ui

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.utils.DLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.response.ResponseSNSLogin
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.ScriptManager
import kr.co.draralia.webappalba.m.databinding.SignMetaDummyLayoutBinding
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.sign.SSOListener
import kr.co.draralia.webappalba.m.utils.fromJsonClassName
import kr.co.draralia.webappalba.m.utils.instantiateFragment
import kr.co.draralia.webappalba.m.widget.AppToast

@AndroidEntryPoint
class MetaWebDummyActivity : Hilt_MetaWebDummyActivity<SignMetaDummyLayoutBinding>(R.layout.sign_meta_dummy_layout),
    ValueCallback<Map<String, String>> {

    /**
     * Read from the intent in onCreate. It stays null when the extra is absent, and then finish
     * only closes the activity.
     */
    private var authenticatorResponse: AccountAuthenticatorResponse? = null
    /**
     * Passed to onResult at finish when non-null. When it is null, finish reports a cancel error
     * instead.
     */
    private var resultBundle: Bundle? = null

    private val signViewModel: SignViewModel by viewModels()

    /**
     * Builds MetaWebDummyFragment with its no-arg constructor when that class name is requested.
     * Any other name falls back to FragmentFactory's default instantiation.
     */
    inner class FragmentFactoryImpl constructor(private val storeOwner: ViewModelStoreOwner): FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            return when(className){
                MetaWebDummyFragment::class.java.name -> {
                    MetaWebDummyFragment()
                }
                else -> super.instantiate(classLoader, className)
            }
        }
    }

    /**
     * A null fragment throws here because of the non-null assertion. The fragment is tagged with
     * its simple class name and added to the back stack.
     */
    private fun showFragment(fragment: Fragment?) {
        supportFragmentManager.beginTransaction().run {
            add(binding.frameLayout.id, fragment!!, fragment.javaClass.simpleName)
            addToBackStack(null)
            commit()
        }
    }

    private fun handleLoginResult(bundle: Bundle?) {
        var resObj: Any? = null
        // only results addressed to this activity instance are handled
        if (bundle != null && bundle.getInt("hashcode") == this.hashCode()) {
            try {
                // takeIf turns an empty string into null, so an empty type or value takes the
                // exception branch below.
                val strJTYPE = bundle.getString("JSONTYPE").takeIf { it?.isNotEmpty() == true }
                val strJSONV = bundle.getString("JSONVALUE").takeIf { it?.isNotEmpty() == true }
                if (strJTYPE != null && strJSONV != null) {
                    // Parses the JSON into the class named by JSONTYPE. A JsonSyntaxException is
                    // caught below and leaves resObj null, so the activity stays open.
                    resObj = strJSONV.fromJsonClassName(strJTYPE)
                } else {
                    // API 33 and later use the typed getSerializable. Older versions cast instead,
                    // so a non-Throwable value becomes null.
                    val err: Throwable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        bundle.getSerializable("response\$exception", Throwable::class.java)
                    else
                        bundle.getSerializable("response\$exception") as? Throwable
                    if (err != null) {
                        DLog.d("Sign", "Exception : " + err.message)
                        FirebaseCrashlytics.getInstance().recordException(err)
                    }
                }
            } catch (ex: JsonSyntaxException) {
            }
            // Only a ResponseSNSLogin result is acted on. Any other type is ignored without
            // finishing.
            if (resObj != null && resObj is ResponseSNSLogin) {
                val resData = resObj as ResponseSNSLogin?
                when (resData!!.resultcd) {
                    -1 -> runScript("", resData.gourl, "NEW_WINDOW_SSO")
                    // The result code picks the script mode. For example, resultcd 0 or -9 opens
                    // gourl with "NEW_WINDOW", -1 or -11 uses "NEW_WINDOW_SSO", and any other code
                    // only shows a toast.
                    0 -> runScript("", resData.gourl, "NEW_WINDOW")
                    -9 -> runScript("", resData.gourl, "NEW_WINDOW")
                    -11 -> runScript("", resData.gourl, "NEW_WINDOW_SSO")
                    else -> AppToast.showShortToast(this, "서비스에 연결 할 수 없습니다.")
                }
                // Runs after the toast as well, so every decoded ResponseSNSLogin closes the
                // activity.
                finish()
            }
        }
    }

    /**
     * Reports to the account authenticator at most once. The response is cleared afterwards, so a
     * later call to finish only closes the activity. Without a result bundle, the request is
     * reported as canceled with error code ERROR_CODE_CANCELED.
     */
    override fun finish() {
        authenticatorResponse?.let {
            resultBundle?.run {
                it.onResult(this)
            } ?: run {
                it.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
            }
        }
        authenticatorResponse = null
        super.finish()
    }


    /**
     * A missing or non-"SUCCESS" result closes the screen, which reports cancellation when no
     * result bundle is set.
     */
    override fun onReceiveValue(value: Map<String, String>) {
        if ("SUCCESS" != value["result"]) {
            finish()
            return
        }
        // Login state is captured before sign-on starts and is handed to each listener.
        val isSignedIn: Boolean = Sign.signedInfo.isLoggedIn
        if ("LOGIN" == value["action"]) {
            // When present, this array must hold at least three entries. Without it, the window
            // data uses empty strings.
            val callbackValues: Array<String>? = intent.getStringArrayExtra("CALLBACK_VALUE")
            var data: ScriptManager.LoginWindowData
            data = if (callbackValues != null)
                ScriptManager.LoginWindowData(this, callbackValues[0], callbackValues[1], callbackValues[2])
            else
                ScriptManager.LoginWindowData(this, "", "", "")
            val pBundle = Bundle()
            // Every entry of the map is copied into the bundle passed to startSignOn.
            for ((key, value) in value) {
                pBundle.putString(key, value)
            }
            // Only FACEBOOK starts a sign-on. Other login types do nothing and leave the activity
            // open.
            if ("FACEBOOK" == value["LOGIN_TYPE"]) {
                Sign.createSnsRequestLoader((""))
                    .setSSOListener(SSOListener.createSSOListener(this, data, isSignedIn))
                    .setCloseListener(SSOListener.createCloseListener(this, data, isSignedIn))
                    ?.setWebViewListener(SSOListener.createWebViewListener(this))
                    ?.startSignOn(pBundle)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that fragments restored from saved state are also built by
        // this factory.
        supportFragmentManager.fragmentFactory = FragmentFactoryImpl(this)
        super.onCreate(savedInstanceState)
        // A back press finishes the whole activity rather than popping the fragment from the back
        // stack.
        onBackPressedDispatcher.addCallback(this){
            finish()
        }
        binding.setViewModel(signViewModel)
        signViewModel.urlEvent.observe(this) {
            onReceiveValue(it)
        }
        authenticatorResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("accountAuthenticatorResponse", AccountAuthenticatorResponse::class.java)else intent.getParcelableExtra("accountAuthenticatorResponse")
        // Tells the authenticator caller that the request is still in progress.
        authenticatorResponse?.onRequestContinued()
        val fragment: Fragment? = instantiateFragment(MetaWebDummyFragment::class.java.name)
        showFragment(fragment)
        // The collection is tied to lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            EventBus.eventFlow.collect { value ->
                if(value is EventBusData){
                    // Stops handling the event if the collecting coroutine was cancelled.
                    coroutineContext.ensureActive()
                    // Hides the dialog for any EventBusData, including actions not matched below.
                    hideLoadingDialog()
                    // Three actions finish the activity. LOGIN_FAIL passes its bundle to
                    // handleLoginResult, and other actions are ignored.
                    when (value.action) {
                        "kr.co.draralia.webappalba.m.LOGOUT_BACK_ACTIVITY_FINISH" -> finish()
                        "kr.co.draralia.webappalba.m.LOGIN_BACK_ACTIVITY_FINISH" -> finish()
                        "kr.co.draralia.webappalba.m.SUCCEED_SIGN_IN" -> finish()
                        "kr.co.draralia.webappalba.m.LOGIN_FAIL" -> handleLoginResult(value.pack)
                    }
                }
            }
        }

    }
}
