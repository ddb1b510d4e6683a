/*
 * Composes a constraint layout's content made of a single title text whose wording depends on
 * liveData.getSearchType(). The steps run in a fixed order: mark layoutReady, move
 * compositionSource from Unknown to Content, call scope.e(), and place the text under one ref
 * using the cached TitleConstraints block. Last, it remembers a PlacementLaunchLambda built from
 * scope, startState, endState and channel, and passes it to EffectsKt.h.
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
import androidx.compose.ui.text.W_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.g_2
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent

class ContentLambda(
    private val layoutReady: MutableState<Unit>,
    private val compositionSource: k0_2<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: g_2<Any?>,
    private val startState: MutableState<Any?>,
    private val endState: MutableState<Any?>,
    private val liveData: SearchSubKeyWordSetting
) : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        composeContent(composer, changed)
    }

    fun composeContent(composer: i_2, changed: Int) {
        // The body is bypassed and composer.L() runs only when the low two bits of changed are 2
        // and composer.i() returns true.
        if ((changed and 3) != 2 || !composer.i()) {
            if (k_2.H()) {
                k_2.P(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            layoutReady.value = Unit
            if (compositionSource.a() == CompositionSource.Unknown) {
                compositionSource.b(CompositionSource.Content)
            }
            scope.e()
            composer.V(1055567244)
            // Only the first ref from scope.h() is taken, because the title is the only
            // constrained child.
            val titleRef = scope.h().a()
            // The comparison is exact string equality. "SEARCH" selects the first text, and any
            // other value, such as "search", selects the second.
            val kwText =
                if (liveData.getSearchType() == "SEARCH") {
                    "키워드 제외"
                } else {
                    "키워드 포함/제외"
                }
            val titleStyle = W_2(
                u0_2.b.a(),
                CommonComponent.dpToSp(Y.h_2.g(18), composer, 54),
                null,
                null,
                null,
                ba.f_2.b(),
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
                16777180,
                null
            )
            val modifier = j_2.c8
            // TitleConstraints is stored with composer.s() only when composer.C() returns a value
            // equal to i_2.a.a(); later passes reuse the stored block.
            var titleConstraints = composer.C()
            if (titleConstraints == i_2.a.a()) {
                titleConstraints = SearchSubKeyWordSetting.TitleConstraints
                composer.s(titleConstraints)
            }
            TextKt.c(
                kwText,
                scope.f(modifier, titleRef, titleConstraints as (Any?) -> Unit),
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
                titleStyle,
                composer,
                0,
                0,
                65532
            )
            composer.P()
            // or calls composer.E on both scope and channel every pass, and a change in either one
            // replaces the remembered PlacementLaunchLambda.
            val launchChanged = composer.E(scope) or composer.E(channel)
            var rememberedValue = composer.C()
            if (launchChanged || rememberedValue == i_2.a.a()) {
                rememberedValue = PlacementLaunchLambda(scope, startState, endState, channel)
                composer.s(rememberedValue)
            }
            EffectsKt.h(rememberedValue as () -> Unit, composer, 0)
            if (k_2.H()) {
                k_2.O()
            }
        } else {
            // Taken only when the check at the top bypasses the body.
            composer.L()
        }
    }
}
