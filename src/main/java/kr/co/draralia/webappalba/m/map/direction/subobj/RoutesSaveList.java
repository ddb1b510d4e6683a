/*
 * Builds and manages the saved-routes panel. It shows one favourites row (home and "my place"),
 * then saved auto-complete places, then up to five recent directions, and the empty view when only
 * the favourites row is present. Every list lives as JSON in AlbaSharedPref. Each add or remove
 * rewrites that JSON and then rebuilds the whole list through showDirectionSearch. Clicks are
 * passed to the RoutesInfo sibling, which is looked up in the shared reference map by class name.
 * When a favourite is saved as the current location, its address is first fetched through
 * GeoCodeManager, and the save finishes in success.
 */
package kr.co.draralia.webappalba.m.map.direction.subobj;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.utils.DLog;
import com.pelnono.android.library.core.utils.DataUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapSiblingsInvoke;
import kr.co.draralia.webappalba.m.map.direction.GeoCodeManager;
import kr.co.draralia.webappalba.m.map.direction.adapter.SaveDirectionAdapter;
import kr.co.draralia.webappalba.m.map.direction.model.AlbaMapDirection;
import kr.co.draralia.webappalba.m.map.direction.model.AlbaMapDirectionModel;
import kr.co.draralia.webappalba.m.map.direction.model.PlaceInfo;
import kr.co.draralia.webappalba.m.response.ResponseCoordToAddress;
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref;
import kr.co.draralia.webappalba.m.tracker.AlbaTracker;

/**
 * Works as a routes sub-object for RoutesSubObjectManager and as the click listener for
 * SaveDirectionAdapter rows.
 */
public class RoutesSaveList implements RoutesSubObjectManager.RoutesSubObjectInterface, SaveDirectionAdapter.DirectionItemClickListener  {
    private LinearLayout mRoutesSaveListContainer;
    private ConstraintLayout emptyView;
    private RecyclerView directionRecyclerView;
    /**
     * Mirrors what the adapter holds, so click and remove positions index this list; entry 0 is
     * always the favourites row.
     */
    private List<AlbaMapDirection> mData;
    private SaveDirectionAdapter mAdapter;
    /**
     * Map of sibling objects keyed by class name, shared by reference; showDirectionSearch reads
     * it, so setSibilingRefrence must run before create.
     */
    private HashMap<String, Object> mRefereceObj;

    private Activity mActivity;


    /**
     * Created in create; savePlace skips the address lookup while it is still null.
     */
    private GeoCodeManager geoCodeManager;

    @Override
    public void create(FragmentManager fragmentManager, Activity activity, View rootView) {
        // Views must be found before initRecycler and showDirectionSearch, because both use them
        // right away.
        this.mActivity = activity;
        mRoutesSaveListContainer = rootView.findViewById(R.id.routes_save_list_container);
        emptyView  = rootView.findViewById(R.id.empty_msg_view);
        directionRecyclerView = rootView.findViewById(R.id.recycle_save_direction);
        mRoutesSaveListContainer.setVisibility(View.VISIBLE);
        geoCodeManager = new GeoCodeManager(activity);
        initRecycler();
        showDirectionSearch();
    }

