/*
 * Draws one tappable top banner from the first of the view model's homeTopItems on the person home
 * screen. The banner sends a view log when it becomes visible and an event log when tapped. Layout
 * keeps the banner's root-relative top-left in a remembered state and passes it to
 * CommonComponent.VisibilityTracker, whose callback supplies isVisible. The layout pass writes
 * that state through onGloballyPositioned and recordPosition. RewardItemContent then reacts to the
 * visibility flag in a LaunchedEffect.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kr.co.draralia.webappalba.m.response.ResponseDrawerImageBanner.EventItem

object RewardSection {
    @Composable
    fun Layout(model: PersonHomeViewModel = hiltViewModel()) {
        val topItems = model.homeTopItems
        // With no items nothing is drawn, and this guard is what lets topItems[0] below index
        // safely.
        if (topItems.isEmpty()) return

        run {
            val context = LocalContext.current
            // Only the first item is shown; any further items are ignored.
            val item = topItems[0]
            val bgColor = item.BGCOLOR
            // remember keeps the same state across recompositions so the position written during
            // layout survives; it reads Offset.Zero until the first layout pass.
            val itemPosition = remember { mutableStateOf(Offset.Zero) }

            CommonComponent.VisibilityTracker(itemPosition.offset) { isVisible ->
                RewardItemContent(
                    item = item,
                    model = model,
                    context = context,
                    backgroundColor = bgColor,
                    itemPosition = itemPosition,
                    isVisible = isVisible
                )
            }
        }
    }

    @Composable
    private fun RewardItemContent(
        item: EventItem,
        model: PersonHomeViewModel,
        context: Context,
        backgroundColor: String,
        itemPosition: MutableState<Offset>,
        isVisible: Boolean
    ) {
        // Keyed on isVisible, so the effect restarts on every flip and a view log is sent each
        // time the banner goes from hidden to visible, not only once.
        LaunchedEffect(isVisible) {
            if (isVisible) {
                // These fields are written onto the shared item itself, so a later click
                // overwrites LOGTYPE with "EVENT" on the same object.
                item.PRODUCTCD = "PERSON_HOME_TOP"
                item.LOGTYPE = "VIEW"
                CommonComponent.sendLog(item)
            }
        }

        // Collecting signStateFlow subscribes this composable so each new sign state triggers a
        // recomposition.
        model.signStateFlow.collectAsState()

        // 배경 배너 이미지
        Box(
            modifier = with(CommonComponent) {
                // Padding comes before size, clip, click and background, so the 12dp clip, click
                // area and background cover only the 72dp inner box. The reported position is that
                // inner box's corner, for example 16dp in and 28dp down from the row. An empty
                // BGCOLOR falls back to white.
                Modifier
                    .padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .height(72.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .onGloballyPositioned { coordinates ->
                        itemPosition.recordPosition(coordinate = coordinates)
                    }
                    .clickable {
                        item.onItemClick(context = context)
                    }
                    .background(CommonComponent.parseHexColor(backgroundColor.ifEmpty { "#FFFFFF" }))
            },
            contentAlignment = Alignment.Center
        ) {
            // The image fills the box and is cropped to cover it, with its own 12dp clip matching
            // the box corners.
            GlideImage(
                imageModel = { item.getImageUrl() },
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(12.dp)),
                imageOptions = ImageOptions(
                    contentScale = ContentScale.Crop
                )
            )
        }
    }

    private fun MutableState<Offset>.recordPosition(coordinate: LayoutCoordinates) {
        // boundsInRoot gives pixel coordinates relative to the Compose root, and only the top-left
        // corner is kept.
        offset = coordinate.boundsInRoot().topLeft
    }

    /**
     * Marks the item as an "EVENT" log and sends it. The script runs only when the context is a
     * PersonHomeActivity; any other context just logs.
     */
    private fun EventItem.onItemClick(
        context: Context
    ) {
        PRODUCTCD = "PERSON_HOME_TOP"
        LOGTYPE = "EVENT"
        CommonComponent.sendLog(this)
        (context as? PersonHomeActivity)?.runScript(
            APPTITLE,
            URL,
            APP
        )
    }

    private fun EventItem.getImageUrl() =
        IMGURL

    /**
     * Names the state's value so recordPosition and Layout can read and write it as offset.
     */
    private var MutableState<Offset>.offset: Offset
        get() = value
        set(v) {
            value = v
        }
}
