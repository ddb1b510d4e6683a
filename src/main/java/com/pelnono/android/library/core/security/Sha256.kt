package com.pelnono.android.library.core.security

import java.security.MessageDigest

object Sha256 {

  /**
   * encrypt SHA-256
   * 마치 해시 함수처럼 일방향성을 가집니다. 즉 암호화만 가능하고 복호화는 불가능합니다.
   * @param planText 원문
   * @return SHA-256 16진 문자열
   */
  @JvmStatic
  fun sha256Hex(planText: String): String {
    val hex = StringBuilder()
    try {
      val digest = MessageDigest.getInstance("SHA-256")
      digest.update(planText.toByteArray())
      val hash = digest.digest()

      for (item in hash) {
        val hexString = ((item.toInt() and 0xFF) + 0x100).toString(16)
        hex.append(hexString.substring(1))
      }

    } catch (e: Exception) {
      e.printStackTrace()
      return hex.clear().append("Exception : " + e.message).toString()
    }

    return hex.toString()
  }

  // The names the app's callers use for sha256Hex.
  @JvmStatic
  fun hash(planText: String): String = sha256Hex(planText)

  @JvmStatic
  fun encrypt(planText: String): String = sha256Hex(planText)
}
