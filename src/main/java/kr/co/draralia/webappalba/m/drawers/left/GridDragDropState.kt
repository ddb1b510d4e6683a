package kr.co.draralia.webappalba.m.drawers.left

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * 드래그 및 드롭 기능을 제공하는 그리드 상태 클래스입니다.
 *
 * @param state 그리드의 상태 객체입니다.
 * @param scope 드래그 및 드롭 작업을 수행하는 코루틴 스코프입니다.
 * @param onMove 아이템의 이동을 처리하는 콜백 함수입니다.
 */
class GridDragDropState(
    private val state: LazyGridState,
    private val scope: CoroutineScope,
    private val onMove: (Int, Int) -> Unit
) {
    var dragState by mutableStateOf(DragState.IDLE) //현재 드래그 진행 상태
        private set
    var currentIndexOfDraggedItem by mutableStateOf<Int?>(null) //현재 드래그 중인 아이템의 인덱스를 저장하는 상태
        private set

    /**
     * 드래그 중 화면 밖으로 벗어난 만큼 스크롤할 양을 전달하는 채널입니다.
     */
    val moveChannel = Channel<Float>()

    private var draggedDistance by mutableStateOf(Offset.Zero) //드래그 된 거리를 추적하는 상태
    private var initialDraggedItemOffset by mutableStateOf(Offset.Zero) //드래그 시작 시 아이템의 위치를 저장하는 상태
    var previousIndexOfDraggedItem by mutableStateOf<Int?>(null) //드롭 후 제자리로 돌아가는 중인 아이템의 인덱스
        private set
    var previousItemOffset = Animatable(Offset.Zero, Offset.VectorConverter) //드롭 후 제자리로 돌아가는 아이템의 오프셋 애니메이션
        private set

    /**
     * 현재 드래그 중인 인덱스에 해당하는 화면상의 아이템 정보를 반환합니다.
     */
    private val currentElement: LazyGridItemInfo?
        get() = currentIndexOfDraggedItem?.let {
            state.layoutInfo.visibleItemsInfo.firstOrNull { item ->
                item.index == it
            }
        }

    /**
     * 드래그 중인 아이템이 원래 위치에서 벗어난 오프셋입니다.
     */
    val draggedItemOffset: Offset
        get() = currentElement?.let { item ->
            initialDraggedItemOffset + draggedDistance - item.offset.toOffset()
        } ?: Offset.Zero

    // 아이템의 오른쪽 아래 모서리 위치
    private val LazyGridItemInfo.offsetEnd: IntOffset
        get() = this.offset + this.size

    /**
     * 드래그 중일 때 호출되는 콜백 함수입니다.
     */
    fun onDrag(offset: Offset) {
        // The distance is accumulated before the lookup, so movement is kept even when the dragged
        // item is off-screen and the method returns early.
        draggedDistance += offset
        val currentElement = currentElement ?: return
        // This equals initialDraggedItemOffset + draggedDistance, i.e. where the pointer has
        // carried the item, whatever slot it now occupies. For example, a start of (0,200) dragged
        // by (0,50) with size 100x100 gives a middle of (50,300).
        val startOffset = currentElement.offset.toOffset() + draggedItemOffset
        val endOffset = startOffset + currentElement.size.toSize()
        val middleOffset = startOffset + (endOffset - startOffset) / 2f
        // Bounds are inclusive at both ends, so a centre on a shared edge matches the first listed
        // item.
        val targetItem = state.layoutInfo.visibleItemsInfo.find { item ->
            (middleOffset.x.toInt() in item.offset.x..item.offsetEnd.x) &&
                    (middleOffset.y.toInt() in item.offset.y..item.offsetEnd.y) &&
                    (currentElement.index != item.index)
        }
        if (targetItem != null) {
            // When the first visible item takes part in the move, re-requesting the current index
            // and offset keeps the viewport where it is.
            if (currentElement.index == state.firstVisibleItemIndex || targetItem.index == state.firstVisibleItemIndex) {
                state.requestScrollToItem(
                    index = state.firstVisibleItemIndex,
                    scrollOffset = state.firstVisibleItemScrollOffset
                )
            }
            onMove(currentElement.index, targetItem.index)
            // initialDraggedItemOffset is left unchanged, so draggedItemOffset is now measured
            // from the new slot.
            currentIndexOfDraggedItem = targetItem.index
        } else {
            // The direction comes from the total drag, not the latest delta. Positive is how far
            // the bottom passes the viewport end; negative is how far the top sits above its
            // start.
            val overscroll = when {
                draggedDistance.y > 0 ->
                    (endOffset.y - state.layoutInfo.viewportEndOffset).coerceAtLeast(0f)

                draggedDistance.y < 0 ->
                    (startOffset.y - state.layoutInfo.viewportStartOffset).coerceAtMost(0f)

                else -> 0f
            }
            if (overscroll != 0f) {
                // The channel is a rendezvous channel, so trySend never suspends the gesture and
                // drops the value when no collector is waiting.
                moveChannel.trySend(overscroll)
            }
        }
    }

    /**
     * 드래그가 취소되었을 때 호출되는 콜백 함수입니다.
     */
    fun onDragCancel() {
        dragState = DragState.DROPPED
        onDragInterrupted()
    }

    /**
     * 드래그 종료 시 호출되는 콜백 함수입니다.
     */
    fun onDragEnd() {
        dragState = DragState.DROPPED
        onDragInterrupted()
    }

    /**
     * 드래그가 중단되었을 때 호출되는 콜백 함수입니다.
     * 드래그하던 아이템은 애니메이션으로 제자리로 돌아갑니다.
     */
    fun onDragInterrupted() {
        if (currentIndexOfDraggedItem != null) {
            previousIndexOfDraggedItem = currentIndexOfDraggedItem
            // This is captured before the fields are reset below, which would make
            // draggedItemOffset zero.
            val startOffset = draggedItemOffset
            scope.launch {
                previousItemOffset.snapTo(startOffset)
                previousItemOffset.animateTo(
                    Offset.Zero,
                    spring(
                        stiffness = Spring.StiffnessMediumLow,
                        visibilityThreshold = Offset.VisibilityThreshold
                    )
                )
                previousIndexOfDraggedItem = null
            }
        }
        draggedDistance = Offset.Zero
        currentIndexOfDraggedItem = null
        initialDraggedItemOffset = Offset.Zero
    }

    /**
     * 드래그 시작 시 호출되는 콜백 함수입니다.
     */
    fun onDragStart(offset: Offset) {
        // The state is set even when no item is under the pointer; currentIndexOfDraggedItem then
        // stays null and onDrag only accumulates distance.
        dragState = DragState.DRAGGING
        state.layoutInfo.visibleItemsInfo
            .firstOrNull { item ->
                offset.x.toInt() in item.offset.x..item.offsetEnd.x &&
                        offset.y.toInt() in item.offset.y..item.offsetEnd.y
            }?.also {
                currentIndexOfDraggedItem = it.index
                initialDraggedItemOffset = it.offset.toOffset()
            }
    }

    /**
     * 드래그 진행 상태입니다.
     */
    enum class DragState {
        IDLE,
        DRAGGING,
        DROPPED
    }
}
