/*
 * Emits the body of a constraint layout that places two children with the two references from
 * scope.h(). The first is a row, built inline with its own measure policy and node setup, holding
 * a fixed label and, when SearchSubKeyWordSetting.getViewModel returns a view model, the setting's
 * CustomTextField bound to that model's keyword. The second is a clickable image that appears only
 * when the keyword is non-empty. Constraint blocks and callbacks live in composer slots and are
 * rebuilt when setting changes. As in the icon variant, a changed scope.d() passes onDone to
 * EffectsKt.h.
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
import androidx.compose.runtime.u_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.u0_2
import androidx.compose.ui.j_2
import androidx.compose.ui.layout.E_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.W_2
import androidx.compose.ui.text.font.w_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.h_2

import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import theme.AppFonts
import viewmodel.DetailTermViewModel

class ConstraintLayoutSearchContent(
    private val state: e0_2,
    private val scope: ConstraintLayoutScope,
    private val onDone: () -> Unit,
    private val setting: SearchSubKeyWordSetting
) : (i_2, Int) -> Unit {
    public override fun invoke(composer: i_2, changed: Int) {
        // Same low-two-bit test on changed: 2 lets composer.i() choose composer.L() over the body,
        // and any other value runs it.
        if ((changed and 3) == 2 && composer.i()) {
            composer.L()
        } else {
            if (k_2.H()) {
                k_2.P(1200550679, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
            }

            state.setValue(Unit)
            // This is recorded before scope.e() and the children, for the comparison at the end.
            val startCount: Int = scope.d()
            scope.e()
            // On every path, each composer.V in this body has exactly one matching composer.P.
            // This one closes last. The view-model branches close right after the text field. The
            // icon branches close with two nested P calls. Any new branch must keep that balance.
            composer.V(1379331709)
            val createRefs: ConstraintLayoutScope.a_2 = scope.h()
            val start: h_2 = createRefs.a()
            val end: h_2 = createRefs.b()

            val modifier: j_2.a_2 = j_2.c8

            // constraint blocks and callbacks are remembered across recompositions
            var rowConstraints: Any? = composer.C()
            // The row's constraint block is a singleton, so it is stored once and not rebuilt.
            if (rowConstraints === i_2.a.a()) {
                rowConstraints = SearchSubKeyWordSetting.IncludeRowConstraints.INSTANCE
                composer.s(rowConstraints)
            }
            val tmpConstraintLayoutKt: j_2 = scope.f(modifier, start, rowConstraints as (Any?) -> Unit)
            val verticalAlignment = androidx.compose.ui.e_2.a.i()
            // The row's measure policy comes from Arrangement.a.f() and the vertical alignment. It
            // is written into the node below, not passed to a row call.
            val rowMeasurePolicy: E_2 = b0_2.b(Arrangement.a.f(), verticalAlignment, composer, 48)
            val currentCompositeKeyHash: Int = f_2.a(composer, 0)
            val localMap: u_2 = composer.q()
            val modifier_4: j_2 = ComposedModifierKt.e(composer, tmpConstraintLayoutKt)

            val tmpConstraintLayoutKt2: ComposeUiNode.Companion = ComposeUiNode.g8
            val factory = tmpConstraintLayoutKt2.a()
            if (composer.j() == null) {
                f_2.c()
            }
            // composer.u() after the text field ends what this starts, so the label and field
            // become the row's children.
            composer.H()
            // composer.K receives the node factory only when composer.f() is true. Otherwise
            // composer.r() runs and the existing node is kept.
            if (composer.f()) {
                composer.K(factory)
            } else {
                composer.r()
            }

            val updater: i_2 = Updater.a(composer)
            // Each Updater.c call pairs one value with a ComposeUiNode.g8 member: the measure
            // policy with c(), the local map with e(), and later the modifier with d().
            Updater.c(updater, rowMeasurePolicy, tmpConstraintLayoutKt2.c())
            Updater.c(updater, localMap, tmpConstraintLayoutKt2.e())
            val block = tmpConstraintLayoutKt2.b()
            // store the composite key hash when inserting or when it changed
            if (updater.f()) {
                updater.s(currentCompositeKeyHash)
                updater.m(currentCompositeKeyHash, block)
            } else {
                val previousHash: Any? = updater.C()
                if (previousHash != currentCompositeKeyHash) {
                    updater.s(currentCompositeKeyHash)
                    updater.m(currentCompositeKeyHash, block)
                }
            }
            // The modifier is written after the key hash, once the node's other values are set.
            Updater.c(updater, modifier_4, tmpConstraintLayoutKt2.d())
            val rowScope = d0_2.a

            val color1: Long = u0_2.b.a()
            val fontSize1: Long = CommonComponent.INSTANCE.dpToSp(Y.h_2.g(18), composer, 54)
            val fontWeight: w_2 = w_2.a0.k()
            val fontFamily: androidx.compose.ui.text.font.i_2 = AppFonts.fontFamily()
            val normalStyle: W_2 = W_2(color1, fontSize1, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null)

            // The label has a fixed text and no view-model dependency, so it is shown even when
            // the text field is not.
            TextKt.c("포함", PaddingKt.m(modifier, Y.h_2.g(8), 0.0f, Y.h_2.g(11), 0.0f, 10, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, normalStyle, composer, 54, 0, 65532)

            // A null view model gives only the composer.V(-329508455) group, so the row holds just
            // the label.
            val vm: DetailTermViewModel? = SearchSubKeyWordSetting.getViewModel(setting)
            if (vm == null) {
                composer.V(-329508455)
            } else {
                composer.V(-329508454)

                val keyword: String = vm.getKeyword()
                // Each callback wraps setting. Both are rebuilt when composer.E(setting) is true,
                // so a new setting object never receives callbacks bound to the old one.
                val settingChanged: Boolean = composer.E(setting)
                var onValueChange: Any? = composer.C()
                if (settingChanged || onValueChange === i_2.a.a()) {
                    onValueChange = SearchSubKeyWordSetting.KeywordChange(setting)
                    composer.s(onValueChange)
                }
                val valueChangeHandler = onValueChange as (Any?) -> Unit
                val settingChanged1: Boolean = composer.E(setting)
                var onIconAction: Any? = composer.C()
                if (settingChanged1 || onIconAction === i_2.a.a()) {
                    onIconAction = SearchSubKeyWordSetting.KeywordIconAction(setting)
                    composer.s(onIconAction)
                }
                val stringValue: String = "예시) 초보, 배달"
                // Arguments: the current keyword, the change handler, the fixed hint string, the
                // icon action, and a modifier from c0_2.b with rowScope and 1.0f.
                setting.CustomTextField(keyword, valueChangeHandler, stringValue, onIconAction as (Any?) -> Unit, c0_2.b(rowScope, modifier, 1.0f, false, 2, null), composer, 384, 0)
            }
            composer.P()

            // After this point the row is closed. The image below is a sibling of the row, placed
            // by scope.f with the end reference.
            composer.u()
            // The view model is fetched again and the keyword is re-read, so the image follows the
            // keyword value of this call.
            val vm1: DetailTermViewModel? = SearchSubKeyWordSetting.getViewModel(setting)
            if (vm1 == null) {
                composer.V(1381167217)
            } else {
                composer.V(1381167218)
                // An empty keyword opens only the composer.V(1693317745) group and shows no image.
                // A keyword such as "a" shows the image, sized by SizeKt.t with Y.h_2.g(20).
                if (vm1.getKeyword().length > 0) {
                    composer.V(1701921888)
                    val modifier_7: j_2 = SizeKt.t(PaddingKt.m(modifier, 0.0f, 0.0f, Y.h_2.g(14), 0.0f, 11, null), Y.h_2.g(20))
                    var iconConstraints: Any? = composer.C()
                    if (iconConstraints === i_2.a.a()) {
                        iconConstraints = SearchSubKeyWordSetting.KeywordIconConstraints.INSTANCE
                        composer.s(iconConstraints)
                    }
                    val tmpConstraintLayoutKt_4: j_2 = scope.f(modifier_7, end, iconConstraints as (Any?) -> Unit)
                    val settingChanged2: Boolean = composer.E(setting)
                    var onIconClick: Any? = composer.C()
                    // The click handler is bound to setting like the text-field callbacks and is
                    // rebuilt under the same composer.E(setting) check.
                    if (settingChanged2 || onIconClick === i_2.a.a()) {
                        onIconClick = SearchSubKeyWordSetting.KeywordIconClick(setting)
                        composer.s(onIconClick)
                    }
                    // CommonComponent.clickable wraps the modifier that scope.f built, so the
                    // constraints and the click land on the same image.
                    val tmpSinglePreview: j_2 = CommonComponent.INSTANCE.clickable(tmpConstraintLayoutKt_4, onIconClick as () -> Unit)

                    ImageKt.a(Q.d_2.c(2131231099, composer, 6), null, tmpSinglePreview, null, null, 0.0f, null, composer, 48, 120)
                } else {
                    composer.V(1693317745)
                }
                composer.P()
            }
            composer.P()

            composer.P()

            // onDone reaches EffectsKt.h only when scope.d() differs from the value recorded
            // before scope.e().
            if (scope.d() != startCount) {
                EffectsKt.h(onDone, composer, 6)
            }

            // This runs under the same k_2.H() check as the k_2.P call at the start of the body.
            if (k_2.H()) {
                k_2.O()
            }
        }
    }
}
