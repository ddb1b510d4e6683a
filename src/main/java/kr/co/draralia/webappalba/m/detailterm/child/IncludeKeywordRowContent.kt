/*
 * Composes the include-keyword row in a ConstraintLayoutScope: a label and a text field in a Row,
 * plus a clear button while the keyword is non-empty. It compares the scope's helpersHashCode
 * before reset with its value after the constraints are rebuilt, and registers onEffect as a
 * SideEffect only when the two differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily

/** 포함 키워드 입력 행 **/
class IncludeKeywordRowContent(
    private val recomposeTrigger: MutableState<Unit>,
    private val containerScope: ConstraintLayoutScope,
    private val onEffect: () -> Unit,
    private val model: DetailTermViewModel,
    private val keywordScreen: KeywordFilterScreen,
    private val detailData: DetailSetData
) {
    @Composable
    private fun composeIncludeRow(
    ) {

        // Written on every composition; a measure block that reads this state observes the write.
        recomposeTrigger.value = Unit // 무조건 리컴포지션 유발


        // Captured before reset so it reflects the previous composition's helpers; the check at
        // the end compares against it.
        val prevCount = containerScope.helpersHashCode
        // Reset comes after reading helpersHashCode and before createRefs, so refs and constraints
        // are rebuilt on an emptied scope.
        containerScope.reset()

        with(containerScope) {
            val (includeBox, clearButton) = createRefs()


            // The text field takes the width left after the label through weight(1f), and typing
            // is passed to handleIncludeKeywordInput with the current include pick count.
            Row(
                modifier = Modifier.constrainAs(includeBox) {
                    // Linking both edges to the parent centres the row vertically.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {

                // 포함 텍스트
                Text(text = "포함",
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = CommonComponent.dpToSp(18.dp),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = multiWeightFontFamily
                    ),
                    modifier = Modifier.padding(start = 8.dp, end = 11.dp)
                )

                // 포함 키워드 입력 필드
                keywordScreen.CustomTextField(model.includeKeyword,
                    onTextChanged = { keyword ->
                        keywordScreen.handleIncludeKeywordInput(
                            keyword = keyword,
                            detailViewModel = model,
                            currentCount = detailData.includePickCount
                        )
                    },
                    placeholder = "예시) 초보, 배달",
                    onValueChange = {
                        keywordScreen.resetKeywordScrollPosition()
                    },
                    modifier = Modifier.weight(1f),

                    )

            }

            // 지우기 버튼
            // 입력값 우측 "x" 지우기 버튼
            if(model.includeKeyword.isNotEmpty()){ // 입력값이 비어있지 않을 때만 표시

                Image(
                    painter = painterResource(id = R.drawable.canclebutton),
                    contentDescription = null,
                    modifier = CommonComponent.customClickable(
                        Modifier.padding(end = 14.dp).size(20.dp).constrainAs(clearButton) {
                            // Centred vertically and linked to the parent's end, so the button
                            // sits at the row's right edge.
                            linkTo(top = parent.top, bottom = parent.bottom)
                            end.linkTo(parent.end)
                        }
                    ) {
                        // The keyword is emptied before returnedIncludeKeywordCount is called, so
                        // it counts the empty string; alt_term runs last.
                        model.includeKeyword = ""
                        keywordScreen.return_count = ""
                        keywordScreen.returnedIncludeKeywordCount(model.includeKeyword, detailData)
                        model.alt_term()
                    }
                )

            }

        }



        // If rebuilding leaves helpersHashCode equal to prevCount, onEffect is not registered and
        // does not run after this composition.
        if(containerScope.helpersHashCode != prevCount){
            SideEffect(onEffect)
        }

    }


    @Composable
    operator fun invoke() {
        composeIncludeRow()
    }

}
