/*
 * A ViewModel whose only state is a private ObservableBoolean loading flag that starts out false.
 */
package kr.co.draralia.webappalba.m.detail.common

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class DetailJobViewModel : ViewModel() {
  // <editor-fold defaultstate="collapsed" desc="ObservableBoolean">
  private val loading = ObservableBoolean(false)
  // </editor-fold>

}
