package com.naver.gfpsdk.internal

/**
 * @param orientation GridLayout의 방향
 * @param horizontalItemSpaceInDp 가로 아이템 간 간격 (단위: DP)
 * @param verticalItemSpaceInDp 세로 아이템 간 간격 (단위: DP)
 * @param spanCount 컬럼 수
 * @param applyRichMediaPaddingToParent parent view에 rich media padding style 자동 적용 (기본값 true)
 */
open class SpacedGridLayout(
    orientation: Orientation,
    horizontalItemSpaceInDp: Float,
    verticalItemSpaceInDp: Float,
    spanCount: Int,
    applyRichMediaPaddingToParent: Boolean = true,
) : GridSpacing(
    orientation,
    horizontalItemSpaceInDp,
    verticalItemSpaceInDp,
    spanCount,
    applyRichMediaPaddingToParent
)
