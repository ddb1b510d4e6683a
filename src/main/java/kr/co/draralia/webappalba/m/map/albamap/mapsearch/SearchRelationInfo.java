/*
 * Drives the related-keyword suggestion list of a zone search screen. requestRelationKeyWord
 * records the keyword and posts a delayed message 100, and handleMessage turns that message into
 * an asynchronous HTTP request with this object as receiver. success flattens the grouped
 * ResponseZoneRelationSearch into mitems, which the adapter shares, and switches between list and
 * empty view through handler messages. The adapter draws each row with subway line badges and the
 * typed keyword highlighted. Tapping a row stores it at the front of
 * ZoneSearchManager.gLastSearchData, persists that list to preferences and hands the row's
 * location to the ZoneSearchManager.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapsearch;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnono.android.library.core.http.HttpHandler;
import com.pelnono.android.library.core.provider.HttpProvider;
import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.utils.DPIUtil;
import com.pelnono.android.library.core.utils.DataUtil;
import com.pelnono.android.library.core.utils.UIUtil;
import com.pelnono.android.library.core.weak.WeakReferenceHandler;

import java.util.ArrayList;
import java.util.List;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.CustomViewHolder;
import kr.co.draralia.webappalba.m.common.ListItemViewHolder;
import kr.co.draralia.webappalba.m.map.albamap.mapsearch.item.ZoneRelationItem;
import kr.co.draralia.webappalba.m.net.HttpHandlers;
import kr.co.draralia.webappalba.m.net.HttpParams;
import kr.co.draralia.webappalba.m.response.ResponseSubWayColorCode;
import kr.co.draralia.webappalba.m.response.ResponseZoneRelationSearch;
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref;
import kr.co.draralia.webappalba.m.utils.AppUtils;

public class SearchRelationInfo implements ZoneSearchManager.SearchDataListener {

    /**
     * Preference store read once for the cached subway color JSON and written on every saved
     * recent search.
     */
    private AlbaSharedPref mPref;

    private Activity mActivity;

    /**
     * Created in setView, so setData must run before requestRelationKeyWord or success can post to
     * it.
     */
    private WeakReferenceHandler<SearchRelationInfo> mUIHandler;

    private ZoneSearchManager mZoneSearchManager;

    /**
     * Message codes handled by handleMessage; they must stay distinct from the literal 100 used
     * for the debounced request.
     */
    private final static int SEARCH_VISIBLE = 500;
    private final static int SEARCH_INVISIBLE = 600;

    private RecyclerView recyclerView;
    private RelationKeyWordAdapter recyclerAdapter;

    /**
     * The same list instance is passed to the adapter, so success mutates this list and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    private final ArrayList<ResponseZoneRelationSearch.SearchResultItem> mitems = new ArrayList<>();

    /**
     * Set as soon as a request is queued, before the delayed request fires; the empty-result
     * message and the row highlighting both read it.
     */
    private String mSearchKeyWord = "";

    private LinearLayout mNotSearch;
    private TextView mNotSearchKeyWordView;
    /**
     * Checked for null, together with its SubwayColor list, before any badge color lookup.
     */
    private ResponseSubWayColorCode mResponseSubWayColorCode;

    /**
     * Entry point from the ZoneSearchManager; it stores the collaborators, parses the subway
     * colors once, then binds views, handler and adapter.
     */
    @Override
    public void setData(Activity activity, ViewGroup container, View view, ZoneSearchManager zoneSearchManager){

        mActivity = activity;

        mZoneSearchManager = zoneSearchManager;

        mPref = AlbaSharedPref.getPref(mActivity);
        mResponseSubWayColorCode = (ResponseSubWayColorCode) DataUtil.fromJson(mPref.getSubWayColorCode(), ResponseSubWayColorCode.class);

        setView(view);

    }

    private void setView(View view){

        // Handler and views are created here rather than in a constructor, so nothing can be
        // posted until setView has run.
        mUIHandler = new WeakReferenceHandler<>(this);

        recyclerView = view.findViewById(R.id.relation_recyclerView);
        mNotSearchKeyWordView = view.findViewById(R.id.tv_result_empty);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerAdapter = new RelationKeyWordAdapter(mitems, recyclerView);
        recyclerView.setAdapter(recyclerAdapter);

        // Returning false lets the RecyclerView still scroll; the listener only closes the
        // keyboard as a side effect of touching the list.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                mZoneSearchManager.hideKeyBoard();

                return false;
            }
        });

        mNotSearch = view.findViewById(R.id.not_search);
    }

    /**
     * Scrolls back to the first row so a fresh result set is not shown at the old scroll offset.
     */
    private void setRecyclerViewPosInit(){
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Debounces typing. For example, "ga" then "gan" within 300 ms queues two messages, but the
     * second call removes the first, so only "gan" is requested, 300 ms after the last call. x is
     * sent as lngx and y as laty.
     */
    void requestRelationKeyWord(String keyWord, String x, String y) {

        mSearchKeyWord = keyWord;

        HttpParams params = HttpParams.getInstance(mActivity, null);
        DataUtil.setFieldValue(params, "query", keyWord);
        DataUtil.setFieldValue(params, "lngx", x);
        DataUtil.setFieldValue(params, "laty", y);

        Message message = Message.obtain();
        message.what = 100;
        message.obj = params;

        // Dropping any pending request first is what makes only the latest keyword reach the
        // server.
        mUIHandler.removeMessages(100);
        mUIHandler.sendMessageDelayed(message, 300);
    }

    /**
     * Handles only ResponseZoneRelationSearch; any other Response type is ignored.
     */
    protected void success(Response response) {

        if(response instanceof ResponseZoneRelationSearch){

            ResponseZoneRelationSearch response1 = (ResponseZoneRelationSearch)response;

            List<ResponseZoneRelationSearch.RecommendSearchResult> result  = (List<ResponseZoneRelationSearch.RecommendSearchResult>) response1.result;

            String responseCount = response1.totalCount; // 검색 결과 없으면 -> 0

            // A zero or empty total switches to the empty view and leaves mitems untouched, since
            // the list is hidden anyway.
            if (responseCount.isEmpty() || responseCount.equalsIgnoreCase("0")) {

                mUIHandler.sendEmptyMessage(SEARCH_INVISIBLE);
                return;
            }

            if (result == null) {
                return;
            }

            // Old suggestions are cleared before the new ones are appended, so results never mix
            // across keywords.
            if (mitems.size() > 0) {
                mitems.clear();
            }

            setRecyclerViewPosInit();

            int recommendSearchIndex = result.size();

            // Visibility changes go through the handler, so they take effect after this method has
            // refilled the list.
            mUIHandler.sendEmptyMessage(SEARCH_VISIBLE);

            // Flattens groups into one list. Two groups, "subway" with 2 items and another with 1,
            // give 3 rows, each item carrying its parent's type so the adapter needs no group
            // lookup.
            for (int i = 0; i < recommendSearchIndex; i++) {
                int itemsIndex = result.get(i).items.size();
                for(int j =0 ;j<itemsIndex;j++){
                    result.get(i).items.get(j).type = result.get(i).type; // type이 속해있는 부모에 있어서 items로 따로 저장 (어댑터에서 사용하기 편리하게)
                    mitems.add(result.get(i).items.get(j));
                }
            }

            recyclerAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Dispatches the what codes: the two visibility states and 100, the debounced request.
     */
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case SEARCH_VISIBLE: {

                recyclerView.setVisibility(View.VISIBLE);
                mNotSearch.setVisibility(View.GONE);

            }break;

            case SEARCH_INVISIBLE: {

                // Scroll position is reset before hiding so the next visible list starts at the
                // top.
                setRecyclerViewPosInit();

                recyclerView.setVisibility(View.GONE);
                mNotSearch.setVisibility(View.VISIBLE);

                // The empty message is formatted with mSearchKeyWord, the keyword of the latest
                // request.
                mNotSearchKeyWordView.setText(UIUtil.toSpanned(mActivity.getString(R.string.place_auto_empty_result_msg, mSearchKeyWord)));
            }
            break;

            case 100: {

                // The handler class name selects the request type; msg.obj carries the HttpParams
                // built in requestRelationKeyWord and the keyword rides along as extra "DATA".
                HttpProvider provider  = new HttpProvider(HttpHandlers.RecommendZoneSearchList.class.getName(), msg.obj);
                provider.putExtraData("DATA", mSearchKeyWord);

                send(provider);

            }break;

            default: break;
        }
    }

    private void fail(Response response) {
    }

    /**
     * The receiver is set before the async send so the result is routed back to this object.
     */
    private void send(HttpProvider provider) {
        provider.setReceiver(this);
        HttpHandler.getInstance().sendAsyncHttp(provider);
    }

    /******************* ******************* ******************* recyclerView *************** ******************* ******************* *******************/

    private class RelationKeyWordAdapter extends RecyclerView.Adapter<CustomViewHolder> implements View.OnClickListener{

        /**
         * Same list object as mitems in the outer class; the adapter never copies it.
         */
        private final ArrayList<ResponseZoneRelationSearch.SearchResultItem> mItemList;

        private final RecyclerView mRecycleView;

        RelationKeyWordAdapter(final ArrayList<ResponseZoneRelationSearch.SearchResultItem> itemList, final RecyclerView recycleView) {
            if(itemList == null)
                throw new IllegalArgumentException("modelData must not be null");
            mItemList	 	= itemList;
            mRecycleView 	= recycleView;
        }

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_search_item_layout, parent, false);

            CustomViewHolder holder = new ListItemViewHolder(view);
            holder.setChildView(new ZoneRelationItem(view));

            return holder;
        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, int pos) {

            // Skips binds for holders no longer attached to a position or for positions beyond the
            // list, which can occur while the list is being replaced.
            if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION ||
                    pos >= mItemList.size()) return;

            try {
                ResponseZoneRelationSearch.SearchResultItem item = mItemList.get(pos);

                ZoneRelationItem subItem = (ZoneRelationItem) holder.getChildView();

                if (item.type.equalsIgnoreCase("subway")) {

                    subItem.getSubway().setVisibility(View.VISIBLE);

                    // Holders are recycled, so badges from a previously bound row are removed
                    // before the current row's lines are added.
                    if (subItem.getSubway().getChildCount() > 0)
                        subItem.getSubway().removeAllViews();

                    for (int k = 0; k < item.line.length; k++) {
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.subway_line_item_layout, null);
                        TextView textView = (TextView) UIUtil.getView(view, R.id.subway_line);
                        textView.setText(item.line[k]);

                        if (mResponseSubWayColorCode != null && mResponseSubWayColorCode.SubwayColor != null) {

                            // Scans the list of maps and uses the first one that contains the line
                            // name; an empty or null value falls back to grey #c1c1c1, and the
                            // rounded drawable becomes the badge background.
                            for (int colorIndex = 0; colorIndex < mResponseSubWayColorCode.SubwayColor.size(); colorIndex++) {

                                if (mResponseSubWayColorCode.SubwayColor.get(colorIndex).containsKey(item.line[k])) {

                                    GradientDrawable drawable = new GradientDrawable();
                                    String color = TextUtils.isEmpty(mResponseSubWayColorCode.SubwayColor.get(colorIndex).get(item.line[k])) ? "#c1c1c1" : mResponseSubWayColorCode.SubwayColor.get(colorIndex).get(item.line[k]);

                                    if (color == null) {
                                        color = "#c1c1c1";
                                    }
                                    drawable.setColor(AppUtils.parseColor(color));
                                    drawable.setCornerRadius(DPIUtil.dp2px(10));
                                    UIUtil.setBackgroundDrawable(textView, drawable);
                                    break;
                                }
                            }

                            subItem.getSubway().addView(view, k);

                        }
                    }

                    // Tapping the badge strip selects the row the same way as tapping the
                    // container.
                    subItem.getSubway().setOnClickListener(view12 -> selectItem(item));

                } else {
                    subItem.getSubway().setVisibility(View.GONE);
                }

                subItem.getIvType().setVisibility(View.VISIBLE);
                // The type icon comes from the manager's mapping of item.type, the value copied
                // down from the parent group in success.
                subItem.getIvType().setImageDrawable(UIUtil.getDrawable(mActivity, mZoneSearchManager.getIconId(item.type)));


                // The divider is hidden only on the last row; e.g. with 3 items, pos 2 satisfies 3
                // == 2 + 1.
                if (mItemList.size() == pos+1) {
                    subItem.getLine().setVisibility(View.GONE);
                } else {
                    subItem.getLine().setVisibility(View.VISIBLE);
                }

                setTextViewColorPartial(subItem, subItem.getKeyWord(), item);
                subItem.getContainer().setOnClickListener(view1 -> selectItem(item));

            } catch (Exception e){
                return;
            }
        }

        @Override
        public int getItemCount() {
            return mItemList.size();
        }

        /**
         * Rows without a location are ignored; otherwise the item is saved to recent searches
         * first and then its location is passed to the manager.
         */
        private void selectItem(ResponseZoneRelationSearch.SearchResultItem item) {
            if (mItemList.size() == 0) {
                return;
            }
            if (!item.location.isEmpty())
            {
                // Recent searches are capped: with 20 entries the tail, which holds the oldest
                // because new ones go to index 0, is dropped before the new entry is saved.
                if(ZoneSearchManager.gLastSearchData.items != null && ZoneSearchManager.gLastSearchData.items.size() >= 20) {
                    ZoneSearchManager.gLastSearchData.items.remove(ZoneSearchManager.gLastSearchData.items.size() - 1);
                    saveKeyWord(item);
                }
                else{
                    saveKeyWord(item);
                }

                mZoneSearchManager.setZoneLocation(item.location);
            }
        }

        @Override
        public void onClick(View view) {

            if (mItemList.size() == 0) {
                return;
            }

            int position = mRecycleView.getChildLayoutPosition(view);

            if (!mItemList.get(position).location.isEmpty())
            {
                if(ZoneSearchManager.gLastSearchData.items != null && ZoneSearchManager.gLastSearchData.items.size() >= 20) {
                    ZoneSearchManager.gLastSearchData.items.remove(ZoneSearchManager.gLastSearchData.items.size() - 1);
                    saveKeyWord(mItemList.get(position));
                }
                else{
                    saveKeyWord(mItemList.get(position));
                }
                mZoneSearchManager.setZoneLocation(mItemList.get(position).location);
            }
        }

        /**
         * Copies the fields into a new SearchResultItem so the stored entry is a separate object
         * (the line array is still shared by reference). The update is posted to a Handler on the
         * current thread's looper, so it runs after the current event finishes.
         */
        private void saveKeyWord(ResponseZoneRelationSearch.SearchResultItem item) {
            Handler handler = new Handler();

            final ResponseZoneRelationSearch.SearchResultItem data = new ResponseZoneRelationSearch().new SearchResultItem();
            data.hkeyword = item.hkeyword;
            data.keyword = item.keyword;
            data.location = item.location;
            data.code = item.code;
            data.maptype = item.maptype;
            data.line = item.line;
            data.type = item.type;

            handler.post(new Runnable() {
                @Override
                public void run() {

                    // Removes the first entry with the same keyword so a repeated search moves to
                    // the front instead of appearing twice; e.g. [A, B, C] with B selected becomes
                    // [B, A, C].
                    for (int i = 0; i < ZoneSearchManager.gLastSearchData.items.size(); i++){
                        if(ZoneSearchManager.gLastSearchData.items.get(i).keyword.equals(data.keyword)){
                            ZoneSearchManager.gLastSearchData.items.remove(i);
                            break;
                        }
                    }

                    ZoneSearchManager.gLastSearchData.items.add(0, data);

                    // The whole recent-search structure is serialized and stored on every
                    // selection.
                    String json = DataUtil.toJson(ZoneSearchManager.gLastSearchData);
                    mPref.setLastSearch(json);

                }
            });
        }

        /**
         * Text is set as SPANNABLE so getText can be cast to Spannable. Only the first
         * case-sensitive match is colored: keyword "Gangnam" with search "nam" gives idx 4 and
         * colors characters 4 to 7.
         */
        private void setTextViewColorPartial(CustomViewHolder.CustomViewHolderListener itemHolder, TextView tv, ResponseZoneRelationSearch.SearchResultItem item) {
            tv.setText(item.keyword, TextView.BufferType.SPANNABLE);
            if (item.keyword.length() == 0) {
                return;
            }
            // Reads back the keyword view of the row holder; at the call site this is the same
            // TextView passed as tv.
            Spannable span = (Spannable) ((ZoneRelationItem)itemHolder).getKeyWord().getText();
            int idx = item.keyword.indexOf(mSearchKeyWord);
            if (idx != -1) {
                span.setSpan(new ForegroundColorSpan(0xFF2E89E5), idx, idx + mSearchKeyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
