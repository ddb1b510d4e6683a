package kr.co.draralia.webappalba.m.sign

import android.content.Context
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.request.SignedInfo

/**
 * Reads the sign state the SSO library keeps.
 */
class SignDataSourceImpl(private val context: Context) : SignDataSource {
    override val signedInfo: SignedInfo
        get() = Sign.getInstance(context).signedInfo
}
