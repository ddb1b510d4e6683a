/*
 * Draws one row inside a ConstraintLayout: the fixed label "제외", then a text field bound to the
 * view model's excludeKeyword, then a clickable image when that keyword is non-empty. The row and
 * the image are each placed through scope.f with their own reference and constraints. Handlers and
 * constraint objects are kept in the composer's slots, so they are rebuilt only when setting
 * changes. At the end, scope.d() is compared with the value read before any child, and onLaunch is
 * passed to EffectsKt.h only when the two differ.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import theme.AppFonts

/**
 * Implements (Composer, Int) -> Unit, so an instance can be passed wherever content of that shape
 * is expected. All four constructor values are read again on every call.
 */
class ContentRenderer(
    private val trigger: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onLaunch: () -> Unit,
    private val setting: SearchSubKeyWordSetting
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        renderContent(p1, p2)
    }

    @Suppress("UNCHECKED_CAST")
    fun renderContent(p1: Composer, p2: Int) {
        val composer = p1
        val changed = p2
        // The body is skipped only when the low two bits of changed equal 2 and composer.i() is
        // true. For example, changed = 6 with i() true skips, while changed = 3 always runs the
        // full body.
        if ((changed and 0x3) == 0x2 && composer.i()) {
            composer.L()
            return
        }
        // This P call and the O call at the end are guarded by the same H() check, so they must
        // stay paired.
        if (ComposerKt.H()) {
            ComposerKt.P(1200550679, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
        }
        // The trigger is written on every run, before any child is emitted.
        trigger.value = Unit
        // Read before the children are built so that the comparison at the end can detect a change
        // made during this run.
        val id = scope.d()
        scope.e()

        composer.V(797004912)
        val refs = scope.h()
        val id2 = refs.a()
        val id3 = refs.b()
        val modifier = Modifier
        // On the first run the slot holds companion.a(), so TextFieldConstraints is stored there.
        // Later runs reuse the stored object, so scope.f keeps getting the same instance.
        var rowConstraints = composer.C()
        val companion = Composer.Companion
        if (rowConstraints === companion.a()) {
            rowConstraints = TextFieldConstraints
            composer.s(rowConstraints)
        }
        // The row is tied to reference id2, and the resulting modifier is materialized below for
        // the row node.
        val layoutId_call = scope.f(
            modifier,
            id2,
            rowConstraints as (Any?) -> Unit
        )
        val verticalAlignment = Alignment.Companion.i()
        val measurePolicy = RowKt.b(Arrangement.f(), verticalAlignment, composer, 0x30)
        val materializeMap = ComposablesKt.a(composer, 0)
        val local = composer.q()
        val materialized = ComposedModifierKt.e(composer, layoutId_call)
        val emitter = ComposeUiNode.Companion
        val block = emitter.a()
        // When composer.f() is true the node is created from block; otherwise composer.r() is
        // called instead.
        if (composer.j() == null) {
            ComposablesKt.c()
        }
        composer.H()
        if (composer.f()) {
            composer.K(block)
        } else {
            composer.r()
        }

        val updater = Updater.a(composer)
        Updater.c(updater, measurePolicy, emitter.c())
        Updater.c(updater, local, emitter.e())

        val value = emitter.b()
        // materializeMap is written only when updater.f() is true or the stored value differs. A
        // recomposition with an unchanged map skips both calls.
        if (updater.f() || updater.C() != materializeMap) {
            updater.s(materializeMap)
            updater.m(materializeMap, value)
        }
        Updater.c(updater, materialized, emitter.d())
        val rowScope = RowScopeInstance
        val common = CommonComponent
        // The font size starts from 18 and passes through Y.h_2.g and dpToSp, so it is recomputed
        // on every run.
        val textStyle = TextStyle(
            color = Color.Companion.a(),
            fontSize = common.dpToSp(Y.h_2.g(18f), composer, 0x36),
            fontWeight = FontWeight.Companion.k(),
            fontFamily = AppFonts.fontFamily,
        )
        TextKt.c(
            "제외",
            PaddingKt.m(modifier, Y.h_2.g(8f), 0.0f, Y.h_2.g(11f), 0.0f, 10, null),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            textStyle,
            composer, 0x36, 0, 65532
        )

        // When getViewModel() returns null, the row shows only the label and no text field.
        when (val viewModel = setting.getViewModel()) {
            null -> {
                composer.V(-962609433)
                composer.P()
            }

            else -> {
                composer.V(-962609432)
                val textState = viewModel.excludeKeyword
                // A new KeywordChangeHandler is made when composer.E(setting) reports a change,
                // for example a different SearchSubKeyWordSetting instance, or when the slot is
                // still empty.
                val changedValue = composer.E(setting)
                var onValueChange = composer.C()
                if (changedValue || onValueChange === companion.a()) {
                    onValueChange = KeywordChangeHandler(setting)
                    composer.s(onValueChange)
                }
                val changedIcon = composer.E(setting)
                var onClickTrailingIcon = composer.C()
                // TrailingIconClickHandler follows the same rule, keyed on the same setting.
                if (changedIcon || onClickTrailingIcon === companion.a()) {
                    onClickTrailingIcon = TrailingIconClickHandler(setting)
                    composer.s(onClickTrailingIcon)
                }
                setting.CustomTextField(
                    textState = textState,
                    onValueChange = onValueChange as (Any?) -> Unit,
                    placeHolder = "예시) 성인, 다단계",
                    onClickTrailingIcon = onClickTrailingIcon as (Any?) -> Unit,
                    modifier = RowScope.b(rowScope, modifier, 1.0f, false, 2, null),
                    composer = composer,
                    i = 0x180,
                    i2 = 0
                )
                composer.P()
            }
        }
        composer.u()
        // The view model is read again here, and the image depends only on excludeKeyword's
        // length. An empty keyword draws nothing, while "a" draws the image.
        when (val viewModel = setting.getViewModel()) {
            null -> {
                composer.V(798723178)
            }

            else -> {
                composer.V(798723179)
                if (viewModel.excludeKeyword.length > 0) {
                    composer.V(-245190767)
                    // The image modifier is given 14 in its padding and 20 for its size, both
                    // converted through Y.h_2.g.
                    val iconModifier = SizeKt.t(
                        PaddingKt.m(modifier, 0.0f, 0.0f, Y.h_2.g(14f), 0.0f, 11, null),
                        Y.h_2.g(20f),
                    )
                    // ClearIconConstraints is stored once, just like the row's constraints, and is
                    // then tied to reference id3.
                    var iconConstraints = composer.C()
                    if (iconConstraints === companion.a()) {
                        iconConstraints = ClearIconConstraints
                        composer.s(iconConstraints)
                    }
                    val layoutId_call = scope.f(
                        iconModifier,
                        id3,
                        iconConstraints as (Any?) -> Unit
                    )
                    // CloseButtonHandler is rebuilt only when setting changes, then wrapped by
                    // common.clickable around the id3 modifier.
                    val changedClose = composer.E(setting)
                    var handleCloseBtn = composer.C()
                    if (changedClose || handleCloseBtn === companion.a()) {
                        handleCloseBtn = CloseButtonHandler(setting)
                        composer.s(handleCloseBtn)
                    }
                    val clickableModifier = common.clickable(layoutId_call, handleCloseBtn as () -> Unit)
                    // The image is drawn from resource 2131231099 with a null content description.
                    ImageKt.a(
                        Q.d_2.c(2131231099, composer, 0x6),
                        null,
                        clickableModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        0x30,
                        120
                    )
                } else {
                    composer.V(-257041044)
                }
                composer.P()
            }
        }

        composer.P()
        composer.P()

        // A changed helper set means the constraints have to be re-applied.
        if (scope.d() != id) {
            // On runs where scope.d() is unchanged, onLaunch is not passed to EffectsKt.h at all.
            EffectsKt.h(onLaunch, composer, 0x6)
        }
        if (ComposerKt.H()) {
            ComposerKt.O()
        }
    }
}
