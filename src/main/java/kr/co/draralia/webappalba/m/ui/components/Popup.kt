/*
 * Draws a "scrap complete" badge in the center of whatever lies beneath it. A full-size
 * transparent Box centers a fixed circular column that holds an icon above a caption. It takes no
 * parameters and holds no state, so showing or hiding it is up to the caller.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily

@Composable
internal fun CenterScrapCompletePopup() {
    // The Box fills the whole available area with a transparent background, so the badge sits at
    // the center of the screen without covering the content behind it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        // Size is applied before clip and background, so the fill is cut to a 120 dp circle rather
        // than drawn as a square.
        Column(
            modifier = Modifier
                .size(120.dp)
                .clip(CircleShape)
                .background(Color(0xFFFFEB3B)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ico_scrap_complete),
                contentDescription = "스크랩 완료 아이콘",
            )
            Spacer(modifier = Modifier.height(7.dp))
            Text(
                text = "스크랩 완료",
                color = Color.Black,
                fontSize = 14.sp,
                fontFamily = primaryFontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}
