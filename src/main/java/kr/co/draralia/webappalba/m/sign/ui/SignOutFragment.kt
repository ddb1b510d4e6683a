/*
 * Offers sign-out choices backed by the activity-scoped SignViewModel. onCreate decides which
 * remove options are visible from the sign state or from the account list in ssoJson, then
 * registers a property callback. Every property change the view model reports makes the callback
 * send a remove_sso message and then a LOGOUT message to the hosting activity. onResume may
 * trigger a click on the title when extra parameters ask for it. The callback is removed in
 * onDestroy.
 */
package kr.co.draralia.webappalba.m.sign.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type
import kr.co.draralia.m.sso.ui.AccountInfo
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.SignOutLayoutBinding
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase
import kr.co.draralia.webappalba.m.utils.fromJsonType

@AndroidEntryPoint
class SignOutFragment(
    private val ssoJson: String
) : Hilt_SignOutFragment<SignOutLayoutBinding>(R.layout.sign_out_layout) {

    /**
     * Shared with the activity, so state set here is seen by every other user of the same view
     * model.
     */
    private val viewModel by activityViewModels<SignViewModel>()

    /**
     * propertyId is not checked, so any notified property on the view model triggers both
     * messages.
     */
    private val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Both maps carry the same userid, and nothing is sent if the activity does not
            // implement ValueCallback.
            if (sender is SignViewModel) {
                // removeAllAccountsChecked takes precedence over removeThisAccountChecked. When
                // neither is set, an empty user id is sent.
                val userId = when {
                    viewModel.removeAllAccountsChecked.get() -> {
                        "all"
                    }

                    viewModel.removeThisAccountChecked.get() -> {
                        // Reads the account currently held by signedInfoFlow at the moment the
                        // callback fires.
                        viewModel.signedInfoFlow.value.account
                    }

                    else -> {
                        ""
                    }
                }
                (requireActivity() as? ValueCallback<Map<String, String?>>)?.onReceiveValue(
                    mapOf(
                    "action" to "remove_sso",
                    "userid" to userId
                    )
                )
                (requireActivity() as? ValueCallback<Map<String, String?>>)?.onReceiveValue(mapOf(
                    "action" to "LOGOUT",
                    "site" to "ALBA",
                    "userid" to userId
                ))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when {
            // State "B" hides both options and skips ssoJson entirely.
            viewModel.signStateFlow.value == "B" -> {
                viewModel.removeThisAccountVisible.set(false)
                viewModel.removeAllAccountsVisible.set(false)
            }

            // An empty ssoJson in any other state leaves both visibility flags as they already
            // were.
            ssoJson.isNotEmpty() -> {
                val type: Type = object : TypeToken<List<AccountInfo>>() {}.type
                // If the result is not a List, infoList is null and the flags stay unchanged.
                val infoList = ssoJson.fromJsonType(type) as? List<AccountInfo>
                infoList?.let {
                    // For example, one account shows only the remove-this option, while two or
                    // more accounts show both options; an empty list hides both.
                    viewModel.removeThisAccountVisible.set(it.isNotEmpty())
                    viewModel.removeAllAccountsVisible.set(it.size > 1)
                }
            }
        }

        // Registered here and removed in onDestroy, so the callback follows the fragment's whole
        // lifetime, not the view's.
        viewModel.addOnPropertyChangedCallback(propertyChangedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is bound after the base call has produced the view it returns.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding.setViewModel(viewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this removal the shared view model would keep calling into a destroyed fragment.
        viewModel.removeOnPropertyChangedCallback(propertyChangedCallback)
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so the click can fire again each time the fragment returns to
        // the foreground.
        viewModel.extraParams?.let {
            val link = it["link"]
            // A link such as "page?DIRECT=y" matches ignoring case and triggers the click; a
            // missing or non-String link does nothing.
            if ((link as? String)?.containsIgnoreCase("direct=Y") == true) {
                binding.titleText.performClick()
            }
        }
    }
}
