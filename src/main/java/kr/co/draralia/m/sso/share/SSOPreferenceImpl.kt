/*
 * Keeps SSO sign-in state in two SharedPreferences files named after the app package: a plain
 * file, and an EncryptedSharedPreferences file when one can be built. Most fields are raw strings
 * in the plain file. Account, provider code and store code pass through SeedSecurity before
 * landing in the plain file. Account is also copied into the encrypted file, and its getter falls
 * back to that copy. clear() empties both files.
 */
package kr.co.draralia.m.sso.share

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.security.Crypto
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.security.Sha256
import com.pelnono.android.library.core.utils.DLog

import kr.co.draralia.m.sso.R
import kr.co.draralia.m.sso.Sign

/**
 * <pre>
 * SSO 인증저장소 구현
 * </pre>
 */
class SSOPreferenceImpl (context: Context) : SSOPreference {

    /**
     * Holds every key this class writes, and is the only file the change listener is registered
     * on.
     */
    private var plainPrefs:SharedPreferences
    /**
     * Stays null when the init block fails to build it, so every access uses ?. and writes to it
     * are simply skipped.
     */
    private var encryptedPrefs:SharedPreferences? = null

    /**
     * Used only by the Crypto.decrypt branch of appKey, on SDK levels up to O_MR1.
     */
    private fun getKeyBytes(): ByteArray {
        return "KEY_PLACEHOLDER".toByteArray()
    }

    /**
     * Kept in a field so the listener stays strongly reachable for as long as this object lives,
     * because SharedPreferences does not hold registered listeners strongly.
     */
    private val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener{ sharedPreferences, key -> onPreferenceChanged(sharedPreferences, key) }

    init {
        plainPrefs = context.getSharedPreferences(context.packageName+".Sign",Context.MODE_PRIVATE)
        plainPrefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
        try {
            encryptedPrefs=EncryptedSharedPreferences.create(
                    context,
                    context.packageName+".Encrypt",
                    MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e:Exception) {
            // 보안 저장소를 만들 수 없으면 encryptedPrefs는 null로 둔다
        }
    }

    /**
     * Reads the stored string for key from plainPrefs and decodes it with
     * SeedSecurity.decryptBase64; any exception thrown inside runCatching leaves the result as "".
     */
    private fun decryptValue(key:String):String {
        var decrypt = ""
        runCatching {
            // runCatching is inline, so this return exits decryptValue itself.
            val value = plainPrefs.getString(key,"")?:return ""
            decrypt = SeedSecurity.decryptBase64(value)
        }
        return decrypt
    }

    private fun putEncrypted(key:String, value:String) {
        runCatching {
            // An empty value is written as "" without being encrypted.
            val encrypt = if (value.isEmpty()) "" else SeedSecurity.encrypt(value)
            plainPrefs?.edit {
                this.putString(key, encrypt)
            }
        }
    }

    /**
     * Only logs the changed key; nothing else reacts to changes.
     */
    private fun onPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        DLog.d("Sign", "### Changed Key Value = $key")
    }

    override var encryptedAccount:String
        get() = plainPrefs?.getString("sso_en_account", "")?: ""
        set(value) {
            plainPrefs?.edit {
                this.putString("sso_en_account", value)
            }
        }

    override fun getKeepSign():String {
        return plainPrefs?.getString("sso_keep_sign", "")?:return ""
    }

    override fun setKeepSign(keepSign: String) {
        plainPrefs?.edit {
            this.putString("sso_keep_sign", keepSign)
        }
    }

    override var settingInfo:String
        get() = plainPrefs?.getString("sso_setting_info","")?: ""
        set(value) {
            plainPrefs?.edit {
                this.putString("sso_setting_info", value)
            }
        }

    override val appKey: String
        get() {
            // When Sign.appName is "KHIRE" the key is a string resource. Otherwise it is the
            // SHA-256 hex of the package name joined with a decoded value, using SeedSecurity
            // above O_MR1 and Crypto below. Any failure yields "".
            return if (Sign.appName.equals("KHIRE")) {
                Sign.applicationContext.getString(R.string.ssoStringAccountType);
            } else {

                return runCatching {
                    Sha256.sha256Hex("kr.co.draralia.m.sso" + if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                        SeedSecurity.decryptBase64("5wzTJV2Ra9q1iStlCPa+XxA6B2u4TU8k4q2Ce7chbz4=")
                    } else {
                        Crypto.decrypt(getKeyBytes(), "93CD3824B5666696362630B4A3DB6A9E49664B9563E5A01FA4FFD611B91353CC")
                    })
                }.getOrDefault("")
            }
        }

    override var account:String
        get() {
            // Prefers the SeedSecurity copy in the plain file. If that is empty, it reads the
            // encrypted file, and orEmpty gives "" when that file is absent.
            var value = decryptValue("sso_account")
            if (value.isEmpty()) {
                value = encryptedPrefs?.getString("sso_account","").orEmpty()
            }
            return value
        }
        set(value) {
            //암호화
            putEncrypted("sso_account", value)
            //보안스토리지에도 저장
            encryptedPrefs?.edit {
                // The encrypted copy is written only when encryptedPrefs exists; the plain copy is
                // always attempted first.
                this.putString("sso_account", value)
            }
        }

    override var signature:String
        get() = plainPrefs?.getString("sso_signature",null)?: ""
        set(value) {
            plainPrefs?.edit {
                this.putString("sso_signature", value)
            }
        }

    override var signType:String
        get() = plainPrefs?.getString("SSO_SIGN_TYPE", "")?: ""
        set(value) {
            // Every set mirrors the value into Core.signType before saving it; the getter reads
            // only the stored string and does not touch Core.
            Core.signType = value
            plainPrefs?.edit {
                this.putString("SSO_SIGN_TYPE", value)
            }
        }

    override var userId:String
        get() = plainPrefs.getString("sso_uid", "") ?: ""
        set(value) {
            plainPrefs.edit {
                this.putString("sso_uid", value)
            }
        }

    override var encId:String
        get() = plainPrefs.getString("sso_enc_id", "") ?: ""
        set(value) {
            plainPrefs.edit {
                this.putString("sso_enc_id", value)
            }
        }

    override var providerCode:String
        get() {
            // Unlike account, these codes exist only as SeedSecurity strings in the plain file,
            // with no fallback copy.
            return decryptValue("sso_provider_cd")
        }
        set(value) {
            putEncrypted("sso_provider_cd", value)
        }

    override var storeCode:String
        get() {
            return decryptValue("sso_store_cd")
        }
        set(value) {
            putEncrypted("sso_store_cd", value)
        }

    override fun clear() {
        // The encrypted file is cleared first and skipped when absent; the plain file is cleared
        // afterwards either way.
        encryptedPrefs?.edit {
            this.clear()
        }
        plainPrefs.edit() {
            this.clear()
        }
    }

}
