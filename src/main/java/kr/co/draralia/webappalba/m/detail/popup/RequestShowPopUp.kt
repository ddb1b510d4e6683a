package kr.co.draralia.webappalba.m.detail.popup

import androidx.activity.ComponentActivity

import kr.co.draralia.webappalba.m.response.ResponseApplySimilarJob

/**
 * 코루틴 안에서 유사 공고 팝업을 표시한다.
 *
 * @param up 팝업을 표시할 SimilarApplyPopUp
 * @param activity 팝업을 띄울 ComponentActivity 인스턴스
 * @param job 팝업에 표시할 유사 공고 데이터
 */
internal suspend fun requestShowPopUp(
    up: SimilarApplyPopUp,
    activity: ComponentActivity,
    job: ResponseApplySimilarJob
) {
    // Exceptions thrown by showPopUpOf propagate to the caller unchanged.
    SimilarApplyPopUp.showPopUpOf(up, activity, job)
}
