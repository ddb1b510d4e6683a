/*
 * Collects the model's smart pic flow into SmartPickLayoutPicCollector, suspending until the flow
 * ends.
 */
package kr.co.draralia.webappalba.m.drawers.right

class SmartPickLayoutCollector(private val model: PersonHomeViewModel) {
    suspend fun collectSmartPics() {
        model.smartPicFlow.collect(SmartPickLayoutPicCollector(model))
    }
}
