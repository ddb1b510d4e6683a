/*
 * Provides shared extension helpers for screens: lifecycle-bound coroutines, crash-tolerant
 * activity starts, local broadcasts, soft keyboard control, view position math, fragment lookup,
 * and matching picker code values against "||"-separated chains. Activity-result launchers are
 * registered per activity and kept in a file-level map keyed by the activity's hashCode. Each
 * launcher is removed and unregistered after its first result or when the activity is destroyed.
 * The script helpers all lead to BaseActivity.runScript, and only for an activity that passes the
 * alive check.
 */
package kr.co.draralia.webappalba.m.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.UIUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * Shared by all activities and keyed by hashCode string, so a second registration on the same
 * activity replaces the stored launcher, and only the newer one is reachable through the map.
 */
private val activityLaunchers = hashMapOf<String, ActivityResultLauncher<Intent>>()

fun ComponentActivity.launchAndRepeatWithViewLifecycle(
    minState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch {
        // repeatOnLifecycle cancels block whenever the lifecycle drops below minState and starts
        // it again on each return to minState, so block can run many times.
        lifecycle.repeatOnLifecycle(minState) {
            block()
        }
    }
}

/**
 * A failure such as no matching activity comes back as a failed Result instead of being thrown; a
 * null context gives a successful Result holding null.
 */
fun Context?.tryStartActivity(i: Intent) = runCatching {
    this?.startActivity(i)
}

fun BroadcastReceiver.unregisterLocalReceiver(context: Context){
    LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
}

/**
 * The parent only supplies layout params because attachToParent is false, so the caller must add
 * the root view itself.
 */
fun inflateBinding(context: Context, @LayoutRes layoutId: Int, parent: ViewGroup?): ViewDataBinding =
    DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(context), layoutId, parent, false)

fun EditText.setSoftInputVisible(isEnable: Boolean){
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
        if (isEnable){
            // Focus comes first so that showSoftInput targets the focused field.
            this.requestFocus()
            imm.showSoftInput(this, 0)
        }else {
            this.clearFocus()
            // Hiding goes by window token, so it still works after focus has been cleared.
            imm.hideSoftInputFromWindow(this.windowToken, 0)
        }
    }
}

fun CodeContentValues.matchesValueChain(s: String, menuCd: String): Boolean {
    // For the three job-kind menus, a value without a leading "||" gets one, which shifts its
    // segments right: "A||B" becomes segments "", "A", "B".
    val normalizedValue = if (
        (menuCd == "JOBKIND" || menuCd == "STORYJOBKIND" || menuCd == "JOBKIND_BIZ") &&
        !s.startsWith("||")
    ) {
        "||$s"
    } else {
        s
    }

    // The fold ANDs one check per segment: 0 is first value, 1 is second, 2 is third, 3 is radius
    // code, and any fifth segment fails. Example: "X||전체" with firstValue "X" and secondValue ""
    // passes through isSameOrAll. An empty s is rejected by the final isNotEmpty check.
    return normalizedValue.split("||").foldIndexed(initial = true) { index, result, segment ->
        result && when (index) {
            // Under JOBKIND the first segment always passes.
            0 -> segment == this.firstValue || segment == this.firstValueCode || menuCd == "JOBKIND"
            1 -> segment == this.secondValue || segment == this.secondValueCode || segment.isSameOrAll(this.secondValue)
            // UNIV and JOBKIND accept any third segment.
            2 -> segment == this.thirdValue || segment == this.thirdValueCode || segment.isSameOrAll(this.thirdValue) || menuCd == "UNIV" || menuCd == "JOBKIND"
            3 -> segment == this.radiusCode
            else -> false
        }
    } && s.isNotEmpty()
}

/**
 * Only the three display values are compared; codes and radius code are ignored.
 */
fun CodeContentValues.isSameValues(c: CodeContentValues): Boolean {
    if (this === c) return true
    return this.firstValue == c.firstValue && this.secondValue == c.secondValue && this.thirdValue == c.thirdValue
}

fun View.getRelativeLocation(parent: ViewGroup): IntArray {
    // The view's left/top relative to its direct parent is the fallback if the window lookups
    // throw.
    val position = IntArray(2).apply {
        this[0] = this@getRelativeLocation.left // View 의 left 값을 저장합니다.
        this[1] = this@getRelativeLocation.top // View 의 top 값을 저장합니다.
    }
    runCatching {
        val p = IntArray(2)
        val v = IntArray(2)

        parent.getLocationInWindow(p)
        this@getRelativeLocation.getLocationInWindow(v)

        // Subtracting window positions works for any ancestor. Example: parent at (0,200) and view
        // at (30,260) give (30,60).
        position[0] = v[0] - p[0] // View 의 left 값을 저장합니다.
        position[1] = v[1] - p[1] // View 의 top 값을 저장합니다.
    }

    return position
}

fun FragmentManager.findTopVisibleFragment(): Fragment? {
    // Reversed order checks the most recently added fragment first.
    fragments.asReversed().forEach { fragment ->
        if (fragment.isVisible) return fragment
    }
    return null
}