    @RoutesSiblingsAnnotation
    private void showDirectionSearch(){
        // Slots 1 and 2 of the favourites list are home and my place; slot 0 is the type-5 entry
        // from getDefaultMySaveList.
        List<PlaceInfo> favList=getMyPlaceInfo(mActivity);
        List<PlaceInfo> savePlaceAuto = getSavePlaceAuto(mActivity);
        List<AlbaMapDirection> testDatas = new ArrayList<>();
        int saveSearchCount = savePlaceAuto.size();
        int searchCount = getPreDirectionList().size();

        // The no-argument direction is the favourites row and always takes position 0.
        AlbaMapDirection direction = new AlbaMapDirection();
        direction.setFavHome(favList.get(1));
        direction.setFavMyPlace(favList.get(2));

        testDatas.add(direction);

        if (saveSearchCount>0){
            // section header for saved places
            testDatas.add(new AlbaMapDirection(1));
            for(int k=0;k<saveSearchCount;k++){
                AlbaMapDirection sDirection = new AlbaMapDirection(savePlaceAuto.get(k));
                // The last saved place is flagged only when a recent-directions section follows
                // it.
                if(searchCount>0
                    &&k == (saveSearchCount-1)){
                    sDirection.setLast(true);
                }
                testDatas.add(sDirection);
            }
        }
        if(searchCount>0){
            // section header for recent directions
            testDatas.add(new AlbaMapDirection(2));
            // Only five recent directions are shown; with 2 saved places and 7 recent ones, the
            // list holds 1 + 1 + 2 + 1 + 5 = 10 items.
            searchCount=searchCount>5?5:searchCount;
            for(int k=0;k<searchCount;k++){
                // Each pass reads and parses the stored JSON again through getPreDirectionList.
                testDatas.add(new AlbaMapDirection(getPreDirectionList().get(k)));
            }
        }
        mRoutesSaveListContainer.setVisibility(View.VISIBLE);
        // A size under 2 means only the favourites row was added, so no saved places or recent
        // directions exist.
        if(testDatas.size()<2){
            emptyView.setVisibility(View.VISIBLE);
            mRoutesSaveListContainer.setBackgroundColor(Color.parseColor("#f0f2f5"));        }
        else{
            emptyView.setVisibility(View.GONE);
            mRoutesSaveListContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        mData = testDatas;
        mAdapter.setData(testDatas);
        // The recycler is hidden when it would show only the favourites row.
        directionRecyclerView.setVisibility(mData.size()<=1?View.GONE:View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        // After every rebuild, RoutesInfo, if it is registered, is told to refresh its own
        // favourite-place display.
        RoutesInfo rInfo = (RoutesInfo) mRefereceObj.get(RoutesInfo.class.getName());
        if(rInfo != null){
            rInfo.setMyPlace();
        }
    }
    @RoutesSiblingsAnnotation
    public void saveDirection(AlbaMapDirection filterDirection){
        // Keeps recent directions newest first; a route is identified by the detail address of
        // both its origin and its destination.
        final String datas = AlbaSharedPref.getPref(mActivity).getSavePreDiraction();
        AlbaMapDirectionModel employees=null;
        if(!TextUtils.isEmpty(datas)){
            employees = DataUtils.fromJson(datas, AlbaMapDirectionModel.class);
            for(int k=0;k<employees.getDirections().size();k++) {
                AlbaMapDirection orignAlbaMapDirection = employees.getDirections().get(k);
                if(filterDirection.getOrigin().getPlaceDetailAddress().equals(orignAlbaMapDirection.getOrigin().getPlaceDetailAddress())
                    && filterDirection.getDestination().getPlaceDetailAddress().equals(orignAlbaMapDirection.getDestination().getPlaceDetailAddress())
                ){
                    // Removing an existing match moves the route to the front instead of storing
                    // it twice.
                    employees.getDirections().remove(k);
                    break;
                }
            }
            // Trimming index 4 before the insert caps the list at five when it started with five
            // or fewer entries: with 5 stored and no match, the fifth is dropped and the new route
            // goes first, leaving 5; with a match, one is removed, leaving 4, nothing is trimmed,
            // and the insert makes 5.
            if(employees.getDirections().size()>4){

                employees.getDirections().remove(4);
            }
        }else{
            employees = new AlbaMapDirectionModel();
            employees.setDirections(new ArrayList<>());
        }
        employees.getDirections().add(0,filterDirection);
        final String jsonContents = DataUtils.toJson(employees);
        AlbaSharedPref.getPref(mActivity).setSavePreDiraction(jsonContents);
    }
    private void removePlaceAuto(PlaceInfo filterAlbaMapDirection){
        final String saveDatas = AlbaSharedPref.getPref(mActivity).getSavePlaceAuto();
        // Matches a saved place by its detail address; only the first match is removed.
        List<PlaceInfo> employees = DataUtils.fromJson(saveDatas,new TypeToken<List<PlaceInfo>>(){}.getType());
        if(!TextUtils.isEmpty(saveDatas)){
            for(int k=0;k<employees.size();k++) {
                PlaceInfo orignAlbaMapDirection = employees.get(k);
                if(orignAlbaMapDirection.getPlaceDetailAddress().equals(filterAlbaMapDirection.getPlaceDetailAddress())){
                    employees.remove(k);
                    break;
                }
            }
        }
        final String jsonContents = DataUtils.toJson(employees);
        AlbaSharedPref.getPref(mActivity).setSavePlaceAuto(jsonContents);
    }
    private void removeSaveDirection(AlbaMapDirection filterDirection){
        final String datas = AlbaSharedPref.getPref(mActivity).getSavePreDiraction();
        // Finds the route the same way saveDirection does, by origin and destination detail
        // addresses, and removes only the first match.
        AlbaMapDirectionModel employees= DataUtils.fromJson(datas, AlbaMapDirectionModel.class);
        if(!TextUtils.isEmpty(datas)){
            for(int k=0;k<employees.getDirections().size();k++) {
                AlbaMapDirection orignAlbaMapDirection = employees.getDirections().get(k);
                if(filterDirection.getOrigin().getPlaceDetailAddress().equals(orignAlbaMapDirection.getOrigin().getPlaceDetailAddress())
                        && filterDirection.getDestination().getPlaceDetailAddress().equals(orignAlbaMapDirection.getDestination().getPlaceDetailAddress())
                ){
                    employees.getDirections().remove(k);
                    break;
                }
            }
        }
        final String jsonContents = DataUtils.toJson(employees);
        AlbaSharedPref.getPref(mActivity).setSavePreDiraction(jsonContents);

    }


    /**
     * Reports the panel as showing when either the list or the empty-message view is visible.
     */
    boolean isListShowing(){
        if(directionRecyclerView!=null
            &&directionRecyclerView.getVisibility() == View.VISIBLE){
            return true;
        }else if(emptyView!=null
                &&emptyView.getVisibility() == View.VISIBLE){
            return true;
        }else{
            return false;
        }
    }

    public List<PlaceInfo> getSavePlaceAuto(Activity activity){
        String saveDatas=AlbaSharedPref.getPref(activity).getSavePlaceAuto();
        if(TextUtils.isEmpty(saveDatas)){
            return new ArrayList<>();
        }
        List<PlaceInfo> saveList = DataUtils.fromJson(saveDatas,new TypeToken<List<PlaceInfo>>(){}.getType());
        if(saveList != null){
            // Caps the result at ten places; subList returns a view backed by the parsed list.
            List<PlaceInfo> subList = saveList.subList(0,Math.min(10,saveList.size()));
            return subList;
        }else{
            return  new ArrayList<>();
        }
    }
    /**
     * Falls back to the three default slots when nothing is stored or the JSON does not parse.
     */
    public List<PlaceInfo> getMyPlaceInfo(Activity activity) {
        String datas=AlbaSharedPref.getPref(activity).getSaveMyPlace();
        if(TextUtils.isEmpty(datas)){
          return getDefaultMySaveList();
        }
        List<PlaceInfo> list = DataUtils.fromJson(datas,new TypeToken<List<PlaceInfo>>(){}.getType());
        if(list != null){
            return list;
        }else {
            return getDefaultMySaveList();
        }
    }
    /**
     * Builds slot 0 with type 5 and event 100, then home (slot 1) and my place (slot 2), each with
     * type 6, event 200 and no place name; an empty name is how updateHome and updateMyPlace tell
     * that a slot is unset.
     */
    private List<PlaceInfo> getDefaultMySaveList(){
        List<PlaceInfo> list = new ArrayList<>();
        for(int k=0;k<3;k++){
            PlaceInfo info = new PlaceInfo();
            info.setType(6);
            info.setEnventType(200);
            if(k == 0){
                info.setEnventType(100);
                info.setType(5);
            }
            else {
                if(k == 1){
                    info.setPlaceSubName("집");
                    info.setPlaceType("home");
                }else{
                    info.setPlaceSubName("내 장소");
                    info.setPlaceType("my_place");
                }
            }
            list.add(info);
        }
        return list;
    }
    private void initRecycler(){
        mAdapter = new SaveDirectionAdapter(mActivity,this);
        directionRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        directionRecyclerView.setAdapter(mAdapter);
    }
    /**
     * Returns the stored recent directions, or an empty list when nothing has been saved yet.
     */
    private List<AlbaMapDirection> getPreDirectionList(){
        final String datas = AlbaSharedPref.getPref(mActivity).getSavePreDiraction();
        AlbaMapDirectionModel employees=null;
        if(TextUtils.isEmpty(datas)){
            return new ArrayList<>();
        }
            employees = DataUtils.fromJson(datas,AlbaMapDirectionModel.class);
        return employees.getDirections();
    }
    @Override
    public void setSibilingRefrence(HashMap<String, Object> refereceObj) {
        mRefereceObj = refereceObj;
    }
    @Override
    public void destroy() {
        // Clears the map itself, not just this field, so every other holder of that same map also
        // sees it empty.
        if(mRefereceObj != null
            &&!mRefereceObj.isEmpty()){
            mRefereceObj.clear();
            mRefereceObj=null;
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void reStart() {

    }

    @Override
    public void onDirectionItemClick(int pos) {
        // The RoutesInfo sibling receives the tapped item and its adapter position through
        // saveDirectionClick with (AlbaMapDirection, int) arguments.
        AlbaMapDirection data = mData.get(pos);
        MapSiblingsInvoke.invoke(RoutesInfo.class.getName(),"saveDirectionClick",mRefereceObj,
                new Class<?>[]{AlbaMapDirection.class,int.class}, data,pos);
    }
    @RoutesSiblingsAnnotation
    public void saveSaveListViewGone(){
        mRoutesSaveListContainer.setVisibility(View.GONE);
        directionRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }
    @RoutesSiblingsAnnotation
    public void savePlace(PlaceInfo placeInfo,int workType){
        List<PlaceInfo> favList=getMyPlaceInfo(mActivity);
        PlaceInfo place= favList.get(workType);
        placeInfo.setEnventType(300);
        placeInfo.setType(6);
        // The slot's label and place type are copied over so the saved entry keeps its home or
        // my-place identity.
        placeInfo.setPlaceSubName(place.getPlaceSubName());
        placeInfo.setPlaceType(place.getPlaceType());
        if (TextUtils.equals("현위치",placeInfo.getPlaceName()) && TextUtils.equals("현위치",placeInfo.getPlaceDescription())){
            // resolve the current location to an address before saving
            if (geoCodeManager != null) {
                // Pending state for the asynchronous lookup: success uses these three fields to
                // finish the save. A second call before the reply overwrites them.
                this.placeInfo = placeInfo;
                this.placeInfos = favList;
                this.pos = workType;
                geoCodeManager.coordToAddress(placeInfo.getLat(), placeInfo.getLng(), this);
            }
        }else{
            // Replacing at the same index keeps the list at three slots; saveMyPlaceList then
            // persists it and rebuilds the panel.
            favList.remove(workType);
            favList.add(workType,placeInfo);
            saveMyPlaceList(favList);
        }
        // The tracking event is sent on both paths, even when the save is still waiting for the
        // address lookup.
        AlbaTracker.getInstance().sendTypeEVENT("/job/albamap/direction/end_registert", new HashMap<String, String>() {
            {
                put("category1", "알바맵 길찾기 즐겨찾기 저장");
            }
        });



    }

    private PlaceInfo placeInfo;
    private List<PlaceInfo> placeInfos;
    private int pos;


    protected void success(Response result) {
        if (result instanceof ResponseCoordToAddress) {
            ResponseCoordToAddress response = (ResponseCoordToAddress) result;
            String key = (String) response.getExtraData("key");
            // The request key is expected as "lat$lng", so a reply whose coordinates do not match
            // it is ignored. The road address is preferred, and the lot-based address is used when
            // the road address is empty.
            String temResult = response.LAT + "$" + response.LNG;
            if (response.RESULT && TextUtils.equals(temResult, key)) {
                placeInfo.setPlaceName(TextUtils.isEmpty(response.FULLROAD) ? response.FULLJIBUN : response.FULLROAD);
                placeInfos.remove(pos);
                placeInfos.add(pos, placeInfo);
                saveMyPlaceList(placeInfos);
            }
        }
    }

    protected void fail(Response result) {

        DLog.d("TEST", "response :" + result);

    }

    @Override
    public void onDirectionItemRemove(int pos) {
        AlbaMapDirection data = mData.get(pos);
        // 6: my registered place, 4: saved direction, 3: auto-complete place
        switch (data.getType()){
            // Each branch persists the removal and then rebuilds the list, so mData and the
            // adapter positions are replaced.
            case 6:onMyItemRemove(pos);showDirectionSearch();break;
            case 4:removeSaveDirection(data);showDirectionSearch();break;
            case 3:removePlaceAuto(data.getDestination());showDirectionSearch();break;
        }
    }
    /**
     * Resets a favourites slot and refreshes the list; saveMyPlaceList inside onMyItemRemove
     * already rebuilds once, so the list is built twice.
     */
    private void onSavePlaceDataRemove(int pos){
        onMyItemRemove(pos);
        showDirectionSearch();
    }

    @Override
    public void onHomeClick() {
        PlaceInfo info = mData.get(0).getFavHome();
        // Passes 1, the home slot index, as the position instead of an adapter position.
        AlbaMapDirection data = new AlbaMapDirection(info,info.getType());
        MapSiblingsInvoke.invoke(RoutesInfo.class.getName(),"saveDirectionClick",mRefereceObj,
                new Class<?>[]{AlbaMapDirection.class,int.class}, data,1);
    }

    @Override
    public void onMyPlaceClick() {
        PlaceInfo info = mData.get(0).getFavMyPlace();
        AlbaMapDirection data = new AlbaMapDirection(info,info.getType());
        MapSiblingsInvoke.invoke(RoutesInfo.class.getName(),"saveDirectionClick",mRefereceObj,
                new Class<?>[]{AlbaMapDirection.class,int.class}, data,2);
    }

    @Override
    public void updateHome() {
        // Works as a toggle: a named home slot is reset to its default, while an empty one starts
        // registration by sending a home click to RoutesInfo.
        if(!TextUtils.isEmpty(mData.get(0).getFavHome().getPlaceName())){
            onSavePlaceDataRemove(1);
        }else {
            setFavInsertEventTracking();
            onHomeClick();
        }
    }
    @Override
    public void updateMyPlace() {
        if(!TextUtils.isEmpty(mData.get(0).getFavMyPlace().getPlaceName())){
            onSavePlaceDataRemove(2);
        }else {
            setFavInsertEventTracking();
            onMyPlaceClick();
        }
    }


    /**
     * Puts the default entry for the same index back in place, so the favourites list keeps its
     * three slots and their order.
     */
    private void onMyItemRemove(int pos){
        List<PlaceInfo> list=getDefaultMySaveList();
        List<PlaceInfo> infos=getMyPlaceInfo(mActivity);
        infos.remove(pos);
        infos.add(pos,list.get(pos));
        saveMyPlaceList(infos);
    }

    private void setFavInsertEventTracking(){
        AlbaTracker.getInstance().sendTypeEVENT("/job/albamap/direction/begin_registert", new HashMap<String, String>() {
            {
                put("category1", "알바맵 길찾기 즐겨찾기 등록");
            }
        });
    }
    /**
     * Every favourites write goes through here, so each save also refreshes the visible list.
     */
    private void saveMyPlaceList(List<PlaceInfo> favList){
        String str=DataUtils.toJson(favList);
        AlbaSharedPref.getPref(mActivity).setSaveMyPlace(str);
        showDirectionSearch();
    }
}
