/*
 * Hosts the map and, if a touch listener was set before the view is created, reports each press,
 * drag and release on the map view to it as states 0, 1 and 2. The view from the superclass is
 * kept and returned by getView until the view is destroyed.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.naver.maps.map.MapFragment

//  네이버 맵 프래그먼트
class NaverMapFragment: MapFragment() {

    // 터치를 전달해줄 리스너
    private var touchListener: NaverMapTouchListener? = null
    private var mapView: View? = null

    /**
     * Must be called before onCreateView runs; a listener set later is never attached to the view.
     */
    fun setTouchListener(touchListener: NaverMapTouchListener) {
        this.touchListener = touchListener
    }

    override fun getView(): View? {
        return mapView
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)
        mapView = view

        touchListener?.let{ listener->
            view?.setOnTouchListener{ view, motionEvent -> handleTouch(listener,view,motionEvent) }
        }

        return mapView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.let{
            mapView = null
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        System.gc()
    }
    /**
     * Receives 0 on ACTION_DOWN, 1 on ACTION_MOVE and 2 on ACTION_UP; other actions, such as
     * cancel, send nothing.
     */
    interface NaverMapTouchListener{
        fun setMapTouchState(state:Int)
    }

    companion object{

        private fun handleTouch(listener:NaverMapTouchListener, view: View, event: MotionEvent): Boolean {
            when(event.action){
                MotionEvent.ACTION_DOWN->{
                    listener.setMapTouchState(0)
                }
                MotionEvent.ACTION_MOVE->{
                    listener.setMapTouchState(1)
                }
                MotionEvent.ACTION_UP->{
                    listener.setMapTouchState(2)
                }
            }

            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false
        }
    }

}
