/*
 * Delivers main-thread messages to a client object through a weak reference, so queued messages do
 * not keep the client alive. At construction, the handleMessage(Message) method is looked up once
 * on the client's class by reflection. Each message is then forwarded to that method for as long
 * as the client has not been collected.
 */
package com.pelnono.android.library.core.weak

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.pelnono.android.library.core.utils.ClassUtil

import java.lang.ref.WeakReference
import java.lang.reflect.Method

class WeakReferenceHandler<T>(client: T) : Handler(Looper.getMainLooper()) {
    private val clientRef: WeakReference<*> = WeakReference(client)
    private var handleMethod: Method? = null

    init {
        runCatching {
            // A null client makes `!!` throw. The failure is only printed, handleMethod stays
            // null, and every message is then ignored.
            val method: Method? = ClassUtil.getMethod(client!!.javaClass, "handleMessage", Message::class.java)
            method?.let {
                this.handleMethod = it
                // setAccessible lets a private or non-public handleMessage be invoked.
                method.isAccessible = true
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun handleMessage(msg: Message) {
        handleMethod?.let {
            // After the client is collected, get() is null and the message is dropped.
            val client = clientRef.get() ?: return
            // Exceptions from the client's method, including wrappers raised by invoke, are
            // printed rather than rethrown, so they do not crash the main looper.
            runCatching { it.invoke(client, msg) }.onFailure { e -> e.printStackTrace() }
        }
    }
}
