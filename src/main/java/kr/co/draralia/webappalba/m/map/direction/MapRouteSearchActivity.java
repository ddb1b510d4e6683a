/*
 * Lets the user choose a place and hands it back to the calling screen as a PlaceInfo result under
 * PLACE_INFO, then finishes. The place can come from autocomplete suggestions fetched while
 * typing, from saved search history, from the device's current location, or from the map-picking
 * screen. Text edits drive requestQueryAuto, and success fills the adapter. mResultData is the
 * list the adapter shows, and the adapter's click callbacks index into it, so it is replaced every
 * time the adapter data changes. Search history is stored as a JSON list in AlbaSharedPref with
 * the newest entry first.
 */
package kr.co.draralia.webappalba.m.map.direction;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnono.android.library.core.http.HttpHandler;
import com.pelnono.android.library.core.provider.HttpProvider;
import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.utils.DataUtils;
import com.pelnono.android.library.core.utils.UiUtilities;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.reflect.TypeToken;
import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kr.co.draralia.webappalba.m.BaseActivity;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.LocationAgree;
import kr.co.draralia.webappalba.m.map.albamap.LocAgreeMentDataModel;
import kr.co.draralia.webappalba.m.map.direction.adapter.PlaceAutoComplAdapter;
import kr.co.draralia.webappalba.m.map.direction.model.PlaceInfo;
import kr.co.draralia.webappalba.m.net.HttpHandlers;
import kr.co.draralia.webappalba.m.net.HttpParams;
import kr.co.draralia.webappalba.m.response.ResponseGooglePlaceDetail;
import kr.co.draralia.webappalba.m.response.ResponseGoogleQueryAuto;
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref;
import kr.co.draralia.webappalba.m.tracker.AlbaTracker;
import kr.co.draralia.webappalba.m.utils.AppUtils;
import kr.co.draralia.webappalba.m.utils.GpsHelper2;
import kr.co.draralia.webappalba.m.utils.PermissionHelper;
import kr.co.draralia.webappalba.m.utils.PermissionHelper2;
import kr.co.draralia.webappalba.m.utils.UiHelperKt;
import kr.co.draralia.webappalba.m.utils.UtilHelperKt;

