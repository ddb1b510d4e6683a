// Stand-in for the Kakao SDK's user profile (com.kakao.sdk.user.model), which no registry serves. Its members carry
// the SDK's own names (Kakao.fetchProfile reads id as the user id, and the account's name, email, birthyear,
// birthday (MMDD) and profile.profileImageUrl as the picture).
package com.kakao.sdk.user.model

class User(val id: Long?, val kakaoAccount: Account?)

class Account(
    val name: String?,
    val email: String?,
    val birthyear: String?,
    val birthday: String?,
    val gender: Gender?,
    val profile: Profile?,
)

class Profile(val profileImageUrl: String?)
