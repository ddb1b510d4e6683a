/*
 * Adapts a button-type callback into a no-argument function that always reports the activity level
 * button.
 */
package kr.co.draralia.webappalba.m.drawers.right

internal class ActivityLevelClick(
    private val onButtonClick: (HeaderSection.ButtonType) -> Unit
) : () -> Unit {
    private fun onClick() {
        onButtonClick(HeaderSection.ButtonType.ACTIVITY_LEVEL)
    }

    override operator fun invoke() = onClick()
}
