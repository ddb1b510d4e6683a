/*
 * Waits 300 milliseconds, then toggles the model's expanded state; it suspends, so only a
 * coroutine can call it.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import kotlinx.coroutines.delay
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel

internal suspend fun countRefresh(model: DetailTermViewModel) {
    delay(300)
    model.toggleExpanded()
}
