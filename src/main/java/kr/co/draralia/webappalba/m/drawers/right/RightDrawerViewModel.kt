/*
 * Backs the right drawer. Sign-in and preference members are forwarded to the injected use cases,
 * the senior menu link pack is loaded in the background when the ViewModel is created, and clicks
 * on the four senior banner views become tracker events.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnono.android.library.core.utils.DLog
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.menu.MenuUseCase
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignUseCase
import kr.co.draralia.webappalba.m.tracker.AlbaTracker

/**
 * Members of SignUseCase and PreferenceDelegate are forwarded to the constructor arguments, so
 * callers reach them through this ViewModel.
 */
class RightDrawerViewModel @Inject constructor(private val menuUseCase: MenuUseCase,
                                               signUseCase: SignUseCase,
                                               preferenceDelegate: PreferenceDelegate
) : ViewModel(), SignUseCase by signUseCase, PreferenceDelegate by preferenceDelegate
{

    // Copies the signed type once at construction, so later changes to signUseCase.signedType do
    // not show up here.
    var signType = MutableLiveData(signUseCase.signedType.value)

    fun reload() {
        // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared, and
        // seniorLinkPack stays null until it finishes.
        viewModelScope.launch {

            seniorLinkPack = menuUseCase.getMenuItemPack("SENIOR")

        }
    }

    var seniorLinkPack: LinkPack? = null
    val seniorBannerImage = R.drawable.senior_banner_bg
    var layerUrl: String = ""

    // right_drawer 태깅

    private val trackingEventMap = mapOf(
        R.id.senior_container to Triple("개인서비스 홈 팝업", "중장년 채용관 바로가기", ""),
        R.id.senior_img to Triple("개인서비스 홈 팝업", "중장년 채용관 바로가기", "채용관 바로가기"),
        R.id.never_again to Triple("개인서비스 홈 팝업", "중장년 채용관 바로가기", "다시보지않기"),
        R.id.layer_close to Triple("개인서비스 홈 팝업", "중장년 채용관 바로가기", "닫기")
    )

    // Runs after all properties are initialized
    init {
        reload()
    }

    fun sendEventTracking(v: View) {
        // A view whose id is not a key in trackingEventMap sends no event; otherwise the three
        // Triple values become category1 to category3.
        trackingEventMap[v.id]?.let {
            AlbaTracker.instance.sendTypeEVENT("right_drawer", hashMapOf(
                "category1" to it.first,
                "category2" to it.second,
                "category3" to it.third
            ).also { param ->
                val paramStr = "ca1 = ${param["category1"]}, ca2 = ${param["category2"]}, ca3 = ${param["category3"]}}"
                DLog.d("debug", paramStr) // For Debug
            })
        }
    }
}
