package kr.co.draralia.webappalba.m.drawers.right

internal class PushCenterClick(private val viewModel: PersonHomeViewModel, private val activity: PersonHomeActivity) : () -> Unit {
    override fun invoke() {
        val isLogin = viewModel.signedInfoFlow.value.isLoggedIn
        CommonComponent.trackClick(if (isLogin) Pair("개인서비스", "알림센터") else Pair("알림전체 설정", ""), viewModel)
        activity.runScript("알림센터", "app://push_center", "NEW_WINDOW_TITLE_BACK")
    }
}
