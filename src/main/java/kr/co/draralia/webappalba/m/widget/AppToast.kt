/*
 * Shows short or long toasts and cancels the toast it showed last before each new one. Every
 * string and resource variant ends in showCustomToast. On API 30 and above it uses a standard text
 * toast. Below that it inflates the given layout and fills its message TextView.
 */
package kr.co.draralia.webappalba.m.widget

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import kr.co.draralia.webappalba.m.R

object AppToast {

    /**
     * Shared by all callers; holds the last toast shown so the next call can cancel it.
     */
    private var currentToast: Toast? = null

    @JvmStatic
    fun showShortToastRes(context: Context, res: Int) {
        showShortToast(context, context.getString(res))
    }

    /** The short toast under the name many callers use, with a message or a string resource. */
    @JvmStatic
    fun show(context: Context, msg: String) = showShortToast(context, msg)

    @JvmStatic
    fun show(context: Context, res: Int) = showShortToastRes(context, res)

    @JvmStatic
    fun showShortToast(context: Context, msg: String) {
        showCustomToast(context, msg, R.layout.toast_layout, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showCustomToast(
        context: Context,
        message: String,
        layoutResId: Int = R.layout.toast_layout,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        // Any exception while building or showing the toast is caught and dropped.
        runCatching {
            // An empty message shows nothing and leaves the previous toast in place.
            if (message.isEmpty()) return@runCatching

            currentToast?.cancel()
            // From API 30 the layout and bottom gravity are not applied; only the text and
            // duration are used.
            currentToast = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Toast.makeText(context, message, duration)
            } else {
                Toast(context).apply {
                    // If the layout has no TextView with id message, the toast shows the layout
                    // without the text.
                    view = LayoutInflater.from(context).inflate(layoutResId, null)?.apply {
                        findViewById<TextView>(R.id.message)?.apply {
                            text = message
                        }
                    }
                    setDuration(duration)
                    setGravity(Gravity.BOTTOM, 0, 0)
                }
            }
            currentToast?.show()
        }
    }

    @JvmStatic
    fun showLongToastRes(context: Context, res: Int) {
        showLongToast(context, context.getString(res))
    }

    @JvmStatic
    fun showLongToast(context: Context, msg: String) {
        showCustomToast(context, msg, R.layout.toast_layout, Toast.LENGTH_LONG)
    }
}
