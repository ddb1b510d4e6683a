/*
 * Hosts the route screen for a job, with a view model that holds the start and end places, plus a
 * list fragment and a map fragment looked up by id. A back press is intercepted. While the list's
 * recycler view is visible, the press may log a finished-direction event, and it is then handed to
 * the map fragment's marker manager. Otherwise the screen closes. Tracking sends a screen path
 * with category fields built from the place names.
 */
package kr.co.draralia.webappalba.m.map.direction

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.ActivityRouteJobBinding
import kr.co.draralia.webappalba.m.map.direction.childobj.RouteJobListFragment
import kr.co.draralia.webappalba.m.map.direction.childobj.RouteNMapFragment
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel
import kr.co.draralia.webappalba.m.tracker.AlbaTracker

@AndroidEntryPoint
class RouteJobActivity : Hilt_RouteJobActivity<ActivityRouteJobBinding>(R.layout.activity_route_job) {

    val viewModel: RouteJobViewModel by viewModels()

    /**
     * Both fragments are looked up lazily on first use, so they must already be in the layout by
     * then. The cast throws if the id is missing or holds another fragment type.
     */
    val nMapFragment by lazy { findNMapFragment(this) }
    val jobListFragment by lazy { findJobListFragment(this) }

    private fun findJobListFragment(activity: RouteJobActivity): RouteJobListFragment {
        return activity.supportFragmentManager.findFragmentById(R.id.list_fragment) as RouteJobListFragment
    }

    private fun findNMapFragment(activity: RouteJobActivity): RouteNMapFragment {
        return activity.supportFragmentManager.findFragmentById(R.id.footer_fragment) as RouteNMapFragment
    }

    /**
     * category1 is always set, while category2 and category3 are set only when the start or end
     * name is non-empty. The !! means both places must be set before this runs, or it throws.
     */
    fun trackDirectionSuccess() {
        val map = hashMapOf<String, String>()
        map["category1"] = "동네알바맵 길찾기 완료"
        viewModel.startPlace.value!!.apply {
            val value = name
            if (value.isNotEmpty()) {
                map["category2"] = value
            }
        }
        viewModel.endPlace.value!!.apply {
            val value = name
            if (value.isNotEmpty()) {
                map["category3"] = value
            }
        }
        AlbaTracker.getInstance().trackScreen("/job/albamap/direction_success", map.toMap())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If binding was not set up, the screen closes at once, before any tracking or view-model
        // wiring.
        if (!isBindingInitialized()) {
            finish()
            return
        }
        AlbaTracker.getInstance().trackUrl("/job/albamap/direction")

        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // For example, with the list visible and a vertical layout manager, the success
                // event is logged and the marker manager then handles the back press. A null
                // layout manager skips only the logging.
                if (jobListFragment.getRecyclerView().visibility == View.VISIBLE) {
                    jobListFragment.getLayoutManager()?.let { manager ->
                        if (manager.orientation != LinearLayoutManager.HORIZONTAL) {
                            trackDirectionSuccess()
                        }
                    }
                    nMapFragment.routeMarkerManager.handleBack()
                } else {
                    finish()
                }
            }
        })
    }
}
