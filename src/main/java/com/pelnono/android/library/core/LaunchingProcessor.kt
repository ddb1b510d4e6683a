/*
 * Runs a list of URLs one at a time: launchNext takes the next queued URL and wraps it in an
 * HttpProvider built with source. It sets owner as the provider's callback target and starts it
 * through HttpHandler. Nothing advances on its own, so the caller must call launchNext again to
 * move on; when the queue is empty the completion listener is called.
 */
package com.pelnono.android.library.core

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import java.util.concurrent.ArrayBlockingQueue

class LaunchingProcessor<T> {

    private val owner: Any?
    private val tasks: Array<String>
    private var source: Any

    // 任務佇列
    private val taskQueue = ArrayBlockingQueue<String>(30)
    private var onCompletedListener: OnCompletedListener? = null

    constructor(owner: Any?, tasks: Array<String>, source: Any) {
        this.owner = owner
        this.tasks = tasks
        this.source = source
        var size = tasks.size
        for (i in 0..size - 1) {
            taskQueue.offer(tasks[i])
        }
    }

    private fun createProvider(url: String): HttpProvider {
        return HttpProvider(url, source)
    }

    private fun dispatch(p: HttpProvider) {
        p.setCallbackTarget(owner)
        HttpHandler.start(p)
    }

    /**
     * 將指定的網址加入排程
     */
    fun addTask(task: String): Boolean {
        return taskQueue.add(task)
    }

    /**
     * 清除任務排程
     */
    fun clearTasks() {
        taskQueue.clear()
    }

    /**
     * 重置
     */
    fun reset() {
        clearTasks()
    }

    /**
     * 執行下個排程
     */
    fun launchNext() {
        var url = taskQueue.poll()
        if (url != null) {
            dispatch(createProvider(url))
        } else {
            if (null != onCompletedListener) {
                onCompletedListener!!.onCompleted()
            } else {
                // With an empty queue and no listener set, launchNext throws, so
                // setOnCompletedListener must be called before the final launchNext.
                throw ExceptionInInitializerError("OnLaunchingCompletedListener hasn't defined !!")
            }
        }
    }

    /**
     * 設定當排程全部執行完畢時的 Listener
     */
    fun setOnCompletedListener(l: OnCompletedListener) {
        onCompletedListener = l
    }

    /**
     * 任務執行完畢 Callback
     */
    interface OnCompletedListener {
        fun onCompleted()
    }

    companion object {
    }

}
