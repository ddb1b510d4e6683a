package kr.co.draralia.m.sso.request

import com.pelnono.android.library.core.response.Response

/**
 * The signed-in state that Sign.signedInfo exposes: the last user and brand info the server sent.
 * Implemented by SignedInfoImpl.
 */
interface SignedInfo {
    /** Checks the stored login once at start and keeps or clears it. */
    fun init()

    /** Stores a user or brand info response. */
    fun sync(response: Response)

    /** Forgets the stored login and the info of both kinds. */
    fun unSync()

    val isLoggedIn: Boolean
    val address: String
    val encId: String
    val gender: String
    val storeCode: String
    val providerCode: String
    val resultCode: Int
    val uid: String
    val pwdGuideYn: String
    val birthDate: String
    val eid: String
    val comGrade: String
    val adultYn: String
    val resultText: String
    val resumeYn: String
    val account: String
    val managed: String
    val regSite: String
    val comType: String
    val encNo: String
    val userName: String
    val companyName: String
    val userType: String
    val uno: String
    val goUrl: String
    val seniorYN: String
}
