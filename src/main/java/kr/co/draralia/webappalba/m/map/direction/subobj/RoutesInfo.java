/*
 * Drives the origin-and-destination panel of a route search screen. The user picks places through
 * a search activity, through saved favourites or with a swap button, and once both ends are set a
 * route request goes to the map sibling. Sibling objects are looked up by class name in a shared
 * map that must be passed to setSibilingRefrence, and calls into them go through MapSiblingsInvoke
 * by method name. Results come in through setAddress and setLeadTimeInfo; the latter fills a row
 * of duration chips, one per route, and a strip of step icons for the selected route.
 */
package kr.co.draralia.webappalba.m.map.direction.subobj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.pelnono.android.library.core.utils.DPIUtil;
import com.pelnono.android.library.core.utils.UiUtilities;
import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapSiblingsInvoke;
import kr.co.draralia.webappalba.m.map.direction.MapRouteSearchActivity;
import kr.co.draralia.webappalba.m.map.direction.model.AlbaMapDirection;
import kr.co.draralia.webappalba.m.map.direction.model.DirectionWayPointModel;
import kr.co.draralia.webappalba.m.map.direction.model.PlaceInfo;
import kr.co.draralia.webappalba.m.response.ResponseGoogleDirection;
import kr.co.draralia.webappalba.m.tracker.AlbaTracker;
import kr.co.draralia.webappalba.m.utils.AppUtils;

/**
 * Serves both as a routes sub-object with the create/pause/reStart/destroy life cycle and as the
 * one click listener for every button in the panel, dispatching on the view id in onClick.
 */
public class RoutesInfo implements RoutesSubObjectManager.RoutesSubObjectInterface, View.OnClickListener{

    /**
     * Request codes passed to startActivityForResult; setAddress switches on the same three values
     * to decide whether a picked place becomes the origin, the destination or a favourite slot.
     */
    public static final int REQUEST_MAP_ROUTE_SEARCH_START = 10;
    public static final int REQUEST_MAP_ROUTE_SEARCH_END = 20;
    public static final int REQUEST_MAP_ROUTE_SEARCH_SAVE = 30;

    private Activity mActivity;
    /**
     * Sibling objects keyed by class name, read here for RoutesSaveList and RoutesNMap; stays null
     * until setSibilingRefrence is called.
     */
    private HashMap<String, Object> mRefereceObj;
    private View view;

    private TextView mOriginAddressView, mDestinationAddressView;
    private ImageView btnOriginRemove, btnDestinationRemove;

    /**
     * Currently chosen ends of the route; a route is requested only when both are non-null.
     */
    private PlaceInfo mOriginAddress, mDestinationAddress;
    private ResponseGoogleDirection mResponseGoogleDirection;

    private HorizontalScrollView mLeadTimeScroll, mRouteDetailScroll;
    private LinearLayout mLeadTimeContainer, mRouteDetailContainer;
    private RelativeLayout directionSearchView;
    private LinearLayout directionResultView;
    private LinearLayout routesInfoParent;
    private FrameLayout placeContainer;
    private TextView resultOrigin;
    private TextView resultDestination;

    /**
     * Index of the highlighted duration chip, -1 when none is highlighted; a chip click on the
     * already focused index is ignored.
     */
    private int mNowFocusPos = -1;
    /**
     * Index into the routes of the last response, used both for drawing on the map and for
     * building the step strip.
     */
    private int mRouteIndex;
    /**
     * Favourite slot waiting for a search result, -1 when no favourite search is pending; set by
     * searchSavePlace and reset once setAddress forwards the result.
     */
    private int saveItemPos = -1;

    @Override
    public void create(FragmentManager fragmentManager, Activity activity, View containView) {
        // Both fields must be set before initView, which finds every child through view and builds
        // drawables with the activity.
        mActivity = activity;
        view = containView;
        initView();
    }

