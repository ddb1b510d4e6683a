/*
 * Renders a full-width section header: a title on the left, optionally followed by a tappable
 * subtitle with an arrow icon, and a fixed 12dp gap beneath. The only interaction is the onClick
 * callback, which is attached to the subtitle group alone.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.theme.Palette8
import kr.co.draralia.webappalba.m.ui.theme.Palette9
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily

@Composable
fun HorizontalLabelView(
    title: String = "게제 중 공고",
    subtitle: String = "",
    onClick: () -> Unit = {}
) {
    // The column is at least 30dp tall and the trailing spacer always adds 12dp, so even a header
    // with an empty title still reserves that space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Because this row uses Arrangement.Start and no child takes a weight, the subtitle group
        // sits right after the title instead of being pushed to the far edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, end = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Turning off includeFontPadding lets the 18sp line height set the text's height
            // without the platform's extra font padding.
            Text(
                title,
                color = Palette8,
                fontSize = 15.sp,
                fontFamily = secondaryFontFamily,
                lineHeight = 18.sp,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
            // An empty subtitle removes both the clickable area and the arrow, so onClick can
            // never fire in that case.
            if (subtitle.isNotEmpty()) {
                Row(
                    Modifier.clickable(onClick = onClick),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    Text(
                        subtitle,
                        color = Palette9,
                        fontSize = 12.sp,
                        fontFamily = primaryFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 14.4.sp,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                    )
                    Spacer(Modifier.size(2.dp))
                    // Color.Unspecified leaves the drawable in its own colours instead of tinting
                    // it with the content colour, and with a null description accessibility
                    // services skip the icon.
                    Icon(
                        painterResource(R.drawable.arrow_btn),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp), // for image
                        tint = Color.Unspecified
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}
