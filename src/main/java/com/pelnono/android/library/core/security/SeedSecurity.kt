package com.pelnono.android.library.core.security

import android.util.Base64
import org.kisa.SEEDCBC

/**
 * Crypto.
 */
object SeedSecurity {
  /** 라이브러리 로딩 */
  init {
    System.loadLibrary("KISACrypto")
  }

  @JvmStatic
  private val key: ByteArray = byteArrayOf()

  @JvmStatic
  private val iv: ByteArray = byteArrayOf()


  /**
   * dec.
   *
   * @param dec dec
   * @return [String]
   */
  @JvmStatic
  fun decryptBase64(dec: String): String {
    val secured = Base64.decode(dec, Base64.DEFAULT)
    val cipher = decryptBytes(secured)
    return cipher
  }

  @JvmStatic
  /**
   * Decrypt.
   *
   *
   * @param cipherText cipherText
   * @return [String]
   */
  fun decryptBytes(cipherText: ByteArray): String {
    return try {
      if (cipherText.isEmpty()) {
        ""
      } else {
        var dec = ""
        val seedcbc = SEEDCBC()
        // 0 = 복호화
        val result: Int = seedcbc.b(0, key, iv)
        if (result == 1) { //암호화 적용 결과에 대한 체크 (1 = OK)

          //평문 데이터 복호화
          val decryptPlainText = ByteArray(cipherText.size)
          val decrypt = seedcbc.c(cipherText, 0, cipherText.size, decryptPlainText, 0)
          if (decrypt >= 0) {
            val pad = seedcbc.a(decryptPlainText, decrypt)
            if (pad >= 0) {
              dec = String(decryptPlainText, 0, decrypt + pad, Charsets.UTF_8)
            }
          }
        }
        dec
      }
    } catch (e: Throwable) {
      ""
    }
  }

  /**
   * Encrypt.
   *
   * @param dec dec
   * @return [String]
   */
  @JvmStatic
  fun encrypt(dec: String): String {
    try {
      if (dec.isEmpty()) return ""

      val inputBytes = dec.toByteArray(Charsets.UTF_8)
      var encryptCipherText = ByteArray(inputBytes.size + 16 - inputBytes.size % 16)
      val seedcbc = SEEDCBC()
      // 1 = 암호화
      val result: Int = seedcbc.b(1, key, iv)
      if (result == 1) { //암호화 적용 결과에 대한 체크 (1 = OK)
        val encrypt = seedcbc.c(inputBytes, 0, inputBytes.size, encryptCipherText, 0)
        val pad2: Int = seedcbc.a(encryptCipherText, encrypt)
      }


      Base64.encodeToString(encryptCipherText, Base64.DEFAULT)?.let {

        if (!it.contains("AAAAAAAAAAAAAAAAAAAA")) {

          return if (it.trim().contains(" ")) {
            ""
          } else {
            it
          }
        }
      }


    } catch (t: Throwable) {
      t.printStackTrace()
    }
    return ""
  }

  @JvmStatic
  fun getInstance(): SeedSecurity = this

  // The names the app's callers use for the members above.
  @JvmStatic
  fun init(): SeedSecurity = this

  @JvmStatic
  fun initialize(): SeedSecurity = this

  @JvmStatic
  fun decrypt(dec: String): String = decryptBase64(dec)
}
