/*
 * The contract through which a detail view holder such as DetailWeb receives the job detail
 * response.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

interface JobDetailHolderBaseData {
    fun setData(data: ResponseJobDetailInfo)
}
