/*
 * Forwards each of its four calls, with arguments unchanged, to DetailConditionRepository and
 * returns its Result as is, adding no logic, caching or error handling.
 */
package kr.co.draralia.webappalba.m.detailterm

import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams

class DetailConditionUseCase(
    private val repository: DetailConditionRepository
) {
    suspend fun getJobListDataLoader(
        service: String,
        params: HttpMapAndSettingParams
    ): Result<Any> = repository.getJobListDataLoader(service, params)

    suspend fun getMatchAlbaCount(): Result<Any> = repository.getMatchAlbaCount()

    suspend fun getResumeSettings(): Result<Any> = repository.getResumeSettings()

    suspend fun matchAlbaSetProc(params: HttpMapAndSettingParams): Result<Any> =
        repository.matchAlbaSetProc(params)
}
