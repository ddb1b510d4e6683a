/*
 * Keeps composable lambdas for the AI agent screen as vals of one object, so each lambda is built
 * once when the object is first used and the same instance is handed to every caller. The receiver
 * type of each lambda decides where it can go. The popup content needs an AnimatedVisibility
 * content scope. The two list items need a lazy list item scope. The exit button content takes no
 * receiver, so any plain composable slot accepts it.
 */
package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.components.CenterScrapCompletePopup
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily

object ComposableSingletonsAiAgentScreenKt {
    // Content shown inside the animated popup area
    val scrapCompletePopupContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        CenterScrapCompletePopup()
    }

    // Icon and label of the "leave chat room" button
    val leaveChatRoomButtonContent: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Passing Color.Unspecified as the tint turns tinting off, so the drawable keeps its
            // own colors.
            Icon(
                painter = painterResource(R.drawable.ic_ai_agent_exit),
                contentDescription = "\ucc44\ud305\ubc29 \ub098\uac00\uae30 \uc544\uc774\ucf58",
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified,
            )
            // Keeps an 8dp gap between the 20dp icon and the label that follows.
            Spacer(Modifier.width(8.dp))
            // The 16.8sp line height is 1.2 times the 14sp font size, and FontWeight(400) is the
            // normal weight.
            Text(
                text = "\ucc44\ud305\ubc29 \ub098\uac00\uae30",
                style = TextStyle(
                    color = Color(0xFF4C515B),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = primaryFontFamily,
                    lineHeight = 16.8.sp,
                ),
            )
        }
    }

    // List item shown while the response is being generated
    val generatingAnswerItem: @Composable LazyItemScope.() -> Unit = {
        AgentStatusMessage("\ub2f5\ubcc0\uc744 \uc0dd\uc131 \uc911\uc785\ub2c8\ub2e4.")
    }

    // List item with the progress loader
    val loadingIndicatorItem: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center),
        )
    }
}
