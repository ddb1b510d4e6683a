/*
 * Keeps one shared parameter object built lazily under a lock; put sets its public fields by name
 * through DataUtil, and clear drops it so getInstance builds afresh.
 */
package kr.co.draralia.webappalba.m.net

import com.pelnono.android.library.core.utils.DataUtil

class HttpDaumParams : Cloneable {
  companion object {
    const val apiKey: String = "YOUR_DAUM_API_KEY"

    @JvmStatic
    @Volatile
    private var PARAMS: HttpDaumParams? = null

    @JvmStatic
    fun getInstance(): HttpDaumParams {
      // Reads the volatile field once, so the common path skips the lock.
      val params = PARAMS
      if (params == null) {
        return synchronized(this) {
          val newParams = PARAMS ?: HttpDaumParams()
          PARAMS = newParams
          newParams
        }
      }
      return params
    }
  }

  fun clear() {
    PARAMS = null
  }

  /**
   * @throws CloneNotSupportedException
   */
  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Any {
    return super.clone()
  }

  fun put(key: String, value: String) {
    // Writes to the shared instance, not the receiver, and fails if clear ran without a later
    // getInstance.
    val httpAdvertListParams = PARAMS!!
    DataUtil.setPublicFieldValue(httpAdvertListParams, key, value)
  }

  fun remove(key: String) {
    put(key, "")
  }
}
