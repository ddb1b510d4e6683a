/*
 * Composes the exclude-keyword row in a ConstraintLayoutScope: a label and a text field in a Row,
 * plus a clear button while the keyword is non-empty. Each composition writes the trigger, resets
 * the scope, rebuilds the refs, and registers ConstraintSetEffect as a SideEffect, so the cloned
 * constraint set reaches the shared states or the channel after composition.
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
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily

/** 제외 키워드 입력 행 **/
internal class ExcludeKeywordRowContent(
    private val recomposeTrigger: MutableState<Unit>,

    private val compositionSource: Ref<CompositionSource>,
    private val layoutScope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val constraintSetState: MutableState<Any?>,
    private val previousSetState: MutableState<Any?>,
    private val model: DetailTermViewModel,
    private val keywordScreen: KeywordFilterScreen,
    private val detailData: DetailSetData
) {

    @Composable
    private fun composeExcludeRow() {

        // A measure block that reads this state, as ConstraintMeasurePolicy does, observes this
        // write.
        recomposeTrigger.value = Unit // 무조건 리컴포지션 유발

        // Only an Unknown source is switched to Content; a source already recorded is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) compositionSource.value =
            CompositionSource.Content

        // Reset must come before createRefs so that this composition's refs and constraints are
        // built on an emptied scope.
        layoutScope.reset()

        with(layoutScope) {
            val (excludeBox, clearButton) = createRefs()


            Row(
                modifier = Modifier.constrainAs(excludeBox) {
                // Only vertical links are set, centring the row between the parent's top and
                // bottom.
                linkTo(top = parent.top, bottom = parent.bottom)},
                verticalAlignment = Alignment.CenterVertically

            ) {

                Text(
                    text = "제외",
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = CommonComponent.dpToSp(18.dp),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = multiWeightFontFamily
                    ),
                    modifier = Modifier.padding(start = 8.dp, end = 11.dp)
                )

                // Typing goes to handleExcludeKeywordInput with the current exclude pick count,
                // while onValueChange only calls resetExcludeKeywordScrollPosition.
                keywordScreen.CustomTextField(
                    model.excludeKeyword,
                    onTextChanged = { keyword ->
                        keywordScreen.handleExcludeKeywordInput(
                            keyword = keyword,
                            detailViewModel = model,
                            currentCount = detailData.excludePickCount
                        )
                    },
                    placeholder = "예시) 성인, 다단계",
                    onValueChange = {
                        keywordScreen.resetExcludeKeywordScrollPosition()
                    },
                    modifier = Modifier.weight(1f)
                )

            }

            // When the keyword is empty, clearButton is still created but never constrained.
            if (model.excludeKeyword.isNotEmpty()) {

                Image(
                    painter = painterResource(id = R.drawable.canclebutton),
                    contentDescription = null,
                    modifier = CommonComponent.customClickable(
                        Modifier.padding(end = 14.dp).size(20.dp).constrainAs(clearButton) {
                            // Centred vertically at the right edge, like the include row's clear
                            // button.
                            linkTo(top = parent.top, bottom = parent.bottom)
                            end.linkTo(parent.end)
                        }
                    ) {
                        // The keyword is emptied first, so returnedExcludeKeywordCount receives
                        // the empty string, and alt_term runs last on the cleared state.
                        model.excludeKeyword = ""
                        keywordScreen.return_count = ""
                        keywordScreen.returnedExcludeKeywordCount(
                            model.excludeKeyword,
                            detailData
                        )
                        model.alt_term()

                    }
                )

            }

        }


        // Keyed on layoutScope and channel, so the same effect object is reused until either
        // changes; the two states are captured at its first creation only.
        val constraintSetEffect = remember(layoutScope, channel) {
            ConstraintSetEffect(
                layoutScope, constraintSetState, previousSetState, channel
            )
        }
        // SideEffect runs after each successful composition, so the container is cloned only once
        // this pass's constraints are built.
        SideEffect(constraintSetEffect)

    }



    @Composable
    operator fun invoke() {
        composeExcludeRow()
    }

}
