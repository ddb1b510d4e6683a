// Stand-in for the Kakao SDK's user profile (com.kakao.sdk.user.model), which no registry serves. The app reads it
// through single-letter accessors whose real names no caller shows; they keep the callers' names (Kakao.fetchProfile
// reads a() as the user id, and the account's e() as the name, c() as the e-mail, b() as the birth year, a() as the
// birthday MMDD, profile.a() as the picture).
package com.kakao.sdk.user.model

class User(private val id: Long?, val kakaoAccount: Account?) {
    fun a(): Long? = id
}

class Account(
    private val name: String?,
    private val email: String?,
    private val birthyear: String?,
    private val birthday: String?,
    val gender: Gender?,
    val profile: Profile?,
) {
    fun a(): String? = birthday

    fun b(): String? = birthyear

    fun c(): String? = email

    fun e(): String? = name
}

class Profile(private val profileImageUrl: String?) {
    fun a(): String? = profileImageUrl
}
