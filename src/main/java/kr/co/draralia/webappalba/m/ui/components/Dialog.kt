/*
 * Shows a modal, 320dp-wide white card with 12dp rounded corners that stacks an optional title, a
 * message, a divider and a 45dp row of buttons, all read from one SimpleDialogProperties value.
 * Back presses and taps outside do not close it, so the confirm button and, when its text is
 * non-empty, the cancel button are the only ways out. The dialog stays up as long as
 * SimpleRoundDialog stays in composition, so onConfirm and onCancel are where a caller can stop
 * showing it.
 */
package kr.co.draralia.webappalba.m.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kr.co.draralia.webappalba.m.ui.theme.Palette16
import kr.co.draralia.webappalba.m.ui.theme.Palette39
import kr.co.draralia.webappalba.m.ui.theme.Palette9
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily

/**
 * Keeps no state: every text, colour and callback comes from properties on each recomposition.
 */
@Composable
fun SimpleRoundDialog(
    properties : SimpleDialogProperties = SimpleDialogProperties()
) {
    // With both dismiss flags false, back presses and outside taps do not raise onDismissRequest;
    // routing any request that does arrive to onCancel treats it the same as the cancel button.
    Dialog(
        onDismissRequest = { properties.onCancel() },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Column(
            modifier = Modifier
                .width(320.dp)
                .background(color = Color.White, shape = RoundedCornerShape(12.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty title drops both the text and its 26dp spacer, so the message then starts
            // at the card's top edge.
            if (properties.title.isNotEmpty()) {
                Spacer(modifier = Modifier.height(height = 26.dp))
                // title
                Text(
                    text = properties.title,
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    color = Color.Black,
                    fontSize = 17.sp,
                    lineHeight = 20.4.sp,
                    fontFamily = secondaryFontFamily,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Clip,
                    maxLines = 2
                )
            }

            // The message box is at least 98dp tall and centres shorter text vertically within
            // that height. The 20dp padding sits inside the minimum, so a one-line message keeps
            // the box at 98dp, while longer text makes it grow.
            Text(text = properties.message,
                modifier = Modifier
                    .defaultMinSize(minHeight = 98.dp)
                    .align(alignment = Alignment.CenterHorizontally)
                    .wrapContentHeight(align = Alignment.CenterVertically)
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp),
                color = properties.messageColor,
                fontSize = 14.sp
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Palette16
            )
            
            // buttons
            Row(
                modifier = Modifier
                    .height(45.dp)
                    .fillMaxWidth()
            ) {
                // The cancel button and its divider appear only when textCancel is non-empty;
                // otherwise confirm is the only weighted child and fills all 320dp of the row.
                if (properties.textCancel.isNotEmpty()) {
                    // Both buttons have weight 1f, so they split what is left after the 1dp
                    // divider: (320 - 1) / 2 = 159.5dp each. Only their bottom corners are rounded
                    // at 12dp, matching the card's corners.
                    Button(onClick = { properties.onCancel() },
                        modifier = Modifier
                            .weight(weight = 1f)
                            .fillMaxHeight(),
                        shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 12.dp, bottomEnd = 12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor =  Color.White)
                    ) {
                        Text(text = properties.textCancel,
                            color = Palette9,
                            fontSize = 15.sp,
                            lineHeight = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }

                    VerticalDivider(
                        modifier = Modifier.fillMaxHeight(),
                        thickness = 1.dp,
                        color = Palette16
                    )
                }
                // Confirm is always shown, even when textConfirm is empty.
                Button(onClick = { properties.onConfirm() },
                    modifier = Modifier
                        .weight(weight = 1f)
                        .fillMaxHeight(),
                    shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 12.dp, bottomEnd = 12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor =  Color.White)
                ) {
                    Text(text = properties.textConfirm,
                        color = Palette39,
                        fontSize = 15.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
