/*
 * Composes a constraint layout's content: a keyword row made of a fixed label and a text field
 * bound to the view model from liveData, plus a clear icon shown only while the keyword is
 * non-empty. Each composed pass marks layoutReady, moves compositionSource from Unknown to
 * Content, calls scope.e(), and builds the row and icon against two refs from scope.h().
 * Constraint blocks and callbacks are cached through composer.C() and composer.s(), so they are
 * rebuilt only when their inputs change. Last, a remembered LaunchSetLambda goes to EffectsKt.h;
 * it either fills startState and endState or sends a new constraint set to channel.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.k_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.u0_2
import androidx.compose.ui.j_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.k0_2
import androidx.compose.ui.text.W_2
import androidx.compose.ui.text.font.w_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.g_2
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent

/**
 * scope, channel, startState and endState are passed unchanged to LaunchSetLambda, while liveData
 * supplies the view model, the keyword callbacks and the text field.
 */
class ConstraintContentLambda(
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
        // When the low two bits of changed are 2 and composer.i() returns true, the body is
        // bypassed and composer.L() runs instead. Any other case composes the content; for
        // example, changed = 0 gives 0 and changed = 3 gives 3.
        if ((changed and 3) != 2 || !composer.i()) {
            if (k_2.H()) {
                k_2.P(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            layoutReady.value = Unit
            // Only a source still at Unknown is changed; a source already set to another value
            // keeps it.
            if (compositionSource.a() == CompositionSource.Unknown) {
                compositionSource.b(CompositionSource.Content)
            }
            scope.e()
            composer.V(797004912)
            // The two refs come from the same call: a() is used for the row and b() for the clear
            // icon.
            val refs = scope.h()
            val rowRef = refs.a()
            val iconRef = refs.b()
            val modifier = j_2.c8
            // Only when composer.C() returns a value equal to i_2.a.a() is the shared
            // KeywordRowConstraints block stored with composer.s(); otherwise the value already
            // held is reused.
            var rowConstraints = composer.C()
            if (rowConstraints == i_2.a.a()) {
                rowConstraints = SearchSubKeyWordSetting.KeywordRowConstraints
                composer.s(rowConstraints)
            }
            // The cast is checked only as a Function1 at runtime, not by its parameter types, so
            // the slot must really hold a one-argument block.
            val rowModifier = scope.f(modifier, rowRef, rowConstraints as (Any?) -> Unit)
            // Row holding the label, the keyword field and the clear icon
            val verticalAlignment = androidx.compose.ui.e_2.a.i()
            val rowMeasurePolicy = b0_2.b(Arrangement.a.f(), verticalAlignment, composer, 48)
            val compositeKeyHash = f_2.a(composer, 0)
            val localMap = composer.q()
            val materializedModifier = ComposedModifierKt.e(composer, rowModifier)
            val nodeFactory = ComposeUiNode.g8.a()
            if (composer.j() == null) {
                f_2.c()
            }
            composer.H()
            if (composer.f()) {
                composer.K(nodeFactory)
            } else {
                composer.r()
            }
            val updater = Updater.a(composer)
            Updater.c(updater, rowMeasurePolicy, ComposeUiNode.g8.c())
            Updater.c(updater, localMap, ComposeUiNode.g8.e())
            val setCompositeKeyHash = ComposeUiNode.g8.b()
            // The hash is written only when updater.f() is true or the stored hash differs, so
            // recomposing with the same hash makes no update.
            if (updater.f() || updater.C() != compositeKeyHash) {
                updater.s(compositeKeyHash)
                updater.m(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.c(updater, materializedModifier, ComposeUiNode.g8.d())
            val rowScope = d0_2.a
            val labelStyle = W_2(u0_2.b.a(), CommonComponent.dpToSp(Y.h_2.g(18), composer, 54), w_2.a0.k(), null, null, ba.f_2.c(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null)
            TextKt.c("제외", PaddingKt.m(modifier, Y.h_2.g(8), 0f, Y.h_2.g(11), 0f, 10, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 54, 0, 65532)
            val viewModel = SearchSubKeyWordSetting.getViewModel(liveData)
            // When the view model is null, composer.V() still runs, with a key one lower than in
            // the non-null branch, and no text field is composed.
            if (viewModel == null) {
                composer.V(-962609433)
            } else {
                composer.V(-962609432)
                val keyword = viewModel.getKeyword()
                // A true result from composer.E(liveData) rebuilds OnKeywordChange even when a
                // cached one exists. The same check guards OnKeywordAction below, so both
                // callbacks follow the current liveData.
                val keywordChanged = composer.E(liveData)
                var onKeywordChange = composer.C()
                if (keywordChanged || onKeywordChange == i_2.a.a()) {
                    onKeywordChange = SearchSubKeyWordSetting.OnKeywordChange(liveData)
                    composer.s(onKeywordChange)
                }
                val actionChanged = composer.E(liveData)
                var onKeywordAction = composer.C()
                if (actionChanged || onKeywordAction == i_2.a.a()) {
                    onKeywordAction = SearchSubKeyWordSetting.OnKeywordAction(liveData)
                    composer.s(onKeywordAction)
                }
                liveData.customTextFieldWrapper(keyword, onKeywordChange as (Any?) -> Unit, "예시) 성인, 다단계", onKeywordAction as (Any?) -> Unit, c0_2.b(rowScope, modifier, 1.0f, false, 2, null), composer, 384, 0)
            }
            composer.P()
            composer.u()
            // The view model is fetched again instead of reusing viewModel, so the icon branch
            // follows whatever getViewModel returns at this point.
            val viewModel2 = SearchSubKeyWordSetting.getViewModel(liveData)
            if (viewModel2 == null) {
                composer.V(798723178)
            } else {
                composer.V(798723179)
                // The clear icon is shown only while a keyword is entered
                if (viewModel2.getKeyword().length > 0) {
                    // For example, keyword "" has length 0, so the else branch runs and no icon or
                    // click handler is built; keyword "a" builds the padded 20-unit icon under
                    // iconRef.
                    composer.V(-245190767)
                    val iconSize = SizeKt.t(PaddingKt.m(modifier, 0.0f, 0.0f, Y.h_2.g(14), 0.0f, 11, null), Y.h_2.g(20))
                    var iconConstraints = composer.C()
                    if (iconConstraints == i_2.a.a()) {
                        iconConstraints = SearchSubKeyWordSetting.ClearIconConstraints
                        composer.s(iconConstraints)
                    }
                    val iconModifier = scope.f(iconSize, iconRef, iconConstraints as (Any?) -> Unit)
                    // The clear callback is cached like the field callbacks and is rebuilt
                    // whenever composer.E(liveData) is true.
                    val clearChanged = composer.E(liveData)
                    var onClearClick = composer.C()
                    if (clearChanged || onClearClick == i_2.a.a()) {
                        onClearClick = SearchSubKeyWordSetting.OnClearKeywordClick(liveData)
                        composer.s(onClearClick)
                    }
                    val clickableModifier = CommonComponent.clickable(iconModifier, onClearClick as () -> Unit)
                    ImageKt.a(Q.d_2.c(2131231099, composer, 6), null, clickableModifier, null, null, 0.0f, null, composer, 48, 120)
               } else {
                    composer.V(-257041044)
                }
               composer.P()
            }
            composer.P()
            composer.P()
            // or, unlike ||, does not short-circuit, so composer.E runs for both scope and channel
            // on every pass. A change in either one builds a new LaunchSetLambda.
            val launchChanged = composer.E(scope) or composer.E(channel)
            var rememberedValue = composer.C()
            if (launchChanged || rememberedValue == i_2.a.a()) {
                rememberedValue = LaunchSetLambda(scope, startState, endState, channel)
                composer.s(rememberedValue)
            }
            // The remembered lambda reaches EffectsKt.h only after the row and icon calls above
            // have run in this pass.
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
