package kr.co.draralia.webappalba.m.search

import kr.co.draralia.webappalba.m.response.ResponseHotSearch

/**
 * 검색 Repository 정의합니다.
 */
interface SearchRepository {

    /**
     * Failures come back as a Result rather than being thrown. SearchDelegate reads only the
     * success value.
     */
    suspend fun fetchHotSearch(): Result<ResponseHotSearch>

    suspend fun fetchAutoComplete(query: String): Result<Any>

    suspend fun fetchAiVoiceFilter(voice: String): Result<Any>

    suspend fun fetchPatternVoiceFilter(): Result<Any>

    suspend fun fetchRecommendList(keywords: String): Result<Any>
}
