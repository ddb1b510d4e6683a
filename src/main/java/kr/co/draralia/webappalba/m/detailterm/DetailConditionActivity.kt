/*
 * Shows a detail-condition screen that stacks section composables in a scrollable white column and
 * overlays an apply button at its bottom. onCreate loads the stored detail set and reads page URL,
 * location and a serialized menu item from the intent extras into the view model and into fields.
 * Content passes the detail set and menu item to the child sections through composition locals.
 * Back and the close icon both compare a fresh load of the stored set with the in-memory one, then
 * finish or offer to save. Saving first runs the working-time check, then persists through the
 * view model, reports tracking and finishes.
 */
package kr.co.draralia.webappalba.m.detailterm

import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.constraintlayout.compose.ConstraintLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Pair
import kotlin.Triple
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.detailterm.child.BottomSection
import kr.co.draralia.webappalba.m.detailterm.child.EmploymentTypeScreen
import kr.co.draralia.webappalba.m.detailterm.child.HeaderScreen
import kr.co.draralia.webappalba.m.detailterm.child.JobCategorySettingScreen
import kr.co.draralia.webappalba.m.detailterm.child.KeywordFilterScreen
import kr.co.draralia.webappalba.m.detailterm.child.RegionSettingsScreen
import kr.co.draralia.webappalba.m.detailterm.child.ResumeRegistrationScreen
import kr.co.draralia.webappalba.m.detailterm.child.WeeklyPayScreen
import kr.co.draralia.webappalba.m.detailterm.child.WeeklyWorkingDaysScreen
import kr.co.draralia.webappalba.m.detailterm.child.WorkingDaysScreen
import kr.co.draralia.webappalba.m.detailterm.child.WorkingPeriodScreen
import kr.co.draralia.webappalba.m.detailterm.child.WorkingTimeScreen
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.jobs.provider.JobWebParam
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.ui.components.TopStatusBar
import kr.co.draralia.webappalba.m.ui.theme.AppTheme
import kr.co.draralia.webappalba.m.ui.theme.appFontFamily
import kr.co.draralia.webappalba.m.utils.getSerializableCompat
import kr.co.draralia.webappalba.m.utils.getBundleStringOrDefault
import kr.co.draralia.webappalba.m.utils.toJsonSafe

@AndroidEntryPoint
class DetailConditionActivity : Hilt_DetailConditionActivity() {

    /**
     * The activity-scoped view model that onCreate fills from the extras; submitCondition saves
     * through this property, whatever receiver it is called on.
     */
    private val viewModel: DetailTermViewModel by viewModels()

    /**
     * Assigned in onCreate and read by Content, submitValue and the save path, so onCreate must
     * run before any of them.
     */
    private lateinit var menuItem: ResponseJobMenuList.MenuItem
    /**
     * This one instance is what the sections receive through detailSetLocal and what saveDetailSet
     * persists; handleBackPress uses it as the side that may hold unsaved edits.
     */
    private lateinit var detailSetData: DetailSetData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars; the status bar gets the same color value that
        // is painted behind the top bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setStatusBarColor(0x99000000.toInt())
        // Registers this class's page URL as the tracker's current page before anything else is
        // tracked.
        AlbaTracker.getInstance().setCurrentPage(AlbaTracker.getInstance().getClassPageUrl(this))

        // Loaded once per creation, so edits made on screen stay in this object until
        // saveDetailSet runs.
        detailSetData = DetailSetManager.getInstance(this).loadDetailSetData()

        // With no extras, the fields keep their previous values and an empty MenuItem is used.
        // With extras but no "menuItem" entry, the let block yields null, so the empty MenuItem is
        // used and searchType is left unchanged.
        menuItem = intent.extras?.let { bundle ->
            viewModel.selectedArea = bundle.getBundleStringOrDefault("pageUrl", "")
            viewModel.selectedLocation = bundle.getBundleStringOrDefault("location", "")
            val listMenu = bundle.getSerializableCompat(
                "menuItem",
                ResponseJobMenuList.MenuItem::class.java
            )
            listMenu?.let {
                viewModel.searchType = it.MENUCD
            }
            listMenu
        } ?: ResponseJobMenuList.MenuItem()

