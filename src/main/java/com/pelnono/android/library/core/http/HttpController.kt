package com.pelnono.android.library.core.http

import com.pelnono.android.library.core.provider.ApiProvider
import com.pelnono.android.library.core.provider.HttpProvider

/**
 * 分派 Http 請求
 */
abstract class HttpController {

    /**
     * Api 提供程序 (由請求產生後附加)
     */
    protected lateinit var apiProvider: ApiProvider

    /**
     * 執行請求，回傳執行結果
     */
    abstract fun run(): Result<Any?>?

    /**
     * 取消請求
     */
    abstract fun cancel()

    /**
     * 請求產生後附加參數及控制器
     */
    abstract fun attachProvider(provider: HttpProvider)

}
