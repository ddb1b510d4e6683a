/*
 * Persists SSO sign-in state in two preference stores: an EncryptedSharedPreferences file for the
 * account, used when it can be created, and a plain private preference file for everything else.
 * Values that need protection are encrypted before they are written to the plain file. Provider
 * and store codes use SeedSecurity. Web and brand sign-in info use Crypto28 on API 28 and above,
 * and Crypto with a byte key below that. Readers wrap decryption in runCatching and return an
 * empty string on any failure, and callers get the shared instance through load.
 */
package kr.co.draralia.m.sso.share

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.pelnono.android.library.core.security.Crypto
import com.pelnono.android.library.core.security.Crypto28
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.security.Sha256
import com.pelnono.android.library.core.utils.DLog

/**
 * Only load in the companion creates instances, so every caller shares the two preference files
 * opened here.
 */
class SSOPreferences private constructor(context: Context) {

    /**
     * SharedPreference 데이터 KEY
     */
    // region SharedPreference 데이터 KEY
    private val SSO_ACCOUNT = "sso_account"
    private val SSO_PROVIDER_CD = "sso_provider_cd"
    private val SSO_STORE_CD = "sso_store_cd"
    private val SSO_SETTING_INFO = "sso_setting_info"
    private val SSO_KEEP_SIGN_IN = "sso_keep_sign"
    private val SSO_WEB_SIGNED_USER_INFO = "sso_web_signed_user_info"
    private val SSO_BRAND_SIGNED_INFO = "sso_brand_signed_info"
    // endregion

    /**
     * SharedPreferences
     */
    private val sharedPreference: SharedPreferences = context.getSharedPreferences("${context.packageName}.Sign", Context.MODE_PRIVATE)
    /**
     * Null when the encrypted store could not be built; account then falls back to seed encryption
     * in the plain file.
     */
    private var encryptedPreference: SharedPreferences? = null

