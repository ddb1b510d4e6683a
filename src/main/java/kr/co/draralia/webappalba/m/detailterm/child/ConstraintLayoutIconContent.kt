/*
 * Emits the body of a constraint layout with an icon and a text label, each placed by one of the
 * two references from scope.h(). The icon uses the first reference and a shared
 * GenderIconConstraints block. The text uses the second reference and a GenderTextConstraints
 * block built from the first. Before the children, the body writes Unit into state and records
 * scope.d(). After them, a changed scope.d() makes it pass onDone to EffectsKt.h.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.u0_2
import androidx.compose.ui.j_2
import androidx.compose.ui.text.W_2
import androidx.compose.ui.text.font.w_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.h_2

import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import theme.AppColors
import theme.AppFonts

class ConstraintLayoutIconContent(
    private val state: e0_2,
    private val scope: ConstraintLayoutScope,
    private val onDone: () -> Unit
) : (i_2, Int) -> Unit {
    public override fun invoke(composer: i_2, changed: Int) {
        // Only the low two bits of changed are tested. With changed 6 the result is 2, so
        // composer.i() decides whether composer.L() replaces the whole body. With changed 7 the
        // result is 3 and the body always runs.
        if ((changed and 3) == 2 && composer.i()) {
            composer.L()
        } else {
            if (k_2.H()) {
                k_2.P(1200550679, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
            }

            state.setValue(Unit)
            // This is read before scope.e() and before any child is declared, so the final
            // comparison covers everything done in between.
            val startCount: Int = scope.d()
            scope.e()
            composer.V(1159848951)
            val createRefs: ConstraintLayoutScope.a_2 = scope.h()
            val start: h_2 = createRefs.a()
            val end: h_2 = createRefs.b()

            val painter: Painter = Q.d_2.c(2131230853, composer, 6)
            val color: Long = u0_2.b.e()
            val modifier: j_2.a_2 = j_2.c8
            val iconPadding: j_2 = PaddingKt.m(modifier, 0.0f, Y.h_2.g(22), 0.0f, 0.0f, 13, null)

            // constraint blocks are remembered across recompositions
            var iconConstraints: Any? = composer.C()
            // A stored slot value is reused. Only when it is the i_2.a.a() marker is the singleton
            // taken and written back through composer.s, so later calls skip this step.
            if (iconConstraints === i_2.a.a()) {
                iconConstraints = SearchSubKeyWordSetting.GenderIconConstraints.INSTANCE
                composer.s(iconConstraints)
            }
            val tmpConstraintLayoutKt: j_2 = scope.f(iconPadding, start, iconConstraints as (Any?) -> Unit)
            IconKt.c(painter, "gender", tmpConstraintLayoutKt, color, composer, 3120, 0)

            val text: String = Q.h_2.a(2131951861, composer, 6)
            val color1: Long = AppColors.labelColor()
            val fontSize: Long = CommonComponent.INSTANCE.dpToSp(Y.h_2.g(13), composer, 54)
            val lineHeight: Long = Y.v_2.g(15.6)

            val fontWeight: w_2 = w_2.a0.h()
            val fontFamily: androidx.compose.ui.text.font.i_2 = AppFonts.fontFamily()
            val normalStyle: W_2 = W_2(color1, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646104, null)
            val modifier1: j_2 = PaddingKt.m(modifier, Y.h_2.g(3), Y.h_2.g(20), 0.0f, 0.0f, 12, null)

            val startChanged: Boolean = composer.U(start)
            var textConstraints: Any? = composer.C()
            // This block captures start. It is therefore rebuilt both on first use and when
            // composer.U(start) is true, so it never holds an older reference.
            if (startChanged || textConstraints === i_2.a.a()) {
                textConstraints = SearchSubKeyWordSetting.GenderTextConstraints(start)
                composer.s(textConstraints)
            }
            val tmpConstraintLayoutKt2: j_2 = scope.f(modifier1, end, textConstraints as (Any?) -> Unit)

            TextKt.c(text, tmpConstraintLayoutKt2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, normalStyle, composer, 0, 0, 65532)

            composer.P()

            // If scope.d() gives, say, 3 both before and after the children, onDone is not passed
            // to EffectsKt.h in this call.
            if (scope.d() != startCount) {
                EffectsKt.h(onDone, composer, 6)
            }

            if (k_2.H()) {
                k_2.O()
            }
        }
    }
}
