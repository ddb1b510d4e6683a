package kr.co.draralia.webappalba.m.detail.cell

import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

/**
 * 상세화면 전체에서 사용하는 각각의 ViewHolder 인터페이스
 */
interface JobDetailHolderBaseData
{
    // Called on each bind with the whole detail response; each cell picks its own fields.
    fun setData(baseData: ResponseJobDetailInfo)
}
