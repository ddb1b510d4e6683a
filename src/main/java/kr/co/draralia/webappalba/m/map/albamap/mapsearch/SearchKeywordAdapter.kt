/*
 * Drives a RecyclerView of map-search keyword rows. The resId passed in picks the mode: stored
 * recommended or saved keywords, or live search results with subway line tags and query
 * highlighting. The host fragment's type decides what is read from AlbaSharedPref at construction
 * and which view model receives a chosen keyword. Tapping a row saves it to the recent-keyword
 * history in AlbaSharedPref and then publishes its location. Deleting a recommended row rewrites
 * that same history from the adapter's list.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapsearch

import android.content.Intent
import android.graphics.drawable.Drawable
import java.io.Serializable
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.MapSearchKewordItemLayoutBinding
import kr.co.draralia.webappalba.m.databinding.MapSearchSubwayLineLayoutBinding
import kr.co.draralia.webappalba.m.map.direction.RouteJobActivity
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.response.ResponseMapSearchListData.SearchResultItem
import kr.co.draralia.webappalba.m.response.ResponseSubWayColorCode
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.inflateBinding

/**
 * Rows are bound directly from the shared items list, and removeItem changes that list in place. A
 * caller that keeps a reference to the list sees those removals.
 */
class SearchKeywordAdapter(private val fragment: Fragment, private val items : ArrayList<SearchResultItem>, private val resId :Int) :
    RecyclerView.Adapter< RecyclerView.ViewHolder> (){

    /**
     * Only filled when the host is not an AutoCompleteFragment. The leading route icon shows only
     * when it equals "Y", so it stays hidden in autocomplete mode.
     */
    private var flagYn = ""
    /**
     * Only loaded for an AutoCompleteFragment host and null otherwise. With null, subway tags get
     * their name but no colored background.
     */
    private var subwayColorCode : ResponseSubWayColorCode? = null
    /**
     * requireActivity throws if the fragment is not attached, so the adapter must be built while
     * its fragment is attached.
     */
    init {
        if (fragment is AutoCompleteFragment) {
            subwayColorCode = DataUtil.fromJson(
                AlbaSharedPref.getInstance(fragment.requireActivity()).subwayCode,
                ResponseSubWayColorCode::class.java
            ) as ResponseSubWayColorCode?
        } else {
            flagYn = AlbaSharedPref.getInstance(fragment.requireActivity()).directionBtnVisible
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataHolder {
        // Every view type inflates the same item layout, so a single DataHolder class serves all
        // rows.
        return DataHolder(parent.context.inflateBinding(R.layout.map_search_keword_item_layout, parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips holders that are detached or have a position past the list's end, such as right
        // after removeItem shrinks the list.
        if(holder.bindingAdapterPosition == RecyclerView.NO_POSITION || position >= items.size) return
        (holder as? DataHolder)?.let {
            items[position].let { data ->
                it.bind(data, position)
            }
        }
    }

    inner class DataHolder(private val binding: MapSearchKewordItemLayoutBinding) : RecyclerView.ViewHolder(binding.root){

        /**
         * Holders are recycled, so the tag row and trailing icon are reset before each mode sets
         * them again.
         */
        fun bind(data: SearchResultItem, position: Int) {
            try{
                binding.tagsLayout.visibility = View.GONE
                binding.ivTrailingIcon.visibility = View.VISIBLE

                // Stored keyword lists: recom_keyword_list allows deleting items, saved_keyword_list offers a route button
                when(resId) {
                    R.id.recom_keyword_list, R.id.saved_keyword_list -> {
                        binding.ivTrailingIcon.setImageDrawable(getTypeIcon(data))
                        if (resId == R.id.recom_keyword_list){
                            // Hides the divider under the last row. With 3 items, position 2 gives
                            // 3 == 3, so it is GONE.
                            binding.view.visibility = if (items.size != position+1) View.VISIBLE else View.GONE
                            binding.keywordContainer.visibility = View.VISIBLE
                            binding.keywordContainer.setOnClickListener {
                                // Uses the position captured at bind time. removeItem calls
                                // notifyDataSetChanged, so every row rebinds with fresh positions.
                                removeItem(position, this@SearchKeywordAdapter, this, it)
                            }
                        } else {
                            binding.ivLeadingIcon.visibility = if(flagYn == "Y") View.VISIBLE else View.GONE
                            if (binding.ivLeadingIcon.visibility == View.VISIBLE) {
                                binding.ivLeadingIcon.setOnClickListener {
                                    openRouteJob(this@SearchKeywordAdapter,data, it)
                                }
                            }
                        }

                        binding.keywordText.text = data.keyword
                        binding.rootLayout.setOnClickListener {
                            onSearchClick(this@DataHolder, this@SearchKeywordAdapter, data, it)
                        }
                    } else -> {
                    // This check ignores case, but getTypeIcon matches "subway" exactly. A type
                    // such as "Subway" gets line tags but the navigation icon.
                    if (data.type.startsWith("subway", true)) {
                        binding.tagsLayout.visibility = View.VISIBLE
                        // A recycled holder may still hold tags from an earlier item, so old tags
                        // are removed before new ones are added.
                        if(binding.tagsLayout.childCount != 0) binding.tagsLayout.removeAllViews()

                        DLog.debug("TEST","data.line.size : ${data.line.size.toString()}")

                        for(lineName in data.line){

                            // Inflated without a parent, so each tag takes its layout params from
                            // tagsLayout when addView runs.
                            val subwayLineBinding: MapSearchSubwayLineLayoutBinding = binding.root.context.inflateBinding(
                                R.layout.map_search_subway_line_layout, null
                            )
                            var colorCode = "#c1c1c1"
                            subwayLineBinding.tvSubwayName.text = lineName

                            // Uses the first map in SubwayColor that has the line name as a key. A
                            // stored value of "ff0000" becomes "#ff0000".
                            subwayColorCode?.SubwayColor?.firstOrNull { it.containsKey(lineName) }?.let {
                                DLog.debug("TEST","map[${lineName}] :${it[lineName]} // data : $lineName")

                                colorCode = it[lineName]?.run{
                                   return@run if(!this.contains("#"))"#$this" else this
                                } ?: "#c1c1c1"
                                AppUtils.setPairedCornerBackground(
                                    10f, 10f, colorCode, "#00000000", 0f, subwayLineBinding.tvSubwayName
                                )
                            }
                            binding.tagsLayout.addView(subwayLineBinding.root)
                        }

                        // A tap on the tag area selects the keyword in the same way as a tap on
                        // the row.
                        binding.tagsLayout.setOnClickListener{
                            onSubwayClick(this@DataHolder, this@SearchKeywordAdapter, data, it)
                        }
                    } else {
                        binding.tagsLayout.visibility = View.GONE
                    }

                    binding.ivTrailingIcon.visibility = View.VISIBLE
                    binding.ivTrailingIcon.setImageDrawable(getTypeIcon(data))

                    binding.view.visibility = if(items.size != position+1) View.VISIBLE else View.GONE


                    binding.rootLayout.setOnClickListener{
                        onLocationClick(this@DataHolder, this@SearchKeywordAdapter, data, it)
                    }

                    //List된 데이터 중 키워드와 쿼리와 겹치는 단어 색상 변환
                    binding.keywordText.setText(data.keyword, TextView.BufferType.SPANNABLE)
                    // indexOf with ignoreCase false is case sensitive. For keyword "강남역" and query
                    // "강남", startIndex is 0, so characters 0 to 2 are colored. A return here ends
                    // bind early, which is safe because nothing follows.
                    if (fragment is AutoCompleteFragment && data.keyword.isNotEmpty()){
                        val query =   fragment.getMapSearchViewModel().searchText.value ?: return
                        val startIndex = data.keyword.indexOf(query, 0, false)
                        if(startIndex == -1) return
                        (binding.keywordText.text as? Spannable)
                            ?.setSpan(
                                ForegroundColorSpan(0xFF2E89E5.toInt()), startIndex, startIndex + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                    }
                    }

                }


            }catch (e: Throwable){
                // On any failure the row is blanked and all four listeners are cleared. This stops
                // a recycled row from firing the previous item's action.
                DLog.debug("TEST", "bind failed at $position : ${e.message}")
                binding.keywordText.text = ""
                binding.rootLayout.setOnClickListener(null)
                binding.ivLeadingIcon.setOnClickListener(null)
                binding.keywordContainer.setOnClickListener(null)
                binding.tagsLayout.setOnClickListener(null)
                return
            }

        }

        /**
         * Removes the row and refreshes the whole list. For a RecomAndSavedKeywordFragment host it
         * also updates resultCount. It then writes the remaining list into lastKeyword, the same
         * preference saveRecentKeyword reads.
         */
        private fun removeItem(position: Int, adapter: SearchKeywordAdapter, holder : DataHolder, v:View){
            if(position >= adapter.items.size) return
            adapter.items.removeAt(position)
            adapter.notifyDataSetChanged()
            if(adapter.fragment is RecomAndSavedKeywordFragment)
                adapter.fragment.viewModel.resultCount.value = adapter.items.size
            val recentData = RecentKewordData().apply {
                items = adapter.items
            }
            AlbaSharedPref.getInstance(holder.binding.root.context).lastKeyword = DataUtil.toJson(
                recentData
            )
        }

        /**
         * Matches the type exactly. Any type not listed, including an empty one, gets the
         * navigation icon.
         */
        private fun getTypeIcon(data: SearchResultItem) : Drawable? {
            return UIUtil.getDrawableOrDefault(binding.root.context,
                when(data.type){
                    "hotplace" -> R.drawable.ic_popular
                    "subway" -> R.drawable.ic_train
                    "univ" -> R.drawable.ic_univ_logo
                    else-> R.drawable.ic_navigation
                })
        }
        /**
         * Does the same as onLocationClick and onSearchClick: it hands off to selectKeyword.
         */
        private fun onSubwayClick(holder : DataHolder, adapter: SearchKeywordAdapter, data: SearchResultItem, v: View) {
            holder.selectKeyword(adapter.fragment,data)
        }

        private fun onLocationClick(holder : DataHolder, adapter: SearchKeywordAdapter, data: SearchResultItem, v: View) {
            holder.selectKeyword(adapter.fragment,data)
        }

        /**
         * data.location is read as "first,second". The first part becomes latitude and the second
         * longitude, so "37.5,127.0" gives latitude 37.5 and longitude 127.0, with extra
         * "127.0,37.5". If the split does not give exactly 2 parts, the activity still starts,
         * just without SEARCH_PLACE_KEY.
         */
        private fun openRouteJob(adapter: SearchKeywordAdapter, data: SearchResultItem, v: View) {
            val intent = Intent().apply{
                setClass(adapter.fragment.requireActivity(), RouteJobActivity::class.java)
                val cordianteList = data.location.split(",").toTypedArray()
                if(cordianteList.size == 2) {
                    val lang = cordianteList[1].toDouble()
                    val lat = cordianteList[0].toDouble()
                    putExtra("SEARCH_PLACE_KEY", PlaceData().apply {
                        name = data.keyword
                        longitude = lang
                        latitude = lat
                        extra = (lang).toString() + "," + (lat).toString()
                        address = ""
                        selected = true
                    } as Serializable)
                }
            }
            adapter.fragment.requireActivity().startActivity(intent)
        }
        private fun onSearchClick(holder : DataHolder, adapter: SearchKeywordAdapter, data: SearchResultItem, v: View) {
            holder.selectKeyword(adapter.fragment,data)
        }

        /**
         * The keyword is saved before it is published. The view model receives data.location, not
         * the keyword text. Any host other than the two named fragment types only saves.
         */
        private fun selectKeyword(fragment: Fragment, data: SearchResultItem) {
            saveRecentKeyword(data)
            if (fragment is AutoCompleteFragment)
                fragment.getMapSearchViewModel().keyword.value = data.location
            else if (fragment is RecomAndSavedKeywordFragment)
                fragment.viewModel.keyword.value = data.location
        }


        private fun saveRecentKeyword(data: SearchResultItem){
            // Items with an empty location are never stored in the history.
            if(data.location.isEmpty()) return
            val pref = AlbaSharedPref.getInstance(binding.root.context)
            // An empty lastKeyword starts a new history. Otherwise the stored JSON is parsed and
            // trimmed from its end.
            val recentData  = if(pref.lastKeyword.isNotEmpty()) (DataUtil.fromJson(pref.lastKeyword,
                RecentKewordData::class.java) as RecentKewordData).apply {
                // Drops the oldest entry once 20 are stored, so with the one added afterwards the
                // list keeps at most 20.
                if (this.items.size >= 20) items.removeAt( items.size - 1)
            }
            else {
                RecentKewordData()
            }

            // Removes only the first entry with the same keyword text, then stops. Without the
            // break, removeAt would shift later indices while the loop still runs.
            for (i in 0 until recentData.items.size){
                val keywordData = recentData.items[i]
                if(keywordData.keyword == data.keyword) {
                    recentData.items.removeAt(i)
                    break
                }
            }
            // The new entry goes to index 0, so the history is ordered newest first, and the trim
            // above drops its last entry.
            recentData.items.add(0,data)
            pref.lastKeyword = DataUtil.toJson(recentData)
        }
    }
}
