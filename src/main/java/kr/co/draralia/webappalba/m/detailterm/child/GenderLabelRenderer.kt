/*
 * Draws a female icon and a label inside a ConstraintLayout, placing the icon by reference i and
 * the text by reference id. The text's constraints are built from i. After both children are
 * drawn, a GenderLabelEffect is kept in a composer slot and passed to EffectsKt.h. That effect
 * stores a cloned snapshot of scope into valueState and checkedState, or sends it to launchChannel
 * once both states hold one.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.K_2
import kotlinx.coroutines.channels.Channel
import kr.co.draralia.webappalba.R
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import theme.AppColors
import theme.AppFonts

/**
 * Four of these constructor values are passed unchanged to GenderLabelEffect. trigger and
 * sourceState are used only inside this renderer.
 */
class GenderLabelRenderer(
    private val trigger: MutableState<Unit>,
    private val sourceState: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val launchChannel: Channel<K_2>,
    private val valueState: MutableState<K_2?>,
    private val checkedState: MutableState<K_2?>
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        renderGenderLabel(p1, p2)
    }

    @Suppress("UNCHECKED_CAST")
    fun renderGenderLabel(p1: Composer, p2: Int) {
        val it = p1
        val changed = p2
        if ((changed and 0x3) == 0x2 && it.i()) {
            it.L()
            return
        }
        if (ComposerKt.H()) {
            ComposerKt.P(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
        }

        trigger.value = Unit
        // sourceState only ever moves from Unknown to Content, and any other value is left as it
        // is.
        if (sourceState.a() == CompositionSource.Unknown) {
            sourceState.b(CompositionSource.Content)
        }
        scope.e()

        it.V(1159848951)
        val refs = scope.h()
        // i is the icon's reference and id is the text's reference.
        val i = refs.a()
        val id = refs.b()

        val painter = Q.d_2.c(R.drawable.ic_cert_female, it, 0x6)
        val tint = Color.Companion.e()
        val base = Modifier
        val modifier = PaddingKt.m(base, 0.0f, Y.h_2.g(22f), 0.0f, 0.0f, 13, null)
        var callback = it.C()
        val companion = Composer.Companion
        // GenderIconConstraints is stored only on the first run and is reused afterwards.
        if (callback === companion.a()) {
            callback = GenderIconConstraints
            it.s(callback)
        }
        IconKt.c(painter, "gender", scope.f(modifier, i, callback as (Any?) -> Unit), tint, it, 3120, 0)

        val text = Q.h_2.a(R.string.text_gender_female, it, 0x6)
        val black = AppColors.labelText
        val fontSize = CommonComponent.dpToSp(Y.h_2.g(13f), it, 0x36)
        val lineHeight = Y.v_2.g(15.6)
        val textStyle = TextStyle(
            color = black,
            fontSize = fontSize,
            fontWeight = FontWeight.Companion.h(),
            fontFamily = AppFonts.fontFamily,
            lineHeight = lineHeight
        )
        val top = Y.h_2.g(20f)
        val measurement = PaddingKt.m(base, Y.h_2.g(3f), top, 0.0f, 0.0f, 12, null)
        // GenderTextConstraints captures i, so it is rebuilt whenever it.U(i) reports that i
        // changed, or when the slot is empty.
        val changedRef = it.U(i)
        var create = it.C()
        if (changedRef || create === companion.a()) {
            create = GenderTextConstraints(i)
            it.s(create)
        }
        TextKt.c(
            text,
            scope.f(measurement, id, create as (Any?) -> Unit),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            textStyle,
            it, 0, 0, 65532
        )

        it.P()
        // The effect is rebuilt only when scope or launchChannel changes. Replacing only
        // valueState or checkedState keeps the previously stored GenderLabelEffect.
        val changedEffect = it.E(scope) or it.E(launchChannel)
        var operation = it.C()
        if (changedEffect || operation === companion.a()) {
            operation = GenderLabelEffect(scope, valueState, checkedState, launchChannel)
            it.s(operation)
        }
        EffectsKt.h(operation as () -> Unit, it, 0)
        if (ComposerKt.H()) {
            ComposerKt.O()
        }
    }

}
