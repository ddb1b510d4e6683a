/*
 * Composes the same title label and trailing content as DetailConditionTitleContent, but builds
 * and sends no constraint set; instead it watches the scope's helpersHashCode. On each pass it
 * marks contentTracker, records the hash, resets the scope, creates two references and places both
 * children. If the hash now differs from the recorded one, onHelpersChanged is registered as a
 * SideEffect and runs once the composition is applied.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily

/**
 * Serves as a composable lambda; invoke forwards the composer and the changed mask to drawContent.
 */
class DetailConditionTitleSecondContent(private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val title: String,
    private val content: (Modifier, Composer, Int) -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        drawContent(composer, changed)
    }

    fun drawContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1200550679,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
            )
        }
        contentTracker.value = Unit
        // Read before reset, so the comparison after composing can tell whether this pass changed
        // the helpers in the scope.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        composer.startReplaceGroup(-230402080)
        val references = scope.createRefs()
        val mLabel = references.component1()
        val mText = references.component2()
        val textStyle = TextStyle(
            color = Color.b.a(),
            fontSize = CommonComponent.dpToSp(18.dp, composer, 54),
            fontFamily = secondaryFontFamily
        )
        // The label and content constraints have no reference dependency, so each is created in
        // its own remembered slot once and reused on later passes.
        var labelConstraint = composer.rememberedValue()
        if (labelConstraint == Composer.Empty) {
            labelConstraint = TopBottomStartConstraint
            composer.updateRememberedValue(labelConstraint)
        }
        val labelModifier = with(scope) {
            Modifier.constrainAs(mLabel, labelConstraint as ConstrainScope.() -> Unit)
        }
        Text(
            title, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            textStyle, composer, 0, 0, 65532
        )
        var contentConstraint = composer.rememberedValue()
        if (contentConstraint == Composer.Empty) {
            contentConstraint = TrailingEdgeTopBottomConstraint
            composer.updateRememberedValue(contentConstraint)
        }
        // The content lambda gets the modifier binding it to mText and a changed mask of 0.
        content(
            with(scope) {
                Modifier.constrainAs(mText, contentConstraint as ConstrainScope.() -> Unit)
            },
            composer,
            0
        )
        composer.endReplaceGroup()
        // For example, a hash of 0 before reset and 0 after registers nothing; any other pairing
        // of unequal values registers the callback for this composition only.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onHelpersChanged, composer, 6)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
