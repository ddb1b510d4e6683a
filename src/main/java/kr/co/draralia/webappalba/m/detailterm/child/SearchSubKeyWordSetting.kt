/*
 * Shows a detail-filter section where the user types include and exclude keywords, with the
 * Compose UI hosted inside a data-binding layout. setData must run first: it stores the activity
 * and DetailSetData, creates a fresh UiHandler, fetches the activity-scoped DetailTermViewModel,
 * seeds it from the data and builds the UI. Each edit writes the raw text into the ViewModel, then
 * updateKeywords copies cleaned versions into DetailSetData and re-arms delayed message 100 on
 * uiHandler. handleMessage broadcasts the JOB_COUNT_REFRESH intent. The delete label and reset
 * blank both the ViewModel and DetailSetData without scheduling that message.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.app.Activity
import android.content.Intent
import android.os.Message

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.u0_2
import androidx.compose.ui.graphics.w0_2
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.w_2
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import databinding.KeywordSettingBinding

import detailterm.DetailTermManager
import detailterm.DetailTermViewModel

import handler.UiHandler

import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.utils.ViewUtils

import theme.AppFontFamily
import theme.AppTheme
import theme.BorderDefault
import theme.LineColor
import theme.PlaceholderText
import theme.SectionBackground
import theme.TextPrimary
import theme.TextSecondary

/**
 * Detail-term section for include and exclude keywords. The ViewModel holds the raw text as typed,
 * while DetailSetData receives the cleaned text.
 */
class SearchSubKeyWordSetting() : DetailTermManager() {

    /**
     * Assigned only in setData, and handleMessage reads it without a check, so handleMessage must
     * not run before setData has been called.
     */
    private lateinit var activity: Activity
    private lateinit var detailSetData: DetailSetData
    /**
     * A new handler is made on each setData call, so removeMessages in updateKeywords only cancels
     * messages queued on the current handler, not on one from an earlier call.
     */
    private lateinit var uiHandler: UiHandler
    private lateinit var binding: KeywordSettingBinding
    /**
     * Stays null when the activity is not an AppCompatActivity; then both fields show "", edits
     * are dropped, and clearKeywords, updateKeywords and both getters do nothing or return "".
     */
    private var viewModel: DetailTermViewModel? = null
    /**
     * Filled in by whichever text field composed most recently; it stays null until the UI
     * composes, so an earlier clearKeywords skips the focus clearing.
     */
    private var focusManager: FocusManager? = null


    // 태그 제거 + 구분자 정규화
    private fun stripTagsFromKeyword(keyword: String): String {
        // Works on a local copy; the caller's ViewModel text is never modified here.
        var result = keyword

        // Step 1: ">" 까지의 문자열을 제거
        if(result.indexOf(">") > 0)  {
            var substrValue: String
            try {
                // Takes everything up to and including the first '>': for "<b>초보" the index is 2,
                // so the prefix is "<b>" and the result becomes "초보".
                substrValue = result.substring(0, result.indexOf(">") + 1)
            } catch (t: IndexOutOfBoundsException) {
                // Exception의 경우 ">" 없이 시도
                substrValue = result.substring(0, result.indexOf(">"))
            }
            // String.replace removes every occurrence of the prefix, not only the leading one:
            // "a>xa>" has prefix "a>", and both copies go, leaving "x".
            result = result.replace(substrValue, "")
        }

        // Step 2: 구분자를 공백으로 치환
        result = result.replace("[,/[|]\n[\u2022][?][\\\\]\u318d\u119e\u318d\u00b7]".toRegex(), " ")

        // Leading and trailing spaces left by step 2 are still here; getIncludeKeyword and
        // getExcludeKeyword trim them.
        return result
    }

    /**
     * The delete label's click handler in the UI below also calls this.
     */
    override fun reset() {
        clearKeywords()
    }

