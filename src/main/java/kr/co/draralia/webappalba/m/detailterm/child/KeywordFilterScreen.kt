/*
 * Renders a keyword filter section whose text fields edit the view model's include and exclude
 * keywords and mirror a sanitized form of them into the DetailSetData supplied by
 * CommonComponent.detailSetLocal. Each edit flows from a CustomTextField into the view model's raw
 * text, then through countRefresh. countRefresh writes the sanitized, trimmed text into
 * DetailSetData and launches a count job in viewModelScope. On each recomposition Content compares
 * the sanitized view model text with DetailSetData and copies DetailSetData back only when they
 * differ. sanitizeQuery strips a prefix up to the first '>' and turns separator characters into
 * spaces.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.ui.theme.Palette18
import kr.co.draralia.webappalba.m.ui.theme.Palette23
import kr.co.draralia.webappalba.m.ui.theme.Palette4
import kr.co.draralia.webappalba.m.ui.theme.Palette9
import kr.co.draralia.webappalba.m.ui.theme.placeholderColor
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily

class KeywordFilterScreen {

    /**
     * Holds the FocusManager most recently reported by either text field; every CustomTextField
     * composition overwrites it with that field's LocalFocusManager value.
     */
    internal var focusManager: FocusManager? = null
    /**
     * One job is shared by both keyword fields, so an edit in either field requests cancellation
     * of the count refresh started by the previous edit.
     */
    private var countJob: Job? = null

    /**
     * Uses searchType to pick the title and to decide whether the include field appears: when it
     * equals "SEARCH" only the exclude field is shown. The default model comes from hiltViewModel.
     */
    @Composable
    fun Content(
        model: DetailTermViewModel = hiltViewModel(),
    ) {

        // The two checks below run on every recomposition. They overwrite the view model with the
        // DetailSetData values only when its sanitized text differs, so DetailSetData is what
        // persists between frames.
        val setDataPicker = CommonComponent.detailSetLocal.current

        // ✅ 상태 관리
        if (model.includeKeywordTrimmed != setDataPicker.includeKeyword) model.includeKeyword = setDataPicker.includeKeyword
        // Example: typing "초보," sets the raw text to "초보," and countRefresh stores "초보" in
        // DetailSetData. On the next frame "초보," sanitizes to "초보", the two match, and the comma
        // the user typed stays in the field. The include check above also runs when the include
        // field is hidden.
        if (model.excludeKeywordTrimmed != setDataPicker.excludeKeyword) model.excludeKeyword = setDataPicker.excludeKeyword

        Column(
            modifier = Modifier.padding(bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 제목
            CommonComponent.DetailConditionTitle(
                Modifier.padding(bottom = 12.dp),
                if (model.searchType == "SEARCH") "키워드 제외" else "키워드 포함/제외",
                true
            ) {}

            // 서치 타입이 SEARCH가 아닐 때만 includeKeyword 보여주기
            if (model.searchType != "SEARCH") {
                ConstraintLayout(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 8.dp)
                ) {
                    // The raw text is written before countRefresh runs because countRefresh reads
                    // includeKeywordTrimmed from the model, so it sanitizes the value just typed.
                    CustomTextField(
                        value = model.includeKeyword,
                        onValueChange = {
                            model.includeKeyword = it
                            model.countRefresh(setDataPicker)
                        },
                        placeholder = "",
                        onFocusManagerReady = { focusManager = it }
                    )
                }
            }

            ConstraintLayout(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp)
            ) {
                // Follows the same order as the include field: the raw exclude text goes into the
                // model before countRefresh derives the sanitized value from it.
                CustomTextField(
                    value = model.excludeKeyword,
                    onValueChange = {
                        model.excludeKeyword = it
                        model.countRefresh(setDataPicker)
                    },
                    placeholder = "",
                    onFocusManagerReady = { focusManager = it }
                )
            }

            // 도움말 텍스트 안내
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 25.dp)
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 88.dp)
                    .background(Palette18, shape = RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Draws a white circle behind the icon whose radius is half the 48dp box
                    // width, so the circle touches all four edges of the box.
                    Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
                        Canvas(modifier = Modifier.matchParentSize(), onDraw = {
                            drawCircle(color = Color.White, radius = size.width / 2)
                        })
                        Icon(
                            painter = painterResource(id = R.drawable.ic_contect_bookmark),
                            contentDescription = "keyword_icon",
                            tint = Color.Unspecified
                        )
                    }

                    // weight(1f) gives the help text the row width left after the icon, so long
                    // lines wrap inside the grey box.
                    Column(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            "키워드를 여러개 설정하고 싶다면?\n쉼표(,)로 단어를 구분하여 입력해 보세요!",
                            style = TextStyle(
                                color = Palette9,
                                fontSize = CommonComponent.dpToSp(13.dp),
                                fontWeight = FontWeight.Medium,
                                fontFamily = multiWeightFontFamily,
                                lineHeight = 15.sp
                            )
                        )
                        Text(
                            "예시) 초보, 배달, 단기",
                            modifier = Modifier.padding(top = 3.dp),
                            style = TextStyle(
                                color = Palette23,
                                fontSize = CommonComponent.dpToSp(13.dp),
                                fontWeight = FontWeight.Medium,
                                fontFamily = multiWeightFontFamily
                            )
                        )
                    }
                }
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(Palette18)
            )

            ConstraintLayout(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 75.dp)
                    .height(76.dp)
            ) {
            }
        }
    }

    /**
     * Draws a single-line field 44dp tall. Its border turns blue while focused and uses Palette4
     * otherwise. The focus flag is remembered per field instance and updated through
     * onFocusChanged.
     */
    @Composable
    fun CustomTextField(
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        onFocusManagerReady: (FocusManager) -> Unit,
        modifier: Modifier = Modifier
    ) {
        val focusManager = LocalFocusManager.current
        // Runs on every composition of this field, not once, so the callback receives the current
        // LocalFocusManager each time the field recomposes.
        onFocusManagerReady(focusManager)
        var isFocused by remember { mutableStateOf(false) }
        val textStyle = LocalTextStyle.current.copy(
            color = Color.Black,
            fontSize = CommonComponent.dpToSp(15.dp)
        )
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .height(44.dp)
                .onFocusChanged { isFocused = it.isFocused }
                .border(1.dp, if (isFocused) Color(0xFF3396FE) else Palette4, shape = RoundedCornerShape(6.dp))
                .background(Color.White, shape = RoundedCornerShape(6.dp))
                .padding(horizontal = 12.dp),
            textStyle = textStyle,
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(end = 36.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The placeholder appears only while value is empty, drawn beneath
                    // innerTextField in the same Box. Text's explicit color argument takes
                    // precedence over the white color in its style, so placeholderColor is what
                    // shows.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = placeholderColor,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = CommonComponent.dpToSp(15.dp),
                                fontFamily = multiWeightFontFamily
                            )
                        )
                    }
                    innerTextField()
                }
            }
        )
    }

    /**
     * Defined as an extension on the view model so that includeKeywordTrimmed and
     * excludeKeywordTrimmed read its current text. Both sanitized values are written to
     * DetailSetData on every call, even when only one field changed, before a new job starts.
     */
    internal fun DetailTermViewModel.countRefresh(
        detailSetData: DetailSetData
    ) {
        // ✅ DetailSetData에도 반영
        detailSetData.includeKeyword = includeKeywordTrimmed
        detailSetData.excludeKeyword = excludeKeywordTrimmed

        // ✅ count 갱신
        countJob?.cancel()
        // The job runs in the view model's scope, so it is tied to the view model's lifetime
        // rather than to this composable. Its reference replaces the one just cancelled.
        countJob = viewModelScope.launch {
            countRefresh(this@countRefresh)
        }
    }

    // 첫 '>'까지의 접두어를 지운 뒤 구분자를 정리한다
    private fun sanitizeQuery(query: String): String {
        // The prefix is removed only when '>' appears after the first character. A query that
        // starts with '>' or has none skips prefix removal and only has its separators handled.
        // Example: "지역>초보,배달" gives the prefix "지역>" and leaves "초보,배달".
        val fixed = if (query.indexOf(">") > 0) {
            val prefix = try {
                query.substring(0, query.indexOf(">") + 1)
            } catch (e: IndexOutOfBoundsException) {
                query.substring(0, query.indexOf(">"))
            }
            // Regex.fromLiteral matches the prefix as plain text, and replace removes every
            // occurrence, not only the leading one: for "a>ba>c" the prefix is "a>" and the result
            // is "bc".
            query.replace(Regex.fromLiteral(prefix), "")
        } else query
        return normalizeSeparators(fixed)
    }

    /**
     * The pattern is one character class, so each single matching character becomes its own space.
     * These include comma, slash, pipe, newline, bullet, question mark, backslash, middle dot and
     * the listed code points. Runs are not merged, so "a,,b" becomes "a  b".
     */
    private fun normalizeSeparators(txt: String): String =
        txt.replace("[,/[|]\n[•][?][\\\\]\u318d\u119e\u318d·]".toRegex(), " ")

    // DetailTermViewModel 확장
    val DetailTermViewModel.excludeKeywordTrimmed: String
        get() = sanitizeQuery(excludeKeyword).trim()

    /**
     * Both trimmed properties sanitize the text and then trim only its ends, so ",초보," yields "초보"
     * while inner spaces stay. These are the values Content compares and countRefresh stores in
     * DetailSetData.
     */
    val DetailTermViewModel.includeKeywordTrimmed: String
        get() = sanitizeQuery(includeKeyword).trim()
}
