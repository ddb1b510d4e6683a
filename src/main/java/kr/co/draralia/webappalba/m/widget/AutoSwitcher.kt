package kr.co.draralia.webappalba.m.widget

/**
 * In AutoTextSwitcher, setValue's key names the String field read from each item for display.
 */
interface AutoSwitcher {
    /**
     * 슬라이드 지속 시간 설정
     * @param duration
     */
    fun setDuration(duration: Long)

    /**
     * 리스트 설정
     */
    fun setValue(
        list: List<Any>,
        key: String,
    )

    /**
     * 해당 인덱스 값 반환
     * @param index
     * @return
     */
    fun getValue(index: Int): Any?

    /**
     * 시작
     */
    fun start()

    /**
     * 일시정지
     */
    fun pause()

    /**
     * 자동 전환 여부 설정
     */
    fun setAutoEnable(enable: Boolean)

    /**
     * 자동 전환 여부 반환
     */
    fun isAutoEnabled(): Boolean
}
