/*
 * Provides long-press drag-and-drop reordering helpers for a Compose lazy grid, all driven by one
 * GridDragDropState. The pointer modifier passes long-press drag start, move, end and cancel
 * events into the state. DraggableItem reads that state on each composition to choose a per-item
 * modifier: the dragged item follows the pointer, the previously dragged item uses the state's
 * stored offset, and the rest animate placement. rememberGridDragDropState creates the state once
 * per grid state and starts a loop that scrolls the grid by each amount sent on the state's move
 * channel.
 */
package kr.co.draralia.webappalba.m.drawers.left

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.utils.copyObject

@Composable
fun LazyGridItemScope.DraggableItem(
    dragDropState: GridDragDropState,
    index: Int,
    modifier: Modifier = Modifier.heightIn(max = 84.dp).fillMaxWidth(.25f),
    content: @Composable (isDragging: Boolean) -> Unit,
) {
    // True only for the item whose index matches the state's current dragged index; this flag is
    // also passed to content.
    val dragging = index == dragDropState.currentIndexOfDraggedItem
    // Both drag branches use zIndex 1 so the moving item draws above its neighbours, while other
    // items let the grid animate position changes without fading.
    val draggingModifier =
        if (dragging) {
            Modifier
                .zIndex(1f)
                .graphicsLayer { applyDragOffset(dragDropState, this) }
        } else if (dragDropState.previousIndexOfDraggedItem == index) {
            Modifier
                .zIndex(1f)
                .graphicsLayer { applyAnimatedOffset(dragDropState, this) }
        } else {
            Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null)
        }
    // While any drag is active, every item also emits the ic_between icon before its Box, sized by
    // a copy of the same modifier.
    if (dragDropState.dragState == GridDragDropState.DragState.DRAGGING) {
        Icon(
            painter = painterResource(id = R.drawable.ic_between),
            tint = Color.Unspecified,
            contentDescription = null,
            modifier = modifier.copyObject() as Modifier,
        )
    }
    Box(modifier = modifier.then(draggingModifier), contentAlignment = Alignment.Center, propagateMinConstraints = true) {
        content(dragging)
    }
}

/**
 * Setting translation inside graphicsLayer shifts only the drawing, so the item follows the
 * pointer without a new layout pass.
 */
private fun applyDragOffset(
    dragDropState: GridDragDropState,
    graphicsLayerScope: GraphicsLayerScope,
) {
    val offset = dragDropState.draggedItemOffset
    graphicsLayerScope.translationX = offset.x
    graphicsLayerScope.translationY = offset.y
}

private fun applyAnimatedOffset(
    dragDropState: GridDragDropState,
    graphicsLayerScope: GraphicsLayerScope,
) {
    val offset = dragDropState.previousItemOffset.value
    graphicsLayerScope.translationX = offset.x
    graphicsLayerScope.translationY = offset.y
}

/**
 * Adds the size to the offset per axis, so (10, 20) plus size 30×40 gives (40, 60), the far corner
 * of that box.
 */
operator fun IntOffset.plus(size: IntSize) =
    IntOffset(x + size.width, y + size.height)

operator fun Offset.plus(size: Size) = Offset(x + size.width, y + size.height)

/**
 * Keying pointerInput on dragDropState restarts the gesture detector whenever a different state
 * object is passed.
 */
fun Modifier.dragGestures(
    hapticFeedback: HapticFeedback,
    dragDropState: GridDragDropState,
): Modifier = this.pointerInput(dragDropState) {
    // Consuming each change stops other pointer handlers from acting on it, and dragAmount is the
    // change since the previous event, not the total.
    detectDragGesturesAfterLongPress(
        onDragStart = { offset ->
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            dragDropState.onDragStart(offset)
        },
        onDrag = { change, dragAmount ->
            change.consume()
            dragDropState.onDrag(offset = dragAmount)
        },
        onDragEnd = { dragDropState.onDragEnd() },
        onDragCancel = { dragDropState.onDragCancel() }
    )
}

/**
 * The state is remembered by gridState alone, so a new onMove lambda passed later is not used
 * until gridState changes.
 */
@Composable
fun rememberGridDragDropState(
    gridState: LazyGridState,
    onMove: (Int, Int) -> Unit,
): GridDragDropState {
    val scope = rememberCoroutineScope()
    val state =
        remember(gridState) { GridDragDropState(gridState, scope, onMove) }
    // receive suspends until a value arrives, and the loop runs until the effect is cancelled when
    // the state leaves composition.
    LaunchedEffect(state) {
        // Scroll the grid by every amount sent on the drag channel.
        while (true) {
            val diff = state.moveChannel.receive()
            gridState.scrollBy(diff)
        }
    }
    return state
}
