/*
 * Supplies the current SignedInfo to SignRepositoryImpl.getSignedInfo.
 */
package kr.co.draralia.webappalba.m.sign

import kr.co.draralia.m.sso.request.SignedInfo

interface SignDataSource {
    val signedInfo: SignedInfo
}
