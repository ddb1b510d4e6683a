/*
 * Base for observer contexts: check hands each new entry to the subclass's internalCheck and then
 * stores it, and fire marks the context as fired and passes the previous and new entries to the
 * callback.
 */
package com.naver.ads.visibility

import androidx.annotation.CallSuper
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractViewObserverContext<T : ViewObserverEntry>(
    open val observerContextCallback: ViewObserverCallback<T>
) : ViewObserverContext<T> {

    open val fired = AtomicBoolean(false)

    abstract var oldObserverEntry: T
    var previousTimeMillis = Long.MIN_VALUE


    override fun check(observerEntry: T) {
        internalCheck(observerEntry);
        // Stored only after internalCheck returns, so a fire call made from internalCheck still
        // passes the earlier entry as the old one.
        oldObserverEntry = observerEntry;
    }

    abstract fun internalCheck(observerEntry: T)

    fun fire(observerEntry: T) {
        fired.set(true)
        observerContextCallback.onFulfilled(oldObserverEntry, observerEntry)
    }

    @CallSuper
    override fun reset(inBackground: Boolean) {
        previousTimeMillis = Long.MIN_VALUE
    }
}
