/*
 * Shows directions results as a row of selectable lead-time tabs, one per route, plus a row of
 * step details for the selected route. setLeadTime collects the view model's routeState, stores
 * each emission in route, and rebuilds the tabs with each tab tagged by its index. It then selects
 * and displays index 0. Tapping a tab runs selectLeadTime and displayRoute with that tag and
 * writes it to pageCount. displayRoute reads the stored route, so it draws nothing until
 * routeState has emitted.
 */
package kr.co.draralia.webappalba.m.map.direction.childobj

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.pelnono.android.library.core.utils.UIUtil
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentRouteLeadtimeBinding
import kr.co.draralia.webappalba.m.databinding.RouteDetailLayoutBinding
import kr.co.draralia.webappalba.m.databinding.RouteLeadTimeLayoutBinding
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.map.direction.model.RouteWayPointModel
import kr.co.draralia.webappalba.m.map.direction.viewmodel.RouteJobViewModel
import kr.co.draralia.webappalba.m.response.ResponseGoogleRoute
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.inflateBinding

/**
 * 길찾기 결과 리드타임 표시
 */
class RouteAndLeadTimeFragment : BindingBaseFragment<FragmentRouteLeadtimeBinding>(R.layout.fragment_route_leadtime), View.OnClickListener {
    /**
     * Scoped to the activity, so start and end places, visibility and route state are shared with
     * whatever else uses this view model there.
     */
    private val viewModel: RouteJobViewModel by activityViewModels()
    /**
     * Latest routeState emission; while it is null, displayRoute clears the detail row and adds
     * nothing.
     */
    private var route: ResponseGoogleRoute? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = FragmentRouteLeadtimeBinding.inflate(inflater, container, false)
        binding = rootView
        binding.setViewModel(viewModel)
        // Data binding observes with the fragment view's lifecycle, so it stops with the view
        // hierarchy.
        rootView.lifecycleOwner = viewLifecycleOwner
        return rootView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity ?: return

        AppUtils.setPairedCornerBackground(0F, 20F, "#ffffff", "#00000000", 0F, binding.secondLeadtimeCard)
        AppUtils.setPairedCornerBackground(0F, 20F, "#ffffff", "#00000000", 0F, binding.thirdLeadtimeCard)
        binding.firstLeadtimeCard!!.run {
            AppUtils.setPairedCornerBackground(6F, 6F, "#ffffff", "#d3dae6", 1F, this)
            setOnClickListener(this@RouteAndLeadTimeFragment)
        }
        binding.leadtimeInfoIcon.setOnClickListener(this)

