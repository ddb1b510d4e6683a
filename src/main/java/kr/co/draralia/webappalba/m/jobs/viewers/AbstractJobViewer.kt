/*
 * Base for job list views. loadSourceUrl records a URL and its menu code, looked up in MenuStore,
 * and then calls onUrlLoaded. onInitialize runs during construction and onDetached runs after the
 * view leaves the window, and subclasses override these empty hooks.
 */
package kr.co.draralia.webappalba.m.jobs.viewers

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kr.co.draralia.webappalba.m.menu.MenuStore

abstract class AbstractJobViewer(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    // runs before the fields below are initialized
    init {
        this.init()
    }

    var sourceUrl: String = ""
    private var viewCD: String = ""

    private fun init() {
        onInitialize()
    }

    open fun getViewCD(): String {
        return viewCD
    }

    open fun setViewCD(cd: String) {
        viewCD = cd
    }

    open fun getViewSourceUrl(): String {
        return sourceUrl
    }

    /**
     * viewCD and sourceUrl are set before onUrlLoaded is called, so the hook sees the new values.
     */
    fun loadSourceUrl(url: String) {
        viewCD = MenuStore.obtain(context).getMenuCdFromUrl(url)
        sourceUrl = url;
        onUrlLoaded();
    }

    open fun onInitialize() {

    }

    open fun onUrlLoaded() {

    }

    open fun onDetached() {

    }

    open fun getUrl(): String {
        return ""
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetached()
    }
}
