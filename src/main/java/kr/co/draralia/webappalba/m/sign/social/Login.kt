/*
 * Declares the login and sign-out contract plus the provider and outcome enums whose names fill
 * the result and site values.
 */
package kr.co.draralia.webappalba.m.sign.social

interface Login {
    enum class TYPE {
        ALBA,
        SIMPLE,
        BRAND,
        NAVER,
        KAKAO,
        FACEBOOK,
        GOOGLE,
        APPLE,
    }

    enum class RESULT {
        SUCCESS,
        CANCEL,
        ERROR,
    }

    fun login()
    fun signOut()
}
