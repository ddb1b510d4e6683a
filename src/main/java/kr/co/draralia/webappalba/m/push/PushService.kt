/*
 * Describes a push back end as one token plus a SharedFlow of incoming setting messages for
 * observers. Every remote operation is a suspend call returning a Result, so callers must run it
 * from a coroutine and handle failure as a value.
 */
package kr.co.draralia.webappalba.m.push

import kotlinx.coroutines.flow.SharedFlow
import kr.co.draralia.webappalba.m.response.ResponseDeviceInfoUpdate
import kr.co.draralia.webappalba.m.response.ResponsePushItemStat
import kr.co.draralia.webappalba.m.response.ResponsePushSettingDataInfo
import kr.co.draralia.webappalba.m.response.ResponsePushSmartMainUpdate
import kr.co.draralia.webappalba.m.response.ResponseSimple

/**
 * 푸시 연동 인터페이스
 */
interface PushService {
    val token: String
    fun observeMessages(): SharedFlow<ResponsePushSettingDataInfo>
    suspend fun saveSetting(key: String, value: String): Result<ResponsePushItemStat>
    suspend fun setAgreement(agreeYN: String): Result<ResponseSimple>
    suspend fun fetchUserInfo(): Result<ResponseDeviceInfoUpdate>
    suspend fun logout(): Result<ResponsePushSettingDataInfo>
    suspend fun deleteItem(sort: String, idx: String): Result<ResponsePushSmartMainUpdate>
}