fun FragmentActivity.instantiateFragment(name: String): Fragment {
    val fragmentFactory = supportFragmentManager.fragmentFactory
    // name must be a fully qualified class name; the fragment is created but not added.
    return fragmentFactory.instantiate(classLoader, name)
}


/**
 * Empty and "전체" count as the same: ("", "전체") and ("전체", "") are true, but ("", "") and any other
 * pair are false.
 */
fun String.isSameOrAll(s: String): Boolean {
    return if (this.isEmpty()) {
        s == "전체"
    } else {
        this == "전체" && s.isEmpty()
    }
}

fun Activity?.isActivityUsable() = CoreAppUtil.isActivityAlive(this)

fun Context?.isAppAvailable() = CoreAppUtil.isContextAlive(this)

fun WebView.loadContent(s: String){
    // Empty scripts are skipped.
    if (s.isNotEmpty()) {
        UIUtil.evaluateScript(this, s)
    }
}

fun BroadcastReceiver.registerLocalReceiver(context: Context, intentFilter: IntentFilter){
    LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter)
}

fun Activity?.runScriptOnActivity(nm: String, nl: String, at: String): Unit? {
    // Returns null unless the receiver is a BaseActivity that passes isActivityUsable.
    return (this as? BaseActivity)
        ?.takeIf { it.isActivityUsable() }
        ?.runScript(nm, nl, at)
}

fun Context?.runScriptOnContext(nm: String, nl: String, at: String): Unit? {
    // A wrapping context that is not itself a BaseActivity yields null.
    return (this as? BaseActivity)
        ?.runScriptOnActivity(nm, nl, at)
}

fun Activity?.registerActivityResult(
    callback: ActivityResultCallback<ActivityResult>
): ActivityResultLauncher<Intent>? {
    return (this as? ComponentActivity)?.let { activity ->
        val activityKey = activity.hashCode().toString()
        lateinit var launcher: ActivityResultLauncher<Intent>
        // Registering without a lifecycle owner leaves unregistering to this code, which is why
        // the ON_DESTROY observer below exists.
        launcher = activity.activityResultRegistry.register(
            activity.hashCode().toString(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            activityLaunchers.remove(activityKey)?.unregister()
            callback.onActivityResult(result)
        }
        activityLaunchers[activityKey] = launcher
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                activityLaunchers.remove(activityKey)?.unregister()
            }
        })
        launcher
    }
}

fun Context?.registerContextActivityResult(
    callback: ActivityResultCallback<ActivityResult>
): ActivityResultLauncher<Intent>? {
    return (this as? Activity)?.registerActivityResult(callback)
}

fun Context.getLifecycleScope(): LifecycleCoroutineScope? {
    // Only an AppCompatActivity has a scope here; any other context gets null.
    val activityLifecycleScope = (this as? AppCompatActivity)?.lifecycleScope
    return activityLifecycleScope
}

fun Intent.sendLocalBroadcast(context: Context) {
    LocalBroadcastManager.getInstance(context).sendBroadcast(this)
}

/** The app's own broadcasts (RELOAD, JOB_COUNT_REFRESH…) are local: the same as sendLocalBroadcast. */
fun Intent.sendBroadcast(context: Context) = sendLocalBroadcast(context)

/** Runs a menu/link/action through the screen's router, as runScriptOnActivity does. */
fun Context?.postScript(nm: String, nl: String, at: String): Unit? = runScriptOnContext(nm, nl, at)

/**
 * Behaves exactly like postScript.
 */
fun Context?.openLink(nm: String, nl: String, at: String): Unit? = runScriptOnContext(nm, nl, at)

/** isActivityUsable under the name some callers use. */
fun Activity?.isRunning(): Boolean = isActivityUsable()

fun TextView.setHtmlText(txt: String?) {
    // A null txt leaves the view showing empty text.
    val result = txt?.run {
        UIUtil.fromHtml(this)
    } ?: ""
    text = result
}

fun Activity?.startActivityWithMessageRes(i: Intent, @StringRes m: Int): Boolean {
    // A null activity gives an empty message, and startActivityOrToast then returns true.
    val msg = this?.getString(m) ?:""
    return startActivityOrToast(i, msg)
}

fun Activity?.startActivityOrToast(i: Intent, m: String = ""): Boolean {
    // With no activity it reports true without starting anything.
    this ?: return true
    try {
        startActivity(i)
    } catch (e: Exception) {
        // An empty message makes the failure silent, though false is still returned.
        if (m.isNotEmpty()) {
            AppToast.showShortToast(this, m)
        }
        return false
    }
    return true
}

fun Int.formatBadgeCount(): String {
    // 99 gives "99" and 100 gives "99+"; negative counts print unchanged.
    return if (this < 100) this.toString() else "99+"
}

/**
 * Returns a Result wrapping the Boolean from startActivityOrToast, called with no toast message.
 */
fun Activity?.startActivityOrToastSafely(i: Intent) = runCatching {
    startActivityOrToast(i)
}
