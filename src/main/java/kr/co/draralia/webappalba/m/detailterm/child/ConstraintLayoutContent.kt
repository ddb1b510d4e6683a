/*
 * Draws a fixed title and, when a view model exists with mode state 0, a count of its terms into a
 * ConstraintLayoutScope, then hands a ConstraintLayoutSetupAction to EffectsKt.h. invoke only
 * forwards to renderContent. renderContent writes unitState, moves compositionSource out of
 * Unknown, and takes two references from scope.h(). It ties the title to the first reference
 * through scope.f with WorkTimeSettingEndConstraint, and the count to the second with
 * WorkTimeSettingStartConstraint. The setup action gets the same scope plus firstState,
 * secondState and channel, and it is built only after both scope.f calls have run.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.material3.TextKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.graphics.u0_2
import androidx.compose.ui.j_2
import androidx.compose.ui.node.k0_2
import androidx.compose.ui.text.D_2
import androidx.compose.ui.text.W_2
import androidx.compose.ui.text.c_2
import androidx.compose.ui.text.font.w_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.K_2
import kotlinx.coroutines.channels.g_2
import kotlin.text.StringsKt
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import theme.AppColor
import theme.AppFont

class ConstraintLayoutContent(
    private val unitState: MutableState<Unit>,
    private val compositionSource: k0_2,

    private val scope: ConstraintLayoutScope,
    private val channel: g_2<K_2>,
    private val firstState: MutableState<K_2?>,
    private val secondState: MutableState<K_2?>,

    private val setting: WorkTimeSetting
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        renderContent(composer, changed)
    }

    fun renderContent(composer: i_2, changed: Int) {
        // The body is skipped only when (changed and 3) is exactly 2 and composer.i() is true. For
        // example, changed = 6 gives 2 and may skip, while changed = 7 gives 3 and always renders.
        // A skipped pass makes no call but composer.L().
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

			unitState.value = Unit
			// compositionSource only moves from Unknown to Content; any other value already set
			// stays.
			if (compositionSource.a() == CompositionSource.Unknown) {
				compositionSource.b(CompositionSource.Content)
			}

            scope.e()
            // Each composer.V here is closed by a composer.P. The two calls at the end close this
            // one and the one opened in the view-model branch.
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
            // WorkTimeSettingEndConstraint is used and passed to composer.s only when composer.C()
            // returns the i_2.a.a() marker; any other returned value is used as the block as is.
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
            // With no view model only the title is drawn. A mode state other than 0 also draws
            // nothing after the title.
            val viewModel = WorkTimeSetting.getViewModel(setting)
            if (viewModel == null) {
			    composer.V(1320654510)
            } else {
			    composer.V(1320654511)

					if (viewModel.getModeState().intValue == 0) {
			    	composer.V(-1659118372)
				// The 3 is fixed text: 2 terms give "2/3", and 4 terms give "4/3".
				val countText = "${viewModel.getTermList().size}/3"
				val builder = c_2.b_2(0, 1, null)
				val delimiterIndex = StringsKt.o0(countText, "/", 0, false, 6, null)
				builder.k(countText)
				val style1 = AppColor.getCountHighlightColor()
				val weight = AppFont.getCountFontFamily()
				// The D_2 built from the highlight color and count font covers 0 to
				// delimiterIndex, after builder.k has taken the whole countText.
				builder.e(D_2(style1, 0L, w_2.a0.k(), null, null, weight, null, 0L, null, null, null, 0L, null, null, null, null, 65498, null), 0, delimiterIndex)
				val annotatedString1 = builder.r()
				val countColor = AppColor.getCountTextColor()
				val countFontSize = CommonComponent.dpToSp(Y.h_2.g(14), composer, 54)
				val weight2 = AppFont.getCountFontFamily()
				val spanStyle3 = W_2(
					countColor, countFontSize, null, null, null, weight2, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
					0L, null, null, null, 0, 0, null, 16777180, null
				)
				// Same marker check as the title, with WorkTimeSettingStartConstraint.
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
		    // Kotlin's Boolean or does not short-circuit, so composer.E runs for both scope and
		    // channel on every pass.
		    val flag =
                composer.E(scope) or
                composer.E(channel)
            var setupAction = composer.C()
            // A new ConstraintLayoutSetupAction is built if either E call returned true or
            // composer.C() returned the marker; otherwise the returned object goes to EffectsKt.h
            // unchanged.
            if (flag || setupAction == i_2.a.a()) {
				setupAction = ConstraintLayoutSetupAction(scope, firstState, secondState, channel)
                composer.s(setupAction)
            }
            EffectsKt.h(setupAction as Function0<Unit>, composer, 0)

        if (k_2.H()) {
            k_2.O()
        }
    }
}
}
