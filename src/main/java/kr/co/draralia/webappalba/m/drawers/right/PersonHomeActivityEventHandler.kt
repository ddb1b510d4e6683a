/*
 * Reacts to EventBusData by its action string. It can close the activity, refresh its data, or ask
 * the view model to reload the chat info or the main data loader. Unknown actions are ignored.
 */
package kr.co.draralia.webappalba.m.drawers.right

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.eventbus.EventBusData

internal class PersonHomeActivityEventHandler(
  private val activity: PersonHomeActivity) {
  internal suspend fun handle(memo: EventBusData): Unit = activity.also {
    // Throws CancellationException if the collecting coroutine was cancelled, so no action runs
    // after cancellation.
    currentCoroutineContext().ensureActive()
  }.let { activity ->
    when (memo.action) {
      "kr.co.draralia.webappalba.m.SUCCEED_SIGN_IN" -> {
        // 회원 유형이 B, C 이면 화면을 닫는다
        when (activity.viewModelOf.signedInfoFlow.value.userType) {
          "B", "C" -> activity.finish()
          else -> {
            // For other member types, the status bar color is reset to the app bar color before
            // the data is reloaded.
            activity.setStatusBarColor(activity.getColor(R.color.app_bar_color))
            activity.refreshDataOf()
          }
        }
      }

      "kr.co.draralia.webappalba.m.USERINFO_RELOAD" -> {
        // link 가 photoRefresh 이면 사진만, 아니면 refreshData 를 호출한다
        (memo.pack?.getString("link") ?: "").let { link ->
          when (link) {
            "photoRefresh" -> activity.viewModelOf.fetchMainDataLoader()
            else -> activity.refreshDataOf()
          }
        }
      }

      "kr.co.draralia.webappalba.m.CHAT_MESSAGE_UNREAD_COUNT" -> activity.viewModelOf.fetchChatInfo()

      "kr.co.draralia.webappalba.m.DRAWER_CLOSE" -> activity.finish()
      else -> {
        // do nothing
      }
    }
  }
}
