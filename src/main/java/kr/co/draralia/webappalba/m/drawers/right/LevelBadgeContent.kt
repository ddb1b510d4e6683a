/*
 * Draws a level badge into a ConstraintLayoutScope that the caller supplies. The badge is a
 * background image picked from the user's level range, with the level number in white laid over
 * it. The class only holds the scope and the user. Calling the instance as a function emits both
 * composables into that scope, so it has to run inside a ConstraintLayout content block, as
 * UserInfoConstraintContent does.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import kr.co.draralia.webappalba.m.ui.theme.googleFontFamily

class LevelBadgeContent(
    private val scope : ConstraintLayoutScope,
    private val user : ResponsePersonHomeData.User,
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // Both references belong to the passed scope, so the constraints below resolve against
            // whichever ConstraintLayout supplied it.
            val (userLevelBackgroundReference, userLevelNumberReference) = createRefs()
            // Badge background depends on the level range
            val level = painterResource(
                when {
                    // Branches are tested top to bottom, so each <= check only catches values
                    // above the earlier bounds. For example, 15 fails < 10 and == 10, then matches
                    // <= 20. 41 and above fall through to else, and any value below 10, zero or
                    // negative included, takes the first image.
                    user.level < 10 -> R.drawable.ic_common_lv_1_10
                    user.level == 10 -> R.drawable.ic_common_lv_11
                    user.level <= 20 -> R.drawable.ic_common_lv_12_20
                    user.level <= 30 -> R.drawable.ic_common_lv_21_30
                    user.level <= 40 -> R.drawable.ic_common_lv_31_40
                    else -> R.drawable.ic_common_lv_41_over
                }
            )

            // User Level Background
            Image(
                painter = level,
                contentDescription = "Level Background",
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(userLevelBackgroundReference) {
                        // Pinning the background to the parent's top-start makes it the anchor of
                        // the badge.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
            )
            // User Level
            Text(
                text = user.level.toString(),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        start = 8.5.dp,
                        top = 7.dp,
                    )
                    .constrainAs(userLevelNumberReference) {
                        // The number shares the background's top-start corner. The 8.5dp start and
                        // 7dp top padding then push it into the badge. It is not centred by
                        // constraints: TextAlign.Center only acts within the text's own wrapped
                        // width.
                        top.linkTo(userLevelBackgroundReference.top)
                        start.linkTo(userLevelBackgroundReference.start)
                    },
                style = TextStyle(
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    fontSize = CommonComponent.dpToSp(10.dp),
                    fontFamily = googleFontFamily(),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.05).sp,
                ),
            )
        }
    }
}
