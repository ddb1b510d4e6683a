/*
 * Hosts the sign-in screen. It picks a sign-out, simple-sign-in or full sign-in fragment from the
 * current login state and stored accounts. It turns web or view-model actions into SSO sign-on and
 * sign-out requests, and turns failed-login bundles from the event bus into dialogs, toasts or new
 * web windows. It finishes once the collected sign state matches the visible fragment. When an
 * account authenticator launched it, the result reaches that caller from finish(): the signed-in
 * account is stored in savedResult just before finishing, otherwise the caller gets a cancel
 * error.
 */
package kr.co.draralia.webappalba.m.sign.ui

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.ValueCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.core.SignCore
import kr.co.draralia.m.sso.response.ResponseBrandSiteUserCheck
import kr.co.draralia.m.sso.response.ResponseLoginBrandSite
import kr.co.draralia.m.sso.response.ResponseLoginMobileProc
import kr.co.draralia.m.sso.response.ResponseSNSLogin
import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.ScriptManager
import kr.co.draralia.webappalba.m.databinding.SignBizTypeDialogBinding
import kr.co.draralia.webappalba.m.databinding.SignLicenseNumberDialogBinding
import kr.co.draralia.webappalba.m.databinding.SignMainLayoutBinding
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.sign.SSOListener
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.bundleToStringMap
import kr.co.draralia.webappalba.m.utils.findTopVisibleFragment
import kr.co.draralia.webappalba.m.utils.fromJsonClassName
import kr.co.draralia.webappalba.m.utils.getSerializableCompat
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.instantiateFragment
import kr.co.draralia.webappalba.m.utils.showToast
import kr.co.draralia.webappalba.m.webkit.CommonWebView
import kr.co.draralia.webappalba.m.widget.AppToast

