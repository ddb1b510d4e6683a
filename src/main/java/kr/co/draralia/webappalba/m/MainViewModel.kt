/*
 * Holds main-screen state and forwards sign-in, tracking and preference calls to injected objects
 * through Kotlin interface delegation. On creation it starts two coroutines: one saves a display
 * name whenever the sign state changes, and one fetches launcher data. Promotion results leave
 * through events, and the current link through eventFlow. attachLoader must be given an activity
 * before sign-in verification can run.
 */
package kr.co.draralia.webappalba.m

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.loader.app.LoaderManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.launcher.LauncherService
import kr.co.draralia.webappalba.m.promotion.PromotionRepository
import kr.co.draralia.webappalba.m.push.PushService
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.shared.PreferenceStorage
import kr.co.draralia.webappalba.m.sign.SignManager
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.utils.containsAnyIgnoreCase
import kr.co.draralia.webappalba.m.utils.isYes

@HiltViewModel
class MainViewModel @Inject constructor(
    private val signService: SignService,
    private val appTrackingUseCase: AppTrackingUseCase,
    launcherService: LauncherService,
    private val signManager: SignManager,
    val promotionRepository: PromotionRepository,
    val pushService: PushService,
    preferenceDelegate: PreferenceDelegate,
    preferenceStorage: PreferenceStorage
) : ViewModel(),
    SignService by signService,
    AppTrackingUseCase by appTrackingUseCase,
    PreferenceDelegate by preferenceDelegate,
    PreferenceStorage by preferenceStorage {

    /**
     * Has no replay, so a promotion result emitted while nothing collects is not delivered later.
     */
    private val _events = MutableSharedFlow<Boolean>()
    val events = _events.asSharedFlow()
    /**
     * Starts from a default LinkPack and keeps only the latest link; setting an equal value does
     * not notify collectors again.
     */
    private val _link = MutableStateFlow(LinkPack())
    val eventFlow = _link.asStateFlow()

    init {
        viewModelScope.launch {
            launch {
                // On each sign-state emission the current signed info is read again, and a name is
                // saved only when userType is "P".
                signStateFlow.collect {
                    val signInfo = signedInfoFlow.value.takeIf { it.userType == "P" }
                    signInfo?.let {
                        // A uid containing "s_" in any case saves the user name, so uid "S_123"
                        // stores userName. Any other uid stores an empty string.
                        saveSnsSignedName(if (it.uid.containsAnyIgnoreCase("s_")) it.userName else "")
                    }
                }
            }
            // This runs in its own child coroutine so that it proceeds alongside the collection
            // above instead of waiting behind it.
            launch {
                launcherService.fetchLauncherData()
            }

        }


    }

    /**
     * The loader manager is scoped to the given activity, and sign-in verification runs through
     * that manager.
     */
    fun attachLoader(owner: FragmentActivity) {
        val loaderManager = LoaderManager.getInstance(owner)
        signManager.verifySignIn(loaderManager)
    }

    /**
     * Only a successful check emits a value; a failed check emits nothing.
     */
    fun fetchPromotion() {
        viewModelScope.launch {
            promotionRepository.checkPromotion().onSuccess {
                _events.emit(it)
            }
        }
    }

    fun fetchPushEventAgreement(agreement: String) {
        viewModelScope.launch {
            pushService.setAgreement(agreement).onSuccess {
                // The local flag is written and the screen tracked only after the agreement call
                // succeeds.
                getPreferences().setAppProperty(256, true)
                trackScreen("/main.asp", hashMapOf(
                    Pair("category1", "공지 알림 설정"),
                    Pair("category2", "push_event"),
                    Pair("postdata", if (agreement.isYes()) "on" else "off")
                ))
            }
        }
    }

    fun fetchPushToken() {
        // Both a non-empty token and a logged-in user are required; otherwise the call does
        // nothing.
        if (pushService.token.isNotEmpty() && signedInfoFlow.value.isLoggedIn) {
            viewModelScope.launch {
                pushService.fetchUserInfo()
            }
        }
    }

    /**
     * Replaces the link that collectors of eventFlow observe.
     */
    fun setLink(link: LinkPack) {
        _link.value = link
    }

}
