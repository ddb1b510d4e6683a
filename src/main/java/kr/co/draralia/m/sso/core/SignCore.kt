/*
 * Exposes account and sign-in commands to a web page as JavaScript interface methods. Accounts
 * live in AccountManager under the type Sign.preference.appKey, with each account's password
 * holding its token. Sign-in state, provider codes and signatures go to Sign.preference. The
 * per-type account limits live in the settings field. put adds or updates an account, then trims
 * each prefix group down to its configured maximum, removing accounts by name through remove.
 */
package kr.co.draralia.m.sso.core

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.authenticator.AccountAuthenticatorAppCompatActivity
import kr.co.draralia.m.sso.script.SignOn
import kr.co.draralia.m.sso.share.SSOSetting
import kr.co.draralia.m.sso.ui.AccountInfo
import kr.co.draralia.m.sso.ui.AccountServerType

/**
 * 계정 정보를 관리하기 위한 JavaScript Interface
 */
open class SignCore(private val context: Context) : SignOn {
    companion object {
        private const val TAG = "Sign"
    }

    private val accountManager: AccountManager = AccountManager.get(context)
    /**
     * Read once at construction from the stored JSON. An empty stored string yields default
     * SSOSetting values, and later setSettings changes update this same instance.
     */
    private val settings: SSOSetting = Sign.preference.settingInfo.let { settingInfo ->
        if (settingInfo.isNotEmpty()) {
            DataUtil.fromJson(settingInfo, SSOSetting::class.java) as SSOSetting
        } else {
            // 기본값
            SSOSetting()
        }
    }

    /**
     * 현재 로그인 중인 계정 정보를 저장
     */
    protected fun saveSignIn(name: String, keep: String) {
        Sign.preference.account = name
        // The keep flag is upper-cased with the device locale, so "y" is stored as "Y".
        Sign.preference.setKeepSign(keep.uppercase(Locale.getDefault()))
    }

    protected fun saveProvider(providerCd: String, storeCd: String) {
        Sign.preference.providerCode = providerCd
        Sign.preference.storeCode = storeCd
    }

    @JavascriptInterface
    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 매장 계정 로그인 정보 저장
     */
    @JavascriptInterface
    override fun storeSignIn(name: String, keep: String): Boolean {
        DLog.d(TAG, "SignCore::storeSignIn($name, $keep)")
        // Unlike signIn, an empty keep value here is stored as empty rather than defaulting to
        // "Y".
        saveSignIn(name, keep)
        return true
    }

    @JavascriptInterface
    override fun metaSignIn() {
    }

    /**
     * 일반 계정을 등록 명령
     */
    @JavascriptInterface
    override fun signIn(name: String, keep: String): Boolean {
        DLog.d(TAG, "SignCore::signIn($name, keep = $keep)")
        // An empty keep defaults to "Y", so a sign-in without a keep value is stored as kept.
        saveSignIn(name, keep.ifEmpty { "Y" })

        return true
    }

    /**
     * 브릿지 계정을 등록 명령
     */
    @JavascriptInterface
    override fun brandSignIn(providerCd: String, storeCd: String, keep: String): Boolean {
        DLog.d(TAG, "SignCore::brandSignIn($providerCd, $storeCd)")
        saveProvider(providerCd, storeCd)
        return true
    }

    /** 로그아웃 */
    @JavascriptInterface
    override fun signOut(): Boolean {
        DLog.d(TAG, "SignCore::signOut")
        Sign.signedInfo.unSync()
        return true
    }

    //------------------- 계정 토큰 관리 부분
    /**
     * 계정을 삭제 명령
     */
    @JavascriptInterface
    override fun remove(name: String): Boolean {
        DLog.d(TAG, "SignCore::remove($name)")
        // Mode 1 removes every account with exactly this name, so duplicates with the same name
        // all go.
        return removeAccounts(name, 1, null)
    }

    /**
     * 계정 전체를 삭제 명령
     */
    @JavascriptInterface
    override fun removeAll(): Boolean {
        DLog.d(TAG, "SignCore::removeAll()")
        return removeAccounts(null, 3, null)
    }

    @JavascriptInterface
    override fun removeAll(userType: String): Boolean {
        DLog.d(TAG, "SignCore::removeAll($userType)")

        // An empty userType falls back to removing all accounts, since every password contains the
        // empty string anyway.
        return if (userType.isEmpty()) {
            removeAll()
        } else {
            removeAccounts(null, 2, userType)
        }
    }

