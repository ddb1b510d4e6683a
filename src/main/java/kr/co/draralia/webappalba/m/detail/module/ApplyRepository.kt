package kr.co.draralia.webappalba.m.detail.module

import com.pelnono.android.library.core.response.Response

interface ApplyRepository {
    /**
     * A null adid is not rejected; the implementation copies it into the request params unchanged.
     */
    suspend fun applyToSimilarJob(adid: String?): Result<Response>
}
