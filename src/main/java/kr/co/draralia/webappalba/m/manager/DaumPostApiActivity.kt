/*
 * Shows an address search web page in a WebView and returns the chosen address to the calling
 * screen. The page calls setAddress through the JavaScript bridge registered as "AlbaMgr"; it puts
 * the address under the "data" extra, sets RESULT_OK and closes. Back and close finish without a
 * result.
 */
package kr.co.draralia.webappalba.m.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.activity.addCallback
import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DaumPostWebLayoutBinding

/**
 * 우편번호 검색 Activity
 */
class DaumPostApiActivity: BindingBaseActivity<DaumPostWebLayoutBinding>(R.layout.daum_post_web_layout)
{
    // JavaScript 인터페이스 정의
    inner class DaumPostScriptInterface {
        /**
         * Only methods with this annotation are reachable from page script.
         */
        @JavascriptInterface
        fun setAddress(addr: String?) {
            val bundle = Bundle()
            // A null address from the page is still stored under "data" and returned with
            // RESULT_OK.
            bundle.putString("data", addr)    // 주소 데이터 저장
            val resultIntent = Intent().apply {
                putExtras(bundle)
            }
            setResult(Activity.RESULT_OK, resultIntent)    // 결과 반환
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // 뒤로가기 버튼 처리
        onBackPressedDispatcher.addCallback(owner = this) {
            // Back steps through the page's own history first and closes only when none is left.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }

        setStatusBarColor(Color.TRANSPARENT)

        binding.webView.settings.useWideViewPort = true
        binding.webView.addJavascriptInterface(DaumPostScriptInterface(), "AlbaMgr")
        binding.webView.loadUrl("https://m.jobboard.example/mgr/SearchAddrAOS.html")

        binding.headerBinding.titleText.text = "주소 검색"
        binding.headerBinding.closeButton.setOnClickListener { finish() }
    }




}
