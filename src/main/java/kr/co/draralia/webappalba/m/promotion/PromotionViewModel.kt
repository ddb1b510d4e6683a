/*
 * Exposes the cached promotion to the UI and manages its suppression settings. The promotion is
 * read once, at construction, from the JSON stored by PromotionRepositoryImpl, falling back to an
 * empty ResponsePromotion. Later writes to preferences do not update it. The other methods set the
 * preference keys that checkPromotion reads, record a URL for observers, and send screen tracking
 * tagged with the promotion's link URL.
 */
package kr.co.draralia.webappalba.m.promotion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import kr.co.draralia.webappalba.m.response.ResponsePromotion
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.utils.DateUtils
import kr.co.draralia.webappalba.m.utils.fromJson

@HiltViewModel
class PromotionViewModel @Inject constructor(
    preferenceDelegate: PreferenceDelegate,
    appTrackingUseCase: AppTrackingUseCase,
) : ViewModel(),
    PreferenceDelegate by preferenceDelegate,
    AppTrackingUseCase by appTrackingUseCase {
    val promotionFlow: StateFlow<ResponsePromotion> =
        MutableStateFlow(
            getPreferences()
                .getString(ResponsePromotion::class.java.simpleName).run { fromJson(ResponsePromotion::class.java) }
                ?: ResponsePromotion()
        ).asStateFlow()

    private val mutableUrlFlow = MutableStateFlow("")

    val urlStateFlow: StateFlow<String> = mutableUrlFlow.asStateFlow()

    /**
     * This suppresses the popup for seven days from now: checkPromotion returns false until the
     * stored time passes.
     */
    fun disablePromotionForDay() {
        getPreferences().putBoolean("DISABLE_ONE_DAY", true)
        getPreferences().putString(
            "NEXT_DAY", (DateUtils.getMillisAfterDays(7)).toString()
        )
    }

    /**
     * An empty NEXT_DAY makes checkPromotion skip suppression even if the flag is set.
     */
    fun clearPromotionSettings() {
        getPreferences().putBoolean("DISABLE_ONE_DAY", false)
        getPreferences().putString("NEXT_DAY", "")
        getPreferences().putString("JSON_PROMOTION", "")
    }

    fun sendTracking(categories: List<String>) {
        viewModelScope.launch {
            if (categories.isNotEmpty()) {
                val map = mutableMapOf<String, String>(
                    "category1" to "홈메인 팝업"
                )
                // Only the first two categories are used, as category2 and category3. For example,
                // [a, b, c] adds a and b and drops c.
                categories.forEachIndexed { index, s ->
                    when (index) {
                        0 -> map["category2"] = s
                        1 -> map["category3"] = s
                    }
                }
                trackScreen(promotionFlow.value.linkurl, map)
            }
        }
    }

    fun setUrl(url: String) {
        mutableUrlFlow.value = url
    }

    companion object {
        val INAPP_TYPE = "INAPP"
    }
}
