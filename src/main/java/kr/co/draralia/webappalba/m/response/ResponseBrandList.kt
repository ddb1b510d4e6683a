/*
 * Carries the brand list reply: brandList holds Items, each with a name and a provider string, and
 * starts out as an empty list.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

/**
 * 브랜드 로그인에 쓰는 브랜드 목록 (HttpHandlers.BrandList)
 */
@ResponseFields
class ResponseBrandList : Response() {
    var brandList: List<Item> = ArrayList()

    class Item {
        var name: String = ""
        var provider: String = ""
    }
}
