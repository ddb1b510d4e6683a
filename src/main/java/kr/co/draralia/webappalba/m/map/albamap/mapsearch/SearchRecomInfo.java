/*
 * Shows two lists in the map zone search panel: recent searches restored from shared preferences,
 * and recommended keywords fetched from the server for a coordinate. setData must run before
 * anything else, because it sets the activity, preferences and views that every other method uses.
 * It restores the saved history into the static ZoneSearchManager.gLastSearchData. The
 * recent-search adapter works on that same list instance, so history edits made through
 * gLastSearchData reach the recent list's data. requestRecomKeyWord sends an async request, and
 * success flattens the grouped result into mitems for RecomKeyWordAdapter. Choosing a row moves
 * the map through ZoneSearchManager.setZoneLocation; a recommended row is also saved to the
 * history as JSON.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapsearch;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnono.android.library.core.http.HttpHandler;
import com.pelnono.android.library.core.provider.HttpProvider;
import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.utils.DataUtil;
import com.pelnono.android.library.core.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.CustomViewHolder;
import kr.co.draralia.webappalba.m.common.ListItemViewHolder;
import kr.co.draralia.webappalba.m.map.albamap.mapsearch.item.ZoneRelationItem;
import kr.co.draralia.webappalba.m.map.albamap.mapsearch.model.SearchLastKewordSave;
import kr.co.draralia.webappalba.m.net.HttpHandlers;
import kr.co.draralia.webappalba.m.net.HttpParams;
import kr.co.draralia.webappalba.m.response.ResponseZoneRelationSearch;
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref;

/**
 * 최근검색
 * */

public class SearchRecomInfo implements ZoneSearchManager.SearchDataListener, View.OnTouchListener {
    private Activity mActivity;
    /**
     * Until setData runs this is an empty list; afterwards it is the very list held by
     * ZoneSearchManager.gLastSearchData.items.
     */
    private ArrayList<ResponseZoneRelationSearch.SearchResultItem> mlastSearchitems = new ArrayList<>();
    /**
     * Flat list of recommended rows; it holds the section objects' child items, each stamped with
     * its section type.
     */
    private ArrayList<ResponseZoneRelationSearch.RecomSearchKind> mitems = new ArrayList<> ();
    private RecomKeyWordAdapter recyclerAdapter;
    private LastKeyWordAdapter mLastKeyWordAdapter;
    private AlbaSharedPref mPref;
    private ZoneSearchManager mZoneSearchManager;
    /**
     * Header of the recent-search block; it is hidden together with mLastSearchBottomLine whenever
     * the history is empty.
     */
    private ConstraintLayout mLastSearchTitle;
    private LinearLayout mLastSearchBottomLine;

    @Override
    public void setData(Activity activity, ViewGroup searchGroup, View view, ZoneSearchManager zoneSearchManager) {
        mActivity = activity;
        mZoneSearchManager = zoneSearchManager;
        mPref = AlbaSharedPref.getPref(activity);


        String temp = mPref.getLastSearch();
        // An empty stored string gives a fresh SearchLastKewordSave; otherwise the JSON is parsed.
        // The result replaces the global copy on every setData call.
        ZoneSearchManager.gLastSearchData = temp.isEmpty() ? new SearchLastKewordSave() : DataUtil.fromJson(temp, SearchLastKewordSave.class);
        // The null branch creates the list on the global object itself, so both branches end with
        // mlastSearchitems aliasing gLastSearchData.items.
        if (ZoneSearchManager.gLastSearchData.items != null) {
            mlastSearchitems = ZoneSearchManager.gLastSearchData.items;
        } else {
            ZoneSearchManager.gLastSearchData.items = new ArrayList<>();
            mlastSearchitems = ZoneSearchManager.gLastSearchData.items;
        }

        // setView uses mlastSearchitems, so it has to run after the history is loaded.
        setView(view);
    }

