/*
 * Draws the same title and term count as ConstraintLayoutContent into a ConstraintLayoutScope, but
 * builds no setup action. Instead it reads scope.d() before and after the drawing, and passes
 * onChange to EffectsKt.h only when the two differ. invoke forwards to renderContent, which writes
 * unitState and takes two references from scope.h(). It ties the title to the first reference with
 * WorkTimeSettingEndConstraint. When a view model exists with mode state 0, it ties the count to
 * the second with WorkTimeSettingStartConstraint. Unlike ConstraintLayoutContent, it does not
 * touch any composition source.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.material3.TextKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.graphics.u0_2
import androidx.compose.ui.j_2
import androidx.compose.ui.text.D_2
import androidx.compose.ui.text.W_2
import androidx.compose.ui.text.c_2
import androidx.compose.ui.text.font.w_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.text.StringsKt
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import theme.AppColor
import theme.AppFont

class ConstraintLayoutSecondContent(
    private val unitState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,

    private val onChange: () -> Unit,

    private val setting: WorkTimeSetting
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        renderContent(composer, changed)
    }

    fun renderContent(composer: i_2, changed: Int) {
        // Skips only when (changed and 3) == 2 and composer.i() is true. For example, changed = 10
        // gives 2 and may skip, while changed = 11 gives 3 and renders.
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

				unitState.value = Unit

            // previousValue must be read before scope.e() and the scope.f calls below, because the
            // check at the end compares it with scope.d() taken after them.
            val previousValue = scope.d()
            scope.e()
            // The two composer.P calls near the end close this composer.V and the one opened in
            // the view-model branch.
            composer.V(1319860726)
            val refs = scope.h()
            val component1 = refs.a()
            val component2 = refs.b()
            val spanStyle1 = W_2(
                u0_2.b.a(),
                CommonComponent.dpToSp(Y.h_2.g(18), composer, 54),
                null, null, null,
                AppFont.getTitleFontFamily(),
                null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null,
                null, null, 0, 0, null, 16777180, null
            )
            // WorkTimeSettingEndConstraint is stored through composer.s only when composer.C()
            // returns the i_2.a.a() marker; otherwise the returned value is used.
            var constrainBlock = composer.C()
            if (constrainBlock == i_2.a.a()) {
                constrainBlock = WorkTimeSettingEndConstraint
                composer.s(constrainBlock)
            }
            TextKt.c(
                "근무시간",
                scope.f(j_2.c8, component1, constrainBlock as Function1<Any?, Unit>),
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
                spanStyle1,
                composer,
                6,
                0,
                65532
            )
            // A null view model, or a mode state other than 0, leaves only the title drawn.
            val viewModel = WorkTimeSetting.getViewModel(setting)
            if (viewModel == null) {
			    composer.V(1320654510)
            } else {
			    composer.V(1320654511)

					if (viewModel.getModeState().intValue == 0) {
			    	composer.V(-1659118372)
				// The 3 is fixed: 1 term shows "1/3" and 5 terms show "5/3".
				val countText = "${viewModel.getTermList().size}/3"
				val builder = c_2.b_2(0, 1, null)
				val delimiterIndex = StringsKt.o0(countText, "/", 0, false, 6, null)
				builder.k(countText)
				val style1 = AppColor.getCountHighlightColor()
				val weight = AppFont.getCountFontFamily()
				// The D_2 covers countText from 0 to delimiterIndex; spanStyle3 is given to
				// TextKt.d separately.
				builder.e(D_2(style1, 0L, w_2.a0.k(), null, null, weight, null, 0L, null, null, null, 0L, null, null, null, null, 65498, null), 0, delimiterIndex)
				val annotatedString1 = builder.r()
				val countColor = AppColor.getCountTextColor()
				val countFontSize = CommonComponent.dpToSp(Y.h_2.g(14), composer, 54)
				val weight2 = AppFont.getCountFontFamily()
				val spanStyle3 = W_2(
					countColor, countFontSize, null, null, null, weight2, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
					0L, null, null, null, 0, 0, null, 16777180, null
				)
				var countConstrainBlock = composer.C()
				if (countConstrainBlock == i_2.a.a()) {
					countConstrainBlock = WorkTimeSettingStartConstraint
					composer.s(countConstrainBlock)
				}
				TextKt.d(
					annotatedString1,
					scope.f(j_2.c8, component2, countConstrainBlock as Function1<Any?, Unit>),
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
					null,
					spanStyle3,
					composer,
					0,
					0,
					131068
				)
			    composer.P()
		    } else {
			    composer.V(-1667021977)
			    composer.P()
		    }
	    }

		    composer.P()
		    composer.P()
		    // On passes where scope.d() equals previousValue, EffectsKt.h is not called at all.
		    if (scope.d() != previousValue) {
			    EffectsKt.h(onChange, composer, 6)
		    }

        if (k_2.H()) {
            k_2.O()
        }
    }
}
}
