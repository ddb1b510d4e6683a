package kr.co.draralia.webappalba.m.drawers.right

import kotlinx.coroutines.flow.FlowCollector

internal class PersonHomeActivityValueHandler(private val activity: PersonHomeActivity)
  : FlowCollector<String> {
  private suspend fun handleValue(value: String) = activity.also {
    when {
      // While photoUrl() is non-empty, later values are ignored and no further dialog opens.
      activity.viewModelOf.photoUrl().isEmpty() && value.isNotEmpty() -> {
        activity.viewModelOf.setPhotoUrl(value)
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
