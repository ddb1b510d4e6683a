package com.pelnono.android.library.core.annotation

/**
 * 註記 API 狀態，定義 Http 請求的欄位名稱及其他功能設定
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class HttpInfo(
     /**
      * httpProvider 名稱
      */
     val provider: String = "okhttp",

     /**
      * 註冊請求路徑的欄位名稱
      */
     val url: String = "url",

     /**
      * 註冊請求參數的欄位名稱
      */
     val params: String = "params",

     /**
      * 註冊回傳資料結果的欄位名稱
      */
     val response: String = "response",

     /**
      * 註冊呼叫方法(get 或 post)的欄位名稱
      */
     val howTo: String = "get",

     /**
      * 設定是否需要同步呼叫
      */
     val synchronous: Boolean = false,

     /**
      * 設定是否需反序列化回傳結果
      */
     val deserialize: Boolean = true,

     /**
      * 設定 cookie
      */
     val setCookie: Boolean = false,

     /**
      * 設定 referer
      */
     val setReferer: Boolean = false,

     /**
      * 設定是否編碼网址
      */
     val encodeURL: Boolean = true,

     /**
      * 設定回調是否執行在主執行緒
      */
     val uiLooper: Boolean = false,

     /**
      * 設定連線逾時時間(ms)
      */
     val connectTimeout: Int = 15000,

     /**
      * 設定回應逾時時間(ms)
      */
     val readTimeout: Int = 15000,

     /**
      * 設定寫入逾時時間(ms)
      */
     val writeTimeout: Int = 15000
)