    private void initView() {

        mOriginAddressView = view.findViewById(R.id.origin_address);
        mDestinationAddressView = view.findViewById(R.id.destination_address);

        mOriginAddressView.setOnClickListener(this);
        mDestinationAddressView.setOnClickListener(this);

        mLeadTimeContainer = view.findViewById(R.id.lead_time_container);
        mRouteDetailContainer = view.findViewById(R.id.route_detail_container);
        directionSearchView = view.findViewById(R.id.direction_search_layout);
        directionResultView = view.findViewById(R.id.ll_direction_result_view);
        routesInfoParent = view.findViewById(R.id.routes_info_parent);
        AppUtils.setMaterialShapeDrawable(mActivity, 0, 20, "#ffffff", "#00000000", 0, routesInfoParent);

        resultOrigin = view.findViewById(R.id.d_result_origin);
        resultDestination = view.findViewById(R.id.d_result_destination);

        mLeadTimeScroll = view.findViewById(R.id.lead_time_parent_scroll);
        mRouteDetailScroll = view.findViewById(R.id.route_detail_parent_scroll);

        btnOriginRemove = view.findViewById(R.id.btn_origin_remove);
        btnDestinationRemove = view.findViewById(R.id.btn_destination_remove);

        LinearLayout routeDetailParent = view.findViewById(R.id.route_detail_parent);
        AppUtils.setMaterialShapeDrawable(mActivity, 0, 20, "#ffffff", "#00000000", 0, routeDetailParent);

        // Panel starts in search mode; showResultView and showSearchView later flip these two
        // containers.
        directionSearchView.setVisibility(View.VISIBLE);
        directionResultView.setVisibility(View.GONE);
        placeContainer = view.findViewById(R.id.place_container);
        view.findViewById(R.id.origin_change).setOnClickListener(this);
        view.findViewById(R.id.re_origin_set).setOnClickListener(this);
        view.findViewById(R.id.search_del).setOnClickListener(this);
        // In result mode the summary row is the way back to search mode.
        ConstraintLayout oriDestiLayout = view.findViewById(R.id.ll_direction_result_ori_desti);
        oriDestiLayout.setOnClickListener(this);
        AppUtils.setMaterialShapeDrawable(mActivity, 6, 6, "#ffffff", "#d3dae6", 1, oriDestiLayout);

        btnOriginRemove.setOnClickListener(this);
        btnDestinationRemove.setOnClickListener(this);

        LinearLayout startTvView = view.findViewById(R.id.routes_start_tvview);
        LinearLayout arriveTvView = view.findViewById(R.id.routes_arrive_tvview);
        AppUtils.setMaterialCornerShapeDrawable(mActivity, 6, 0, 6, 0, "#3396fe", "#006fff", 1, startTvView);
        AppUtils.setMaterialCornerShapeDrawable(mActivity, 6, 0, 6, 0, "#fff230", "#ffe000", 1, arriveTvView);

        LinearLayout startContainer = view.findViewById(R.id.routes_start_container);
        AppUtils.setMaterialShapeDrawable(mActivity, 6, 6, "#ffffff", "#d3dae6", 1, startContainer);

        LinearLayout arriveContainer = view.findViewById(R.id.routes_arrive_container);
        AppUtils.setMaterialShapeDrawable(mActivity, 6, 6, "#ffffff", "#d3dae6", 1, arriveContainer);

        // Favourites are filled here only if the sibling map was already supplied; otherwise
        // setMyPlace does nothing and has to be called again later.
        setMyPlace();
    }