public class MapRouteSearchActivity extends BaseActivity implements TextWatcher, View.OnClickListener
        , PlaceAutoComplAdapter.PlaceAutoItemClickListener , LocationAgree.AgreeValueListener {

    /**
     * Intent extra key under which the chosen PlaceInfo is returned with RESULT_OK.
     */
    public static final String PLACE_INFO = "PLACE_INFO";
    private PlaceAutoComplAdapter mAdapter;
    private RecyclerView lvPlaceList;
    /**
     * Holds the autocomplete row picked by the user before it is returned; fail clears it for
     * place-detail responses.
     */
    private PlaceInfo mSavePlaceInfo;

    private InputMethodManager mInputMethodManager;
    /**
     * Rows currently shown by the adapter. Positions passed to the item callbacks index into this
     * list, so every setData call must be paired with reassigning it.
     */
    private List<PlaceInfo> mResultData;
    private EditText etStart;

    private ImageView ivCleanSearch;
    /**
     * When false, the next afterTextChanged skips its search once and resets this to true.
     */
    private boolean searchFlag = true;

    /**
     * Created lazily on the first text edit in beforeTextChanged and then kept for the life of the
     * activity.
     */
    private String sessiontoken = "";
    private FrameLayout resultContainerView;
    private TextView tvResultEmpty;
    private View resultEmptyBotLine;
    private FrameLayout container;
    private LinearLayout emptyView;
    /**
     * Filled from the caller's extra or by an asynchronous GPS fix; when set, autocomplete
     * requests include it as the origin.
     */
    private LatLng curLocation;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_map_route_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initLocationService runs before initView, but a GPS lookup completes asynchronously, so
        // curLocation may still be null for the first searches.
        super.onCreate(savedInstanceState);

        AlbaTracker.getInstance().sendTypeView("/job/albamap/placesearch");

        initLocationService(getIntent());
        initView();
    }

    private void initView() {
        try {
            etStart = findViewById(R.id.et_starting_point);
            lvPlaceList = findViewById(R.id.lv_place_list);
            resultContainerView = findViewById(R.id.result_container_view);
            TextView tvMyLocation = findViewById(R.id.tv_my_location);
            tvResultEmpty = findViewById(R.id.tv_result_empty);
            resultEmptyBotLine = findViewById(R.id.result_empty_bot_line);
            ivCleanSearch = findViewById(R.id.editClear);
            container = findViewById(R.id.save_list_recycle_container);
            ImageView ivBack = findViewById(R.id.iv_back);
            emptyView = findViewById(R.id.empty_view);

            mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            etStart.addTextChangedListener(this);

            tvMyLocation.setOnClickListener(this);
            ivCleanSearch.setOnClickListener(this);
            ivBack.setOnClickListener(this);
            TextView tvSearchByMap = findViewById(R.id.tv_search_by_map);
            tvSearchByMap.setOnClickListener(this);

            // A missing or empty hint extra falls back to the default search prompt.
            String hint = getIntent().getStringExtra("hint");
            if (TextUtils.isEmpty(hint)) {
                etStart.setHint(getString(R.string.search_input_word_p));
            } else {
                etStart.setHint(hint);
            }

            LinearLayout startArriveContainer = findViewById(R.id.start_arrive_container);
            LinearLayout inputContainer = findViewById(R.id.input_container);
            LinearLayout myLocContainer = findViewById(R.id.my_loc_container);
            AppUtils.setMaterialShapeDrawable(this,6f, 6f,
                    "#ffffff", "#d3dae6", 1, inputContainer);
            AppUtils.setMaterialShapeDrawable(this,0f, 20f,
                    "#ffffff", "#00000000", 0f, myLocContainer);
            AppUtils.setMaterialCornerShapeDrawable(this, 0f, 0f,  0f, 20f,
                    "#ffffff", "#00000000", 0, tvSearchByMap);
            AppUtils.setMaterialCornerShapeDrawable(this, 0f, 0f, 20f, 0f,
                    "#ffffff", "#00000000", 0, tvMyLocation);

            // Must run after the views and mInputMethodManager are assigned, because initList
            // attaches the adapter and touch listener and then calls showSaveData, which uses
            // tvResultEmpty, container and emptyView.
            initList();
            // A hint with either literal phrase hides the start/arrive badge. Any other hint shows
            // it, as the blue start style only when the hint contains the origin hint string and
            // the yellow arrive style otherwise.
            if (hint != null) {
                if (hint.contains("집 주소") || hint.contains("자주")) {
                    startArriveContainer.setVisibility(View.GONE);
                } else {
                    startArriveContainer.setVisibility(View.VISIBLE);
                    boolean isArrive = !hint.contains(getString(R.string.origin_hint_search));
                    AppUtils.setMaterialCornerShapeDrawable(this, 6f, 0f,  6f, 0f,
                            isArrive ? "#fff230" : "#3396fe",isArrive ? "#ffe000" : "#006fff", 1, startArriveContainer);

                    AppCompatImageView dotView = findViewById(R.id.dot_view);
                    dotView.setBackgroundResource(isArrive ? R.drawable.routes_arrive_dot_view : R.drawable.routes_start_dot_view);

                    TextView tvStartArrive = findViewById(R.id.start_arrive_tvview);
                    tvStartArrive.setText(isArrive ? "도착" : "출발");
                    tvStartArrive.setTextColor(Color.parseColor(isArrive ? "#4d5360" : "#ffffff"));
                }
            }

            // On ACTION_DOWN with a blank field, shows the cursor and a blue border. Returning
            // false lets the EditText still take focus and open the keyboard.
            etStart.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(TextUtils.isEmpty(etStart.getText().toString().trim())) {
                        etStart.setCursorVisible(true);
                        AppUtils.setMaterialShapeDrawable(this, 6f, 6f,
                                "#ffffff", "#3396fe", 1, inputContainer);
                    }
                }
                return false;
            });
        } catch (Exception e) {}
    }

    /**
     * Uses a [latitude, longitude] array extra when it has at least two values. Otherwise it
     * requests a fix only if GPS permission can be granted and GPS is on; if not, curLocation
     * stays null.
     */
    private void initLocationService(Intent intent){
        double[] doubleArrayExtra = intent.getDoubleArrayExtra("curLocation");
        if(doubleArrayExtra != null  && doubleArrayExtra.length > 1 ){
            curLocation = new LatLng(doubleArrayExtra[0], doubleArrayExtra[1]);
        } else {
            if (PermissionHelper2.canGrant(this, PermissionHelper.PERMISSION_GPS) && GpsHelper2.isGpsEnabled(this)) {
                GpsHelper2.getMyLocation(this, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        // A fix without a last location leaves curLocation unchanged.
                        if(locationResult.getLastLocation() !=  null){
                            curLocation = new LatLng(locationResult.getLastLocation().getLatitude(),locationResult.getLastLocation().getLongitude());
                        }
                    }
                });
            }
        }
    }

    /**
     * The adapter starts with its own empty list. showSaveData then fills both the adapter and
     * mResultData with history.
     */
    private void initList() {
        mResultData = new ArrayList<>();
        mAdapter = new PlaceAutoComplAdapter(this, new ArrayList<>(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lvPlaceList.setLayoutManager(linearLayoutManager);
        lvPlaceList.setAdapter(mAdapter);

        // Hides the keyboard when the list is touched. Returning false keeps scrolling and item
        // clicks working.
        lvPlaceList.setOnTouchListener((view, motionEvent) -> {
            if (getCurrentFocus() != null) {
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            return false;
        });
        showSaveData();
    }

    /**
     * Passes the same emptied mResultData object to the adapter, keeping positions and rows in
     * step.
     */
    private void clearList() {
        mResultData.clear();
        mAdapter.setData(mResultData, etStart.getText().toString());
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if(TextUtils.isEmpty(sessiontoken))
            sessiontoken = UUID.randomUUID().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * The clear button shows for any non-empty text, spaces included. Whitespace-only text shows
     * the saved history instead of searching. For example, "  " calls showSaveData, while "cafe"
     * hides the list and requests suggestions.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            ivCleanSearch.setVisibility(View.GONE);
        } else {
            ivCleanSearch.setVisibility(View.VISIBLE);
        }
        if (searchFlag) {
            if (s.toString().trim().equals("")) {
                showSaveData();
            } else {
                // The list stays hidden until a response arrives. setView shows it again; for an
                // empty result it remains hidden behind the empty message.
                lvPlaceList.setVisibility(View.GONE);
                goSearch(s.toString());
            }
        } else {
            searchFlag = true;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.editClear:
                // Setting empty text triggers afterTextChanged, which switches back to the history
                // view.
                etStart.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_my_location:
                setMyLocation();
                break;
            case R.id.tv_search_by_map:
                Intent newIntent = new Intent(this, LocationSearchOnMapActivity.class);
                newIntent.putExtra("hintMap", getIntent().getStringExtra("hintMap"));
                // Registers a launcher at click time. A result is used only when it is RESULT_OK
                // and carries data.
                ActivityResultLauncher<Intent> resultLauncher = UiHelperKt.registerActivityResult(this, result -> {
                    if(result.getResultCode() == RESULT_OK && result.getData() != null) {
                        setMapSearchAddr(result.getData());
                    }
                });
                if(resultLauncher != null) resultLauncher.launch(newIntent);
                break;
        }
    }

    /**
     * Reads the stored location-consent JSON; a missing or unparsable value becomes a fresh model.
     * Without consent it shows the LocationAgree dialog, whose agree callback continues into
     * myLocation.
     */
    private void setMyLocation(){
        LocAgreeMentDataModel item =  UtilHelperKt.fromJson(AlbaSharedPref.getPref(this).getLocAgreeMent(), LocAgreeMentDataModel.class);
        if (item == null) {
            item = new LocAgreeMentDataModel();
        }
        if (!item.isAgree()) {
            LocationAgree locationAgree = new LocationAgree(this);
            locationAgree.locationSeviceAlert();
            locationAgree.setAgreeValueListener(this);
        } else {
            myLocation();
        }
    }

    /**
     * Works as a retry chain that re-enters from the top after each step. A granted permission
     * re-enters. A denial where no rationale should be shown opens the permission dialog and
     * re-enters if permission was granted meanwhile. GPS off opens the enable dialog and re-enters
     * on RESULT_OK. Otherwise it fetches a fix and returns it as the current-location result.
     */
    private void myLocation(){
        if(!PermissionHelper2.canGrant(this, PermissionHelper.PERMISSION_GPS)) {
            PermissionHelper2.requestPermissions(this, new ActivityResultContracts.RequestMultiplePermissions(), PermissionHelper.PERMISSION_GPS, result -> {
                if(result.containsValue(true)) {
                    myLocation();
                } else if(!PermissionHelper2.shouldShowRequestPermissionRationale(this, PermissionHelper.PERMISSION_GPS)) {
                    PermissionHelper2.showPermissionEnableDialog(this, getString(R.string.permission_gps_location), result2 -> {
                        if(PermissionHelper2.canGrant(this, PermissionHelper.PERMISSION_GPS)) {
                            myLocation();
                        }
                    });
                }
            });
        } else {
            if(!GpsHelper2.isGpsEnabled(this)) {
                GpsHelper2.showGpsEnableDialog(this, null, result -> {
                    if(result.getResultCode() == RESULT_OK) {
                        myLocation();
                    }
                });
            } else {
                GpsHelper2.getMyLocation(this, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        if(locationResult.getLastLocation() != null) {
                            double mLatitude = locationResult.getLastLocation().getLatitude();
                            double mLongitude = locationResult.getLastLocation().getLongitude();
                            curLocation = new LatLng(mLatitude, mLongitude);
                            setMyLocData(curLocation);
                        }
                    }
                });
            }
        }
    }

    /**
     * afterTextChanged passes only non-blank text here, untrimmed, so the empty branch runs only
     * for other callers.
     */
    private void goSearch(String searchStr) {
        if (TextUtils.isEmpty(searchStr)) {
            clearList();
        } else {
            requestQueryAuto(searchStr);
        }
    }

    /**
     * Builds a result from coordinates alone. latLngStr becomes, for example, "37.5,127.0" for
     * (37.5, 127.0). isSave is false, so the current location is not added to history.
     */
    private void setMyLocData(LatLng latLng) {
        PlaceInfo placeInfo = new PlaceInfo();
        placeInfo.setLat(latLng.latitude);
        placeInfo.setLng(latLng.longitude);
        placeInfo.setLatLngStr(latLng.latitude + "," + latLng.longitude);
        placeInfo.setPlaceDetailAddress("");
        placeInfo.setPlaceName("현위치");
        placeInfo.setPlaceDescription("현위치");
        placeInfo.setUserSearchData(false);
        returnSearchData(placeInfo, false);
    }

    private void returnSearchData(PlaceInfo placeInfo) {
        returnSearchData(placeInfo, true);
    }

    /**
     * A null placeInfo returns nothing and leaves the screen open. The event type is read first
     * and restored afterward because savePlaceAuto overwrites it with 100 on the same object; the
     * type field set there to 10 is not restored.
     */
    private void returnSearchData(PlaceInfo placeInfo, boolean isSave) {
        if (placeInfo != null) {
            int enventType = placeInfo.getEnventType();
            if (isSave) savePlaceAuto(placeInfo);
            placeInfo.setEnventType(enventType);

            Intent intent = new Intent();
            intent.putExtra(PLACE_INFO, placeInfo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Records whether the most recent autocomplete request carried an origin.
     */
    public boolean isMyOriginSetting = false;
    private void requestQueryAuto(String input) {
        HttpParams.clear();
        HttpParams params = HttpParams.getInstance(this, new Bundle());

        // The origin is sent as "lat,lng"; for example, curLocation (37.5, 127.0) gives
        // "37.5,127.0".
        if(curLocation != null) {
            isMyOriginSetting = true;
            DataUtils.setFieldValue(params, "origin", curLocation.latitude + "," + curLocation.longitude);
        } else {
            isMyOriginSetting = false;
        }
        DataUtils.setFieldValue(params, "input", input);
        HttpProvider provider = new HttpProvider(HttpHandlers.AutoCompleteDataLoader.class.getName(), params);
        provider.setReceiver(this);
        HttpHandler.getInstance().sendAsyncHttp(provider);
    }

    /**
     * Handles autocomplete responses. Null or empty predictions show the empty message; otherwise
     * setView fills the list. In both cases the container stretches to the parent bottom with a
     * white background and the history-empty view hidden.
     */
    protected void success(Response res) {
        if (res instanceof ResponseGoogleQueryAuto){
            ResponseGoogleQueryAuto autoComplata = ((ResponseGoogleQueryAuto) res);
            if (autoComplata.getPredictions() == null || autoComplata.getPredictions().size() <= 0 ) {
                showEmptyResultView();
            } else {
                setView(autoComplata.getPredictions());
            }
            // Height 0 is MATCH_CONSTRAINT and bottomToBottom 0 is PARENT_ID, so the container
            // spans from below ll_my_location to the bottom of the parent.
            setContainerParam(0,0);
            emptyView.setVisibility(View.GONE);
            resultContainerView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Only place-detail failures clear the pending selection; other failures leave the screen
     * unchanged.
     */
    protected void fail(Response res) {
        if (res instanceof ResponseGooglePlaceDetail) {
            mSavePlaceInfo = null;
        }
    }

    private void showEmptyResultView() {
        tvResultEmpty.setVisibility(View.VISIBLE);
        resultEmptyBotLine.setVisibility(View.VISIBLE);
        // Inserts the current query text into the message resource and renders the result as
        // spanned text.
        String empyTxt = getString(R.string.place_auto_empty_result_msg, etStart.getText().toString());
        tvResultEmpty.setText(UiUtilities.toSpanned(empyTxt));
    }

    /**
     * Replaces mResultData with the converted predictions so click positions map to them. The
     * history flag is false and the suffix position is -1 because no saved places are mixed in.
     */
    private void setView(List<ResponseGoogleQueryAuto.AutoComplInfo> list) {
        tvResultEmpty.setVisibility(View.GONE);
        resultEmptyBotLine.setVisibility(View.GONE);
        mResultData.clear();
        mResultData = convertData(list);
        if (mAdapter != null) {
            lvPlaceList.setVisibility(View.VISIBLE);
            mAdapter.setData(mResultData, false, etStart.getText().toString(), -1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlaceAutoItemClick(int position, int type) {

        // Only click type 10 selects a row. It goes through the saving overload, so the chosen
        // place is also written to history.
        if (type == 10) {
            mSavePlaceInfo = mResultData.get(position);
            returnSearchData(mSavePlaceInfo);
        }
    }

    @Override
    public void onPlaceAutoItemRemove(int position) {
        // Removal matches on the detail address in storage, then the history view is rebuilt from
        // storage. In history mode, position can point at a my-place row placed ahead of the saved
        // entries.
        removePlaceAuto(mResultData.get(position));
        showSaveData();
    }

    @Override
    public void onPlaceAutoItemRemoveAll() {
        // The confirm label sits on the negative button and cancel on the positive one. Confirm
        // wipes the stored history by writing an empty string.
        new AlertDialog.Builder(this)
                .setMessage(R.string.remove_all_save_search_list)
                .setNegativeButton(getString(R.string.label_confirm),(dialog, which) -> {
                    AlbaSharedPref.getPref(this).setSavePlaceAuto("");
                    showSaveData();
                })
                .setPositiveButton(getString(R.string.label_cancel),(dialog, which) -> {
                })
                .create().show();
    }

    @Override
    public void onTextSetAction(int position) {
        // Setting the text fires afterTextChanged, which starts a new search for that name.
        etStart.setText(mResultData.get(position).getPlaceName());
    }

    /**
     * Drops the first stored entry with the same detail address, using the null-safe
     * TextUtils.equals. It then trims index 19 when more than 19 entries remain and inserts the
     * new place at the front. For example, 20 stored with no match trims to 19 and adds 1, giving
     * 20; with a match, 20 becomes 19 and adds 1, also giving 20.
     */
    private void savePlaceAuto(PlaceInfo placeInfo) {
        // The event type 100 and type 10 are stored with the entry; returnSearchData restores only
        // the event type on the returned object.
        placeInfo.setEnventType(100);
        List<PlaceInfo> saveData = null;
        String json = AlbaSharedPref.getPref(this).getSavePlaceAuto();
        if (json == null || TextUtils.isEmpty(json)) {
            saveData = new ArrayList<>();
        } else {
            // JSON that parses to null is handled below as an empty history.
            saveData = DataUtils.fromJson(json, new TypeToken<List<PlaceInfo>>(){}.getType());

            if(saveData != null){
                // drop an existing entry with the same address, and cap the history length
                for (int i=0; i< saveData.size(); i++){
                    if(TextUtils.equals(saveData.get(i).getPlaceDetailAddress(), placeInfo.getPlaceDetailAddress())){
                        saveData.remove(i);
                        break;
                    }
                }
                if (saveData.size()>19) {
                    saveData.remove(19);
                }
            }else{
                saveData = new ArrayList<>();
            }
        }
        placeInfo.setType(10);
        saveData.add(0, placeInfo);

        String jsonStr = DataUtils.toJson(saveData);
        AlbaSharedPref.getPref(this).setSavePlaceAuto(jsonStr);
    }

    /**
     * Never returns null: an empty or unparsable store yields a new empty list. Each call parses
     * again and returns a fresh list.
     */
    private List<PlaceInfo> getSavePlaceAuto() {
        String json = AlbaSharedPref.getPref(this).getSavePlaceAuto();
        List<PlaceInfo> saveData = null;
        if (TextUtils.isEmpty(json)) {
            saveData = new ArrayList<>();
        } else {
            saveData = DataUtils.fromJson(json, new TypeToken<List<PlaceInfo>>(){}.getType());
        }
        if (saveData == null) {
            saveData = new ArrayList<>();
        }
        return saveData;
    }

    /**
     * Parses the stored JSON and removes only the first entry whose detail address equals the
     * given one, then writes the list back.
     */
    private void removePlaceAuto(PlaceInfo placeInfo) {
        String json = AlbaSharedPref.getPref(this).getSavePlaceAuto();
        List<PlaceInfo> saveData = DataUtils.fromJson(json, new TypeToken<List<PlaceInfo>>(){}.getType());
        if (!TextUtils.isEmpty(json)) {
            for (int i=0; i< saveData.size(); i++){
                if(saveData.get(i).getPlaceDetailAddress().equals(placeInfo.getPlaceDetailAddress())){
                    saveData.remove(i);
                    break;
                }
            }
        }
        String jsonStr = DataUtils.toJson(saveData);
        AlbaSharedPref.getPref(this).setSavePlaceAuto(jsonStr);
    }

    /**
     * With no history, the container wraps its content with no bottom constraint on a grey
     * background, the empty view is shown and the list is hidden. Otherwise the container
     * stretches on a white background. Saved my-place rows are then prepended unless requestCode
     * is 30.
     */
    private void showSaveData() {
        tvResultEmpty.setVisibility(View.GONE);
        resultEmptyBotLine.setVisibility(View.GONE);
        List<PlaceInfo> myPlaceInfo = getMyPlaceInfo();
        Boolean isMyPlace = (myPlaceInfo != null && !isMyPlaceSearch());
        if (getSavePlaceAuto().isEmpty()) {
            setContainerParam(ConstraintLayout.LayoutParams.WRAP_CONTENT,ConstraintLayout.LayoutParams.UNSET);
            emptyView.setVisibility(View.VISIBLE);
            resultContainerView.setBackgroundColor(Color.parseColor("#f0f2f5"));
            lvPlaceList.setVisibility(View.GONE);
        } else {
            setContainerParam(0,0);
            emptyView.setVisibility(View.GONE);
            resultContainerView.setBackgroundColor(Color.parseColor("#ffffff"));
            lvPlaceList.setVisibility(View.VISIBLE);
        }
        if (isMyPlace) {
            // suffixPos marks where history starts. For example, 2 my-place rows and 5 history
            // rows give 7 rows with suffixPos 2.
            int suffixPos = myPlaceInfo.size();
            myPlaceInfo.addAll(getSavePlaceAuto());
            mResultData = myPlaceInfo;
            mAdapter.setData(mResultData, true, etStart.getText().toString(), suffixPos);
        } else {
            mResultData = getSavePlaceAuto();
            mAdapter.setData(mResultData, true, etStart.getText().toString(), -1);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds new LayoutParams and replaces the container's previous ones, so only the top
     * constraint to ll_my_location, the bottom constraint and the given height apply.
     */
    private void setContainerParam(int height, int bottomToBottom) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height);
        params.topToBottom = R.id.ll_my_location;
        params.bottomToBottom = bottomToBottom;
        container.setLayoutParams(params);
    }

    /**
     * Returns null rather than an empty list when nothing is stored, parsing fails, or no entry
     * has event type 300.
     */
    private List<PlaceInfo> getMyPlaceInfo() {
        String json = AlbaSharedPref.getPref(this).getSaveMyPlace();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<PlaceInfo> data = new ArrayList<>();
        List<PlaceInfo> result = DataUtils.fromJson(json, new TypeToken<List<PlaceInfo>>(){}.getType());
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getEnventType() == 300) {
                    data.add(result.get(i));
                }
            }
            if (data.size() > 0) {
                return data;
            }
        }
        return null;
    }

    /**
     * The secondary text becomes the detail address, which is the key history uses to find
     * duplicates and removals. The main text becomes the place name.
     */
    private List<PlaceInfo> convertData(List<ResponseGoogleQueryAuto.AutoComplInfo> list) {
        List<PlaceInfo> data = new ArrayList<>();
        if (list != null) {
            ResponseGoogleQueryAuto.AutoComplInfo temp = null;
            PlaceInfo pInfo = null;
            for (int i = 0, len = list.size(); i<len; i++) {
                pInfo = new PlaceInfo();
                temp = list.get(i);
                pInfo.setPlaceDescription(temp.getDescription());
                pInfo.setPlaceDetailAddress(temp.getStructured_formatting().getSecondary_text());
                pInfo.setPlaceName(temp.getStructured_formatting().getMain_text());
                pInfo.setPlaceId(temp.getPlace_id());
                pInfo.setDistance(temp.getDistance_meters());
                pInfo.setPlaceType(temp.getTypes());

                data.add(pInfo);
            }
        }
        return data;
    }

    /**
     * The map screen's place is returned without being saved. A missing "place" extra returns
     * nothing and keeps this screen open.
     */
    private void setMapSearchAddr(Intent intent) {
        PlaceInfo placeInfo = (PlaceInfo) intent.getSerializableExtra("place");
        returnSearchData(placeInfo, false);
    }


    /**
     * requestCode defaults to 0 when absent, so only an explicit 30 counts.
     */
    private boolean isMyPlaceSearch() {
        return getIntent().getIntExtra("requestCode", 0) == 30;
    }

    /**
     * Called when the user consents in the LocationAgree dialog, and continues the location flow
     * started by setMyLocation.
     */
    @Override
    public void agree() {
       myLocation();
    }
}
