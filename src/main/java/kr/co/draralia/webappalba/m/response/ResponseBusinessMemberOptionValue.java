/*
 * Holds a business member's summary counts and two lists, matched talent entries and open job
 * postings, read in as a response, and can hand out a copy of itself through copy(). Every count
 * is kept as a string. Most counts default to an empty string, but customresumelistcount and
 * applicantallcnt start at "0", so these two read as zero when the response leaves them out.
 */
package kr.co.draralia.webappalba.m.response;

import com.pelnono.android.library.core.annotation.ResponseFields;
import com.pelnono.android.library.core.response.Response;

import java.util.List;

@ResponseFields
public class ResponseBusinessMemberOptionValue extends Response implements Cloneable {

    public String result = "";
    public String scrapcnt = ""; //관심 설정 인재
    public String applicantcnt = ""; //공고에 관한 지원자수
    public String customresumelistcount = "0";
    public String ingjoblistcount = "";

    public String applicantreadcnt = "";
    public String applicantallcnt = "0";

    public String readresumecount = "";
    /**
     * Left null until filled from response data, so check for null before iterating; the same
     * holds for ingjoblist.
     */
    public List<MatchHR> customresumelist;
    public List<JobItem> ingjoblist;

    public String joballcount = "";

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Uses Object.clone, which copies fields one level deep. The copy therefore shares the same
     * customresumelist and ingjoblist objects with the original, and changing a list through one
     * is seen through the other. Returns null only if clone throws.
     */
    public ResponseBusinessMemberOptionValue copy() {
        try {
            // The cast holds because Object.clone returns an object of the same runtime class.
            return (ResponseBusinessMemberOptionValue) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * "매칭인재" 부분 받아오는 json형식
     */
    public class MatchHR {
        public String adid = "";
        public String link = "";
        public String usernm = "";
        public String photo = "";
        public String gender= "";
        public String age = "";
        public String career = "";

    }
    /**
     * (공고) "공고별 지원자 현황" 부분 받아오는 json형식
     */
    public class JobItem {
        public String adid = "";
        public String link = "";
        public String workcomnm = "";
        public String title = "";
        public String workweekcd = "";
        public String worktime = "";
        public String econtract = "";

        public String workaddr = "";
        public String paycode = "";

        public String pay = "";
        public String paymoney = "";

        public String repute = "";
        public String regdate = "";

    }
}
