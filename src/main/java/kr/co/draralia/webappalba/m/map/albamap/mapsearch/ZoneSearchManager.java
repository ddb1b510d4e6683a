/*
 * Process-wide singleton that connects the search sub-panels to the ZoneSearch host. It keeps only
 * the most recently registered data, zone and keyboard listeners, so each registration replaces
 * the one before it. Panels report back through setZoneLocation, setAlbaRoadData and hideKeyBoard,
 * which call the registered host without null checks. It also switches which panel is visible and
 * maps place types to search icons.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapsearch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.albamap.mapsearch.model.SearchLastKewordSave;
import kr.co.draralia.webappalba.m.response.ResponseZoneRelationSearch;

public class ZoneSearchManager {
    private static ZoneSearchManager _instance;
    static final int RELATION_SEARCH_VIEW = 0;
    static final int RECOM_SEARCH_VIEW = 1;
    static SearchLastKewordSave gLastSearchData;
    static final int LAST_KEYWORD_SAVE_MAX = 20;
    private SearchDataListener mSearchDataListener;
    private ZoneLocDataListener mZoneLocDataListener;
    private KeyboardHideListerner mKeyboardHideListerner;

    public static ZoneSearchManager getInstance() {
        if (_instance == null) {
            _instance = new ZoneSearchManager();
        }
        return _instance;
    }

    /**
     * searchState is used as a child index, so it needs the panels to be the parent's first
     * children, in constant order. For example, RECOM_SEARCH_VIEW (1) with count 2 shows child 1
     * and hides child 0.
     */
    void setSearchViewState(ViewGroup parent, int count, int searchState) {
        View view = parent.getChildAt(searchState);
        view.setVisibility(View.VISIBLE);
        for (int i = 0; i < count; i++) {
            if (i != searchState) {
                parent.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    void setSearchObj(SearchDataListener searchDataListener) {
        mSearchDataListener = searchDataListener;
    }


    /**
     * Passes the singleton to the panel object chosen by the last setSearchObj call, so the panel
     * can call back into it.
     */
    public void setData(Activity activity, ViewGroup parent, View searchlayout) {
        mSearchDataListener.setData(activity, parent, searchlayout, _instance);
    }

    public interface SearchDataListener {
        void setData(Activity activity, ViewGroup parent, View searchlayout, ZoneSearchManager zoneSearchManager);
    }

    void setZoneLocation(String LocationName) {
        mZoneLocDataListener.setZoneLocation(LocationName);
    }

    void setAlbaRoadData(ResponseZoneRelationSearch.SearchResultItem searchResultItem) {
        mZoneLocDataListener.goAlbaRoad(searchResultItem);
    }

    public interface ZoneLocDataListener {
        void setZoneLocation(String LocationName);

        void goAlbaRoad(ResponseZoneRelationSearch.SearchResultItem searchResultItem);
    }

    void setmZoneLocDataListener(ZoneLocDataListener zoneLocDataListener) {
        mZoneLocDataListener = zoneLocDataListener;
    }

    public interface KeyboardHideListerner {
        void hideKeyBoard();
    }

    void setHideKeyBoardListener(KeyboardHideListerner hideKeyBoardListerner) {
        mKeyboardHideListerner = hideKeyBoardListerner;
    }

    void hideKeyBoard() {
        mKeyboardHideListerner.hideKeyBoard();
    }

    /**
     * Matching is exact and case-sensitive. "subway" gets the subway icon, while "Subway" or any
     * unlisted type falls through to the default marker.
     */
    int getIconId(String placeType) {
        switch (placeType) {
            default:
                return R.drawable.mapmarker_place_search;
            case "hotplace":
                return R.drawable.hot_place_search;
            case "univ":
                return R.drawable.univ_place_search;
            case "subway":
                return R.drawable.subway_place_search;
        }
    }
}
