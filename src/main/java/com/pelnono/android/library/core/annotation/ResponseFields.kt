package com.pelnono.android.library.core.annotation

/**
 * 新增註解方便解析回傳 Json 的基本欄位
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseFields(
     /**
      * 註冊成功回傳資料結果的欄位名稱
      */
     val success: String = "success",

     /**
      * 註冊失敗回傳資料結果的欄位名稱
      */
     val fail: String = "fail"
)
