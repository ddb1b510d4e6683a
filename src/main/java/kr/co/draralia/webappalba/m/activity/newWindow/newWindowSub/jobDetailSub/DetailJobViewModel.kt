/*
 * Holds one observable flag, false at start, for data binding to observe.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class DetailJobViewModel() : ViewModel() {
    val isWorkPlaceViewVisible = ObservableBoolean(false)
}
