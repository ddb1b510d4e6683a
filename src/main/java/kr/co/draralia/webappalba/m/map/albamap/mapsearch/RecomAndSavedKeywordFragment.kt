/*
 * Shows two keyword lists: recent keywords restored from a JSON string in shared preferences, and
 * a list filled by a network request for a map position. Its MapSearchViewModel is
 * activity-scoped, so the popup observes the same keyword and hasText values. onViewCreated loads
 * the recent list and builds both adapters, and requestRecommendedKeywords sends the request with
 * this fragment as callback target. success and fail take a Response and, when it is a
 * ResponseMapSearchListData, refill or clear savedKeywords in place before notifying that list's
 * adapter.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapsearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.naver.maps.geometry.LatLng
import kr.co.draralia.webappalba.m.BindingBaseFragment
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.RecomAndSavedKeywordLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.response.ResponseMapSearchListData
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref

class RecomAndSavedKeywordFragment: BindingBaseFragment<RecomAndSavedKeywordLayoutBinding>(R.layout.recom_and_saved_keyword_layout) {
    /**
     * Scoped to the activity, which is how the popup reaches the same instance through this
     * fragment.
     */
    val viewModel: MapSearchViewModel by activityViewModels()


    /**
     * A var because a stored JSON string replaces it with the deserialized list before the adapter
     * is built.
     */
    private var recentKeywords = ArrayList<ResponseMapSearchListData.SearchResultItem>()
    /**
     * A val that success and fail clear and refill in place.
     */
    private val savedKeywords = ArrayList<ResponseMapSearchListData.SearchResultItem>()

    private lateinit var recentAdapter: SearchKeywordAdapter
    private lateinit var savedAdapter: SearchKeywordAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        DLog.d("TEST", "RecomAndSavedKeywordFragment onCreateView")
        // Not attached here; the fragment manager adds the returned view to the container.
        val popUpBinding= RecomAndSavedKeywordLayoutBinding.inflate(inflater, container, false)
        binding = popUpBinding

        binding.setViewModel(viewModel)
        // Bindings follow the fragment view's lifecycle.
        binding.lifecycleOwner=viewLifecycleOwner

        val view = binding.root



        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity=requireActivity()
        // An empty string means nothing is stored, leaving the recent list empty and the count 0.
        val lastKeyword= AlbaSharedPref.getInstance(activity).lastKeyword

        if(lastKeyword.length>0){
            // A stored string with two entries under "items" gives a two-item list and a
            // resultCount of 2.
            recentKeywords= (DataUtil.fromJson(lastKeyword, RecentKewordData::class.java) as RecentKewordData).items
            viewModel.resultCount.value = recentKeywords.size
        }else{
            viewModel.resultCount.value = 0
        }

        recentAdapter = SearchKeywordAdapter(this, recentKeywords, binding.recomKeywordList.id)
        binding.recomKeywordList.adapter = recentAdapter

        savedAdapter = SearchKeywordAdapter(this, savedKeywords, binding.savedKeywordList.id)
        binding.savedKeywordList.adapter = savedAdapter
    }

    /**
     * Returns silently when either coordinate is exactly 0.0; otherwise sets the request fields on
     * the params object by name.
     */
    fun requestRecommendedKeywords(latLng: LatLng) {

        if(latLng.longitude==0.0) return
        if(latLng.latitude==0.0) return

        val activity=requireActivity()
            val param = HttpMapAndSettingParams.getInstance(activity)

            // The query is sent empty, and the coordinates are sent as decimal strings, so a
            // longitude of 127.0 becomes "127.0".
            DataUtil.setPublicFieldValue(param, "query", "")
            DataUtil.setPublicFieldValue(param, "lngx", latLng.longitude.toString())
            DataUtil.setPublicFieldValue(param, "laty", latLng.latitude.toString())

            val handler = HttpHandler.getInstance()
            val provider = HttpProvider(
                HttpHandlers.RecommendZoneSearchList::class.java.getName(),
                param
            )
            // This fragment receives the reply.
            provider.setCallbackTarget(this)
            handler.start(provider)


    }

    @SuppressLint("NotifyDataSetChanged")
    private fun fail(response: Response){
        if (response is ResponseMapSearchListData) {
            if(savedKeywords.isNotEmpty()) savedKeywords.clear()
            binding.savedKeywordList.adapter?.notifyDataSetChanged()
        }

    }


    @SuppressLint("NotifyDataSetChanged")
    private fun success(response: Response) {
        // Any exception is caught and only its message is logged.
        kotlin.runCatching {
            if (response is ResponseMapSearchListData) {

                if(savedKeywords.isNotEmpty()) savedKeywords.clear()

                // An empty result still notifies, so the cleared list is redrawn.
                if(response.result.isEmpty()) {
                    binding.savedKeywordList.adapter?.notifyDataSetChanged()
                    return
                }

                val iterator= response.result.iterator()

                while (iterator.hasNext()){
                    val item=iterator.next()

                    if(item.items.isEmpty()) continue

                    val childIterator=item.items.iterator()

                    while (childIterator.hasNext()){
                        val keyword=childIterator.next()
                        // Writes onto the response's own item objects before adding them.
                        keyword.type=item.type
                        savedKeywords.add(keyword)
                    }
                }

                binding.savedKeywordList.adapter?.notifyDataSetChanged()
            }
        }.onFailure {
            DLog.d("TEST", "ResponseMapSearchListData message : " + it.message)
        }
    }
}
