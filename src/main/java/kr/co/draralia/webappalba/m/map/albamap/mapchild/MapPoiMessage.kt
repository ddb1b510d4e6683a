/*
 * Shows a data-bound point-of-interest message that hides itself with an animation. Once
 * setViewModel has been called, it watches poiMessageVisible. Each time that value becomes true,
 * it plays the hide animation on the container. When the animation ends, it sets the container
 * GONE and writes false back into poiMessageVisible.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.PoiMessageLayoutBinding
import kr.co.draralia.webappalba.m.utils.inflateBinding

class MapPoiMessage : FrameLayout, MapBaseData {
    private var binding: PoiMessageLayoutBinding? = null
    private var viewModel: MapViewModel? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = context.inflateBinding(R.layout.poi_message_layout, this)
        binding?.let {
            val v = it.root
            addView(v)
        }
    }

    /**
     * Subscribes only when the hosting context is a LifecycleOwner and a view model is stored.
     * Otherwise no observer is added and the message never hides.
     */
    private fun poiMsgAnimation() {
        (context as? LifecycleOwner)?.let { owner ->
            viewModel?.let { vm ->
                vm.poiMessageVisible?.observe(owner, object : Observer<Any?> {
                    override fun onChanged(t: Any?) {
                        // The write of false in onAnimationEnd fires this observer again, and this
                        // check ignores that false value, so the hide runs once per true.
                        if (t != null && t as Boolean && binding != null) {
                            binding?.apply {
                                val amin = AnimationUtils.loadAnimation(context, R.anim.poi_message_hide)
                                // Clearing first cancels a hide that is still running, so a new
                                // true restarts the animation from the beginning.
                                container.clearAnimation()
                                // Attaching the listener after this call is still in time,
                                // because the animation only starts on the next draw.
                                container.startAnimation(amin)
                                amin.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationRepeat(animation: Animation?) {

                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                        // The view is hidden before the flag is reset, so
                                        // observers of the false value already see the container
                                        // gone.
                                        container.visibility = View.GONE
                                        this@MapPoiMessage.viewModel?.apply {
                                            poiMessageVisible?.value = false
                                        }
                                    }

                                    override fun onAnimationStart(animation: Animation?) {

                                    }

                                })
                            }
                        }
                    }
                })
            }
        }
    }

    override fun getBinding(): ViewDataBinding? {
        return binding
    }

    /**
     * If the binding is null, nothing is stored and no observer is attached. The view model is
     * stored before poiMsgAnimation runs because that method reads the field.
     */
    override fun setViewModel(viewModel: MapViewModel) {
        binding?.let {
            this.viewModel = viewModel
            it.setViewModel(viewModel)
            poiMsgAnimation()
        }
    }
}
