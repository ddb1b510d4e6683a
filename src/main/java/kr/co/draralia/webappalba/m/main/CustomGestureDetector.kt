/*
 * Turns vertical flings into up or down swipe callbacks for a single listener.
 */
package kr.co.draralia.webappalba.m.main

import android.view.GestureDetector
import android.view.MotionEvent

class CustomGestureDetector : GestureDetector.SimpleOnGestureListener() {
    interface GestureListener {
        // Define a method for handling vertical swipes
        fun onSwipeVertical(isUpDown: Boolean)
    }
    private var listener: GestureListener? = null

    // Set the listener
    fun setListener(listener: GestureListener) {
        this.listener = listener
    }

    fun clearListener() {
        this.listener = null
    }
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
                // Flings with no start event or with more than one pointer are ignored.
                if(e1 == null || e1?.pointerCount!! >1 || e2?.pointerCount!! >1){
                    return false
                }else if(velocityY > 100 || velocityY < -100){ // VELOCITY
                    if (e2.y-e1.y > 100){ //DISTANCE
                        listener?.onSwipeVertical(false)
                    } else if (e1.y - e2.y > 100){  //DISTANCE
                        listener?.onSwipeVertical(true)
                    }
                }
            } catch(e : Throwable){
            }
        // Returning false leaves the fling unconsumed for other handlers.
        return false
    }
}
