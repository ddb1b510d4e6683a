/*
 * Shows a static tooltip that explains the review rating, hosted in an Android FrameLayout with a
 * Compose UI inside. On construction the view adds a ComposeView whose content runs AppTheme and
 * then ToolTip. ToolTip draws a rounded white bordered box holding a bold title and four bullet
 * lines built by Content, plus an arrow image. A 36dp close area in the box's top-right corner
 * hides the whole FrameLayout.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.ui.theme.AppTheme
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.Palette5
import kr.co.draralia.webappalba.m.utils.AppUtils

/*
 * 상세보기: 알바리뷰란?
 */
@Suppress("unused")
class DetailToolTipView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * The Compose tree is built once here, so the tooltip exists as soon as the view is
     * constructed.
     */
    init {
        val view = ComposeView(this.context).apply {
            // Inside apply, this is the ComposeView, so the outer view is passed by qualified this
            // for ToolTip to be called on it.
            setContent { themedView(this@DetailToolTipView) }
        }
        // The ComposeView is the only child added, so the FrameLayout's size follows the Compose
        // content.
        addView(view)
    }

    /**
     * Wraps the tooltip in AppTheme so its Text and colours resolve inside the app theme.
     */
    @Composable
    private fun themedView(view: DetailToolTipView) {
        AppTheme {
            themedToolTip(view)
        }
    }

    @Composable
    private fun themedToolTip(view: DetailToolTipView) {
        // The view passed in is the instance that built the ComposeView, so this is the same as
        // calling ToolTip directly.
        view.ToolTip()
    }

    /**
     * Draws one bullet line. With the default empty text only the 2dp dot is drawn.
     */
    @Composable
    fun Content(text: String = "") {
        Row (modifier = Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically){
            // 글머리 점
            Box (modifier = Modifier
                .padding(top = 6.dp)
                .size(2.dp)
                .background(Color(0xFF4D525C), CircleShape))
            // The text goes through AppUtils.insertZeroWidthSpaces before display. weight(1f)
            // gives it the rest of the row's width, so long sentences wrap beside the dot.
            Text(
                text = with(AppUtils) { text.insertZeroWidthSpaces() },
                modifier = Modifier
                    .padding(start = 4.dp)
                    .weight(1f),
                style = TextStyle(
                    color = Palette5,
                    fontSize = CommonComponent.dpToSp(13.dp),
                    fontFamily = multiWeightFontFamily,
                    lineHeight = CommonComponent.dpToSp(18.2.dp)
                )
            )
        }
    }

    @Composable
    fun ToolTip() {
        // The 20dp start padding shifts the whole tooltip, box and arrow together, to the right.
        Box (modifier = Modifier.padding(start = 20.dp), contentAlignment = Alignment.TopCenter){
            // 상세보기 박스
            ConstraintLayout (modifier = Modifier
                .padding(top = 7.dp)
                .width(240.dp)
                .wrapContentHeight()
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(BorderStroke(1.dp, Palette5), RoundedCornerShape(8.dp))
            ){
                // One reference for the text column and one for the close button, used by
                // constrainAs below.
                val (_Column, closeButton) = createRefs()

                // The 36dp end padding equals the close button's width, so text never runs under
                // the button.
                Column(modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 36.dp, bottom = 16.dp)
                    .constrainAs(_Column) {
                        // Linking top and bottom to the parent, together with wrapContentHeight,
                        // lets the text column set the box's height.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    Text("알바리뷰란?",
                        style = TextStyle(
                            color = Color(0xFF000000),
                            fontSize = CommonComponent.dpToSp(13.dp),
                            fontWeight = FontWeight.Bold,
                            fontFamily = multiWeightFontFamily
                        )
                    )
                    // Each Content call adds one bullet row, 6dp below the row above it.
                    Content("알바리뷰 평점은 작성된 면접/근무리뷰의 좋아요 수를 10점 만점으로 표시한 점수입니다.")
                    Content("알바리뷰는 최근 1년 이내 지원한 회사에 대해 회원이 직접 작성한 후기입니다.")
                    Content("알바천국 공고에 지원 후 합격 처리된 인재가 작성한 리뷰에 인증 라벨이 노출됩니다.")
                    Content("프랜차이즈 기업 등 지점명이 정확하게 기입되지 않은 경우, 리뷰정보 매칭이 정확하지 않을 수 있습니다.")
                } // Column

                // 닫기 버튼: 누르면 툴팁 뷰를 숨긴다
                Column(modifier = with(CommonComponent) {
                        // Sets this FrameLayout to GONE, which hides the box and the arrow
                        // together. Nothing in this view shows it again.
                        Modifier
                            .size(36.dp)
                            .noRippleClickable { this@DetailToolTipView.visibility = View.GONE }
                    }
                    .constrainAs(closeButton) {
                        // Pins the 36dp close area to the box's top-end corner. The icon is
                        // centred inside it.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    // contentDescription is null, so accessibility services get no label for the
                    // close icon.
                    Image(painterResource(R.drawable.ic_mypage_bookmark_popup_close_button)
                        , contentDescription = null
                    )
                }
            }
            // The arrow is drawn after the box, so it paints over the box's top edge. The box's
            // 7dp top padding leaves the band the arrow sits in.
            Image(
                painterResource(R.drawable.ic_action_tooltip_arrow),
                contentDescription = null,
                modifier = Modifier.padding(start = 70.dp),
            )
        } // [최상위] Box
    }
}
