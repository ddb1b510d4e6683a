package kr.co.draralia.m.sso.share

/**
 * appKey is read-only here; every other value can be rewritten by callers.
 */
interface SSOPreference {
    var encryptedAccount: String

    fun getKeepSign(): String

    fun setKeepSign(keepSign: String)

    var settingInfo: String

    val appKey: String

    var account: String

    var signature: String

    var signType: String

    /** The signed user's id, as the user info answer gave it. */
    var userId: String

    var encId: String

    var providerCode: String

    var storeCode: String

    fun clear()
}
