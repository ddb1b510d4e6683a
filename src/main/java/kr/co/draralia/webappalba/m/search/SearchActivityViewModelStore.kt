/*
 * Supplies a ViewModelStore on demand, returning the wrapped activity's own store on every
 * invocation.
 */
package kr.co.draralia.webappalba.m.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SearchActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
