package kr.co.draralia.webappalba.m.drawers.left

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 플렉시블한 탑 앱 바에 대한 기본 값들을 정의하는 객체입니다.
 *
 * 이 객체는 플렉시블 탑 앱 바를 생성할 때 사용할 수 있는 기본 옵션과 설정을 정의합니다.
 * 커스터마이징이 필요한 경우, 이 값들을 변경하여 사용하면 됩니다.
 */
object FlexibleTopBarDefaults {
    /**
     * 탑 앱 바의 기본 색상 설정을 반환하는 메소드입니다.
     *
     * 이 메소드는 기본 상태에는 surface 색상을, 스크롤된 상태에는 4.dp의 elevation을 적용한 색상을 제공합니다.
     *
     * @param containerColor 기본 상태일 때 탑 앱 바의 배경 색상입니다. 기본값은 surface 값을 사용합니다.
     * @param scrolledContainerColor 스크롤된 상태에서 탑 앱 바의 배경 색상입니다. 기본값은 elevation이 적용된 상태의 색상을 사용합니다.
     *
     * @return 플렉시블한 TopBarColors를 반환합니다. 사용자가 커스터마이징 할 수 있습니다.
     */
    @Composable
    fun topAppBarColors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        scrolledContainerColor: Color =
            if (containerColor == MaterialTheme.colorScheme.surface) MaterialTheme.colorScheme.surfaceColorAtElevation(4.dp)
            else containerColor,
    ): FlexibleTopBarColors = FlexibleTopBarColors(
        containerColor = containerColor,
        scrolledContainerColor = scrolledContainerColor,
    )

}
