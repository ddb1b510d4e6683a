/*
 * Base fragment that inflates the layout its subclass names and reports back presses as not
 * handled.
 */
package kr.co.draralia.webappalba.m.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kr.co.draralia.webappalba.m.BaseActivity

abstract class BaseFragment : Fragment(), OnBackPressCompat {
    private var tag: String = ""
    protected abstract fun getLayoutResId(): Int
    override fun onBackPressed(): Boolean {
        return false
    }
    protected fun setTag(tag: String) {
        this.tag = tag
    }
    /**
     * Throws if the fragment is not attached, and does nothing when the host is not a
     * BaseActivity.
     */
    protected fun runScriptOnActivity(functionName: String?, callbackId: String?, jsonString: String?) {
        val activity = requireActivity()
        (activity as? BaseActivity)?.runScript(functionName, callbackId, jsonString)
    }
    open fun createFallbackView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val resId = getLayoutResId()
        var view: View? = null
        // A layout id of -1 means there is no layout. The subclass's createFallbackView then
        // supplies the view, and the default returns null.
        if (resId != -1) {
            view = inflater.inflate(getLayoutResId(), container, false)
        }
        return view ?: createFallbackView(inflater, container, savedInstanceState)
    }

    /**
     * Extension that subclasses can use to add a child to any ViewGroup.
     */
    fun ViewGroup.addChildView(child: View) {
        addView(child)
    }
}
