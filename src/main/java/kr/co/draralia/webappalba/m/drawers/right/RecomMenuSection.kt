/*
 * Shows a single row of menu shortcut cards, but only when the view model's sign state is
 * non-empty and it holds exactly four entries in recomMenus. Layout reads both values from one
 * Hilt-provided PersonHomeViewModel, builds a grid with one cell per menu, and draws each cell
 * with RecomMenuItem. A tap on a card is passed to CommonComponent.openMenu with the current
 * context, that menu and the same view model.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.skydoves.landscapist.glide.GlideImage
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.Palette4

class RecomMenuSection {

    @Composable
    fun Layout(model: PersonHomeViewModel = hiltViewModel()) {
        // collectAsState subscribes to the flow, so Layout recomposes and re-checks both
        // conditions whenever the sign state changes.
        val signState = model
            .signStateFlow
            .collectAsState().value
        if (signState.isNotEmpty())
            // The count must be exactly four: with three or five menus the section draws nothing,
            // and the same happens when the sign state is empty.
            if (model.recomMenus.isNotEmpty() && model.recomMenus.size == 4) {
                val context = LocalContext.current
                val menus = model.recomMenus
                // The column count equals menus.size, and each row is 76dp high, so the four menus
                // fill one row of equal-width cells.
                LazyVerticalGrid(
                    modifier = Modifier
                        .padding(start = 12.dp, end = 12.dp, top = 8.dp)
                        .fillMaxWidth()
                        .height(76.dp), columns = GridCells.Fixed(menus.size)
                ) {
                    items(menus.size, contentType = { null }) { i ->
                        val menu = menus[i]
                        // The click lambda ignores the item it receives and uses the captured menu
                        // and context instead.
                        RecomMenuItem(menu, { CommonComponent.openMenu(context, menu, model) })
                    }
                }
            }
    }

    @Composable
    fun RecomMenuItem(
        item: ResponseRightDrawerList.Item,
        onClick: (ResponseRightDrawerList.Item) -> Unit,
        model: PersonHomeViewModel = hiltViewModel(),
    ) {
        // The padding is applied before the background, so each white rounded card is inset 4dp on
        // both sides.
        Column(
            modifier = CommonComponent.clickableModifier(
                Modifier
                    .padding(start = 4.dp, end = 4.dp)
                    .fillMaxWidth()
                    .height(76.dp)
                    .background(color = Color.White, shape = RoundedCornerShape(8.dp))
            ) { onClick(item) },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty failure slot means a failed icon load shows nothing inside the 28dp box.
            GlideImage(
                imageModel = { item.ICONSRC },
                modifier = Modifier.size(28.dp),
                failure = { }
            )
            Text(
                text = item.MENUNM,
                modifier = Modifier.padding(top = 6.dp),
                style = TextStyle(
                    color = Palette4,
                    fontSize = CommonComponent.dpToSp(12.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = multiWeightFontFamily,
                ),
            )
        }
    }
}
