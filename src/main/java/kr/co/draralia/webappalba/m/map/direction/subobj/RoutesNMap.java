/*
 * Shows a transit route and the job markers along it on a Naver map, and reacts to taps on those
 * markers. create() attaches the map fragment, and the map arrives later in onMapReady. After
 * that, requestDirection sends a route request; its reply reaches success(), which has sibling
 * panels show the result. setRoutesDraw then queues handler messages: the first closes the list,
 * the second asks the server for markers along the chosen route, and the third draws polylines and
 * fits the camera. Sibling panels are reached through the shared mRefereceObj map. A separate flow
 * shows or hides a promotional button once per user per day, using a date map stored in
 * preferences.
 */
package kr.co.draralia.webappalba.m.map.direction.subobj;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.pelnono.android.library.core.http.HttpHandler;
import com.pelnono.android.library.core.provider.HttpProvider;
import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.security.SeedSecurity;
import com.pelnono.android.library.core.utils.CoreAppUtils;
import com.pelnono.android.library.core.utils.CurrencyUtil;
import com.pelnono.android.library.core.utils.DLog;
import com.pelnono.android.library.core.utils.DPIUtil;
import com.pelnono.android.library.core.utils.DataUtils;
import com.pelnono.android.library.core.utils.UiUtilities;
import com.pelnono.android.library.core.weak.WeakReferenceHandler;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.reflect.TypeToken;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.CircleOverlay;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.overlay.PathOverlay;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kr.co.draralia.m.sso.Sign;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activity.detailTermSet.subItem.DetailTermCommonParams;
import kr.co.draralia.webappalba.m.common.DetailSetManager;
import kr.co.draralia.webappalba.m.common.GpsHelper;
import kr.co.draralia.webappalba.m.global.Config;
import kr.co.draralia.webappalba.m.map.albamap.MapMarkerShapeSet;
import kr.co.draralia.webappalba.m.map.albamap.RoadViewActivity;
import kr.co.draralia.webappalba.m.map.albamap.adapter.MapListAdapter;
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MapSiblingsInvoke;
import kr.co.draralia.webappalba.m.map.albamap.mapchild.MyLocactionMarker;
import kr.co.draralia.webappalba.m.map.albamap.mapchild.NaverMapFragment;
import kr.co.draralia.webappalba.m.map.direction.model.AlbaMapDirection;
import kr.co.draralia.webappalba.m.map.direction.model.DirectionModel;
import kr.co.draralia.webappalba.m.map.direction.model.PlaceInfo;
import kr.co.draralia.webappalba.m.net.HttpHandlers;
import kr.co.draralia.webappalba.m.net.HttpParams;
import kr.co.draralia.webappalba.m.picker.DetailSetData;
import kr.co.draralia.webappalba.m.response.ResponseDirectionEvent;
import kr.co.draralia.webappalba.m.response.ResponseDirectionMarkerList;
import kr.co.draralia.webappalba.m.response.ResponseGoogleDirection;
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader;
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList;
import kr.co.draralia.webappalba.m.response.ResponseSubMarkerList;
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref;
import kr.co.draralia.webappalba.m.tracker.AlbaTracker;
import kr.co.draralia.webappalba.m.utils.DateUtils;
import kr.co.draralia.webappalba.m.utils.GpsHelper2;
import kr.co.draralia.webappalba.m.utils.PermissionHelper;
import kr.co.draralia.webappalba.m.utils.PermissionHelper2;
import kr.co.draralia.webappalba.m.widget.AppToast;
import kr.co.draralia.webappalba.m.widget.LoadingDialogCompat;

/**
 * Acts as the sub-object for the map pane, the NaverMap ready callback, and the listener for map
 * clicks, view clicks and overlay (marker) clicks. One instance therefore receives both UI events
 * and HTTP replies, and all of them act on the same shared marker and overlay fields.
 */
