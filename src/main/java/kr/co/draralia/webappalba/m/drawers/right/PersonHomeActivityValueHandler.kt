package kr.co.draralia.webappalba.m.drawers.right

import kotlinx.coroutines.flow.FlowCollector
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.utils.isYes

internal class PersonHomeActivityValueHandler(private val activity: PersonHomeActivity)
  : FlowCollector<String> {
  private suspend fun handleValue(value: String) = activity.also {
    when {
      // A senior member sees the senior banner before the web layer, until "don't show again" (flag 4096).
      Sign.signedInfo.seniorYN.isYes() && !activity.viewModelOf.getPreferences().hasAppProperty(4096)
          && activity.supportFragmentManager.findFragmentByTag("SeniorBannerDialogFragment") == null ->
        activity.showFragmentOf(SeniorBannerDialogFragment())
      // While shownLayerUrl() is non-empty, later values are ignored and no further dialog opens.
      activity.viewModelOf.shownLayerUrl().isEmpty() && value.isNotEmpty() -> {
        activity.viewModelOf.setShownLayerUrl(value)
        activity.showFragmentOf(WebLayerDialogFragment())
      }
      else -> {
        // do nothing
      }
    }
    // Runs for every value, including empty or ignored ones.
    activity.viewModelOf.setReady(true)
  }

  override suspend fun emit(value: String) {
    handleValue(value)
  }

}
