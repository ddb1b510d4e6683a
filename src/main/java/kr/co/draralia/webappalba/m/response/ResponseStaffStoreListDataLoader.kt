/*
 * Holds a result code and text plus a list of store entries, each with store code, name, staff
 * number and two time strings.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
data class ResponseStaffStoreListDataLoader(
    @JvmField var resultcode: Int = 0,
    @JvmField var resulttext: String = "",
    @JvmField var list: List<StaffStoreListDataLoaderItem> = emptyList(),
): Response() {

    /**
     * Every field defaults to 0 or an empty string, never null, and the outer list defaults to
     * emptyList.
     */
    data class StaffStoreListDataLoaderItem(
        @JvmField var storecd: Int = 0,
        @JvmField var storenm: String = "",
        @JvmField var staffno: Int = 0,
        @JvmField var workstime: String = "",
        @JvmField var worketime: String = "",
    )
}
