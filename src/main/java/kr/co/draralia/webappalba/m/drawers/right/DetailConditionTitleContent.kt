/*
 * Composes a title label and caller-supplied content inside a ConstraintLayout scope, then feeds
 * the resulting constraint set back to the layout. On each pass it marks contentTracker, resets
 * the scope, creates two references, and composes the title and the content. The title is placed
 * with TopBottomStartConstraint and the content with TrailingEdgeTopBottomConstraint. After the
 * group closes, a remembered callback runs as a SideEffect and clones the scope's container into a
 * RawConstraintSet. The first time, that set seeds constraintSetState and
 * initialConstraintSetState; once both hold a set, each new set goes out on the channel instead.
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily

/**
 * Serves as the composable lambda of the layout: invoke passes the composer and the changed bit
 * mask straight to drawContent.
 */
class DetailConditionTitleContent(private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val constraintSetState: MutableState<RawConstraintSet?>,
    private val initialConstraintSetState: MutableState<RawConstraintSet?>,
    private val title: String,
    private val content: (Modifier, Composer, Int) -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        drawContent(composer, changed)
    }

    fun drawContent(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2 and the composer reports skipping, the previous
        // output of this group is kept. Nothing below runs in that case, including the
        // constraint-set update.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        // Writing the state records that content was composed, so a measure policy reading the
        // same state, such as DetailConditionTitleMeasurePolicy, measures again after this write.
        contentTracker.value = Unit
        // Only Unknown is moved to Content here; any other value already set is left unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset comes before createRefs so the references and constraints describe only this pass,
        // not the previous composition.
        scope.reset()
        composer.startReplaceGroup(-230402080)
        // component1 and component2 are taken in the same order on every pass, so the label and
        // the content keep the same references.
        val references = scope.createRefs()
        val mLabel = references.component1()
        val mText = references.component2()
        val textStyle = TextStyle(
            color = Color.b.a(),
            fontSize = CommonComponent.dpToSp(18.dp, composer, 54),
            fontFamily = secondaryFontFamily
        )
        // Remembered slots are read in a fixed order, so the label and content constraints each
        // keep their own slot. Neither depends on a reference, so each lambda is stored once and
        // reused.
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
        // The content lambda receives a modifier that binds it to mText, plus the composer and a
        // changed mask of 0.
        content(
            with(scope) {
                Modifier.constrainAs(mText, contentConstraint as ConstrainScope.() -> Unit)
            },
            composer,
            0
        )
        composer.endReplaceGroup()
        // The update callback is rebuilt only when a different scope or channel instance arrives;
        // otherwise the remembered closure is reused together with the states it captured.
        val keysChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
        val effectScope = scope
        val effectConstraintSetState = constraintSetState
        val effectInitialConstraintSetState = initialConstraintSetState
        val effectChannel = channel
        var constraintSetUpdate = composer.rememberedValue()
        if (keysChanged || constraintSetUpdate == Composer.Empty) {
            // Sends the rebuilt constraint set once both states hold one; otherwise seeds both states with it
            val update: () -> Unit = {
                val newConstraintSet = RawConstraintSet(effectScope.containerObject.clone())
                if (effectConstraintSetState.value != null && effectInitialConstraintSetState.value != null) {
                    // trySend does not suspend, and its result is not checked here.
                    effectChannel.trySend(newConstraintSet)
                } else {
                    effectConstraintSetState.value = newConstraintSet
                    // Both states end up holding the same instance. For example, on the first run
                    // both are null, so the first clone becomes the current and the initial set,
                    // and later runs go to the channel.
                    effectInitialConstraintSetState.value = effectConstraintSetState.value
                }
            }
            constraintSetUpdate = update
            composer.updateRememberedValue(update)
        }
        // SideEffect runs after the composition is applied, so the clone sees every constraint
        // recorded by the constrainAs calls above.
        SideEffect(constraintSetUpdate as () -> Unit, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
