/*
 * Navigation is the shared base for navigation bars that are built from views and talk to the
 * screen only through a NavigationViewModel found in the view tree. While attached, it collects
 * the view model's signedType and rebuilds its items on each value. The protected helpers post
 * either a script argument array or a three-slot event array, with the action constant in the
 * middle slot and both outer slots null.
 */
package kr.co.draralia.webappalba.m.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class Navigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val ACTION_LOAD = "ACTION_LOAD"
        const val ACTION_RELOAD = "ACTION_RELOAD"
        const val ACTION_MOVE_TOP = "ACTION_MOVE_TOP"
        const val ACTION_MOVE_PREVIOUS = "ACTION_MOVE_PREVIOUS"
    }

    /**
     * Resolved once, on first access, and then kept. If no ViewModelStoreOwner is found at that
     * moment, the value stays null and every bus write below does nothing. Views under the same
     * owner share one instance.
     */
    protected val viewModel: NavigationViewModel? by lazy {
        findViewTreeViewModelStoreOwner()?.let {
            ViewModelProvider(it)[NavigationViewModel::class.java]
        }
    }

    abstract fun refreshItems()

    private var signedTypeJob: Job? = null

    /**
     * Cancelling any old job before launching keeps a detach and reattach from leaving two
     * collectors. With no lifecycle owner, the job is null and no refresh happens.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuild the items whenever the signed-in type changes
        signedTypeJob?.cancel()
        signedTypeJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            // The collection lives while the view is attached, and each new signed-in
            // type calls refreshItems again.
            viewModel?.signedType?.collectLatest {
                refreshItems()
            }
        }
    }

    /**
     * The collection stops before the view leaves the window, so refreshItems never runs on a
     * detached view.
     */
    override fun onDetachedFromWindow() {
        signedTypeJob?.cancel()
        signedTypeJob = null
        super.onDetachedFromWindow()
    }

    protected fun actionScript(vararg params: String) {
        viewModel?.scriptBus?.value = params
    }

    protected fun loadHome() {
        viewModel?.eventBus?.value = arrayOf(null, ACTION_LOAD, null)
    }

    protected fun reLoad() {
        viewModel?.eventBus?.value = arrayOf(null, ACTION_RELOAD, null)
    }

    protected fun moveTop() {
        viewModel?.eventBus?.value = arrayOf(null, ACTION_MOVE_TOP, null)
    }

    protected fun movePrevious() {
        viewModel?.eventBus?.value = arrayOf(null, ACTION_MOVE_PREVIOUS, null)
    }

}
