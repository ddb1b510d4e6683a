/*
 * Builds and shows a list of recent place searches and recent routes, or an empty-state layout
 * when there is nothing to show. refreshList fills a single ArrayList in place from RouteUtil.
 * That list is the same instance handed to RouteSavedListAdapter. Two sources trigger a rebuild:
 * any non-null value of the activity-scoped view model's visible LiveData, and a
 * REFRESH_SAVED_ROUTE_LIST action on the event bus. onCreateView must run first, because it sets
 * the binding and its lifecycle owner, and onViewCreated relies on both to observe and to attach
 * the adapter.
 */
package kr.co.draralia.webappalba.m.map.direction.childobj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pelnono.android.library.core.utils.DLog
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentRouteSavedListBinding
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.map.direction.adapter.RouteSavedListAdapter
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.map.direction.model.RouteSaveDataModel
import kr.co.draralia.webappalba.m.map.direction.model.RouteSaveEmptyModel
import kr.co.draralia.webappalba.m.map.direction.model.RouteSaveHeaderModel
import kr.co.draralia.webappalba.m.map.direction.model.RouteSaveSpaceEmptyModel
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel
import kr.co.draralia.webappalba.m.utils.RouteUtil

class RouteSavedListFragment :
    BindingBaseFragment<FragmentRouteSavedListBinding>(R.layout.fragment_route_saved_list) {

    /* 뷰모델 */
    val routeJobViewModel: RouteJobViewModel by activityViewModels()

    /**
     * The adapter keeps this same instance, so refreshList clears and refills it and never
     * reassigns it; a new list would leave the adapter showing stale rows.
     */
    private val directionList = ArrayList<RouteSaveDataModel>()

    /**
     * 갱신 이벤트 처리
     */
    private fun observeRefreshEvent() {
        // If onCreateView has not set lifecycleOwner, no observer is registered and view model
        // changes never trigger a refresh.
        binding.lifecycleOwner?.let { owner ->
            routeJobViewModel.visible.observe(owner) {
                // Only null is ignored; every non-null visible value triggers a full rebuild,
                // whatever its content.
                if (it != null) {
                    DLog.d("TEST", "refreshRouteList : $it")
                    refreshList()
                }
            }
        }
    }

    /**
     * 리스트 업데이트
     */
    fun refreshList() {
        // 리스트 삭제
        directionList.clear()

        // While the fragment has no activity, everything after the clear is skipped, including the
        // visibility switch and the adapter notify.
        activity?.let { ac ->
            val routeUtil = RouteUtil

            // 길찾기 검색어 (최근 항목 표시)
            val autoList = routeUtil.getSavePlaceAuto(ac)
            autoList.let { list ->
                if (list.isNotEmpty()) {
                    RouteSaveHeaderModel().apply {
                        title = "최근 검색어"
                        type = 1
                        directionList.add(this)
                    }
                }

                // 길찾기 검색 데이터
                val preItems = routeUtil.getPreDirectionList(ac)
                val isPreEmpty = preItems.isEmpty()

                // Only the last search term is flagged isLast, and only when routes follow. For
                // example, 3 terms and 2 routes flag index 2; with no routes, no term is flagged
                // here.
                list.forEachIndexed { index, searchData ->
                    if (!isPreEmpty && index == (list.size - 1)) {
                        searchData.isLast = true
                    }
                    directionList.add(RouteSaveDataModel(searchData))
                }

                // [최근 검색어] 와 [ 길찾기 데이터 ] 사이에 모션 띄우기
                if (routeUtil.getSavePlaceAuto(ac).isNotEmpty() && routeUtil.getPreDirectionList(ac).isNotEmpty()) {
                    RouteSaveSpaceEmptyModel().apply {
                        type = 7
                    }.let {
                        directionList.add(it)
                    }
                }
            }
            // 길찾기 데이터
            routeUtil.getPreDirectionList(ac).let { list ->
                if (list.isNotEmpty()) {
                    RouteSaveHeaderModel().apply {
                        title = "최근 검색경로"
                        type = 1
                    }.let {
                        directionList.add(it)
                    }
                }
                // Route entries are added as they come, so they are already RouteSaveDataModel
                // rows, unlike search terms, which are wrapped.
                list.forEach {
                    directionList.add(it)
                }
            }

            // 리스트가 있을 경우 빈 뷰 추가
            if (directionList.isNotEmpty()) {
                RouteSaveEmptyModel().apply {
                    type = 2
                }.let {
                    // The type 2 row is put at index 0 only when some row exists. For example, 2
                    // terms and 1 route give header, term, term, spacer, header, route, and this
                    // makes 7 rows.
                    directionList.add(0, it)
                }
            }

            DLog.d("TEST", "directionList.size : ${directionList.size}")
            // An empty list hides the RecyclerView and shows constraintLayout; otherwise the
            // reverse.
            binding.recyclerView.visibility = if (directionList.isEmpty()) View.GONE else View.VISIBLE
            binding.constraintLayout.visibility = if (directionList.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Setup binding after view is inflated
        FragmentRouteSavedListBinding.inflate(inflater, container, false).also {
            this.binding = it
            binding.setViewModel(routeJobViewModel)
            // The fragment's view is the lifecycle owner, and observeRefreshEvent observes only when this
            // owner is set.
            binding.lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 갱신 이벤트 처리
        observeRefreshEvent()

        // The adapter gets the shared directionList and this fragment. It is attached after the
        // observer is registered, so an immediate refresh notifies no adapter; later refreshes
        // reuse the same list.
        binding.recyclerView.adapter = RouteSavedListAdapter(directionList, this)

        // 이벤트버스
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects until the view's lifecycleScope is cancelled. Only
            // REFRESH_SAVED_ROUTE_LIST is acted on.
            EventBus.eventFlow.collect { event ->
                when (event) {
                    is EventBusData -> {
                        // Throws if the view's scope has been cancelled, so refreshList does not
                        // touch the binding after the view is destroyed.
                        ensureActive()
                        when (event.action) {
                            // 최근 검색경로 업데이트
                            "REFRESH_SAVED_ROUTE_LIST" -> {
                                refreshList()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

}
