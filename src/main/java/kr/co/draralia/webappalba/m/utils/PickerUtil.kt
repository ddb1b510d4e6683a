package kr.co.draralia.webappalba.m.utils

import android.content.Context
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.picker.CodeContentValues

object PickerUtil {
    /**
     * An empty name makes last() throw. Example: '가' is offset 0 and 0 % 28 = 0, so there is no
     * final consonant and falseValue is used. '각' is offset 1 and 1 % 28 = 1, so trueValue is
     * used.
     */
    @JvmStatic
    fun attachParticle(name: String, trueValue: String, falseValue: String): String {
        // 마지막 글자를 가져옴 (예: "컴퓨터" -> "터")
        val lastChar = name.last()

        // 한글 음절(가 ~ 힣) 범위 내에 있는지 확인함
        if (lastChar.code in '가'.code..'힣'.code) {
            // 유니코드 계산을 통해 받침 유무를 판별함 (0이면 받침 없음)
            val charCode = lastChar.code - '가'.code

            // 한글 음절 구조: (21 * 28 * 초성) + (28 * 중성) + 종성
            // 따라서 종성 인덱스는 charCode를 28로 나눈 나머지임
            val jongseongIndex = charCode % 28

            val selectedParticle = if (jongseongIndex > 0) trueValue else  falseValue

            // 원본 글자 + 선택된 조사 붙이기
            return name + selectedParticle
        }
        // 한글이 아닌 경우(영문, 숫자 등)는 조사 없이 그대로 반환함
        return name
    }

    /**
     * 선택 결과에 따라 화면에 표시할 텍스트를 생성함
     * 규칙: 가장 하위 단계의 값을 표시하고, 그 값이 기본 문구이면 상위 단계 값을 앞에 붙임
     */
    @JvmStatic
    fun buildDisplayText(context: Context, result: CodeContentValues): String {
        // Levels equal to this localized string count as the default phrase and get their parent
        // level prefixed.
        val defaultText = context.getString(R.string.default_text)

        return when {
            // 3단계 값이 있는 경우 -> 기본 문구이면 상위 단계 값 + 3번째 값, 아니면 3번째 값
            result.thirdValue.isNotEmpty() -> {
                if (defaultText == result.thirdValue) {
                    // When both the second and third levels are the default phrase, the first
                    // level becomes the prefix.
                    if(defaultText == result.secondValue)
                        "${result.firstValue} ${result.thirdValue}"
                    else
                        "${result.secondValue} ${result.thirdValue}"
                }
                else
                    result.thirdValue
            }
            // 2단계 값이 있는 경우 -> 기본 문구이면 1번째 값 + 2번째 값, 아니면 2번째 값
            result.secondValue.isNotEmpty() -> {
                if (defaultText == result.secondValue) "${result.firstValue} ${result.secondValue}"
                else result.secondValue
            }
            // 1단계 값만 있는 경우 -> 1번째 값
            result.firstValue.isNotEmpty() -> {
                result.firstValue
            }
            // 아무것도 선택 안 된 경우 -> 빈 값
            else -> {
                """"""
            }
        }
    }
}