    private void setView(View view) {
        mLastSearchTitle = view.findViewById(R.id.last_search_title);
        mLastSearchBottomLine = view.findViewById(R.id.last_search_bottom_line);

        // Sets the header's visibility once, from the restored history; afterwards only the delete
        // button refreshes it.
        setLastSearchTitleVisible(mlastSearchitems);

        RecyclerView lastSearchRecyclerView = view.findViewById(R.id.last_search_recyclerView);
        RecyclerView recyclerView = view.findViewById(R.id.recom_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        lastSearchRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter keeps this same list reference rather than a copy, so changes to the global
        // history change what it shows.
        mLastKeyWordAdapter = new LastKeyWordAdapter(mlastSearchitems, lastSearchRecyclerView);
        lastSearchRecyclerView.setAdapter(mLastKeyWordAdapter);

        recyclerAdapter = new RecomKeyWordAdapter(mitems);
        recyclerView.setAdapter(recyclerAdapter);

        // Both lists report touches to onTouch, which hides the keyboard while the user scrolls or
        // taps.
        recyclerView.setOnTouchListener(this);
        lastSearchRecyclerView.setOnTouchListener(this);
    }

    /**
     * The query is sent empty, so recommendations depend only on the given longitude and latitude
     * strings.
     */
    void requestRecomKeyWord(String lngx, String laty) {
        HttpParams httpParams = HttpParams.getInstance(mActivity, null);
        DataUtil.setFieldValue(httpParams, "query", "");
        DataUtil.setFieldValue(httpParams, "lngx", lngx);
        DataUtil.setFieldValue(httpParams, "laty", laty);
        send(new HttpProvider(HttpHandlers.RecommendZoneSearchList.class.getName(), httpParams));
    }

    /**
     * Rebuilds mitems in place, because the adapter holds this same list. For example, sections
     * A(2 items) and B(0 items) give two rows, both typed A, and B is skipped.
     */
    protected void success(Response response) {
        if (response instanceof ResponseZoneRelationSearch) {
            if (mitems.size() > 0) {
                mitems.clear();
            }

            List <ResponseZoneRelationSearch.RecommendSearchResult> listdata = ((ResponseZoneRelationSearch)response).result;
            int iRowCount = listdata.size();

            // An empty result still notifies the adapter, so that rows cleared above disappear.
            if (iRowCount == 0) {
                recyclerAdapter.notifyDataSetChanged();
                return;
            }
            for (int i = 0; i < iRowCount; i++) {
                int iItemsRowCnt = listdata.get(i).items.size();
                if (iItemsRowCnt == 0) {
                    continue;
                }

                for (int j = 0; j < iItemsRowCnt; j++) {
                    // Child items come without their own type, so the section's type is copied
                    // onto each one before it is added. getIconId uses that type to pick the row
                    // icon.
                    listdata.get(i).items.get(j).type = listdata.get(i).type;
                    mitems.add(listdata.get(i).items.get(j));
                }
            }
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the recommendations only when some are shown, so a failure leaves an empty list
     * unchanged.
     */
    private void fail(Response response) {
        if (response instanceof ResponseZoneRelationSearch) {
            if (mitems.size() > 0) {
                mitems.clear();
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    private void send(HttpProvider httpProvider) {
        // Registers this object as the receiver of the async response before the request is
        // dispatched.
        httpProvider.setReceiver(this);
        HttpHandler.getInstance().sendAsyncHttp(httpProvider);
    }

    //listView Touch(Keyboard 내리기)
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls or clicks
        // normally.
        mZoneSearchManager.hideKeyBoard();
        return false;
    }


    /**
     * Renders mitems, the list that success and fail replace in place.
     */
    private class RecomKeyWordAdapter extends RecyclerView.Adapter<CustomViewHolder> {
        private final ArrayList<ResponseZoneRelationSearch.RecomSearchKind> mItemList;

        RecomKeyWordAdapter(ArrayList<ResponseZoneRelationSearch.RecomSearchKind> modelData) {
            if (modelData == null) {
                throw new IllegalArgumentException("modelData must not be null");
            }

            mItemList = modelData;
        }

        @NonNull
        @Override
        public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.map_search_item_layout, parent, false);
            CustomViewHolder vh = new ListItemViewHolder(view);
            vh.setChildView( new ZoneRelationItem(view) );
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {
            // A holder that is no longer bound to an adapter position is left as it is.
            final int param = holder.getBindingAdapterPosition();
            if( param == RecyclerView.NO_POSITION ) {
                return;
            }

            if( position >= mItemList.size() ) return;
            try {
                // Rows are cast to SearchResultItem; any exception while binding is swallowed, and
                // that row keeps whatever the recycled view showed before.
                final ResponseZoneRelationSearch.SearchResultItem item = (ResponseZoneRelationSearch.SearchResultItem)mItemList.get(position);

                final ZoneRelationItem child = (ZoneRelationItem)holder.getChildView();

                child.getIvType().setVisibility(View.VISIBLE);
                child.getIvType().setImageDrawable(UIUtil.getDrawable(mActivity, mZoneSearchManager.getIconId(item.type)));


                child.getLine().setVisibility(View.VISIBLE);
                // The road button is shown only when the stored AlbaRoad preference is exactly
                // "Y".
                child.getARoadBtn().setVisibility(TextUtils.equals("Y",mPref.getAlbaRoad())?View.VISIBLE:View.GONE);
                child.getSubway().setVisibility(View.GONE);

                child.getKeyWord().setText(item.keyword);
                // The click handlers capture the bind-time position and item; the data is
                // refreshed only through notifyDataSetChanged, which rebinds every row.
                child.getContainer().setOnClickListener(view -> selectItem(position));
                child.getARoadBtn().setOnClickListener(view2 -> goAlbaRoad(item));
            } catch (Exception e) {

            }

        }

        private void goAlbaRoad(ResponseZoneRelationSearch.SearchResultItem item){
            // An item with an empty location is ignored for both the road action and selection.
            if (!item.location.isEmpty()) {
                mZoneSearchManager.setAlbaRoadData(item);
            }
        }

        @Override
        public int getItemCount() {
            int nRetVal = mItemList.size();
            return nRetVal;
        }

        private void selectItem(int position){
            if(mItemList.size() == 0) return;
            final ResponseZoneRelationSearch.RecomSearchKind item = mItemList.get(position);
            // Section header entries are not selectable.
            if( item.isSection() ) {
                return;
            }

            final ResponseZoneRelationSearch.SearchResultItem itemResult = (ResponseZoneRelationSearch.SearchResultItem)item;

            if (!itemResult.location.isEmpty()) {
                // New entries go to index 0, so the last entry is the oldest; one is trimmed
                // once 20 are stored.
                if (ZoneSearchManager.gLastSearchData.items != null && ZoneSearchManager.gLastSearchData.items.size() >= 20) {
                    // The trim happens right away, but saveKeyWord's insert runs later on the
                    // handler. Example: with 20 stored and the chosen keyword already stored, the
                    // trim gives 19, the duplicate removal gives 18, and the insert gives 19.
                    ZoneSearchManager.gLastSearchData.items.remove(ZoneSearchManager.gLastSearchData.items.size()-1);
                    saveKeyWord(itemResult);
                } else {
                    saveKeyWord(itemResult);
                }
                // The map moves immediately, without waiting for the deferred history save.
                mZoneSearchManager.setZoneLocation(itemResult.location);
            }
        }

        /*
            최근 검색어는 20개까지만 저장
            이 앱이 종료되어도 최근 검색어는 유지
         */
        private void saveKeyWord(ResponseZoneRelationSearch.SearchResultItem itemResult) {
            // A Handler without arguments uses the current thread's looper, so the history update
            // runs after this click callback returns.
            Handler handler = new Handler();

            // Copies the fields into a new object, so the stored entry does not share the response
            // row instance.
            final ResponseZoneRelationSearch.SearchResultItem data = new ResponseZoneRelationSearch().new SearchResultItem();

            data.hkeyword = itemResult.hkeyword;
            data.keyword = itemResult.keyword;
            data.location = itemResult.location;
            data.code = itemResult.code;
            data.maptype = itemResult.maptype;
            data.line = itemResult.line;
            data.type = itemResult.type;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only the first entry with the same keyword is removed, which keeps keywords
                    // unique and moves a repeated search to the top.
                    for (int i = 0; i < ZoneSearchManager.gLastSearchData.items.size(); i++){
                        if (ZoneSearchManager.gLastSearchData.items.get(i).keyword.equals(data.keyword)) {
                            ZoneSearchManager.gLastSearchData.items.remove(i);
                            break;
                        }
                    }

                    ZoneSearchManager.gLastSearchData.items.add(0, data);
                    // The whole history object is serialized and written back, so it outlives the
                    // app process.
                    String temp = DataUtil.toJson(ZoneSearchManager.gLastSearchData);
                    mPref.setLastSearch(temp);
                }
            });

        }
    }

    /**
     * Shows the search history; a row click moves the map, and the delete button removes the entry
     * and persists the change.
     */
    private class LastKeyWordAdapter extends RecyclerView.Adapter<CustomViewHolder> implements View.OnClickListener{
        private final ArrayList<ResponseZoneRelationSearch.SearchResultItem> mItemList;
        private final RecyclerView mRecycleView;

        LastKeyWordAdapter(ArrayList<ResponseZoneRelationSearch.SearchResultItem> modelData, RecyclerView recycleView) {
            if (modelData == null) {
                throw new IllegalArgumentException("modelData must not be null");
            }

            mItemList = modelData;
            mRecycleView = recycleView;
        }

        @NonNull
        @Override
        public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.map_search_item_layout, parent, false);
            CustomViewHolder vh = new ListItemViewHolder(view);
            vh.setChildView( new ZoneRelationItem(view) );

            // Row clicks go to this adapter's onClick, which finds the row from the view's layout
            // position.
            view.setOnClickListener(this);
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull final CustomViewHolder holder, final int position) {
            int param = holder.getBindingAdapterPosition();
            if( param == RecyclerView.NO_POSITION ) {
                return;
            }
            if (position >= mItemList.size()) return;


            final ResponseZoneRelationSearch.SearchResultItem item = mItemList.get(position);
            final ZoneRelationItem child = (ZoneRelationItem) holder.getChildView();

            child.getSubway().setVisibility(View.GONE);

            // The divider is hidden on the last row only. For example, with 3 items, position 2
            // has no line.
            if (mItemList.size() == position + 1) {
                child.getLine().setVisibility(View.GONE);
            } else {
                child.getLine().setVisibility(View.VISIBLE);
            }

            child.getIvType().setVisibility(View.VISIBLE);
            child.getIvType().setImageDrawable(UIUtil.getDrawable(mActivity, mZoneSearchManager.getIconId(item.type)));
            child.getLastSearchDel().setVisibility(View.VISIBLE);

            child.getKeyWord().setText(mItemList.get(position).keyword);
            // The listener captures the position given at bind time. notifyDataSetChanged rebinds
            // every row after a delete, so the captured positions are refreshed.
            child.getLastSearchDel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This guards against a stale position after the list has shrunk.
                    if (position >= mItemList.size()) return;
                    mItemList.remove(position);
                    mLastKeyWordAdapter.notifyDataSetChanged();
                    // When the last entry is deleted, the header and the bottom line are hidden.
                    setLastSearchTitleVisible(mItemList);
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Reassigns the shared list to the global object before serializing,
                            // so the saved JSON matches the visible list.
                            ZoneSearchManager.gLastSearchData.items = mItemList;
                            String temp = DataUtil.toJson(ZoneSearchManager.gLastSearchData);
                            mPref.setLastSearch(temp);
                        }
                    });
                }
            });
        }



        @Override
        public int getItemCount() {
            int nRetVal = mItemList.size();
            return nRetVal;
        }

        @Override
        public void onClick(View v) {

            if (mRecycleView == null) {
                return;
            }

            // The clicked view's layout position is used as the index into the history list.
            final int nSelectedIndex = mRecycleView.getChildLayoutPosition(v);

            if (mItemList.size() != 0) {
                if (mItemList.size() > nSelectedIndex) {
                    ResponseZoneRelationSearch.SearchResultItem item = mItemList.get(nSelectedIndex);
                    // An entry with an empty location does nothing when clicked.
                    if (!item.location.isEmpty()) {
                        mZoneSearchManager.setZoneLocation(mItemList.get(nSelectedIndex).location);
                    }
                }
            }
        }
    }

    /**
     * The title and the bottom line always share one visibility: both are shown only when the list
     * is non-empty.
     */
    private void setLastSearchTitleVisible(ArrayList<ResponseZoneRelationSearch.SearchResultItem> itemList) {
        mLastSearchTitle.setVisibility(itemList.isEmpty() ? View.GONE : View.VISIBLE);
        mLastSearchBottomLine.setVisibility(!itemList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
