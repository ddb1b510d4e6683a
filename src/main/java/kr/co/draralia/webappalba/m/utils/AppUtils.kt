/*
 * Stateless helpers for a WebView-based app: URL query rewriting, turning relative links into
 * absolute ones on a fixed site host, view intents, Material shape backgrounds from hex strings,
 * system bar layout, pay-code colors and number formatting, text highlighting, asset and cookie
 * reads, and bitmap masking. appendParams is the common end point for most URL helpers.
 * normalizeQueryParams, buildUrlWithParams, loadUrlInto and appendMissingParams each build a
 * "name=value" array and hand it to appendParams, so its case-insensitive substring check decides
 * what is finally added. toAbsoluteUrl feeds loadUrlInto and appendMissingParams. Nothing changes
 * between calls; the only fields are two constant lambdas.
 */
package kr.co.draralia.webappalba.m.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebView

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.core.net.toUri
import androidx.core.view.WindowCompat

import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.DPIUtil
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.JsonSyntaxException

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.ui.theme.Palette3
import kr.co.draralia.webappalba.m.ui.theme.Palette84
import kr.co.draralia.webappalba.m.ui.theme.Palette85
import kr.co.draralia.webappalba.m.ui.theme.Palette86
import kr.co.draralia.webappalba.m.ui.theme.Palette87
import kr.co.draralia.webappalba.m.ui.theme.Palette88
import kr.co.draralia.webappalba.m.ui.theme.Palette89

/**
 * Singleton holder for the helpers; the lint suppression allows the platform calls Uri.parse and
 * Color.parseColor in place of their KTX forms.
 */
@SuppressLint("UseKtx")
object AppUtils {

    // 색상 파싱에 실패하면 0을 반환
    private val colorParser: (String) -> Int = { util ->
        try {
            var color = util
            // A missing '#' is prepended, so "ff0000" parses as "#ff0000". A failed parse yields
            // 0, which is also transparent black, so callers cannot tell "#00000000" from bad
            // input.
            if (!color.startsWith("#")) {
                color = "#$color"
            }
            android.graphics.Color.parseColor(color)
        } catch (e: Exception) {
            0
        }
    }

    /**
     * The version in this string repeats the literal in getDefaultQueryParams; the two must be
     * changed together.
     */
    private val userAgent: () -> String = {
        "device/android appname/jobapp version/5.5.57"
    }

    /**
     * Returns the same lambda instance on every call, so callers share one parser.
     */
    fun getColorParser(): (String) -> Int {
        return colorParser
    }

    fun getUserAgent(): () -> String {
        return userAgent
    }

    /**
     * 쿼리 파라미터 이름을 소문자로 통일하고, 빈 값과 중복된 이름은 제거한다.
     */
    @JvmStatic
    fun normalizeQueryParams(url: String): String {
        // The original URL is returned unchanged when no parameter survives, or when rebuilding
        // throws one of the two caught exceptions.
        var resultUrl = url
        val uri = Uri.parse(url)
        val params = HashMap<String, String>()
        for (name in uri.queryParameterNames) {
            val value = uri.getQueryParameter(name)
            if (value != null) {
                // The first occurrence of a lowercased name wins: "?Page=2&page=3&q=" keeps page=2
                // and drops q because its value is empty. getQueryParameter returns only the first
                // value for a name.
                val key = name.lowercase(Locale.ROOT)
                if (value.isNotEmpty() && !params.containsKey(key)) {
                    params[key] = value
                }
            }
        }
        if (params.size > 0) {
            // HashMap iteration order is unspecified, so the rebuilt query may list parameters in
            // a different order than the input.
            val values = Array(params.size) { "" }
            var index = 0
            for ((key, value) in params) {
                values[index] = key + "=" + value.urlEncode()
                index++
            }
            try {
                // clearQuery strips the old query before the rebuilt pairs are added. appendParams
                // still skips any pair whose text already occurs in the remaining URL.
                resultUrl = appendParams(uri.buildUpon().clearQuery().build().toString(), values)
            } catch (_: UnsupportedOperationException) {
            } catch (_: NullPointerException) {
            }
        }
        return resultUrl
    }

