/*
 * Top-level Kotlin extension helpers for the Android web-app client. They cover case-tolerant
 * string and path tests, URL encoding and decoding, query and Bundle lookups that retry the key in
 * lowercase and uppercase, JSON conversion through DataUtil, and API-level branches for package
 * queries, serializable extras and the vibrator. Most helpers catch a failure and return the
 * input, null, "" or a default, so callers rarely see an exception. Several short functions near
 * the end only forward to an earlier helper under another name.
 */
package kr.co.draralia.webappalba.m.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.UIUtil
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import java.net.URLDecoder
import java.net.URLEncoder
import kr.co.draralia.webappalba.m.widget.AppToast

// String 관련
fun String.equalsIgnoreCase(other: String): Boolean = this.equals(other, ignoreCase = true)

/**
 * Both sides are lowercased before the search, so "ABC".containsLowerCase("bc") is true.
 */
fun String.containsLowerCase(other: String): Boolean =
    this.lowercase().contains(other.lowercase())

fun String.containsUpperCase(other: String): Boolean =
    this.uppercase().contains(other.uppercase())

/**
 * An empty receiver always gives false, even for an empty argument, unlike plain contains(""). The
 * exact match is tried before the lowercase comparison.
 */
fun String.containsIgnoreCase(other: String): Boolean {
    return if (this.isNotEmpty()) {
        this.contains(other) || this.lowercase().contains(other.lowercase())
    } else false
}

/**
 * An empty receiver returns false; otherwise any of the exact, lowercase or uppercase comparisons
 * is enough.
 */
fun String.containsAnyIgnoreCase(other: String): Boolean {
    return if (this.isNotEmpty()) {
        this.contains(other) || this.containsLowerCase(other) || this.containsUpperCase(other)
    } else false
}

/**
 * Only the argument's case is changed, never the builder's, so a builder holding "Abc" does not
 * match "abc": the three searches for "abc", "abc" and "ABC" all fail.
 */
fun StringBuilder.containsAnyCase(other: String): Boolean {
    return if (this.isNotEmpty()) {
        this.contains(other) ||
                this.contains(other.lowercase()) ||
                this.contains(other.uppercase())
    } else false
}

fun String.matchesIgnoreCase(other: String): Boolean = this.equals(other, true)

/**
 * All three tests come down to case-insensitive equality, and the first only short-circuits the
 * exact case.
 */
fun String.matchesText(other: String): Boolean = this == other || equalsIgnoreCase(other) || matchesIgnoreCase(other)

/**
 * This is a substring test anywhere in the text, so "/bizinfo" or a query value holding "/goods"
 * also counts.
 */
fun String.isGoodsPath(): Boolean = containsIgnoreCase("/biz") ||
        containsIgnoreCase("/goods") ||
        containsIgnoreCase("/settle")

fun String.isPersonPath(): Boolean = containsIgnoreCase("/person")

/**
 * "TRUE" and "True" count as true; "yes" or "1" do not.
 */
fun String.isTrue(): Boolean = this.matchesText("true")

/**
 * Only "Y" or "y" counts as yes.
 */
fun String.isYes(): Boolean = this.matchesText("Y")

/**
 * Boolean to Yes or No
 */
fun Boolean.toYesNo(): String {
    return if (this) "Y" else "N"
}

/**
 * A malformed escape such as "%zz" makes decode throw, and the original string comes back
 * unchanged.
 */
fun String.urlDecodeSafe(): String = try {
    URLDecoder.decode(this, "UTF-8")
} catch (e: Exception) {
    this
}

/**
 * Form encoding is used, so a space becomes "+". Empty input is returned as is.
 */
fun String.urlEncode(): String {
    return if (this.isEmpty()) this else URLEncoder.encode(this, "utf-8")
}

/**
 * Returns false when the channel is full or closed, or if trySend throws.
 */
fun <T> kotlinx.coroutines.channels.SendChannel<T>.offerSafely(element: T): Boolean = runCatching {
    trySend(element).isSuccess
}.getOrElse { e ->
    false
}

/**
 * Goods paths are checked first, so a URL containing both "/goods" and "/person" gets usertype=C.
 */
fun String.appendUserType(): String = when {
    this.isGoodsPath() -> this.appendParams("usertype=C")
    this.isPersonPath() -> this.appendParams("usertype=P")
    else -> this
}

/**
 * This is a computed property, so AppUtils builds the default parameters again on every access.
 */
