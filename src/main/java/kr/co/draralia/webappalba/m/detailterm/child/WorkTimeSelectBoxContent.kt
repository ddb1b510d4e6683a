/*
 * Draws a label and an icon inside a ConstraintLayoutScope, then registers a
 * WorkTimeSelectBoxEffectAction. Each pass that is not bypassed sets composedFlag and moves
 * layoutOwner from Unknown to Content. It ties the Text and the Image to the two references from
 * scope.h(). It builds the effect from the same scope, selection, pending and channel it was
 * given, so the states and channel that action writes are the ones this content shares.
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
import androidx.compose.ui.node.k0_2
import androidx.compose.ui.text.W_2
import androidx.compose.ui.text.font.w_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.K_2
import androidx.constraintlayout.compose.g_2
import Q.d_2
import fonts.AppFonts
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent

internal class WorkTimeSelectBoxContent(
    private val composedFlag: MutableState<Unit?>,
    private val layoutOwner: k0_2<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: kotlinx.coroutines.channels.g_2<K_2>,
    private val selection: MutableState<K_2?>,
    private val pending: MutableState<K_2?>,
    private val label: String
) : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        // With changed = 6, 6 and 3 is 2, so if composer.i() is also true the body is skipped
        // through composer.L(), and neither composedFlag nor layoutOwner is written on that pass.
        if ((changed and 3) == 2 && composer.i()) {
            composer.L()
        } else {
            if (k_2.H()) {
                k_2.P(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // composedFlag is written on every pass that gets past the check above, not only on
            // the first one.
            this.composedFlag.value = Unit
            // layoutOwner only ever moves away from Unknown, and once it holds Content or any
            // other value this branch leaves it unchanged.
            if (layoutOwner.a() == CompositionSource.Unknown) {
                this.layoutOwner.b(CompositionSource.Content)
            }
            val constraintLayoutScope = this.scope
            this.scope.e()
            composer.V(783482241)
            // The Text gets the first reference and the Image the second, so swapping them would
            // swap which constraint object each child is placed by.
            val refs = constraintLayoutScope.h()
            val component1 = refs.a()
            val component2 = refs.b()
            // Only the label's modifier goes through PaddingKt.m with 12f, while the icon's
            // modifier starts from plain j_2.c8.
            val paddedModifier = PaddingKt.m(j_2.c8, Y.h_2.g(12f), 0f, 0f, 0f, 14, null)
            val empty = i_2.a.a()
            // The value read back is replaced only when it is the very object from i_2.a.a(); in
            // that case the singleton WorkTimeSettingTextConstraint is stored with composer.s and
            // used.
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
            // This closes the composer.V(783482241) call made before the children, so the effect
            // setup after it lies outside that pair.
            composer.P()

            // The two E results are joined with or rather than ||, so both scope and channel are
            // checked on every pass, even when the first already reports a change.
            val inputsChanged = composer.E(this.scope) or composer.E(this.channel)
            var effect = composer.C()
            // A new action is built when either input reported a change or nothing usable was read
            // back; otherwise the earlier action, which holds the earlier scope and channel, is
            // reused.
            if (inputsChanged || effect === empty) {
                effect = WorkTimeSelectBoxEffectAction(
                    this.scope,
                    this.selection,
                    this.pending,
                    this.channel
                )
                composer.s(effect)
            }
            EffectsKt.h(
                effect as Function0<Unit>,
                composer,
                0
            )
            if (k_2.H()) {
                k_2.O()
            }
        }
    }
}
