/*
 * Composes the exclude-keyword row inside a ConstraintLayout scope: a label and a text field in a
 * Row bound to component1, plus a clear icon bound to component2 that appears only while the
 * exclude keyword is non-empty. Text edits, focus clearing and icon clicks go to handler objects
 * built from model, screen and data. The effect callback is scheduled only when scope.d() returns
 * a different value after the content than before it.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kr.co.draralia.webappalba.R
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.ui.theme.getMultiWeightFontFamily

/**
 * 키워드 필터 화면의 "제외" 행 UI 구성 클래스
 *
 * - "제외" 라벨과 키워드 입력 필드를 Row로 배치하고,
 *   키워드가 있으면 지우기 아이콘을 ConstraintLayout 안에 함께 배치한다.
 */
class ExcludeRowContent(
    private val countState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val effect: () -> Unit,
    private val model: DetailTermViewModel,
    private val screen: KeywordFilterScreen,
    private val data: DetailSetData
) {
    /**
     * Must be called from composition; it reads scope.d() before and after emitting the content,
     * so these steps keep this order.
     */
    @Composable
    fun composeExcludeRow() {
        countState.value = Unit
        // Read first so the check at the end can tell whether emitting this content changed it.
        val idIncludeItem = scope.d()

        scope.e()
        val references = scope.h()
        val component1 = references.a()
        val component2 = references.b()

        Row(
            modifier = with(scope) {
                // The Row's constraints come from ParentAnchorConstraint.
                Modifier.constrainAs(component1) { ParentAnchorConstraint.applyConstraints(this) }
            },
            horizontalArrangement = Arrangement.Start,  // Start 정렬
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "제외" 라벨: paddingStart=8dp, paddingEnd=11dp
            val textStyle = TextStyle(
                color = Color.a(),
                fontSize = CommonComponent.dpToSp(18.dp),
                fontWeight = FontWeight.k(),
                fontFamily = getMultiWeightFontFamily()
            )
            Text(
                text = "제외",
                modifier = Modifier.padding(start = 8.dp, end = 11.dp),
                style = textStyle
            )

            // Read on each composition, so the field shows the model's current exclude keyword.
            val excludeKeyword = model.getExcludeKeyword()
            // Keyed on model, screen and data, so the same handler instance is reused across
            // recompositions until one of them changes.
            val textChangeHandler = remember(model, screen, data) { ExcludeKeywordTextChangeHandler(model, screen, data) }
            // Keyed only on screen, since this handler is built from screen alone.
            val onKeywordClear = remember(screen) { ExcludeFocusClearHandler(screen) }
            screen.CustomTextField(
                text = excludeKeyword,
                onValueChange = textChangeHandler,
                hint = "예시) 성인, 다단계",
                onKeywordSet = onKeywordClear,
                weight = Modifier.weight(1f)
            )
        }

        // The keyword is read again here because excludeKeyword exists only inside the Row lambda;
        // an empty keyword hides the icon.
        if (model.getExcludeKeyword().length > 0) {
            // paddingStart=0dp, paddingEnd=14dp, 20x20dp
            Image(
                painter = painterResource(id = R.drawable.exit14),
                contentDescription = null,
                modifier = CommonComponent.clickableModifier(
                    with(scope) {
                        // Padding comes before size, so the 20dp square sits inside it: the icon's
                        // bounds become 34dp wide (20 + 14 end padding) and 20dp tall.
                        Modifier
                            .padding(start = 0.dp, end = 14.dp)
                            .size(20.dp)
                            .constrainAs(component2) { ExcludeClearIconConstraints.applyConstraints(this) }
                    },
                    remember(model, screen, data) { ClearExcludeKeywordAction(model, screen, data) }
                )
            )
        }

        val currentIdIncludeItem = scope.d()
        // SideEffect runs the effect after the composition is applied, and only on compositions
        // where the value changed.
        if (currentIdIncludeItem != idIncludeItem) {
            SideEffect(effect)
        }
    }
}
