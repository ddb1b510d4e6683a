/*
 * Centres a composable vertically in its parent and pins it to the parent's start edge.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.constraintlayout.compose.ConstrainScope

internal val TitleConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
}