    /**
     * Shows the saved home and frequent place. A saved entry shows its name with a delete icon,
     * and an empty one shows the save label with an add icon and makes the whole row start the
     * save flow. The list from RoutesSaveList must hold at least three entries, since index 1 is
     * read as home and index 2 as the frequent place.
     */
    public void setMyPlace() {
        RoutesSaveList saveList = null;
        if (mRefereceObj != null) {
            saveList = (RoutesSaveList) mRefereceObj.get(RoutesSaveList.class.getName());
            if (saveList != null) {
                List<PlaceInfo> places = saveList.getMyPlaceInfo(mActivity);
                AlbaMapDirection albaMapDirection = new AlbaMapDirection();
                albaMapDirection.setFavHome(places.get(1));
                albaMapDirection.setFavMyPlace(places.get(2));

                // 집 주소 설정 및 삭제 모드 관련 ===========================================================
                if (!TextUtils.isEmpty(albaMapDirection.getFavHome().getPlaceName())) {
                    // 등록 된 게 있으면 x아이콘 나옴
                    ((TextView) view.findViewById(R.id.tv_fav_home_loc)).setText(albaMapDirection.getFavHome().getPlaceName());

                    ImageView homeImage = view.findViewById(R.id.fav_home_btn_icn);
                    // A copy is needed because saveList is assigned twice and so cannot be
                    // captured by the lambdas directly.
                    RoutesSaveList finalSaveList = saveList;
                    // For a saved home the icon itself handles removal through updateHome, while
                    // the address row runs onHomeClick.
                    homeImage.setOnClickListener(v -> finalSaveList.updateHome());
                    homeImage.setImageDrawable(UiUtilities.getDrawable(mActivity, R.drawable.del_myplace_btn));
                    view.findViewById(R.id.cl_home_set_address).setOnClickListener(v -> finalSaveList.onHomeClick());
                    // Removes the outer row's listener that the empty-state branch sets, so a tap
                    // on the row no longer triggers updateHome as well.
                    view.findViewById(R.id.cl_fav_home).setOnClickListener(null);

                } else {
                    // 없는경우 +아이콘 나옴
                    ((TextView) view.findViewById(R.id.tv_fav_home_loc)).setText(mActivity.getString(R.string.label_loc_save));
                    ((ImageView) view.findViewById(R.id.fav_home_btn_icn)).setImageDrawable(UiUtilities.getDrawable(mActivity, R.drawable.fav_add_btn));
                    RoutesSaveList finalSaveList1 = saveList;
                    // With no home saved, a tap anywhere on the row starts updateHome.
                    view.findViewById(R.id.cl_fav_home).setOnClickListener(v -> finalSaveList1.updateHome());
                }

                // 자주 가는장소 등록 및 삭제모드 관련 =====================================================
                if (!TextUtils.isEmpty(albaMapDirection.getFavMyPlace().getPlaceName())) {
                    // 등록 된 게 있으면 x아이콘 나옴
                    ((TextView) view.findViewById(R.id.tv_fav_my_place_loc)).setText(albaMapDirection.getFavMyPlace().getPlaceName());

                    ImageView myplaceImage = view.findViewById(R.id.fav_my_place_btn_icn);
                    // 등록 된 게 있으면 x 아이콘
                    myplaceImage.setImageDrawable(UiUtilities.getDrawable(mActivity, R.drawable.del_myplace_btn));
                    RoutesSaveList finalSaveList = saveList;
                    // Same split as for home: the icon calls updateMyPlace, the address row calls
                    // onMyPlaceClick and the outer row listener is removed.
                    myplaceImage.setOnClickListener(v -> finalSaveList.updateMyPlace());

                    view.findViewById(R.id.cl_myplace_set_address).setOnClickListener(v -> finalSaveList.onMyPlaceClick());
                    view.findViewById(R.id.cl_fav_my_place).setOnClickListener(null);
                } else {
                    // 없는경우 +아이콘 나옴
                    ((TextView) view.findViewById(R.id.tv_fav_my_place_loc)).setText(mActivity.getString(R.string.label_loc_save));

                    ((ImageView) view.findViewById(R.id.fav_my_place_btn_icn)).setImageDrawable(UiUtilities.getDrawable(mActivity, R.drawable.fav_add_btn));
                    RoutesSaveList finalSaveList2 = saveList;
                    // With no frequent place saved, the whole row starts updateMyPlace.
                    view.findViewById(R.id.cl_fav_my_place).setOnClickListener(v -> finalSaveList2.updateMyPlace());
                }
            }
        }
    }

    @Override
    public void setSibilingRefrence(HashMap<String, Object> refrenceObj) {
        // The map is held by reference, not copied, so entries other siblings add later are seen
        // here, and destroy empties it for all holders.
        mRefereceObj = refrenceObj;
    }

    @Override
    public void pause() {
    }

    @Override
    public void reStart() {

    }

    @Override
    public void destroy() {
        // Clears the map in place, so every other holder of the same instance also loses its
        // entries; an empty map is left referenced as it is.
        if (mRefereceObj != null) {
            if (!mRefereceObj.isEmpty()) {
                mRefereceObj.clear();
                mRefereceObj = null;
            }
        }
    }

    /**
     * Exchanges origin and destination and refreshes both fields. For example, origin A and
     * destination B become origin B and destination A; with no origin and destination B, the
     * result is origin B and an empty destination. A route request follows only when both ends are
     * set after the swap.
     */
    private void swapDestination() {
        PlaceInfo origin = mOriginAddress;

        mOriginAddress = mDestinationAddress;
        if (origin != null) {
            mDestinationAddress = origin;
            mDestinationAddressViewSetText(mDestinationAddress.getPlaceName());
        } else {
            mDestinationAddress = null;
            mDestinationAddressViewSetText("");
        }

        if (mOriginAddress != null) {
            mOriginAddressViewSetText(mOriginAddress.getPlaceName());
        } else {
            mOriginAddressViewSetText("");
        }

        checkDistanceAndRequest();
    }

