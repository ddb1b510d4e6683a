/*
 * Supplies ad mute feedback entries; the nullable return permits returning none.
 */
package com.naver.gfpsdk

interface AdMuteFeedbacksProvider {
    fun getAdMuteFeedbacks(): List<AdMuteFeedback>?
}
