package kr.co.draralia.webappalba.m.drawers.right

import kr.co.draralia.webappalba.m.tracker.Analytics

internal class CloseDrawerClick(private val viewModel: PersonHomeViewModel, private val activity: PersonHomeActivity) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("alba_event_right_drawer", "상단_닫기")
        val isLogin = viewModel.signedInfoFlow.value.isLoggedIn
        CommonComponent.trackClick(if (isLogin) Pair("개인서비스", "닫기") else Pair("닫기", ""), viewModel)
        activity.finish()
    }
}
