package com.pelnono.android.library.core.security

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object Crypto {
  /** 16진 문자열로 된 암호문을 seed로 만든 키로 AES 복호화한다.
   * @param seed 복호화를 위한 비밀키
   * @param encrypted 암호화된 문자
   */
  @JvmStatic
  @Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
  )
  fun decrypt(seed: ByteArray, encrypted: String): String {
    val rawKey = deriveKey(seed)
    val enc = hexToBytes(encrypted)
    val result = aesDecrypt(rawKey, enc)
    return String(result, Charsets.UTF_8)
  }

  /** 평문을 seed로 만든 키로 AES 암호화해 16진 문자열로 돌려준다 ([decrypt]의 반대). */
  @JvmStatic
  fun encrypt(seed: ByteArray, plain: String): String {
    val cipher = Cipher.getInstance("AES")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(deriveKey(seed), "AES"))
    return cipher.doFinal(plain.toByteArray(Charsets.UTF_8)).joinToString("") { "%02X".format(it) }
  }

  @Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
  )
  private fun aesDecrypt(raw: ByteArray, encrypted: ByteArray): ByteArray {
    val cipher = Cipher.getInstance("AES")
    val skeySpec = SecretKeySpec(raw, "AES")
    cipher.init(Cipher.DECRYPT_MODE, skeySpec)
    val decrypted = cipher.doFinal(encrypted)
    return decrypted
  }

  @Throws(NoSuchAlgorithmException::class)
  private fun deriveKey(seed: ByteArray): ByteArray {
    val kgen = KeyGenerator.getInstance("AES")
    val sr = SecureRandom.getInstance("", CryptoProvider())
    sr.setSeed(seed)
    kgen.init(128, sr)
    val skey = kgen.generateKey()
    val raw = skey.encoded
    return raw
  }

  /**
   * 16진 문자열 → 바이트 배열 변환
   */
  fun hexToBytes(hexString: String): ByteArray {
    var dest = ByteArray(hexString.length / 2)
    repeat(dest.size) { i ->
      val substring = hexString.substring(2 * i, 2 * i + 2)
      dest[i] = substring.toInt(16).toByte()
    }
    return dest
  }

  // Harmony Crypto Provider
  private class CryptoProvider : Provider("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)") {
    init {
      put("SecureRandom.SHA1PRNG", "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl")
      put("SecureRandom.SHA1PRNG ImplementedIn", "Software")
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any, Any>>
      get() = super.entries

    override val keys: MutableSet<Any>
      get() = super.keys

    override val size: Int
      get() = super.size

    override val values: MutableCollection<Any>
      get() = super.values
  }

}
