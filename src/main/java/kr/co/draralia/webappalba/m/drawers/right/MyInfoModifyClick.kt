/*
 * Adapts a button-type callback into a no-argument function that always reports the my-info-modify
 * button.
 */
package kr.co.draralia.webappalba.m.drawers.right

internal class MyInfoModifyClick(
    private val onButtonClick: (HeaderSection.ButtonType) -> Unit
) : () -> Unit {
    private fun onClick() {
        onButtonClick(HeaderSection.ButtonType.MY_INFO_MODIFY)
    }

    override operator fun invoke() = onClick()
}
