package com.naver.gfpsdk

/**
 * 광고 뮤트 메뉴에 표시되는 하나의 항목을 나타냅니다.
 *
 * @property description 사용자에게 보여지는 설명 텍스트.
 * @property descriptionResId 리소스 ID 형태의 설명 텍스트.
 * @property url 광고 뮤트 피드백을 전송하기 위한 URL.
 */
class AdMuteFeedback(
        muteUrl: String,
        code: String,
        val description: String,
        val descriptionResId: Int,
) {
    /**
     * Every literal ${ADMUTE_REASON} in muteUrl is replaced by code; e.g. "x?r=${ADMUTE_REASON}"
     * with code "3" gives "x?r=3".
     */
    val url = muteUrl.replace("\${ADMUTE_REASON}", code)

    private companion object
}
