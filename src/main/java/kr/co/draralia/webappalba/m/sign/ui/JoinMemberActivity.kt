/*
 * Runs the membership sign-up screen: it shows JoinMemberFragment, turns view model events into
 * script runs and closes itself on sign-in state or event-bus actions. When started by an account
 * authenticator, it keeps the AccountAuthenticatorResponse and answers it in finish with
 * resultBundle or a cancel. onReceiveValue takes a map and, for action LOGIN, starts an SNS
 * sign-on with the map copied into a Bundle and shows a loading dialog. A later LOGIN_FAIL event
 * hides the dialog and passes its Bundle to handleResponse, which picks a script to run or shows a
 * toast.
 */
package kr.co.draralia.webappalba.m.sign.ui

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.response.ResponseSNSLogin
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.ScriptManager
import kr.co.draralia.webappalba.m.databinding.SignJoinMemberLayoutBinding
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.sign.SSOListener
import kr.co.draralia.webappalba.m.utils.findTopVisibleFragment
import kr.co.draralia.webappalba.m.utils.fromJsonClassName
import kr.co.draralia.webappalba.m.utils.instantiateFragment
import kr.co.draralia.webappalba.m.widget.AppToast

@AndroidEntryPoint
class JoinMemberActivity : Hilt_JoinMemberActivity<SignJoinMemberLayoutBinding>(R.layout.sign_join_member_layout),
    ValueCallback<Map<String, String>> {

	private val viewModel by viewModels<SignViewModel>()
	/**
	 * Read from the launching intent in onCreate and cleared in finish, so the authenticator is
	 * answered at most once.
	 */
	private var authenticatorResponse: AccountAuthenticatorResponse? = null
	/**
	 * When non-null at finish, it is sent to the authenticator as the result; when null, finish
	 * reports a cancel instead.
	 */
	private var resultBundle: Bundle? = null

	override fun finish() {
		authenticatorResponse?.let {
			this.resultBundle?.let { bundle ->
				it.onResult(bundle)
			} ?: run {
				it.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
			}
		}
		// Clearing it keeps a second finish call, such as a back press followed by a bus event,
		// from answering the authenticator again.
		authenticatorResponse = null
		super.finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Set before super.onCreate so that fragments restored from saved state are also created
		// through this factory.
		supportFragmentManager.fragmentFactory = JoinFragmentFactoryImpl(this)
		super.onCreate(savedInstanceState)

		// Back always closes the activity instead of popping the fragment that showFragment put on
		// the back stack.
		onBackPressedDispatcher.addCallback(this) {
			finish()
		}

		binding.setViewModel(viewModel)
		// Keys menunm, link and action go to runScript; a missing key is passed as null.
		viewModel.joinEvent.observe(this) { hashmap ->
			runScript(hashmap["menunm"], hashmap["link"], hashmap["action"])
		}

        authenticatorResponse =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				this.intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, AccountAuthenticatorResponse::class.java)
			} else {
				this.intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
			}
        // Tells the AccountManager that the request is now being handled by this screen.
        authenticatorResponse?.onRequestContinued()
		binding.frameLayout.setBackgroundColor(Color.WHITE)

		binding.windowLabel.labelText.text = "회원가입"

		val fragment = instantiateFragment(JoinMemberFragment::class.java.name)
		showFragment(fragment)
		binding.windowLabel.iconView.setOnClickListener {
			finish()
		}

    lifecycleScope.launch {
      // Closes the screen when the sign state is non-empty while JoinMemberFragment is the top
      // visible fragment; collectLatest drops a state if a newer one arrives first.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collect starts only when STARTED; cancelled on STOPPED
        viewModel.signStateFlow.collectLatest { uiState ->
          if (supportFragmentManager.findTopVisibleFragment() is JoinMemberFragment && uiState.isNotEmpty()) {
            finish()
          }
        }
      }
    }

    // EventBus Flow를 lifecycleScope로 구독
    lifecycleScope.launch {
      // hideLoadingDialog runs for every EventBusData, including actions that match no branch
      // below.
      EventBus.eventFlow
        .filterIsInstance<EventBusData>()
        .collectLatest { event ->
          currentCoroutineContext().ensureActive()

          hideLoadingDialog()
          when (event.action) {
            "kr.co.draralia.webappalba.m.LOGIN_FAIL"                     -> {
              handleResponse(event.pack)
            }

            "kr.co.draralia.webappalba.m.LOGIN_BACK_ACTIVITY_FINISH"     -> finish()
            "kr.co.draralia.webappalba.m.LOGOUT_BACK_ACTIVITY_FINISH"    -> finish()
          }
        }
    }
	}

	override fun onResume() {
		super.onResume()

		viewModel.trackClass(this)
	}

	/**
	 * Only the action LOGIN does anything; any other action is ignored.
	 */
	override fun onReceiveValue(map: Map<String, String>) {
		// Read once here, so every listener created below gets the same sign-in state.
		val isSigned = Sign.signedInfo.isLoggedIn

		map.let {
			if (it["action"] == "LOGIN") {
				// Without the extra, three empty strings are used for url, action and menu name.
				val callbackValue = intent.getStringArrayExtra("CALLBACK_VALUE") ?: arrayOf("", "", "")
				val url = callbackValue[0]
				val action = callbackValue[1]
				val menuName = callbackValue[2]
				val loginWindowData = ScriptManager.LoginWindowData(this@JoinMemberActivity, url, action, menuName)
				// Every map entry is copied, so the sign-on receives action and LOGIN_TYPE as
				// well.
				val bundle = Bundle().also { b ->
					for (i in it) {
						b.putString(i.key, i.value)
					}
				}

				// All four types build the same loader chain; a type outside these four starts no
				// sign-on.
				it["LOGIN_TYPE"]?.let { type ->
					when (type) {
						"KAKAO" -> {
							Sign.createSnsRequestLoader("")
								.setSSOListener(SSOListener.createSSOListener(this@JoinMemberActivity, loginWindowData, isSigned))
								.setCloseListener(SSOListener.createCloseListener(this@JoinMemberActivity, loginWindowData, isSigned))
								?.setWebViewListener(SSOListener.createWebViewListener(this@JoinMemberActivity))
								?.startSignOn(bundle)
						}
						"NAVER" -> {
							Sign.createSnsRequestLoader("")
								.setSSOListener(SSOListener.createSSOListener(this@JoinMemberActivity, loginWindowData, isSigned))
								.setCloseListener(SSOListener.createCloseListener(this@JoinMemberActivity, loginWindowData, isSigned))
								?.setWebViewListener(SSOListener.createWebViewListener(this@JoinMemberActivity))
								?.startSignOn(bundle)
						}
						"FACEBOOK" -> {
							Sign.createSnsRequestLoader("")
								.setSSOListener(SSOListener.createSSOListener(this@JoinMemberActivity, loginWindowData, isSigned))
								.setCloseListener(SSOListener.createCloseListener(this@JoinMemberActivity, loginWindowData, isSigned))
								?.setWebViewListener(SSOListener.createWebViewListener(this@JoinMemberActivity))
								?.startSignOn(bundle)
						}
						"GOOGLE" -> {
							Sign.createSnsRequestLoader("")
								.setSSOListener(SSOListener.createSSOListener(this@JoinMemberActivity, loginWindowData, isSigned))
								.setCloseListener(SSOListener.createCloseListener(this@JoinMemberActivity, loginWindowData, isSigned))
								?.setWebViewListener(SSOListener.createWebViewListener(this@JoinMemberActivity))
								?.startSignOn(bundle)
						}
					}
				}

				// Shown for every LOGIN action, even when LOGIN_TYPE is missing or unknown; it is
				// hidden by the next event-bus event.
				showLoadingDialog()
			}
		}
	}

    /**
     * The fragment's simple class name is used as its tag.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().run {
            add(binding.frameLayout.id, fragment, fragment.javaClass.simpleName)
            addToBackStack(null)
            commit()
        }
    }

	private fun handleResponse(bundle: Bundle?) {
		bundle?.run {
			// Only failures tagged with this activity instance's hash code are handled; others are
			// ignored.
			if (getInt("hashcode") == this@JoinMemberActivity.hashCode()) {
				// An empty type or value counts as missing, which leads to the exception branch.
				val responseJsonType = getString("JSONTYPE")?.takeUnless { it.isEmpty() }
				val responseJsonValue = getString("JSONVALUE")?.takeUnless { it.isEmpty() }

				// Malformed JSON, a parse to a non-Response class, or the exception branch all
				// leave response null, so nothing more happens.
				val response = try {
					if (responseJsonType != null && responseJsonValue != null) {
						(responseJsonValue.fromJsonClassName(responseJsonType) as? Response)
					} else {
						val exception = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
							getSerializable("response\$exception", Throwable::class.java)
						} else {
							getSerializable("response\$exception") as? Throwable
						}
						exception?.let {
							DLog.d("Sign", "Exception : ${it.message}")
							FirebaseCrashlytics.getInstance().recordException(it)
						}

						null
					}
				} catch (e: JsonSyntaxException) {
					null
				}

				(response as? ResponseSNSLogin)?.run {
					// For example, -11 or -1 opens gourl with NEW_WINDOW_SSO, while -9 or 0 opens
					// it with NEW_WINDOW; any other code shows a toast.
					when (resultcd) {
						-11,
						-1,
						-> {
							runScript("", gourl, "NEW_WINDOW_SSO")
						}

						-9 -> {
							runScript("", gourl, "NEW_WINDOW")
						}

						0 -> runScript("", gourl, "NEW_WINDOW")
						else -> AppToast.showShortToast(this@JoinMemberActivity, "서비스에 연결 할 수 없습니다.")
					}
				}
			}
		}
	}

	/**
	 * Creates JoinMemberFragment directly; all other class names go through the default
	 * FragmentFactory.
	 */
	class JoinFragmentFactoryImpl(private val owner: ViewModelStoreOwner) : FragmentFactory() {
		override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
			return when (className) {
				JoinMemberFragment::class.java.name -> JoinMemberFragment()
				else -> super.instantiate(classLoader, className)
			}
		}
	}
}
