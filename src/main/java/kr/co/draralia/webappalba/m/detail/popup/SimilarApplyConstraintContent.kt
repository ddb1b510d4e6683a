/*
 * Composes the popup header inside a ConstraintLayout scope: a centered title, a top-end close
 * icon and a 1 dp divider along the bottom. Each composition resets the scope and rebuilds its
 * three references. After composition it copies the scope's container into a RawConstraintSet. The
 * first copy seeds cached and last directly, and later copies go out through the channel. Clicking
 * the close icon calls onDismiss on a DismissAction built from visibleState.
 */
package kr.co.draralia.webappalba.m.detail.popup

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.ui.theme.DividerColor
import kr.co.draralia.webappalba.m.ui.theme.appFontFamily

@Composable
fun SimilarApplyConstraintContent(
    recomposeState: MutableState<Unit>,
    lastLayoutDirectionRef: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    cached: MutableState<RawConstraintSet?>,
    last: MutableState<RawConstraintSet?>,
    visibleState: MutableTransitionState<Boolean>,
) {
    recomposeState.value = Unit
    // Unknown is replaced with Content only once; any other source already recorded is kept as it
    // is.
    if (lastLayoutDirectionRef.value == CompositionSource.Unknown) {
        lastLayoutDirectionRef.value = CompositionSource.Content
    }
    // reset must come before createRefs so references and constraints start over on every
    // composition instead of piling up.
    scope.reset()
    val (text, closeIcon, divider) = scope.createRefs()

    // The first set fills both states; later sets are sent through the channel
    fun updateConstraintSet() {
        // Cloning the container means later changes to the scope do not alter a set already stored
        // or sent.
        val newSet = RawConstraintSet(scope.containerObject.clone())
        // While either state is null, both are pointed at the same new set and nothing is sent, so
        // the first set never goes through the channel.
        if (cached.value == null || last.value == null) {
            cached.value = newSet
            last.value = cached.value
            return
        }
        // trySend does not suspend; if the channel cannot take the set right now, this set is
        // dropped and the result is ignored.
        channel.trySend(newSet)
    }

    val textModifier = with(scope) {
        // The 21 dp top padding keeps the title off the top edge while it stays pinned to the
        // parent top and centered across it.
        Modifier.padding(
            top = 21.dp
        ).constrainAs(text) {
            top.linkTo(parent.top)
            centerHorizontallyTo(parent)
        }
    }
    Text(
        text = "유사 공고 한 번에 지원",
        modifier = textModifier,
        style = TextStyle(
            color = Color.b.a(),
            fontSize = CommonComponent.dpToSp(17.dp),
            fontFamily = appFontFamily
        ),
    )

    // icon modifier
    val modifier13 = with(scope) {
        // Padding of 16 dp on each side of the 24 dp icon makes a 56 dp square (16 + 24 + 16) in
        // the top-end corner that takes the clicks.
        CommonComponent.noRippleClickable(
            Modifier.padding(
                16.dp
            ).size(24.dp),
            onClick = remember(visibleState) {
                DismissAction(visibleState)::onDismiss
            }
        ).constrainAs(closeIcon) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
    Icon(
        painter = painterResource(id = R.drawable.close),
        modifier = modifier13,
        tint = Color.b.g(),
        contentDescription = null
    )

    val modifier14 = with(scope) {
        // The full-width 1 dp divider is tied to the parent's start, end and bottom, so it lines
        // the bottom edge.
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(color = DividerColor)
            .constrainAs(divider) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
    }
    Spacer(modifier = modifier14)
    // SideEffect runs only after a composition is applied, so the copy includes all three
    // constrainAs blocks. Remember keeps the same effect lambda while scope and channel stay the
    // same.
    SideEffect(effect = remember(scope, channel) {
        {
            updateConstraintSet()
        }
    })
}
