package kr.co.draralia.webappalba.m.customview

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ScrollingView
import androidx.core.widget.NestedScrollView

/**
 * 커스텀 스크롤 뷰
 *
 * 스크롤 이벤트를 감지하는 리스너를 제공하며, 스크롤 진행 상태와 종료 시점을 콜백으로 전달
 **/
open class CustomScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs), ScrollingView {

    private var scrollListener: OnScrollListener? = null

    // 스크롤 체크를 위한 실행 로직
    private val scrollCheckDelay = 100 // 체크 간격 (밀리초)
    private var scrollCheckRunnable: Runnable? = null

    // 마지막으로 기록된 스크롤 위치
    private var lastScrollY = 0

    /**
     * 스크롤 완료 여부를 체크하기 위한 Runnable 초기화
     */
    private fun setupScrollChecker() {
        scrollCheckRunnable = Runnable { checkScrollStopped(this@CustomScrollView) }
    }

    /**
     * 현재 스크롤 위치와 이전 위치를 비교하여 스크롤이 멈춤 판단
     */
    private fun checkScrollStopped(view: CustomScrollView) {
        if (view.lastScrollY - scrollY == 0) {
            // 스크롤 종료 이벤트 전달
            scrollListener?.onScrollEnd()
        } else {
            // 최신 스크롤 위치 갱신 후 재체크
            view.lastScrollY = scrollY
            view.postDelayed(scrollCheckRunnable, scrollCheckDelay.toLong())
        }
    }

    /**
     * 스크롤 리스너 제거
     */
    fun clearScrollListener() {
        scrollListener?.let {
            scrollListener = null
        }
    }

    /**
     * 스크롤 변화 시 호출
     *
     * @param x 수평 위치
     * @param y 수직 위치
     * @param oldX 이전 수평 위치
     * @param oldY 이전 수직 위치
     */
    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        try {
            val isMoving = oldY > y
            scrollListener?.onScrolled(if (isMoving) 1 else 0, y.toFloat())

            // 스크롤이 페이지 끝에 도달했는지 확인
            val diff = getChildAt(childCount - 1).bottom - (height + scrollY)
            if (diff == 0) {
                scrollListener?.onScrollEnd()
            }
        } catch (e: Throwable) {
            // 스크롤 업데이트 중 예외처리
        }
    }

    /**
     * 스크롤 리스너 등록
     */
    fun setOnScrollListener(listener: OnScrollListener) {
        scrollListener = listener
    }

    /**
     * 스크롤 이벤트 처리를 위한 인터페이스
     */
    interface OnScrollListener {
        fun onScrolled(direction: Int, scrollY: Float)
        fun onScrollEnd()
    }

    // 초기화 시 스크롤 체커 설정
    init {
        setupScrollChecker()
    }

    companion object
}
