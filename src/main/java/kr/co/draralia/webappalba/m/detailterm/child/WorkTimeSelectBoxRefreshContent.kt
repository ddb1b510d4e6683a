/*
 * Draws the same label and icon as WorkTimeSelectBoxContent, with the same padding, style,
 * resource and constraint objects. Instead of an effect action, it compares scope.d() from before
 * scope.e() and the children with its value afterwards, and hands onConfirm to EffectsKt.h when
 * the two differ. Each pass that is not bypassed sets composedFlag. Unlike the other content
 * class, it has no layout-owner state and never touches a channel.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.graphics.w0_2
import androidx.compose.ui.j_2
import androidx.compose.ui.text.W_2
import androidx.compose.ui.text.font.w_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g_2
import Q.d_2
import fonts.AppFonts
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent

internal class WorkTimeSelectBoxRefreshContent(
    private val composedFlag: MutableState<Unit?>,
    private val scope: ConstraintLayoutScope,
    private val onConfirm: () -> Unit,
    private val label: String
) : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        // As in the other content class, changed = 6 with composer.i() true skips everything, so
        // composedFlag is not set and onConfirm cannot be handed on during that pass.
        if ((changed and 3) == 2 && composer.i()) {
            composer.L()
        } else {
            if (k_2.H()) {
                k_2.P(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
                )
            }
            this.composedFlag.value = Unit
            // This is read before scope.e() and before the children are added, so the comparison
            // after composer.P() covers everything done in between; reading it later would leave
            // that part out of the comparison.
            val layoutFingerprint = this.scope.d()
            this.scope.e()
            val constraintLayoutScope = this.scope
            composer.V(783482241)
            // refs.a() goes to the Text and refs.b() to the Image, matching
            // WorkTimeSelectBoxContent, so both classes place the two children the same way.
            val refs = constraintLayoutScope.h()
            val component1 = refs.a()
            val component2 = refs.b()
            val paddedModifier = PaddingKt.m(j_2.c8, Y.h_2.g(12f), 0f, 0f, 0f, 14, null)
            val empty = i_2.a.a()
            // As in the other content class, the singleton WorkTimeSettingTextConstraint is stored
            // only when the value read back is the object from i_2.a.a().
            var textConstraint = composer.C()
            if (textConstraint === empty) {
                textConstraint = WorkTimeSettingTextConstraint
                composer.s(textConstraint)
            }

            TextKt.c(
                label,
                constraintLayoutScope.f(
                    paddedModifier,
                    component1,
                    textConstraint as Function1<g_2, Unit>
                ),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                W_2(
                    w0_2.d(0xff000000L),
                    CommonComponent.dpToSp(Y.h_2.g(15f), composer, 54),
                    w_2.a0.h(),
                    null,
                    null,
                    AppFonts.fontFamily(),
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777176,
                    null
                ),
                composer,
                0,
                0,
                65532
            )
            // This is the same caching step, here with WorkTimeSettingIconConstraint, whose third
            // call sets it apart from the text block.
            var iconConstraint = composer.C()
            if (iconConstraint === empty) {
                iconConstraint = WorkTimeSettingIconConstraint
                composer.s(iconConstraint)
            }
            val iconModifier = constraintLayoutScope.f(
                j_2.c8,
                component2,
                iconConstraint as Function1<g_2, Unit>
            )
            ImageKt.a(
                d_2.c(
                    2131231120,
                    composer,
                    6
                ),
                null,
                iconModifier,
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )
            // This closes the composer.V(783482241) call, and the second scope.d() read comes
            // after it, so the comparison sees the whole content.
            composer.P()
            // The callback only runs when the layout's helpers changed during this composition.
            if (this.scope.d() != layoutFingerprint) {
                EffectsKt.h(this.onConfirm, composer, 6)
            }
            if (k_2.H()) {
                k_2.O()
            }
        }
    }
}
