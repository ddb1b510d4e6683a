/*
 * Builds requests for three server endpoints and hands each to ServerApiDataSource.fetch, keyed by
 * the name of an HttpHandlers class. Every call starts from new HttpParams made from the context
 * and an empty Bundle, then fills in request fields inside apply before fetching. Preference
 * access comes through the delegated PreferenceDelegate, which supplies getPreferences for the
 * push token.
 */
package kr.co.draralia.webappalba.m

import android.content.Context
import android.os.Bundle
import com.pelnono.android.library.core.security.SecurityHelper
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.sign.SignDataSource

class MainRepositoryImpl(
    private val context: Context,
    private val preferenceDelegate: PreferenceDelegate,
    private val signedSource: SignDataSource,
    private val serverApiDataSource: ServerApiDataSource
) : MainRepository, PreferenceDelegate by preferenceDelegate {

    override suspend fun <T> fetchPromotion(): Result<T> =
        serverApiDataSource.fetch(
            HttpHandlers.Promotion::class.java.name,
            HttpParams.getInstance(context, Bundle())
                .apply {
                    // Strips every "B" from the user type, so "B" becomes an empty string.
                    usertype = usertype.replace("B", "")
                    // Provider and store codes are read from the current signed info on each call
                    // and encrypted before sending.
                    providercd = SecurityHelper.encrypt(signedSource.signedInfo.providerCode)
                    storecd = SecurityHelper.encrypt(signedSource.signedInfo.storeCode)
                }
        )

    override suspend fun <T> fetchPushInfo(): Result<T> =
        serverApiDataSource.fetch(
            HttpHandlers.PushDeviceInfoUpdate::class.java.name,
            HttpParams.getInstance(context, Bundle()).apply {
                cid = Config.cidParam
                token = getPreferences().getSavedRegisterToken()
            }
        )

    /**
     * Sends the same cid and saved token as fetchPushInfo, but to the token-register handler.
     */
    override suspend fun <T> registerPushToken(): Result<T> =
        serverApiDataSource.fetch(
            HttpHandlers.SyncTokenRegister::class.java.name,
            HttpParams.getInstance(context, Bundle()).apply {
                token = getPreferences().getSavedRegisterToken()
                cid = Config.cidParam
            }
        )
}
