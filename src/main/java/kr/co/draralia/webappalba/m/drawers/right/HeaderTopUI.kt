/*
 * Draws the top header of the right drawer, in a signed-in form or a signed-out form. Layout
 * watches the sign state of PersonHomeViewModel and shows the profile row only when that state
 * equals "P". Otherwise it shows a two-line login prompt. Button taps from the profile row pass
 * back to the caller through the click callback as HeaderSection.ButtonType values. Layout and
 * UserInfoUI each take the view model as a parameter and default it through hiltViewModel.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.Palette22
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily
import kr.co.draralia.webappalba.m.utils.matchesText

/**
 * Holds no state of its own, so every value shown comes from the view model passed in or resolved
 * by hiltViewModel.
 */
class HeaderTopUI {

    // 상단 헤더 버튼 클릭
    private fun onButtonClick(click: (HeaderSection.ButtonType) -> Unit, type: HeaderSection.ButtonType) {
        // Passes the type on unchanged, so the caller sees exactly the value the inner UI
        // reported.
        click(type)
    }

    // 상단 영역 그리기 (비로그인 화면, 로그인 화면)
    @Composable
    fun Layout(click: (HeaderSection.ButtonType) -> Unit, model : PersonHomeViewModel = hiltViewModel()) {
        // collectAsState makes Layout recompose whenever signStateFlow emits, so the header
        // switches between its two forms with no extra call.
        val signState = model.signStateFlow.collectAsState().value
        // Only the exact string "P" counts as signed in. An empty string or any other code falls
        // through to the signed-out prompt.
        if (signState == "P") { // 로그인 화면
            // The lambda wraps onButtonClick, so the type chosen in UserInfoUI goes straight on to
            // the caller's callback.
            UserInfoUI(
                click = { onButtonClick(click, it) }
            )
        } else { // 비로그인 화면
            NotLoginedUI()
        }
    }

    // 상단 영역 - 비로그인 화면 (사이즈 조정 필요 시 길이, 너비 값만 수정)
    @Composable
    fun NotLoginedUI(){
        // The fixed 82.dp height keeps the prompt block the same size whatever font size is used.
        // Its two lines are centred vertically inside it.
        Column(
            modifier = Modifier
                .height(82.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // The same size value feeds both text lines, so changing it here resizes the whole
            // prompt.
            val fontSize = CommonComponent.dpToSp(18.dp)
            // The first word uses secondaryFontFamily and the rest uses primaryFontFamily. The
            // Text style below sets no family, so these spans alone decide the fonts of the first
            // line.
            val loginText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(fontFamily = secondaryFontFamily)
                ) {
                    append("로그인")
                }
                withStyle(
                    style = SpanStyle(fontFamily = primaryFontFamily)
                ) {
                    append("하고 샘플잡의")
                }
            }

            Text(
                text = loginText,
                style = TextStyle(
                    color = Palette22,
                    fontSize = fontSize
                ),
                modifier = Modifier
                    .padding(start = 6.dp)
                    .wrapContentWidth()
            )

            // The real gap between the lines is this 1.dp spacer plus the 6.dp top padding on the
            // second Text, about 7.dp in all.
            Spacer(
                modifier = Modifier
                    .height(1.dp)

            )

            Text(
                text = "다양한 서비스를 경험해보세요.",
                style = TextStyle(
                    color = Palette22,
                    fontSize = fontSize,
                    fontFamily = primaryFontFamily
                ),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 6.dp, top = 6.dp)
            )
        }
    }

    // 상단 영역 - 로그인 화면
    @Composable
    fun UserInfoUI(click: (HeaderSection.ButtonType) -> Unit, model : PersonHomeViewModel = hiltViewModel()){
        // The current user snapshot supplies the profile image address and the photo flag used in
        // the picture box below.
        val user =model.userState.value

        // The picture box stacks its layers in drawing order: the default image, then the Glide
        // image, then the 66.dp mask, then the edit icon at the bottom-end corner. Because failure
        // draws nothing, a missing or failed image leaves the default showing through. The edit
        // icon is chosen by whether mainPhotoYn matches "Y". A tap anywhere in the 66.dp box calls
        // onProfileImageClick.
        Row(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 18.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // 사진과 편집 버튼을 묶는 Box
            Box(
                modifier = CommonComponent.clickableModifier(
                    mModifier = Modifier,
                    onClickEvent = { onProfileImageClick(click ) }
                )
                    .size(66.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // img-default
                Image(
                    painter = painterResource(R.drawable.profile_default_img),
                    contentDescription = "user img"
                )

                // glide 이미지
                GlideImage(
                    imageModel = { user.profileImage },
                    imageOptions = ImageOptions (
                        contentScale = ContentScale.Crop
                    ),
                    failure = {}
                )

                // mask 이미지
                Image(
                    painter = painterResource(R.drawable.squarecle_bg),
                    contentDescription = "Mask",
                    modifier = Modifier
                        .size(66.dp)
                )

                // 이미지 편집 버튼 (onClick = 이미지 편집 화면 호출)
                Image(
                    painter = painterResource(if ("Y".matchesText(user.mainPhotoYn)) R.drawable.icon_profile_edit_picture else R.drawable.icon_profile_picture),
                    contentDescription = "edit img",
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.BottomEnd)
                )
            }

            // 닉네임(회원명)과 그 아래 ConstraintLayout 영역을 포함하는 Column
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This is collected inside the Column, so a change to the signed-in name
                // recomposes this part. Long names wrap to two lines and are then cut with an
                // ellipsis.
                val signedInfo = model.signedInfoFlow.collectAsState().value
                // 회원명
                Text(
                    text = signedInfo.userName,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 7.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = CommonComponent.dpToSp(20.dp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = multiWeightFontFamily,
                        lineHeight = 23.sp,
                        platformStyle = PlatformTextStyle(includeFontPadding = true)
                    )
                )

                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                }
             }
        }
    }

    // 상단 영역 - 이미지 클릭 (개인회원-이미지 영역)
    private fun onProfileImageClick(click: (HeaderSection.ButtonType) -> Unit){
        // Always sends PROFILE_IMG, whatever the user or photo state, so the caller alone decides
        // what a picture tap opens.
        click(HeaderSection.ButtonType.PROFILE_IMG)
    }
}
