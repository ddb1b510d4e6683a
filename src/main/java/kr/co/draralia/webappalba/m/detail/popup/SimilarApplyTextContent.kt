/*
 * Composes the same header as SimilarApplyConstraintContent: a title, a close icon and a bottom
 * divider in a ConstraintLayoutScope. Instead of copying a constraint set, it compares the scope's
 * helpersHashCode before reset with its value after the constraints are rebuilt. When the two
 * differ, onHelpersChanged is scheduled to run after composition.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.ui.theme.DividerColor
import kr.co.draralia.webappalba.m.ui.theme.appFontFamily

@Composable
fun SimilarApplyTextContent(
    recomposeState: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    visibleState: MutableTransitionState<Boolean>
) {
    recomposeState.value = Unit
    // The hash is read before reset, so it holds the helpers from the previous composition for the
    // check at the end.
    val lastLayoutDirection = scope.helpersHashCode
    // reset must come before createRefs so the three references and their constraints are rebuilt
    // from scratch each time.
    scope.reset()
    val (text, closeIcon, divider) = scope.createRefs()

    val textModifier = with(scope) {
        // The title gets 21 dp of top padding, is pinned to the parent top and is centered across
        // it.
        Modifier.padding(top = 21.dp).constrainAs(text) {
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
    val modifier13 = with(scope) {
        // The 16 dp padding around the 24 dp icon makes a 56 dp square (16 + 24 + 16) in the
        // top-end corner that takes the clicks.
        CommonComponent.noRippleClickable(Modifier.padding(16.dp).size(24.dp),
            onClick = remember(visibleState) {
                DismissAction(visibleState)::onDismiss
            })
            .constrainAs(closeIcon) {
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
        // The 1 dp divider spans the full width and is tied to the parent's bottom edge.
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
    // Helpers changed during this composition: request a new measure
    if (scope.helpersHashCode != lastLayoutDirection) {
        // SideEffect defers the callback until this composition is applied, and a discarded
        // composition never runs it.
        SideEffect(onHelpersChanged)
    }
}
