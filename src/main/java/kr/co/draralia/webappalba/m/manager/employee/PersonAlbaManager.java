/*
 * Drives a staff member's commute screen: one native tab with a live clock, the last clock-in and
 * clock-out times and a store map, and further tabs shown in a single web view. An app message
 * containing commute_start posts HANDLE_START, which chains three server calls through sendRequest
 * and success: the store list, then the chosen staff member's info, then the last commute times.
 * The commute buttons pick GPS, QR scan or PIN entry from the store settings, send a registration,
 * and promote the pending send time to the shown time only when the server accepts it. View
 * changes go through messageHandler into handleMessage, and setData must run before anything else.
 */
package kr.co.draralia.webappalba.m.manager.employee;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnono.android.library.core.http.HttpHandler;
import com.pelnono.android.library.core.provider.HttpProvider;
import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.security.SeedSecurity;
import com.pelnono.android.library.core.utils.DLog;
import com.pelnono.android.library.core.utils.DPIUtil;
import com.pelnono.android.library.core.utils.DataUtil;
import com.pelnono.android.library.core.utils.UIUtil;
import com.pelnono.android.library.core.weak.WeakReferenceHandler;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.tabs.TabLayout;
import com.naver.maps.geometry.LatLng;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import kr.co.draralia.m.sso.Sign;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.main.OnBackPressCompat;
import kr.co.draralia.webappalba.m.manager.CommuteMapFragment;
import kr.co.draralia.webappalba.m.manager.barcode.BarcodeCaptureActivity;
import kr.co.draralia.webappalba.m.menu.MenuStore;
import kr.co.draralia.webappalba.m.net.HttpHandlers;
import kr.co.draralia.webappalba.m.net.HttpParams;
import kr.co.draralia.webappalba.m.receivers.WebReloadBroadCastReceiver;
import kr.co.draralia.webappalba.m.response.ResponseCommuteLastInfoDataLoader;
import kr.co.draralia.webappalba.m.response.ResponseCommuteRegProc;
import kr.co.draralia.webappalba.m.response.ResponseStaffInfoDataLoader;
import kr.co.draralia.webappalba.m.response.ResponseStaffStoreListDataLoader;
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref;
import kr.co.draralia.webappalba.m.tracker.AlbaTracker;
import kr.co.draralia.webappalba.m.utils.AppUtils;
import kr.co.draralia.webappalba.m.utils.DateUtils;
import kr.co.draralia.webappalba.m.utils.UiHelperKt;
import kr.co.draralia.webappalba.m.webkit.CommonWebView;
import kr.co.draralia.webappalba.m.widget.AppToast;
import kr.co.draralia.webappalba.m.widget.LoadingDialogCompat;
import kr.co.draralia.webappalba.m.widget.WindowContentInterface;

/**
 * One object serves as window content, click listener, web data listener, setup dialog listener,
 * reload listener and back handler, so every callback below reads and writes the same fields.
 * setData assigns activity, messageHandler, prefs and mapFragment, and the click, message and
 * response methods use them without null checks.
 */
