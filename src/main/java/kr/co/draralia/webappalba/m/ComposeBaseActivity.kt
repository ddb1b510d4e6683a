/*
 * Base for activities whose screen is built with Compose. After the parent's onCreate runs, the
 * subclass's Content() becomes the window content, so no layout resource is used.
 */
package kr.co.draralia.webappalba.m

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

abstract class ComposeBaseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Content()
        }
    }

    @Composable
    abstract fun Content()

    override fun getLayoutResource(): Int = -1

    override fun setStatusBarColor(color: Int) {
        // From VANILLA_ICE_CREAM on, the parent's status bar coloring is skipped and the requested
        // color is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            super.setStatusBarColor(color)
        }
    }
}
