/*
 * Declares the data operations behind push notifications: fetching settings and device info,
 * posting consent, updating sub-item states and smart-match main items, and handling the token.
 * Most calls are suspend functions returning Result, while updateToken and registerToken return
 * nothing.
 */
package kr.co.draralia.webappalba.m.push

import kr.co.draralia.webappalba.m.response.ResponseDeviceInfoUpdate
import kr.co.draralia.webappalba.m.response.ResponsePushItemStat
import kr.co.draralia.webappalba.m.response.ResponsePushSettingDataInfo
import kr.co.draralia.webappalba.m.response.ResponsePushSmartMainUpdate
import kr.co.draralia.webappalba.m.response.ResponseSimple

interface PushServiceRepository {

    suspend fun fetchPushSettingInfo(): Result<ResponsePushSettingDataInfo>

    suspend fun fetchPushInfo(): Result<ResponseDeviceInfoUpdate>

    suspend fun postPushEventAgree(agree: String): Result<ResponseSimple>

    suspend fun updateToken(token: String)

    suspend fun updateSubItemState(request: Map<String, String>): Result<ResponsePushItemStat>

    suspend fun smartMatchMainUpdate(sort: String, idx: String): Result<ResponsePushSmartMainUpdate>

    /**
     * This read is not suspending, because PushServiceDelegate calls it while being constructed.
     */
    fun getToken(): String

    suspend fun fetchFCMToken(): Result<String>

    suspend fun registerToken(token: String)
}
