/*
 * Builds a label of an icon followed by text inside a ConstraintLayout scope, then registers a
 * side effect that ties the scope to shared recompose state and an invalidation channel. Each pass
 * marks the content ready, claims the composition source if it is still unset, clears the scope
 * and rebuilds two references before emitting the children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.palette7

/**
 * $recomposeSync and $suppressNextRecompose are never read here; they are only passed on to the
 * side effect.
 */
internal class GenderLabelAnimatedContent(
    val `$contentReady`: MutableState<Unit>,
    val `$compositionSource`: Ref<CompositionSource>,
    val `$this_ConstraintLayout`: ConstraintLayoutScope,
    val `$invalidationStrategy`: Channel<Unit>,
    val `$recomposeSync`: MutableState<Int>,
    val `$suppressNextRecompose`: androidx.compose.runtime.MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Written on every pass so readers of this state see that the content was composed.
        `$contentReady`.value = Unit
        // The content is the composition source unless something else recomposed the layout first
        if (`$compositionSource`.value == CompositionSource.Unknown) {
            `$compositionSource`.value = CompositionSource.Content
        }
        // Clearing the scope first makes createRefs start over, so each pass rebuilds the
        // constraints from scratch.
        `$this_ConstraintLayout`.reset()
        with(`$this_ConstraintLayout`) {
            val (iconRef, textRef) = createRefs()
            Icon(painter = painterResource(2131230861), contentDescription = "gender", modifier = Modifier.padding(top = 22.dp).constrainAs(iconRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }, tint = Color.b.g())
            // Both refs link to parent.top, so the 2dp vertical offset between icon and text comes
            // only from their paddings.
            Text(text = stringResource(2131951861), modifier = Modifier.padding(start = 3.dp, top = 20.dp).constrainAs(textRef) {
                top.linkTo(parent.top)
                start.linkTo(iconRef.end)
            }, style = TextStyle(color = palette7, fontSize = CommonComponent.dpToSp(13.dp), fontWeight = FontWeight.a0.h(), fontFamily = multiWeightFontFamily, lineHeight = 15.6.sp))
        }
        // Keying remember on the scope and channel keeps one effect object across passes and
        // rebuilds it only when either key changes.
        SideEffect(effect = remember(`$this_ConstraintLayout`, `$invalidationStrategy`) {
            GenderLabelAnimatedContentEffect(`$this_ConstraintLayout`, `$recomposeSync`, `$suppressNextRecompose`, `$invalidationStrategy`)
        })
    }
}
