package kr.co.draralia.m.sso.share

/**
 * <pre>
 * SSO 인증 설정값 관련
 * </pre>
 */
class SSOSetting {
    companion object {

    }
    /**
     * Private accounts use prefix "P." with max 3; corporate accounts use "C." with max 5.
     */
    private var privateAccount = TypeOfAccount("private","P.", 3)
    private var corporateAccount = TypeOfAccount("corporate","C.",5)

    /**
     * Returns the same instance on each call, not a copy.
     */
    fun getCorporateAccount() : TypeOfAccount {
        return corporateAccount
    }
    fun getPrivateAccount() : TypeOfAccount {
        return privateAccount
    }

    /**
     * <pre>
     * 계정 type에 따라서 다른 값을 가지는 설정값
     * </pre>
     */
    data class TypeOfAccount(
            var type:String,
            var prefix:String,
            var max:Int)

}
