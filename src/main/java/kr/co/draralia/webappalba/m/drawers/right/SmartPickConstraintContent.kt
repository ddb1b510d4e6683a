/*
 * Composable body of a constraint layout that shows the smart pick page counter as two differently
 * coloured spans: the current page, then " / " and the pager's page count. On each composition it
 * writes the loading flag, marks the composition source, resets the scope and constrains the text
 * to fill the parent. It then registers a remembered SmartPickConstraintSetUpdater as a side
 * effect, which hands the resulting constraint set to the start and end states or to the channel.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily

class SmartPickConstraintContent(
    private val loadingFlag: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource?>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startConstraintSet: MutableState<RawConstraintSet?>,
    private val endConstraintSet: MutableState<RawConstraintSet?>,
    private val model: PersonHomeViewModel,
    private val pagerState: PagerState
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The flag is assigned on every composition, so anything reading this state is told that
        // the content ran again.
        loadingFlag.value = Unit
        // Only an Unknown source becomes Content; any other value already recorded is left
        // unchanged.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before refs are created so the references from the previous pass are
        // not reused.
        scope.reset()
        val tempRef: ConstrainedLayoutReference = (scope.createRefs().component1())
        val builder = AnnotatedString.Builder()
        val oneToString = builder.withStyle(SpanStyle(color = Color(0xFF4D5260))) {
            // smartPickPageState holds a zero-based page index, so index 2 of 5 pages reads "3 / 5".
            val intToString = (model.smartPickPageState.intValue + 1).toString()
            append(intToString)
        }
        // The total follows in its own colour, so with 5 pages the text ends with " / 5".
        builder.withStyle(SpanStyle(color = Color(0xFF9096A1))) {
            append(" / ${pagerState.pageCount}")
        }
        val string = builder.toAnnotatedString()
        // Base style for the whole text; for the ranges they cover, the span colours above take
        // precedence over this colour.
        val textStyle = TextStyle(
            color = Color(0xFF9096A1), fontSize = CommonComponent.dpToSp(10.dp),
            fontFamily = multiWeightFontFamily
        )
        // The single text is bound to the one reference created above and fills the parent through
        // FillParentConstraint's block.
        Text(
            text = string, modifier = with(scope) {
                Modifier
                    .constrainAs(ref = (tempRef), constrainBlock = FillParentConstraint::applyParentConstraints)
            },
            style = textStyle
        )
        // Keyed on scope and channel only, so the same updater instance survives recompositions
        // unless one of those two changes.
        val tempUpdator = remember(scope, channel) {
            SmartPickConstraintSetUpdater(scope, startConstraintSet, endConstraintSet, channel)
        }
        // SideEffect runs the updater after each successful composition, after this pass has laid
        // its constraints into the scope.
        SideEffect(tempUpdator)
    }
}
