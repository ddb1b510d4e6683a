/*
 * Models the JSON payload of a business home screen as a tree of Gson-mapped data classes.
 * ResponseBizHomeInfo is the root, and each nested class describes one section: user and company
 * info, job-ad counts, the live job list, service balances, best goods, cash, recommended
 * applicants and a bottom banner. Every property has a default, so Kotlin also emits a no-argument
 * constructor. Gson builds objects through that constructor, and a key missing from the JSON keeps
 * its default instead of becoming null. Almost every section carries a LinkPack as its navigation
 * target.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName
import kr.co.draralia.webappalba.m.common.LinkPack

@ResponseFields
data class ResponseBizHomeInfo(
    @SerializedName(value = "Result")
    val result: Int = 1,

    @SerializedName(value = "UserInfo")
    var userInfo: UserInfo = UserInfo(),

    @SerializedName(value = "JobState")
    val jobState: JobState = JobState(),

    @SerializedName(value = "JobList")
    val jobList: LiveJob = LiveJob(),

    @SerializedName(value = "ServiceState")
    val serviceState: ServiceState = ServiceState(),

    @SerializedName(value = "BestGoods")
    val bestGoods: BestGoods = BestGoods(),

    @SerializedName(value = "UserCash")
    val userCash: UserCash = UserCash(),

    @SerializedName(value = "RecomResume")
    val recommendResume: RecommendApplicant = RecommendApplicant(),

    @SerializedName(value = "BottomBanner")
    val bottomBanner: Banner = Banner()
) : Response() {

    /**
     * Company identity block. It carries its own ServiceState, read from the UserInfo object and
     * parsed separately from the root's ServiceState key, so the two copies can differ. comnm
     * defaults to a placeholder message that stays in place when the server omits the key.
     * userState keeps the order of the JSON array.
     */
    data class UserInfo(
        @SerializedName(value = "ComLogo")
        var comLogo: ComLogo = ComLogo(),

        @SerializedName(value = "comnm")
        var comnm: String = "로딩중입니다.",

        @SerializedName(value = "ModifyLink")
        var modifyLink: LinkPack = LinkPack(),

        @SerializedName(value = "CertLink")
        var userCert: LinkPack = LinkPack(),        // 사용자 인증 링크

        @SerializedName(value = "TwoStepAuthLink")
        var twoStepAuth: LinkPack = LinkPack(),

        @SerializedName(value = "UserState")
        val userState: List<UserState> = emptyList(),

        @SerializedName(value = "ServiceState")
        var serviceState: ServiceState = ServiceState(),

        @SerializedName(value = "BizProfile")
        val profile: Profile = Profile()
    ) {

        /**
         * strLogo is a string taken as sent. link is a separate LinkPack attached to the logo.
         */
        data class ComLogo(
            @SerializedName(value = "strLogo")
            var strLogo: String = "",        // 로고이미지
            @SerializedName(value = "Link")
            val link: LinkPack = LinkPack()
        )

        /**
         * status defaults to "N" and tooltip to false, so a missing BizProfile object gives the
         * same values as one sent with exactly those values. The JSON key alertMsg is stored in
         * the property msg.
         */
        data class Profile(
            @SerializedName(value = "status")
            val status: String = "N",
            @SerializedName(value = "alertMsg")
            val msg: String = "",
            @SerializedName(value = "tooltip")
            val tooltip: Boolean = false,
            @SerializedName(value = "Link")
            val link: LinkPack = LinkPack()
        )

        /**
         * Each entry pairs display text with styling hints; msgEm and msgColor are plain strings.
         * stateCnt is an Int: Gson accepts a number or a quoted number, but other text makes
         * parsing throw. The Link annotation omits value=, which is the same mapping.
         */
        data class UserState(
            @SerializedName(value = "type")
            val type: String = "",              // 상태 타입
            @SerializedName(value = "msg")
            val msg: String = "",               // 메세지
            @SerializedName(value = "msgEm")
            val msgEm: String = "",             // 메세지중 포인트
            @SerializedName(value = "msgColor")
            val msgColor: String = "",          // 메세지 색상
            @SerializedName(value = "trackName")
            val trackName: String = "",
            @SerializedName(value = "icon")
            val icon: String = "",              // 아이콘
            @SerializedName(value = "stateCnt")
            val stateCnt: Int = 0,
            @SerializedName("Link")
            val link: LinkPack = LinkPack()
        )
    }

    /**
     * Four job-ad buckets share the State shape. The JSON keys Ing, Wait, End and Notread map to
     * live, wait, end and notRead. Each count defaults to 0 through State.
     */
    data class JobState(
        @SerializedName(value = "Ing")
        val live: State = State(),                // 진행중
        @SerializedName(value = "Wait")
        val wait: State = State(),                // 대기
        @SerializedName(value = "End")
        val end: State = State(),                 // 종료
        @SerializedName(value = "Notread")
        val notRead: State = State(),
        @SerializedName(value = "MoreLink")
        val link: LinkPack = LinkPack()     // 더보기 링크
    ) {

        /**
         * cnt is an Int defaulting to 0, unlike the string counts in ServiceState.Custom, so it
         * can be used in arithmetic without parsing.
         */
        data class State(
            @SerializedName(value = "cnt")
            val cnt: Int = 0,
            @SerializedName(value = "Link")
            val link: LinkPack = LinkPack()
        )
    }

    /**
     * An empty or missing list key leaves emptyList(). noList and fastJobReg are separate objects
     * and are parsed whether or not list has entries.
     */
    data class LiveJob(
        @SerializedName(value = "MoreLink")
        val more: LinkPack = LinkPack(),             // 공고 목록 더보기 링크
        @SerializedName(value = "list")
        val list: List<Job> = emptyList(),          // 공고 목록
        @SerializedName(value = "NoList")
        val noList: LinkPack = LinkPack(),
        @SerializedName(value = "FastJobReg")
        val fastJobReg: FastJobReg = FastJobReg()
    ) {

        // 빠른 공고 등록 관련
        data class FastJobReg(
            @SerializedName(value = "adid")
            val adid: String = "",
            @SerializedName(value = "productcd")
            val productCd: String = "",
            @SerializedName(value = "periodcd")
            val periodcd: Int = 0,
            @SerializedName(value = "productnm")
            val productnm: String = "",
            @SerializedName(value = "chargetype")
            val chargetype: String = "",
            @SerializedName(value = "link")
            val link: LinkPack = LinkPack()             // 등록 링크
        )

        /**
         * Several keys accept an alternate spelling, so this class reads job objects in two
         * payload shapes: adid or jobAdid, title or jobTitle, mirrorServiceTxt or
         * mirrorservicetxt, and state or jobState. If both spellings appear in one object, Gson
         * keeps the value it reads last. The ad id is stored in the property named type. dDay and
         * jobReadingCnt are Ints defaulting to 0, while startdt and enddt stay unparsed strings.
         */
        data class Job(
            @SerializedName(value = "adid", alternate = ["jobAdid"])    // 공고아이디
            val type: String = "",
            @SerializedName(value = "title", alternate = ["jobTitle"])  // 제목
            val title: String = "",
            @SerializedName(
                value = "mirrorServiceTxt",
                alternate = ["mirrorservicetxt"]
            )  // 미러링 서비스 문구
            val mirrorServiceTxt: String = "",
            @SerializedName(value = "state", alternate = ["jobState"])  // 공고 상태 text
            val state: String = "",
            @SerializedName(value = "dDay")             // 남은 일 수
            val dDay: Int = 0,
            @SerializedName(value = "publishstartdt")   // 게재 시작 날짜
            val startdt: String = "",
            @SerializedName(value = "publishenddt")     // 게재 종료 날짜
            val enddt: String = "",
            @SerializedName(value = "readCnt")
            val jobReadingCnt: Int = 0,
            @SerializedName(value = "Applicants")       // 지원자 수 정보
            val appicant: Applicant = Applicant(),
            @SerializedName(value = "ModifyLink")       // 수정하기 링크
            val modifyLink: LinkPack = LinkPack(),
            @SerializedName(value = "ReReg")            // 재등록 정보
            val reReg: ReReg = ReReg()
        ) {

            // Both counts arrive as strings and default to "", not "0". Any code that converts
            // them to numbers has to handle the empty string left by a missing key.
            data class Applicant(
                @SerializedName(value = "onlineNoReadCnt")  // 지원자 중 읽지 않은 수
                val noReadCnt: String = "",
                @SerializedName(value = "jobApplicationCnt")// 지원자 중 총 수
                val totalCnt: String = "",
                @SerializedName(value = "Link")             // 지원자 보기
                val link: LinkPack = LinkPack()
            )

            // All three fields default to empty, so a job without a ReReg object gives blank type
            // and msg and an empty LinkPack.
            data class ReReg(
                @SerializedName(value = "type")         // 재등록 상태 코드
                val type: String = "",
                @SerializedName(value = "msg")          // 재등록 문구
                val msg: String = "",
                @SerializedName(value = "Link")         // 재등록 링크
                val link: LinkPack = LinkPack()
            )
        }
    }

    /**
     * Holds recommended applicants and the filters that selected them. result defaults to -1,
     * unlike the root's 1, so a missing value here differs from one sent as 1. The JSON keys carry
     * a "get" prefix (getLocal, getGender and so on) that the properties drop. gender, age and
     * career default to "no preference" texts, while local and jobKind default to empty.
     */
    data class RecommendApplicant(
        @SerializedName(value = "result")
        val result: Int = -1,

        @SerializedName(value = "getLocal")
        val local: String = "",

        @SerializedName(value = "getJobKind")
        val jobKind: String = "",

        @SerializedName(value = "getGender")
        val gender: String = "성별 무관",

        @SerializedName(value = "getAge")
        val age: String = "연령 무관",

        @SerializedName(value = "getCareer")
        val career: String = "경력 무관",

        @SerializedName(value = "MoreLink")
        val link: LinkPack = LinkPack(),

        @SerializedName(value = "ListLink")
        val listLink: LinkPack = LinkPack(),

        @SerializedName(value = "list")
        val applicants: List<Applicant> = emptyList()
    ) {

        /**
         * The JSON key radid maps to adid. link is keyed lowercase "link", whereas most sections
         * here use "Link", so a payload sending "Link" leaves this field at its default.
         */
        data class Applicant(
            @SerializedName(value = "radid")
            val adid: String = "",

            @SerializedName(value = "name")
            val name: String = "",

            @SerializedName(value = "gender")
            val gender: String = "",

            @SerializedName(value = "age")
            val age: String = "",

            @SerializedName(value = "career")
            val career: String = "",

            @SerializedName(value = "careerDt")
            val careerDt: String = "",

            @SerializedName(value = "img")
            val img: String = "",

            @SerializedName(value = "link")
            val link: LinkPack = LinkPack()
        )
    }

    /**
     * Four balances reuse Custom, while FlatRate has its own shape with a nested list. The class
     * appears both at the root and inside UserInfo.
     */
    data class ServiceState(
        @SerializedName(value = "FlatRate")             // 정액제 현황
        val flatRate: FlatRate = FlatRate(),

        @SerializedName(value = "ResumeReading")        // 이력서 열람권 현황
        val resumeReading: Custom = Custom(),

        @SerializedName(value = "SmsSuggest")           // SMS 제안 현황
        val smsSuggest: Custom = Custom(),

        @SerializedName(value = "Coupon")               // 쿠폰 현황
        val coupon: Custom = Custom(),

        @SerializedName(value = "Stamp")                // 스탬프 현황
        val stamp: Custom = Custom(),

        @SerializedName(value = "MoreLink")
        val link: LinkPack = LinkPack()
    ) {

        /**
         * cnt and maxCnt are strings defaulting to "0", so a missing object reads as zero of zero.
         * newIcon is a flag string defaulting to "N". link and goodsLink are distinct LinkPacks
         * read from the Link and GoodsLink keys.
         */
        data class Custom(
            @SerializedName(value = "cnt")     // 남은 수량
            val cnt: String = "0",
            @SerializedName(value = "maxCnt")     // 최대 수량
            val maxCnt: String = "0",
            @SerializedName(value = "newIcon")
            val newIcon: String = "N",
            @SerializedName(value = "Link")
            val link: LinkPack = LinkPack(),                // 구매하기 링크
            @SerializedName(value = "GoodsLink")
            val goodsLink: LinkPack = LinkPack(),
            @SerializedName(value = "icon")
            val icon: String = ""
        )

        /**
         * remainCnt and totalCnt are strings like Custom's counts. list holds FlatCoupon entries
         * and stays empty when the key is missing.
         */
        data class FlatRate(
            @SerializedName(value = "remainCnt")            // 남은 수
            val remainCnt: String = "0",
            @SerializedName(value = "totalCnt")             // 총 수
            val totalCnt: String = "0",
            @SerializedName(value = "icon")                 // icon url
            val icon: String = "",
            @SerializedName(value = "MoreLink")
            val link: LinkPack = LinkPack(),                // 정액제 list로 이동
            @SerializedName(value = "GoodsLink")
            val goodsLink: LinkPack = LinkPack(),           // 구매하기
            @SerializedName(value = "list")
            val list: List<FlatCoupon> = emptyList()
        )
    }

    /**
     * Declared at the root level, but FlatRate.list is the only reference to it in this file.
     * periodCd is a string here, while FastJobReg.periodcd is an Int.
     */
    data class FlatCoupon(
        @SerializedName(value = "productNm")
        val productNm: String = "",
        @SerializedName(value = "periodCd")
        val periodCd: String = "0",
        @SerializedName(value = "Link")
        val link: LinkPack = LinkPack()
    )

    /**
     * Cash, deposit and unpaid share the Charging shape, so each of the three reads either a cash
     * or a deposit key inside its object.
     */
    data class UserCash(
        @SerializedName(value = "Cash")
        val charging: Charging = Charging(),            // 충전 캐시와 캐시 충전 버튼

        @SerializedName(value = "Deposit")
        val deposit: Charging = Charging(),             // 예치금

        @SerializedName(value = "Unpaid")
        val unPaid: Charging = Charging(),              // 미납금

        @SerializedName(value = "Agency")
        val agency: Agency = Agency()                   // 에이전시 영역
    ) {

        /**
         * agencyType defaults to "off", so a missing Agency object reads as off. The other fields
         * default to empty.
         */
        data class Agency(
            @SerializedName(value = "agencyType")
            val agencyType: String = "off",         // 에이전시 서비스 사용 여부
            @SerializedName(value = "time")         // 에이전시 상담가능한 시간대
            val time: String = "",
            @SerializedName(value = "adminnm")      // 에이전시 managername
            val adminnm: String = "",
            @SerializedName(value = "tel")          // 에이전시 연락처
            val tel: String = "",
            @SerializedName(value = "Link")         // 에이전시 링크
            val link: LinkPack = LinkPack()
        )

        /**
         * alternate = ["deposit"] lets the Deposit section send its amount under deposit while
         * Cash sends it under cash; both are stored in cash. The amount stays a string with
         * default "0".
         */
        data class Charging(
            @SerializedName(value = "cash", alternate = ["deposit"])
            val cash: String = "0",
            @SerializedName(value = "Link")
            val link: LinkPack = LinkPack()         // 충전,결제 버튼 Link
        )
    }

    /**
     * Uses the same MoreLink plus list layout as LiveJob, and a missing list gives no goods.
     */
    data class BestGoods(
        @SerializedName(value = "MoreLink")
        val more: LinkPack = LinkPack(),
        @SerializedName(value = "list")
        val list: List<Good> = emptyList()
    ) {

        /**
         * price is a string kept exactly as sent, so any formatting in it is preserved.
         */
        data class Good(
            @SerializedName(value = "productNm")
            val productNm: String = "",
            @SerializedName(value = "msg")
            val msg: String = "",
            @SerializedName(value = "price")
            val price: String = "",
            @SerializedName(value = "icon")
            val icon: String = "",
            @SerializedName(value = "Link")
            val link: LinkPack = LinkPack()
        )
    }

    /**
     * A single banner object, not a list. name, img and link all default to empty.
     */
    data class Banner(
        @SerializedName(value = "name")
        val name: String = "",
        @SerializedName(value = "img")
        val img: String = "",
        @SerializedName(value = "Link")
        val link: LinkPack = LinkPack()
    )
}
