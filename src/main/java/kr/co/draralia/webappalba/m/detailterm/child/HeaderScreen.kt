/*
 * Draws a header bar: a full-width, 44 dp box filled with the theme's header background, centering
 * a row with a white icon followed by a black title string. Content keeps no state and reads only
 * resources and theme values.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.ui.theme.getHeaderBackground
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily

/**
 * HeaderScreen has no fields or constructor parameters, so every instance draws the same header.
 */
class HeaderScreen {
    /**
     * The icon passes a null content description, so accessibility services skip it and expose
     * only the title.
     */
    @Composable
    fun Content() {

        // Header 레이아웃
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(getHeaderBackground()),
            contentAlignment = Alignment.Center
        ) {
            // The Box centers this Row, which has no width modifier and so wraps its content; icon
            // and title sit together in the middle, with Arrangement.Start only ordering them.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 점3 아이콘
                Icon(
                    painter = painterResource(R.drawable.ic_threebar),
                    contentDescription = null,
                    tint = Color.White
                )

                // 제목
                Text(
                    text = stringResource(R.string.container_title),
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = CommonComponent.dpToSp(14.dp),
                        fontFamily = primaryFontFamily
                    )
                )
            }
        }
    }
}
