package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily
import kr.co.draralia.webappalba.m.utils.formatBadgeCount

internal class TopBarConstraintLayoutContent(
    private val readFlag: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val viewModel: PersonHomeViewModel,
    private val activity: PersonHomeActivity,
    private val selectedTab: State<String>,
) {
    @Composable
    operator fun invoke() {
        // Writing the state makes its readers recompose in the same pass as this content
        readFlag.value = Unit
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // Create references for the composables to constrain
            val (descriptionRef, badgeRef, imageRef, endRef) = createRefs()
            val iconSize = 44.dp
            val textSize = CommonComponent.dpToSp(18.dp)
            Text(
                text = "개인서비스",
                modifier = Modifier
                    .padding(start = 20.dp)
                    .wrapContentWidth()
                    .constrainAs(descriptionRef, ParentVerticalConstraints),
                style = TextStyle(color = Color.Black, fontSize = textSize, fontFamily = secondaryFontFamily)
            )
            Column(
                modifier = CommonComponent.clickable(
                    Modifier.size(iconSize)
                        .constrainAs(badgeRef, remember(imageRef) { ReferenceEndConstraints(imageRef) }),
                    remember(viewModel, activity) { PushCenterClick(viewModel, activity) }
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(2131231217/*drawable.ic_gongmu_top_message*/), contentDescription = null)
            }
            if (selectedTab.value == "P" && viewModel.jobNoReadCountState.intValue != 0) {
                Column(
                    modifier = Modifier.padding(top = 4.dp, end = 5.dp)
                        .constrainAs(endRef, remember(badgeRef) { BadgeConstraints(badgeRef) })
                        .defaultMinSize(minWidth = 16.dp)
                        .height(16.dp)
                        .background(color = Color(0xFFF04452), shape = RoundedCornerShape(8.dp)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = formatBadgeCount(viewModel.jobNoReadCountState.intValue),
                        modifier = Modifier.padding(start = 5.dp, end = 5.dp),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = CommonComponent.dpToSp(10.dp),
                            fontWeight = FontWeight.Bold,
                            fontFamily = multiWeightFontFamily
                        )
                    )
                }
            }
            Column(
                modifier = CommonComponent.clickable(
                    Modifier.padding(end = 6.dp).size(iconSize),
                    remember(viewModel, activity) { CloseDrawerClick(viewModel, activity) }
                ).constrainAs(imageRef, ParentEndConstraints),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(2131231218/*drawable.ic_gongmu_top_close*/), contentDescription = null)
            }
        }

        // Helpers changed: let the layout pick up the new constraints
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onLayoutChanged)
        }
    }
}