public class PersonAlbaManager implements WindowContentInterface, View.OnClickListener,
        CommonWebView.JavaScriptDataListener,
        CommuteSetupDialog.CommuteSetupCheckListener,
        WebReloadBroadCastReceiver.WebReloadListener,
        OnBackPressCompat {

    private Activity activity;

    /**
     * View updates are sent here as messages whose what is one of the HANDLE_ codes and are
     * applied in handleMessage; some are sent with a delay, such as the web container switch and
     * the map move.
     */
    private WeakReferenceHandler messageHandler;
    private FrameLayout containerLayout;

    /**
     * The only web view for all web tabs and reload requests; initView creates it, and
     * onBackPressed walks its history.
     */
    private CommonWebView webView;

    private TabLayout tabLayout;
    private ViewGroup webContainer;
    private ViewGroup staffContainer;

    private TextView storeNameView;
    private TextView clockView;
    private TextView dateView;

    private TextView inDateView;
    private TextView inTimeView;
    private TextView outDateView;
    private TextView outTimeView;

    private ListView storeListView;

    /**
     * Holds the manager PIN and sound switches and the last store list JSON, which success
     * compares against to decide whether commute alarms must be rescheduled.
     */
    private AlbaSharedPref prefs;
    /**
     * Supplies the current position and location permission state for the commute decision, and
     * shows the store marker.
     */
    private CommuteMapFragment mapFragment;

    /**
     * Created with the constructing thread's looper; ClockTicker reposts itself on it once a
     * second until destroy cancels it.
     */
    private final Handler clockHandler = new Handler();
    private ClockTicker clockTicker;

    // 현재 시각
    private Calendar currentTime;
    // 출근 시각
    private Calendar commuteInTime;
    // 전송용
    private Calendar pendingInTime;
    // 퇴근 시각
    private Calendar commuteOutTime;
    // 전송용
    private Calendar pendingOutTime;

    // 현재 출퇴근 (I or O)
    private String commuteType;
    // 기록 종류
    private String recordType;
    // QR code 유효 기간 (일)
    private int qrValidTerm;
    // 매장코드
    private int storeCode;
    // 알바생번호
    private int staffNo;
    // QR code 사용 여부
    private String qrUseYn;
    // 삭제 여부
    private String deleteYn;
    // 알바생 status
    private String status;
    // 출퇴근 완료 다이얼로그 설정
    private boolean checkFinishEnabled = false;
    // 미출퇴근시각 체크 다이얼로그
    private TimeCheckDialog timeCheckDialog = null;
    // 관리자용 출퇴근 다이얼로그
    private TwoButtonManagerDialog managerDialog = null;
    // 매장 리스트 기록
    private ResponseStaffStoreListDataLoader storeListLoader;
    // 현재 매장 경도
    private String storeLongitude;
    // 현재 매장 위도
    private String storeLatitude;
    // 이벤트 여부
    private boolean eventEnabled;
    // crew store 여부
    private boolean crewStore;
    private String url;
    private String title;
    /**
     * Each row is {tab title, page address}. Row 0 has an empty address, which onTabSelected
     * treats as the native commute view; row 3 is also loaded when the staff status is not Y. The
     * addresses are matched by isAppOrigin to decide geolocation access.
     */
    private final String[][] tabMenus = new String[][]{
            new String[]{"출퇴근", ""},
            new String[]{"근무기록", "https://m.worksite.example/staffmgr/MySRList.asp"},
            new String[]{"급여계산", "https://m.worksite.example/staffmgr/MyPayCheck.asp"},
            new String[]{"근무지신청", "https://m.worksite.example/staffmgr/WorkplaceList.asp"}
    };

    /**
     * Kept so destroy can remove this listener and unregister the receiver that
     * registerReloadReceiver set up.
     */
    private WebReloadBroadCastReceiver reloadReceiver;

    /**
     * staffNo -1 marks that no staff record is chosen yet, so the first store list response picks
     * its first entry. status "Y" and deleteYn "N" let the commute buttons pass their checks until
     * staff info says otherwise, and crewStore starts true.
     */
    public PersonAlbaManager() {
        commuteType = "";
        recordType = null;
        qrValidTerm = 0;
        storeCode = -1;
        staffNo = -1;
        qrUseYn = null;
        deleteYn = "N";
        status = "Y";
        commuteInTime = null;
        commuteOutTime = null;
        eventEnabled = false;
        crewStore = true;
        checkFinishEnabled = false;
    }

    /**
     * STRONG record type hides the settings button; any other value, null included, shows it.
     * HANDLE_HIDE_STORE calls this right after showing the button, so STRONG keeps it hidden.
     */
    private void updateSetupButton() {
        if (TextUtils.equals("STRONG", recordType)) {
            UIUtil.setActivityViewVisibility(activity, R.id.btnSetting, View.GONE);
        } else {
            UIUtil.setActivityViewVisibility(activity, R.id.btnSetting, View.VISIBLE);
        }
    }

    /**
     * Posts the hide message only while the list is visible, so the buttons it restores are not
     * toggled needlessly.
     */
    private void hideStoreList() {
        if (storeListView.getVisibility() == View.VISIBLE) {
            messageHandler.sendEmptyMessage(HANDLE_HIDE_STORE);
        }
    }

    /**
     * A new launcher is obtained through the helper on every call; if it comes back null nothing
     * is launched. commuteType must already be set, because onBarcodeResult passes it on to the
     * registration.
     */
    private void launchBarcodeScanner() {
        ActivityResultLauncher<Intent> activityResultLauncher =
                UiHelperKt.registerActivityResult(activity, this::onBarcodeResult);
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(new Intent(activity, BarcodeCaptureActivity.class));
        }
    }

    /**
     * Same pattern as the barcode launcher: the PIN screen result goes to onNumberResult, which
     * reads commuteType, so callers set it first.
     */
    private void launchNumberCheck() {
        ActivityResultLauncher<Intent> activityResultLauncher =
                UiHelperKt.registerActivityResult(activity, this::onNumberResult);
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(new Intent(activity, NumberCheckActivity.class));
        }
    }
    /**
     * view 초기화
     * @param rootView the root view
     */
    private void initView(View rootView) {
        // Looks up the containers that onTabSelected, handleMessage and onBackPressed switch
        // between, so these must resolve before any tab event fires.
        tabLayout = (TabLayout) UIUtil.findChildView(rootView, R.id.pgtTabMenu);
        webContainer = (ViewGroup) UIUtil.findChildView(rootView, R.id.viewHtmlContent);
        staffContainer = (ViewGroup) UIUtil.findChildView(rootView, R.id.storeLayout);

        UIUtil.findChildView(rootView, R.id.btnLocation).setOnClickListener(this);

        String title;
        // One tab per tabMenus row, tagged with its title so updateTabText can rebuild the
        // unselected label; row 0 starts with the selected string resource because it is the
        // initial tab.
        for (int i = 0; i < tabMenus.length; i++) {
            title = tabMenus[i][0];
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(title);

            DLog.debug("debug", "initView title = " + title);
            tab.setText(UIUtil.fromHtml(activity.getString(i == 0 ? R.string.tab_title_selected : R.string.tab_title, title)));
            tabLayout.addTab(tab);
        }
        // The tab layout's first child is treated as the strip holding the tab views; every tab
        // view from index 1 on gets an 8 dp left margin, and the first stays flush.
        if (tabLayout.getChildCount() > 0) {
            View view = tabLayout.getChildAt(0);
            if (view instanceof ViewGroup) {
                ViewGroup parentViewGroup = (ViewGroup) view;
                for (int i = 1; i < parentViewGroup.getChildCount(); i++) {
                    View childView = parentViewGroup.getChildAt(i);
                    ViewGroup.LayoutParams params = childView.getLayoutParams();
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).leftMargin = (int) DPIUtil.dpToPx(8f);
                    }
                }
            }
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        storeNameView = (TextView) UIUtil.findChildView(rootView, R.id.storeName);

        clockView = (TextView) UIUtil.findChildView(rootView, R.id.clockTextView);
        dateView = (TextView) UIUtil.findChildView(rootView, R.id.dateTextView);

        // One calendar reused by every clock tick; its Korean locale decides the weekday name that
        // the "E" pattern prints in updateClock.
        currentTime = Calendar.getInstance(Locale.KOREA);
        // The first tick runs as soon as the handler gets to it, and each tick then schedules the
        // next at a whole second; the reference is kept so destroy can cancel it.
        clockHandler.post(clockTicker = new ClockTicker());

        UIUtil.findChildView(rootView, R.id.refreshTimeButton).setOnClickListener(this);
        UIUtil.findChildView(rootView, R.id.commuteOutButton).setOnClickListener(this);

        UIUtil.findChildView(rootView, R.id.btnBack).setOnClickListener(this);
        UIUtil.findChildView(rootView, R.id.btnSetting).setOnClickListener(this);

        inDateView = (TextView) UIUtil.findChildView(rootView, R.id.commuteInDate);
        inTimeView = (TextView) UIUtil.findChildView(rootView, R.id.commuteInTime);
        outDateView = (TextView) UIUtil.findChildView(rootView, R.id.commuteOutDate);
        outTimeView = (TextView) UIUtil.findChildView(rootView, R.id.commuteOutTime);

        UIUtil.findChildView(rootView, R.id.show_page_button).setOnClickListener(this);

        storeListView = (ListView) UIUtil.findChildView(rootView, R.id.storeListView);
        // The store list row click chooses another staff record; see onStoreItemClick.
        storeListView.setOnItemClickListener(this::onStoreItemClick);

        // webview
        webView = (CommonWebView) UIUtil.findChildView(webContainer, R.id.webView);
        webView = new CommonWebView(activity);
        webView.setWebChromeClient(new WebChromeHandler());
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.requestFocus();

        webView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // onProgressChanged dismisses the loading dialog only for a view carrying a tag under its
        // own id, so this tag is what lets that dismissal happen for this view.
        webView.setTag(webView.getId(), "kr.co.draralia.webappalba.m.NETWORK_ERROR");

        // Registering this object routes messages from the page to onDataReceived and from there
        // to handleLink.
        webView.addDataListener(this);
        // getUrl is read once here, so setUrl changes the first page only when called before
        // setData; an empty value falls back to the built-in main page.
        webView.loadUrl(TextUtils.isEmpty(getUrl()) ? "https://m.worksite.example/staffmgr/Main.asp" : getUrl());
        webContainer.addView(webView);
    }

    /**
     * Returns false without coordinates on either side, so a store with no position always leads
     * to the time check dialog instead of a GPS registration.
     */
    private boolean isWithinStore(LatLng latLng) {
        if (latLng == null || TextUtils.isEmpty(storeLongitude) || TextUtils.isEmpty(storeLatitude)) {
            return false;
        }
        Location markLoc = new Location("My Location");
        markLoc.setLatitude(latLng.latitude);
        markLoc.setLongitude(latLng.longitude);

        Location storeLoc = new Location("Store Location");
        storeLoc.setLatitude(Double.parseDouble(storeLatitude));
        storeLoc.setLongitude(Double.parseDouble(storeLongitude));

        // distanceTo gives metres: a fix 30 m from the store passes, one 51 m away does not.
        return markLoc.distanceTo(storeLoc) <= 50;
    }

    /**
     * 출퇴근 확인 다이얼로그에서 확인 눌렀을 때
     *
     * @param buttonId the button id
     * @param view the view
     */
    private void onConfirmCommute(int buttonId, View view) {
        // The dialog is closed before the commute flow runs, because that flow may open the
        // scanner, the PIN screen or another dialog.
        managerDialog.dismiss();

        handleCommuteClick(buttonId);
    }

    /**
     * 바코드 결과
     *
     * @param activityResult the activity result
     */
    private void onBarcodeResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == 0) {
            if (activityResult.getData() == null) {
                return;
            } else {
                // The scan activity returns the Barcode parcelable under the key "Barcode"; a
                // missing or empty value ends the handling with no message.
                Barcode barcode = activityResult.getData().getParcelableExtra("Barcode");
                if (barcode == null || TextUtils.isEmpty(barcode.rawValue)) {
                    return;
                }
                // Only a hierarchical URI has a query, so opaque content leaves enc null and
                // qrCode empty; a non-empty enc parameter is decrypted before splitting.
                Uri scanned = Uri.parse(barcode.rawValue);
                String enc = scanned.isHierarchical() ? scanned.getQueryParameter("enc") : null;
                if (!TextUtils.isEmpty(enc)) {
                    enc = SeedSecurity.getInstance().decrypt(enc);
                }

                // QR 값은 매장코드와 발급 시각으로 구성
                String qrCode = "";
                String qrTime = "";
                // For decrypted text of the form A||B, qrCode becomes A and qrTime becomes B;
                // without the separator both stay empty.
                if (enc != null && enc.contains("||")) {
                    String[] info = enc.split(Pattern.quote("||"));
                    qrCode = info[0];
                    qrTime = info[1];
                }

                // 발급된 바코드 정보가 현재 있는 매장과 같은 매장인지 check
                int code = -1;
                // A code that does not parse becomes -1. A parsed code that differs from the
                // current storeCode means the QR belongs to another store, so the scan is rejected
                // with a toast.
                try {
                    code = Integer.parseInt(qrCode);
                } catch (NumberFormatException e) {
                    code = -1;
                }
                if (storeCode != code) {
                    AppToast.showShortToastRes(activity, R.string.qr_code_valid_error_message);
                    return;
                }

                // For NORMAL the QR only confirms the store; the registration is sent with the
                // current position and nothing happens while no position is known.
                if (recordType != null && "NORMAL".equalsIgnoreCase(recordType.toUpperCase())) {
                    DLog.debug("TEST", "mCommuteMapFragment.getCurrentLocation()" + mapFragment.getCurrentPosition());
                    if (mapFragment.getCurrentPosition() != null) {
                        requestCommute(commuteType, "QRCODE", mapFragment.getCurrentPosition());
                    }
                } else if (recordType != null && "STRONG".equalsIgnoreCase(recordType.toUpperCase())) {
                    // For STRONG the issue time is checked: the T separator is removed and the
                    // rest parsed as yyyyMMddkkmm, and an unparsable time shows the invalid QR
                    // toast.
                    Date date = DateUtils.parseDate("yyyyMMddkkmm", qrTime.replaceAll("T", ""));
                    if (date == null) {
                        AppToast.showShortToastRes(activity, R.string.qr_code_valid_error_message);
                        return;
                    }
                    long timeDiff = System.currentTimeMillis() - date.getTime();
                    // qrValidTerm is in days and the elapsed time in whole minutes. With
                    // qrValidTerm 1 the limit is 1440 minutes, so a code scanned 90 minutes after
                    // issue passes and one scanned 1500 minutes after does not.
                    if (qrValidTerm * 24 * 60 > timeDiff / (1000 * 60)) {
                        requestCommute(commuteType, "QRCODE", mapFragment.getCurrentPosition());
                    } else {
                        AppToast.showShortToastRes(activity, R.string.qr_code_time_out_message);
                    }
                }
            }
        }
    }

    /**
     * pin 번호 결과
     *
     * @param result the result
     */
    private void onNumberResult(ActivityResult result) {
        // Only RESULT_OK with data proceeds; a cancelled PIN screen leaves commuteType set but
        // sends nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() == null) {
                return;
            }
            String pinNumber = result.getData().getStringExtra("number");
            // The PIN path does not need a position: requestCommuteWithPin does not check it and
            // the params builder omits coordinates when it is null.
            requestCommuteWithPin(commuteType, "PINCODE", mapFragment.getCurrentPosition(), pinNumber);
        }
    }

    /**
     * 아이템 눌렀을 때
     *
     * @param parent the parent
     * @param view the view
     * @param position the position
     * @param id the id
     */
    private void onStoreItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's store item is read from the tag on its name view; requestStaffInfo then
        // reloads recordType, storeCode, coordinates and the rest for that staff number.
        final View storeNameView = UIUtil.findChildView(view, R.id.name);
        Object tagObject = storeNameView.getTag();
        requestStaffInfo(((ResponseStaffStoreListDataLoader.StaffStoreListDataLoaderItem) tagObject).staffno);
        // 목록 닫기
        messageHandler.sendEmptyMessage(HANDLE_HIDE_STORE);
    }

    /**
     * 시간 체크 다이얼로그 눌렀을 때
     *
     * @param buttonId the button id
     * @param view the view
     */
    private void onTimeCheckConfirm(int buttonId, View view) {
        // Crew stores go to PIN entry, the other stores to the QR scanner. The direction is set
        // here for both, because the PIN and scan result handlers read commuteType.
        if (timeCheckDialog != null && timeCheckDialog.isShowing()) {
            timeCheckDialog.dismiss();
        }
        commuteType = buttonId == ACTION_COMMUTE_IN ? "I" : "O";
        if (crewStore) {
            launchNumberCheck();
        } else {
            launchBarcodeScanner();
        }
    }

    /**
     * Builds the params for the last commute query. HttpParams is cleared before each build, as
     * every builder here does, and the signed-in uid is encrypted only when it is non-empty.
     */
    private HttpParams buildStaffInfoParams(int staffno) {
        HttpParams.clear();
        // 파라미터 설정
        HttpParams params = HttpParams.getInstance(activity, new Bundle());
        String puserId = Sign.INSTANCE.getSignedInfo().getUid();
        if (!puserId.isEmpty()) {
            puserId = SeedSecurity.getInstance().encrypt(puserId);
        }
        DataUtil.putParam(params, "staffno", String.valueOf(staffno));
        DataUtil.putParam(params, "puserid", puserId);
        return params;
    }

    private HttpParams buildCommuteParams(String commuteType, String type, LatLng main) {
        return buildCommuteParamsWithPin(commuteType, type, main, null);
    }

    private HttpParams buildCommuteParamsWithPin(String commuteType, String typeCode, LatLng main, String pin) {
        HttpParams.clear();
        // 파라미터 설정
        HttpParams params = HttpParams.getInstance(activity, new Bundle());
        String puserId = Sign.INSTANCE.getSignedInfo().getUid();
        if (!puserId.isEmpty()) {
            puserId = SeedSecurity.getInstance().encrypt(puserId);
        }

        DataUtil.putParam(params, "staffno", Integer.toString(staffNo));
        DataUtil.putParam(params, "puserid", puserId);
        DataUtil.putParam(params, "cmtcd", commuteType);
        if ("I".equalsIgnoreCase(commuteType)) {
            pendingInTime = Calendar.getInstance();
            DataUtil.putParam(params, "cmtyyyymmdd",
                    DateFormat.format("yyyyMMddkkmm", pendingInTime));
        } else if ("O".equalsIgnoreCase(commuteType)) {
            pendingOutTime = Calendar.getInstance();
            DataUtil.putParam(params, "cmtyyyymmdd",
                    DateFormat.format("yyyyMMddkkmm", pendingOutTime));
        }
        DataUtil.putParam(params, "cmtchktype", typeCode);
        // Coordinates are optional and sent as longitude (cmtlngx) and latitude (cmtlaty) only
        // when a position is given.
        if (main != null) {
            DataUtil.putParam(params, "cmtlngx", String.valueOf(main.longitude));
            DataUtil.putParam(params, "cmtlaty", String.valueOf(main.latitude));
        }
        // The pincode key is always present: the PIN when given, otherwise an empty string, as on
        // the GPS and QR paths.
        DataUtil.putParam(params, "pincode", TextUtils.isEmpty(pin) ? "" : pin);

        return params;
    }

    /**
     * The staff info request names the user as userid with usertype P, while the other requests
     * here use puserid.
     */
    private HttpParams buildStaffParams(int staffNo) {
        HttpParams.clear();
        // 파라미터 설정
        HttpParams params = HttpParams.getInstance(activity, new Bundle());
        String userId = Sign.INSTANCE.getSignedInfo().getUid();
        if (!userId.isEmpty()) {
            userId = SeedSecurity.getInstance().encrypt(userId);
        }
        DataUtil.putParam(params, "staffno", Integer.toString(staffNo));
        DataUtil.putParam(params, "userid", userId);
        DataUtil.putParam(params, "usertype", "P");

        return params;
    }

    /**
     * Sends the QR switch from the setup dialog; the local qrUseYn is already changed before this
     * is called.
     */
    private HttpParams buildQrUseModParams(int staffNo, String qrUseYn) {
        HttpParams.clear();
        // 파라미터 설정
        HttpParams params = HttpParams.getInstance(activity, new Bundle());
        String userId = Sign.INSTANCE.getSignedInfo().getUid();
        if (!userId.isEmpty()) {
            userId = SeedSecurity.getInstance().encrypt(userId);
        }
        DataUtil.putParam(params, "puserid", userId);
        DataUtil.putParam(params, "staffno", String.valueOf(staffNo));
        DataUtil.putParam(params, "qruseyn", qrUseYn);

        return params;
    }

    /**
     * The store list request carries only the encrypted uid; its response starts the chain that
     * picks the staff record.
     */
    private HttpParams buildStoreListParams() {
        HttpParams.clear();
        // 파라미터 설정
        HttpParams params = HttpParams.getInstance(activity, new Bundle());
        String userId = Sign.INSTANCE.getSignedInfo().getUid();
        if (!userId.isEmpty()) {
            userId = SeedSecurity.getInstance().encrypt(userId);
        }
        DataUtil.putParam(params, "puserid", userId);

        return params;
    }

    /**
     * Called once per tick; prints a 24-hour style time with seconds and the date with the Korean
     * weekday suffix.
     */
    private void updateClock() {
        currentTime.setTimeInMillis(System.currentTimeMillis());
        clockView.setText(DateFormat.format("kk:mm:ss", currentTime));
        dateView.setText(DateFormat.format("yyyy.MM.dd E요일", currentTime));
    }

    /**
     * Its response fills commuteInTime and commuteOutTime in success.
     */
    private void requestLastCommute(int staffno) {
        HttpProvider commuteLastInfoDataLoader = new HttpProvider(
                HttpHandlers.CommuteLastInfoDataLoader.class.getName(),
                buildStaffInfoParams(staffno));

        sendRequest(commuteLastInfoDataLoader);
    }

    /**
     * Silently does nothing when no commute direction is set or no position is known, so a GPS
     * choice without a fix sends no request.
     */
    private void requestCommute(String commuteType, String type, LatLng main) {
        if (TextUtils.isEmpty(commuteType) || main == null) {
            return;
        }
        HttpProvider registerProc = new HttpProvider(HttpHandlers.CommuteRegProc.class.getName(),
                buildCommuteParams(commuteType, type, main));
        sendRequest(registerProc);
    }

    /**
     * Unlike requestCommute only the direction is required, which lets the PIN path register
     * without a position.
     */
    private void requestCommuteWithPin(String commuteType, String typeCode, LatLng main, String pin) {
        if (TextUtils.isEmpty(commuteType)) {
            return;
        }
        HttpProvider registerProc = new HttpProvider(HttpHandlers.CommuteRegProc.class.getName(),
                buildCommuteParamsWithPin(commuteType, typeCode, main, pin));
        sendRequest(registerProc);
    }

    /**
     * Its response either updates the store fields and asks for the last commute, or switches to
     * the workplace page when the status is not Y.
     */
    private void requestStaffInfo(int staffno) {
        HttpProvider staffInfoDataLoader = new HttpProvider(HttpHandlers.StaffInfoDataLoader.class.getName(),
                buildStaffParams(staffno));
        sendRequest(staffInfoDataLoader);
    }

    /**
     * The response is handled by no branch in success, so the local value is not rechecked.
     */
    private void requestQrUseMod(int staffNo, String qrUseYn) {
        HttpProvider staffQrUseModProc = new HttpProvider(HttpHandlers.StaffQrUseModProc.class.getName(),
                buildQrUseModParams(staffNo, qrUseYn));
        sendRequest(staffQrUseModProc);
    }

    /**
     * Start of the chain run by HANDLE_START: the store list response picks a staffNo and asks for
     * staff info.
     */
    private void requestStoreList() {
        HttpProvider staffStoreListDataLoader = new HttpProvider(
                HttpHandlers.StaffStoreListDataLoader.class.getName(),
                buildStoreListParams());
        sendRequest(staffStoreListDataLoader);
    }

    /**
     * Listens for the RELOAD action through the local receiver helper; the reload URL reaches
     * onReload, and destroy undoes both steps.
     */
    private void registerReloadReceiver() {
        // load receiver
        reloadReceiver = new WebReloadBroadCastReceiver();
        reloadReceiver.addListener(this);

        IntentFilter filter = new IntentFilter("kr.co.draralia.webappalba.m.RELOAD");
        UiHelperKt.registerLocalReceiver(reloadReceiver, activity, filter);
    }

    /**
     * Kept in a field so onTimeCheckConfirm can dismiss it before launching PIN entry or the
     * scanner.
     */
    private void showTimeCheckDialog(int buttonId) {
        timeCheckDialog = TimeCheckDialog.show(activity, buttonId, crewStore, v -> onTimeCheckConfirm(buttonId, v));
    }

    /**
     * Decides how a commute is recorded. Event stores with no location permission go to the time
     * check dialog; with permission, STRONG or QR use opens the scanner and otherwise GPS is sent.
     * Other stores check STRONG first, then the manager PIN switch for crew stores or the QR
     * switch for the rest, and fall back to GPS only when permission is held and the fix is within
     * 50 m, else the time check dialog.
     */
    private void handleCommuteClick(int buttonId) {

        // Event stores send GPS without the 50 m check; requestCommute still needs a non-null
        // position.
        if (eventEnabled) {
            LatLng main = mapFragment.getCurrentPosition();
            if (!mapFragment.hasLocationPermission()) {
                showTimeCheckDialog(buttonId);
            } else {
                if (recordType != null && ("STRONG".equalsIgnoreCase(recordType.toUpperCase()) || qrUseYn.equalsIgnoreCase("Y"))) {
                    commuteType = (buttonId == ACTION_COMMUTE_IN) ? "I" : "O";
                    launchBarcodeScanner();
                } else {

                    commuteType = (buttonId == ACTION_COMMUTE_IN) ? "I" : "O";
                    requestCommute(commuteType, "GPS", main);
                }
            }
        } else {
            // For crew stores STRONG or the manager PIN switch forces PIN entry, regardless of
            // position.
            if (crewStore) {
                LatLng main = mapFragment.getCurrentPosition();

                commuteType = (buttonId == ACTION_COMMUTE_IN) ? "I" : "O";
                if (recordType != null && ("STRONG".equalsIgnoreCase(recordType.toUpperCase()) || prefs.isManagerPincodeUsed())) {
                    launchNumberCheck();
                } else {
                    if (mapFragment.hasLocationPermission() && isWithinStore(main)) {
                        requestCommute(commuteType, "GPS", main);
                    } else {
                        showTimeCheckDialog(buttonId);
                    }
                }

            } else {
                // Non-crew stores use the QR scanner for STRONG or when QR use is Y; the time
                // check dialog then offers the scanner again.
                commuteType = (buttonId == ACTION_COMMUTE_IN) ? "I" : "O";
                if (recordType != null && ("STRONG".equalsIgnoreCase(recordType.toUpperCase()) || qrUseYn.equalsIgnoreCase("Y"))) {
                    launchBarcodeScanner();
                } else {
                    LatLng main = mapFragment.getCurrentPosition();
                    if (mapFragment.hasLocationPermission() && isWithinStore(main)) {
                        requestCommute(commuteType, "GPS", main);
                    } else {
                        showTimeCheckDialog(buttonId);
                    }
                }
            }
        }
    }

    /**
     * 출퇴근 버튼 눌렀을 때
     *
     * @param calendar the calendar
     * @param which the which
     */
    private void onCommuteButtonClick(Calendar calendar, int which) {
        // A 100 ms vibration confirms the press before any check runs.
        int duration = 100;
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(duration);
        }
        // The status check comes before the deletion check, so a staff member who is both out and
        // deleted sees only the status message.
        if (!"Y".equalsIgnoreCase(status)) {
            // 알바생 상태가 정상이 아닌 경우
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.msg_out_staff);
            builder.setPositiveButton(R.string.ok, null);
            builder.create().show();
            return;
        }

        if (!"N".equalsIgnoreCase(deleteYn)) {
            //삭제됬을 경우
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.msg_delete_staff);
            builder.setPositiveButton(R.string.ok, null);
            builder.create().show();
            return;
        }

        // A non-null calendar means this direction was already recorded, so a confirm dialog asks
        // first; its confirm button calls onConfirmCommute with the same button id.
        if (calendar != null) {
            managerDialog = TwoButtonManagerDialog.show(activity, which == ACTION_COMMUTE_IN ? R.string.msg_already_in_message : R.string.msg_already_out_message, view -> onConfirmCommute(which, view));
        } else {
            handleCommuteClick(which);
        }
    }

    /**
     * Handles messages from the page. commute_start optionally switches staffNo and restarts the
     * native flow; store_delete cancels alarms for the matching store entry; anything else is
     * turned into a menu address and run on the activity.
     */
    public void handleLink(String method, String param, String param2, String menuCode) {
        if (param.contains("app://commute_start")) {
            Uri uri = Uri.parse(param);
            String tempStaffNo = uri.getQueryParameter("staffno");
            if(!TextUtils.isEmpty(tempStaffNo)){
                // The staffno query value replaces the current one before HANDLE_START, so the
                // store list response keeps it instead of taking the first entry.
                staffNo = Integer.parseInt(tempStaffNo);
            }
            messageHandler.sendEmptyMessage(HANDLE_START);
            return;
        } else if (param.contains("app://store_delete")) {
            int staffno = 0;
            Uri uri = Uri.parse(param);
            String tempStaffno = uri.getQueryParameter("staffno");
            if (!TextUtils.isEmpty(tempStaffno)) {
                staffno = Integer.parseInt(tempStaffno);
            }
            // The stored list supplies the store code needed to cancel that staff number's alarms;
            // with no matching entry nothing is cancelled.
            for (ResponseStaffStoreListDataLoader.StaffStoreListDataLoaderItem item : storeListLoader.list) {
                if (item.staffno == staffno) {
                    CommuteAlarmManager.cancelAlarms(activity, item.storecd, item.staffno);
                    return;
                }
            }
            return;
        }

        // The menu code is empty when called from onDataReceived, so resolveMenuUrl works from
        // param alone in that case.
        MenuStore menuStore = MenuStore.obtain(activity);
        String url = menuStore.resolveMenuUrl(menuCode, param);

        UiHelperKt.runScriptOnActivity(activity, method,
                url, param2);
    }

    public String getUrl() {
        return url;
    }

    /**
     * Geolocation is granted only to origins matching a tab address or the configured url. The
     * empty address of tab 0 never matches, since isSameOrigin returns false for an empty page
     * URL.
     */
    private boolean isAppOrigin(String origin) {
        if (TextUtils.isEmpty(origin)) {
            return false;
        }
        Uri originUri = Uri.parse(origin);
        for (String[] menu : tabMenus) {
            if (isSameOrigin(originUri, menu[1])) {
                return true;
            }
        }
        return isSameOrigin(originUri, getUrl());
    }

    private static boolean isSameOrigin(Uri originUri, String pageUrl) {
        if (TextUtils.isEmpty(pageUrl) || originUri.getHost() == null) {
            return false;
        }
        Uri pageUri = Uri.parse(pageUrl);
        return originUri.getHost().equalsIgnoreCase(pageUri.getHost())
                && originUri.getScheme() != null
                && originUri.getScheme().equalsIgnoreCase(pageUri.getScheme())
                && originUri.getPort() == pageUri.getPort();
    }

    @Override
    public void onSecondaryChanged(boolean bool) {
        // The dialog's secondary switch is the QR use flag: it is stored as Y or N and sent to the
        // server straight away.
        qrUseYn = bool ? "Y" : "N";
        // QR code 사용 여부 서버로 전달
        requestQrUseMod(staffNo, qrUseYn);
    }

    /**
     * Registers this object as the provider's response listener before starting it; success below
     * handles each response type this class requests.
     */
    protected void sendRequest(HttpProvider provider) {
        provider.setResponseListener(this);
        HttpHandler.getInstance().start(provider);
    }

    @Override
    public void onPrimaryChanged(boolean bool) {
        // The primary switch is the manager PIN setting, read in handleCommuteClick for crew
        // stores.
        prefs.setManagerPincodeUsed(bool);
    }

    @Override
    public void onGlobalChanged(boolean bool) {
        // The global switch is saved and also kept in checkFinishEnabled, which is passed to the
        // finish dialogs after a successful registration.
        prefs.setManagerSoundUsed(bool);
        checkFinishEnabled = bool;
    }

    /**
     * Keeps tab labels in step with the selection and switches between the native commute view and
     * the web view.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        private void updateTabText(TabLayout.Tab tab) {
            tab.setText(UIUtil.fromHtml(activity.getString(R.string.tab_title, tab.getTag())));
        }

        // Selecting tab 0 updates the text, closes the store list and shows the native commute
        // view. The other tabs load
        // their URL with the current staffNo and switch to the web container 500 ms later through
        // HANDLE_WEB_VIEW.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            tab.setText(UIUtil.fromHtml(activity.getString(R.string.tab_title_selected, tab.getTag())));
            //매장(store) 리스트 보고 있는 경우에 종료
            hideStoreList();

            int position = tab.getPosition();
            String targetUrl = tabMenus[position][1];
            if (!TextUtils.isEmpty(targetUrl)) {
                targetUrl = targetUrl + "?staffno=" + staffNo;
                AlbaTracker.getInstance().setCurrentPage(targetUrl, null);
                webView.loadUrl(targetUrl);
                messageHandler.sendEmptyMessageDelayed(HANDLE_WEB_VIEW, 500);
            } else {
                messageHandler.removeMessages(HANDLE_WEB_VIEW);
                staffContainer.setVisibility(View.VISIBLE);
                webContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // The unselected label is rebuilt after the current event, using the title stored as
            // the tab's tag.
            tabLayout.post(() -> updateTabText(tab));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // do nothing
        }
    };

    /**
     * Serves both the main web view and any popup it opens; loadingPending makes the loading
     * dialog dismissal happen at most once per instance.
     */
    private class WebChromeHandler extends WebChromeClient {
        private boolean loadingPending = true;

        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
            // A popup gets a plain WebView with JavaScript, automatic windows and multiple windows
            // turned on, sharing this client; it is handed back through the transport in
            // resultMsg.
            WebView newWebView = new WebView(activity);
            newWebView.setVisibility(View.VISIBLE);
            // WebView settings
            WebSettings webSettings = newWebView.getSettings();
            newWebView.setWebChromeClient(this);

            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSupportMultipleWindows(true);
            // Create dynamically a new view
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();

            return super.onCreateWindow(view, dialog, userGesture, resultMsg);
        }

        @Override
        public void onCloseWindow(final WebView window) {
            super.onCloseWindow(window);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            // Alerts are shown only while the activity exists, is not finishing and has window
            // focus; returning false otherwise leaves the alert to the web view's default
            // handling.
            if (activity == null || activity.isFinishing() || !activity.hasWindowFocus()) return false;

            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(view.getContext().getResources().getString(R.string.ok), (di, i) -> result.confirm()).setCancelable(false).create().show();

            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

            if (activity == null || activity.isFinishing() || !activity.hasWindowFocus()) return false;

            // OK confirms and Cancel cancels the JavaScript result, and the dialog cannot be
            // dismissed without choosing one, so the page always gets an answer.
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    })
                    .setCancelable(false).create().show();

            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // At 70 % progress or more, the first callback for a view tagged in initView closes
            // the loading dialog; later loads no longer dismiss it.
            if (progress >= 70) {
                if (loadingPending) {
                    Object tag = view.getTag(view.getId());
                    if (tag != null) {
                        LoadingDialogCompat.dismissForActivity(activity);
                        loadingPending = false;
                    }
                }
            }
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Geolocation is allowed only for origins accepted by isAppOrigin, and the false last
            // argument means the choice is not remembered.
            callback.invoke(origin, isAppOrigin(origin), false);
        }
    }

    /*
     *  scheduled to update UI every second
     */
    private class ClockTicker implements Runnable {

        /**
         * Set by destroy so a run that still executes does not post the next tick.
         */
        boolean cancelled = false;

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        public void run() {
            if (!cancelled) {
                try {
                    updateClock();
                    long now = SystemClock.uptimeMillis();
                    // the next second
                    long next = now + (1000 - now % 1000);
                    clockHandler.postAtTime(clockTicker, next);
                } catch (AndroidRuntimeException e) {
                }
            }
        }
    }

    /**
     * Button ids passed between the commute methods; they are not message codes even where the
     * values match HANDLE_UPDATE_IN and HANDLE_UPDATE_OUT.
     */
    private static final int ACTION_COMMUTE_IN = 100;
    private static final int ACTION_COMMUTE_OUT = 200;

    /**
     * The what codes for messageHandler; each is applied by the matching case in handleMessage.
     */
    private static final int HANDLE_HIDE_STORE = 500;
    private static final int HANDLE_WEB_VIEW = 800;
    private static final int HANDLE_UPDATE_IN = 100;
    private static final int HANDLE_UPDATE_OUT = 200;
    private static final int HANDLE_UPDATE_LOCATION = 300;
    private static final int HANDLE_UPDATE_STORE_NAME = 600;
    private static final int HANDLE_START = 700;
    private static final int HANDLE_SHOW_STORE = 400;
    private static final int HANDLE_RELOAD = 65480;

    @Override
    public void destroy() {
        // The flag and the removed callback together stop the clock; then markers and map views
        // are cleared and the reload receiver is detached and unregistered.
        clockTicker.setCancelled(true);
        clockHandler.removeCallbacks(clockTicker);
        mapFragment.clearMarker();
        if (containerLayout != null) {
            containerLayout.removeAllViews();
        }
        // reload receiver
        reloadReceiver.removeListener(this);
        UiHelperKt.unregisterLocalReceiver(reloadReceiver, activity);
    }

    @Override
    public String getMenuCd() {
        // No menu code or web view is reported to the host, even though this screen owns a web
        // view.
        return "";
    }

    @Override
    public WebView getWebView() {
        return null;
    }

    @Override
    public void onDataReceived(String method, String param, String param2) {
        // Page messages reach handleLink with an empty menu code.
        handleLink(method, param, param2, "");
    }

    @Override
    public void onMoreLoadUrl(String menuCd, String url) {
        // do nothing
    }

    /**
     * Applies the UI work posted through messageHandler, each case keyed by a HANDLE_ code.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            /*
             *  Commute in prints
             */
            case HANDLE_UPDATE_IN:
                // A null time clears both fields, so the screen shows blanks after the server
                // reports no record.
                if (commuteInTime == null) {
                    inTimeView.setText("");
                    inDateView.setText("");
                } else {
                    inTimeView.setText(DateFormat.format("kk:mm", commuteInTime));
                    inDateView.setText(DateFormat.format("yyyy.MM.dd", commuteInTime));
                }
                break;

            /*
             *  Commute out prints
             */
            case HANDLE_UPDATE_OUT:
                if (commuteOutTime == null) {
                    outTimeView.setText("");
                    outDateView.setText("");
                } else {
                    outTimeView.setText(DateFormat.format("kk:mm", commuteOutTime));
                    outDateView.setText(DateFormat.format("yyyy.MM.dd", commuteOutTime));
                }
                break;

            /*
             *  Move map
             */
            case HANDLE_UPDATE_LOCATION:
                // The store coordinates are read when the message is handled; with either missing
                // the map is left as it was. Otherwise camera following is turned off, old markers
                // cleared and one marker titled with the store name placed at the store.
                if (!TextUtils.isEmpty(storeLongitude) && !TextUtils.isEmpty(storeLatitude)) {
                    LatLng latLng = new LatLng(Double.parseDouble(storeLatitude), Double.parseDouble(storeLongitude));
                    mapFragment.setMove(false);
                    mapFragment.clearMarker();
                    mapFragment.moveMarkerTo((String) msg.obj, latLng);
                }
                break;

            /*
             *  Print store name
             */
            case HANDLE_UPDATE_STORE_NAME:
                storeNameView.setText((String) msg.obj);
                break;

            // Restarts the native view: reports the page to the tracker, forces tab 0, shows the
            // commute container and asks for the store list that begins the data chain.
            case HANDLE_START:
                // 현재 페이지 트래킹 메뉴로 전송
                AlbaTracker.getInstance().trackObjectType(this);
                // 탭 위치값 강제로 0으로 초기화
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                if (tab != null) {
                    tab.select();
                }
                staffContainer.setVisibility(View.VISIBLE);
                webContainer.setVisibility(View.GONE);
                requestStoreList();
                break;
            case HANDLE_SHOW_STORE:
                UIUtil.setActivityViewVisibility(activity, R.id.btnLocation, View.GONE);
                UIUtil.setActivityViewVisibility(activity, R.id.btnSetting, View.GONE);
                storeListView.setVisibility(View.VISIBLE);
                UIUtil.setActivityViewVisibility(activity, R.id.show_page_button, View.VISIBLE);
                break;
            // Restores the location and settings buttons and then lets updateSetupButton hide
            // settings again for STRONG stores.
            case HANDLE_HIDE_STORE:
                UIUtil.setActivityViewVisibility(activity, R.id.btnLocation, View.VISIBLE);
                UIUtil.setActivityViewVisibility(activity, R.id.btnSetting, View.VISIBLE);
                storeListView.setVisibility(View.GONE);
                UIUtil.setActivityViewVisibility(activity, R.id.show_page_button, View.GONE);
                updateSetupButton();
                break;

            case HANDLE_WEB_VIEW:
                staffContainer.setVisibility(View.GONE);
                webContainer.setVisibility(View.VISIBLE);
                break;

            // The URL from the reload broadcast is loaded here, on the handler's thread.
            case HANDLE_RELOAD:
                AppUtils.loadUrlInto(webView, msg.obj);
                break;
        }
    }

    @Override
    public void onReload(String url) {
        // Passes the URL through the message so the load runs in handleMessage rather than in the
        // receiver callback.
        messageHandler.sendMessage(messageHandler.obtainMessage(HANDLE_RELOAD, url));
    }

    @Override
    public void setData(Fragment fragment, View rootView, String menuCode) {

        // activity and messageHandler must be set before initView, because tab creation and the
        // first tick already use them.
        activity = fragment.getActivity();
        messageHandler = new WeakReferenceHandler(this);

        prefs = AlbaSharedPref.obtain(rootView.getContext());
        //뷰 컨테이너
        containerLayout = (FrameLayout) UIUtil.findChildView(rootView, R.id.mapContainer);
        //childFragmentManager 선언
        FragmentManager fm = fragment.getChildFragmentManager();
        // The map fragment is created and placed into mapContainer through the child manager;
        // mapFragment is dereferenced later by commute and message code.
        mapFragment = CommuteMapFragment.newInstance(new Bundle());
        //실제적인 fragment 선언
        fm.beginTransaction().replace(R.id.mapContainer, mapFragment).commit();

        // Restores the finish dialog setting saved by onGlobalChanged.
        checkFinishEnabled = prefs.isManagerSoundUsed();

        registerReloadReceiver();

        initView(rootView);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Dispatches on the response type; each branch continues the chain or updates the commute
     * state. commuteTypeText holds the failure message for the -3 registration result.
     */
    protected void success(Response response) {
        int commuteTypeText = 0;

        if (response instanceof ResponseStaffStoreListDataLoader) {
            ResponseStaffStoreListDataLoader staffStoreListDataLoader = (ResponseStaffStoreListDataLoader) response;
            // On result 1 the list is kept for later staff lookups, and with at least one entry
            // the map and zoom controls are shown and staff info requested.
            if (staffStoreListDataLoader.resultcode == 1) {
                storeListLoader = staffStoreListDataLoader;
                if (staffStoreListDataLoader.list.size() > 0) {
                    StaffStoreListAdapter adapter = new StaffStoreListAdapter(activity, staffStoreListDataLoader.list);
                    storeListView.setAdapter(adapter);
                    mapFragment.loadMap();
                    UIUtil.setActivityViewVisibility(activity, R.id.zoomControllerContainer, View.VISIBLE);
                    // staffNo below zero means none chosen, so the first entry's staff number is
                    // used; a value set by commute_start is kept.
                    if (staffNo < 0) {
                        staffNo = staffStoreListDataLoader.list.get(0).staffno;
                    }
                    requestStaffInfo(staffNo);
                }
                // Alarms change only when the list JSON differs, ignoring case: alarms for the
                // previous saved list are cancelled, new ones scheduled for this list, and the
                // JSON saved.
                String preList = prefs.getManagerStoreList();
                String nowList = DataUtil.toJson(staffStoreListDataLoader);
                if (!preList.equalsIgnoreCase(nowList)) {

                    if (!preList.isEmpty()) {
                        ResponseStaffStoreListDataLoader preLoader = (ResponseStaffStoreListDataLoader) DataUtil.fromJson(preList, ResponseStaffStoreListDataLoader.class);
                        // 알람 해제
                        CommuteAlarmManager.cancelStoreAlarms(activity, preLoader.list);
                    }
                    // 알람 세팅
                    CommuteAlarmManager.scheduleAlarms(activity, staffStoreListDataLoader.list);
                    prefs.setManagerStoreList(nowList);
                }
            } else {
                // A failed list call shows the server text; an empty text shows nothing.
                if (!TextUtils.isEmpty(staffStoreListDataLoader.resulttext)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(staffStoreListDataLoader.resulttext);
                    builder.setPositiveButton(R.string.ok, null);
                    builder.create().show();
                    return;
                }
            }
        } else if (response instanceof ResponseStaffInfoDataLoader) {
            ResponseStaffInfoDataLoader staffInfoDataLoader = (ResponseStaffInfoDataLoader) response;
            boolean found = false;
            // If staffNo is not in the last store list, the first entry replaces it and staff info
            // is fetched again, so the rest of this branch runs only for a listed staff number.
            for (ResponseStaffStoreListDataLoader.StaffStoreListDataLoaderItem item : storeListLoader.list) {
                if (staffNo == item.staffno) {
                    found = true;
                }
            }

            if (!found) {
                staffNo = storeListLoader.list.get(0).staffno;
                requestStaffInfo(staffNo);
                return;
            }

            deleteYn = staffInfoDataLoader.delyn;
            status = staffInfoDataLoader.status;
            // With status Y the response overwrites every store field used by the commute
            // decision, then asks for the last commute times.
            if ("Y".equalsIgnoreCase(status)) {
                // 매장이름 업데이트
                Message msg = Message.obtain();
                msg.what = HANDLE_UPDATE_STORE_NAME;
                msg.obj = staffInfoDataLoader.storenm;
                messageHandler.sendMessage(msg);

                recordType = staffInfoDataLoader.recordtype;
                storeCode = staffInfoDataLoader.storecd;
                staffNo = staffInfoDataLoader.staffno;
                qrUseYn = staffInfoDataLoader.qruseyn;
                // Y in either case marks a crew store; any other value, null included, makes it a
                // non-crew store.
                crewStore = ("Y".equalsIgnoreCase(staffInfoDataLoader.crewstoreyn) ||
                        "y".equalsIgnoreCase(staffInfoDataLoader.crewstoreyn));
                qrValidTerm = staffInfoDataLoader.qrvalidterm;
                storeLongitude = staffInfoDataLoader.storelngx;
                storeLatitude = staffInfoDataLoader.storelaty;

                // 위치 업데이트
                Message msgLoc = Message.obtain();
                msgLoc.what = HANDLE_UPDATE_LOCATION;
                msgLoc.obj = staffInfoDataLoader.storenm;
                // The map move is sent 200 ms later and reads the store coordinates when it runs.
                messageHandler.sendMessageDelayed(msgLoc, 200);

                // Event mode makes handleCommuteClick skip the 50 m distance check.
                eventEnabled = ("Y".equalsIgnoreCase(staffInfoDataLoader.eventyn)
                        || "y".equalsIgnoreCase(staffInfoDataLoader.eventyn));
                updateSetupButton();
                // 출퇴근 조회
                requestLastCommute(staffInfoDataLoader.staffno);

            } else {
                // 요청 주소
                String targetUrl = tabMenus[3][1];
                // A staff member whose status is not Y is sent to the workplace application page
                // (tab row 3) with the current staffNo, and the web container shows 500 ms later.
                if (!TextUtils.isEmpty(targetUrl)) {
                    targetUrl = targetUrl + "?staffno=" + staffNo;
                    webView.loadUrl(targetUrl);
                    messageHandler.sendEmptyMessageDelayed(HANDLE_WEB_VIEW, 500);
                }
            }
        } else if (response instanceof ResponseCommuteLastInfoDataLoader) {
            ResponseCommuteLastInfoDataLoader commuteLastInfoDataLoader = (ResponseCommuteLastInfoDataLoader) response;
            // An empty in time clears both the shown and pending values; otherwise the calendar is
            // reused and set to the parsed yyyy.MM.dd kk:mm value. The out time is handled the
            // same way below.
            if (!TextUtils.isEmpty(commuteLastInfoDataLoader.icmtdt)) {
                Date date = DateUtils.parseDate("yyyy.MM.dd kk:mm", commuteLastInfoDataLoader.icmtdt);
                if (commuteInTime == null) {
                    commuteInTime = Calendar.getInstance();
                }
                commuteInTime.setTime(date);
            } else {
                commuteInTime = null;
                pendingInTime = null;
            }
            messageHandler.sendEmptyMessage(HANDLE_UPDATE_IN);

            if (!TextUtils.isEmpty(commuteLastInfoDataLoader.ocmtdt)) {
                Date date = DateUtils.parseDate("yyyy.MM.dd kk:mm", commuteLastInfoDataLoader.ocmtdt);
                if (commuteOutTime == null) {
                    commuteOutTime = Calendar.getInstance();
                }
                commuteOutTime.setTime(date);
            } else {
                commuteOutTime = null;
                pendingOutTime = null;
            }
            messageHandler.sendEmptyMessage(HANDLE_UPDATE_OUT);

        } else if (response instanceof ResponseCommuteRegProc) {
            ResponseCommuteRegProc responseCommuteRegProc = (ResponseCommuteRegProc) response;
            // Result 1 copies the pending time recorded when the params were built into the shown
            // time, refreshes the matching fields, shows the finish dialog and clears commuteType.
            if (responseCommuteRegProc.resultcode == 1) {
                if ("I".equalsIgnoreCase(commuteType)) {
                    commuteInTime = pendingInTime;
                    messageHandler.sendEmptyMessage(HANDLE_UPDATE_IN);
                    CheckFinishDialog.showFinished(activity, checkFinishEnabled);
                } else if ("O".equalsIgnoreCase(commuteType)) {
                    commuteOutTime = pendingOutTime;
                    messageHandler.sendEmptyMessage(HANDLE_UPDATE_OUT);
                    CheckFinishDialog.showUnfinished(activity, checkFinishEnabled);
                }
                commuteType = "";

            } else if (responseCommuteRegProc.resultcode == -3) {
                // Result -3 shows the failure message for the direction and clears commuteType;
                // with any other direction the message id stays 0.
                if ("I".equalsIgnoreCase(commuteType)) {
                    commuteTypeText = R.string.msg_fail_in_message;
                } else if ("O".equalsIgnoreCase(commuteType)) {
                    commuteTypeText = R.string.msg_fail_out_message;
                }
                commuteType = "";
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(commuteTypeText);
                builder.setPositiveButton(R.string.ok, null);
                builder.create().show();

            } else {
                // Other results show the server text without its [ERROR] prefix, with newline
                // characters replaced by the system line separator.
                if (!TextUtils.isEmpty(responseCommuteRegProc.resulttext)) {
                    String message = responseCommuteRegProc.resulttext.replace("[ERROR] ", "")
                            .replaceAll("\\n", System.getProperty("line.separator"));
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.ok, null);
                    builder.create().show();
                }
            }
        }
    }

    protected void fail(Response response) {
    }

    @Override
    public void onHomeMove() {
    }

    @Override
    public void onHomeBack() {
        // do nothing
    }

    @Override
    public boolean onBackPressed() {
        // While the web view has history, back is consumed: the web container is shown if the
        // native view was on top, and the web view goes back one page. Otherwise false leaves the
        // back press to the caller.
        if (webView.canGoBack()) {
            if (staffContainer.getVisibility() == View.VISIBLE) {
                staffContainer.setVisibility(View.GONE);
                webContainer.setVisibility(View.VISIBLE);
            }
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onLoginViewBack() {
        // do nothing
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // refreshTimeButton is the clock-in button; both commute buttons close the store list
            // first and pass the shown time so an existing record asks for confirmation.
            case R.id.refreshTimeButton:
                hideStoreList();
                onCommuteButtonClick(commuteInTime, ACTION_COMMUTE_IN);
                break;
            case R.id.commuteOutButton:
                hideStoreList();
                onCommuteButtonClick(commuteOutTime, ACTION_COMMUTE_OUT);
                break;
            case R.id.btnLocation:
                // Turns camera following on and asks the map for a fresh position.
                mapFragment.setMove(true);
                mapFragment.requestCurrentLocation();
                break;

            case R.id.show_page_button:
                messageHandler.sendEmptyMessage(HANDLE_HIDE_STORE);
                break;

            case R.id.btnSetting:
                // The QR switch is offered only for non-crew stores; crew stores get null.
                String qrUse = !crewStore ? qrUseYn : null;
                CommuteSetupDialog.show(activity, recordType, qrUse, crewStore, this);
                break;

            case R.id.btnBack:
                // The back button toggles the store list rather than leaving the screen.
                if (storeListView.getVisibility() == View.VISIBLE) {
                    messageHandler.sendEmptyMessage(HANDLE_HIDE_STORE);
                } else {
                    messageHandler.sendEmptyMessage(HANDLE_SHOW_STORE);
                }
                break;
        }
    }
}
