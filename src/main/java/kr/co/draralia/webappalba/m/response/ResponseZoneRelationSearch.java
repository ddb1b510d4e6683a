/*
 * Describes a related-search response. Its results are grouped by type, such as a "zone" group,
 * and each group carries its own items. RecomSearchKind lets section headers (RecomSection) and
 * result entries (SearchResultItem) sit in one list and be told apart by asking isData or
 * isSection. totalCount arrives as a string, not a number.
 */
package kr.co.draralia.webappalba.m.response;

import com.pelnono.android.library.core.annotation.ResponseFields;
import com.pelnono.android.library.core.response.Response;

import java.util.List;

@ResponseFields
public class ResponseZoneRelationSearch extends Response {
    /**
     * "totalCount": "3",     (검색결과의 전체 게시글 개수)
     * "result": [ ... ]
     */
    public String totalCount;
    public List<RecommendSearchResult> result;

    /**
     * In both implementations isData and isSection return opposite values, so checking either one
     * is enough to tell a header from an entry.
     */
    public interface RecomSearchKind {
        boolean isData();
        boolean isSection();
    }
    public class RecomSection implements RecomSearchKind {
        public String type; //섹션명(예: "지역", "키워드" 등)

        /**
         * Only a header name is stored here; a section carries no items of its own.
         */
        public RecomSection(String titleName) { type = titleName; }

        @Override public boolean isData() { return false; }
        @Override public boolean isSection() { return true; }
    }
    public class SearchResultItem implements RecomSearchKind {

        public String type;

        public String code;
        public String location;

        public String hkeyword; //client에서 입력한 단어
        public String keyword; //wnano(기업코드)

        /**
         * An array of values rather than a single string; it may be null when the response omits
         * it.
         */
        public String[] line;
        public String maptype;

        @Override public boolean isData() { return true; }
        @Override public boolean isSection() { return false; }
    }
    public class RecommendSearchResult {
        /**
         * type:"zone",
         * items:[ ... ]
         */
        public String type;
        /**
         * Each element is a SearchResultItem, so every element here answers isData true.
         */
        public List<SearchResultItem> items;
    }

}