    @Override
    public void onClick(View view) {
        // Remove buttons clear one end without a new request; the two field taps open the search
        // activity with hints for that end and one of the request codes above.
        switch (view.getId()) {
            case R.id.btn_origin_remove:
                mOriginAddress = null;
                if (mOriginAddressView != null) {
                    mOriginAddressViewSetText("");
                }
                break;
            case R.id.btn_destination_remove:
                mDestinationAddress = null;
                if (mDestinationAddressView != null) {
                    mDestinationAddressViewSetText("");
                }
                break;
            case R.id.re_origin_set:
            case R.id.search_del:
                clickCloseBtn();
                break;
            case R.id.origin_change:
                swapDestination();
                break;
            case R.id.origin_address: // 출발지
                Intent searchOriginIntent = new Intent(mActivity, MapRouteSearchActivity.class);
                searchOriginIntent.putExtra("hint", mActivity.getString(R.string.origin_hint_search));
                searchOriginIntent.putExtra("hintMap", mActivity.getString(R.string.origin_hint_search_map));
                startRouteSearch(searchOriginIntent, REQUEST_MAP_ROUTE_SEARCH_START);

                break;
            case R.id.destination_address: //도착지
                Intent searchDestinationIntent = new Intent(mActivity, MapRouteSearchActivity.class);
                searchDestinationIntent.putExtra("hint", mActivity.getString(R.string.destination_hint_search));
                searchDestinationIntent.putExtra("hintMap", mActivity.getString(R.string.destination_hint_search_map));
                startRouteSearch(searchDestinationIntent, REQUEST_MAP_ROUTE_SEARCH_END);

                break;

            case R.id.ll_direction_result_ori_desti:
                // Returns to search mode while keeping the current origin and destination.
                showSearchView();

                break;
        }
    }

    /**
     * Opens the search activity to fill a favourite slot. Position 1 uses the home hints and any
     * other position the frequent-place hints, matching how setMyPlace reads index 1 as home. The
     * position waits in saveItemPos until setAddress receives REQUEST_MAP_ROUTE_SEARCH_SAVE.
     */
    @RoutesSiblingsAnnotation
    private void searchSavePlace(int position) {
        saveItemPos = position;
        Intent searchOriginIntent = new Intent(mActivity, MapRouteSearchActivity.class);
        if(position == 1){
            searchOriginIntent.putExtra("hint", "집 주소 입력");
            searchOriginIntent.putExtra("hintMap", mActivity.getString(R.string.save_place_hint_home_map));
        }else{
            searchOriginIntent.putExtra("hint", "자주 가는 장소 입력");
            searchOriginIntent.putExtra("hintMap", mActivity.getString(R.string.save_place_hint_myplace_map));
        }
        startRouteSearch(searchOriginIntent, REQUEST_MAP_ROUTE_SEARCH_SAVE);
    }

    /**
     * Closing while the favourites list is showing finishes the whole activity; otherwise it
     * clears both ends and returns to search mode. The sibling map is read without a null check,
     * so setSibilingRefrence must have run.
     */
    private void clickCloseBtn() {
        RoutesSaveList saves;

        if ((saves = (RoutesSaveList) mRefereceObj.get(RoutesSaveList.class.getName())) != null) {
            if (saves.isListShowing()) {
                mActivity.finish();
                return;
            }
        }

        clearSearchDirection();
        showSearchView();
    }

    /**
     * 길찾기 표시 값 초기화.
     */
    private void clearSearchDirection() {
        mOriginAddress = null;
        mDestinationAddress = null;
        if (mOriginAddressView != null) {
            mOriginAddressViewSetText("");
        }
        if (mDestinationAddressView != null) {
            mDestinationAddressViewSetText("");
        }
    }

