/*
 * LiveData with a non-null type that starts from a required initial value. getValue returns T, and
 * observe takes a plain lambda.
 */
package kr.co.draralia.webappalba.m.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

open class NonNullLiveData<T : Any>(value: T) : LiveData<T>(value) {
    /**
     * The cast has no null check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T

    // Delivers only non-null values to the given callback
    fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
        observe(owner, object : Observer<T?> {
            override fun onChanged(value: T?) {
                value?.let(observer)
            }
        })
    }
}
