package kr.co.draralia.webappalba.m.drawers.biz

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

class LifecycleLayerCollector(
    private val activity: ComponentActivity,
    private val state: Lifecycle.State,
    private val bizActivity: BizHomeActivity
) {

    // Marks the layer of the reported type as shown while the lifecycle is at least in the given state.
    suspend operator fun invoke() {
        // repeatOnLifecycle cancels the collection when the lifecycle drops below state and starts
        // it again on return, so the flow is re-collected each time.
        activity.lifecycle.repeatOnLifecycle(state = state) {
            bizActivity.bizHomeViewModel.layerFlow.collectLatest { layer ->
                if (layer.result == 0) {
                    // Only a zero result is acted on; lowercasing lets any case of the type match,
                    // and unknown types are ignored.
                    when (layer.type.lowercase()) {
                        "link" -> {
                            var link = layer.link
                            // An empty url leaves the web layer hidden. Flags are only ever set
                            // to true here.
                            if (link.url.isNotEmpty())
                                bizActivity.showWebLayer.value = true
                        }

                        "content" -> {
                            bizActivity.showContentLayer.value = true
                        }

                        "msg" -> {
                            bizActivity.showMsgLayer.value = true
                        }
                    }
                }
            }
        }
    }
}
