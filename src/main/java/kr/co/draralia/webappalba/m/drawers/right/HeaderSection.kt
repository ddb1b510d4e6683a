/*
 * Builds the right drawer's header in Compose and routes its button clicks to analytics, side-menu
 * tracking and a script run on the Context. Layout reads the sign state from PersonHomeViewModel
 * and draws a backdrop whose height and color depend on that state. It then stacks the top and
 * bottom header parts through HeaderUI. Both parts report clicks as a ButtonType, which
 * handleButtonClick maps to a URL, a script name and a back title before calling
 * runScriptOnContext.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.runScriptOnContext
import com.pelnono.android.library.core.utils.DLog

class HeaderSection {

    /**
     * Indexed by ButtonType.ordinal in handleButtonClick, so its order and length must match the
     * enum's five constants. Reordering either one tracks the wrong entry, and adding a constant
     * without an entry throws ArrayIndexOutOfBoundsException.
     */
    private val menuEntries = arrayOf(
        Pair("로그인/회원가입", "로그인"),
        Pair("로그인/회원가입", "회원가입"),
        Pair("개인서비스", "사진 수정"),
        Pair("개인서비스", "내 정보 수정"),
        Pair("개인서비스", "활동 레벨")
    )

    @Composable
    fun HeaderUI(
        topUI: @Composable () -> Unit,
        bottomUI: @Composable () -> Unit
    ) {
        // The top column is pinned to the parent's top and the bottom column to the top column's
        // bottom, so the bottom card sits directly under whatever height topUI takes.
        ConstraintLayout {
            // Constraint References 생성
            val (topUiConst, bottomUiConst) = createRefs()

            // Top UI
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, 0.dp, 16.dp, 0.dp)
                    .wrapContentHeight()
                    .constrainAs(topUiConst) {
                        top.linkTo(parent.top)
                    },
            ) {
                topUI()
            }

            // Bottom UI
            Column(
                Modifier
                    .padding(16.dp, 0.dp, 16.dp, 0.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(bottomUiConst) {
                        top.linkTo(topUiConst.bottom)
                    }
                    .background(color = Color.White, shape = RoundedCornerShape(8.dp))
            ) {
                bottomUI()
            }
        }
    }

    @Composable
    fun Layout(
        viewModel: PersonHomeViewModel = hiltViewModel()
    ) {
        // Any failure while building the header is swallowed
        run {
            // collectAsState recomposes Layout whenever signStateFlow emits, so the backdrop below
            // switches size and color when the sign state changes.
            val state = viewModel.signStateFlow.collectAsState()
            val context = LocalContext.current

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopCenter
            ) {
                // Declared first inside the outer Box so it is drawn behind HeaderUI. An empty
                // state gives a 186dp white backdrop, otherwise it is 200dp yellow; in both cases
                // only the bottom corners are rounded, by 20dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (state.value.isEmpty()) 186.dp else 200.dp)
                        .background(
                            if (state.value.isEmpty())
                                Color.White else Color(0xFFFFED46),
                            shape = RoundedCornerShape(0.dp, 0.dp, 20.dp, 20.dp)
                        ),
                )

                // Both parts share one handler, passing the ButtonType they emit together with the
                // captured context and viewModel.
                HeaderUI(
                    topUI = {
                        HeaderTopUI().Layout(
                            click = {
                                handleButtonClick(context, it, viewModel)
                            }
                        )
                    },
                    bottomUI = {
                        HeaderBottomUI().Layout(
                            click = {
                                handleButtonClick(context, it, viewModel)
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * The ordinal selects the menuEntries pair; for example, MY_INFO_MODIFY has ordinal 3 and
     * tracks the pair ending in 내 정보 수정.
     */
    enum class ButtonType {
        LOGIN,
        JOIN_MEMBER,
        PROFILE_IMG,
        MY_INFO_MODIFY,
        ACTIVITY_LEVEL
    }

    fun handleButtonClick(context: Context, buttonType: ButtonType, viewModel: PersonHomeViewModel) {
        val url: String
        val script: String
        val backTitle: String
        // Starts empty and is set only for LOGIN, JOIN_MEMBER and MY_INFO_MODIFY, so PROFILE_IMG
        // and ACTIVITY_LEVEL skip the analytics call below.
        var event = ""

        // The when covers every ButtonType, so each val is assigned exactly once on every path. A
        // new constant will not compile until it gets a branch here.
        when (buttonType) {
            ButtonType.LOGIN -> {
                url = "/login/Login.asp"
                script = "LOGIN"
                event = "로그인"
                backTitle = ""
            }
            ButtonType.JOIN_MEMBER -> {
                url = "https://sign.jobplaza.example/user/join/?site=MOBILE"
                script = "JOIN_NEWWINDOW"
                backTitle = "회원가입"
                // event reuses the back title, so analytics logs 회원가입 for this button.
                event = backTitle
            }
            ButtonType.PROFILE_IMG -> {
                url = "/person/photoEdit.asp"
                script = "NEW_WINDOW"
                backTitle = ""
            }
            ButtonType.MY_INFO_MODIFY -> {
                url = "https://sign.jobplaza.example/user/change/MemberInfo.asp?site=MOBILE&usertype"
                script = "MEMBER_INFO"
                backTitle = "회원정보수정"
                event = backTitle
            }
            ButtonType.ACTIVITY_LEVEL -> {
                url = "/person/personLevelDetail.asp"
                script = "NEW_WINDOW_TITLE_BACK"
                backTitle = "나의 잡플라자 활동레벨"
            }
        }

        if(event.isNotEmpty()) {
            DLog.d("TEST", "analytics : ${event}")
            Analytics.logEvent("alba_event_right_drawer",event)
        }

        // Tracking runs for every button, including those that logged no analytics event.
        CommonComponent.trackSideMenu(menuEntries[buttonType.ordinal], viewModel)
        // Runs after the button's menu entry is tracked.
        context.runScriptOnContext(backTitle, url, script)
    }
}
