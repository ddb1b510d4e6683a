/*
 * Models the reply to an entered search word: a status code and the echoed query on top, then a
 * list of result groups, each with a result type, a total count and a list of items. Each field is
 * bound to its JSON key with @SerializedName, and every constructor parameter has a default, so an
 * instance starts with empty strings, zeros and empty lists.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 * Each item repeats rtype and query from the levels above, so it can be read on its own. A group's
 * totalcount is a separate field and is not computed from the size of items.
 */
@ResponseFields
data class ResponseInputWord(
    /**
     * 상태
     */
    @SerializedName("responsestatus")
    var responsestatus: Int = 0,

    /**
     * 입력한 단어
     */
    @SerializedName("query")
    var query: String = "",


    /**
     * 결과값
     */
    @SerializedName("result")
    var result : List<InputWordResult> = mutableListOf()
) : Response() {


    /**
     * 결과
     */
    data class InputWordResult (
        /**
         * 결과 구분
         */
        @SerializedName("rtype")
        var rtype : String = "",

        /**
         * 결과 개수
         */
        @SerializedName("totalcount")
        var totalcount : Int = 0,

        /**
         * 데이터 리스트
         */
        @SerializedName("items")
        var items : ArrayList<Item> = ArrayList()
    ) {


        /**
         * 아이템
         */
        data class Item (

            /**
             * 결과값
             */
            @SerializedName("keyword")
            var keyword : String = "",

            /**
             * 결과 개수
             */
            @SerializedName("count")
            var count : Int = 0,

            /**
             * Type
             */
            @SerializedName("type")
            var type : Int = 0,

            /**
             * 링크이름
             */
            @SerializedName("linkname")
            var linkname : String = "",

            /**
             * 타입
             */
            @SerializedName("rtype")
            var rtype : String = "",

            /**
             * 검색 키워드
             */
            @SerializedName("query")
            var query : String = "",

            /**
             * 카테고리 이름
             */
            @SerializedName("categoryname")
            var categoryName : String = "",

            /**
             * 카테고리 아이콘
             */
            @SerializedName("categoryicon")
            var categoryIcon : String = ""
        )

    }

}
