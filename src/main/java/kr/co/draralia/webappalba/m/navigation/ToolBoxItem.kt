/*
 * Draws one toolbox grid cell: an icon above a centred label, filling the cell width with at least
 * 78 dp of height. The icon and label come from pairs[index], while the click handler, an
 * ItemClick, uses linkTriples[index]. Both lists must therefore line up by position.
 */
package kr.co.draralia.webappalba.m.navigation

import android.util.Pair
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.ui.theme.gray900
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily

@Composable
fun LazyGridItemScope.ToolBoxItem(
    pairs: List<Pair<Int, String>>,
    model: AppBarViewModel,
    linkTriples: ArrayList<Triple<String, String, String>>,
    index: Int
) {
        // android.util.Pair holds the drawable resource id in first and the label text in second.
        val item = pairs[index]
        // The click handler is remembered on model, linkTriples and index, so ItemClick is rebuilt
        // only when one of them changes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 78.dp)
                .clickable(
                    onClick = remember(model, linkTriples, index) { ItemClick(model, linkTriples, index) }
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Unspecified tint keeps the drawable's own colours instead of applying the content
            // colour.
            Icon(
                painterResource(item.first),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Dropping font padding lets the 17 sp lineHeight set the spacing. Labels longer than
            // two lines end in an ellipsis.
            Text(
                text = item.second,
                fontSize = 12.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                fontFamily = primaryFontFamily,
                color = gray900,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
