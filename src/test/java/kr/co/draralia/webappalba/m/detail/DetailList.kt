package kr.co.draralia.webappalba.m.detail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kr.co.draralia.webappalba.m.detail.adapter.DetailListAdapter
import org.robolectric.Shadows.shadowOf

/** The job detail's list of cells, which lays out only the cells on screen. */
object DetailList {
    private fun list(v: View): RecyclerView? = when {
        v is RecyclerView && v.adapter is DetailListAdapter -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { list(v.getChildAt(it)) }
        else -> null
    }

    /** Scrolls the detail's cells one by one until the view [id] of one is on screen; null if none has it. */
    fun <T : View> reveal(window: Activity, id: Int): T? {
        val cells = list(window.window.decorView) ?: return null
        for (i in 0 until (cells.adapter?.itemCount ?: 0)) {
            cells.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            window.findViewById<T>(id)?.takeIf { it.isAttachedToWindow }?.let { return it }
        }
        return null
    }
}
