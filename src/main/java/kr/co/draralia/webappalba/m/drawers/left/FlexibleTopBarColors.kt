package kr.co.draralia.webappalba.m.drawers.left

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * 플렉시블 상단 앱 바의 기본 배경색을 나타냅니다.
 *
 * @param containerColor 앱 바의 기본 배경색입니다.
 * @param scrolledContainerColor 앱 바가 스크롤될 때의 배경색입니다.
 */
@Stable
class FlexibleTopBarColors(
    private val containerColor: Color,
    private val scrolledContainerColor: Color
) {
    /**
     * 앱 바의 배경색을 반환합니다.
     *
     * @param colorTransitionFraction 색상 전환의 비율을 나타냅니다. 1의 값, 앱 바는 스크롤될 때의 색상(scrolledContainerColor)을 채택합니다.
     * 0의 값, 앱 바는 기본 상태의 색상(containerColor)을 채택합니다.
     * 중간 값은 두 색상 간에 부드럽게 전환됩니다.
     * @return colorTransitionFraction 값에 따라 앱 바의 배경색을 Compose의 Color로 반환합니다.
     */
    @Composable
    fun containerColor(colorTransitionFraction: Float): Color =
        lerp(
            containerColor,
            scrolledContainerColor,
            FastOutLinearInEasing.transform(colorTransitionFraction)
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is FlexibleTopBarColors) {
            return false
        }
        if (containerColor != other.containerColor) {
            return false
        }
        if (scrolledContainerColor != other.scrolledContainerColor) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Both colors are combined with the usual 31 multiplier, so instances that are equal under
        // equals always share a hash.
        return containerColor.hashCode() * 31 + scrolledContainerColor.hashCode()
    }

}
