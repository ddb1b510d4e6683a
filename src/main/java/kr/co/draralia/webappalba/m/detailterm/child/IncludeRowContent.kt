/*
 * Composes the include-keyword row inside a ConstraintLayout scope, in the same way as the exclude
 * row: a label and a text field in a Row on component1, and a clear icon on component2 shown only
 * while the include keyword is non-empty. Before the content, it marks sourceRef as Content if
 * that is still Unknown. After every applied composition, a remembered ConstraintSetAction
 * snapshots the scope's layout into state and state1 or into the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import kr.co.draralia.webappalba.R
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.ui.theme.getMultiWeightFontFamily

/**
 * 키워드 필터 화면의 "포함" 행 UI 구성 클래스
 *
 * - "포함" 라벨과 키워드 입력 필드를 Row로 배치하고,
 *   키워드가 있으면 지우기 아이콘을 ConstraintLayout 안에 함께 배치한다.
 */
internal class IncludeRowContent(
    private val countState: MutableState<Unit>,
    private val sourceRef: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val state: MutableState<RawConstraintSet?>,
    private val state1: MutableState<RawConstraintSet?>,
    private val model: DetailTermViewModel,
    private val screen: KeywordFilterScreen,
    private val data: DetailSetData
) {
    /**
     * Call from composition only; the SideEffect is registered on every call, unlike the exclude
     * row's conditional one.
     */
    @Composable
    fun composeIncludeRow() {
        countState.value = Unit

        // Only an Unknown source is overwritten, so a source already set elsewhere stays as it is.
        if (sourceRef.value == CompositionSource.Unknown) {
            sourceRef.value = CompositionSource.Content
        }

        scope.e()
        val references = scope.h()
        val component1 = references.a()
        val component2 = references.b()

        Row(
            modifier = with(scope) {
                // The Row's constraints come from ParentAnchorConstraint, as in the exclude row.
                Modifier.constrainAs(component1) { ParentAnchorConstraint.applyConstraints(this) }
            },
            horizontalArrangement = Arrangement.Start,  // Start 정렬
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "포함" 라벨: paddingStart=8dp, paddingEnd=11dp
            val textStyle = TextStyle(
                color = Color.a(),
                fontSize = CommonComponent.dpToSp(18.dp),
                fontWeight = FontWeight.k(),
                fontFamily = getMultiWeightFontFamily()
            )
            Text(
                text = "포함",
                modifier = Modifier.padding(start = 8.dp, end = 11.dp),
                style = textStyle
            )

            // Read on each composition so the field reflects the model's current include keyword.
            val includeKeyword = model.getIncludeKeyword()
            // Remembered with model, screen and data as keys, so the field keeps one handler
            // instance until any key changes.
            val textChangeHandler = remember(model, screen, data) { KeywordTextChangeHandler(model, screen, data) }
            // Keyed on screen only, as this handler takes nothing else.
            val onKeywordClear = remember(screen) { KeywordFocusClearHandler(screen) }
            screen.CustomTextField(
                text = includeKeyword,
                onValueChange = textChangeHandler,
                hint = "예시) 초보, 배달",
                onKeywordSet = onKeywordClear,
                weight = Modifier.weight(1f)
            )
        }

        // Re-read because includeKeyword is local to the Row lambda; for an empty keyword, no icon
        // and no component2 constraints are emitted.
        if (model.getIncludeKeyword().length > 0) {
            // paddingStart=0dp, paddingEnd=14dp, 20x20dp
            Image(
                painter = painterResource(id = R.drawable.exit14),
                contentDescription = null,
                modifier = CommonComponent.clickableModifier(
                    with(scope) {
                        // Padding is applied outside the 20dp size, so the icon occupies 34dp by
                        // 20dp (20 + 14 end padding).
                        Modifier
                            .padding(start = 0.dp, end = 14.dp)
                            .size(20.dp)
                            .constrainAs(component2) { ConstrainTopBottomAndStart.applyConstraints(this) }
                    },
                    remember(model, screen, data) { ClearKeywordAction(model, screen, data) }
                )
            )
        }

        // Remembered on scope and channel, so one action is reused across recompositions; state
        // and state1 are captured when it is first built.
        SideEffect(remember(scope, channel) {
            ConstraintSetAction(scope, state, state1, channel)
        })
    }
}
