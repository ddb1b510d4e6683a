/*
 * Gives the label's constraint block. Its two calls pair f() and a() of the argument with e() and
 * b() of constrainAs.d(), the same first two calls as the icon and end blocks, with no third call.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.w_2

internal object WorkTimeSettingTextConstraint : Function1<g_2, Unit> {
    fun applyVerticalConstraints(constrainAs: g_2) {
        w_2.a(
            constrainAs.f(),
            constrainAs.d().e(),
            0f,
            0f,
            6,
            null
        )
        w_2.a(
            constrainAs.a(),
            constrainAs.d().b(),
            0f,
            0f,
            6,
            null
        )
    }

    override fun invoke(p1: g_2) {
        applyVerticalConstraints(p1)
    }
}
