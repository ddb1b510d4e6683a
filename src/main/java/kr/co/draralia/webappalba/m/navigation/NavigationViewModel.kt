/*
 * A view model shared by navigation views, with two LiveData buses that carry actions and script
 * calls out to observers. It also holds observable flags and visibilities for data binding.
 * Members of SignUseCase are forwarded to the injected instance.
 */
package kr.co.draralia.webappalba.m.navigation

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kr.co.draralia.webappalba.m.sign.SignUseCase

class NavigationViewModel @Inject constructor(
    signUseCase: SignUseCase
) : ViewModel(), SignUseCase by signUseCase {

    val eventBus = MutableLiveData<Array<Any?>>()
    val scriptBus = MutableLiveData<Array<out String>>()
    /**
     * The initial state has the main container and the app bar shown, the semi container and the
     * top control hidden, and no menu code.
     */
    val stateNavigation = ObservableBoolean(true)
    val visibleNaviContainer = ObservableInt(View.VISIBLE)
    val visibleSemiContainer = ObservableInt(View.INVISIBLE)
    val visibleAppBar = ObservableInt(View.VISIBLE)
    val visibleTop = ObservableInt(View.INVISIBLE)
    val menuCd = ObservableField("")

}
