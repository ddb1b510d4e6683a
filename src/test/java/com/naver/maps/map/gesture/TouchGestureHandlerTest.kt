/*
 * Feeds hand-built one- and two-finger MotionEvents to a TouchGestureHandler and checks what it
 * returns for each event, what its tilt and tap listeners receive, and isTilting. The shared
 * handler logs each tilt callback as text into events, in call order. dragUp plays a two-finger
 * upward drag in time order: down, second finger down, then five moves. Its results are checked
 * against the event log.
 */
package com.naver.maps.map.gesture

import android.graphics.PointF
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TouchGestureHandlerTest {
    private val events = mutableListOf<String>()
    /**
     * onTiltStart returns true and logs "start", so a test can see both that a tilt began and
     * which deltas followed it.
     */
    private val handler = TouchGestureHandler(GestureConfig(20, 10, 500, 100, 4)).apply {
        setTiltListener(object : TouchGestureHandler.TiltListener {
            override fun onTiltStart(): Boolean = true.also { events.add("start") }
            override fun onTiltDelta(y: Float) { events.add("delta $y") }
            override fun onTiltEnd() { events.add("end") }
        })
    }

    /**
     * Builds a finger event at the given time with one pointer per pair, whose id equals its
     * index, downTime 0 and x and y precision 1. Callers pass actions that need a pointer index
     * already shifted by ACTION_POINTER_INDEX_SHIFT.
     */
    private fun event(time: Long, action: Int, vararg points: Pair<Float, Float>): MotionEvent {
        val props = Array(points.size) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { i -> MotionEvent.PointerCoords().apply { x = points[i].first; y = points[i].second } }
        return MotionEvent.obtain(0, time, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /** Both fingers go down at (100, y) and (x1, y1), then move up 8 pixels a step, five steps. */
    private fun dragUp(x1: Float, y1: Float): List<Boolean> {
        handler.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 100f to 500f))
        // Pointer index 1 in the action bits marks the second finger as the one going down.
        handler.onTouchEvent(event(10, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f to 500f, x1 to y1))
        // Moves come 20 ms apart and raise both fingers by 8 pixels, so fingers that start level
        // stay level, and the list holds onTouchEvent's result for each move.
        return (1..5).map { step ->
            handler.onTouchEvent(event(10L + 20 * step, MotionEvent.ACTION_MOVE, 100f to 500f - 8 * step, x1 to y1 - 8 * step))
        }
    }

    @Test
    fun levelFingersTiltOnceTheirTravelPassesTheThreshold() {
        // The first step only sets the direction; steps two to four add 8 each, and 24 passes 20.
        assertEquals(listOf(false, false, false, true, true), dragUp(300f, 500f))
        // Starting the tilt logs no delta, and the single delta, 2.0, comes from the fifth step's
        // 8-pixel move.
        assertEquals(listOf("start", "delta 2.0"), events)
        assertTrue(handler.isTilting)
    }

    @Test
    fun fingersMoreThan45DegreesFromLevelDoNotTilt() {
        // The fingers at (100, 500) and (200, 350) lie on a line that rises 150 over 100 across,
        // about 56° from level, so no move returns true and no callback fires.
        assertEquals(List(5) { false }, dragUp(200f, 350f))
        assertTrue(events.isEmpty())
        assertFalse(handler.isTilting)
    }

    @Test
    fun aTapIsCancelledWhenTheSecondFingerMovesPastTheSlop() {
        var taps = 0
        handler.setTapListener(object : TouchGestureHandler.TapListener {
            override fun onTwoFingerTap(focusPoint: PointF): Boolean = true.also { taps++ }
        })
        handler.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 100f to 500f))
        // The second finger then moves from x 300 to 340, 40 pixels, before either finger lifts.
        // The test expects this to cancel the two-finger tap, so the lift returns false and taps
        // stays 0.
        handler.onTouchEvent(event(10, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f to 500f, 300f to 500f))
        handler.onTouchEvent(event(50, MotionEvent.ACTION_MOVE, 100f to 500f, 340f to 500f))
        // The first finger, which stayed still, lifts first.
        assertFalse(handler.onTouchEvent(event(60, MotionEvent.ACTION_POINTER_UP, 100f to 500f, 340f to 500f)))
        assertEquals(0, taps)
    }

    @Test
    fun aTiltListenerSetAfterTheSecondFingerLandsStartsFromTheNextMove() {
        // A fresh handler, so the tilt listener is attached only after the second finger is down.
        // The first 8-pixel move after that returns false.
        val late = TouchGestureHandler(GestureConfig(20, 10, 500, 100, 4))
        late.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 100f to 500f))
        late.onTouchEvent(event(10, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f to 500f, 300f to 500f))
        late.setTiltListener(object : TouchGestureHandler.TiltListener {
            override fun onTiltStart(): Boolean = true
            override fun onTiltDelta(y: Float) {}
            override fun onTiltEnd() {}
        })
        assertFalse(late.onTouchEvent(event(30, MotionEvent.ACTION_MOVE, 100f to 492f, 300f to 492f)))
    }
}
