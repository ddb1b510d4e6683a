/*
 * Declares the one suspend call for applying to a similar job by its ad id.
 */
package kr.co.draralia.webappalba.m.detail.module

import kr.co.draralia.webappalba.m.response.ResponseApplySimilarJob

interface ApplyRepository {
    suspend fun applyToSimilarJob(adid: String?): Result<ResponseApplySimilarJob>
}
