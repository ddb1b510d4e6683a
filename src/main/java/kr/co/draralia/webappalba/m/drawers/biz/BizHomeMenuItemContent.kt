/*
 * Draws one menu cell of a lazy grid as a row holding a 20dp icon loaded with Coil, a 6dp gap and
 * the menu name on one line. The item is read from items at index i, and a tap hands the view
 * model a two-element label array and a LinkPack built from that item's MENULINK, ACTION and
 * MENUNM. The height argument only caps the row; shorter content is not stretched.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily

/**
 * The index i must be within items. For example, a height of 48f gives a row at most 48.dp tall.
 */
@Composable
internal fun BizHomeMenuItemContent(
    itemScope: LazyGridItemScope,
    i: Int,
    items: List<ResponseRightDrawerList.Item>,
    height: Float,
    viewModel: BizHomeViewModel,
) {
    run {
        with(itemScope) {
            // An index outside items throws here, before anything is drawn.
            val item = items[i]
            // The interaction source is remembered so the same instance survives recomposition. A
            // null indication means a tap shows no press feedback.
            Row(
                modifier =
                    Modifier
                        .heightIn(max = height.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                viewModel.submitLinkPack(
                                    arrayOf("메뉴 바로가기", item.MENUNM),
                                    LinkPack(item.MENULINK, item.ACTION, item.MENUNM),
                                )
                            },
                        ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The builder needs the current Android context. Disk caching lets an icon URL
                // seen before load from disk instead of the network.
                val imageRequest = ImageRequest.Builder(LocalContext.current)
                    .data(item.ICONSRC)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build()
                // The placeholder shows while the image loads. A failed load prints its stack
                // trace through ImageErrorLogger and draws no icon.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    placeholder = painterResource(R.drawable.default_empty_img),
                    onError = ImageErrorLogger,
                )
                Spacer(Modifier.width(6.dp))
                // Weight 1f gives the text the width left after the icon and spacer, so a long
                // name ends in an ellipsis at the row's edge. Turning off font padding keeps the
                // 18sp line height from growing.
                Text(
                    text = item.MENUNM,
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 15.sp,
                    lineHeight = 18.sp,
                    fontFamily = multiWeightFontFamily,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )
            }
        }
    }
}
