/*
 * Holds the state and click handling for the sign-in and sign-out screens. Data-bound observables
 * carry the form fields and the chosen tab, and onClick turns a button press into a parameter map
 * posted on urlEvent or joinEvent for observers to act on. The class takes on SignService,
 * AppTrackingUseCase, PreferenceStorage and PreferenceDelegate by delegation, so members such as
 * signedInfoFlow, observeBrandList and saveBrandList come from those injected objects. Two
 * coroutines started in init keep snsClickEvents and brandListState in step with flows from the
 * delegated services. fetchBrands only feeds the brand store, so the list reaches the screen
 * through that collector.
 */
package kr.co.draralia.webappalba.m.sign.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.pelnono.android.library.core.response.Response
import kr.co.draralia.m.sso.request.SignedInfo
import kr.co.draralia.m.sso.ui.AccountInfo
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.di.whileViewSubscribed
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.response.ResponseBrandList
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.shared.PreferenceStorage
import kr.co.draralia.webappalba.m.sign.ObservableViewModel
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.isYes
import kr.co.draralia.webappalba.m.utils.toYesNo
import kr.co.draralia.webappalba.m.utils.tryStartActivity
import kr.co.draralia.webappalba.m.widget.AppToast
import javax.inject.Inject

@HiltViewModel
class SignViewModel @Inject constructor(
    private val signService: SignService,
    private val appTrackingUseCase: AppTrackingUseCase,
    private val preferenceStorage: PreferenceStorage,
    private val preferenceDelegate: PreferenceDelegate,
) : ObservableViewModel(),
    SignService by signService,
    AppTrackingUseCase by appTrackingUseCase,
    PreferenceStorage by preferenceStorage,
    PreferenceDelegate by preferenceDelegate {

    /**
     * Filled only by the init collector; onClick reads it to find a brand's provider code.
     */
    private val _brandListState = MutableStateFlow<List<ResponseBrandList.Item>>(emptyList())

    val brandListState: StateFlow<List<ResponseBrandList.Item>> = _brandListState.asStateFlow()

    /**
     * -1 means no SNS provider; any other value is the view id of the matching button, so the
     * screen can compare it with R.id values.
     */
    private val _snsClickEvents = MutableStateFlow(-1)

    /**
     * Exposed as the mutable type, so outside code can also emit into it.
     */
    val snsClickEvents: MutableStateFlow<Int> = _snsClickEvents

    /**
     * Each value is a parameter map whose "action" key tells the observer what to do, such as
     * LOGIN with credentials or NEW_WINDOW_SSO with a url.
     */
    val urlEvent = MutableLiveData<Map<String, String>>()

    /**
     * Carries a relative "link" rather than a full url, unlike urlEvent.
     */
    val joinEvent = MutableLiveData<Map<String, String>>()

    val spinnerVisible = ObservableBoolean(false)
    /**
     * This initial text also marks that no brand is chosen: validateInput compares against it, and
     * the brand login sends this field's text as userid.
     */
    val selectedBrand = ObservableField("브랜드 선택")

    val helperText = ObservableField("")

    /**
     * Read once from Config at construction; when it is false, the two brand checks in
     * validateInput never fire.
     */
    val showSaveIdOption = ObservableBoolean(Config.bizLogin.isYes())

    val userId = ObservableField("")

    val password = ObservableField("")

    /**
     * Set by the chk_id box; while personalSelected is false, it switches the login from the ALBA
     * map to the BRAND map.
     */
    val saveIdChecked = ObservableBoolean(false)

    val personalSelected = ObservableBoolean(true)

    val keepLogin = ObservableBoolean(true)

    val loginInProgress = ObservableBoolean(false)

    val icon1: Int
        get() = R.drawable.ic_spinner_down

    val icon2: Int
        get() = R.drawable.ic_spinner_arrow

    val textColor: String
        get() = "#222222"

    val backgroundColor: String
        get() = "#FFFFFF"

    /** The keep-login check box's drawable, and the sub-text under the sign-in button, by tab. */
    val defaultButtonRes: Int
        get() = R.drawable.custom_checkbox

    val personalButtonRes: Int
        get() = R.drawable.custom_checkbox

    val defaultSubText: String? = null

    val personalSubText: String? = null

    val brandItems = ObservableArrayList<AccountInfo>()

    val brandChoices = ObservableArrayList<AccountInfo>()

    /**
     * For userType B the label joins companyName and storeCode with a space, so "A" and "01" give
     * "A 01"; any other type shows the account. It starts as "" and is shared under the
     * whileViewSubscribed policy.
     */
    val accountLabel = signedInfoFlow.map { info: SignedInfo ->
        if (info.userType == "B") {
            info.companyName + " " + info.storeCode
        } else {
            info.account
        }
    }.stateIn(viewModelScope, whileViewSubscribed, "")

    val bannerVisible: ObservableBoolean = ObservableBoolean(true)

    /**
     * The text contains font and br tags, so it needs HTML rendering to appear styled; only type B
     * adds the second line asking for confirmation.
     */
    val logoutMessage = signedInfoFlow.map { info: SignedInfo ->
        if (info.userType == "B") {
            ("<font color=\"#2e89e5\">" + "${info.companyName} ${info.storeCode}"
                    + "</font>아이디가 로그아웃 됩니다.<br>"
                    + "로그아웃 하시겠습니까?")
        } else {
            ("<font color=\"#2e89e5\">" + info.account
                    + "</font>아이디가 로그아웃 됩니다.")
        }
    }.stateIn(viewModelScope, whileViewSubscribed, "")

    /**
     * The sign-out screen: the account's type and its two options (shown, checked), the flags
     * SignOutFragment sets and reads: removing every saved account, and removing this one.
     */
    val accountType = signedInfoFlow.map { info: SignedInfo -> info.userType }
        .stateIn(viewModelScope, whileViewSubscribed, "")

    /**
     * These are getters returning the same ObservableBoolean instances as the remove* fields
     * below, so they can refer to fields declared later, and both names read and write one value.
     */
    val checkBoxOneVisible get() = removeAllAccountsVisible

    val checkBoxOneChecked get() = removeAllAccountsChecked

    val checkBoxTwoVisible get() = removeThisAccountVisible

    val checkBoxTwoChecked get() = removeThisAccountChecked

    val removeThisAccountChecked = ObservableBoolean(false)

    val removeAllAccountsChecked = ObservableBoolean(false)

    val removeThisAccountVisible = ObservableBoolean(true)

    val removeAllAccountsVisible = ObservableBoolean(false)

    /**
     * Sent as two_fa in both ALBA login maps; the BRAND map leaves it out.
     */
    var twoFactorFlag: String = "Y"

    var bizSession = ""

    /** Simple class name of the fragment on top of the sign-in screen. */
    var currentFragmentName: String = ""
        private set

    fun setCurrentFragment(fragment: Fragment) {
        // Keeps only the class name, not the fragment itself.
        currentFragmentName = fragment.javaClass.simpleName
    }

    var extraParams: HashMap<String, Any>? = null

    init {
        // Two child coroutines are used so both collectors run at once; a single collect suspends
        // and would keep the second from starting.
        viewModelScope.launch {
            launch {
                // Maps a provider name to its button id, and unknown names emit -1. Because this
                // is a StateFlow, an id equal to the current value is not emitted again.
                observeSnsSignedName().collect { provider ->
                    _snsClickEvents.emit(
                        when (provider) {
                            "KAKAO" -> R.id.btn_kakao

                            "NAVER" -> R.id.btn_naver

                            "FACEBOOK" -> R.id.btn_facebook

                            else -> -1
                        }
                    )
                }
            }

            launch {
                observeBrandList().collect { json ->
                    val response = json.fromJson(ResponseBrandList::class.java)
                    // A JSON that fails to parse, giving a null response, or that has no list
                    // yields an empty list, so old brands are cleared rather than kept.
                    _brandListState.emit(response?.brandList.orEmpty())
                }
            }
        }
    }

    /**
     * Validates input fields based on features and selected login type.
     *
     * @return Empty string if valid, error message otherwise.
     */
    private fun validateInput(): String {
        // The first matching branch wins, so the brand checks come before the generic id and
        // password checks. For example, on the brand form with save-id checked, a brand chosen and
        // an empty password, the second message is returned rather than the last.
        return when {
            showSaveIdOption.get() &&
                    !personalSelected.get() &&
                    saveIdChecked.get() &&
                    selectedBrand.get() == "브랜드 선택" -> {
                "브랜드를 입력해 주세요."
            }

            showSaveIdOption.get() &&
                    !personalSelected.get() &&
                    saveIdChecked.get() &&
                    password.get().isNullOrEmpty() -> {
                "점포코드를 입력해 주세요."
            }

            // The id is required only when saveIdChecked is off, since the brand login sends the
            // brand name in its place.
            userId.get().isNullOrEmpty() && !saveIdChecked.get() -> {
                "아이디를 입력해 주세요"
            }

            password.get().isNullOrEmpty() -> {
                "비밀번호를 입력해 주세요"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Handles click events for various UI components.
     */
    fun onClick(view: View) {
        when (view.id) {
            // Each tab button acts only when the other tab is current. It clears the typed fields
            // and the save-id choice, so no values carry over between forms.
            R.id.change_person -> {
                if (personalSelected.get()) {
                    userId.set("")
                    password.set("")
                    personalSelected.set(false)
                    saveIdChecked.set(false)
                }
            }

            R.id.change_biz -> {
                if (!personalSelected.get()) {
                    personalSelected.set(true)
                    saveIdChecked.set(false)
                    userId.set("")
                    password.set("")
                }
            }
            R.id.chk_id -> {
                // Toggling clears both fields, because the box changes which login map the fields
                // feed.
                val isChecked = (view as CheckBox).isChecked
                saveIdChecked.set(isChecked)
                userId.set("")
                password.set("")
            }

            R.id.btn_login -> {
                val errorMessage = validateInput()
                AppToast.showShortToast(view.context, errorMessage)
                // An empty message means every check passed.
                if (errorMessage.isNotEmpty()) return

                // There are three login maps: the personal tab sends usertype P, the save-id path
                // sends a BRAND login, and the rest send usertype C.
                if (personalSelected.get()) {
                    urlEvent.value = mapOf(
                        "userid" to userId.get() as String,
                        "passwd" to password.get() as String,
                        "keep" to keepLogin.get().toYesNo(),
                        "action" to "LOGIN",
                        "LOGIN_TYPE" to "ALBA",
                        "gourl" to "",
                        "usertype" to "P",
                        "two_fa" to twoFactorFlag
                    )
                } else if (saveIdChecked.get()) {
                    // Finds the provider code by matching the chosen brand's name; when nothing
                    // matches, providercd is sent empty.
                    val providerCode = brandListState.value.find { item ->
                        item.name == selectedBrand.get()
                    }?.provider.orEmpty()

                    // The password field is sent twice, as passwd and as storecd.
                    urlEvent.value = mapOf(
                        "userid" to selectedBrand.get() as String,
                        "passwd" to password.get() as String,
                        "keep" to keepLogin.get().toYesNo(),
                        "action" to "LOGIN",
                        "LOGIN_TYPE" to "BRAND",
                        "gourl" to "",
                        "usertype" to "B",
                        "providercd" to providerCode,
                        "storecd" to password.get() as String
                    )
                } else {
                    urlEvent.value = mapOf(
                            "userid" to userId.get() as String,
                            "passwd" to password.get() as String,
                            "keep" to keepLogin.get().toYesNo(),
                            "action" to "LOGIN",
                            "LOGIN_TYPE" to "ALBA",
                            "gourl" to "",
                            "usertype" to "C",
                        "two_fa" to twoFactorFlag
                    )
                }
            }

            R.id.btn_call -> {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                view.context?.tryStartActivity(
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-0000-0000"))
                )
            }

            R.id.icon_id_find -> {
                // The usertype query value follows the current tab: P when personalSelected is
                // true, otherwise C.
                urlEvent.value = mapOf(
                    "url" to "https://sign.jobsite.example/user/find/IdSearch.asp?site=MOBILE&usertype=${if (personalSelected.get()) "P" else "C"}",
                    "action" to "NEW_WINDOW_SSO"
                )
            }

            R.id.icon_password_find -> {
                urlEvent.value = mapOf(
                    "url" to "https://sign.jobsite.example/user/find/PwdSearch.asp?site=MOBILE&usertype=${if (personalSelected.get()) "P" else "C"}",
                    "action" to "NEW_WINDOW_SSO"
                )
            }

            R.id.join_regist -> {
                // Both join buttons also report to every tracker, with a tag naming which form was
                // tried.
                joinEvent.value = mapOf(
                    "menunm" to "",
                    "link" to "/user/join/JoinRegFormC.asp?site=MOBILE",
                    "action" to "NEW_WINDOW_SSO"
                )
                ExternalSolutionTracker.sendToAllTrackers(view.context, "try_join_C", "")
            }

            R.id.join_regist_person -> {
                joinEvent.value = mapOf(
                    "menunm" to "",
                    "link" to "/user/join/JoinRegFormP.asp?site=MOBILE",
                    "action" to "NEW_WINDOW_SSO"
                )
                ExternalSolutionTracker.sendToAllTrackers(view.context, "try_join_P", "")
            }

            R.id.join_regist_person_brunch -> {
                // Unlike the other join buttons, this one goes through urlEvent with action
                // JOIN_NEWWINDOW and sends no tracking event.
                urlEvent.value = mapOf(
                    "url" to "https://sign.jobsite.example/user/join/?site=MOBILE",
                    "action" to "JOIN_NEWWINDOW"
                )
            }

            R.id.btn_kakao, R.id.btn_naver, R.id.btn_facebook, R.id.btn_apple, R.id.btn_social, R.id.btn_logout -> {
                // These buttons are not handled here; the view id is passed to
                // notifyPropertyChanged, so observers of the view model can react to it.
                notifyPropertyChanged(view.id)
            }
        }
    }

    /**
     * Fetches and updates brand json.
     */
    fun fetchBrands() {
        // Only a successful fetch is saved. The brand list is not set here; it updates when the
        // saved JSON comes back through the observeBrandList collector in init.
        viewModelScope.launch {
            // The response is cast to Response to read originJson, the raw JSON that the init
            // collector later parses into brandListState.
            fetchBrandList()
                .onSuccess { response ->
                    saveBrandList((response as Response).originJson)
                }
        }
    }
}