    /**
     * 조건에 맞는 계정을 삭제 (1: 이름 일치, 2: 토큰에 userType 포함, 3: 전체)
     */
    private fun removeAccounts(name: String?, type: Int, userType: String?): Boolean {
        val accounts = accountManager.getAccountsByType(Sign.preference.appKey)
        val filteredAccounts = driveFilteredAccounts(accounts, type, name, userType)

        // The return value counts matched accounts, not removals that worked. A removal that
        // throws is swallowed, and the method still returns true when anything matched.
        filteredAccounts.forEach { account ->
            try {
                // When the context is an Activity, it is passed to the removal call; otherwise the
                // call without an activity is used.
                if (context is Activity) {
                    accountManager.removeAccount(
                        account,
                        context,
                        null,
                        null
                    )
                } else {
                    accountManager.removeAccount(
                        account,
                        null,
                        null
                    )
                }
            } catch (e: Throwable) {
                // 개별 계정 삭제 실패는 무시
            }
        }
        return filteredAccounts.isNotEmpty()
    }

    private fun driveFilteredAccounts(
        accounts: Array<Account>,
        type: Int,
        name: String?,
        userType: String?
    ): List<Account> {
        return accounts.filter { account ->
            when (type) {
                1 -> account.name == name
                // Accounts with no stored password never match here.
                2 -> accountManager.getPassword(account)?.contains(userType!!) == true
                3 -> true
                else -> false
            }
        }
    }

    /** 현재 등록된 모든 계정 리스트를 가져옴 */
    @JavascriptInterface
    override fun getAll(): String {
        val result = DataUtil.toJson(loadAccounts())
        DLog.d(TAG, "SignCore::all")
        return result
    }

    /** 계정의 존재 여부를 확인 */
    @JavascriptInterface
    override fun isExist(account: String): Boolean {
        DLog.d(TAG, "SignCore::isExist($account)")
        // A name match is exact and case-sensitive.
        return loadAccounts().any { it.name == account }
    }

    /**
     * 토큰 접두/접미 값 별 계정 목록을 가져옴
     *
     * @param prefix 토큰의 시작 또는 끝과 비교할 값
     * @param order  계정 순 : asc(0...n), 그 외 (n...0)
     * @return 계정 목록 json
     */
    @JavascriptInterface
    override fun get(prefix: String, order: String): String {
        val result = DataUtil.toJson(getAccount(prefix, order))
        DLog.d(TAG, "SignCore::get($prefix, order = $order)")
        return result
    }

    /** 계정별 type의 설정 값을 설정 명령 */
    @JavascriptInterface
    override fun setSettings(json: String) {
        DLog.d(TAG, "SignCore::settings($json)")

        val tempSettings: AccountServerType = DataUtil.fromJson(json, AccountServerType::class.java) as AccountServerType
        // Only the two max values change; the prefixes in settings stay as they were.
        settings.getPrivateAccount().max = tempSettings.pri
        settings.getCorporateAccount().max = tempSettings.com

        // Persisting the whole settings object lets the next SignCore instance load the new limits
        // at construction.
        Sign.preference.settingInfo = DataUtil.toJson(settings)
    }

    @JavascriptInterface
    override fun getSettings(): String {
        return DataUtil.toJson(AccountServerType(settings.getPrivateAccount().max, settings.getCorporateAccount().max))
    }

    /**
     * 등록된 모든 계정을 가져옴
     */
    private fun loadAccounts(): List<AccountInfo> {
        return try {
            // Any exception from AccountManager yields an empty list, so callers such as isExist
            // then report false.
            accountManager.getAccountsByType(Sign.preference.appKey).map {
                AccountInfo(
                    name = it.name,
                    token = accountManager.getPassword(it)
                )
            }
        } catch (e: Exception) {
            DLog.e(TAG, "Error getting accounts: ${e.message}")
            emptyList()
        }
    }