val String.appendAppParams: String
    get() = AppUtils.appendParams(this, AppUtils.getDefaultQueryParams())

fun String.appendParams(vararg params: String): String = AppUtils.appendParams(this, arrayOf(*params))

/**
 * Empty input returns false. isDigit accepts any Unicode digit, not only ASCII 0-9.
 */
fun String.isDigitsOnly(): Boolean {
    for (i in 0 until this.length) {
        if (!this[i].isDigit()) return false
    }
    return this.isNotEmpty()
}

/**
 * Gson으로 안전하게 변환
 */
@Suppress("UNCHECKED_CAST")
fun <T> String.fromJson(clazz: Class<T>): T? {
    // Only JsonSyntaxException is turned into null; other exceptions from DataUtil propagate. The
    // cast to T is unchecked.
    return try {
        DataUtil.fromJson(this, clazz) as T?
    } catch (e: JsonSyntaxException) {
        null
    }
}

/**
 * Class명을 이용해 Gson으로 안전하게 변환
 */
fun String.fromJsonClassName(classNm: String): Any? {
    // Only malformed JSON gives null here; other failures of the class-name lookup are not caught.
    return try {
        DataUtil.fromJsonByClassName(this, classNm)
    } catch (e: JsonSyntaxException) {
        null
    }
}

/**
 * Type으로 Gson으로 안전하게 변환
 */
fun String.fromJsonType(clazz: Type): Any? {
    // Same contract as fromJson: null on a JsonSyntaxException, and any other exception is left to
    // the caller.
    return try {
        DataUtil.fromJson(this, clazz)
    } catch (e: JsonSyntaxException) {
        null
    }
}

/** fromJsonType for the callers that name it fromJson, typed by the caller. */
@Suppress("UNCHECKED_CAST")
fun <T> String.fromJson(type: Type): T? = fromJsonType(type) as T?

fun Float.dipToPx(): Float = try {
    // On a RuntimeException the dp value is returned unconverted, so the caller gets dp instead of
    // pixels.
    DPIUtil.dpToPx(this)
} catch (e: RuntimeException) {
    this
}

/**
 * Uri 관련
 */

// String의 Url 파라미터 대소문자 구분 없이 조회
fun String.getUrlParam(urlParam: String): String {
    // Returns "" when the parameter is absent under all three key spellings.
    return Uri.parse(this).getQueryParam(urlParam)
}

fun String.getUrlParamOrDefault(urlParam: String, defValue: String): String {
    return this.getUrlParam(urlParam).let {
        if (it.isNotEmpty()) it else defValue
    }
}

// Uri의 Param을 대소문자 구분 없이 조회
fun Uri.getQueryParam(urlParam: String): String {
    // The exact key is tried, then lowercase, then uppercase, so a key stored as "userID" is not
    // found when asked for as "UserId".
    return this.getQueryParameter(urlParam) ?: this.getQueryParameter(urlParam.lowercase())
    ?: this.getQueryParameter(urlParam.uppercase()) ?: ""
}

/**
 * WebView 관련
 */
fun WebView.loadUrlOrReload(url: String?) {
    when {
        // A null or empty URL reloads the current page instead of loading.
        url != null && url.isNotEmpty() -> loadUrl(url)
        else -> reload()
    }
}

/**
 * Intent 관련
 */
fun Intent.getIntentExtraOrDefault(key: String, defValue: String): String = getStringExtra(key)
    ?: defValue

/**
 * Bundle 관련
 */
fun Bundle.bundleToStringMap(): HashMap<String, String> {
    // Only String values are copied. getString yields null for other value types, so those keys
    // are dropped.
    val map: HashMap<String, String> = HashMap()
    for (key in this.keySet()) {
        val data: String? = this.getString(key)
        if (data != null) {
            map[key] = data
        }
    }
    return map
}

/**
 * Same three-step key lookup as Uri.getQueryParam, but it returns null rather than "" when nothing
 * matches.
 */
fun Bundle.getBundleString(key: String): String? {
    return this.getString(key)
        ?: this.getString(key.lowercase())
        ?: this.getString(key.uppercase())
}

fun Bundle.getBundleStringOrDefault(key: String, defValue: String): String {
    return getBundleString(key) ?: defValue
}

/**
 * Toast 관련
 */
fun String.showToast(ctx: Context) {
    AppToast.showShortToast(ctx, this)
}

/**
 * BooleanExt
 */
fun Boolean.allIfTrue(): String {
    return if (this) "ALL" else ""
}