    /**
     * 각 글자 뒤에 폭 없는 공백을 넣어 줄 바꿈이 가능하도록 함
     */
    fun String.insertZeroWidthSpaces(): String {
        // 서로게이트 문자와 VS16 앞, 그리고 문자열 끝에는 넣지 않습니다.
        val regex = ".(?![\\uD83C-\\uDBFF\\uDC00-\\uDFFF\\uFE0F])(?!$)".toRegex()
        return this.replace(regex) { "${it.value}\u200B" }
    }

    /**
     * Names are matched case-insensitively, so keys ["a"] turn "?A=1&b=2" into "?b=2". Each kept
     * name is re-added with only its first value, so repeated names collapse to one, and
     * appendQueryParameter re-encodes the values.
     */
    fun removeQueryParams(uri: Uri, keys: List<String>): String {
        val builder = uri.buildUpon().clearQuery()
        val copy : MutableList<String> = mutableListOf()
        for (cookie in uri.queryParameterNames) {
            val matched = keys.any { it.lowercase() == cookie.lowercase() }
            if (!matched) {
                copy.add(cookie)
            }
        }
        copy.forEach {
            builder.appendQueryParameter(it, uri.getQueryParameter(it))
        }
        return builder.toString()
    }
    /**
     * Parameters in params replace same-named ones already on this Uri instead of being
     * duplicated; any exception returns the Uri text unchanged.
     */
    fun Uri.buildUrlWithParams(params: Array<String>): String {
        try {
            val delKeys = mutableListOf<String>()
            val copy = mutableListOf<String>()
            for (element in params) {
                if (element.isNotEmpty() && element.contains("=")) {
                    copy.add(element)
                }
            }
            copy.forEach {
                if (it.isNotEmpty()) {
                    // Only the part before the first '=' is a name: "a=b=c" deletes "a". Elements
                    // without '=' delete nothing, but the full params array is still passed on, so
                    // appendParams may append them.
                    delKeys.add(it.split("=")[0])
                }
            }
            val baseUrl = if (delKeys.isNotEmpty()) {
                removeQueryParams(this, delKeys)
            } else {
                this.toString()
            }
            return appendParams(baseUrl, params)
        } catch (_: Exception) {
            return this.toString()
        }
    }

    /**
     * Extension form that forwards to setPairedCornerBackground with this view.
     */
    fun View.setFourCornerBackgroundUsing(
        topLeftRightCorner: Float,
        bottomLeftRightCorner: Float,
        fillColor: String,
        strokeColor: String,
        strokeWidth: Float,
    ) {
        setPairedCornerBackground(
            topLeftRightCorner,
            bottomLeftRightCorner,
            fillColor,
            strokeColor,
            strokeWidth,
            this
        )
    }

    /**
     * One radius is used for both top corners and one for both bottom corners. Colors must be
     * strings Color.parseColor accepts, such as "#RRGGBB"; no '#' is added and its
     * IllegalArgumentException reaches the caller.
     */
    @JvmStatic
    fun setPairedCornerBackground(
        topLeftRightCorner: Float,
        bottomLeftRightCorner: Float,
        fillColor: String,
        strokeColor: String,
        strokeWidth: Float,
        view: View
    ) {
        val shapeAppearanceModel = ShapeAppearanceModel.builder().apply {
            // Corner family 0 is Material's rounded family. A zero radius skips DPIUtil.dpToPx and
            // stays 0.
            setTopLeftCorner(0, if (topLeftRightCorner == 0f) 0f else DPIUtil.dpToPx(topLeftRightCorner)) //topleft
            setTopRightCorner(0, if (topLeftRightCorner == 0f) 0f else DPIUtil.dpToPx(topLeftRightCorner)) //topright
            setBottomLeftCorner(0, if (bottomLeftRightCorner == 0f) 0f else DPIUtil.dpToPx(bottomLeftRightCorner)) //bottomleft
            setBottomRightCorner(0, if (bottomLeftRightCorner == 0f) 0f else DPIUtil.dpToPx(bottomLeftRightCorner)) //bottomright
        }.build()

        // Setting the drawable as background replaces whatever background the view had.
        MaterialShapeDrawable(shapeAppearanceModel).apply {
            setFillColor(ColorStateList.valueOf(Color.parseColor(fillColor)))
            setStroke(DPIUtil.dpToPx(strokeWidth), ColorStateList.valueOf(Color.parseColor(strokeColor)))
        }.also {
            view.background = it
        }
    }

