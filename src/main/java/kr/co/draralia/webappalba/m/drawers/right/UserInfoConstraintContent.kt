/*
 * Lays out the user area of the drawer header inside a given ConstraintLayoutScope. The level
 * badge sits at the top-left, and a settings icon with the profile-settings label sits below it.
 * Each of the two pieces is clickable and reports the tap through onAction with a
 * HeaderTopDrawerActionType value, so the caller decides what happens. Like LevelBadgeContent, it
 * has to be invoked within a ConstraintLayout so that createRefs and constrainAs have a scope.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponsePersonHomeData
import kr.co.draralia.webappalba.m.ui.theme.PrimaryTextColor
import kr.co.draralia.webappalba.m.ui.theme.googleFontFamily

class UserInfoConstraintContent(
    private val scope : ConstraintLayoutScope,
    private val onAction : (HeaderTopDrawerActionType) -> Unit,
    private val user : ResponsePersonHomeData.User
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // userLevelReference is also the anchor for the profile row, so moving the badge
            // wrapper moves the row with it.
            val (userLevelReference, profileSetReference) = createRefs()

            //User Level
            ConstraintLayout(
                modifier = CommonComponent.clickableModifier(
                    Modifier
                        .wrapContentSize()
                        .padding(start = 16.dp, top = 2.dp)
                        .constrainAs(userLevelReference) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                ) { onAction(HeaderTopDrawerActionType.ActivityLevelClick) }
            ) {
                // Here this is the inner ConstraintLayoutScope, and the trailing () calls the
                // badge's operator invoke.
                LevelBadgeContent(this, user)()
            }

            //Profile set
            Row(
                modifier = CommonComponent.clickableModifier(
                    Modifier
                        .padding(top = 5.dp)
                        .wrapContentSize()
                ) { onAction(HeaderTopDrawerActionType.ActivityMyInfoClick) }
                    .constrainAs(profileSetReference) {
                        // The row's top is tied to the level wrapper's bottom and its start to the
                        // wrapper's start, so the row stacks directly under the badge whatever
                        // height the badge image has.
                        top.linkTo(userLevelReference.bottom)
                        start.linkTo(userLevelReference.start)
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 2dp end padding is the only gap between the icon and the label.
                Image(
                    painter = painterResource(R.drawable.icon_setting),
                    contentDescription = "profile set",
                    modifier = Modifier.padding(end = 2.dp),
                )
                // The label text comes from a string resource, and its 13dp size is converted
                // through CommonComponent.dpToSp, the same way the badge number gets its 10dp
                // size.
                Text(
                    text = stringResource(R.string.person_home_profile_set),
                    style = TextStyle(
                        color = PrimaryTextColor,
                        fontSize = CommonComponent.dpToSp(13.dp),
                        fontWeight = FontWeight.Normal,
                        fontFamily = googleFontFamily(),
                    ),
                )
            }
        }
    }
}