@AndroidEntryPoint
class SignActivity : Hilt_SignActivity<SignMainLayoutBinding>(R.layout.sign_main_layout),
                      View.OnClickListener, ValueCallback<Map<String, String>>, CommonWebView.JavaScriptDataListener {
    
    /**
     * Holds the current fragment, extra params, twoFactorFlag and bizSession that the login flow
     * reads and writes across callbacks.
     */
    private val viewModel by viewModels<SignViewModel>()
    
    /**
     * Views are matched by identity against the bound views, so clicks on any other view are
     * ignored.
     */
    override fun onClick(v: View) {
        when(v) {
            binding.imageView -> {
                // The logo hands off to the login-window close handling with the current callback
                // values before the screen closes.
                openLoginWindow()
                finish()
            }
            
            binding.titleText -> {
                val clsName = SignInFragment::class.java.name
                // The title link always pushes a fresh SignInFragment through the custom factory,
                // marks it as the view model's current fragment and scrolls back to the top.
                val frag = instantiateFragment(clsName)
                updateFragmentData(frag)
                addFragment(frag)
                binding.scrollView.scrollY = 0
            }
        }
    }
    
    /**
     * Builds the three sign fragments so the simple and sign-out fragments get the stored account
     * data at creation time. Any other class name falls back to the default reflective
     * instantiation.
     */
    inner class SignFragmentFactoryImpl(private val owner: ViewModelStoreOwner): FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            return when(className) {
                SignInFragment::class.java.name -> {
                    SignInFragment()
                }
                SignSimpleFragment::class.java.name -> {
                    SignSimpleFragment(getAllSignData())
                }
                SignOutFragment::class.java.name -> {
                    SignOutFragment(getAllSignData())
                }
                else -> {
                    super.instantiate(classLoader, className)
                }
            }
        }
    }
    
    /**
     * Created on first use and reused for reading and removing stored SSO accounts.
     */
    private val signCore by lazy { SignCore(this) }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be installed before super.onCreate, because fragments restored from
        // saved state are rebuilt through it during that call.
        supportFragmentManager.fragmentFactory = SignFragmentFactoryImpl(this)
        super.onCreate(savedInstanceState)

        // Activity Backstack Handling
        onBackPressedDispatcher.addCallback(this) {
            // With more than one fragment, back pops one level; otherwise the screen hands off to
            // the login window and closes.
            if (supportFragmentManager.fragments.size > 1) {
                supportFragmentManager.popBackStackImmediate()
                // The title link is shown only when the fragment left on top is
                // SignSimpleFragment, matching the rule used when fragments are added.
                binding.titleText.visibility = if (supportFragmentManager.getTopFragment(null) is SignSimpleFragment) { View.VISIBLE } else { View.GONE }
                updateFragmentData()
            }
            else {
                openLoginWindow()
                finish()
            }
        }

        binding.setViewModel(viewModel)
        
        // Every URL event from the view model goes through the same action dispatch as web-view
        // values.
        viewModel.urlEvent.observe(this) { map ->
            onReceiveValue(map!!)
        }
        
        // CALLBACK_VALUE is read as link, action and menu name in that order; without the extra
        // all three are empty strings.
        val stateProperties = intent?.getStringArrayExtra("CALLBACK_VALUE") ?: arrayOf("", "", "")
        
        viewModel.extraParams = (hashMapOf<String, Any>(
            "link" to stateProperties[0],
            "action" to stateProperties[1],
            "menunm" to stateProperties[2] )
        )

        // From API 33 the typed getParcelableExtra overload is used; older versions use the
        // untyped one.
        accountAuthenticatorResponse =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, AccountAuthenticatorResponse::class.java)
            }
            else {
                intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
            }
        
        // Tells the waiting AccountManager caller that this screen is now handling the request.
        accountAuthenticatorResponse?.onRequestContinued()
        
        // Example: a logged-in user gets SignOutFragment; a logged-out user with stored accounts
        // gets SignSimpleFragment. Any value other than "[]" counts as stored accounts, including
        // the "" returned before the binding exists.
        val clsName =
            when {
                // 로그아웃
                viewModel.signedInfoFlow.value.isLoggedIn -> {
                    SignOutFragment::class.java.name
                }
                // 로그인
                getAllSignData() != "[]" -> {
                    SignSimpleFragment::class.java.name
                }
                // 로그아웃 상태
                else -> {
                    SignInFragment::class.java.name
                }
            }
        
        // Adding the fragment also sets the title link's visibility for the chosen fragment.
        addFragment(instantiateFragment(clsName))
       
        binding.imageView.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        
        lifecycleScope.launch {
            launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Collection runs only while the activity is at least STARTED and restarts on
                    // each return to the foreground. collectLatest drops handling of an older
                    // state when a newer one arrives.
                    viewModel.signStateFlow.collectLatest { it ->
                        when (supportFragmentManager.findTopVisibleFragment()) {
                            is SignSimpleFragment, is SignInFragment -> {
                                // On a sign-in fragment, a non-empty sign state means login
                                // succeeded.
                                if(it.isNotEmpty()) {
                                    ExternalSolutionTracker.sendToAllTrackers(applicationContext, "login_complete", "")
                                    getString(R.string.sign_in).showToast(this@SignActivity)
                                    // The account authenticator, if it opened this screen, gets the
                                    // signed-in account instead of a cancel.
                                    savedResult = Bundle().apply {
                                        putString(AccountManager.KEY_ACCOUNT_NAME, Sign.signedInfo.uid)
                                        putString(AccountManager.KEY_ACCOUNT_TYPE, Sign.preference.appKey)
                                    }
                                    finish()
                                }
                            }
                            is SignOutFragment -> {
                                // On the sign-out fragment, an empty sign state means logout
                                // finished.
                                if(it.isEmpty()) {
                                    getString(R.string.sign_out).showToast(this@SignActivity)
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
            launch {
                EventBus.subscribe<EventBusData> {
                    // Every bus event first hides the loading dialog shown when a login request
                    // started, whatever its action.
                    hideLoadingDialog()
                    when (it.action) {
                        "kr.co.draralia.webappalba.m.completeIdentityVerification" -> {
                            val pack = it.pack
                            if(pack != null && pack.getBoolean("result", false)) {

                                // Setting the flag to "N" lets the next business-type check reuse
                                // the stored bizSession instead of asking again.
                                viewModel.twoFactorFlag = "N"

                                // The verified user id goes to the top fragment only if it
                                // implements Verification; otherwise the id is dropped.
                                pack.getString("userid")?.let { userId ->
                                    (supportFragmentManager.getTopFragment(null) as? Verification)?.selectAccount(userId)
                                }
                            }
                            else DLog.d("Sign", "verification fail!!!!!")
                        }
                        "kr.co.draralia.webappalba.m.LOGIN_BACK_ACTIVITY_FINISH" -> finish()
                        "kr.co.draralia.webappalba.m.LOGIN_FAIL" -> handleResponseBundle(it.pack)
                        "kr.co.draralia.webappalba.m.LOGOUT_BACK_ACTIVITY_FINISH" -> finish()
                    }
                }
            }
        }
        
        // The login_try event is sent only when the screen opens logged out.
        if(!viewModel.signedInfoFlow.value.isLoggedIn) {
            ExternalSolutionTracker.sendToAllTrackers(this, "login_try", "")
        }
    }
    
    
    override fun onResume() {
        super.onResume()
        // Re-syncs the view model with whichever fragment is on top after the activity returns.
        updateFragmentData()
    }

    // Without a fragment given, the last fragment of the activity's manager is used
    private fun FragmentManager.getTopFragment(fragment: Fragment?): Fragment? {
        if (fragment == null) {
            val fragments = supportFragmentManager.fragments
            if (fragments.size > 0) {
                return fragments[fragments.size - 1]
            }
        }
        return fragment
    }

    /**
     * With no argument the top fragment is used; a fragment that is not yet committed must be
     * passed explicitly.
     */
    private fun updateFragmentData(fragment: Fragment? = null) {
        supportFragmentManager.getTopFragment(fragment)?.let { frag ->
            viewModel.setCurrentFragment(frag)
        }
    }

    /**
     * Replace does not add to the back stack, so back from the new fragment closes the screen
     * unless other fragments remain.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.frameLayout.id, fragment)
            .commit()
        binding.titleText.visibility = if (fragment is SignSimpleFragment) { View.VISIBLE } else { View.GONE }
    }

    // Adds the fragment only if none with the same class tag is present yet
    private fun addFragment(fragment: Fragment) {
        // The tag is the simple class name, so a second instance of the same fragment class is
        // silently skipped and the title visibility stays unchanged.
        if (null == supportFragmentManager.findFragmentByTag(fragment::class.java.simpleName)) {
            supportFragmentManager.beginTransaction()
                .add(binding.frameLayout.id, fragment, fragment::class.java.simpleName)
                .addToBackStack(null)
                .commit()
            binding.titleText.visibility = if (fragment is SignSimpleFragment) { View.VISIBLE } else { View.GONE }
        }
    }

    /**
     * Dispatches on the "action" entry; unknown or missing actions do nothing. The callback values
     * are read from the current intent each time, so onNewIntent's setIntent affects them.
     */
    override fun onReceiveValue(value: Map<String, String>) {
        val isSigned = Sign.signedInfo.isLoggedIn
        val stateProperties = intent?.getStringArrayExtra("CALLBACK_VALUE") ?: arrayOf("", "", "")
        val loginWindowData = ScriptManager.LoginWindowData(this@SignActivity, stateProperties[0], stateProperties[1], stateProperties[2])

        when(val action = value["action"]) {
            "LOGOUT" -> {
                Sign.createApiRequestLoader("")
                    .setSSOListener(SSOListener.createSSOListener(this, loginWindowData, isSigned))
                    .startSignOut(Bundle().apply { putString("appname", "alba") })
            }
            "remove_sso" -> value["userid"]?.let {
                if (it.isNotEmpty()) {
                    if (it == "all") signCore.removeAll() else signCore.remove(it)
                }
            }
            "LOGIN" -> {
                // Every entry of the map is copied into the bundle, so the request sees the same
                // keys the web side sent.
                val bundle = Bundle().apply {
                    value.forEach { (key, value) -> putString(key, value)
                    }
                }
    
                // Account-type logins go through the API loader and social logins through the SNS
                // loader. Any other LOGIN_TYPE starts no request but still shows the loading
                // dialog below.
                when(value["LOGIN_TYPE"]) {
                    "SIMPLE", "ALBA", "BRAND" -> {
                        Sign.createApiRequestLoader("")
                            .setSSOListener(SSOListener.createSSOListener(this, loginWindowData, isSigned))
                            .startSignOn(bundle)
                    }
                    "NAVER", "KAKAO", "GOOGLE", "FACEBOOK"-> {
                        Sign.createSnsRequestLoader("")
                            .setSSOListener(SSOListener.createSSOListener(this, loginWindowData, isSigned))
                            .startSignOn(bundle)
                    }
                }
                showLoadingDialog()
            }
            "NEW_WINDOW", "NEW_WINDOW_SSO", "MEMBER_INFO", "JOIN_NEWWINDOW" -> {
                // Opening the URL is left to runScript, with the action name passed through
                // unchanged.
                runScript("", value["url"], action)
            }
            "LOGIN_CLOSE" -> {
                // Closing the simple login swaps in the full sign-in form without a back-stack
                // entry.
                if ("SIMPLE" == value["LOGIN_TYPE"]) {
                    val clsName = SignInFragment::class.java.name
                    replaceFragment(instantiateFragment(clsName))
                }
            }
        }
    }

    private fun handleResponseBundle(bundle: Bundle?) {
        if (null == bundle) return
        // Only bundles stamped with this activity instance's hashCode are handled, so failures
        // meant for another instance are ignored.
        if(bundle.getInt("hashcode") != hashCode()) return

        val response: Response? = try {
            // Empty strings count as absent, so a bundle with blank JSONTYPE or JSONVALUE takes
            // the exception path.
            val jsonType: String? = bundle.getString("JSONTYPE")?.let { if(it.isNotEmpty()) it else null }
            val jsonString: String? = bundle.getString("JSONVALUE")?.let { if(it.isNotEmpty()) it else null }
            if(jsonType != null && jsonString != null) {
                // The class name in JSONTYPE chooses the parse target; a result that is not a
                // Response becomes null.
                jsonString.fromJsonClassName(jsonType) as? Response
            } else {
                // Without JSON, a thrown error stored under "response$exception" is logged and
                // reported to Crashlytics, and no response is handled.
                val exception = bundle.getSerializableCompat("response\$exception", Throwable::class.java)
                if (null != exception) {
                    DLog.d("Sign", "Exception : ${exception.message}")
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
                null
            }
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is treated like no response, so none of the branches below runs.
            null
        }
            
        if(response is ResponseLoginMobileProc) {
            // Example: resultcd -12 opens gourl as NEW_WINDOW_SSO, -9 or 0 opens it as NEW_WINDOW,
            // and -4 shows the license-number dialog. Unlisted codes open gourl as NEW_WINDOW_SSO,
            // or show the connection toast when gourl is empty.
            when(response.resultcd) {
                -13,
                -12,
                -11,
                -10 -> {
                    runScript("", response.gourl, "NEW_WINDOW_SSO")
                }
                -9 -> runScript("", response.gourl, "NEW_WINDOW")
                -99,
                -5,
                -2,
                -1 -> {
                    // The server message is shown as-is in a short snackbar anchored to the
                    // fragment container.
                    Snackbar.make(binding.frameLayout, response.resultmsg, Snackbar.LENGTH_SHORT).show()
                }
                -4 -> {
                    showLicenseNumberDialog()
                }
                -3 -> {
                    runScript("", response.gourl, "NEW_WINDOW_SSO")
                }
                0  -> {
                    runScript("", response.gourl, "NEW_WINDOW")
                }
                else -> {
                    if (response.gourl.isNotEmpty()) {
                        runScript("", response.gourl, "NEW_WINDOW_SSO")
                    }
                    else {
                        AppToast.showShortToast(this@SignActivity, "서비스에 연결 할 수 없습니다.")
                    }
                }
            }
        }
        else if(response is ResponseBrandSiteUserCheck) {
            // Only RESULTCD 1 leads on to choosing the business type; every other code shows the
            // connection toast.
            if (response.RESULTCD == 1) {
                showBizTypeDialog(bundle)
            }
            else {
                AppToast.showShortToast(this@SignActivity, "서비스에 연결 할 수 없습니다.")
            }
        }
        else if(response is ResponseLoginBrandSite) {
            // Codes -1, -4, -5 and 0 show the server's own text; anything else shows the generic
            // connection message.
            when(response.resultCode) {
                -1,
                -4,
                -5,
                0 -> {
                    AppToast.showShortToast(this@SignActivity, response.resultText)
                }
                else -> {
                    AppToast.showShortToast(this@SignActivity, "서비스에 연결 할 수 없습니다.")
                }
            }
        }
        else if(response is ResponseSNSLogin) {
            // For SNS logins, -1 and -11 open gourl as NEW_WINDOW_SSO, -9 and 0 open it as
            // NEW_WINDOW, and other codes show the connection toast.
            when(response.resultcd) {
                -1,
                -11 -> {
                    runScript("", response.gourl, "NEW_WINDOW_SSO")
                }
                -9 -> runScript("", response.gourl, "NEW_WINDOW")
                0 -> {
                    runScript("", response.gourl, "NEW_WINDOW")
                }
                else -> {
                    AppToast.showShortToast(this@SignActivity,"서비스에 연결 할 수 없습니다.")
                }
            }
        }
    }

    private fun openLoginWindow() {
        // Reads the callback values from the current intent, so the values from the latest
        // onNewIntent are used.
        val stateProperties = intent.getStringArrayExtra("CALLBACK_VALUE") ?: arrayOf("", "", "")
        SSOListener.handleLoginClose(ScriptManager.LoginWindowData(this@SignActivity, stateProperties[0], stateProperties[1], stateProperties[2]), Sign.signedInfo.isLoggedIn)
    }

    override fun finish() {
        // The authenticator gets exactly one answer: the saved account bundle if sign-in
        // succeeded, otherwise a cancel error. Nulling the response afterwards keeps a later
        // finish from answering again.
        if(accountAuthenticatorResponse != null) {
            if(savedResult != null)
                accountAuthenticatorResponse?.onResult(savedResult)
            else accountAuthenticatorResponse?.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
        }
        accountAuthenticatorResponse = null
        super.finish()
    }
    
    
    override fun onDestroy() {
        super.onDestroy()
        // Closes any loading dialog still open from a pending login so it does not outlive the
        // activity.
        hideLoadingDialog()
    }

    private fun getAllSignData(): String {
        // Returns "" until the binding exists; otherwise returns the stored account data that
        // SignCore provides.
        return if(isBindingInitialized()) signCore.getAll() else ""
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent makes later CALLBACK_VALUE reads see the newest launch values.
        setIntent(intent)
    }
    
    /**
     * Set in onCreate from the launching intent and answered once in finish.
     */
    private var accountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    /**
     * Stays null unless sign-in succeeds, which makes finish report a cancel.
     */
    private var savedResult: Bundle? = null
    
    override fun onDataReceived(menuName: String, url: String, action: String) {
        // Only logs; web data reported through this listener changes no state here.
        DLog.d("debug", "menuName=$menuName, url=$url, action=$action")
    }
    
    /**
     * 로그인 관련
     */
    private fun showLicenseNumberDialog() {
        val binding= SignLicenseNumberDialogBinding.inflate(LayoutInflater.from(this@SignActivity), null, false)
        val builder = AlertDialog.Builder(this@SignActivity)
        // The dialog is not cancelable by back or an outside tap; only tapping the divider view
        // closes it.
        builder.setCancelable(false)
        builder.setView(binding.root)
        builder.setOnDismissListener { it: DialogInterface -> it.dismiss() }
        val dialog = builder.create()
        binding.divider.setOnClickListener { dialog.dismiss() }
        dialog.show()
        // The screen view is tracked each time the dialog is shown.
        viewModel.trackScreen("/login/login", mapOf("category1" to "비정상 사업자번호"))
    }

    // Sets login type and session on the bundle and handles it as a received value
    private fun requestLogin(bundle: Bundle, loginType: String, session: String) {
        bundle.putString("LOGIN_TYPE", loginType)
        bundle.putString("session", session)
        // The bundle is flattened to a string map and dispatched like a web action, so a sign-on
        // starts only if its "action" entry is "LOGIN". bizSession is stored after the dispatch.
        onReceiveValue(bundle.bundleToStringMap())
        viewModel.bizSession = session
    }

    private fun showBizTypeDialog(param: Bundle) {
        // Blanking these keys keeps the old JSON response data out of the map sent with the
        // repeated login request.
        param.putString("JSONTYPE", "")
        param.putString("JSONVALUE", "")
        
        // After identity verification sets the flag to "N", a previously chosen bizSession skips
        // the dialog. "B" means BRAND and any other value means ALBA.
        if(viewModel.twoFactorFlag == "N" && viewModel.bizSession.isNotEmpty()) {
            requestLogin(param, if(viewModel.bizSession == "B") "BRAND" else "ALBA", viewModel.bizSession)
            return
        }
        
        val binding: SignBizTypeDialogBinding = inflateBinding(R.layout.sign_biz_type_dialog, null)
        val builder = AlertDialog.Builder(this@SignActivity)
        builder.setView(binding.root)
        builder.setOnDismissListener { it: DialogInterface -> it.dismiss() }
        val dialog = builder.create()

        // Cancel means BRAND with session "B" and confirm means ALBA with session "C"; both close
        // the dialog and then send the login again.
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
            requestLogin(param, "BRAND", "B")
        }
        binding.confirmButton.setOnClickListener {
            dialog.dismiss()
            requestLogin(param, "ALBA", "C")
        }

        // A transparent window background lets the dialog layout draw its own shape.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }
}
