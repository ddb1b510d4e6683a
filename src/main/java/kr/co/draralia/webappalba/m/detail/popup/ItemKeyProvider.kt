package kr.co.draralia.webappalba.m.detail.popup

/**
 * 인덱스에 해당하는 리스트 항목에 선택 함수를 적용한 결과를 반환하는 함수 구현.
 *
 * @param keySelector 항목 객체로부터 값을 추출하는 함수
 * @param list 전체 항목 리스트
 */
internal class ItemKeyProvider(
    private val keySelector: (Any?) -> Any?,
    private val list: List<Any?>
) : (Int) -> Any? {

    /**
     * An index outside the list bounds makes list[index] throw IndexOutOfBoundsException before
     * the selector runs.
     */
    override fun invoke(index: Int): Any? {
        return keySelector(list[index])
    }
}
