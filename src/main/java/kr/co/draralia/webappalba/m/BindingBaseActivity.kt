/*
 * Sets the activity's content through a data binding built from the constructor's layout id. It
 * also adds status-bar and inset handling on top of BaseActivity. Because getLayoutResource
 * returns -1, BaseActivity.onCreate calls bindContentView without retry. This onCreate then checks
 * the lateinit binding and retries once. The inset helpers read binding.root, so they must run
 * only after binding is set.
 */
package kr.co.draralia.webappalba.m

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingBaseActivity<T : ViewDataBinding>(
    @param:LayoutRes private val layoutResId: Int,
) : BaseActivity() {

    protected lateinit var binding: T

    /**
     * Returning -1 makes BaseActivity.onCreate skip setContentView and call bindContentView()
     * instead.
     */
    override fun getLayoutResource(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 바인딩이 아직 설정되지 않은 경우 다시 시도함.
        if (!isBindingInitialized()) {
            // A failed first attempt leaves binding unset without finishing; only this retry
            // finishes the activity on a second failure.
            bindContentView(true)
        }
    }

    override fun bindContentView(isRetry: Boolean) {
        try {
            binding = DataBindingUtil.setContentView(this, layoutResId)
            // Lets LiveData used in the layout's expressions follow this activity's lifecycle.
            binding.lifecycleOwner = this
        } catch (throwable: Throwable) {
            if (isRetry) {
                finish()
            }
        }
    }

    protected open fun onNavigationBarHeight(newHeight: Int) {}

    protected fun applyStatusBarColor(color: Int) {
        // On API 35 and above the window is drawn edge to edge, so the system bar insets become
        // padding on binding.root; a color of -1 leaves the background unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // 엣지투엣지 설정
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // anchor 레이아웃에 padding 추가
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                applyWindowInsets(color, v, insets)
            }
        } else {
            setStatusBarColor(color)
        }
    }

    private fun applyWindowInsets(color: Int, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // 상태바 색상 설정
        if (color != -1) v.setBackgroundColor(color)
        // 전체 아래쪽까지 내비게이션 바 영역 padding 적용됨.
        v.updatePadding(
            left = barInsets.left,
            top = barInsets.top,
            right = barInsets.right,
            bottom = barInsets.bottom
        )
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * 하단 내비게이션 높이를 적용해야 하는 경우 사용
     */
    protected fun applyStatusBarColorWithInsets(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // 엣지투엣지 설정
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // anchor 레이아웃에 padding 추가
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                applyWindowInsetsWithHeight(color, v, insets)
            }
        } else {
            setStatusBarColor(color)
        }
    }

    /**
     * Works like applyWindowInsets, except the bottom inset is reported instead of padded: a
     * bottom inset of 48 gives bottom padding 0 and onNavigationBarHeight(48), while 0 gives no
     * callback.
     */
    private fun applyWindowInsetsWithHeight(color: Int, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // 상태바 색상 설정
        if (color != -1) v.setBackgroundColor(color)
        // 하단을 제외한 padding 적용됨.
        v.updatePadding(left = barInsets.left, right = barInsets.right, top = barInsets.top, bottom = 0)
        // 하단 내비게이션 높이
        if (barInsets.bottom > 0) {
            // 내비게이션바 높이값 콜백
            onNavigationBarHeight(barInsets.bottom)
        }
        return insets
    }

    protected fun isBindingInitialized(): Boolean = ::binding.isInitialized
}