    /**
     * Same as setPairedCornerBackground, but each corner gets its own dp radius.
     */
    @JvmStatic
    fun setFourCornerBackground(
        topLeftCorner: Float,
        topRightCorner: Float,
        bottomLeftCorner: Float,
        bottomRightCorner: Float,
        fillColor: String,
        strokeColor: String,
        strokeWidth: Float,
        view: View
    ) {
        val shapeAppearanceModel = ShapeAppearanceModel.builder().apply {
            setTopLeftCorner(0, if (topLeftCorner == 0f) 0f else DPIUtil.dpToPx(topLeftCorner)) //topleft
            setTopRightCorner(0, if (topRightCorner == 0f) 0f else DPIUtil.dpToPx(topRightCorner)) //topright
            setBottomLeftCorner(0, if (bottomLeftCorner == 0f) 0f else DPIUtil.dpToPx(bottomLeftCorner)) //bottomleft
            setBottomRightCorner(0, if (bottomRightCorner == 0f) 0f else DPIUtil.dpToPx(bottomRightCorner)) //bottomright
        }.build()

        MaterialShapeDrawable(shapeAppearanceModel).apply {
            setFillColor(ColorStateList.valueOf(Color.parseColor(fillColor)))
            setStroke(DPIUtil.dpToPx(strokeWidth), ColorStateList.valueOf(Color.parseColor(strokeColor)))
        }.also {
            view.background = it
        }
    }

