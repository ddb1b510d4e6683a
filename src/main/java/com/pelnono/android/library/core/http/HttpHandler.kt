/*
 * Entry point that picks an HttpController for a provider, registers it under the provider's hash
 * code, attaches the provider and runs it. Registration lets cancelTag or cancel(p) reach a
 * request still in flight, and onReceiveValue drops the entry again. start chooses the controller
 * by provider name and returns nothing; execute always uses the OkHttp controller and returns its
 * result.
 */
package com.pelnono.android.library.core.http

import android.webkit.ValueCallback
import com.pelnono.android.library.core.provider.ApiProvider
import com.pelnono.android.library.core.provider.HttpProvider

/**
 * 分派 Http 請求，請求呼叫的入口
 */
object HttpHandler : ValueCallback<ApiProvider> {

    @get:JvmName("instance")
    val instance: HttpHandler
        get() = this

    @JvmStatic
    fun getInstance(): HttpHandler = this

    // 執行中的請求控制器
    private val controllers = HashMap<Int, HttpController>()

    /**
     * 設定請求控制器
     */
    private fun putController(controller: HttpController, tag: Int) {
        // A second provider with the same hash code replaces the earlier controller, which can
        // then no longer be cancelled by tag.
        controllers[tag] = controller
    }

    /**
     * 移除請求控制器
     */
    private fun removeController(tag: Int): HttpController? {
        return controllers.remove(tag)
    }

    /**
     * 執行指定的 http 請求
     */
    fun execute(p: HttpProvider): Result<Any?> {
        // 目前只處理 OkHttp
        val controller: HttpController = HttpOkController()

        // 此 provider 被執行完成或發生錯誤後要將自己的控制器取消掉
        p.setCallback(this)

        // 為每個請求設置持有器
        putController(controller, p.hashCode())

        // 附加執行所需要的參數
        controller.attachProvider(p)

        // 執行請求
        return controller.run() ?: Result.failure(IllegalStateException("Request result is null"))
    }

    /**
     * 取消指定請求的代號進行中的請求
     */
    fun cancelTag(tag: Int) {
        removeController(tag)?.cancel()
    }

    /**
     * 取消指定的 http 請求
     */
    fun cancel(p: HttpProvider) {
        cancelTag(p.hashCode())
    }

    /**
     * 請求執行完成後將請求控制器去除
     */
    override fun onReceiveValue(value: ApiProvider) {
        // Removal uses the hash code of the value passed back, so the entry is cleared only when
        // that value is the registered provider or shares its hash code.
        removeController(value.hashCode())
    }

    // The names the app's callers use for start.
    fun sendAsyncHttp(p: HttpProvider) = start(p)
    fun request(p: HttpProvider) = start(p)

    /**
     * 執行指定的 Http 請求
     */
    fun start(p: HttpProvider) {
        // An unknown name yields null, so nothing is registered or run and no callback is set.
        val controller = when (p.getProviderName()) {
            // 取得將要被執行的請求控制器
            "okhttp" -> HttpOkController()

            "upload" -> UploadController()

            // 尚未實作的
            else -> null
        }

        controller?.let {
            // 此 provider 被執行完成或發生錯誤後要將自己的控制器取消掉
            p.setCallback(instance)

            // 為每個請求設置持有器
            putController(it, p.hashCode())

            // 附加執行所需要的參數
            it.attachProvider(p)

            // 執行請求
            it.run()
        }
    }

}
