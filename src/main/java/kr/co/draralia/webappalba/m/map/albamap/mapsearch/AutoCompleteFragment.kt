/*
 * Shows autocomplete results for a map keyword search. searchKeyword stores the keyword, fills the
 * request parameters and posts message 100 after 300 ms; handleMessage then starts the HTTP
 * request with this fragment as callback. success flattens the grouped results into the list
 * behind the adapter and posts 500 to show it, or 600 to show the empty-result text. Touching the
 * list sets the view model's hasText to true.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapsearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.UIUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import com.naver.maps.geometry.LatLng
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.MapSearchAutocompleteLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.response.ResponseMapSearchListData
import kr.co.draralia.webappalba.m.response.ResponseSubWayColorCode
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref

// 자동완성 화면을 담당함
class AutoCompleteFragment : BindingBaseFragment<MapSearchAutocompleteLayoutBinding>(R.layout.map_search_autocomplete_layout) {

    // 뷰 모델
    private val mapSearchViewModel: Lazy<MapSearchViewModel> = activityViewModels()

    /**
     * Parsed from the subway code JSON kept in shared preferences when the view is created.
     */
    private var subWayColorCode: ResponseSubWayColorCode? = null

    // 검색 결과 목록
    private val results: ArrayList<ResponseMapSearchListData.SearchResultItem> = ArrayList()

    /**
     * Queues the delayed request and the UI messages; handleMessage interprets codes 100, 500 and
     * 600.
     */
    private val handler: WeakReferenceHandler<AutoCompleteFragment?> = WeakReferenceHandler(this)

    /**
     * Lazy, so requireContext is called only on first use, after the fragment is attached; calling
     * it earlier throws.
     */
    private val sharedPrefLazy: Lazy<AlbaSharedPref> = lazy {
        createSharedPref(this)
    }

    private fun getSharedPref(): AlbaSharedPref {
        return sharedPrefLazy.value
    }

    companion object {
        private fun createSharedPref(fragment: AutoCompleteFragment): AlbaSharedPref {
            val applicationContext = fragment.requireContext()
            return AlbaSharedPref.getInstance(applicationContext)
        }

        /**
         * Sets hasText on every touch of the list and returns false, so the list still handles the
         * touch itself.
         */
        private fun onRecyclerTouch(fragment: AutoCompleteFragment, v: View?, event: MotionEvent?): Boolean {

            fragment.getMapSearchViewModel().hasText.value = true
            return false
        }
    }

    private fun scrollToTop() {
        binding.autoList.scrollToPosition(0)
    }

    fun getMapSearchViewModel(): MapSearchViewModel {
        return mapSearchViewModel.value
    }

    // 성공시 핸들러 전달
    @SuppressLint("NotifyDataSetChanged")
    private fun success(response: Response?) {
        if (response is ResponseMapSearchListData) {

            // A total count of zero takes precedence over any result groups and shows the empty
            // state.
            if (response.totalCount == 0L) {
                handler.sendEmptyMessage(600)
                return
            }

            // If totalCount is non-zero but result is empty, the list and visibility stay as they
            // were.
            if (response.result.isNotEmpty()) {
                if (results.isNotEmpty()) {
                    results.clear()
                }
                scrollToTop()
                handler.sendEmptyMessage(500)
                // Example: group A with 2 items and group B with 1 give 3 rows in server order,
                // each item tagged with its group's type.
                for (searchResult: ResponseMapSearchListData.Result in response.result) {
                    for (item: ResponseMapSearchListData.SearchResultItem in searchResult.items) {
                        // 검색결과 합치기
                        item.type = searchResult.type
                        results.add(item)
                    }
                }

                binding.autoList.getAdapter()?.notifyDataSetChanged()
            }
        }
    }

    // 맵키워드로 검색함
    fun searchKeyword(keyword: String, latLng: LatLng) {
        // Calls made before the fragment is attached are dropped.
        if (isAdded) {
            getMapSearchViewModel().searchText.value = keyword
            // 서버 요청
            val activity: FragmentActivity = requireActivity()
            val mapParams: HttpMapAndSettingParams = HttpMapAndSettingParams.getInstance(activity)
            // Fields are set by name on the object from getInstance, so these strings must match
            // its public field names.
            DataUtil.setPublicFieldValue(mapParams, "query", keyword)
            // x는 경도
            DataUtil.setPublicFieldValue(mapParams, "lngx", latLng.longitude.toString())
            // y는 위도
            DataUtil.setPublicFieldValue(mapParams, "laty", latLng.latitude.toString())

            val requestMessage: Message = Message.obtain()
            requestMessage.what = 100
            requestMessage.obj = mapParams
            // Removing any pending 100 before posting means rapid successive calls send only the
            // last keyword, once 300 ms pass without a new call.
            handler.removeMessages(100)
            handler.sendMessageDelayed(requestMessage, 300)
        }

    }

    fun handleMessage(msg: Message) {
        when (msg.what) {
            // 통신
            100 -> {
                // msg.obj is the parameter object from searchKeyword; the provider is identified
                // by the request handler's class name.
                val provider: HttpProvider = HttpProvider(HttpHandlers.RecommendZoneSearchList::class.java.getName(), msg.obj)

                provider.setCallback(this)
                HttpHandler.getInstance().start(provider)
            }

            // 결과 보여줌
            500 -> {
                binding.autoList.setVisibility(View.VISIBLE)
                binding.autoLayout.setVisibility(View.GONE)
            }

            // 결과 없음
            600 -> {
                scrollToTop()
                binding.autoList.setVisibility(View.GONE)
                binding.autoLayout.setVisibility(View.VISIBLE)
                // Puts the current search text from the view model into the empty-result string
                // and renders it as HTML.
                binding.emptyText.setText(
                    UIUtil.fromHtml(
                        requireActivity().getString(R.string.result_empty_text, getMapSearchViewModel().searchText.value)
                    )
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MapSearchAutocompleteLayoutBinding.inflate(inflater, container, false)
        binding.setViewModel(getMapSearchViewModel())
        binding.setLifecycleOwner(activity)
        return binding.root
    }

    /**
     * Binds the adapter to the same results list that success refills, so the adapter needs only a
     * notify to show new rows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 지하철 데이터 초기화
        subWayColorCode = DataUtil.fromJson(
            getSharedPref()
                .subwayCode, ResponseSubWayColorCode::class.java
        ) as ResponseSubWayColorCode?
        binding.autoList.setAdapter(
            SearchKeywordAdapter(
                this, results, binding.autoList
                    .id
            )
        )
        binding.autoList.setOnTouchListener { v, event ->
            onRecyclerTouch(
                this@AutoCompleteFragment,
                v,
                event
            )
        }
    }
}
