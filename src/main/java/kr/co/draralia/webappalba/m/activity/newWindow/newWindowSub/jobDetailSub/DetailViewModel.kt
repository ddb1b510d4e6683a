/*
 * Holds job detail screen state as non-null LiveData fields, each with a fixed starting value.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub

import android.view.View
import androidx.lifecycle.ViewModel

import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData

class DetailViewModel : ViewModel() {

    /**
     * Stores an ordinal of MessageController rather than the enum itself, starting at TONG, which
     * is 0.
     */
    val preferMessageKindValue = NonNullMutableLiveData<Int>(  MessageController.TONG.ordinal )
    val preferMessagePopState  = NonNullMutableLiveData<Int>(View.GONE)
    val isWorkPlaceViewVisible = NonNullMutableLiveData<Boolean>(false)

    enum class MessageController {
        TONG,
        SCRAP,
        CAPTURE,
        INTEREST_CORP,
        LIKE
    }

}
