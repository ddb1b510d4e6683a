/*
 * Holds the number of matching job postings, read from the JSON key result_cnt into count, which
 * stays 0 when the key is absent.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 * 검색 조건에 맞는 공고 수 (HttpHandlers.JobListDataLoader, JobListMapdataLoader, SearchJobListDataLoader)
 */
@ResponseFields
class ResponseJobListDataLoader : Response() {
    @SerializedName("result_cnt")
    var count: Int = 0
}
