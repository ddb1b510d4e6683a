/*
 * Draws a drawable tick at each interior step of the seek bar, on top of the normal seek bar
 * drawing, skipping the step where the thumb sits.
 */
package kr.co.draralia.webappalba.m.picker

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar

import kr.co.draralia.webappalba.m.R

class TickMarkSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val d = AppCompatResources.getDrawable(context, R.drawable.seekbar_line)
        if (d != null && max > 1) {
            // The bounds are centred on the origin, so each translate below puts a tick's centre
            // on a step, and a drawable with no intrinsic size gets a 2x2 box.
            val w = if (d.intrinsicWidth >= 0) d.intrinsicWidth / 2 else 1
            val h = if (d.intrinsicHeight >= 0) d.intrinsicHeight / 2 else 1
            d.setBounds(-w, -h, w, h)
            // For example, a 300px track with max 3 gives 100px steps, with ticks at 100 and 200
            // unless progress is 1 or 2.
            val spacing = (width - paddingLeft - paddingRight).toFloat() / max.toFloat()
            val saveCount = canvas.save()
            canvas.translate(paddingLeft.toFloat(), (height / 2).toFloat())
            // Tick marks at every step except both ends and the current progress
            for (i in 0..max) {
                if (i != 0 && i != max && i != progress) {
                    d.draw(canvas)
                }
                canvas.translate(spacing, 0f)
            }
            canvas.restoreToCount(saveCount)
        }
    }
}
