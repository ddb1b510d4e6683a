/*
 * Supplies horizontal offsets for each RecyclerView item and leaves top and bottom at zero.
 */
package kr.co.draralia.webappalba.m.picker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BoardHorizontalDividerItemDecoration(private val marginStart: Int, private val marginEnd: Int, private val space:Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position= parent.getChildAdapterPosition(view)

        // The first position is checked before the last, so a one-item list gets only marginStart;
        // with five items, position 4 gets space on the left and marginEnd on the right.
        if (position==0) {
            //마진과 패딩 중 패딩으로 던진다.
            outRect.set(marginStart, 0, 0, 0)
        } else if (position==(parent.adapter?.itemCount ?: 0) - 1) {
            outRect.set(space, 0, marginEnd, 0)
        } else {
            outRect.set(space, 0, 0, 0)
        }
    }
}
