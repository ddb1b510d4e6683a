package kr.co.draralia.webappalba.m.manager.employer;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.pelnono.android.library.core.utils.UIUtil;

import kr.co.draralia.m.sso.Sign;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.main.OnBackPressCompat;
import kr.co.draralia.webappalba.m.menu.MenuStore;
import kr.co.draralia.webappalba.m.receivers.WebReloadBroadCastReceiver;
import kr.co.draralia.webappalba.m.utils.AppUtils;
import kr.co.draralia.webappalba.m.utils.UiHelperKt;
import kr.co.draralia.webappalba.m.webkit.CommonWebView;
import kr.co.draralia.webappalba.m.widget.WindowContentInterface;

public class CompanyAlbaManager implements WindowContentInterface
    , CommonWebView.JavaScriptDataListener, OnBackPressCompat
    , WebReloadBroadCastReceiver.WebReloadListener {

    //View
    private ViewGroup container;
    /**
     * Assigned in initWebView, so it stays null until setData has run; the reload callbacks check
     * for null for this reason.
     */
    private CommonWebView webView;
    /**
     * Created in registerReloadReceiver; destroy dereferences it, so destroy expects setData to
     * have run first.
     */
    private WebReloadBroadCastReceiver reloadReceiver;
    //Activity
    private Activity activity;

    //windowcontentinterface
    private String url;
    private String title;

    /**
     * Requires container to be set by initView. Registering this object as data listener is what
     * routes page messages into onDataReceived and then handleAppLink.
     */
    private void initWebView() {
        webView = UIUtil.findViewIn(container, R.id.store_content_webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.requestFocus();
        webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Stores the network-error marker string on the view, keyed by the view's own id, where
        // other code can look it up.
        webView.setTag(webView.getId(), "kr.co.draralia.webappalba.m.NETWORK_ERROR");
        webView.addDataListener(CompanyAlbaManager.this);

        // TextUtils.isEmpty covers both null and "", so a missing URL falls back to the default
        // main page. setUrl must be called before setData to change this first load.
        String url = TextUtils.isEmpty(getUrl()) ? "https://m.draralia.co.kr/albamgr/Main.asp" : getUrl();
        webView.loadUrl(url);

    }

    private void initView(View rootView) {
        // The container must be found before initWebView, which looks up the web view inside it.
        container = UIUtil.findViewIn(rootView, R.id.company_alba_manager_root);
        initWebView();
    }

    /**
     * The activity result is ignored: the page reloads whatever result code came back.
     */
    private void reloadAfterModify(ActivityResult result) {
        if (webView != null) {
            webView.reload();
        }
    }

    private void reloadAfterRegister(ActivityResult result) {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * The listener is attached before registration so that no broadcast arrives without a
     * listener. Registration uses activity, so activity must already be set.
     */
    private void registerReloadReceiver() {
        reloadReceiver = new WebReloadBroadCastReceiver();
        reloadReceiver.addListener(this);
        IntentFilter intentFilter = new IntentFilter("kr.co.draralia.webappalba.m.RELOAD");
        UiHelperKt.registerLocalReceiver(reloadReceiver, activity, intentFilter);
    }

    /**
     * Links are matched with contains and checked in order: modify, then register, then commute
     * start. Anything else falls through to the menu URL resolver.
     */
    public void handleAppLink(String title, String link, String option, String menuCd) {

        if (link.contains("app://store_modify")) {

            String queryKey = "storecd";

            Uri uri = Uri.parse(link);
            String param = uri.getQueryParameter(queryKey);
            Intent intent = new Intent();
            intent.setClass(activity, StoreRegActivity.class);
            intent.putExtra("store_code", param);

            // A launcher is registered for each link. The callback reloads the page when the form
            // screen returns.
            ActivityResultLauncher<Intent> activityResultLauncher = UiHelperKt.registerActivityResult(activity, result -> reloadAfterModify(result));
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent);
            }

            return;
        } else if (link.contains("app://store_regist")) {

            Intent intent = new Intent();
            intent.setClass(activity, StoreRegActivity.class);
            ActivityResultLauncher<Intent> activityResultLauncher = UiHelperKt.registerActivityResult(activity, result -> reloadAfterRegister(result));
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent);
            }
            return;
        }else if (link.contains("app://commute_start")) {
            // Commute start ignores the link and opens the main page under the QR manager title,
            // with the close-window-link option.
            UiHelperKt.runScriptOnActivity(activity, activity.getString(R.string.web_title_manager_qr), "https://m.draralia.co.kr/albamgr/Main.asp", "CLOSE_WINDOW_LINK");
            return;
        }

        // menuCd is "" when the call comes from onDataReceived, so resolution then depends on the
        // link alone.
        UiHelperKt.runScriptOnActivity(activity, title, MenuStore.obtain(activity).resolveMenuUrl(menuCd, link), option);
    }


    @Override
    public void destroy() {
        reloadReceiver.removeListener(this);
        UiHelperKt.unregisterLocalReceiver(reloadReceiver, activity);
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getMenuCd() {
        return "";
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onDataReceived(String title, String link, String option) {
        handleAppLink(title, link, option, "");
    }

    @Override
    public void onHomeMove() {

    }

    @Override
    public void onHomeBack() {

    }

    @Override
    public void onLoginViewBack() {

    }

    @Override
    public void onMoreLoadUrl(String url, String option) {

    }

    @Override
    public boolean onBackPressed() {
        // Returning true tells the caller that back was consumed by web history; false leaves back
        // handling to the caller.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onReload(String url) {
        // The close-window script runs before the user-type check, so it runs even when the URL is
        // not loaded.
        UiHelperKt.runScriptOnActivity(activity, "", "", "CLOSE_WINDOW");
        String userType = Sign.INSTANCE.getSignedInfo().getUserType();
        // Only user types B and C get the URL loaded; every other type ignores the reload.
        switch (userType) {
            case "B":
            case "C":
                AppUtils.loadUrlInto(webView, url);
                break;
        }
    }

    @Override
    public void setData(Fragment fragment, View rootView, String option) {
        // activity must be assigned before registerReloadReceiver, which registers the receiver
        // against it.
        activity = fragment.getActivity();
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
}
