/*
 * Gives a Function1<g_2, Unit> constraint block. It makes three calls that pair f(), a() and e()
 * of the argument with e(), b() and d() of constrainAs.d(), each with 0f, 0f, 6 and null.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.constraintlayout.compose.T_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.w_2

internal object WorkTimeSettingEndConstraint : Function1<g_2, Unit> {
    fun applyEndConstraints(constrainAs: g_2) {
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
        // Only this third call sets it apart from WorkTimeSettingTextConstraint, whose first two
        // calls are the same.
        T_2.b(
            constrainAs.e(),
            constrainAs.d().d(),
            0f,
            0f,
            6,
            null
        )
    }

    override fun invoke(p1: g_2) {
        applyEndConstraints(p1)
    }
}
