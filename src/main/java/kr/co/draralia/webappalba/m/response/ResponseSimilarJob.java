/*
 * Describes the similar-job list reply: result_cnt carries a count as text, and result carries the
 * entries. Both entry classes implement SimilarJobKind, so a single list of that interface can mix
 * job rows with a "more" button row, and code can branch on isData and isMore instead of checking
 * the class. Job text fields start as empty strings, and the two getters turn null into an empty
 * string before formatting.
 */
package kr.co.draralia.webappalba.m.response;

import com.pelnono.android.library.core.annotation.ResponseFields;
import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.utils.UiUtilities;

import java.util.List;

@ResponseFields
public class ResponseSimilarJob extends Response {
    public String result_cnt = "";
    public List<SimilarJobItemData> result; // Item Data 표시

    /**
     * Every implementation returns fixed values with exactly one flag true: a job entry answers
     * isData, a more-button entry answers isMore.
     */
    public interface SimilarJobKind {
        boolean isData();
        boolean isMore();
    }

    /**
     * As a non-static inner class, an instance can only be created through an enclosing
     * ResponseSimilarJob.
     */
    public class SimilarJobItemData implements SimilarJobKind {
        public String adid = "";
        public String addr = "";				// 지역
        public String workcomnm = "";			// 회사 명
        public String title = "";				// 제목
        public String workweekcd = "";			// 근무요일 code
        public String worktime = "";			// 근무요일 실데이터
        public String paycd = "";				// 급여 code
        public String paycdnm = "";				// 급여 실데이터
        public String pay = "";					// 급여금액
        public String userid = "";
        public String baryn = "";				// 세로배너유무
        public String mobileorder = "";			// 열람권유무
        public String repcnt = "";				// 댓글 개수
        public String scrap = "";				// 스크랩여부
        public String workweek = "";
        public String regDate = "";				// 작성일

        /**
         * A null field gives an empty string; any other value, including the default "", goes
         * through UiUtilities.fromHtml.
         */
        public String getComnm(){
            return workcomnm == null ? "" : UiUtilities.fromHtml(workcomnm);
        }

        public String getTitle(){
            return title == null ? "" : UiUtilities.fromHtml(title);

        }

        @Override
        public boolean isData() {
            return true;
        }

        @Override
        public boolean isMore() {
            return false;
        }
    }

    public class SimilarJobMoreBtn implements SimilarJobKind {
        @Override
        public boolean isData() {
            return false;
        }

        @Override
        public boolean isMore() {
            return true;
        }
    }
}
