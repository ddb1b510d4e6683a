package kr.co.draralia.webappalba.m.detail.popup

import androidx.compose.animation.core.MutableTransitionState

import kr.co.draralia.webappalba.m.tracker.AlbaTracker

/**
 * 팝업 닫기 동작을 처리하는 람다 구현.
 *
 * [visibleState]의 targetState를 false로 설정하여 팝업을 종료하고,
 * 닫기 이벤트를 트래커에 기록한다.
 *
 * @param visibleState 팝업의 가시성을 제어하는 MutableTransitionState
 */
internal class DismissAction(
    private val visibleState: MutableTransitionState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Only targetState changes, so the exit animation runs; the event is sent without waiting
        // for it.
        visibleState.targetState = false
        AlbaTracker.getInstance().sendEvent("닫기")
    }
}
