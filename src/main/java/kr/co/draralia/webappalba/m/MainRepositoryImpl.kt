package kr.co.draralia.webappalba.m

import android.content.Context
import android.os.Bundle
import com.pelnono.android.library.core.security.SecurityHelper
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignedSource

class MainRepositoryImpl(
    private val context: Context,
    private val preferenceDelegate: PreferenceDelegate,
    private val signedSource: SignedSource,
    private val serverApiDataSource: ServerApiDataSource
) : MainRepository, PreferenceDelegate by preferenceDelegate {

    /**
     * The request handler is chosen by its class name string.
     */
    override suspend fun fetchPromotion() =
        serverApiDataSource.fetch(
            HttpHandlers.Promotion::class.java.name,
            HttpParams.getInstance(context, Bundle())
                .apply {
                    // Removes every "B" character, not only a whole "B" value, so "B" becomes ""
                    // and "AB" becomes "A".
                    usertype = usertype.replace("B", "")
                    // Provider and store codes are sent only in encrypted form.
                    providercd = SecurityHelper.encrypt(signedSource.signedInfo().providerCode())
                    storecd = SecurityHelper.encrypt(signedSource.signedInfo().storeCode())
                }
        )

}
