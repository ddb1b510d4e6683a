/*
 * Has the same shape as WorkTimeSettingEndConstraint. Both content classes apply it to their Image
 * through the second reference from scope.h().
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.constraintlayout.compose.T_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.w_2

internal object WorkTimeSettingIconConstraint : Function1<g_2, Unit> {
    fun applyIconConstraints(constrainAs: g_2) {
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
        // Here the icon block differs from the end block, which pairs e() with constrainAs.d().d()
        // instead.
        T_2.b(
            constrainAs.c(),
            constrainAs.d().c(),
            0f,
            0f,
            6,
            null
        )
    }

    override fun invoke(p1: g_2) {
        applyIconConstraints(p1)
    }
}
