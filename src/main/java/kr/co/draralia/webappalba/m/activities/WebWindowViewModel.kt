/*
 * Web window ViewModel that forwards every SignService, PreferenceStorage and PreferenceDelegate
 * member to its injected instance, so one object serves all three interfaces.
 */
package kr.co.draralia.webappalba.m.activities

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.shared.PreferenceStorage
import kr.co.draralia.webappalba.m.sign.SignService

@HiltViewModel
class WebWindowViewModel @Inject constructor(
	private val signService: SignService,
	private val preferenceStorage: PreferenceStorage,
	preferenceDelegate: PreferenceDelegate
) : ViewModel(), SignService by signService, PreferenceStorage by preferenceStorage, PreferenceDelegate by preferenceDelegate {

	/**
	 * Both flags start false and hold non-null booleans for observers.
	 */
	val busyFlag = NonNullMutableLiveData(false)
	val doneFlag = NonNullMutableLiveData(false)
}