    /**
     * Returning "" from an InputFilter rejects the inserted text, and returning source keeps it as
     * typed. The whole inserted chunk must match, so a paste with one character outside the class
     * inserts nothing.
     */
    fun getInputFilters(): Array<InputFilter> {
        return arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            try {
                val ps = "^[\\u3131-\\u314e\\u314f-\\u3163\\uac00-\\ud7a3a-zA-Z0-9\u318d\u119e\u11a2\u2022\u2025a\u00b7\ufe55\\s~<>?\uFF07\u318d\u11a2\\-+()[\\\\]\\[\\]%&,.\u321c\u3214\']+\$"
                // The pattern is compiled again on every keystroke the filter sees.
                val pattern = Pattern.compile(ps)
                // Empty or blank input passes through, so deletions (empty source) and whitespace
                // are never blocked. Any exception rejects the input.
                if (!source.isNullOrBlank()) {
                    if (!pattern.matcher(source).matches())
                    {
                        ""
                    } else {
                        source
                    }
                } else source
            } catch (e: Exception) {
                ""
            }
        })
    }

    fun getNavigationBarHeight(activity: Activity): Int {
        val resources: Resources = activity.resources
        // getIdentifier returns 0 when the platform defines no such dimen, which gives a height of
        // 0.
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }


    fun getStatusBarHeight(activity: Activity): Int {
        val resources: Resources = activity.resources
        // Same lookup as the navigation bar height, for the platform status bar dimen; 0 when
        // absent.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    fun getAppTypeface(context: Context): Typeface? {
        // The bundled font is loaded only on API 30 and above. Below that, null lets callers fall
        // back to the default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return ResourcesCompat.getFont(context, R.font.notosans_kr_medium)
        }
        return null
    }

    fun enableEdgeToEdge(activity: Activity) {
        activity.window?.apply {
            // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen and system bar
            // bounds.
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30+ the decor stops fitting system windows, so content draws under the
                // bars; the navigation bar is then set to white when an insets controller exists.
                WindowCompat.setDecorFitsSystemWindows(this, false)

                if (activity.window?.insetsController != null) {
                    navigationBarColor = android.graphics.Color.WHITE
                }
            }
        }
    }

    /**
     * Undoes the flag and decor fitting of enableEdgeToEdge but leaves the navigation bar color as
     * set; failures are ignored.
     */
    fun restoreSystemBarLayout(activity: Activity) {
        try {
            activity.window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.setDecorFitsSystemWindows(this, true)
                }
            }
        } catch (e: Exception) {

        }

    }

    @JvmStatic
    fun buildViewIntent(uri: Uri): Intent {
        // CATEGORY_BROWSABLE plus cleared component and selector means the intent resolves only
        // through intent filters for the URI, not to a fixed component.
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            component = null
            selector = null
        }

        return intent
    }

    @JvmStatic
    fun buildViewIntentFromUrl(url: String): Intent {
        return buildViewIntent(Uri.parse(url))
    }

    /**
     * Null params return url unchanged. Each non-empty element is appended unless its lowercased
     * text already occurs in the lowercased original URL.
     */
    @JvmStatic
    fun appendParams(url: String, params: Array<String>?): String {
        val strReturnUrl = StringBuilder(url)
        val strSearchUrl = StringBuilder(url.lowercase(Locale.ROOT))
        if (params != null) {
            val copy = ArrayList<String>()
            for (element in params) {
                // Example: url ".../p?a=1" with ["A=1","b=2"] skips "A=1" because "a=1" is present
                // and gives ".../p?a=1&b=2". The check uses only the original URL, so two
                // identical new elements are both appended.
                if (element.isNotEmpty() && strSearchUrl.indexOf(element.lowercase(Locale.ROOT)) < 0) {
                    copy.add(element)
                }
            }
            for (element in copy) {
                // The first appended element gets '?' when the URL has none; every later one gets
                // '&'.
                strReturnUrl.append(if (strReturnUrl.indexOf("?") >= 0) "&" else "?").append(
                        element
                )
            }
        }
        return strReturnUrl.toString()
    }

    @JvmStatic
    fun String.resolveWindowTitle(origin: String): String = try {
        // "back" and "drawer" (any case) map to fixed title keys; any other value, or an exception
        // while reading the parameter, returns origin.
        when (this.getUrlParam("titlemenu").lowercase()) {
            "back" -> "NEW_WINDOW_TITLE_BACK"
            "drawer" -> "NEW_WINDOW_TITLE"
            else -> origin
        }
    } catch (_: Exception) {
        origin
    }


    /**
     * # 색상 코드가 0x로 들어와 있는 경우,  파라메터가 0x형식으로 넘어오면 #으로 바꿔주도록
     */
    @JvmStatic
    fun normalizeHexColor(c: String?): String? {
        // Every "0x" is replaced, so "0xFF0000" becomes "#FF0000". The match is case-sensitive, so
        // "0X" stays. Null input returns null.
        kotlin.runCatching {
            return c?.replace(Regex("0x"), "#")
        }.getOrElse {
            return null
        }

    }

    /**
     * Korean labels and I0x codes map to the same palette entry. Keep this table in step with
     * getPayCodeColorHex.
     */
    fun getPayCodeColor(payCode: String): androidx.compose.ui.graphics.Color = when (payCode) {
        "시급", "I01" -> Palette84
        "일급", "I02" -> Palette85
        "주급", "I03" -> Palette86
        "월급", "I04" -> Palette88
        "연봉", "I05" -> Palette87
        "건별", "I06" -> Palette89
        else -> Palette3
    }

    /**
     * Hex twin of getPayCodeColor for HTML and View code; unknown codes fall back to "#292c33".
     */
    fun getPayCodeColorHex(payCode: String): String = when (payCode) {
        "시급", "I01" -> "#248192"
        "일급", "I02" -> "#19891e"
        "주급", "I03" -> "#5a68ef"
        "월급", "I04" -> "#c25353"
        "연봉", "I05" -> "#ab44e3"
        "건별", "I06" -> "#b36121"
        else -> "#292c33"
    }

    fun formatNumber(strPay: String): String {
        return if (strPay.isNotEmpty()) {
            val fommatter = DecimalFormat("###,###")
            // Commas are stripped before parsing, so "1,234567" and "1234567" both give
            // "1,234,567". Fractions are rounded half-even, so "1234.5" gives "1,234". Non-numeric
            // text throws NumberFormatException.
            fommatter.format(strPay.replace(",", "").toDouble())
        } else {
            ""
        }
    }

    @JvmStatic
    fun formatPayHtml(strPay: String?, fontColor: String): String {
        if (!strPay.isNullOrEmpty()) {
            // Example: ("15000", "#248192") gives " <font color=#248192>15,000</font>원". Null,
            // empty or unparsable pay gives "".
            return try {
                " <font color=" + fontColor + ">" + formatNumber(strPay) + "</font>원"
            } catch (_: NumberFormatException) {
                ""
            } catch (_: NullPointerException) {
                ""
            }
        }
        return ""
    }

    @JvmStatic
    fun getResponseJson(response: Response): String {
        val originJson = response.originJson
        // The raw JSON the response was built from is preferred; the object is serialized only
        // when that text is empty.
        return if (originJson.isEmpty()) DataUtil.toJson(response) else originJson
    }

    @JvmStatic
    fun getHighlightedText(string: String, targetString: String, color: Int, isBold: Boolean): SpannableString {
        val spannable = SpannableString(string)
        try {
            // Only the first occurrence is highlighted. A missing target gives start -1, so
            // setSpan throws IndexOutOfBoundsException and the plain text is returned.
            val start = string.indexOf(targetString)
            val end = targetString.length + start
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            if (isBold) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
            }
        } catch (_: IndexOutOfBoundsException) {
        }
        return spannable
    }

    // 8~9자리 숫자열을 찾아 반환
    @JvmStatic
    fun extractDigits(content: String?): String? {
        // Null or inputs of up to 7 characters return null before any matching.
        if ((content?.length ?: 0) > 7) {
            val pattern = Pattern.compile("\\d{8,10}")
            val matcher = pattern.matcher(content!!.trim())
            while (matcher.find()) {
                // Runs are matched greedily up to 10 digits, and 10-digit matches are skipped.
                // "a1234567890b12345678" returns "12345678".
                if (matcher.group().length < 10) {
                    return matcher.group()
                }
            }
            return null
        }
        return null
    }

    @JvmStatic
    fun isBizUrl(url: String?): Boolean {
        // The check ignores case and looks for substrings anywhere in the URL; null is never a biz
        // URL.
        val upperUrl = url?.uppercase(Locale.ROOT) ?: return false
        return upperUrl.contains("/BIZ") || upperUrl.contains("/SERVICEGUIDE") || upperUrl.contains("/SETTLE")
    }

    fun String.isLocationBasedJobListUrl(): Boolean {
        // The match is case-sensitive and needs Native to be the first parameter right after the
        // page name.
        return contains("LocationBasedJobList.asp?Native=All")
                || contains("LocationBasedJobList?Native=All")
                || contains("LocationBasedJobList.asp?Native=Android")
                || contains("LocationBasedJobList?Native=Android")
    }

    fun readResponseFromAsset(context: Context, classOf: Class<*>): Response? {
        try {
            // The asset path is "1/" plus the simple class name. A missing asset yields null; only
            // JSON syntax and unsupported-operation errors are swallowed here.
            val json = readAssetText(context, "1/" + classOf.simpleName)
            if (json != null) {
                return json.fromJson(classOf) as Response
            }
        } catch (_: JsonSyntaxException) {
        } catch (_: UnsupportedOperationException) {
        }
        return null
    }

    fun readAssetText(context: Context, fileName: String): String? {
        var stream: InputStream? = null
        return try {
            stream = context.assets.open(fileName)
            val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            val builder = StringBuilder()
            while (true) {
                val line = reader.readLine() ?: break
                // Lines are joined without separators, so newlines are dropped: "{", " \"a\":1",
                // "}" becomes "{ \"a\":1}".
                builder.append(line)
            }
            stream.close()
            builder.toString().trim()
        } catch (e: IOException) {
            // On IOException the stream is closed if it was opened, and null is returned.
            stream?.close()
            null
        }
    }

    fun getDefaultQueryParams(): Array<String> {
        // The array is built on each call, so it reflects the current Config login values.
        return arrayOf(
            "device=android",
            "version=5.5.57",
            "appname=jobapp",
            "nativelogin=" + Config.nativeLogin.toYesNo(),
            "mbizlogin=" + Config.bizLogin
        )
    }

    @JvmStatic
    fun getCookieValue(key: String, isDecode: Boolean): String {
        kotlin.runCatching {
            // A null cookie string fails inside runCatching, so it returns "" like a missing key.
            val cookies = CookieManager.getInstance().getCookie("https://m.jobapp.example")
            if (cookies.isNotEmpty()) {
                for (cookie in cookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                    // The first cookie whose trimmed "name=value" text containsIgnoreCase the key
                    // wins.
                    if (cookie.trim { it <= ' ' }.containsIgnoreCase(key)) {
                        // The split is on every '=', so for "k=a=b" only "a" is returned. A cookie
                        // with an empty value has no second element and is passed over.
                        val values = cookie.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (values.size > 1) {
                            return if (isDecode) values[1].urlDecodeSafe() else values[1]
                        }
                    }
                }
            }
        }

        return ""
    }

    @JvmStatic
    fun toAbsoluteUrl(link: String): String {
        var absoluteUrl = link
        // Valid URLs pass unchanged. Empty input becomes the site root, and "jobs/list" becomes
        // the site host plus "/jobs/list".
        if (!URLUtil.isValidUrl(absoluteUrl)) {
            if (absoluteUrl.isEmpty()) absoluteUrl = "https://m.jobapp.example"
            else {
                if (!absoluteUrl.startsWith("/")) absoluteUrl = "/$absoluteUrl"

                absoluteUrl = "https://m.jobapp.example" + absoluteUrl
            }
        }
        return absoluteUrl
    }

    @JvmStatic
    fun loadUrlInto(viewer: WebView?, any: Any?) {
        viewer?.apply {
            // Only a non-empty String produces a URL; any other value leaves url null, and null is
            // handed to loadUrlOrReload.
            val json = if (any is String) any else null
            val decodesUrl = json?.let { if (it.isEmpty()) null else it }?.let {
                if (!URLUtil.isValidUrl(it))
                    toAbsoluteUrl(it)
                else
                    it
            }
            // Relative links are made absolute first, then the default app parameters are added
            // unless already present.
            val url = decodesUrl?.let { appendParams(it, getDefaultQueryParams()) }
            loadUrlOrReload(url)
        }
    }

    @JvmStatic
    fun appendMissingParams(url: String, addString: String): String {
        if (url.isNotEmpty() && addString.isNotEmpty()) {
            // Parameters come from addString (made absolute if relative) and are added only when
            // url's getQueryParam for that name is empty.
            var scrRetUri = url.toUri() ?: return url
            val uri =
                if (URLUtil.isValidUrl(addString)) addString.toUri() else toAbsoluteUrl(addString)
                        .toUri()
            val diffParams = mutableListOf<String>()
            // 1. uri의 매개변수 이름을 List Array로 변환합니다.
            val uriParams = uri.queryParameterNames

            // 2. params가 List Array에 없는 값만 필터링
            uriParams.forEach { name ->
                if (scrRetUri.getQueryParam(name).isEmpty()) {
                    diffParams.add(name)
                }
            }
            val values = Array(diffParams.size) { "" }
            var targetIdx = 0
            diffParams.forEach { name ->
                val params = "$name=${uri.getQueryParameter(name)}".also {
                    values[targetIdx] = it
                }
                targetIdx += 1
            }
            return appendParams(url, values)
        } else {
            return url
        }
    }

    fun applyMask(context: Context, bitmap: Bitmap, maskBitmap: Bitmap): Bitmap? {
        return try {
            DLog.d("TEST", "bitmap.width : " + bitmap.width + " // bitmap.height : " + bitmap.height)
            val width = bitmap.width
            val height = bitmap.height

            // 이미지 객체 선언
            val mutableBitmap = createBitmap(width, height)
            // The source is redrawn at its own size, so the output keeps the source dimensions;
            // only the mask is actually resized.
            val resultScrBitmap = bitmap.scale(width, height)
            // 도화지 설정
            val canvas = Canvas(mutableBitmap)

            // 옵션 설정 (boolean : 안티에일리어싱 설정)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)

            //원래 이미지 그리기
            canvas.drawBitmap(resultScrBitmap, 0f, 0f, null)

            //교차되는 부분만 남깁니다

            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

            //마스크 이미지 그리기
            val resultMaskBitmap = maskBitmap.scale(width, height)
            // DST_IN keeps the drawn source only where the mask has alpha, scaled by that alpha,
            // so transparent mask areas turn transparent.
            canvas.drawBitmap(resultMaskBitmap, 0f, 0f, paint)

            //필터 완료
            paint.xfermode = null

            paint.style = Paint.Style.STROKE

            // 마스크된 비트맵 반환
            mutableBitmap
        } catch (_: Exception) {
            // Any Exception or Error, such as running out of memory for the bitmaps, returns null
            // instead of a bitmap.
            null
        } catch (_: Error) { null }
    }
}