    /**
     * Does nothing when there is no ViewModel. It writes the empty values directly without calling
     * updateKeywords, so no refresh message is scheduled.
     */
    private fun clearKeywords() {
        // Runs only after setData has set a ViewModel, so the lateinit detailSetData is always
        // initialised inside this block.
        viewModel?.let { vm ->
            // 포커스 해제
            focusManager?.clearFocus()

            // ViewModel 상태 초기화
            vm.includeKeyword = ""
            vm.excludeKeyword = ""

            // DetailSetData 동기화
            detailSetData.includeKeyword = ""
            detailSetData.excludeKeyword = ""
        }
    }

    // 검색어를 DetailSetData에 반영하고 300ms 후 공고 수 갱신 메시지 전송
    private fun updateKeywords() {
        // With no ViewModel the keyword getters return "" and no refresh is scheduled.
        if (viewModel != null) {
            // Both values are rebuilt from the current ViewModel text on every edit, so
            // DetailSetData always holds the cleaned form of the latest input for both fields,
            // even when only one of them changed.
            detailSetData.includeKeyword = getIncludeKeyword()
            detailSetData.excludeKeyword = getExcludeKeyword()
            // Dropping the pending message first restarts the 300ms wait on every edit, so one
            // refresh goes out only after typing pauses for 300ms.
            uiHandler.removeMessages(100)
            uiHandler.sendEmptyMessageDelayed(100, 300L)
        }
    }

    override fun setData(
        activity: Activity,
        viewDataBinding: ViewDataBinding,
        data: DetailSetData
    ) {
        this.activity = activity
        this.detailSetData = data
        // Built with this section as its argument, and it is the handler that updateKeywords
        // queues message 100 on.
        uiHandler = UiHandler(this@SearchSubKeyWordSetting)
        // Throws ClassCastException if any other binding type is passed in.
        this.binding = viewDataBinding as KeywordSettingBinding

        // ViewModel 초기화
        viewModel = (activity as? AppCompatActivity)?.let {
            // ViewModelProvider scoped to the activity returns the same DetailTermViewModel
            // instance for as long as that activity's ViewModel store lives, so the text outlasts
            // this section's UI.
            ViewModelProvider(it).get(DetailTermViewModel::class.java)
        }

        // 기존 검색어로 초기화
        viewModel?.apply {
            // Overwrites any text already in the ViewModel with the values stored in
            // DetailSetData, which are the cleaned forms, so the raw spacing the user typed is not
            // restored.
            includeKeyword = data.includeKeyword
            excludeKeyword = data.excludeKeyword
        }

        // The whole section is Compose content inside the binding's composeView; the layout types
        // below are Compose ConstraintLayout, not views.
        binding.composeView.setContent {
            AppTheme {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // A 48dp header: a 1dp divider at the top edge and a 22dp row whose delete
                    // label sits at the bottom end.
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp, bottom = 12.dp)
                            .height(48.dp)
                    ) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(LineColor)
                                .align(
                                    Alignment.TopCenter
                                )
                        )

