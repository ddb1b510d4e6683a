/*
 * Builds a title text inside a ConstraintLayout. composeContent picks one of two labels from
 * setting.SEARCH_TYPE, styles it with a font size derived from 18, and places it with scope.f
 * using textRef and TitleConstrainBlock. onChanged reaches EffectsKt.h only when scope.d() returns
 * a different value after the content than before.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.material3.TextKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.graphics.u0_2
import androidx.compose.ui.j_2
import androidx.compose.ui.text.W_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent

/**
 * ConstraintLayout content that shows the keyword title text.
 */
class ConstraintTextContent(
    private val state: MutableState<Any?>,
    private val scope: ConstraintLayoutScope,
    private val onChanged: () -> Unit,
    private val setting: SearchSubKeyWordSetting
) : (i_2, Int) -> Unit {
    /**
     * Lets an instance serve wherever a (i_2, Int) -> Unit content lambda is expected; all work
     * happens in composeContent.
     */
    override fun invoke(composer: i_2, changed: Int) {
        composeContent(composer, changed)
    }

    fun composeContent(composer: i_2, changed: Int) {
        // Nothing is built when the low two bits of changed equal 2 and composer.i() returns true:
        // for example, changed = 6 gives 6 and 3 = 2, so only composer.L() runs.
        if ((changed and 0x3) == 0x2 && composer.i()) composer.L() else {
            if (k_2.H()) k_2.P(1200550679, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")

            state.value = Unit

            // helper hash before composing, compared again after the content is built
            val helpersHash = scope.d()
            scope.e()

            composer.V(1055567244)

            val textRef = scope.h().a()
            // Any SEARCH_TYPE other than exactly "SEARCH", including the same word in different
            // case, selects the second label.
            val textKue = if (setting.SEARCH_TYPE == "SEARCH") "키워드 제외"
            else "키워드 포함/제외"

            val keywordTextStyle = W_2(
                u0_2.b.a(),
                CommonComponent.fontSize(Y.h_2.g(18), composer, 54),
                null,
                null,
                null,
                ba.f_2.b()
            )

            val modifier = j_2.c8
            var constrainBlock: Any? = composer.C()
            // The singleton is passed to composer.s only when composer.C() returns the same object
            // as i_2.a.a(); on other passes, the object C() returns is used as the block.
            if (constrainBlock === i_2.a.a()) {
                constrainBlock = SearchSubKeyWordSetting.TitleConstrainBlock.INSTANCE
                composer.s(constrainBlock)
            }

            @Suppress("UNCHECKED_CAST")
            TextKt.c(
                textKue,
                scope.f(modifier, textRef, constrainBlock as (Any?) -> Unit),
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
                keywordTextStyle,
                composer,
                0,
                0,
                65532
            )
            composer.P()

            if (scope.d() != helpersHash) {
                EffectsKt.h(onChanged, composer, 6)
            }
            if (k_2.H()) k_2.O()
        }
    }
}
