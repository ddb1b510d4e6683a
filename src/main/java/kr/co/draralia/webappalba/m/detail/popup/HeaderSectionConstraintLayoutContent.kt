/*
 * Composes the header of the similar-apply popup inside a constraint layout: a title line and a
 * rounded, tinted box that shows the popup's conditions, each bound to one of two references from
 * scope.h(). Each run writes layoutPass and settles sourceRef, then emits the title, then the box
 * node, whose children come from up.conditionAppendInlineContent. Constraint lambdas and the final
 * callback are kept in the composer and rebuilt only when their keys report a change. The callback
 * turns scope.c() into a RawConstraintSet and either seeds rawSet and rawSetCopy or passes the set
 * to channel.
 */
package kr.co.draralia.webappalba.m.detail.popup

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.response.ResponseApplySimilarJob
import kr.co.draralia.webappalba.m.ui.theme.ColorKt
import kr.co.draralia.webappalba.m.ui.theme.TypeKt

/**
 * rawSet, rawSetCopy and channel are read only by the callback built at the end, and up supplies
 * both the condition data and the inline-content call.
 */
internal class HeaderSectionConstraintLayoutContent(
    private val layoutPass: MutableState<Unit>,
    private val sourceRef: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val rawSet: MutableState<RawConstraintSet?>,
    private val rawSetCopy: MutableState<RawConstraintSet?>,
    private val up: SimilarApplyPopUp,
) : Function2<Composer, Int, Unit> {

    override fun invoke(parentComposer: Composer, changed: Int) {
        // With changed = 2 the low two bits give 2, and 2 xor 2 = 0, so the outcome rests on
        // parentComposer.i(); any other low bits, such as changed = 0 (0 xor 2 = 2), run the body
        // whatever i() returns.
        if ((changed.and(3).xor(2) != 0) || !parentComposer.i()) {
            if (ComposerKt.P()) ComposerKt.Y(
                -74958949, changed, -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
            layoutPass.value = Unit
            // Only an Unknown source is changed, so once it holds Content or any other value,
            // later runs leave it as it is.
            if (sourceRef.value == CompositionSource.Unknown) {
                sourceRef.value = CompositionSource.Content
            }
            scope.e()
            parentComposer.V(-1829358340)
            // The first reference places the title and is also passed to the box's constraints;
            // the second places the box itself.
            val references = scope.h()
            val reference: ConstrainedLayoutReference = references.a()
            val reference1: ConstrainedLayoutReference = references.b()
            val titleStyle: TextStyle = TextStyle(
                Color.b.a(),
                CommonComponent.Companion.dpToSp(Dp.g(16f), parentComposer, 54),
                FontWeight.a0.k(),
                null,
                null,
                TypeKt.getAppFontFamily(),
            )
            val companion: Modifier.Companion = Modifier.Z7
            val start = Dp.g(20f)
            val top = Dp.g(20f)
            val bottom = Dp.g(12f)
            // 마스크 4: end 는 기본값을 사용합니다.
            val titleModifier: Modifier = PaddingKt.r(
                companion,
                start,
                top,
                0f,
                bottom,
                4,
                null,
            )
            // The value read back from the composer is reused; with no key checked here,
            // TitleConstraints.INSTANCE is stored with t only when that read equals
            // composerCompanion.a().
            var titleConstraints = parentComposer.C()
            val composerCompanion: Composer.Companion = Composer.a
            if (titleConstraints == composerCompanion.a()) {
                val instance: SimilarApplyPopUp.TitleConstraints = SimilarApplyPopUp.TitleConstraints.INSTANCE
                parentComposer.t(instance)
                titleConstraints = instance
            }
            val primaryTitle: String = "비슷한 조건의 공고를 한 번에 지원해 보세요."
            TextKt.c(
                primaryTitle,
                scope.f(
                    titleModifier,
                    reference,
                    titleConstraints as Function1<ConstrainScope, Unit>,
                ),
                0L,
                0L,
                null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, titleStyle, parentComposer, 6, 0, 0xFFFC,
            )
            val boxPadding: Modifier = PaddingKt.r(
                companion,
                Dp.g(20f),
                0f,
                Dp.g(20f),
                Dp.g(20f),
                2,
                null,
            )
            // Padding comes first in the chain and the background with 8 dp rounded corners last,
            // so the tinted area is drawn inside the 20 dp margins rather than under them.
            val backgroundModifier: Modifier = BackgroundKt.c(
                SizeKt.E(SizeKt.h(boxPadding, 0f, 1, null), null, false, 3, null),
                ColorKt.getConditionBoxColor(),
                RoundedCornerShapeKt.c(Dp.g(8f)),
            )
            val reference2: ConstrainedLayoutReference? = reference
            // When U reports a different title reference, or on the first run, a new
            // ConditionBoxConstraints is built; otherwise the stored one still holds the same
            // reference.
            val referenceChanged = parentComposer.U(reference2)
            var boxConstraints = parentComposer.C()
            if (referenceChanged || boxConstraints == composerCompanion.a()) {
                val constraints: SimilarApplyPopUp.ConditionBoxConstraints =
                    SimilarApplyPopUp.ConditionBoxConstraints(reference)
                parentComposer.t(constraints)
                boxConstraints = constraints
            }
            val boxModifier: Modifier = scope.f(
                backgroundModifier,
                reference1,
                boxConstraints as Function1<ConstrainScope, Unit>,
            )
            val modifier: MeasurePolicy = BoxKt.i(
                Alignment.a.o(),
                false,
            )
            // Long.hashCode folds the two halves with xor, for example 0x1_0000_0002 becomes 1 xor
            // 2 = 3.
            val compositeKeyHash: Int = java.lang.Long.hashCode(ComposablesKt.b(parentComposer, 0))
            val localMap: CompositionLocalMap = parentComposer.r()
            val applier: Modifier = ComposedModifierKt.e(parentComposer, boxModifier)
            val ComposeUiNode: ComposeUiNode.Companion = ComposeUiNode.d8
            val block: Function0<ComposeUiNode> = ComposeUiNode.a()
            if (parentComposer.j() == null) ComposablesKt.d()
            parentComposer.H()
            if (parentComposer.f()) parentComposer.K(block)
            else parentComposer.s()
            val composer: Composer = Updater.b(parentComposer)
            Updater.g(composer, modifier, ComposeUiNode.c())
            Updater.g(composer, localMap, ComposeUiNode.e())

            val block2: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.b()
            // The hash is written and m called only when f() is true or the stored value differs;
            // a run with the same hash, say 3 again, skips both.
            if (composer.f() || composer.C() != compositeKeyHash) {
                composer.t(compositeKeyHash)
                composer.m(compositeKeyHash, block2)
            }
            Updater.g(composer, applier, ComposeUiNode.d())
            val boxScopeInstance: BoxScopeInstance = BoxScopeInstance.a
            val data: ResponseApplySimilarJob = up.data
            val popUp: SimilarApplyPopUp = up
            // Conditions are joined with a vertical bar, so ["A", "B", "C"] becomes "A|B|C", and
            // that single string is what the inline-content call receives.
            val conditionText: String = data.condition.joinToString("|")
            popUp.conditionAppendInlineContent(conditionText, parentComposer, 0)
            parentComposer.v()
            parentComposer.P()
            // Using or instead of || makes both E calls run every time, so the number of calls
            // made here never depends on the scope result.
            val scopeOrChannelChanged: Boolean = parentComposer.E(scope) or parentComposer.E(channel)
            val currentRawSet: MutableState<RawConstraintSet?> = rawSet
            val layoutScope: ConstraintLayoutScope = scope
            val effectChannel: Channel<RawConstraintSet> = channel
            val currentRawSetCopy: MutableState<RawConstraintSet?> = rawSetCopy
            var rememberedEffect: Any? = parentComposer.C()
            // rawSet and rawSetCopy are not keys, so a kept lambda goes on using the state objects
            // it captured until scope or channel reports a change.
            if (scopeOrChannelChanged || rememberedEffect == composerCompanion.a()) {
                // 처음에는 두 상태에 저장하고, 둘 다 채워진 뒤에는 채널로 보냅니다.
                val onApply: Function0<Unit> = {
                    val it: RawConstraintSet = RawConstraintSet(layoutScope.c().clone())
                    if (currentRawSet.value == null || currentRawSetCopy.value == null) {
                        currentRawSet.value = it
                        // rawSetCopy gets the very object just put in rawSet; if either is later
                        // null, both are overwritten again.
                        currentRawSetCopy.value = currentRawSet.value
                    } else {
                        // Reached only once both states are non-null, e.g. from the second run on;
                        // later sets go to the channel and leave the two states unchanged.
                        effectChannel.e(it)
                    }
                    Unit
                }
                parentComposer.t(onApply)
                rememberedEffect = onApply
            }
            EffectsKt.g(rememberedEffect as Function0<Unit>, parentComposer, 0)
            if (ComposerKt.P()) ComposerKt.X()
        } else {
            // When the check fails only L() is called, so neither the layoutPass write nor the
            // callback registration happens.
            parentComposer.L()
        }
    }
}
