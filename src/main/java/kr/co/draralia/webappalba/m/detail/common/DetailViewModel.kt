/*
 * Hilt-provided ViewModel that holds observable state for the detail screen. It keeps a
 * message-controller value, a tab count starting at 8 and a flag as non-null LiveData, plus a
 * boolean and a string as Compose state.
 */
package kr.co.draralia.webappalba.m.detail.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData

@HiltViewModel
class DetailViewModel @Inject constructor(): ViewModel() {

    enum class MessageController{
        TONG,
        SCRAP,
        CAPTURE,
        INTEREST_CORP,
        LIKE;
    }

    /**
     * Holds the ordinal, not the enum. Reordering MessageController entries changes what stored
     * values mean.
     */
    val messageControllerLiveData = NonNullMutableLiveData<Int>(MessageController.TONG.ordinal)
    val tabCountLiveData = NonNullMutableLiveData(8)
    val boolLiveData = NonNullMutableLiveData(false)
    val boolState: MutableState<Boolean> = mutableStateOf<Boolean>(false)
    val stringState: MutableState<String> = mutableStateOf<String>("")
}