        // Replaces the default back behavior, so system back never finishes directly and always
        // goes through the change check.
        onBackPressedDispatcher.addCallback {
            handleBackPress()
        }
    }

    /**
     * Animation pair used when this screen opens: it slides up while the previous screen does not
     * animate.
     */
    override fun startPendingTransition(): Pair<Int, Int> {
        return Pair(R.anim.slide_in_up, R.anim.none)
    }

    /**
     * Mirror of the opening pair, used on finish: the screen slides down while the one underneath
     * stays still.
     */
    override fun finishPendingTransition(): Pair<Int, Int> {
        return Pair(R.anim.none, R.anim.animate_slide_down_exit)
    }

    /**
     * Every exit path ends here, so the page URL is tracked once before each finish.
     */
    private fun trackAndFinish() {
        AlbaTracker.getInstance().getClassPageUrl(this).let {
            AlbaTracker.getInstance().trackUrl(it)
        }

        finish()
    }

    // Closes directly when nothing changed, otherwise asks whether to save first
    private fun handleBackPress() {
        // Compares JSON strings rather than objects. If a section has changed detailSetData but
        // nothing was saved, the fresh load still serializes the old values, the strings differ
        // and the dialog opens; if nothing changed, both match and the screen finishes at once.
        val cache = DetailSetManager.getInstance(this).loadDetailSetData().toJsonSafe()
        if (cache == detailSetData.toJsonSafe()) {
            trackAndFinish()
        } else {
            showSaveDialog()
        }
    }

    @Composable
    override fun Content() {
        AppTheme {
            // The child sections read the detail set and menu item from these locals instead of
            // taking parameters, so they work on the same instances this activity saves.
            CompositionLocalProvider(
                CommonComponent.detailSetLocal provides detailSetData,
                CommonComponent.menuItemLocal provides menuItem
            ) {
                BindingUI()
            }
        }
    }

    /**
     * The bottom button's save lambda calls submitCondition on the view model parameter, and
     * workTimeCheck reports whether the time range is half filled.
     */
    @Composable
    fun BindingUI(
        viewModel: DetailTermViewModel = hiltViewModel()
    ) {
        // The dim color is painted once: on API 35 and above by the scaffold container, below that
        // by TopBar's background. Each of the two always uses the opposite choice to the other.
        Scaffold(
            topBar = {
                TopStatusBar {
                    TopBar()
                }
            },
            bottomBar = {
            },
            containerColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                Color(0x99000000)
            else
                Color.Transparent
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // The column fills the Box and scrolls, and the bottom section is placed after it
                // in the same Box, so it is drawn over the end of the scrolled content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Sections are built fresh on each recomposition and appear in this fixed
                    // order; any state they keep must live in the locals or the view model.
                    HeaderScreen().Content()

                    //1. 이력서 등록
                    ResumeRegistrationScreen().Content()

                    //2. 선호지역
                    RegionSettingsScreen().Content()

                    //3. 선호 업종
                    JobCategorySettingScreen().Content()

                    //4. 근무기간
                    WorkingPeriodScreen().Content()

                    //5. 근무요일(월단위)
                    WorkingDaysScreen().Content()

                    //6. 주 근무일수(주단위)
                    WeeklyWorkingDaysScreen().Content()

                    //7. 근무시간
                    WorkingTimeScreen().Content()

                    //8. 근무형태
                    EmploymentTypeScreen().Content()

                    //9. 주급
                    WeeklyPayScreen().Content()

                    //10. 키워드 필터링
                    KeywordFilterScreen().Content()

                } //Column

                //하단 고정 버튼(적용하기)
                BottomSection().Content(Modifier.align(Alignment.BottomCenter),
                    save = { viewModel.submitCondition("적용하기") },
                    workTimeCheck = { viewModel.workTimeSelectedCheck() },
                )
            } //Box
        } //Scaffold
    }

    @Composable
    fun TopBar() {
        // Transparent on API 35 and above, because the scaffold already supplies the dim color
        // there.
        Column(
            modifier = Modifier
                .background(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                        Color.Transparent
                    else
                        Color(0x99000000)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The white bar with only its top corners rounded, so the dim background shows around
            // those corners.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp)
                    )
                    .height(56.dp)
            ) {
                val (title, close) = createRefs()
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(title) {
                            // Linking all four sides centers the title in the 56dp bar.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        },
                    text = "상세조건",
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = CommonComponent.dpToSp(17.dp),
                        fontFamily = appFontFamily
                    )
                )

                // with(CommonComponent) brings noRippleClickable into scope; the 40dp touch box
                // sits at the end edge with 8dp padding.
                Box(
                    modifier = with(CommonComponent) {
                        Modifier
                            .padding(end = 8.dp)
                            .size(40.dp)
                            .constrainAs(close) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                            }
                            .noRippleClickable {
                        // The close icon follows the same change-check path as system back.
                        handleBackPress()
                    } },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.x_icon_circle),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            }

            // One-pixel-high divider under the bar, full width.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFFEAEEF3))
            )
        }
    }

    /**
     * The value is only a tracking label: "적용하기" from the bottom button, "저장" from the save
     * dialog. When the time check returns true, nothing is saved and the screen stays open with
     * the notice.
     */
    private fun DetailTermViewModel.submitCondition(value: String) {
        if (!workTimeSelectedCheck()) {
            // submitValue runs only as the save callback, so tracking and finishing follow the
            // save.
            viewModel.saveDetailSet(detailSetData) { submitValue(value) }
        }
    }

    private fun submitValue(value: String) {
        JobWebParam.getInstance(this).let { jwp ->
            val currentUrl = jwp.getParams(menuItem, menuItem.MENUCD)
            AlbaTracker.getInstance().let { at ->
                val at_code = at.getPageUrl(DetailConditionActivity::class.java.simpleName)
                // The category joins the label, e.g. value "저장" gives "상세설정 저장".
                at.trackPageUrl(at_code, mutableMapOf("category1" to "상세설정 $value",
                "postdata" to currentUrl.replace("?", "")
                ))
            }
        }

        trackAndFinish()
    }

    private fun showSaveDialog() {
        // The Triple holds the message, left button and right button strings: "no" on the left,
        // "yes" on the right.
        TwoButtonPopUp(
            this,
            Triple(
                R.string.txt_detail_condition_save_message,
                R.string.button_no,
                R.string.button_yes
            )
        )
            .setListener(object : TwoButtonPopUp.TwoButtonListener {
                override fun onLeftClick() {
                    // Leaves without saving; the stored set keeps its previous values.
                    trackAndFinish()
                }

                override fun onRightClick() {
                    // Runs the same validated save path as the apply button, so a half-filled time
                    // range can still block closing.
                    viewModel.submitCondition("저장")
                }

                // Back on the popup does nothing here.
                override fun onBackPressed() {}
            })
    }

    // Returns true (and shows a notice) when only one end of the working time range is chosen
    fun DetailTermViewModel.workTimeSelectedCheck(): Boolean {
        var isShowPopUp = false
        // Only tab 1 (direct time selection) is validated. Every other type returns false and never shows the
        // notice.
        when (tabIndex.intValue) {
            1 -> {
                // Preset to msg3, then overwritten by whichever check below matches.
                var messageId = R.string.txt_work_time_selected_msg3
                // Start chosen without an end: the notice uses msg3.
                if (startTime.value.isNotEmpty() && endTime.value.isEmpty()) {
                    messageId = R.string.txt_work_time_selected_msg3
                    isShowPopUp = true
                }
                // End chosen without a start: the notice uses msg4. When both times are empty or
                // both are set, neither check matches and the result stays false.
                if (endTime.value.isNotEmpty() && startTime.value.isEmpty()) {
                    messageId = R.string.txt_work_time_selected_msg4
                    isShowPopUp = true
                }
                if (isShowPopUp) {
                    // Informational only: every listener is empty, so no button changes state.
                    TwoButtonPopUp(
                        this@DetailConditionActivity,
                        Triple(R.string.txt_work_time_selected_msg1, R.string.ok, messageId)
                    ).setListener(object : TwoButtonPopUp.TwoButtonListener {
                        override fun onLeftClick() {}

                        override fun onRightClick() {}

                        override fun onBackPressed() {}
                    })
                }
            }
        }
        // True makes submitCondition skip the save.
        return isShowPopUp
    }
}
