package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.draralia.webappalba.m.ui.theme.palette16
import kr.co.draralia.webappalba.m.ui.theme.tertiaryFontFamily

/**
 * The button box has a fixed size, so it does not grow with the length of name.
 */
@Composable
fun FooterButton(name :String
                 , onClick: () -> Unit
){
    // Padding comes before size and background, so the 38dp top gap stays outside the 80x36dp box
    // and is left unpainted, making the whole column 74dp tall. The fill is white at alpha 0xAE.
    Column(modifier = CommonComponent.clickableModifier(mModifier = Modifier.padding(top = 38.dp)
                .size(80.dp, 36.dp)
                .background(
                    Color(0xAEFFFFFF),
                    RoundedCornerShape(8.dp)
                ), onClickEvent = { onClick() }), horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top) {
        Text(text = name, style = TextStyle(color = palette16, fontSize = with(CommonComponent) { 14.dp.textSize }, fontWeight = FontWeight.h(), fontFamily = tertiaryFontFamily))
    }
}
