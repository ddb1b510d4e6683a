package kr.co.draralia.webappalba.m

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.common.ScriptManager
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.launcher.AppLauncher
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.FirebaseTracker
import kr.co.draralia.webappalba.m.utils.isActivityUsable
import kr.co.draralia.webappalba.m.utils.startActivityOrToastSafely
import kr.co.draralia.webappalba.m.widget.AppToast
import kr.co.draralia.webappalba.m.widget.LoadingDialogCompat

abstract class BaseActivity : AppCompatActivity(), ComponentCallbacks2 {
    /**
     * The dialog is built on first use. hideLoadingDialog and isShowingLoadingDialog also build
     * it.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }
    private val scriptManager by lazy { ScriptManager(this, supportFragmentManager) }
    private var loadingDialogEnabled = true // 기본적으로 로딩다이얼로그 사용

    protected open fun bindContentView(isRetry: Boolean = false) {
        // do nothing!
    }

    override fun attachBaseContext(newBase: Context) {
        // 폰트 크기 제한
        if (newBase.resources.configuration.fontScale > 1.4f) {
            newBase.resources.configuration.apply {
                val newConfig = Configuration(this) // 기존 설정 복사
                newConfig.fontScale = 1.4f // 폰트 비율 제한
                val context = newBase.createConfigurationContext(newConfig)
                // super.attachBaseContext runs exactly once, on either branch.
                super.attachBaseContext(context)
            }
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 기존 코드로 애니메이션 리소스 유지 or 최신 방식 적용
        applyTransition(startPendingTransition(), isOpen = true)

        // Restore the state from a previous existing instance if any
        if (savedInstanceState != null) {
            // Tracker and Config state saved in onSaveInstanceState is restored before the content
            // or page logic below runs.
            AlbaTracker.getInstance().restoreSaveInstanceState(savedInstanceState)
            Config.restoreState(savedInstanceState)
        }

        try {
            // 세로방향 장치 회전 고정
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ignore: Throwable) {
        }

        // Any failure in layout, Firebase setup or back handling is sent to Crashlytics and
        // finishes this activity instead of crashing it.
        try {
            // Activity 기본 레이아웃 리소스 등록
            val resource = getLayoutResource()
            // -1 means the subclass builds its view in bindContentView; BindingBaseActivity
            // returns -1.
            if (resource != -1) {
                setContentView(resource)
            } else {
                bindContentView()
            }

            // Firebase 초기화 호출
            FirebaseTracker.initialize()

            // 메인 액티비티가 아닌데 진입하려는 경우
            if (Config.lifecycleState == Lifecycle.State.CREATED.ordinal && (this is AppLauncher).not()) {
                // 기존 태스크를 정리하고 앱 런처로 이동함.
                val intent = Intent(this, AppLauncher::class.java)
                // The task is cleared so the launcher becomes its only activity.
                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivityOrToastSafely(intent)
            }

            // 뒤로가기 콜백 설정
            onBackPressedDispatcher.addCallback(this) {
                // 콜백 일시 비활성화
                isEnabled = false
                // 뒤로가기 수행
                this@BaseActivity.onBackPressedCompat()
            }
        } catch (throwable: Throwable) {
            // 크래시 로그 전달
            FirebaseCrashlytics.getInstance().recordException(throwable)
            // Activity 종료 처리
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Save the current tracking info. before stopping
        AlbaTracker.getInstance().saveState(outState)
        Config.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Any loading dialog tied to this activity is dismissed before teardown, so no dialog
        // outlives it.
        LoadingDialogCompat.dismissForActivity(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The loading dialog never stays up while the activity is paused.
        hideLoadingDialog()
    }

    @SuppressLint("PrivateApi")
    override fun onResume() {
        // Below API 29, an exception from super.onResume is swallowed, and mCalled is forced true
        // so the framework's super-call check still passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                super.onResume()
            } catch (throwable: Throwable) {
                try {
                    // Activity 의 private 멤버 mCalled 를 true 로 설정함.
                    Activity::class.java.getDeclaredField("mCalled").apply {
                        isAccessible = true
                        set(this@BaseActivity, true)
                    }
                } catch (ignore: Throwable) {
                }
            }
        } else {
            super.onResume()
        }
    }

    fun runScript(title: String?, url: String?, action: String?) {
        // Null arguments become empty strings.
        scriptManager.navigate(title ?: "", url ?: "", action ?: "")
    }

    fun send(provider: HttpProvider) {
        // This screen is set as the provider's callback target (its success/fail methods) before
        // the provider is handed to HttpHandler.
        provider.setReceiver(this)
        HttpHandler.getInstance().start(provider)
    }

    /**
     * 스크린 내의 상태바 색을 변경함.
     */
    open fun setStatusBarColor(color: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    fun showLoadingDialog(delay: Long = 0L) {
        try {
            // The dialog shows only while enabled, while the activity is usable, and when
            // Config.resumedActivityHash equals this activity's hashCode. Otherwise the call does nothing,
            // and errors are swallowed.
            if (loadingDialogEnabled && isActivityUsable() &&
                    Config.resumedActivityHash == hashCode()) {
                loadingDialog.showDelayed(delay)
            }
        } catch (ignore: Throwable) {
        }
    }

    fun hideLoadingDialog() {
        try {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        } catch (ignore: Throwable) {
        }
    }

    fun isShowingLoadingDialog(): Boolean {
        return loadingDialog.isShowing
    }

    /**
     * 현재 페이지에서 사용하는 리소스값을 반환함.
     */
    @LayoutRes
    protected abstract fun getLayoutResource(): Int

    protected open fun startPendingTransition(): Pair<Int, Int> {
        // 일반적인 이동시 효과 적용
        return Pair(R.anim.slide_in_right, R.anim.fade_in)
    }

    protected open fun finishPendingTransition(): Pair<Int, Int> {
        // 일반적인 종료시 효과 적용
        return Pair(R.anim.fade_in, R.anim.slide_out_right)
    }

    protected fun onBackPressedCompat() {
        // 로딩값이 표시중인 경우 로딩 해제
        if (isShowingLoadingDialog()) LoadingDialogCompat.dismissForActivity(this)
        // The dispatcher callback disabled itself first, so this reaches the next handler or the
        // default back action instead of looping. It stays disabled afterwards.
        onBackPressedDispatcher.onBackPressed()
    }

    protected fun showToast(msg: String) {
        AppToast.showShortToast(this, msg)
    }

    override fun finish() {
        super.finish()
        // The close transition must follow super.finish.
        applyTransition(finishPendingTransition(), isOpen = false)
    }

    @Suppress("DEPRECATION")
    private fun applyTransition(aniSet: Pair<Int, Int>, isOpen: Boolean) {
        // API 34 and above use overrideActivityTransition. API 33 and below use the deprecated
        // overridePendingTransition.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            overrideActivityTransition(
                if (isOpen) OVERRIDE_TRANSITION_OPEN else OVERRIDE_TRANSITION_CLOSE,
                aniSet.first, aniSet.second
            )
        } else {
            overridePendingTransition(aniSet.first, aniSet.second)
        }
    }

    fun runScript(link: LinkPack) {
        runScript(link.title, link.url, link.action)
    }

    /**
     * 로딩다이얼로그 정의
     */
    inner class LoadingDialog(context: Context, themeId: Int = R.style.loading_dialog_style) :
        Dialog(context, themeId) {
        private var job: Job? = null
        /**
         * The image makes one full turn every 500 ms around its own centre, repeating forever.
         */
        private val animation: RotateAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // 애니메이션 동작 설정
            duration = 500
            fillAfter = true
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        private val imageView by lazy {
            // This is null when the layout has no imgLoading; then the visibility and animation
            // steps are skipped.
            findViewById<ImageView?>(R.id.imgLoading)
        }

        /**
         * 로딩 다이얼로그 표시함.
         * @param showDelay 지연시간 (밀리초)
         */
        fun showDelayed(showDelay: Long) {
            imageView?.let {
                // A delay of 0 or less shows the image at once. A positive delay keeps it
                // invisible until the delay elapses. The job runs in the activity's
                // lifecycleScope.
                if (showDelay > 0) {
                    // 의도적으로 지연시간을 거쳐 ImageView 의 속성을 변경하기 위해서
                    // 바로 VISIBLE 을 하지 않고 INVISIBLE 상태로 변경 해둠.
                    it.visibility = View.INVISIBLE
                    // 예약된 변경 작업이 있다면 취소
                    job?.cancel()
                    // 원하는 지연시간 후 다시 VISIBLE 변경을 예약함.
                    job = lifecycleScope.launch {
                        delay(showDelay)
                        // 애니메이션 표시해야 함을 의미함.
                        it.visibility = View.VISIBLE
                    }
                } else {
                    // 예약된 변경 작업이 있다면 취소하고 바로 표시
                    job?.cancel()
                    it.visibility = View.VISIBLE
                }
            }
            // 로딩다이얼로그 표시
            show()
        }

        override fun dismiss() {
            // Dismissing also cancels any pending reveal, so the image cannot turn visible after
            // the dialog closes.
            super.dismiss()
            // 예약된 작업이 있다면 취소
            job?.cancel()
            // 애니메이션 해제
            imageView?.clearAnimation()
        }

        override fun show() {
            // Repeated calls do not show the dialog again, but the animation restarts each time.
            if (!isShowing) {
                super.show()
            }
            // 애니메이션 적용 및 시작
            imageView?.startAnimation(animation)
        }

        init {
            // 타이틀 공백으로 설정 : 다이얼로그 타이틀이 기록되지 않도록
            setTitle("")
            // 다이얼로그 바깥 영역을 클릭해도 사라지지 않도록
            setCanceledOnTouchOutside(false)
            // 레이아웃 설정
            setContentView(R.layout.loading_dialog)
        }
    }
}