/**
 * StringExt
 */
fun String.toUiText(): String {
    // Empty text skips UIUtil.formatNumber and is returned as is.
    return if (this.isNotEmpty()) UIUtil.formatNumber(this) else this
}

/**
 * AnyExt
 */
fun Any?.toJsonSafe(): String {
    // Returns "" when serialization throws.
    return try {
        DataUtil.toJson(this)
    } catch (e: Exception) {
        ""
    }
}

/**
 * The copy is a JSON round trip into the runtime class. On an exception or a null result the same
 * instance is returned, so the caller may end up with an alias instead of a copy.
 */
fun Any.copyObject(): Any {
    return try {
        DataUtil.fromJson(DataUtil.toJson(this), this::class.java) ?: this
    } catch (e: Exception) {
        this
    }
}

/**
 * ImageViewExt
 */
fun ImageView.loadImage(url: String, defImage: Int): Any {
    // Returns Glide's target on success and Unit on failure, which is why the return type is Any.
    return try {
        Glide.with(context)
            .load(Uri.parse(url))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(defImage)
            .into(this)
    } catch (e: Exception) {
        Unit
    }
}

/**
 * The activities that can handle the intent; flags are PackageManager's ResolveInfo flags.
 */
fun queryActivitiesCompat(context: Context, intent: Intent, flags: Long = 0L): List<android.content.pm.ResolveInfo> =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        // On API 33 and above the flags are wrapped in ResolveInfoFlags; the older overload takes
        // an Int, so the Long is truncated.
        context.packageManager.queryIntentActivities(intent, android.content.pm.PackageManager.ResolveInfoFlags.of(flags))
    } else {
        @Suppress("DEPRECATION")
        context.packageManager.queryIntentActivities(intent, flags.toInt())
    }

/** JSON text of any value (toJsonSafe under the name most callers use). */
fun Any?.toJson(): String = toJsonSafe()

/** AppUtils.toAbsoluteUrl called on the link. */
fun String.toAbsoluteUrl(): String = AppUtils.toAbsoluteUrl(this)

/** dipToPx under the name some callers use. */
fun Float.toPx(): Float = dipToPx()

fun android.widget.TextView.setTextColorHex(hex: String) {
    // Color.parseColor throws on text it cannot parse, such as "red1"; nothing here catches it.
    // "#FF0000" works.
    setTextColor(android.graphics.Color.parseColor(hex))
}

/**
 * Before API 33, the isInstance check turns a value of the wrong type into null instead of a
 * ClassCastException.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : java.io.Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, clazz)
    } else {
        getSerializable(key)?.takeIf { clazz.isInstance(it) } as T?
    }

/**
 * Same branching as getSerializableCompat, applied to Intent extras.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : java.io.Serializable> Intent.getSerializableExtraCompat(key: String, clazz: Class<T>): T? =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, clazz)
    } else {
        getSerializableExtra(key)?.takeIf { clazz.isInstance(it) } as T?
    }

/** toYesNo under the name some callers use. */
fun Boolean.toYN(): String = toYesNo()

/** Case-sensitive contains / equals, as their names say. */
fun String.containWithCase(other: String): Boolean = contains(other)

/**
 * Two nulls count as equal; null and "" do not.
 */
fun equalWithCase(a: String?, b: String?): Boolean = a == b

/** offerSafely under the name some callers use. */
fun <T> kotlinx.coroutines.channels.SendChannel<T>.tryOffer(element: T): Boolean = offerSafely(element)

/** loadImage with an optional placeholder. */
fun ImageView.asGlide(url: String, defImage: Int = 0): Any = loadImage(url, defImage)

/**
 * This overload takes a drawable resource Int rather than a Drawable and forwards it to
 * setImageResource.
 */
fun ImageView.setImageDrawable(@androidx.annotation.DrawableRes resId: Int) = setImageResource(resId)

/**
 * On API 31 and above the default vibrator comes from VibratorManager. Null results if the service
 * is missing or of another type.
 */
fun Context.getVibrator(): android.os.Vibrator? =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? android.os.VibratorManager)?.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as? android.os.Vibrator
    }

/**
 * 모바일 웹의 기본 주소 (secure 가 false 이면 http)
 */
fun getBaseUrl(secure: Boolean): String =
    if (secure) kr.co.draralia.webappalba.m.net.Domain.DOMAIN_WEB
    else kr.co.draralia.webappalba.m.net.Domain.DOMAIN_WEB.replaceFirst("https://", "http://")
