/*
 * Composable content that draws the smart pick "current / total" counter inside a constraint
 * layout in the same way as SmartPickConstraintContent, but with a different hand-off. It writes
 * the shared state and records the scope's d() value. It then resets the scope and lays the text
 * over the parent. Finally it compares d() again and registers the given function as a side effect
 * only when that value changed.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily

class SmartPickPageCounter(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val function: ()-> Unit,
    private val model: PersonHomeViewModel,
    private val pagerState: PagerState
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Written on every composition, so readers of this state are notified that the content
        // ran.
        state.value = Unit
        // Taken before reset so it can be compared with the value after the text is laid out.
        val previousHelpersHashCode = scope.d()
        scope.reset()
        val tempRef: ConstrainedLayoutReference = (scope.createRefs().component1())
        val builder = AnnotatedString.Builder()
        val oneToString = builder.withStyle(SpanStyle(color = Color(0xFF4D5260))) {
            // Shown one-based: index 0 reads as 1.
            val intToString = (model.smartPickPageState.intValue + 1).toString()
            append(intToString)
        }
        builder.withStyle(SpanStyle(color = Color(0xFF9096A1))) {
            append(" / ${pagerState.pageCount}")
        }
        val string = builder.toAnnotatedString()
        val textStyle = TextStyle(
            color = Color(0xFF9096A1),
            fontSize = CommonComponent.dpToSp(10.dp),
            fontFamily = multiWeightFontFamily
        )
        val tempConstrain = with(scope) {
            Modifier.constrainAs(
                ref = tempRef,
                constrainBlock = FillParentConstraint
                    ::applyParentConstraints
            )
        }
        Text(
            text = string, modifier = tempConstrain,
            style = textStyle
        )
        // When d() is unchanged, no side effect is registered in this composition, so function
        // does not run for it.
        val helpersChanged = scope.d() != previousHelpersHashCode
        if (helpersChanged) {
            SideEffect(function)
        }
    }
}
