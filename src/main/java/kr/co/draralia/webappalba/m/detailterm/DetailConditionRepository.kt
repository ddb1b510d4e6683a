/*
 * Declares four suspend calls for detail job conditions, each returning a Result whose value is
 * typed only as Any.
 */
package kr.co.draralia.webappalba.m.detailterm

import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams

interface DetailConditionRepository {
    suspend fun getJobListDataLoader(service: String, params: HttpMapAndSettingParams): Result<Any>

    suspend fun getResumeSettings(): Result<Any>
    suspend fun matchAlbaSetProc(params: HttpMapAndSettingParams): Result<Any>
    suspend fun getMatchAlbaCount(): Result<Any>
}
