/*
 * Emits the same icon-and-text label into a ConstraintLayout scope without animation state. It
 * records the scope's helpers hash before rebuilding the constraints and compares it afterwards,
 * calling the invalidation callback only when the hash differs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.palette7

/**
 * $invalidationStrategy is a plain callback, invoked at most once per pass and only after the
 * composition is applied.
 */
internal class GenderLabelContent(
    val `$contentReady`: MutableState<Unit>,
    val `$this_ConstraintLayout`: ConstraintLayoutScope,
    val `$invalidationStrategy`: () -> Unit
) {
    @Composable
    operator fun invoke() {
        `$contentReady`.value = Unit
        // Taken before reset so the comparison below sees the helpers from the previous pass.
        var hashBefore = `$this_ConstraintLayout`.helpersHashCode
        `$this_ConstraintLayout`.reset()
        with(`$this_ConstraintLayout`) {
            val (iconRef, textRef) = createRefs()
            // The icon sits at the parent's top-start, pushed down by 22dp of padding.
            Icon(painter = painterResource(2131230861), contentDescription = "gender", modifier = Modifier.padding(top = 22.dp).constrainAs(iconRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }, tint = Color.b.g())
            // The text starts at the icon's end with a 3dp gap, so the icon must be constrained
            // before this line.
            Text(text = stringResource(2131951861), modifier = Modifier.padding(start = 3.dp, top = 20.dp).constrainAs(textRef) {
                top.linkTo(parent.top)
                start.linkTo(iconRef.end)
            }, style = TextStyle(color = palette7, fontSize = CommonComponent.dpToSp(13.dp), fontWeight = FontWeight.a0.h(), fontFamily = multiWeightFontFamily, lineHeight = 15.6.sp))
        }
        // Helpers changed during this composition, so the constraints must be rebuilt
        if (`$this_ConstraintLayout`.helpersHashCode != hashBefore) {
            // SideEffect defers the callback until the composition succeeds, so an abandoned pass
            // never triggers it.
            SideEffect(`$invalidationStrategy`)
        }
    }
}
