/*
 * Lets a ViewModel act as a data binding Observable: callbacks live in one PropertyChangeRegistry,
 * and each add, remove and notify locks on this instance.
 */
package kr.co.draralia.webappalba.m.sign

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

open class ObservableViewModel : ViewModel(), Observable {
    @Transient private var registry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            registry.add(callback)
        }
    }

    open fun notifyPropertyChanged(fieldId: Int) {
        synchronized(this) {
            registry.notifyChange(this, fieldId)
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            registry.remove(callback)
        }
    }
}