public class RoutesNMap implements RoutesSubObjectManager.RoutesSubObjectInterface, OnMapReadyCallback, NaverMap.OnMapClickListener
        , View.OnClickListener, Overlay.OnClickListener{
    private static final int DEFAULT_ZOOMLEVEL = 14;
    private static final int NAVER_MAP_ZOOM_MAX = 18;
    private static final int NAVER_MAP_ZOOM_MIN = 7;
    /**
     * Message codes for mUIHandler. setHandlerMessage queues them and handleMessage dispatches
     * them. setRoutesDraw queues three of them in a fixed order so that the list closes before the
     * marker request and the polyline drawing run.
     */
    private static final int ROUTE_REFRESH = 2;
    private static final int MARKER_REQUEST_DATA = 3;
    public static final int CLOSE_RECYCLERVIEW = 4;
    private static final int SET_POLYLINE_BOUNDS = 5;
    /**
     * Zoom threshold between the two marker sets. Below 11 only the start, waypoint and end
     * markers (mTotalData) are shown. At 11 or above, start, intermediate and end markers
     * (mDetailData) are shown.
     */
    private static final int DETAIL_ZOOM_LV = 11;
    /**
     * preLv2 holds the zoom from the previous camera-idle event, so a marker swap happens only
     * when the zoom crosses DETAIL_ZOOM_LV. nowZoomLevel stays -1 until setZoomLevelListener
     * registers its listener, so until then every comparison treats the zoom as below both
     * thresholds.
     */
    private double preLv2 = 11.0, nowZoomLevel = -1;

    private Activity mActivity;
    /**
     * Messages sent through setHandlerMessage go to this handler. It holds this object weakly, and
     * handleMessage holds the switch over the message codes.
     */
    private WeakReferenceHandler<RoutesNMap> mUIHandler;
    /**
     * Created eagerly and attached in create(). destroy() removes it and sets it to null, so the
     * object cannot be created again after destroy.
     */
    NaverMapFragment naverMapFragment = new NaverMapFragment();
    private NaverMap mNaverMap;
    private LatLng mMyLocationLatLng; //현재위치
    private Marker selectMarker;
    private boolean isGuideMsg;
    /**
     * Current selection filter. It is "A" when nothing is selected, "W" after a waypoint marker is
     * tapped, or the tapped marker's groupcd otherwise. It is sent as the "type" request parameter
     * and compared in onClick to ignore repeated taps.
     */
    private String mMarkerType = "A";
    private AlbaSharedPref mPref;
    private FragmentManager mFragmentManager;
    private HashMap<String, Object> mRefereceObj;
    /**
     * Waypoint models built from the current route's leg. getMarkAndJobListParams serialises them
     * to JSON as "waypoint". requestDirectionMakerList replaces the list, together with apiToken,
     * each time a route is drawn.
     */
    private List<DirectionModel> mMarkerRequest = new ArrayList<>();
    private PlaceInfo mOriginAdress;
    private PlaceInfo mDestinationAdress;
    private DetailSetData mDetailSetData;
    /**
     * Built from the start and end coordinates of the route, encrypted and cut to ten characters,
     * then sent as "roadtoken". It stays empty when the route has no steps.
     */
    private String apiToken = "";
    private ResponseGoogleDirection responseGoogleDirection;
    private ConstraintLayout mEventContainer;
    private ImageView mEventBtn, mEventClose;
    /**
     * Index into responseGoogleDirection.routes of the route currently drawn.
     * requestDirectionMakerList also appends it to the start latitude.
     */
    private int mRouteIndex = 0;
    private CountMarkerHolder mCountMarkerHolder;
    /**
     * Radii from the marker-list reply. addCircle uses the subway radius for type "M" and the bus
     * radius for every other type.
     */
    private int mSubwayRadius = 0;
    private int mBusRadius = 0;
    private CircleOverlay mCircleOverlay;
    /**
     * Marker sets split by addDirectionMarkerDataSet. The camera-idle listener swaps between them
     * when the zoom crosses DETAIL_ZOOM_LV.
     */
    private List<ResponseDirectionMarkerList.DirectionMarkerData> mDetailData;
    private List<ResponseDirectionMarkerList.DirectionMarkerData> mTotalData;
    /**
     * The marker data last tapped. It supplies the group coordinates for list requests and the
     * start point of the small-pin animations. setMarkerType("A") clears it, which also stops
     * running pin animations.
     */
    private ResponseDirectionMarkerList.DirectionMarkerData mClickMarkerData;
    private ResponseMarkJobListDataLoader.JobListData mJobListData;
    private Marker mLastVisibleJobMarker;
    private String mSavePoint = "";
    /**
     * Running start delay in milliseconds for the staggered marker pop-in. addDirectionJobMaker
     * resets it to 0, and each scaleAnimationMarker call adds 80.
     */
    private int startTime = 0;
    private final List<Marker> mSmallPinMarkerList = new ArrayList<>();
    private TextView zoomGuide;
    private final List<Marker> mTransitionMarker = new ArrayList<>();
    /**
     * Count and endpoint markers keyed by the concatenated laty and lngx strings. The key is used
     * to skip a second marker at the same spot and to stop pop-in animations once the map is
     * cleared.
     */
    private final Map<String, Marker> mClusterMarkerMap = new HashMap<>();
    /**
     * The route line itself, plus two wider lines drawn beneath coloured transit segments.
     * clearPolyLine detaches and empties all three lists.
     */
    private final ArrayList<Overlay> mPolylineList = new ArrayList<>();
    private final ArrayList<Overlay> mBackPolylineList = new ArrayList<>();
    private final ArrayList<Overlay> mBackPolylineList2 = new ArrayList<>();
    /**
     * Hidden image view used only as the Glide load target, so that the road-view thumbnail can be
     * captured into a pin bitmap.
     */
    private ImageView markerThumnail;
    /**
     * Order matters: the fragment is attached before getMapAsync, so onMapReady runs later and
     * mNaverMap stays null until then. The views are bound before eventCheck, because an event
     * reply touches mEventContainer and the other event views.
     */
    @Override
    public void create(FragmentManager fragmentManager, Activity activity, View root) {
        mActivity = activity;
        mFragmentManager = fragmentManager;
        mPref = AlbaSharedPref.getPref(mActivity);
        this.mUIHandler = new WeakReferenceHandler<>(this);
        mDetailSetData = DetailSetManager.getInstance(mActivity).getSaveData();
        mFragmentManager.beginTransaction()
                .replace(R.id.alba_naver_map_parent, naverMapFragment).commitAllowingStateLoss();
        naverMapFragment.getMapAsync(this);

        initView(root);
        eventCheck();
    }

    /**
     * Only the zoom guide and the my-location button get this object as click listener here.
     */
    private void initView(View view) {
        markerThumnail = view.findViewById(R.id.marker_thumnail);
        zoomGuide = view.findViewById(R.id.tv_map_zoom_guide);
        mEventContainer = view.findViewById(R.id.event_container);
        mEventBtn = view.findViewById(R.id.iv_search_event);
        mEventClose = view.findViewById(R.id.iv_somi_close);
        zoomGuide.setOnClickListener(this);
        view.findViewById(R.id.mylocation).setOnClickListener(this);
    }
    /**
     * Runs only for signed-in users of type "P" with a non-empty user number. The encrypted number
     * is the key both for the per-day close check and for the request.
     */
    private void eventCheck() {
        if (Sign.INSTANCE.getSignedInfo().getUserType().equals("P")) {
            String uno = Sign.INSTANCE.getSignedInfo().getUno();
            if (!TextUtils.isEmpty(uno)) {
                uno = SeedSecurity.getInstance().encrypt(uno);
                // 오늘 닫기 버튼을 누른 경우 이벤트를 요청하지 않는다.
                if (!isClosebtnClickToday(uno))
                    requestDirectionEvent(uno, "");
            }
        }
    }

    /**
     * HttpParams is cleared before getInstance, so the request starts from an empty parameter set
     * rather than leftovers from another call. The same method is used for the initial query
     * (empty savepoint) and the button tap ("Y"); the reply comes back through success() as a
     * ResponseDirectionEvent.
     */
    private void requestDirectionEvent(String uno, String joinyn) {
        HttpParams.clear();
        HttpParams httpParams = HttpParams.getInstance(mActivity, new Bundle());
        DataUtils.setFieldValue(httpParams, "userno", uno);
        DataUtils.setFieldValue(httpParams, "savepoint", joinyn);
        HttpProvider provider = new HttpProvider(HttpHandlers.DirectionEventYN.class.getName(), httpParams);
        provider.setReceiver(this);
        HttpHandler.getInstance().sendAsyncHttp(provider);
    }

    /**
     * The point value is stored first, because clickAnim reads it later. When isShow is true, the
     * button and its close icon are wired. Otherwise, a join flag of "Y" (compared
     * case-insensitively) records today's date, so the button is not requested again today, and
     * then the reveal animation plays.
     */
    private void showEventBtn(ResponseDirectionEvent response) {
        mSavePoint = response.getPoint();
        if (response.isShow()) {
            mEventContainer.setVisibility(View.VISIBLE);
            mEventBtn.setOnClickListener(v -> {
                if (Sign.INSTANCE.getSignedInfo().getUserType().equals("P")) {
                    String uno = Sign.INSTANCE.getSignedInfo().getUno();
                    if (!TextUtils.isEmpty(uno)) {
                        uno = SeedSecurity.getInstance().encrypt(uno);
                        // Disabled before sending, so further taps cannot send more join requests
                        // while this one is pending.
                        mEventBtn.setClickable(false);
                        requestDirectionEvent(uno, "Y");
                    }
                }
            });
            mEventClose.setOnClickListener(v -> {
                mEventContainer.setVisibility(View.GONE);
                // 오늘 하루 동안 팝업 안 띄운다.
                setDirectionEventCheckTime();
            });
        } else //포인트  적립된 경우 노티 표현
            if (response.isJoinEvent().toUpperCase(Locale.KOREA).equals("Y")) {
                setDirectionEventCheckTime();
                clickAnim();
            }
    }

    /**
     * Chained view animations. First a 100 ms fade-out that hides the close icon, then an image
     * swap and a 1000 ms fade-in, then another 100 ms fade-out. Only when mSavePoint equals "3"
     * does the chain continue: the point image fades in over 2000 ms and out over 100 ms, the
     * container is hidden and mSavePoint is reset. For any other value the chain ends with the
     * button at alpha 0.
     */
    private void clickAnim() {
        mEventBtn.animate().setDuration(100).alphaBy(1f).alpha(0f).withStartAction(() -> mEventClose.setVisibility(View.GONE))
                .withEndAction(() -> {
                    mEventBtn.setImageResource(R.drawable.direction_event_icon2);
                    mEventBtn.animate().setDuration(1000).alphaBy(0f).alpha(1f).withEndAction(() -> {
                        mEventBtn.setImageResource(R.drawable.direction_event_icon2);
                        mEventBtn.animate().setDuration(100).alphaBy(1f).alpha(0f).withEndAction(() -> {
                            if (TextUtils.equals("3", mSavePoint)) {
                                mEventBtn.setImageResource(R.drawable.direction_point); // 포인트 이미지로 변경
                                mEventBtn.animate().setDuration(2000).alphaBy(0f).alpha(1f).withEndAction(() -> {
                                    mEventBtn.setImageResource(R.drawable.direction_point); // 포인트 사라짐.
                                    mEventBtn.animate().setDuration(100).alphaBy(1f).alpha(0f).withEndAction(() -> {
                                        mEventContainer.setVisibility(View.GONE);
                                        mSavePoint = "";
                                    });
                                });
                            }
                        });
                    });
                });
    }

    /**
     * Stores the map shared by the sibling objects, keyed by class name. subObjectInvoke,
     * setRoutesDraw, onClick and setJobListParam all read sibling instances from it.
     */
    @Override
    public void setSibilingRefrence(HashMap<String, Object> refereceObj) {
        this.mRefereceObj = refereceObj;

    }

    /**
     * Uses the last known position from GpsHelper, if any, to place the my-location marker. If no
     * origin has been chosen yet, it passes the position to RoutesInfo as the default origin. When
     * there is no known position, nothing happens.
     */
    private void setMyLocation() {
        if (GpsHelper.getInstance(mActivity).getMyLatLng() != null)  { //현위치 마커셋팅
            mMyLocationLatLng = new LatLng(GpsHelper.getInstance(mActivity).getMyLatLng().latitude
                    , GpsHelper.getInstance(mActivity).getMyLatLng().longitude);
            MyLocactionMarker myLocationMarker = new MyLocactionMarker(mActivity, mMyLocationLatLng, mNaverMap);
        }
        if (mOriginAdress == null && mMyLocationLatLng  != null) {
            subObjectInvoke("setOriginDefaultValue", mMyLocationLatLng);
        }
    }

    public HashMap<String, Object> getSibilingRefrence() {
        return mRefereceObj;
    }

    @Override
    public void pause() {

    }

    @Override
    public void reStart() {

    }

    /**
     * Detaches all markers and polylines, empties and drops the sibling map, removes the map
     * fragment and drops the map reference. After this, any call that reads mRefereceObj,
     * naverMapFragment or mNaverMap finds null.
     */
    @Override
    public void destroy() {
        //네이버맵 marker 해제
        clearMarkers();
        clearPolyLine();
        if (mRefereceObj != null && !mRefereceObj.isEmpty()) {
            mRefereceObj.clear();
            mRefereceObj = null;
        }

        if (mFragmentManager != null) {
            mFragmentManager.beginTransaction().remove(naverMapFragment).commitAllowingStateLoss();
            if (naverMapFragment != null) {
                naverMapFragment = null;
            }
        }
        if (mNaverMap != null) {
            mNaverMap = null;
        }
    }

    /**
     * Resets the selection to "A" and closes the list before drawing the given set, so no marker
     * stays highlighted across a zoom-level swap.
     */
    private void markerTypeA(List<ResponseDirectionMarkerList.DirectionMarkerData> data){
        setMarkerType("A");
        closeSlidingUpPanel();
        addDirectionMaker(data);

    }

    /**
     * Turns off rotation, tilt and the built-in controls, and limits the camera to latitudes 31.43
     * to 44.35 and longitudes 122.37 to 132, at zoom 7 to 18.
     */
    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {
        this.mNaverMap = naverMap;
        mNaverMap.setLiteModeEnabled(false);
        mNaverMap.getUiSettings().setRotateGesturesEnabled(false);

        mNaverMap.getUiSettings().setZoomControlEnabled(false);
        mNaverMap.getUiSettings().setTiltGesturesEnabled(false);
        mNaverMap.getUiSettings().setLocationButtonEnabled(false);
        mNaverMap.getUiSettings().setCompassEnabled(false);
        mNaverMap.setMapType(NaverMap.MapType.Basic);
        mNaverMap.setExtent(new LatLngBounds(new LatLng(31.43, 122.37), new LatLng(44.35, 132)));
        mNaverMap.setMaxZoom(NAVER_MAP_ZOOM_MAX);
        mNaverMap.setMinZoom(NAVER_MAP_ZOOM_MIN);
        mNaverMap.setOnMapClickListener(this);

        setMyLocation();
        // Swaps marker sets only when the idle zoom crosses the threshold. For example, going from
        // 12 to 10 gives zoom < 11 with preLv2 >= 11, so the total set is drawn; going from 10 to
        // 12 gives the detail set. Because preLv2 starts at 11.0, the first idle event below 11
        // also counts as a crossing. The guide message appears at most once per instance.
        mNaverMap.addOnCameraIdleListener(() -> {
            CameraPosition cameraPosition = mNaverMap.getCameraPosition();
            double zoom = cameraPosition.zoom;
            if (zoom < DETAIL_ZOOM_LV && preLv2 >= DETAIL_ZOOM_LV) {
                clearMarkers();
                if (mTotalData != null && !mTotalData.isEmpty())
                    markerTypeA(mTotalData);
            } else
                if (zoom >= DETAIL_ZOOM_LV && preLv2 < DETAIL_ZOOM_LV) {
                    clearMarkers();
                    if (mDetailData != null && !mDetailData.isEmpty()) {
                        markerTypeA(mDetailData);
                    }
                }
            preLv2 = zoom;
            if (zoom < DETAIL_ZOOM_LV && !isGuideMsg) {
                showGuideMsg();
                isGuideMsg = true;
            }
        });
    }

    /**
     * Asks for the location permission first and retries itself if any permission is granted; if
     * none is, it shows a toast. If GPS is off, it opens the enable dialog and retries only on
     * RESULT_OK. Once both pass, the new location moves the camera to zoom 14 and places a fresh
     * location marker.
     */
    public void requestMyLocation() {
        if (!PermissionHelper2.canGrant(mActivity, PermissionHelper.PERMISSION_GPS)) {
            PermissionHelper2.requestPermissions((ComponentActivity) mActivity, new ActivityResultContracts.RequestMultiplePermissions()
                    , PermissionHelper.PERMISSION_GPS, result -> {
                        if (result.containsValue(true)) {
                            requestMyLocation();
                        } else {
                            if (mActivity != null) {
                                AppToast.show(mActivity, mActivity.getString(R.string.not_loc_permission));
                            }
                        }
                    });
        } else {
            if (!GpsHelper2.isGpsEnabled(mActivity)) {
                GpsHelper2.showGpsEnableDialog(mActivity, null, result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        initSelectedOverlay();
                        requestMyLocation();
                    }
                });
                return;
            }
            GpsHelper2.getMyLocation(mActivity, new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    if (locationResult.getLastLocation() != null) {
                        mMyLocationLatLng = new LatLng(locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude());
                        MyLocactionMarker myLocationMarker = new MyLocactionMarker(mActivity, mMyLocationLatLng, mNaverMap);
                        mNaverMap.moveCamera(CameraUpdate.scrollAndZoomTo(mMyLocationLatLng, DEFAULT_ZOOMLEVEL));
                    }
                }
            });

        }
    }

    LatLng getCurLocation(){
        return mMyLocationLatLng;
    }

    /**
     * Switching back to "A" also drops the tapped marker data. Any running small-pin animation
     * therefore cancels on its next frame, and later list requests carry no group coordinates.
     */
    private void setMarkerType(String markerType) {
        if (TextUtils.equals("A", markerType)) {
            if (mClickMarkerData != null) {
                mClickMarkerData = null;
            }
        }
        this.mMarkerType = markerType;

    }

    private String getMarkerType() {
        return mMarkerType;
    }

    /**
     * Runs on the handler's thread, in the order the messages were queued. SET_POLYLINE_BOUNDS
     * fits the camera before drawing the lines, both from the same route object.
     */
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case MARKER_REQUEST_DATA:
                requestDirectionMakerList((ResponseGoogleDirection.Routes) msg.obj);
                break;

            case ROUTE_REFRESH:
                subObjectInvoke("setLeadTimeInfo", responseGoogleDirection);
                break;

            case CLOSE_RECYCLERVIEW:
                closeSlidingUpPanel();
                break;

            case SET_POLYLINE_BOUNDS:
                setBounds((ResponseGoogleDirection.Routes) msg.obj);
                addPolyLine((ResponseGoogleDirection.Routes) msg.obj);
                break;

        }

    }

    /**
     * Calls a named method on a sibling, located by class name in mRefereceObj through
     * MapSiblingsInvoke, with the parameter types given here. Names that are not in the switch are
     * ignored, and nothing is called when the sibling map is null. Adding a new sibling call means
     * adding a case with its class and signature.
     */
    private void subObjectInvoke(String methodName, Object... arg){
        if (mRefereceObj == null){
            return;
        }
        switch (methodName) {
            case "setLeadTimeInfo" :
                MapSiblingsInvoke.invoke(RoutesInfo.class.getName(), methodName, mRefereceObj, new Class[]{ResponseGoogleDirection.class}, arg);
                break;

            case "showResultView" :
                MapSiblingsInvoke.invoke(RoutesInfo.class.getName(), methodName, mRefereceObj, null, arg);
                break;

            case "saveSaveListViewGone" :
                MapSiblingsInvoke.invoke(RoutesSaveList.class.getName(), methodName, mRefereceObj, null, arg);
                break;

            case "setOriginDefaultValue" :
                MapSiblingsInvoke.invoke(RoutesInfo.class.getName(), methodName, mRefereceObj, new Class[]{LatLng.class}, arg);
                break;

            case "saveDirection" :
                MapSiblingsInvoke.invoke(RoutesSaveList.class.getName(), methodName, mRefereceObj, new Class[]{AlbaMapDirection.class}, arg);
                break;
        }
    }

    /**
     * Entry point for showing the road-view pin of a job; a null job is ignored.
     */
    public void roadThumbNailView(ResponseMarkJobListDataLoader.JobListData jobListData){
        if (jobListData != null) {
            setJobMarker(jobListData);
        }
    }

    /**
     * Removes the previous job pin, then remembers the job so that onResumeJobMarker can redraw
     * it. The pin is built only when both coordinates are present, the activity is running and a
     * road-view URL exists. The time-based signature gives each load a new cache key, so the image
     * is fetched again each time. Both the failure and the success callbacks add the marker; after
     * a failure the pin simply has no thumbnail.
     */
    private void setJobMarker(ResponseMarkJobListDataLoader.JobListData jobListData) {
        clearJobMarker();
        mJobListData = jobListData;
        if (!(TextUtils.isEmpty(jobListData.laty) || TextUtils.isEmpty(jobListData.lngx))) {
            if (CoreAppUtils.isActivityRunning(mActivity)) {
                ResponseMarkerDataList responseMarkerDataList = new ResponseMarkerDataList();
                ResponseMarkerDataList.JobPinMarker jobPinMarker = responseMarkerDataList.new JobPinMarker();
                jobPinMarker.imgUrl = jobListData.roadview;
                jobPinMarker.adid = jobListData.adid;
                jobPinMarker.workcomnm = jobListData.getWorkcommn();
                if (jobPinMarker.imgUrl != null) {
                    LatLng latLng = new LatLng(Double.parseDouble(jobListData.laty), Double.parseDouble(jobListData.lngx));
                    RequestOptions requestOption = new RequestOptions().signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
                    Glide.with(mActivity).load(Uri.parse(jobPinMarker.imgUrl))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target<Drawable> target, boolean b) {
                                    addJobMarker(latLng, makePinBitmap(jobPinMarker), jobPinMarker);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean b) {
                                    // The drawable is cast to BitmapDrawable, so that the pixels
                                    // can be drawn into the pin layout.
                                    jobPinMarker.thumNailBitmap = ((BitmapDrawable) drawable).getBitmap();
                                    addJobMarker(latLng, makePinBitmap(jobPinMarker), jobPinMarker);
                                    // Returning false lets Glide go on to put the image into
                                    // markerThumnail as usual.
                                    return false;
                                }
                            })
                            .apply(requestOption)
                            .into(markerThumnail);
                }
            }
        }
    }

    /**
     * The pin is tagged with its JobPinMarker so that onClick can open the road view. Its z-index
     * of 30 puts it above the count markers (10) and the route dots (4). It is remembered so that
     * clearJobMarker can remove it.
     */
    private void addJobMarker(LatLng latLng, Bitmap bitmap, ResponseMarkerDataList.JobPinMarker jobPinMarker) {
        Marker marker = new Marker();
        marker.setIcon(OverlayImage.fromBitmap(bitmap));
        marker.setPosition(latLng);
        marker.setOnClickListener(RoutesNMap.this);
        marker.setMap(mNaverMap);
        jobPinMarker.marker = marker;
        jobPinMarker.marker.setZIndex(30);
        jobPinMarker.marker.setTag(jobPinMarker);
        mLastVisibleJobMarker = jobPinMarker.marker;
    }

    /**
     * Inflates the pin layout. The thumbnail and its shadow are shown only when a bitmap was
     * loaded; the layout is then rendered into a bitmap for the marker icon.
     */
    private Bitmap makePinBitmap(ResponseMarkerDataList.JobPinMarker jobPinMarker){
        View pinPoint = LayoutInflater.from(mActivity).inflate(R.layout.albamap_job_marker_layout, null);
        ImageView jobMarkerCapture = pinPoint.findViewById(R.id.job_marker_capture);
        ImageView shadow = pinPoint.findViewById(R.id.roadview_marker_shadow);
        AppCompatImageView markerView = pinPoint.findViewById(R.id.pin_sel);
        markerView.setBackgroundResource(R.drawable.roadview_marker);
        int visibility = View.GONE;
        if (jobPinMarker.thumNailBitmap == null) {
            visibility = View.GONE;
        } else {
            jobMarkerCapture.setImageBitmap(jobPinMarker.thumNailBitmap);
            visibility = View.VISIBLE;
        }
        jobMarkerCapture.setVisibility(visibility);
        shadow.setVisibility(visibility);
        return viewToBitMap(pinPoint);
    }


    /**
     * Only the last job pin is tracked, so at most one pin is on the map through this field.
     */
    private void clearJobMarker(){
        if(mLastVisibleJobMarker != null) {
            mLastVisibleJobMarker.setMap(null);
            mLastVisibleJobMarker = null;
        }
    }
    /**
     * Redraws the last job pin, for example after the screen returns. It does nothing if no job
     * was ever set.
     */
    public void onResumeJobMarker () {
        if (mJobListData != null) {
            setJobMarker(mJobListData);
        }
    }
    /**
     * Draws route routeIndex of the last direction reply, so responseGoogleDirection and
     * mRefereceObj must both be set, and the index must be within routes. It clears the old
     * markers and lines, resets the job list, and queues the close, marker-request and
     * polyline/bounds steps. The loading dialog it shows is hidden when the next HTTP reply
     * arrives.
     */
    @RoutesSiblingsAnnotation
    private void setRoutesDraw(int routeIndex) {
        DLog.d("TEST", "setRoutesDraw () routeIndex :" + routeIndex);
        clearMarkers();
        clearPolyLine();
        LoadingDialogCompat.show(mActivity);
        mRouteIndex = routeIndex;
        ResponseGoogleDirection.Routes routes = responseGoogleDirection.routes.get(routeIndex);
        RoutesJobList routesJobList = (RoutesJobList) mRefereceObj.get(RoutesJobList.class.getName());
        if (routesJobList!=null) {
            routesJobList.jobListDataInit();
        }

        setMarkerType("A");
        setHandlerMessage(CLOSE_RECYCLERVIEW, null);
        setHandlerMessage(MARKER_REQUEST_DATA, routes);
        setHandlerMessage(SET_POLYLINE_BOUNDS, routes);
    }

    /**
     * A null obj leaves msg.obj unset. Handlers that cast msg.obj must therefore be sent a route.
     */
    public void setHandlerMessage(int what, Object obj) {
        Message msg = mUIHandler.obtainMessage();
        msg.what = what;
        if(obj != null) {
            msg.obj = obj;
        }
        mUIHandler.sendMessage(msg);
    }

    /**
     * Decodes an encoded polyline. Each value is read in 5-bit chunks (character minus 63), and a
     * chunk of 32 or more means another chunk follows. The lowest bit of the result gives the
     * sign: odd results become ~(result >> 1), so result 3 gives -2. Values are deltas added to
     * the running latitude and longitude, in units of 1e-5 degrees. For example, "??" yields a
     * single point (0, 0). A string that ends in the middle of a value throws
     * StringIndexOutOfBoundsException.
     */
    private List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 31) << shift;
                shift += 5;
            } while (b >= 32);
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dlat;
            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 31) << shift;
                shift += 5;
            } while (b >= 32);

            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;
            LatLng latLng = new LatLng(lat / 100000d, lng / 100000d);
            poly.add(latLng);
        }
        return poly;
    }

    /**
     * Draws only the first leg. WALKING steps become a transparent 10 dp path with a dotted
     * pattern image. TRANSIT steps become solid lines: in their own line colour at 7 dp over two
     * background lines, or in a default blue at 9 dp when the colour is empty. Steps with any
     * other travel mode are not drawn. Every overlay goes into mPolylineList so that clearPolyLine
     * can remove it.
     */
    private void addPolyLine(ResponseGoogleDirection.Routes route) {
        ResponseGoogleDirection.Leg leg = route.legs.get(0);
        for (int j = 0; j < leg.steps.size(); j++) {
            if (TextUtils.equals("WALKING", leg.steps.get(j).travel_mode)) {
                PathOverlay pathOverlay = new PathOverlay();
                pathOverlay.setPatternImage(OverlayImage.fromResource(R.drawable.shape_map_walking_point));
                List<LatLng> points = decodePoly(leg.steps.get(j).polyline.points);
                // A step that decodes to one point is doubled, so that the overlay gets at least
                // two coordinates.
                if (points.size() == 1) {
                    points.add(points.get(0));
                }
                pathOverlay.setOutlineWidth(0);
                pathOverlay.setColor(Color.TRANSPARENT);
                pathOverlay.setWidth((int) DPIUtil.with(mActivity).dp2px(10));
                pathOverlay.setCoords(points);
                pathOverlay.setMap(mNaverMap);
                mPolylineList.add(pathOverlay);
            }else if (TextUtils.equals("TRANSIT", leg.steps.get(j).travel_mode)) {
                PolylineOverlay polylineOverlay = getDefaultPolylineOverlay();
                List<LatLng> points = decodePoly(leg.steps.get(j).polyline.points);
                if (points.size() == 1) {
                    points.add(points.get(0));
                }
                polylineOverlay.setCoords(points);
                // Color.parseColor throws for a colour string it cannot parse, so a bad line
                // colour stops the drawing of the rest of the route.
                if (!TextUtils.isEmpty(leg.steps.get(j).transit_details.line.color)) {
                    polylineOverlay.setColor(Color.parseColor(leg.steps.get(j).transit_details.line.color));
                    polylineOverlay.setWidth((int) DPIUtil.with(mActivity).dp2px(7));
                    polylineOverlay.setZIndex(3);
                    setBackgroundPolyLine(points);
                } else {
                    polylineOverlay.setColor(Color.parseColor("#5BA7F9"));
                    polylineOverlay.setWidth((int) DPIUtil.with(mActivity).dp2px(9));
                    polylineOverlay.setZIndex(3);
                }
                polylineOverlay.setMap(mNaverMap);
                mPolylineList.add(polylineOverlay);
            }
        }
        setZoomLevelListener();
    }

    /**
     * Two lines are stacked under a coloured transit segment: an 11 dp translucent dark line at z
     * 1 and a 9 dp white line at z 2. With the 7 dp coloured line at z 3 on top, they give a white
     * border with a faint edge.
     */
    private void setBackgroundPolyLine(List<LatLng> latLngList){
        PolylineOverlay polylineOverlay = getDefaultPolylineOverlay();
        polylineOverlay.setColor(Color.parseColor("#11000000"));
        polylineOverlay.setWidth((int) DPIUtil.with(mActivity).dp2px(11));
        polylineOverlay.setZIndex(1);
        polylineOverlay.setCoords(latLngList);
        polylineOverlay.setMap(mNaverMap);
        mBackPolylineList.add(polylineOverlay);

        PolylineOverlay overlay = getDefaultPolylineOverlay();
        overlay.setColor(Color.parseColor("#FFFFFF"));
        overlay.setWidth((int) DPIUtil.with(mActivity).dp2px(9));
        overlay.setZIndex(2);
        overlay.setCoords(latLngList);
        overlay.setMap(mNaverMap);
        mBackPolylineList2.add(overlay);
    }

    /**
     * Round caps and joins, so that consecutive segments meet without visible corners.
     */
    private PolylineOverlay getDefaultPolylineOverlay() {
        PolylineOverlay polylineOverlay = new PolylineOverlay();
        polylineOverlay.setCapType(PolylineOverlay.LineCap.Round);
        polylineOverlay.setJoinType(PolylineOverlay.LineJoin.Round);
        return polylineOverlay;
    }

    /**
     * Detaches every overlay from the map before emptying the lists. Without that, removed entries
     * would stay drawn with nothing left to remove them.
     */
    private void clearPolyLine() {
        for(int i = 0; i < mPolylineList.size(); i++) {
            mPolylineList.get(i).setMap(null);
        }
        for(int i = 0; i < mBackPolylineList.size(); i++) {
            mBackPolylineList.get(i).setMap(null);
        }
        for(int i = 0; i < mBackPolylineList2.size(); i++) {
            mBackPolylineList2.get(i).setMap(null);
        }
        if(!mPolylineList.isEmpty()){
            mPolylineList.clear();
        }
        if(!mBackPolylineList.isEmpty()) {
            mBackPolylineList.clear();
        }
        if(!mBackPolylineList2.isEmpty()) {
            mBackPolylineList2.clear();
        }
    }

    /**
     * Clears the count/endpoint markers with their small pins, the route dots and the job pin. The
     * circle overlay and the polylines are not touched.
     */
    private void clearMarkers() {
        clearDirectionJobMaker();
        clearDirectionMarker();
        clearJobMarker();
    }

    /**
     * Shows the zoom hint for 3000 ms. Tapping it or tapping the map hides it sooner.
     */
    private void showGuideMsg() {
        zoomGuide.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> zoomGuide.setVisibility(View.GONE), 3000);
    }


    /**
     * Keeps nowZoomLevel current on every camera change. Marker set choice, sub-marker requests
     * and the tracker value all read it.
     */
    private void setZoomLevelListener() {
        mNaverMap.addOnCameraChangeListener((i, b) -> {
            nowZoomLevel = mNaverMap.getCameraPosition().zoom;
        });
    }
    /**
     * Collects every decoded point of the first leg's steps into the bounds, then eases the camera
     * over 500 ms to fit them. The padding is 150 px on the left, right and bottom, and 128 dp on
     * top, converted to px.
     */
    private void setBounds(ResponseGoogleDirection.Routes route) {
        ResponseGoogleDirection.Leg leg = route.legs.get(0);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int size = leg.steps.size();
        for (int j = 0; j < size; j++) {
            List<LatLng> points = decodePoly(leg.steps.get(j).polyline.points);
            for (int k = 0; k < points.size(); k++) {
                LatLng point = points.get(k);
                builder.include(point);
            }
        }

        if (mNaverMap != null) {
            int padding = (int) DPIUtil.with(mActivity).dp2px(128);
            CameraUpdate cameraUpdate = CameraUpdate.fitBounds(builder.build(), 150, padding, 150, 150).animate(CameraAnimation.Easing, 500);
            mNaverMap.moveCamera(cameraUpdate);
        }

    }

    /**
     * A result code other than "1" shows the server message, but processing goes on with whatever
     * list came back. Markers are split by upper-cased type. Only the last "S", "W" and "E"
     * entries are kept. All others go, in order, between start and end in the detail set. For
     * example, types [A, S, B, W, E] give detail [S, A, B, E] and total [S, W, E]. The set drawn
     * depends on the current zoom.
     */
    private void addDirectionMarkerDataSet(ResponseDirectionMarkerList response)  {
        if (!TextUtils.equals("1", response.resultCode.trim())) {
            AppToast.show(mActivity, response.resultMsg);
        }
        mSubwayRadius = response.subwayRadius;
        mBusRadius = response.busRadius;
        mDetailData = new ArrayList<>();
        mTotalData = new ArrayList<>();
        List<ResponseDirectionMarkerList.DirectionMarkerData> normalMarker = new ArrayList<>();
        ResponseDirectionMarkerList.DirectionMarkerData s = null, e = null, w= null;
        for (ResponseDirectionMarkerList.DirectionMarkerData marker : response.result) {
            String type = marker.type.toUpperCase();
            switch (type) {
                case "S":
                    s = marker;
                    break;
                case "E":
                    e = marker;
                    break;
                case "W" :
                    w = marker;
                    break;
                default :
                    normalMarker.add(marker);
            }
        }
        if (s != null) {
            mDetailData.add(s);
            mTotalData.add(s);
        }
        if (!normalMarker.isEmpty()) {
            mDetailData.addAll(normalMarker);
        }
        if (w != null) {
            mTotalData.add(w);
        }
        if (e != null) {
            mDetailData.add(e);
            mTotalData.add(e);
        }
        if (nowZoomLevel < DETAIL_ZOOM_LV) {
            addDirectionMaker(mTotalData);
        } else {
            addDirectionMaker(mDetailData);
        }
    }

    /**
     * Clears the previous count markers and circle. Then it places a small dot for each entry that
     * is not "W" and has both coordinates, before the count markers. The first and last list
     * positions get the endpoint dot shape and all others the plain dot. The choice depends on
     * list index, not on type. An empty or null list draws nothing.
     */
    private void addDirectionMaker(List<ResponseDirectionMarkerList.DirectionMarkerData> markerData) {
        clearDirectionJobMaker();
        removeCirCleOverlay();
        if (markerData != null && markerData.size() > 0) {
            int size = markerData.size();
            for (int i = 0; i < size; i++) {
                ResponseDirectionMarkerList.DirectionMarkerData marker = markerData.get(i);
                if (!marker.type.toUpperCase().equals("W")) {
                    if (!(TextUtils.isEmpty(marker.laty) || TextUtils.isEmpty(marker.lngx))) {
                        Marker mapMarker = new Marker();
                        mapMarker.setPosition(new LatLng(Double.parseDouble(marker.laty), Double.parseDouble(marker.lngx)));
                        mapMarker.setAnchor(new PointF(0.5f, 0.5f));
                        mapMarker.setZIndex(4);
                        if (i == 0) {
                            mapMarker.setIcon(OverlayImage.fromBitmap(shapeToBitmap(R.drawable.shape_map_way_point_s_e)));
                        } else if (i == size - 1) {
                            mapMarker.setIcon(OverlayImage.fromBitmap(shapeToBitmap(R.drawable.shape_map_way_point_s_e)));
                        } else {
                            mapMarker.setIcon(OverlayImage.fromBitmap(shapeToBitmap(R.drawable.shape_map_way_point)));
                        }
                        mapMarker.setMap(mNaverMap);
                        mTransitionMarker.add(mapMarker);
                    }
                }
            }
            addDirectionJobMaker(markerData);
        }
    }

    /**
     * Markers of type "S" or "E" with a count of 0 become origin and destination pins anchored at
     * their bottom. All others become hidden count bubbles that pop in through
     * scaleAnimationMarker. The key joins the two coordinate strings, so "37.5" and "127.0" give
     * "37.5127.0". Each marker is tagged with its data for onClick.
     */
    private void addDirectionJobMaker(List<ResponseDirectionMarkerList.DirectionMarkerData> markerData) {
        clearDirectionJobMaker();
        startTime = 0;
        for(ResponseDirectionMarkerList.DirectionMarkerData markerData2 : markerData) {
            // An entry is skipped when either coordinate is empty.
            if (TextUtils.isEmpty(markerData2.laty) || TextUtils.isEmpty(markerData2.lngx)) {
                continue;
            }
            Bitmap bitmap;
            Marker marker = new Marker();
            // The first comparison upper-cases with the Korean locale and the others with the
            // default locale; for the single letters "S" and "E" both give the same result.
            if (markerData2.count == 0 && (markerData2.type.toUpperCase(Locale.KOREA).equals("S") || markerData2.type.toUpperCase().equals("E"))) {
                marker.setZIndex(6);
                marker.setAnchor(new PointF(0.5f, 1f));
                marker.setPosition(new LatLng(Double.parseDouble(markerData2.laty), Double.parseDouble(markerData2.lngx)));
                mClusterMarkerMap.put(markerData2.laty + markerData2.lngx, marker); //키 생성
                marker.setIcon(OverlayImage.fromBitmap(
                        BitmapFactory.decodeResource(mActivity.getResources(),
                                (markerData2.type.toUpperCase().equals("S") ? R.drawable.route_origin_marker : R.drawable.route_destination_maker))
                ));

            } else {
                bitmap = getJobCountBitMap(markerData2, false);
                marker.setPosition(new LatLng(Double.parseDouble(markerData2.laty), Double.parseDouble(markerData2.lngx)));
                marker.setVisible(false); //visible invisible 1식 애니메이션시 보여줌
                marker.setZIndex(10);
                marker.setIcon(OverlayImage.fromBitmap(bitmap));
                marker.setOnClickListener(RoutesNMap.this);
                marker.setAnchor(markerData2.type.toUpperCase(Locale.KOREA).equals("W") ? new PointF(0.5f, 0.5f) : new PointF(0.5f, 1f));
                String key = markerData2.laty + markerData2.lngx;
                // A second marker on an already used key gets no animation, so it keeps
                // setVisible(false) and is never shown, even though setMap below adds it.
                if(mClusterMarkerMap.get(key) != null) {
                    marker.setMap(null);
                } else {
                    mClusterMarkerMap.put(key, marker);
                    scaleAnimationMarker(marker, bitmap, key);
                }
            }
            marker.setTag(markerData2);
            marker.setMap(mNaverMap);
        }
    }
    //네이버맵 overlay 클릭시
    @Override
    public boolean onClick(@NonNull Overlay overlay) {
        // Handles marker taps and always returns true, so the tap is consumed and onMapClick does
        // not run. Count markers update the selection, highlight the marker, reload the job list,
        // fetch sub-markers at zoom 14 or more, and centre the camera on the marker. Job pins with
        // a road-view URL open RoadViewActivity.
        if (overlay instanceof Marker) {
            Marker clickMarker = (Marker) overlay;
            if (clickMarker.getTag() != null) {
                if (clickMarker.getTag() instanceof ResponseDirectionMarkerList.DirectionMarkerData) {
                    mClickMarkerData = (ResponseDirectionMarkerList.DirectionMarkerData) clickMarker.getTag();
                    RoutesJobList recyclerView = (RoutesJobList) mRefereceObj.get(RoutesJobList.class.getName());
                    if (recyclerView != null &&
                            recyclerView.getJobListRecyclerView() != null && recyclerView.getJobListRecyclerView().getVisibility() == View.VISIBLE) {
                        // When the list is already open for the same type or group, the tap is
                        // consumed without reloading anything.
                        if (TextUtils.equals(mClickMarkerData.type, getMarkerType()) ||
                                TextUtils.equals(mClickMarkerData.groupcd, getMarkerType())) {
                            return true;
                        }
                    }
                    // The job pin is cleared before the type check, so a tap on a start or end
                    // marker still removes it even though nothing else happens.
                    clearJobMarker();
                    if (TextUtils.equals("W", mClickMarkerData.type)) {
                        setMarkerType(mClickMarkerData.type);
                    } else if (TextUtils.equals("S", mClickMarkerData.type) ||
                            TextUtils.equals("E", mClickMarkerData.type)) {
                        return true;
                    } else {
                        setMarkerType(mClickMarkerData.groupcd);
                    }
                    jobMakerAction(clickMarker);
                    if(recyclerView != null ) {
                        recyclerView.jobListDataInit();
                        recyclerView.requestJobList();
                    }
                    // nowZoomLevel is compared with DEFAULT_ZOOMLEVEL (14), so sub-markers are
                    // requested only at zoom 14 or more, a stricter limit than the detail
                    // threshold.
                    if (nowZoomLevel >= DEFAULT_ZOOMLEVEL) {
                        requestSubMarkerList();
                    }
                    mNaverMap.moveCamera(CameraUpdate.scrollTo(clickMarker.getPosition()).animate(CameraAnimation.Easing, 500));
                } else if (clickMarker.getTag() instanceof ResponseMarkerDataList.JobPinMarker) {
                    ResponseMarkerDataList.JobPinMarker jobPinMarker = (ResponseMarkerDataList.JobPinMarker) clickMarker.getTag();
                    if (!TextUtils.isEmpty(jobPinMarker.imgUrl)) { //썸네일
                        Intent intent = new Intent();
                        intent.putExtra("adid", jobPinMarker.adid);
                        intent.putExtra("workcomnm", jobPinMarker.workcomnm);
                        intent.setClass(mActivity, RoadViewActivity.class);
                        mActivity.startActivity(intent);
                    }
                } else if (clickMarker.getTag() instanceof ResponseSubMarkerList.SubMarker) {

                }
            }
        }
        return true;
    }
    /**
     * Forgets the selected marker and its small pins, then detaches every marker in
     * mClusterMarkerMap. Emptying the map also makes running pop-in animations cancel themselves.
     */
    private void clearDirectionJobMaker() {
        selectMarker = null;
        removeSmallPinMarker();
        if (!mClusterMarkerMap.isEmpty()) {
            for (String key : mClusterMarkerMap.keySet()) {
                Marker marker = mClusterMarkerMap.get(key);
                if (marker != null) {
                    marker.setMap(null);
                }
            }
            mClusterMarkerMap.clear();
        }
    }

    /**
     * Removes the route dots placed by addDirectionMaker.
     */
    private void clearDirectionMarker() {
        if (!mTransitionMarker.isEmpty()) {
            for(Marker marker : mTransitionMarker) {
                marker.setMap(null);
            }
            mTransitionMarker.clear();
        }
    }

    /**
     * Renders a drawable resource at its intrinsic size into a new ARGB bitmap for use as a marker
     * icon.
     */
    private Bitmap shapeToBitmap(int resId){
        Drawable drawable = UiUtilities.getDrawable(mActivity, resId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * All count bubbles are rendered through one lazily created layout. Each call resets every
     * field it uses before capture, so nothing carries over between markers. A count below 1 hides
     * the count bubble, and the name label is hidden for types S, E and W. The today-count circle
     * uses variant 1 for values under 10. isSelect switches colours and bold type for the
     * highlighted marker.
     */
    private Bitmap getJobCountBitMap(ResponseDirectionMarkerList.DirectionMarkerData markerData, boolean isSelect){
        if(mCountMarkerHolder == null){
            mCountMarkerHolder = new CountMarkerHolder();
        }
        ImageView ivBgJobCount = mCountMarkerHolder.ivCountBg;
        TextView tvJobCount = mCountMarkerHolder.tvJobCount;
        TextView tvZone = mCountMarkerHolder.tvLocName;
        TextView tvTodayCount = mCountMarkerHolder.tvTodayCount;

        if (markerData.count < 1)  {
            ivBgJobCount.setVisibility(View.GONE);
            tvJobCount.setVisibility(View.GONE);
        } else {
            ivBgJobCount.setVisibility(View.VISIBLE);
            tvJobCount.setVisibility(View.VISIBLE);
            tvJobCount.setText(CurrencyUtil.swapCommaType(String.valueOf(markerData.count)));
        }

        tvZone.setVisibility(markerData.type.toUpperCase().equals("S") || markerData.type.toUpperCase().equals("E")
                || markerData.type.toUpperCase().equals("W") ? View.GONE : View.VISIBLE);

        if (markerData.todaycount > 0) {
            tvTodayCount.setText(String.valueOf(markerData.todaycount));
            tvTodayCount.setVisibility(View.VISIBLE);
            MapMarkerShapeSet.setTodayJobCountCircle(mActivity, tvTodayCount, markerData.todaycount < 10 ? 1 : 0, isSelect);
            tvTodayCount.setTextColor(isSelect ? 0xFFE2466B : 0xFFFFFFFF);
            tvTodayCount.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        } else {
            tvTodayCount.setVisibility(View.GONE);
        }
        tvZone.setText(markerData.name);
        MapMarkerShapeSet.setJobCountCircle(mActivity, ivBgJobCount, isSelect);
        MapMarkerShapeSet.setJobCountZoneText(mActivity, tvZone);
        tvJobCount.setTextColor(isSelect ? 0xFF5477E1 : 0xFFFFFFFF);
        tvJobCount.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return viewToBitMap(mCountMarkerHolder.container);
    }


    /**
     * The pixel sizes of the screen are passed as raw measure specs. Their mode bits are zero,
     * which means UNSPECIFIED, so the view measures to its wrap-content size. The bitmap is the
     * measured size. If either side is 0, a 1×1 bitmap is returned and the view is set INVISIBLE.
     */
    private Bitmap viewToBitMap(View view){
        Bitmap bitmap;
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(dm.widthPixels, dm.heightPixels);
        view.layout(0, 0, dm.widthPixels, dm.heightPixels);
        view.buildDrawingCache();
        if(view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0){
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            view.setVisibility(View.INVISIBLE);
        }
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A tap on empty map resets the selection through initSelectedOverlay.
     */
    @Override
    public void onMapClick(@NonNull PointF pointF, @NonNull LatLng latLng) {
        initSelectedOverlay();
    }
    /**
     * Closes the job list through the handler, removes the circle, restores the selected marker's
     * normal icon, resets the type to "A" and hides the zoom hint.
     */
    private void initSelectedOverlay() {
        setHandlerMessage(CLOSE_RECYCLERVIEW, null);
        removeCirCleOverlay();
        markerUnSelect();
        setMarkerType("A");
        zoomGuide.setVisibility(View.GONE);
    }
    /**
     * Restores the previously selected marker to its unselected bubble and removes its small pins.
     * The tag is cast to DirectionMarkerData, which holds because only addDirectionJobMaker
     * markers are stored as selectMarker.
     */
    private void markerUnSelect() {
        setMarkerType("A");
        clearJobMarker();
        if (selectMarker != null) {
            removeCirCleOverlay();
            ResponseDirectionMarkerList.DirectionMarkerData markerData = (ResponseDirectionMarkerList.DirectionMarkerData) selectMarker.getTag();
            if (markerData != null) {
                selectMarker.setIcon(OverlayImage.fromBitmap(getJobCountBitMap(markerData, false)));
                removeSmallPinMarker();
            }
            selectMarker = null;
        }
    }
    /**
     * Places one circle at the marker's coordinates, with a radius in metres taken from the
     * marker-list reply. Type "M" uses mSubwayRadius and every other type uses mBusRadius. The
     * previous circle is removed first, so at most one circle exists.
     */
    private void addCircle(ResponseDirectionMarkerList.DirectionMarkerData item) {
        removeCirCleOverlay();
        LatLng center = new LatLng(Double.parseDouble(item.laty), Double.parseDouble(item.lngx));
        int radius = item.type.equals("M") ? mSubwayRadius : mBusRadius;
        mCircleOverlay = new CircleOverlay();
        mCircleOverlay.setCenter(center);
        mCircleOverlay.setRadius(radius);
        mCircleOverlay.setOutlineColor(0xFF5477FF);
        mCircleOverlay.setOutlineWidth(1);
        mCircleOverlay.setColor(0x225B79FE);
        mCircleOverlay.setZIndex(1);
        mCircleOverlay.setMap(mNaverMap);
    }

    private void removeCirCleOverlay() {
        if (mCircleOverlay != null) {
            mCircleOverlay.setMap(null);
            mCircleOverlay = null;
        }
    }
    /**
     * Sends a tracking event with the zoom truncated to an integer, so 14.7 is reported as "14".
     * It then switches the highlight from the previous marker to the tapped one and draws its
     * circle. Only markers tagged with DirectionMarkerData take part.
     */
    private void jobMakerAction(Marker clickMakrer) {
        if (clickMakrer.getTag() != null && clickMakrer.getTag() instanceof ResponseDirectionMarkerList.DirectionMarkerData) {
            AlbaTracker.getInstance ().sendTypeEVENT("albamap_direction_marker", new HashMap<String, String>(){{
                put("category1", "알바맵 길찾기 마커 터치");
                put("category2", String.valueOf((int)(nowZoomLevel)));
            }});
            ResponseDirectionMarkerList.DirectionMarkerData markerData = (ResponseDirectionMarkerList.DirectionMarkerData) clickMakrer.getTag();
            if (selectMarker != null) {
                ResponseDirectionMarkerList.DirectionMarkerData dt = (ResponseDirectionMarkerList.DirectionMarkerData) selectMarker.getTag();
                if (dt != null) {
                    selectMarker.setIcon(OverlayImage.fromBitmap(getJobCountBitMap(dt, false))); //선택 해제
                }
            }
            //선택 마커
            clickMakrer.setIcon(OverlayImage.fromBitmap(getJobCountBitMap(markerData, true)));
            selectMarker = clickMakrer;
            //원이미지
            addCircle(markerData);
        }
    }
    /**
     * Also called with every zoom-level swap, so the selection is reset whenever the marker set
     * changes.
     */
    public void closeSlidingUpPanel() {
        markerUnSelect();
        if (mRefereceObj != null) {
            RoutesJobList recyclerView = (RoutesJobList) mRefereceObj.get(RoutesJobList.class.getName());
            if (recyclerView != null) {
                recyclerView.closeList();
            }
        }
    }
    /**
     * Sub-marker requests use the same parameters as the job list. The reply arrives in success()
     * as ResponseSubMarkerList.
     */
    private void requestSubMarkerList() {
        HttpProvider httpProvider = new HttpProvider(HttpHandlers.DirectionSubMarkerDataLoader.class.getName(), setJobListParam());
        send(httpProvider);
    }

    protected void send(HttpProvider provider) {
        provider.setReceiver(this);
        HttpHandler.getInstance().sendAsyncHttp(provider);
    }

    /**
     * Every reply hides the loading dialog, then is dispatched by its type. A direction reply with
     * status ZERO_RESULTS, NOT_FOUND or REQUEST_DENIED shows the empty-route message. With result
     * code "0", the save list is hidden, the result view is shown and ROUTE_REFRESH is queued, so
     * the lead-time info is updated on the handler. Any other code shows the server message.
     */
    protected void success(Response response) {
        LoadingDialogCompat.hide(mActivity);
        if (response instanceof ResponseGoogleDirection) {
            responseGoogleDirection = (ResponseGoogleDirection) response;
            if (responseGoogleDirection.status.equals("ZERO_RESULTS")
                    || responseGoogleDirection.status.equals("NOT_FOUND")
                    || responseGoogleDirection.status.equals("REQUEST_DENIED")
            ) {
                msgDialogShow(mActivity.getString(R.string.route_empty_msg));
            } else {
                if (TextUtils.equals(responseGoogleDirection.resultCode, "0")) {
                    subObjectInvoke("saveSaveListViewGone", null);
                    subObjectInvoke("showResultView", null);
                    setHandlerMessage(ROUTE_REFRESH, null);
                } else {
                    msgDialogShow(responseGoogleDirection.resultMsg);
                }
            }
        } else if (response instanceof ResponseDirectionMarkerList) {
            addDirectionMarkerDataSet((ResponseDirectionMarkerList) response);
        } else if (response instanceof ResponseDirectionEvent) {
            showEventBtn((ResponseDirectionEvent) response);
        } else if (response instanceof ResponseSubMarkerList)  {
            addSmallPinMarker(((ResponseSubMarkerList) response).result);
        }
    }

    /**
     * A failed request only hides the loading dialog; the previous map state stays as it was.
     */
    protected void fail(Response response) {
        LoadingDialogCompat.hide(mActivity);

    }
    /**
     * Needs RoutesJobList in the sibling map and a job list view with a MapListAdapter, or it
     * throws. zoom_level is always the string "14", whatever the actual zoom. The page comes from
     * the list and the page size is fixed at 20. User coordinates are added when known, and group
     * coordinates only when a marker was tapped.
     */
    public HttpParams setJobListParam() {
        RoutesJobList recyclerView = (RoutesJobList) mRefereceObj.get(RoutesJobList.class.getName());
        HttpParams httpParams = getMarkAndJobListParams();

        DataUtils.setFieldValue(httpParams, "type", getMarkerType());
        DataUtils.setFieldValue(httpParams, "zoom_level",  String.valueOf(DEFAULT_ZOOMLEVEL));
        DataUtils.setFieldValue(httpParams, "page", Integer.toString(recyclerView.getMCurPage()));
        DataUtils.setFieldValue(httpParams, "pagesize", "20");
        if (GpsHelper.getInstance(mActivity).getMyLatLng() != null) {
            LatLng latLng = new LatLng(GpsHelper.getInstance(mActivity).getMyLatLng().latitude
                    , GpsHelper.getInstance(mActivity).getMyLatLng().longitude);
                DataUtils.setFieldValue(httpParams, "userlngx", String.valueOf(latLng.longitude));
                DataUtils.setFieldValue(httpParams, "userlaty", String.valueOf(latLng.latitude));
        }
        if (mClickMarkerData != null) {
            DataUtils.setFieldValue(httpParams, "grouplngx", mClickMarkerData.lngx);
            DataUtils.setFieldValue(httpParams, "grouplaty", mClickMarkerData.laty);
        }
        DataUtils.setFieldValue(httpParams, "cid", Config.INSTANCE.getAppCID());

        MapListAdapter listAdapter = (MapListAdapter) Objects.requireNonNull(recyclerView.getJobListRecyclerView()).getAdapter();
        DLog.d("TEST", "listAdapter.getMOrderByCode() :" + listAdapter.getMOrderByCode());
        DataUtils.setFieldValue(httpParams, "orderby", listAdapter.getMOrderByCode());
        return httpParams;
    }

    /**
     * Starts from the common filter parameters of the saved detail settings and adds the route
     * waypoints and the token built in requestDirectionMakerList.
     */
    private HttpParams getMarkAndJobListParams() {
        HttpParams httpParams = DetailTermCommonParams.getInstance().getDetailTermCommonParams(mActivity, mDetailSetData, null);
        DataUtils.setFieldValue(httpParams, "waypoint", DataUtils.toJson(mMarkerRequest));
        DataUtils.setFieldValue(httpParams, "roadtoken", apiToken);

        return httpParams;
    }

    /**
     * Stores both endpoints, since saveDirectionPre and setMyLocation read them. An endpoint with
     * a placeId is sent as is when the placeId has a comma after its first character, as in
     * "37.5,127.0", and otherwise as "place_id:" plus the id. Without a placeId, its lat/lng
     * string is sent. The loading dialog stays until success or fail runs.
     */
    @RoutesSiblingsAnnotation
    private void requestDirection(PlaceInfo mOriginAdress, PlaceInfo mDestinationAdress) {
        this.mOriginAdress = mOriginAdress;
        this.mDestinationAdress = mDestinationAdress;
        HttpParams.clear();
        HttpParams httpParams = HttpParams.getInstance(mActivity, new Bundle());

        if (!TextUtils.isEmpty(this.mOriginAdress.getPlaceId())) { //주소마커 검색
            //좌표 문자열인 경우 그대로 사용
            if (this.mOriginAdress.getPlaceId().indexOf(",") > 0) {
                DataUtils.setFieldValue(httpParams, "origin", this.mOriginAdress.getPlaceId());
            } else {
                DataUtils.setFieldValue(httpParams, "origin",
                        "place_id:" + this.mOriginAdress.getPlaceId());
            }
            DataUtils.setFieldValue(httpParams, "odescription", this.mOriginAdress.getPlaceDescription());
            DataUtils.setFieldValue(httpParams, "otext1", this.mOriginAdress.getPlaceName());
            DataUtils.setFieldValue(httpParams, "otext2", this.mOriginAdress.getPlaceDetailAddress());
        } else { //현위치 선택
            DataUtils.setFieldValue(httpParams, "origin", this.mOriginAdress.getLatLngStr());
        }

        if (!TextUtils.isEmpty(this.mDestinationAdress.getPlaceId())) {
            //좌표 문자열인 경우 그대로 사용
            if (this.mDestinationAdress.getPlaceId().indexOf(",") > 0) {
                DataUtils.setFieldValue(httpParams, "destination", this.mDestinationAdress.getPlaceId());
            } else {
                DataUtils.setFieldValue(httpParams, "destination", "place_id:" + this.mDestinationAdress.getPlaceId());
            }
            DataUtils.setFieldValue(httpParams, "ddescription", this.mDestinationAdress.getPlaceDescription());
            DataUtils.setFieldValue(httpParams, "dtext1", this.mDestinationAdress.getPlaceName());
            DataUtils.setFieldValue(httpParams, "dtext2", this.mDestinationAdress.getPlaceDetailAddress());
        } else { //현위치 선택
            DataUtils.setFieldValue(httpParams, "destination", this.mDestinationAdress.getLatLngStr());
        }
        HttpProvider provider = new HttpProvider(HttpHandlers.DirectionDataLoader.class.getName(), httpParams);
        provider.setReceiver(this);
        HttpHandler.getInstance().sendAsyncHttp(provider);
        saveDirectionPre();
        LoadingDialogCompat.show(mActivity);
    }

    /**
     * Builds the waypoint list from the first leg: a START model, one model per step, then an END
     * model. Without legs or steps, the request still goes out with an empty list and an empty
     * token.
     */
    private void requestDirectionMakerList(ResponseGoogleDirection.Routes route) {
        mMarkerRequest = new ArrayList<>();
        apiToken = "";
        if (route.legs != null && !route.legs.isEmpty()) {
            ResponseGoogleDirection.Leg leg = route.legs.get(0);
            List<ResponseGoogleDirection.Step> stepList = leg.steps;
            if (stepList != null) {
                int size = stepList.size();
                // Appends the route index as extra digits to the start latitude, so 37.5 with
                // route 1 becomes 37.51. The change is written into the leg, so the START model
                // and the token both use the altered value.
                leg.start_location.lat = Double.parseDouble(leg.start_location.lat + String.valueOf(mRouteIndex));
                DirectionModel directionModel = new DirectionModel(leg, "START"); //조회할 좌표 시작점 세팅
                mMarkerRequest.add(directionModel);
                apiToken += leg.start_location.lat;
                apiToken += leg.start_location.lng;
                for (int i = 0; i < size; i++) {
                    DirectionModel model = new DirectionModel(stepList.get(i)); //처리할 좌표 중간 데이터 세팅
                    mMarkerRequest.add(model);
                }
                directionModel = new DirectionModel(leg, "END"); //조회할 좌표 끝점 세팅
                mMarkerRequest.add(directionModel);
                apiToken += leg.end_location.lat;
                apiToken += leg.end_location.lng;
                // The four coordinate strings are concatenated, encrypted, and only the first ten
                // characters are kept.
                if (!TextUtils.isEmpty(apiToken)) {
                    apiToken = SeedSecurity.getInstance().encrypt(apiToken);
                    if (apiToken.length() > 10) {
                        apiToken = apiToken.substring(0, 10);
                    }
                }
            }
        }
        HttpProvider provider = new HttpProvider(HttpHandlers.DirectionMarkerList.class.getName(), getMarkAndJobListParams());
        provider.setReceiver(this);
        HttpHandler.getInstance().sendAsyncHttp(provider);
        saveDirectionPre();
    }

    /**
     * Skips saving when either endpoint's description is the current-location label, the same
     * label used in the comments on requestDirection. Otherwise both endpoints go to
     * RoutesSaveList.
     */
    private void saveDirectionPre(){
        if (!( mDestinationAdress.getPlaceDescription().equals("현위치") || mOriginAdress.getPlaceDescription().equals("현위치"))) {
            AlbaMapDirection direction = new AlbaMapDirection();
            direction.setOrigin(mOriginAdress);
            direction.setDestination(mDestinationAdress);
            direction.setType(4);
            subObjectInvoke("saveDirection", direction);
        }
    }
    /**
     * Routes view clicks by id: the list-close button, the my-location button and the zoom hint.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bot_move_map_btn:
                setHandlerMessage(CLOSE_RECYCLERVIEW, null);
                break;

            case R.id.mylocation:
                requestMyLocation();
                break;
            
            case R.id.tv_map_zoom_guide:
                zoomGuide.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Plain message dialog whose confirm button only closes it.
     */
    private void msgDialogShow(String msg) {
        new AlertDialog.Builder(mActivity)
                .setMessage(msg)
                .setPositiveButton(mActivity.getString(R.string.label_confirm), (dialogInterface, i) -> {
                }).show();
    }
    //현재날짜 설정
    private void setDirectionEventCheckTime() {
        // Stores a JSON map from each encrypted user number to the date, formatted "yyyy.MM.dd",
        // when the button was closed or the reveal ran. Other users' entries are kept. Nothing is
        // written when there is no user number.
        String jsonString = mPref.getDirectionEventClose();
        Map<String, String> map;

        if (TextUtils.isEmpty(mPref.getDirectionEventClose())) {
            map = new HashMap<>();
        } else {
            map = DataUtils.fromJson(jsonString, new TypeToken<Map<String, String>>() {
            }.getType());
        }

        String uno = Sign.INSTANCE.getSignedInfo().getUno();
        if (!TextUtils.isEmpty(uno)) {
            map.put(SeedSecurity.getInstance().encrypt(uno), DateUtils.fromDate("yyyy.MM.dd", new Date()));
            mPref.setDirectionEventClose(DataUtils.toJson(map));
        }

    }
    //현재날짜 비교
    private boolean isClosebtnClickToday(String uno) {
        // True only when this user's stored date string equals today's, so closing on one day
        // hides the button only until the date changes. An empty preference or a missing entry
        // returns false.
        String jsonString = mPref.getDirectionEventClose();
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        } else {
            Map<String, String> map = DataUtils.fromJson(jsonString, new TypeToken<Map<String, String>>() {
            }.getType());
            String time = map.get(uno);
            return !TextUtils.isEmpty(time) && TextUtils.equals(DateUtils.fromDate("yyyy.MM.dd", new Date()), time);

        }
    }

    /**
     * Each call starts 80 ms after the previous one, so the third marker starts at 240 ms. Each
     * then grows from 0 to full size over 200 ms. Width and height are kept at least 1 px. The
     * marker is made visible on its first frame. Once its key has left mClusterMarkerMap, the
     * animation is cancelled, and that frame is still applied.
     */
    private void scaleAnimationMarker(Marker marker, Bitmap bitmap, String keyData) {
        int mTargetWidth = bitmap.getWidth();
        int mTargetHeight = bitmap.getHeight();
        ValueAnimator animator = new ValueAnimator();
        startTime += 80;
        animator.setValues(PropertyValuesHolder.ofFloat("sizeVal", 0f, 1f));
        animator.setDuration(200);
        animator.setStartDelay(startTime);
        animator.addUpdateListener(animation -> {
            try {
                if (!mClusterMarkerMap.containsKey(keyData)) {
                    animator.cancel();
                }
                if (!marker.isVisible()) {
                    marker.setVisible(true);
                }
                float sizeVal = (float) animation.getAnimatedValue("sizeVal");
                int tempWidth = (int) (mTargetWidth * sizeVal);
                int tempHeight = (int) (mTargetHeight * sizeVal);
                marker.setWidth(tempWidth > 0 ? tempWidth : 1);
                marker.setHeight(tempHeight > 0 ? tempHeight : 1);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });
        animator.start();
    }
    /**
     * Removes the old pins, then returns without adding any when nothing is selected. Sub-markers
     * are de-duplicated by the key "laty$lngx", with the last one at a key kept, and each
     * remaining one gets its own animated pin.
     */
    private void addSmallPinMarker(List<ResponseSubMarkerList.SubMarker> subMarkerList) {
        removeSmallPinMarker();

        if (selectMarker == null) {
            return;
        }

        Map<String, ResponseSubMarkerList.SubMarker> mHashMap = new HashMap<>();
        for (ResponseSubMarkerList.SubMarker subMarker : subMarkerList) {
            mHashMap.put(subMarker.laty +"$" + subMarker.lngx, subMarker);
        }
        Set<String> keySet = mHashMap.keySet();
        for (String key : keySet) {
            ResponseSubMarkerList.SubMarker subMarker = mHashMap.get(key);
            if (subMarker != null) {
                tranAnimationMarker(new LatLng(Double.parseDouble(subMarker.laty), Double.parseDouble(subMarker.lngx)), subMarker);
            }
        }
    }
    private void removeSmallPinMarker() {
        if (!mSmallPinMarkerList.isEmpty()) {
            for (Marker marker : mSmallPinMarkerList) {
                marker.setMap(null);
            }
            mSmallPinMarkerList.clear();
        }
    }
    /**
     * Draws the shared pin shape into a bitmap of its intrinsic size.
     */
    private Bitmap smallPinToBitmap() {
        GradientDrawable pinMarker = MapMarkerShapeSet.setPinMarker(mActivity);
        Bitmap bitmap = Bitmap.createBitmap(pinMarker.getIntrinsicWidth(),pinMarker.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        pinMarker.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        pinMarker.draw(canvas);
        return bitmap;
    }

    /**
     * The pin is created hidden at the selected marker's position and then slides to its own
     * coordinates over 700 ms. The interpolation starts from mClickMarkerData's coordinates,
     * parsed as floats. It is cancelled on the first frame after mClickMarkerData becomes null,
     * and that frame is still applied.
     */
    private void tranAnimationMarker(LatLng lng, ResponseSubMarkerList.SubMarker item) {
        ValueAnimator animator = new ValueAnimator();
        float startLat = Float.parseFloat(mClickMarkerData.laty);
        float startLng = Float.parseFloat(mClickMarkerData.lngx);

        Marker mapMarker = new Marker();
        mapMarker.setIcon(OverlayImage.fromBitmap(smallPinToBitmap()));
        mapMarker.setZIndex(1);
        mapMarker.setPosition(selectMarker.getPosition());
        mapMarker.setVisible(false);
        mapMarker.setTag(item);
        mapMarker.setAnchor(new PointF(0.5f, 0.5f));
        mapMarker.setMap(mNaverMap);
        mSmallPinMarkerList.add(mapMarker);

        animator.setValues(
                PropertyValuesHolder.ofFloat("latVal", startLat, (float) lng.latitude),
                PropertyValuesHolder.ofFloat("lngVal", startLng, (float) lng.longitude)
        );
        animator.setDuration(700);
        animator.addUpdateListener(animation -> {
            try {
                if (mClickMarkerData == null) {
                    animation.cancel();
                }
                if (!mapMarker.isVisible()) {
                    mapMarker.setVisible(true);
                }
                float latVal = (float) animation.getAnimatedValue("latVal");
                float lngVal = (float) animation.getAnimatedValue("lngVal");
                mapMarker.setPosition(new LatLng(latVal, lngVal));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });
        animator.start();
    }
    /**
     * Inflated once, the first time a count bitmap is needed. It is reused for every marker,
     * because getJobCountBitMap captures it into a separate bitmap each time.
     */
    class CountMarkerHolder {
        View container = LayoutInflater.from(mActivity).inflate(R.layout.direction_job_count_view, null);
        ImageView ivCountBg = container.findViewById(R.id.iv_marker_img);
        TextView tvJobCount = container.findViewById(R.id.tv_job_count);
        TextView tvLocName = container.findViewById(R.id.tv_loc_name);
        TextView tvTodayCount = container.findViewById(R.id.tv_today_count);
    }
}
