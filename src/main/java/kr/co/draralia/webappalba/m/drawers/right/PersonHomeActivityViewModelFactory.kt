/*
 * Returns the activity's default view model factory each time it is invoked.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class PersonHomeActivityViewModelFactory(private val activity: ComponentActivity)
  : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