        // Collection starts after the cards and icon have their backgrounds and click listeners.
        setLeadTime()
    }

    /**
     * 버튼 클릭 시 결과 표시를 끄고 트래킹을 전송한다.
     */
    override fun onClick(v: View?) {
        // Only the first card and the info icon continue; any other id, or a null view, returns
        // with no change.
        when (v?.id) {
            R.id.first_leadtime_card, R.id.leadtime_info_icon -> {}
            else -> return
        }
        // Both accepted clicks hide the results and send the same tracking path; only the first
        // card also resets the places.
        viewModel.visible.value = false

        AlbaTracker.getInstance().trackUrl("/job/albamap/direction")

        if (v?.id == R.id.first_leadtime_card) {
            // Each place gets a fresh PlaceData, and each text value is copied from the new
            // place's name, so the input texts match the reset places.
            viewModel.startPlace.value = PlaceData()
            viewModel.searchText.value = viewModel.startPlace.value.name
            viewModel.endPlace.value = PlaceData()
            viewModel.inputText.value = viewModel.endPlace.value.name
        }
    }

    /**
     * 리드타임을 클릭 시 실행
     */
    private val onLeadTimeClicked: (View) -> Unit = { view ->
        val tag = view.tag as Int
        selectLeadTime(pos = tag)
        displayRoute(pos = tag)
        viewModel.pageCount.value = tag
        binding.firstLeadtimeScroll.scrollTo(0, 0)
    }

    /**
     * 선택한 리드타임 배경을 변경한다.
     * @param pos 선택한 리드타임 순번
     */
    private fun selectLeadTime(pos: Int) {
        // Returns when detached, because the background drawables are loaded through the activity.
        val activity = activity ?: return

        // Tags are the Int indexes set in setLeadTime. For example, with three tabs and pos 1,
        // child 1 gets the selected background and white text, while children 0 and 2 get the
        // normal background and gray text.
        with(binding.secondLeadtimeRow) {
            repeat(childCount) {
                val row = getChildAt(it)
                val rowTxt = row.findViewById<TextView>(R.id.lead_time_text)
                //tag: pos로 선택 한 것 구분
                if (row.tag == pos) {
                    row.background = UIUtil.getDrawableOrDefault(activity, R.drawable.selected_leadtime_background)
                    rowTxt?.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    row.background = UIUtil.getDrawableOrDefault(activity, R.drawable.normal_leadtime_background)
                    rowTxt?.setTextColor(Color.parseColor("#a2aebf"))
                }
            }
        }
    }

    private fun setLeadTime() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and restarts if it
            // returns to that state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.routeState.collect {
                    route = it

                    // Old tabs are removed so that each emission shows only its own routes.
                    if (binding.secondLeadtimeRow.childCount > 0) {
                        binding.secondLeadtimeRow.removeAllViews()
                    }

                    // Each route becomes one tab tagged with its position and labelled with its
                    // first leg's duration text.
                    it.routes.forEachIndexed { position, route ->
                        val activity = requireActivity()
                        val leadTime: RouteLeadTimeLayoutBinding = inflateBinding(activity, R.layout.route_lead_time_layout, binding.secondLeadtimeRow) as RouteLeadTimeLayoutBinding
                        leadTime.leadTimeLayout.tag = position
                        leadTime.leadTimeLayout.setOnClickListener(onLeadTimeClicked)
                        leadTime.leadTimeText.text = route.legs[0].duration.text

                        binding.secondLeadtimeRow.addView(leadTime.root)
                    }

                    // After a rebuild, the first route is selected, shown and scrolled to the
                    // start; pageCount is not written on this path.
                    selectLeadTime(pos = 0)
                    displayRoute(pos = 0)
                    binding.secondLeadtimeScroll.scrollTo(0, 0)
                }
            }
        }
    }

    /**
     * 경로 정보 표시
     * @param pos: 리드타임 선택 순번
     */
    private fun displayRoute(pos: Int) {
        // Returns when detached, because inflation and image loading use the activity.
        val activity = activity ?: return
        // runCatching swallows any exception from indexing, inflation or color parsing. Rows
        // already added before the failure stay on screen.
        runCatching {
            if (binding.thirdLeadtimeRow.childCount > 0) {
                binding.thirdLeadtimeRow.removeAllViews()
            }
            // pos comes from a tab tag, so it indexes the same routes list that built the tabs.
            route?.let { route ->
                val leg = route.routes[pos].legs[0]

                val model = RouteWayPointModel()
                model.wayPoints = java.util.ArrayList<Any>()

                leg.steps.forEachIndexed { index, step ->
                    val detail: RouteDetailLayoutBinding = inflateBinding(activity, R.layout.route_detail_layout, binding.thirdLeadtimeRow) as RouteDetailLayoutBinding
                    // The startIcon is shown on every step except the last one.
                    if (index == leg.steps.size - 1) detail.startIcon.visibility = View.GONE
                    binding.thirdLeadtimeRow.addView(detail.root)

                    // Only WALKING and TRANSIT steps get an icon and text set; rows for other
                    // modes keep their inflated defaults. For a walking duration such as "5 min",
                    // the text shown is "5".
                    if (step.travel_mode == "WALKING") {
                        Glide.with(activity).load(R.drawable.ico_walking).into(detail.endIcon)
                        // 도보 소요시간은 숫자만 노출한다.
                        detail.endTime.text = step.duration.text.replace("[^0-9]".toRegex(), "")
                        // Walking steps hide the line label, so only the walking icon and the
                        // minutes remain.
                        detail.routeDetailView.visibility = View.GONE
                    } else if (step.travel_mode == "TRANSIT") {
                        detail.endTime.visibility = View.GONE
                        // The bus icon is the default and is replaced only for SUBWAY, so any
                        // other vehicle type keeps the bus icon.
                        Glide.with(activity).load(R.drawable.sms_ic_bus).into(detail.endIcon)

                        if (step.transit_details.line.vehicle.type == "SUBWAY") {
                            Glide.with(activity).load(R.drawable.sub_name_ic).into(detail.endIcon)
                        } else if (step.transit_details.line.vehicle.type == "BUS") {
                            Glide.with(activity).load(R.drawable.sms_ic_bus).into(detail.endIcon)
                        }

                        //배경색
                        if (!TextUtils.isEmpty(step.transit_details.line.color)) AppUtils.setPairedCornerBackground(6F, 6F, step.transit_details.line.color, "#00000000", 0F, detail.routeDetailView)

                        //글자색
                        if (!TextUtils.isEmpty(step.transit_details.line.text_color)) detail.routeDetailView.setTextColor(Color.parseColor(step.transit_details.line.text_color))

                        // The label shows the line's short name, with the line's colors applied
                        // only when those strings are non-empty.
                        detail.routeDetailView.text = step.transit_details.line.short_name
                    }
                }
            }
        }
    }
}
