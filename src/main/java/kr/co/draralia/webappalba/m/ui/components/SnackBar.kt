/*
 * Draws a toast message as a box with a dark, partly transparent background in the shape from
 * properties, holding centred 15sp text. A fixed 40dp gap sits below it. Width, minimum height,
 * shape and text colour come from SimpleToastProperties, and the text argument supplies the
 * message.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SimpleBottomRoundToast(
    text: String = "SnackBar",
    properties: SimpleToastProperties = SimpleToastProperties()
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The width is fixed but the height is only a minimum, so long text wraps and the box
        // grows downward. The background comes before padding in the chain, so the colour fills
        // the padded area as well.
        Box(
            modifier = Modifier
                .width(properties.width)
                .defaultMinSize(minHeight = properties.height)
                .background(Color(0xA6000000), properties.shape)
                .padding(start = 8.dp, top = 15.dp, end = 8.dp, bottom = 15.dp)
        ) {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = properties.fontColor,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp
            )
        }
        // Keeps the toast 40dp above whatever is laid out under this Column.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
