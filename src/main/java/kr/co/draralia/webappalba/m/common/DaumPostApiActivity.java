/*
 * Shows an address-search web page full screen and returns the address the page picks. onCreate
 * builds a CommonWebView, exposes a JavaScript bridge, loads the page and wires the title bar.
 * When the page calls setAddress, its JSON text goes into the result Intent under "data" with
 * RESULT_OK and the activity finishes. Back handling steps through the page's own history first
 * and closes the screen once there is none; onDestroy detaches and destroys the web view.
 */
package kr.co.draralia.webappalba.m.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnono.android.library.core.utils.UIUtil;

import kr.co.draralia.webappalba.m.BaseActivity;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.webkit.CommonWebView;

public class DaumPostApiActivity extends BaseActivity implements View.OnClickListener {
  private CommonWebView mWebView;
  private LinearLayout mWebViewParent;

  @Override
  protected int getLayoutResource() {
    return R.layout.daum_post_web_layout;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarColorResource(R.color.colorTransfer);

    mWebView = new CommonWebView(this);
    final WebSettings settings = mWebView.getSettings();
    settings.setUseWideViewPort(true);

    // Page scripts reach DaumPostScriptInterface under the global name AlbaMgr, so the page must
    // call that exact name.
    mWebView.addJavascriptInterface(new DaumPostScriptInterface(), "AlbaMgr");
    mWebView.loadUrl("https://m.webapp.example/mgr/SearchAddrAOS.html");
    mWebViewParent = UIUtil.getView(this, R.id.webViewParent);

    // 웹뷰 레이아웃설정 (full screen)
    LinearLayout.LayoutParams fullLayout = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.MATCH_PARENT
    );
    mWebView.setLayoutParams(fullLayout);
    mWebViewParent.addView(mWebView);

    TextView title = UIUtil.getView(this, R.id.window_title);
    title.setText("주소 검색");

    View btn =  UIUtil.getView(this, R.id.close);
    btn.setVisibility(View.INVISIBLE);

    btn =  UIUtil.getView(this, R.id.back_arrow);
    btn.setOnClickListener(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The view is removed from its parent before destroy so the layout keeps no destroyed view;
    // nulling the field makes historyBack do nothing afterwards.
    if(mWebView != null) {
      if(mWebViewParent != null)
        mWebViewParent.removeView(mWebView);

      mWebView.removeAllViews();
      mWebView.destroy();
      mWebView = null;
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_arrow:
        historyBack();
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // Read before historyBack runs, because goBack changes what canGoBack reports; when the web
    // view is null or has no history, the superclass back handling also runs after historyBack.
    boolean handledInPage = mWebView != null && mWebView.canGoBack();
    this.historyBack();
    if (!handledInPage)
      super.onBackPressedCompat();
  }

  private void historyBack() {
    if(mWebView != null){
      if (mWebView.canGoBack()) {
        mWebView.goBack();
      } else {
        finish();
      }
    }
  }

  // JavaScript Interface
  class DaumPostScriptInterface {
    @JavascriptInterface
    public void setAddress(String jsonResult) {
      Bundle bundle = new Bundle();
      Intent intent = new Intent();
      bundle.putString("data", jsonResult);

      intent.putExtras(bundle);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

}