    /**
     * Switches to search mode. It collapses the map's sliding panel when the map sibling exists,
     * sends a page view and asks RoutesSaveList to show its favourites through
     * showDirectionSearch. It then shows the search layout and place container and hides the
     * result layout.
     */
    private void showSearchView() {

        RoutesNMap nmap = (RoutesNMap) mRefereceObj.get(RoutesNMap.class.getName());
        if(nmap != null){
            nmap.closeSlidingUpPanel();
        }

        // ga
        AlbaTracker.getInstance().sendTypeView("/job/albamap/direction");

        // 즐겨찾기 목록 표시
        MapSiblingsInvoke.invoke(RoutesSaveList.class.getName(), "showDirectionSearch", mRefereceObj, null, null);

        directionSearchView.setVisibility(View.VISIBLE);
        directionResultView.setVisibility(View.GONE);
        placeContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the map's current location as a two-element double array, latitude first, only when
     * RoutesNMap is present and has a location. It always adds the request code as an extra as
     * well as using it for startActivityForResult, so the result arrives at the host activity.
     */
    private void startRouteSearch(Intent intent, int requestCode) {
        RoutesNMap object;
        if ((object = (RoutesNMap) mRefereceObj.get(RoutesNMap.class.getName())) != null) {
            if (object.getCurLocation() != null) {
                double[] doubles = new double[2];
                doubles[0] = object.getCurLocation().latitude;
                doubles[1] = object.getCurLocation().longitude;
                intent.putExtra("curLocation", doubles);
            }
        }
        intent.putExtra("requestCode", requestCode);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Applies a tapped favourite or history item by its type; types other than 3, 4 and 6 are
     * ignored. Type 3 carries one place, which fills the destination if an origin already exists
     * and the origin otherwise; type 4 carries both ends.
     */
    @RoutesSiblingsAnnotation
    public void saveDirectionClick(AlbaMapDirection item, int position) {
        switch (item.getType()) {
            case 3:
                if (mOriginAddress != null) {
                    mDestinationAddress = item.getDestination();
                    mDestinationAddressViewSetText(item.getDestination().getPlaceName());
                } else {
                    mOriginAddress = item.getDestination();
                    mOriginAddressViewSetText(item.getDestination().getPlaceName());
                }
                checkDistanceAndRequest();
                break;
            case 4:
                mOriginAddress = item.getOrigin();
                // Both places are set to event type 100 in place, so the PlaceInfo objects inside
                // the item are changed too.
                mOriginAddress.setEnventType(100);
                mOriginAddressViewSetText(mOriginAddress.getPlaceName());
                mDestinationAddress = item.getDestination();
                mDestinationAddress.setEnventType(100);
                mDestinationAddressViewSetText(mDestinationAddress.getPlaceName());
                checkDistanceAndRequest();
                break;
            // Type 6 is a saved place slot. Event type 200 means the slot is empty and starts the
            // save search for this position. Event type 300 means it holds an address, which is
            // applied as in type 3 but shown by its sub-name, which is also copied into the
            // description. Other event types do nothing.
            case 6:
                // 저장된 장소 클릭시

                if(item.getDestination().getEnventType() == 200){

                    // 비어있는 주소를 클릭했을경우
                    searchSavePlace(position);

                }else if(item.getDestination().getEnventType() == 300){

                    // 주소를 입력했을경우.

                    if (mOriginAddress != null) {
                        mDestinationAddress = item.getDestination();
                        mDestinationAddress.setPlaceDescription(mDestinationAddress.getPlaceSubName());
                        mDestinationAddressViewSetText(item.getDestination().getPlaceSubName());
                    } else {
                        mOriginAddress = item.getDestination();
                        mOriginAddress.setPlaceDescription(mOriginAddress.getPlaceSubName());
                        mOriginAddressViewSetText(item.getDestination().getPlaceSubName());
                    }
                    checkDistanceAndRequest();

                }
                break;
        }
    }

    // 주소값으로 적용.(검색 결과 및 주소 검색 결과)
    @RoutesSiblingsAnnotation
    public void setAddress(PlaceInfo item, int requestCode) {

        // For the start and end codes, a saved place shows its sub-name and any other place its
        // name; neither branch requests a route. The save code forwards the place and pending slot
        // to RoutesSaveList.savePlace, and a result with no pending slot is dropped.
        switch (requestCode) {
            case REQUEST_MAP_ROUTE_SEARCH_START:
                mOriginAddress = item;

                if(item.isSaveMyPlace()){
                    mOriginAddressViewSetText(mOriginAddress.getPlaceSubName());
                }else{
                    mOriginAddressViewSetText(mOriginAddress.getPlaceName());
                }
                break;
            case REQUEST_MAP_ROUTE_SEARCH_END:
                mDestinationAddress = item;

                if(mDestinationAddress.isSaveMyPlace()){
                    mDestinationAddressViewSetText(mDestinationAddress.getPlaceSubName());
                }else{
                    mDestinationAddressViewSetText(mDestinationAddress.getPlaceName());
                }
                break;
            case REQUEST_MAP_ROUTE_SEARCH_SAVE:
                if(saveItemPos >= 0){
                    MapSiblingsInvoke.invoke(RoutesSaveList.class.getName(), "savePlace", mRefereceObj, new Class[]{PlaceInfo.class, int.class}, item, saveItemPos);
                    // Reset so that a later save result without a new searchSavePlace call is
                    // ignored.
                    saveItemPos = -1;
                }

                break;
        }
    }

    /**
     * Switches to result mode and shows both names, so both ends must be non-null. A place with
     * event type 300 is shown by its sub-name, matching how saveDirectionClick displays saved
     * places.
     */
    @RoutesSiblingsAnnotation
    private void showResultView() {
        trackingDirectionSuccess();
        directionSearchView.setVisibility(View.GONE);
        directionResultView.setVisibility(View.VISIBLE);
        placeContainer.setVisibility(View.GONE);

        String originName;

        if(mOriginAddress.getEnventType() == 300){
            originName = mOriginAddress.getPlaceSubName();
        }else{
            originName = mOriginAddress.getPlaceName();
        }

        // Spaces become non-breaking spaces so the origin name is not wrapped at word gaps; "A B"
        // is laid out as one unbreakable run.
        if (!TextUtils.isEmpty(originName)) originName = originName.replace(" ", "\u00a0");
        resultOrigin.setText(originName);

        if(mDestinationAddress.getEnventType() == 300){
            resultDestination.setText(mDestinationAddress.getPlaceSubName());
        }else{
            resultDestination.setText(mDestinationAddress.getPlaceName());
        }

    }

    /**
     * Sends the completion event with category1 always set, and with the origin and destination
     * names as category2 and category3 only when each is present and non-empty.
     */
    @RoutesSiblingsAnnotation
    public void trackingDirectionSuccess(){
        Map<String, String> params = new HashMap<>();
        params.put("category1", "알바맵 길찾기 완료");

        if(mOriginAddress != null && !TextUtils.isEmpty(mOriginAddress.getPlaceName()))
            params.put("category2", mOriginAddress.getPlaceName());

        if(mDestinationAddress != null && !TextUtils.isEmpty(mDestinationAddress.getPlaceName()))
            params.put("category3", mDestinationAddress.getPlaceName());

        AlbaTracker.getInstance().sendTypeView("/job/albamap/direction_success", params);
    }

    // 길찾기 실행
    private void requestDirection() {
        // The class array must match the target method's parameter types, since the call is
        // resolved by name and signature.
        MapSiblingsInvoke.invoke(RoutesNMap.class.getName(), "requestDirection", mRefereceObj, new Class[]{PlaceInfo.class, PlaceInfo.class}, mOriginAddress, mDestinationAddress);
    }

    // 길찾기가 가능여부 판단
    // 출발지 및 도착지 값이 준비 되었는지.
    @RoutesSiblingsAnnotation
    public void checkDistanceAndRequest() {
        // With either end missing, only the search page view is tracked and no request is made.
        if (mOriginAddress != null && mDestinationAddress != null) {
            requestDirection();
        } else {
            // ga
            AlbaTracker.getInstance().sendTypeView("/job/albamap/direction");
        }
    }

    // 받은 경로 데이터를 적용 시킨다.
    @RoutesSiblingsAnnotation
    public void setLeadTimeInfo(ResponseGoogleDirection object) {
        // A new response starts on its first route; the response is kept for later chip clicks.
        mRouteIndex = 0;
        mResponseGoogleDirection = object;

        if (mLeadTimeContainer.getChildCount() > 0) {
            mLeadTimeContainer.removeAllViews();
        }

        // Adds one chip per route, labelled with the duration of its first leg and tagged with its
        // index. The list must not be empty, because after the loop route 0 is drawn and
        // setRouteDetailInfo reads it.
        for (int i = 0; i < object.routes.size(); i++) {
            View leadItemLayout = LayoutInflater.from(mActivity).inflate(R.layout.direction_lead_time_layout, mLeadTimeContainer, false);
            LinearLayout linearLayout = leadItemLayout.findViewById(R.id.lead_time_background_view);
            linearLayout.setTag(i);
            int index = i;
            // A tap on another chip moves the highlight, takes the route index from the tag,
            // redraws that route on the map and rebuilds the step strip; tapping the focused chip
            // does nothing.
            linearLayout.setOnClickListener(v -> {
                if (mNowFocusPos != index) {
                    setFocusTimeView(index);
                    mRouteIndex = (int) v.getTag();
                    MapSiblingsInvoke.invoke(RoutesNMap.class.getName(), "setRoutesDraw", mRefereceObj, new Class[]{int.class}, mRouteIndex);
                    setRouteDetailInfo();
                }
            });

            ((TextView)leadItemLayout.findViewById(R.id.lead_time_view)).setText(object.routes.get(i).legs.get(0).duration.text);
            mLeadTimeContainer.addView(leadItemLayout);
        }

        mNowFocusPos = -1;
        // Highlights the first chip, matching mRouteIndex 0, before the first route is drawn and
        // detailed.
        setFocusTimeView(0);
        MapSiblingsInvoke.invoke(RoutesNMap.class.getName(), "setRoutesDraw", mRefereceObj, new Class[]{int.class}, mRouteIndex);
        setRouteDetailInfo();
        // Scrolls back so the first chip is visible after a new response.
        mLeadTimeScroll.scrollTo(0, 0);
    }

    /**
     * Builds one row per step of the first leg of the selected route and hides the arrow on the
     * last row. Walking steps show an icon and only the digits of their duration. Transit steps
     * show a subway or bus icon with the line's colour and short name, and add a transit entry to
     * the way-point model. Steps of any other mode keep the inflated defaults.
     */
    private void setRouteDetailInfo() {
        if (mRouteDetailContainer.getChildCount() > 0) {
            // The container stays hidden while old rows are removed and new ones are added, and is
            // shown again by the posted runnable.
            mRouteDetailContainer.setVisibility(View.INVISIBLE);
            mRouteDetailContainer.removeAllViews();
        }

        ResponseGoogleDirection.Leg leg = mResponseGoogleDirection.routes.get(mRouteIndex).legs.get(0);
        DirectionWayPointModel directionWayPointModel = new DirectionWayPointModel();
        directionWayPointModel.transits = new ArrayList<>();
        for (int i = 0; i < leg.steps.size(); i++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.direction_route_detail_layout, mRouteDetailContainer, false);
            TextView textView = (TextView) view.findViewById(R.id.route_detail_view);
            TextView walkTextView = (TextView) view.findViewById(R.id.route_detail_view_walk);
            ImageView imageView = view.findViewById(R.id.transit_img);
            ImageView arrow = view.findViewById(R.id.next_arrow);
            if(i == leg.steps.size()- 1){
                arrow.setVisibility(View.GONE);
            }
            mRouteDetailContainer.addView(view);

            ResponseGoogleDirection.Step step = leg.steps.get(i);
            if (TextUtils.equals("WALKING", step.travel_mode)) {
                Glide.with(mActivity).load(R.drawable.walk_icn).into(imageView);
                // Keeps only digits, so "12 mins" becomes "12".
                walkTextView.setText(step.duration.text.replaceAll("[^0-9]", ""));
                textView.setVisibility(View.GONE);
            }else if(TextUtils.equals("TRANSIT", step.travel_mode)){
                walkTextView.setVisibility(View.GONE);
                // The bus icon is the default; a SUBWAY or BUS vehicle type then loads its own
                // icon.
                Glide.with(mActivity).load(R.drawable.route_bus_icon).into(imageView);
                if (TextUtils.equals(step.transit_details.line.vehicle.type, "SUBWAY"))
                    Glide.with(mActivity).load(R.drawable.route_subway_icn).into(imageView);
                else if (TextUtils.equals(step.transit_details.line.vehicle.type, "BUS"))
                    Glide.with(mActivity).load(R.drawable.route_bus_icon).into(imageView);
                if(!TextUtils.isEmpty(step.transit_details.line.color)){
                    // Color.parseColor throws on text it cannot read, so line colours must come in
                    // a form it accepts, such as "#RRGGBB".
                    textView.setBackground(roundRectShape(Color.parseColor(step.transit_details.line.color)));
                }
                if(!TextUtils.isEmpty(step.transit_details.line.text_color)){
                    textView.setTextColor(Color.parseColor(step.transit_details.line.text_color));
                }
                textView.setText(step.transit_details.line.short_name);
                createWayPointData(leg, directionWayPointModel,  step);
            }
        }

        // Posted so the container becomes visible and the scroll resets only after the new rows
        // are queued, leaving the strip at its start.
        mRouteDetailContainer.post(new Runnable() {
            @Override
            public void run() {
                mRouteDetailContainer.setVisibility(View.VISIBLE);
                mRouteDetailScroll.scrollTo(0, 0);
            }
        });
    }

    /**
     * Records one transit step, appended in step order: its vehicle type, its start location as
     * the way point, the line short name, the number of stops and the headsign. Transit and
     * WayPoint are inner classes, so they are created through the model instance.
     */
    private void createWayPointData(ResponseGoogleDirection.Leg leg, DirectionWayPointModel directionWayPointModel, ResponseGoogleDirection.Step step){
        DirectionWayPointModel.Transit transit = directionWayPointModel.new Transit();
        transit.transitType = step.transit_details.line.vehicle.type;

        DirectionWayPointModel.WayPoint wayPoint = directionWayPointModel.new WayPoint();
        wayPoint.lat = step.start_location.lat;
        wayPoint.lng = step.start_location.lng;
        transit.wayPoint = wayPoint;
        transit.shortName = step.transit_details.line.short_name;
        transit.numStops = step.transit_details.num_stops;
        transit.headsign = step.transit_details.headsign;
        directionWayPointModel.transits.add(transit);

    }

    /**
     * 현재 위치를 출발지로 설정.
     */

    @RoutesSiblingsAnnotation
    private void setOriginDefaultValue(LatLng latLng) {
        // Makes the given coordinates the origin under a fixed current-location label with an
        // empty detail address, then requests a route if a destination is already set.
        mOriginAddress = new PlaceInfo();
        mOriginAddress.setLat(latLng.latitude);
        mOriginAddress.setLng(latLng.longitude);
        mOriginAddress.setPlaceName("현위치");
        mOriginAddress.setPlaceDetailAddress("");
        // Coordinates are also stored as text, so 37.5 and 127.0 give "37.5,127.0".
        mOriginAddress.setLatLngStr(latLng.latitude +","+ latLng.longitude);
        mOriginAddress.setUserSearchData(false);
        mOriginAddressViewSetText(mOriginAddress.getPlaceName());
        checkDistanceAndRequest();
    }

    /**
     * Highlights the chip whose tag equals position, restores the normal look on all the others,
     * and then records position as focused. Each child is cast to LinearLayout and its tag unboxed
     * to int, so the tag from setLeadTimeInfo must sit on the child itself. A position with no
     * matching chip leaves every chip normal.
     */
    private void setFocusTimeView(int position) {
        int childCount = mLeadTimeContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                LinearLayout linearLayout = (LinearLayout) mLeadTimeContainer.getChildAt(i);
                TextView textView = linearLayout.findViewById(R.id.lead_time_view);
                if ((int) linearLayout.getTag() == position) {
                    linearLayout.setBackground(UiUtilities.getDrawable(mActivity, R.drawable.direction_time_text_bg));
                    textView.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    linearLayout.setBackground(UiUtilities.getDrawable(mActivity, R.drawable.direction_time_text_bg_nomal));
                    textView.setTextColor(Color.parseColor("#a2aebf"));
                }
            }
        }
        mNowFocusPos = position;
    }

    /**
     * Builds a background with a 6dp radius on every corner, converted to pixels for the screen
     * and filled with the given line colour.
     */
    private ShapeDrawable roundRectShape(int color) {
        float radius = DPIUtil.with(mActivity).dp2px(6f);
        // Eight values: an x and a y radius for each of the four corners.
        float[] outerR = new float[] { radius, radius, radius, radius, radius, radius, radius, radius };
        RectF inset = new RectF(0f, 0f, 0f, 0f);
        float[] innerR = new float[] { radius, radius, radius, radius, radius, radius, radius, radius };

        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerR, inset, innerR));
        shapeDrawable.getPaint().setColor(color);

        return shapeDrawable;
    }

    /**
     * Keeps the remove button in step with the field: it is visible only for non-empty text, and
     * null counts as empty.
     */
    private void mOriginAddressViewSetText(String str){
        if(!TextUtils.isEmpty(str)){
            btnOriginRemove.setVisibility(View.VISIBLE);
        }else{
            btnOriginRemove.setVisibility(View.GONE);
        }

        mOriginAddressView.setText(str);
    }

    /**
     * Same rule for the destination field and its remove button.
     */
    private void mDestinationAddressViewSetText(String str){
        if(!TextUtils.isEmpty(str)){
            btnDestinationRemove.setVisibility(View.VISIBLE);
        }else{
            btnDestinationRemove.setVisibility(View.GONE);
        }

        mDestinationAddressView.setText(str);
    }

}
