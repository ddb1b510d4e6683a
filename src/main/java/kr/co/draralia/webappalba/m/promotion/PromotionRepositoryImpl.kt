/*
 * Decides whether to ask the server for a promotion and caches the answer. checkPromotion reads a
 * suppression flag and expiry time from preferences and returns false while suppression holds.
 * Otherwise it calls fetchPromotion and stores the response as JSON under ResponsePromotion's
 * simple name. fetchPromotion builds request parameters with encrypted provider and store codes
 * from the signed-in info.
 */
package kr.co.draralia.webappalba.m.promotion

import android.content.Context
import android.os.Bundle

import com.pelnono.android.library.core.security.SeedSecurity

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.response.ResponsePromotion
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.utils.toJsonSafe

class PromotionRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    preferenceDelegate: PreferenceDelegate,
    private val signService: SignService,
    private val serverApiDataSource: ServerApiDataSource
) : PromotionRepository, PreferenceDelegate by preferenceDelegate {

    override suspend fun checkPromotion(): Result<Boolean> {
        val disableOneDay = getPreferences().getBoolean("DISABLE_ONE_DAY", false)
        val recordTime = getPreferences().getStringOrDefault("NEXT_DAY", "0")
        // A non-numeric NEXT_DAY reads as 0, which is before the current time, so it never
        // suppresses the popup.
        val nextDay = try {
            recordTime.toLong()
        } catch (_: NumberFormatException) {
            0L
        }
        val currentTime = System.currentTimeMillis()

        // The popup stays hidden until the stored time has passed
        if (disableOneDay && recordTime.isNotEmpty() && currentTime < nextDay) {
            return Result.success(false)
        }

        val responsePromotionResult = fetchPromotion()
        if (responsePromotionResult.isSuccess) {
            val prm = responsePromotionResult.getOrThrow()
            // The response is only cached when it has a category plus either both the modal and
            // link URLs or a murl. Otherwise the earlier cached value stays.
            if (prm.category.isNotEmpty() && ((prm.modalurl.isNotEmpty() && prm.linkurl.isNotEmpty()) || prm.murl.isNotEmpty()))
                getPreferences().putString(
                    ResponsePromotion::class.java.simpleName, prm.toJsonSafe()
                )
        }
        // This is true whenever the fetch succeeded, even if nothing was cached. A failed fetch
        // gives success(false), not a failure.
        return Result.success(responsePromotionResult.isSuccess)
    }

    suspend fun fetchPromotion(): Result<ResponsePromotion> =
        HttpHandlers.Promotion::class.java.name.let {
            HttpParams.getInstance(context, Bundle()).apply {
                usertype = usertype.replace("B", "")
                signService.signedInfoFlow.run {
                    providercd = SeedSecurity.encrypt(value.providerCode)
                    storecd = SeedSecurity.encrypt(value.storeCode)
                }
            }.run { serverApiDataSource.fetch<ResponsePromotion>(it, this) }
        }
}
