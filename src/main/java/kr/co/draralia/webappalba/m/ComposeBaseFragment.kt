/*
 * Base for fragments that draw their UI with Compose. onCreateView returns a new ComposeView
 * hosting Content(), so the layout-resource hook returns -1 and no XML layout backs the fragment.
 */
package kr.co.draralia.webappalba.m

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import kr.co.draralia.webappalba.m.main.BaseFragment

abstract class ComposeBaseFragment : BaseFragment() {

    override fun getLayoutResId(): Int= -1

    /**
     * Each call builds a fresh ComposeView on the fragment's context, so a recreated fragment view
     * starts a new composition rather than reusing the old one.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 1. Composable을 담을 ComposeView 생성
        return ComposeView(requireContext()).apply {
            // Fragment 뷰가 Destroyed 될 때 컴포지션을 정리
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // 2. Composable UI 설정
            setContent {
                Content()
            }
        }
    }
}
