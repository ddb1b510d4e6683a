/*
 * Draws a user's level badge inside a ConstraintLayout: an image chosen by level range with the
 * level number laid over it. The caller supplies the layout scope, a state to write, and a
 * callback that is registered as a side effect when a value read from the scope changes while
 * drawing.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponsePersonHomeData
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily

class HeaderTopUILevelIconLambda(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onSideEffect: () -> Unit,
    private val user: ResponsePersonHomeData.User
) {

    @Composable
    fun drawLevelIcon() {
        // Writing the state makes the layout measure again
        state.value = Unit
        // Helpers hash before the content; a change afterwards triggers the side effect
        val reference = scope.d()
        scope.e()
        val refs = scope.createRefs()
        val (startRef, endRef) = refs
        // Branches are tested top to bottom, so each bound only covers levels above the previous
        // one. For example, level 15 skips the first two branches and matches the 20 bound, while
        // zero or negative levels take the first drawable.
        val levelDrawableId = when {
            user.level < 10 -> R.drawable.ic_common_lv_1_10
            user.level == 10 -> R.drawable.ic_common_lv_11
            user.level <= 20 -> R.drawable.ic_common_lv_12_20
            user.level <= 30 -> R.drawable.ic_common_lv_21_30
            user.level <= 40 -> R.drawable.ic_common_lv_31_40
            else -> R.drawable.ic_common_lv_41_over
        }
        Image(
            painter = painterResource(id = levelDrawableId),
            contentDescription = "Level Background",
            modifier = with(scope) {
                // The image is bound to startRef, which the level text below is constrained
                // against.
                Modifier.wrapContentSize().constrainAs(startRef, ParentHorizontalConstraint)
            },
        )

        val levelTextStyle = TextStyle(
            color = Color.Black,
            fontSize = CommonComponent.dpToSp(10.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = multiWeightFontFamily,
            letterSpacing = (-0.05).sp,
            textAlign = TextAlign.Center
        )

        Text(
            text = "${user.level}",
            modifier = with(scope) {
                // The padding shifts the number 8.5dp from the start and 7dp from the top of its
                // constrained position. Keying remember on startRef reuses the constraint object
                // across recompositions until the reference changes.
                Modifier.wrapContentSize().padding(8.5.dp, 7.dp, 0.dp, 0.dp)
                    .constrainAs(endRef, remember(startRef) { ReferenceHorizontalConstraint(startRef) })
            }, style = levelTextStyle
        )

        // SideEffect runs the callback after the composition is applied, and only on passes where
        // this comparison holds.
        if (scope.d() != reference) SideEffect(effect = onSideEffect)
    }

    @Composable
    operator fun invoke() = drawLevelIcon()
}