    private fun getAccount(prefix: String, order: String): List<AccountInfo> {
        return try {
            val accounts: List<AccountInfo> =
                DataUtil.fromJson(getAll(), object : TypeToken<List<AccountInfo>>() {}.type) as List<AccountInfo>
            // The match ignores case and checks both ends: prefix "p" matches tokens "P-123" and
            // "abc-p".
            val filteredAccounts = accounts.filter { it.token.startsWith(prefix, true) || it.token.endsWith(prefix, true) }
            // Only the exact string "asc" keeps AccountManager's order; any other value, including
            // "ASC", reverses it.
            val sortedAccounts = if (order == "asc") {
                filteredAccounts // 오름차순
            } else {
                filteredAccounts.reversed() // 내림차순
            }

            sortedAccounts
        } catch (e: Throwable) {
            DLog.e(TAG, "Error getting accounts: ${e.message}")
            emptyList()
        }
    }
    //-------------------

    private fun addAccount(name: String, token: String): Boolean {
        val account = Account(name, Sign.preference.appKey)
        // The add result is not checked; the method returns true once trimming has run.
        accountManager.addAccountExplicitly(account, token, null)

        // 설정된 값이 있으면 최대값 만큼 자름
        refreshAccountLimits()
        return true
    }

    private fun refreshAccountLimits() {
        val privateSetting = settings.getPrivateAccount()
        val coperateSetting = settings.getCorporateAccount()

        // With "desc", the list is reversed, so trimming removes the accounts that
        // getAccountsByType lists first.
        val filteredAccounts = getAccount(privateSetting.prefix, "desc")
        trimAccounts(filteredAccounts, privateSetting.max)

        val filteredCoperateAccounts = getAccount(coperateSetting.prefix, "desc")
        trimAccounts(filteredCoperateAccounts, coperateSetting.max)
    }

    private fun updateToken(name: String, token: String): Boolean {
        DLog.d(TAG, "updateToken name = $name")
        val account = Account(name, Sign.preference.appKey)
        // The account is rebuilt from name and type, so the password set is that of the matching
        // stored account.
        accountManager.setPassword(account, token)
        return true
    }

    private fun trimAccounts(accountList: List<AccountInfo>, maxAllowed: Int) {
        // For example, 5 matching accounts with max 3 give excess 2, so the last 2 entries of the
        // list are removed. A max of 0 removes all of them.
        val excess = (accountList.size - maxAllowed)
        if (excess > 0) {
            accountList.takeLast(excess).forEach {
                // Removal goes through remove, so every account sharing that name is deleted, even
                // one outside this prefix group.
                remove(it.name)
            }
        }
    }

    @JavascriptInterface
    override fun fail() {
        DLog.d(TAG, "fail")
    }

    @JavascriptInterface
    override fun finish() {
        DLog.d(TAG, "finish")
    }

    @JavascriptInterface
    override fun success() {
        DLog.d(TAG, "success")
    }

    /** 계정을 등록 명령 */
    @JavascriptInterface
    override fun put(name: String, token: String): Boolean {
        DLog.d(TAG, "SignCore::put($name)")
        // Empty name or token is refused before AccountManager is touched.
        if (name.isEmpty() || token.isEmpty()) return false

        return try {
            // An update happens only when the name exists with a different token. A new name, or
            // the same name with the same token, goes through addAccount.
            val account = loadAccounts().firstOrNull() { name == it.name && token != it.token }

            val stored = if (account != null) {
                updateToken(name, token)
            } else {
                addAccount(name, token)
            }
            // An authenticator screen hands the stored account on to the AccountManager caller.
            (context as? AccountAuthenticatorAppCompatActivity)?.setAccountAuthenticatorResult(Bundle().apply {
                putString(AccountManager.KEY_ACCOUNT_NAME, name)
                putString(AccountManager.KEY_ACCOUNT_TYPE, Sign.preference.appKey)
                putString(AccountManager.KEY_AUTHTOKEN, token)
            })
            stored
        } catch (e: Exception) {
            DLog.e(TAG, "Error putting account: ${e.message}")
            // Any exception while storing wipes every account of this type before returning false.
            removeAll()
            false
        }
    }

    /** 사인정보 저장명령 */
    @JavascriptInterface
    override fun putSignature(name: String, signature: String): Boolean {
        DLog.d(TAG, "SignCore::putSignature($name)")
        // The name is only logged; a single signature value is kept, and each call overwrites the
        // last.
        Sign.preference.signature = signature
        return true
    }

    /** 사인정보 제거명령 */
    @JavascriptInterface
    override fun removeSignature(): Boolean {
        DLog.d(TAG, "SignCore::removeSignature")
        // Clearing sets the stored signature to an empty string.
        Sign.preference.signature = ""
        return true
    }
}
