/*
 * Supplies a ViewModelProvider.Factory on demand by returning the wrapped activity's default
 * factory each time it is invoked.
 */
package kr.co.draralia.webappalba.m.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SearchActivityViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
