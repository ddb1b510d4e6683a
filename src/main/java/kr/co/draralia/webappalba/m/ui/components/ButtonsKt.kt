/*
 * Compose buttons configured by one RoundButtonProperties value that carries the modifier, size,
 * colours, corner radius, text and font. RefreshButton and TopButton each pass a fixed 40 dp
 * translucent circle with a Palette13 border to CirCleFloatingIconButton, and differ only in their
 * icon. RoundedFloatingImageTextButton and RoundedTextButton wrap a Material3 Button.
 * DesignRoundedTextButton builds its background, border and click handling from modifiers on a
 * plain Box. When properties.modifier is non-null, the text buttons use it in place of their
 * default size.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.Palette13
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily

@Composable
fun RefreshButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { }
) {

    // Color(0xD9FFFFFF) is white with alpha 0xD9, roughly 85% opaque, so content behind the circle
    // shows faintly through.
    CirCleFloatingIconButton(
        onClick = onClick,
        iconRes = R.drawable.ic_refresh,
        properties = RoundButtonProperties(modifier = modifier, width = 40.dp, height = 40.dp, backgroundColor = Color(0xD9FFFFFF), borderColor = Palette13)
    )
}

@Composable
fun RoundedFloatingImageTextButton(
    onClick: () -> Unit = { },
    image: Any? = null,
    properties: RoundButtonProperties = RoundButtonProperties()
) {
    // Only an exact Color.Transparent drops the stroke to 0 dp. Any other colour gets a 1 dp
    // stroke, including a fully transparent colour with other RGB bits.
    val borderStrokeWidth = if (properties.borderColor == Color.Transparent) 0.dp else 1.dp
    // Without a caller modifier, the size is a fixed 130×40 dp and properties.width and height are
    // ignored. A caller modifier replaces this size completely.
    val buttonModifier = properties.modifier ?: Modifier.size(130.dp, 40.dp)
    val paddingValues = PaddingValues(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp)
    val borderStroke = androidx.compose.foundation.BorderStroke(borderStrokeWidth, properties.borderColor)
    // A 20 dp radius is half of the default 40 dp height, so the default button is pill-shaped.
    val shape = androidx.compose.foundation.shape.RoundedCornerShape(20.dp)
    val buttonColors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = properties.backgroundColor)
    androidx.compose.material3.Button(onClick = onClick, modifier = buttonModifier, shape = shape, colors = buttonColors, border = borderStroke, contentPadding = paddingValues) {
        androidx.compose.foundation.layout.Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            if (image != null) {
                // The image is passed unchanged to Coil as its data model, with disk caching
                // enabled. It is cropped into a 20 dp square.
                coil3.compose.AsyncImage(model = coil3.request.ImageRequest.Builder(androidx.compose.ui.platform.LocalContext.current).data(image).diskCachePolicy(coil3.request.CachePolicy.ENABLED).build(), contentDescription = null, modifier = Modifier.size(20.dp), contentScale = androidx.compose.ui.layout.ContentScale.Crop)
            }
            // The spacer is added only together with the text. An image-only button therefore has
            // no trailing gap, while a text-only button still starts with a 4 dp gap.
            if (properties.text.isNotEmpty()) {
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(4.dp))
                // includeFontPadding = false removes the extra Android font padding, so the single
                // ellipsized line centres on its glyphs.
                Text(text = properties.text, color = properties.textColor, fontSize = 15.sp, fontFamily = primaryFontFamily, textAlign = androidx.compose.ui.text.style.TextAlign.Center, lineHeight = 18.sp, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = 1, style = androidx.compose.ui.text.TextStyle(platformStyle = androidx.compose.ui.text.PlatformTextStyle(includeFontPadding = false)))
            }
        }
    }
}

@Composable
fun RoundedTextButton(
    onClick: () -> Unit = { },
    properties: RoundButtonProperties = RoundButtonProperties()
) {
    val borderStrokeWidth = if (properties.borderColor == Color.Transparent) 0.dp else 1.dp
    // A caller modifier takes precedence over width and height.
    val buttonModifier = properties.modifier ?: Modifier.size(properties.width, properties.height)
    // The horizontal padding is half the corner radius, so a 20 dp radius gives 10 dp on each
    // side. With no vertical padding, the button height alone sets the vertical room for the text.
    val paddingValues = PaddingValues(
        start = properties.cornerRadius / 2f,
        top = 0.dp,
        end = properties.cornerRadius / 2f,
        bottom = 0.dp
    )
    val borderStroke = androidx.compose.foundation.BorderStroke(borderStrokeWidth, properties.borderColor)
    val shape = androidx.compose.foundation.shape.RoundedCornerShape(properties.cornerRadius)
    val buttonColors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = properties.backgroundColor)
    androidx.compose.material3.Button(onClick = onClick, modifier = buttonModifier, shape = shape, colors = buttonColors, border = borderStroke, contentPadding = paddingValues) {
        // A null fontFamily falls back to multiWeightFontFamily.
        Text(text = properties.text, color = properties.textColor, fontSize = properties.fontSize, fontWeight = properties.fontWeight, fontFamily = properties.fontFamily ?: multiWeightFontFamily, textAlign = androidx.compose.ui.text.style.TextAlign.Center, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = 1, style = androidx.compose.ui.text.TextStyle(platformStyle = androidx.compose.ui.text.PlatformTextStyle(includeFontPadding = false)))
    }
}

@Composable
fun TopButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { }
) {
    CirCleFloatingIconButton(
        onClick = onClick,
        iconRes = R.drawable.ic_arrow_top,
        properties = RoundButtonProperties(modifier = modifier, width = 40.dp, height = 40.dp, backgroundColor = Color(0xD9FFFFFF), borderColor = Palette13)
    )
}

@Composable
fun CirCleFloatingIconButton(
    onClick: () -> Unit = { },
    iconRes: Int,
    properties: RoundButtonProperties = RoundButtonProperties()
) {
    // The size uses only properties.height, so the button is always a height×height circle: a
    // height of 40 dp gives 40×40. width is never read. The size, border and background are
    // appended after the caller's modifier.
    val buttonModifier = (properties.modifier ?: Modifier)
        .size(properties.height)
        .border(
            width = 1.dp,
            color = properties.borderColor,
            shape = androidx.compose.foundation.shape.CircleShape
        )
        .background(
            color = properties.backgroundColor,
            shape = androidx.compose.foundation.shape.CircleShape
        )

    androidx.compose.foundation.layout.Box(
        modifier = buttonModifier,
        contentAlignment = Alignment.Center
    ) {
        // The IconButton fills the whole Box, so the entire circle takes clicks.
        androidx.compose.material3.IconButton(
            onClick = onClick,
            modifier = Modifier.fillMaxSize()
        ) {
            // An unspecified tint keeps the drawable's own colours. Its null description means
            // screen readers give it no label.
            androidx.compose.material3.Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}

@Composable
fun DesignRoundedTextButton(
    onClick: () -> Unit = { },
    properties: RoundButtonProperties = RoundButtonProperties()
) {
    val borderStrokeWidth = if (properties.borderColor == Color.Transparent) 0.dp else 1.dp
    // Without a Material Button there is no default content padding or minimum size. The rounded
    // background, border and click area match the given size exactly, and clickable covers that
    // whole area.
    val buttonModifier = (properties.modifier ?: Modifier.size(properties.width, properties.height))
        .background(
            color = properties.backgroundColor,
            shape = androidx.compose.foundation.shape.RoundedCornerShape(properties.cornerRadius)
        )
        .border(
            width = borderStrokeWidth,
            color = properties.borderColor,
            shape = androidx.compose.foundation.shape.RoundedCornerShape(properties.cornerRadius)
        )
        .clickable(onClick = onClick)

    // The text is centred with no padding, so long text reaches the edges before it is ellipsized.
    androidx.compose.foundation.layout.Box(
        modifier = buttonModifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = properties.text,
            color = properties.textColor,
            fontSize = properties.fontSize,
            fontWeight = properties.fontWeight,
            fontFamily = properties.fontFamily ?: multiWeightFontFamily,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
            maxLines = 1,
            style = androidx.compose.ui.text.TextStyle(platformStyle = androidx.compose.ui.text.PlatformTextStyle(includeFontPadding = false))
        )
    }
}