    init {
        // Any exception from building the master key or the store is swallowed here, so
        // construction itself does not fail.
        encryptedPreference = try {
            EncryptedSharedPreferences.create(context, "${context.packageName}.Encrypt",
                MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 로그인 계정
     */
    var account: String
    get() = encryptedPreference?.getString(SSO_ACCOUNT, "") ?: fromSeedEncrypt(SSO_ACCOUNT)
    set(value) {
        DLog.d("Sign", "SSOPreferences::account = $value")
        // edit returns Unit, so the seed-encrypted fallback after ?: runs only when
        // encryptedPreference is null.
        encryptedPreference?.edit {
            putString(SSO_ACCOUNT, value)
        } ?: saveAfterSeedEncrypt(SSO_ACCOUNT, value)
    }

    /**
     * 로그인 제공자 코드
     */
    var provider: String
    get() = fromSeedEncrypt(SSO_PROVIDER_CD)
    set(value) {
        // An empty value is stored as an empty string without encryption (see
        // saveAfterSeedEncrypt).
        saveAfterSeedEncrypt(SSO_PROVIDER_CD, value)
    }

    /**
     * 매장 코드
     */
    var storeCd: String
    get() = fromSeedEncrypt(SSO_STORE_CD)
    set(value) {
        saveAfterSeedEncrypt(SSO_STORE_CD, value)
    }

    /**
     * SharedPreferences Signature Key
     */
    var signature: String
    get() = sharedPreference.getString("sso_signature", null) ?: ""
    set(value) { sharedPreference.edit { putString("sso_signature", value) } }

    /**
     * 설정 정보
     */
    var settingInfo: String
    get() = sharedPreference.getString(SSO_SETTING_INFO, "") ?: ""
    set(value) {
        // Stored as plain text, unlike the codes above.
        sharedPreference.edit { putString(SSO_SETTING_INFO, value) }
    }

    /**
     * 로그인 유지 여부 확인에 사용되는 Preference 정보
     */
    var keepSignIn: String
    get() = sharedPreference.getString(SSO_KEEP_SIGN_IN, "") ?: ""
    set(value) {
        sharedPreference.edit { putString(SSO_KEEP_SIGN_IN, value) }
    }


    /**
     * 로그인 계정 타입 (SHA-256 해시 값)
     */
    val accountType: String
    get() = runCatching {
        // The hash input is a fixed prefix followed by a constant that is decrypted per API level;
        // if decryption throws, the whole property is "" rather than a hash of the prefix alone.
        Sha256.sha256Hex("kr.co.draralia.m.sso${if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1){
            SeedSecurity.decryptBase64("5wzTJV2Ra9q1iStlCPa+XxA6B2u4TU8k4q2Ce7chbz4=")}else{
            Crypto.decrypt(getCrypto(),"93CD3824B5666696362630B4A3DB6A9E49664B9563E5A01FA4FFD611B91353CC")
        }}")
    }.getOrDefault("")

    /**
     * 웹 로그인 사용자 정보 (암호화하여 저장)
     */
    var userSignedInfo: String
    get() = runCatching {
        sharedPreference.getString(SSO_WEB_SIGNED_USER_INFO, "")?.let { userSignInfo ->
            if (userSignInfo.isNotEmpty()) {
                // O_MR1 is API 27, so Crypto28 handles API 28 and above and Crypto with getCrypto
                // handles API 27 and below; the setter uses the same split.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1){
                    Crypto28.decrypt(userSignInfo)
                } else {
                    Crypto.decrypt(getCrypto(), userSignInfo)
                }
            } else { "" }
        } ?: ""
    }.getOrDefault("")
    set(value) {
        runCatching {
            // An empty value is stored as-is, so the getter's isNotEmpty check returns "" without
            // attempting decryption.
            val encryptInfo = if (value.isEmpty()) { value } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1){
                    Crypto28.encrypt(value)
                } else {
                    Crypto.encrypt(getCrypto(), value)
                }
            }
            // A null encryption result skips the write and leaves the previously stored value in
            // place.
            encryptInfo ?: return@runCatching
            sharedPreference.edit { putString(SSO_WEB_SIGNED_USER_INFO, encryptInfo) }
        }
    }

    /**
     * 브랜드 로그인 정보 (암호화하여 저장)
     */
    var brandSignedInfo: String
    get() = runCatching {
        var tokenInfo = sharedPreference.getString(SSO_BRAND_SIGNED_INFO, "") ?: ""
        // Uses the same API-level decryption split as userSignedInfo; an empty stored value reads
        // as "".
        if (tokenInfo.isNotEmpty()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1){
                Crypto28.decrypt(tokenInfo)
            } else {
                Crypto.decrypt(getCrypto(), tokenInfo)
            }
        } else { "" }
    }.getOrDefault("")
    set(value) {
        runCatching {
            var tokenInfo = value
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1){
                if (value.isNotEmpty()) { tokenInfo = Crypto28.encrypt(value) }
            } else {
                if (value.isNotEmpty()) { tokenInfo = Crypto.encrypt(getCrypto(), value) }
            }
            // If encryption throws, runCatching skips this write and the old value stays.
            sharedPreference.edit { putString(SSO_BRAND_SIGNED_INFO, tokenInfo) }
        }
    }

    /**
     * Stored as plain text under a literal key rather than one of the key constants above.
     */
    var signType: String
        get() = sharedPreference.getString("SSO_SIGN_TYPE", "") ?: ""
        set(value) { sharedPreference.edit { putString("SSO_SIGN_TYPE", value) } }

    // region EncryptedSharedPreferences

    /**
     * Seed 암호화 후 저장하기
     */
    private fun saveAfterSeedEncrypt(key: String, value: String) = runCatching {
        // Returns the Result of the write, which the setters ignore.
        val seedEncrypt = if (value.isNotEmpty()) { SeedSecurity.encrypt(value) } else { "" }
        sharedPreference.edit { putString(key, seedEncrypt) }
    }

    /**
     * SharedPreference에 저장된 Data를 Seed 복호화
     */
    private fun fromSeedEncrypt(key: String) = runCatching {
        // A missing key reads as "" and is still passed to decryptBase64; any exception becomes
        // "".
        sharedPreference.getString(key, "")?.let { SeedSecurity.decryptBase64(it) } ?: ""
    }.getOrDefault("")

    /**
     * API 27 이하에서 Crypto 암복호화에 사용하는 키
     */
    private fun getCrypto() = "CRYPTO_KEY_PLACEHOLDER".toByteArray()

    // endregion

    companion object {
        // Volatile makes an assigned instance visible to other threads reading singleTon.
        @Volatile
        private var singleTon: SSOPreferences? = null

        @JvmStatic
        fun load(context: Context): SSOPreferences {
            // Only the first call's context builds the instance; contexts passed to later calls
            // are not used.
            return singleTon ?: kotlin.run {
                singleTon = SSOPreferences(context)
                singleTon
            }!!
        }
    }
}
