/*
 * Returns the activity's view model store on each call, so view models are scoped to that
 * activity.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class PersonHomeActivityViewModelStoreProvider(private val activity: ComponentActivity)
  : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