                        ConstraintLayout(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(22.dp)
                                .align(
                                    Alignment.BottomStart
                                )
                        ) {
                            // Only one reference is needed, because the delete label is the only
                            // child constrained in this layout.
                            val action = createRef()

                            //삭제버튼
                            Text(
                                text = "삭제",
                                modifier = Modifier
                                    .constrainAs(action) {
                                        bottom.linkTo(
                                            anchor = parent.bottom
                                        )
                                        end.linkTo(
                                            anchor = parent.end
                                        )
                                    }
                                    .clickable {
                                        // Clears both fields and DetailSetData but sends no
                                        // refresh message, unlike an edit.
                                        reset()
                                    },
                                style = TextStyle(
                                    color = TextSecondary,
                                    fontSize = CommonComponent.dpToSp(13.dp),
                                    fontFamily = AppFontFamily
                                )
                            )
                        }
                    }

                    // The include field is shown only when the search type is not "SEARCH". The
                    // exclude field is always shown.
                    if (getSearchType() != "SEARCH") {
                        //포함검색어
                        ConstraintLayout(
                            modifier = Modifier
                                .padding(start = 20.dp, end = 20.dp, bottom = 8.dp)
                        ) {
                            val field = createRef()

                            // A controlled field: it shows only what the ViewModel holds, so with
                            // a null ViewModel the write is a no-op and typed characters never
                            // appear.
                            CustomTextField(
                                value = viewModel?.includeKeyword ?: "",
                                onValueChange = {
                                    viewModel?.includeKeyword = it
                                    updateKeywords()
                                },
                                placeholder = "포함검색어",
                                onFocusManagerReady = {
                                    focusManager = it
                                },
                                modifier = Modifier
                                    .constrainAs(field) {
                                        start.linkTo(
                                            anchor = parent.start
                                        )
                                        top.linkTo(
                                            anchor = parent.top
                                        )
                                    }
                                    .fillMaxWidth()
                            )
                        }
                    }

                    //제외검색어
                    ConstraintLayout(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                    ) {
                        val field = createRef()

                        // Same wiring as the include field, but it has no search-type condition,
                        // so it is always composed and always reports its focus manager.
                        CustomTextField(
                            value = viewModel?.excludeKeyword ?: "",
                            onValueChange = {
                                viewModel?.excludeKeyword = it
                                updateKeywords()
                            },

                            placeholder = "제외검색어",
                            onFocusManagerReady = { focusManager = it },
                            modifier = Modifier
                                .constrainAs(field) {
                                    start.linkTo(
                                        anchor = parent.start
                                    )
                                    top.linkTo(
                                        anchor = parent.top
                                    )
                                }
                                .fillMaxWidth()

                        )
                    }

                    //안내문
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 25.dp)
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 88.dp)
                            .background(
                                SectionBackground,
                                shape = RoundedCornerShape(
                                    8.dp
                                )
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The hint row: a 48dp round icon badge followed by the text column.
                        Row(
                            modifier = Modifier
                                .padding(
                                    start = 16.dp, end = 16.dp
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(
                                modifier = Modifier.size(48.dp),
                                contentAlignment = Alignment.Center,
                            ) {

                                Canvas(
                                    modifier = Modifier.matchParentSize()
                                ) {
                                    // The radius is half the width of the 48dp box, so the circle
                                    // is 24dp in radius and fills the box edge to edge.
                                    drawCircle(
                                        color = u0_2.b.f(),
                                        radius = size.width / 2
                                    )
                                }
                                Icon(
                                    painter = painterResource(2131231371),
                                    contentDescription = "keyword_icon",
                                    tint = u0_2.b.e(),
                                )
                            }


                            // weight(1f) gives the text column all the row width left after the
                            // badge and its 12dp start padding, so the hint wraps instead of
                            // pushing past the row.
                            Column(
                                modifier = Modifier
                                    .padding(
                                        start = 12.dp
                                    )
                                    .weight(1f),
                            ) {

                                // The hint string has an embedded newline, so it always renders as
                                // at least two lines, with a 15sp line height.
                                Text(
                                    text = "\ud0a4\uc6cc\ub4dc\ub97c \uc5ec\ub7ec\uac1c \uc124\uc815\ud558\uace0 \uc2f6\ub2e4\uba74?\n\uc27c\ud45c(,)\ub85c \ub2e8\uc5b4\ub97c \uad6c\ubd84\ud558\uc5ec \uc785\ub825\ud574 \ubcf4\uc138\uc694!",
                                    style = TextStyle(
                                        color = TextPrimary,
                                        fontSize = CommonComponent.dpToSp(13.dp),
                                        fontWeight = w_2.a0.h(),
                                        fontFamily = AppFontFamily,
                                        lineHeight = 15.sp
                                    )
                                )

                                Text(
                                    text = "\uc608\uc2dc) \ucd08\ubcf4, \ubc30\ub2ec, \ub2e8\uae30",
                                    modifier = Modifier
                                        .padding(top = 3.dp),
                                    style = TextStyle(
                                        color = TextSecondary,
                                        fontSize = CommonComponent.dpToSp(13.dp),
                                        fontWeight = w_2.a0.h(),
                                        fontFamily = AppFontFamily
                                    )
                                )
                            }
                        }
                    }

                    // An 8dp full-width band in the section background colour, drawn outside the
                    // 20dp side padding used elsewhere.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .background(SectionBackground)
                    )

                    // A fixed 76dp rounded block with 75dp of bottom padding; it has no content or
                    // click handling.
                    ConstraintLayout(
                        modifier = Modifier
                            .padding(
                                start = 20.dp, end = 20.dp, bottom = 75.dp
                            )
                            .height(76.dp)
                    ) {
                        val box = createRef()

                        Box(
                            modifier = Modifier
                                .constrainAs(box) {
                                    start.linkTo(
                                        anchor = parent.start
                                    )
                                    top.linkTo(
                                        anchor = parent.top
                                    )
                                }
                                .fillMaxSize()
                                .background(
                                    color = SectionBackground,
                                    shape = RoundedCornerShape(5.dp)
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends no payload: it only needs the activity to still be alive.
     */
    fun handleMessage(msg: Message) {
        // The delayed message can arrive after the screen is gone, so no broadcast is sent for a
        // destroyed activity. msg.what is never checked here.
        if (activity.isDestroyed) return

        // Builds an intent that carries only an action and hands it to ViewUtils.sendBroadcast
        // together with the activity.
        Intent(
            "kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH"
        ).also { intent ->
            ViewUtils.sendBroadcast(
                intent,
                activity
            )
        }
    }

    /**
     * Single-line, 44dp-high field whose border colour follows its own focus state. Placeholder
     * and text share one start-aligned box.
     */
    @Composable
    fun CustomTextField(
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        onFocusManagerReady: (FocusManager) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Since both fields call onFocusManagerReady with their own LocalFocusManager, the
        // focusManager field ends up holding the one from the field that recomposed last.
        val focusManager = LocalFocusManager.current
        // Called on every recomposition, not only once.
        onFocusManagerReady(focusManager)

        //포커스 처리용
        val isFocused =
            remember { mutableStateOf(false) }

        // Because value comes from the caller, the text only changes when onValueChange updates
        // the source the caller reads from.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .height(
                    44.dp
                )
                .onFocusChanged {
                    // The focus callback writes remembered state that the border colour below
                    // reads, so each focus change recomposes the border. The state is per field,
                    // so the two fields track focus on their own.
                    isFocused.value =
                        it.a()
                }
                .border(
                    1.dp,
                    color = if (isFocused.value) w0_2.d(
                        4281571070
                    ) else BorderDefault,
                    shape = RoundedCornerShape(
                        6.dp
                    )
                )
                .background(
                    u0_2.b.f(),
                    shape = RoundedCornerShape(
                        6.dp
                    )
                )
                .padding(
                    horizontal = 12.dp
                ),
            singleLine = true,
            textStyle = LocalTextStyle.current.copy(
                color = u0_2.b.a(),
                fontSize = CommonComponent.dpToSp(15.dp)
            ),
        ) { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        end = 36.dp
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                // The placeholder is drawn only while the value is empty. innerTextField follows
                // it so the cursor sits on top.
                if (value.isEmpty()) Text(
                    placeholder,
                    color = PlaceholderText,
                    style = TextStyle(
                        color = u0_2.b.f(),
                        fontSize = CommonComponent.dpToSp(15.dp),
                        fontFamily = AppFontFamily
                    )
                )

                innerTextField()
            }
        }
    }

    /**
     * Strips any tag prefix, turns separators into spaces and trims both ends. Returns "" when
     * there is no ViewModel.
     */
    fun getExcludeKeyword(): String {
        // The ViewModel text stays raw; only this returned copy is cleaned.
        return viewModel?.let {
            // 태그 제거 및 정규화
            val cleaned = stripTagsFromKeyword(it.excludeKeyword)
            // Trimming removes spaces at both ends, including those made from separators: ",초보,"
            // becomes " 초보 " and then "초보".
            cleaned.trim()
        } ?: ""
    }

    /**
     * Same cleaning as getExcludeKeyword, applied to the include text.
     */
    fun getIncludeKeyword(): String {
        // Read by updateKeywords on every edit, even when the include field is hidden because the
        // search type is "SEARCH".
        return viewModel?.let {
            // 태그 제거 및 정규화
            val cleaned = stripTagsFromKeyword(it.includeKeyword)
            // A value made only of separators, such as ",,/", becomes spaces in step 2 and then ""
            // here.
            cleaned.trim()
        } ?: ""
    }
}
