/*
 * Returns the activity's ViewModelStore on each invoke, which scopes ViewModels to that activity.
 */
package kr.co.draralia.webappalba.m.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ApplyChatViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
