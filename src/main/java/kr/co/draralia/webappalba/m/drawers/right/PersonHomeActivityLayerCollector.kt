package kr.co.draralia.webappalba.m.drawers.right

internal class PersonHomeActivityLayerCollector(private val activity: PersonHomeActivity) {

  internal suspend fun run() {
    // Skips when the view model already reports collecting, avoiding a second layerUrls collector.
    when (activity.viewModelOf.isCollecting()) {
      true -> return
      else -> {
        val flow = activity.viewModelOf.layerUrls()
        val valueHandler = PersonHomeActivityValueHandler(activity)
        flow.collect(valueHandler)
      }
    }
  }

}
