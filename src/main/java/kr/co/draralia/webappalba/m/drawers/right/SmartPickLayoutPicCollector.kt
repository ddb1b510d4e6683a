/*
 * For each emitted smart pic response, sets the model's loading state to true and then stores the
 * response as the current smart pic state.
 */
package kr.co.draralia.webappalba.m.drawers.right

import kotlinx.coroutines.flow.FlowCollector
import kr.co.draralia.webappalba.m.response.ResponseSmartPic

class SmartPickLayoutPicCollector(private val model: PersonHomeViewModel) : FlowCollector<ResponseSmartPic> {
    override suspend fun emit(value: ResponseSmartPic) {

        model.loadingState.value = true
        model.smartPicState.value = value
    }
}
