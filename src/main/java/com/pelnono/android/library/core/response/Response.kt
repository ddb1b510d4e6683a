package com.pelnono.android.library.core.response

import com.pelnono.android.library.core.annotation.ResponseFields
import kotlin.jvm.JvmField

@ResponseFields
open class Response {
  @JvmField
  var throwable: Throwable? = null

  @JvmField
  var originJson: String = ""

  private val extra = HashMap<String, Any>()

  fun getExtraData(key: String) = extra[key]
  fun putExtraData(key: String, value: Any?) {
    if (value == null) return
    extra[key] = value
  }

  fun putExtraData(map: HashMap<String, Any>) {
    extra.putAll(map)
  }

  companion object {
    const val JSONTYPE = "JSONTYPE"
    const val JSONVALUE = "JSONVALUE"

    const val RESULT_OK = 1
    const val YES = ""
    const val NO = ""
    const val SUCCESS = "SUCCESS"
  }

}
