/*
 * Draws a footer row of buttons and handles their taps. Layout reads the sign state from
 * PersonHomeViewModel. The logout and withdraw buttons appear only when that state is non-empty,
 * and the app-info button always shows. Every tap is tracked through CommonComponent.tracker with
 * the model. Logout and withdraw also log an Analytics event and then ask the hosting
 * PersonHomeActivity to run a script.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlin.Pair
import kr.co.draralia.webappalba.m.activities.AppInfoActivity
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.ui.theme.Palette16
import kr.co.draralia.webappalba.m.ui.theme.tertiaryFontFamily
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity

internal class FooterSection {
    /**
     * model defaults to hiltViewModel(), which resolves the instance from the current view model
     * store owner.
     */
    @Composable
    fun Layout(
        model: PersonHomeViewModel = hiltViewModel()
    ) {
        run {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(109.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val context = LocalContext.current
                // collectAsState recomposes the row whenever signStateFlow emits, so buttons
                // appear or vanish as the sign state changes.
                val signState = model.signStateFlow.collectAsState()

                // With an empty state only the app-info button renders. With any non-empty value
                // all three render, with 12dp spacers between them.
                if (signState.value.isNotEmpty()) {
                    FooterButton("로그아웃", { onLogoutClick(model, context) })
                    Spacer(
                        modifier = Modifier.width(12.dp)
                    )
                }
                FooterButton("앱 정보", { onAppInfoClick(model, context) })
                // The spacer is inside the check, so no gap follows app info when withdraw is
                // hidden.
                if (signState.value.isNotEmpty()) {
                    Spacer(
                        modifier = Modifier.width(12.dp)
                    )
                    FooterButton("회원탈퇴", { onWithdrawClick(model, context) })
                }
            }
        }
    }

    /**
     * If the context is not a PersonHomeActivity, the script call is skipped silently, but
     * analytics and tracking have already fired.
     */
    private fun onLogoutClick(model: PersonHomeViewModel, context: Context) {
        Analytics.logEvent("alba_event_right_drawer", "하단_로그아웃")
        CommonComponent.tracker.track(Pair("로그아웃", "로그아웃"), model)
        (context as? PersonHomeActivity)?.runScriptOnActivity(
            "",
            "/login/LogoutS.asp",
            "LOGOUT")
    }

    /**
     * Passes Config.appVersion as the version extra, read at tap time.
     */
    private fun onAppInfoClick(model: PersonHomeViewModel, context: Context) {
        CommonComponent.tracker.track(Pair("앱정보", "앱정보"), model)
        (context as? PersonHomeActivity)?.let {
            it.startActivity(Intent(it, AppInfoActivity::class.java).apply {
                putExtra("version", Config.appVersion)
            })
        }
    }

    /**
     * Unlike the other handlers, the tracker pair here has an empty second value.
     */
    private fun onWithdrawClick(model: PersonHomeViewModel, context: Context) {
        Analytics.logEvent("alba_event_right_drawer", "하단_회원탈퇴")
        CommonComponent.tracker.track(Pair("회원탈퇴", ""), model)
        (context as? PersonHomeActivity)?.runScriptOnActivity(
            "",
            "https://sign.company.example/user/change/BreakAway.asp?site=MOBILE",
            "DELETE_ACCOUNT")
    }

    companion object
}

/**
 * Draws an 80x36dp rounded box in translucent white, 38dp below the top, with a centered label.
 * The tap is forwarded through CommonComponent.clickableModifier.
 */
@Composable
fun FooterButton(name :String
                 , onClick: () -> Unit
){
    Column(modifier = CommonComponent.clickableModifier(mModifier = Modifier.padding(top = 38.dp)
                .size(80.dp, 36.dp)
                .background(
                    Color(0xAEFFFFFF),
                    RoundedCornerShape(8.dp)
                ), onClickEvent = { onClick() }), horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top) {
        Text(text = name, style = TextStyle(color = Palette16, fontSize = with(CommonComponent) { 14.dp.textSize }, fontWeight = FontWeight.Medium, fontFamily = tertiaryFontFamily))
    }
}
