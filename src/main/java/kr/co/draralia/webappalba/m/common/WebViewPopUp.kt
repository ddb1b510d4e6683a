package kr.co.draralia.webappalba.m.common

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.snapshotFlow

class WebViewPopUp {

    interface WebViewPopUpListener

    //팝업레이어 애니메이션(페이드인/페이드아웃)이 완전히 종료된 시점을 감지하여 actionAfter 블록을 실행하는 Compose 전용 SuspendFunction입니다.
    suspend fun MutableTransitionState<Boolean>.observeVisibility(
        actionAfter: () -> Unit
    ) {
        snapshotFlow { currentState to targetState }
            .collect { (current, target) ->
                if (!current && !target) actionAfter()
            }
    }
}
