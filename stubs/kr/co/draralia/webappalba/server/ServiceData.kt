/*
 * Part of the stand-in for the service's server (see StandInServer): the data it keeps and changes —
 * the app versions it accepts, the codes (pay, job kinds, areas, conditions, subway lines), the menus,
 * a few job postings, the member accounts and their sessions, scraps and likes, device tokens and push
 * settings, chat rooms and AI-agent rooms. Versions of codes and menus are computed from their content.
 */
package kr.co.draralia.webappalba.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class ServiceData {

    // ---- service state -------------------------------------------------------------------------
    @Volatile var underMaintenance = false
    var maintenanceMessage = "서비스 점검 중입니다."
    /** Oldest app version that may still run (CompelUpgrade); newer builds are offered (Version). */
    var minimumVersion = "5.0.0"
    var latestVersionName = "5.5.57"
    var latestBuild = 424
    var chatBotJobUse = "Y"
    /** "ALL" turns on the app's own sign-in screens (NativeLogin); other values leave sign-in to the web. */
    var nativeLogin = "Y"

    // ---- members -------------------------------------------------------------------------------
    /** [resume]: whether the member registered a resume (personal members have one unless told otherwise). */
    class Member(
        val userid: String, var password: String, val userno: String, val type: String,
        val name: String, val gender: String, val birth: String, val comnm: String = "", val adult: Boolean = true,
        var resume: Boolean = type == "P"
    )

    val members = mutableListOf(
        Member("alba01", "pass1234", "1001", "P", "김하늘", "F", "19990305"),
        Member("shop01", "shop5678", "2001", "C", "이사장", "M", "19800712", comnm = "하늘카페"),
        Member("shop02", "shop9012", "2002", "C", "박대표", "M", "19751120", comnm = "바른편의점")
    )

    fun member(userid: String) = members.firstOrNull { it.userid.equals(userid, true) && userid.isNotEmpty() }
    fun memberByNo(userno: String) = members.firstOrNull { it.userno == userno && userno.isNotEmpty() }

    /** A member may act (scrap, like, apply, chat) only while signed in. */
    fun actor(userid: String) = member(userid)?.takeIf { it.userid in signedIn }
    fun actorByNo(userno: String) = memberByNo(userno)?.takeIf { it.userid in signedIn }

    /** Brand sites (franchises) whose stores sign in by provider and store code. */
    class Brand(val providercd: String, val name: String, val stores: Map<String, String>)
    val brands = listOf(Brand("B01", "하늘카페", mapOf("501" to "하늘카페 강남점", "502" to "하늘카페 종로점")))
    /** Brand sessions: session cookie value -> "providercd/storecd". */
    val brandSessions = HashMap<String, String>()

    /** Sign-in sessions: session cookie value -> userid. */
    val sessions = HashMap<String, String>()
    /** Tickets handed out at sign-in, which outlive sign-out (saved accounts): ticket -> userid. */
    val tickets = HashMap<String, String>()
    val signedIn = HashSet<String>()

    // ---- codes ---------------------------------------------------------------------------------
    class Code(val cd: String, val nm: String, val group: String = "", val groupNm: String = "")

    val payCodes = listOf(Code("I", "시급"), Code("D", "일급"), Code("W", "주급"), Code("M", "월급"), Code("Y", "연봉"))
    /** Legal minimum per pay unit, used for the pay picker's MINPAY. */
    val minimumPay = mapOf("I" to 10030, "D" to 80240, "W" to 401200, "M" to 2096270, "Y" to 25155240)

    val jobKinds = listOf(
        Code("1001", "일반음식점", "1000", "외식·음료"), Code("1002", "카페", "1000", "외식·음료"),
        Code("1003", "베이커리·도넛", "1000", "외식·음료"),
        Code("2001", "편의점", "2000", "매장관리·판매"), Code("2002", "의류·잡화매장", "2000", "매장관리·판매"),
        Code("3001", "사무보조", "3000", "사무·회계"), Code("3002", "데이터입력", "3000", "사무·회계"),
        Code("4001", "택배·배송", "4000", "운전·배달")
    )

    val areas = listOf(
        Code("02", "서울"), Code("031", "경기"),
        Code("02010", "강남구", "02", "서울"), Code("02020", "마포구", "02", "서울"), Code("02030", "종로구", "02", "서울"),
        Code("031010", "수원시", "031", "경기"), Code("031020", "성남시", "031", "경기")
    )

    /** Condition codes (gender, work week, ...), one list per group. */
    val conditionCodes: Map<String, List<Code>> = linkedMapOf(
        "GENDER" to listOf(Code("0", "성별무관"), Code("1", "남자"), Code("2", "여자")),
        "WORKWEEK" to listOf(Code("1", "주1일"), Code("3", "주3일"), Code("5", "주5일"), Code("6", "주6일")),
        "LASTSCHOOL" to listOf(Code("0", "학력무관"), Code("3", "고졸"), Code("5", "대졸")),
        "AGELIMIT" to listOf(Code("0", "연령무관"), Code("1", "연령제한")),
        "WORKPERIOD" to listOf(Code("1", "하루"), Code("2", "1주일이하"), Code("5", "3개월~6개월"), Code("7", "1년이상")),
        "PAY" to payCodes,
        "WORKTIME" to listOf(Code("1", "오전"), Code("2", "오후"), Code("3", "저녁"), Code("4", "새벽"))
    )

    val optionGroups = listOf(Code("G1", "근무형태"), Code("G2", "복리후생"))
    val options = listOf(
        Code("O11", "정규직", "G1", "근무형태"), Code("O12", "계약직", "G1", "근무형태"),
        Code("O21", "4대보험", "G2", "복리후생"), Code("O22", "식사제공", "G2", "복리후생")
    )

    val subwayLines = linkedMapOf("1호선" to "#0052A4", "2호선" to "#00A84D", "5호선" to "#996CAC", "신분당선" to "#D4003B")
    val stations = listOf(
        Code("S0222", "강남", "2호선"), Code("S0239", "홍대입구", "2호선"), Code("S0131", "종각", "1호선"),
        Code("S0533", "마포", "5호선"), Code("SD05", "정자", "신분당선")
    )
    val univs = listOf(Code("U001", "하늘대학교", "02", "서울"), Code("U002", "바른대학교", "031", "경기"))

    // ---- job postings --------------------------------------------------------------------------
    class Job(
        val adid: String, val title: String, val ownerNo: String, val comnm: String, val addr: String,
        val areacd: String, val workgugun: String, val jkcd: String, val paycd: String, val pay: Int,
        val lat: Double, val lon: Double, val tel: String, val worktime: String, val workweek: String,
        var state: String = "OPEN", var endday: String = "20271231", val tags: List<String> = emptyList(),
        val station: String = "", val adult: Boolean = false, var photos: String = "",
        var applycd: String = "0701"
    ) {
        val appliedBy = LinkedHashSet<String>()
        var reads = 0
    }

    val jobs = mutableListOf(
        Job("11000101", "하늘카페 주말 바리스타 모집", "2001", "하늘카페", "서울 강남구 테헤란로 10", "02010", "강남구",
            "1002", "I", 11000, 37.4985, 127.0276, "02-555-0101", "10:00~16:00", "주2일",
            tags = listOf("주말", "초보가능"), station = "S0222"),
        Job("11000102", "하늘카페 평일 오픈 매니저", "2001", "하늘카페", "서울 강남구 테헤란로 10", "02010", "강남구",
            "1002", "M", 2300000, 37.4985, 127.0276, "02-555-0101", "07:00~15:00", "주5일",
            tags = listOf("경력우대"), station = "S0222"),
        Job("11000103", "바른편의점 야간 근무자", "2002", "바른편의점", "서울 마포구 양화로 45", "02020", "마포구",
            "2001", "I", 12500, 37.5563, 126.9220, "02-333-0202", "22:00~08:00", "주3일",
            tags = listOf("야간", "주휴수당"), station = "S0239"),
        Job("11000104", "바른편의점 물류 정리 단기", "2002", "바른편의점", "경기 성남시 분당구 정자일로 1", "031020", "성남시",
            "4001", "D", 95000, 37.3670, 127.1080, "031-777-0303", "09:00~18:00", "주1일",
            tags = listOf("단기", "당일지급"), station = "SD05"),
        Job("11000105", "하늘카페 베이커리 보조 (마감)", "2001", "하늘카페", "서울 종로구 종로 33", "02030", "종로구",
            "1003", "I", 10500, 37.5700, 126.9830, "02-555-0101", "17:00~22:00", "주5일",
            state = "CLOSE", endday = "20260131", tags = listOf("마감"), station = "S0131")
    )

    fun job(adid: String) = jobs.firstOrNull { it.adid == adid }
    fun jobKind(cd: String) = jobKinds.firstOrNull { it.cd == cd }
    fun payName(cd: String) = payCodes.firstOrNull { it.cd == cd }?.nm ?: ""

    /** Reviews of a workplace (by its company's member number): type I = interview, W = work. */
    class Review(val companyNo: String, val type: String, val score: Int, val comment: String, val tags: List<String>,
                 val positive: Boolean, val career: String, val regdate: String, val verified: Boolean)

    val reviews = mutableListOf(
        Review("2001", "I", 5, "면접 분위기가 편안했어요.", listOf("친절해요"), true, "신입", "20261102", true),
        Review("2001", "W", 4, "바쁜 시간엔 힘들지만 배울 게 많아요.", listOf("배울 게 많아요", "바빠요"), true, "6개월", "20261120", false),
        Review("2002", "W", 2, "야간 교대가 자주 바뀌어요.", listOf("교대가 불규칙해요"), false, "1년", "20261010", true)
    )

    /** Companies (member numbers) that hid their reviews; smart-push card order by "userid/idx". */
    val hiddenReviews = HashSet<String>()
    val smartCardOrder = HashMap<String, Int>()

    /** userid -> scrapped adids (in the order they were added); userid -> liked adids. */
    val scraps = HashMap<String, LinkedHashSet<String>>()
    val likes = HashMap<String, LinkedHashSet<String>>()
    val interestCorps = HashMap<String, LinkedHashSet<String>>()
    private val scrapSeq = AtomicInteger(5000)
    fun nextScrapIdx() = scrapSeq.incrementAndGet().toString()

    /** Devices seen on first start; what the tracking collectors were sent. */
    val firstStarts = HashSet<String>()
    val tracked = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** Search words the app sent, with how often; hot keywords are ranked from this. */
    val searchCounts = LinkedHashMap<String, Int>()

    /** Left-drawer favourites by device CID ("|"-joined menu codes); saved search conditions by member. */
    val favorites = HashMap<String, String>()
    val customSettings = HashMap<String, MutableList<Map<String, String>>>()
    /** Phone/SMS applies by posting; member activity on detail pages; uploaded files (idx -> name, size). */
    val phoneApplies = HashMap<String, MutableList<String>>()
    val memberActivity = mutableListOf<String>()
    /** The page (path on the layer host) the member home opens over itself; empty for none. */
    var memberHomeLayer = ""
    val uploads = LinkedHashMap<String, Pair<String, Int>>()
    private val uploadSeq = AtomicInteger(100)
    fun nextUploadIdx() = uploadSeq.incrementAndGet().toString()

    class ServiceNotice(val idx: String, val title: String, val link: String)
    val serviceNotices = mutableListOf(
        ServiceNotice("31", "개인정보 처리방침 개정 안내", "/notice/View.asp?idx=31"),
        ServiceNotice("32", "채팅 지원 기능이 추가되었습니다", "/notice/View.asp?idx=32")
    )

    // ---- devices and push ------------------------------------------------------------------------
    class Device(val deviceid: String, var token: String, var cid: String, var useStat: String = "Y", var userid: String = "") {
        val settings = LinkedHashMap<String, String>()
        var eventAgree = "N"
    }

    val devices = LinkedHashMap<String, Device>()
    fun deviceByToken(token: String) = devices.values.firstOrNull { it.token == token && token.isNotEmpty() }

    /** Push setting items a device can switch: code -> name (smart_stat, the custom-job alert, has a receive time). */
    val pushItems = linkedMapOf(
        "smart_stat" to "맞춤 알바 알림", "P02" to "스크랩 마감 알림", "P03" to "채팅 알림", "P04" to "이벤트·혜택 알림"
    )

    class Notice(val sidx: String, val userid: String, val stype: String, val title: String, val msg: String, val url: String, val at: Date)

    val notices = mutableListOf<Notice>()
    private val noticeSeq = AtomicInteger(900)
    fun notify(userid: String, stype: String, title: String, msg: String, url: String) {
        notices.add(Notice(noticeSeq.incrementAndGet().toString(), userid, stype, title, msg, url, Date()))
    }

    // ---- chat ----------------------------------------------------------------------------------
    class ChatMessage(val idx: Int, val roomIdx: Int, val userNo: String, val userType: String, val message: String, val at: Date) {
        val readBy = HashSet<String>()
    }

    class ChatRoom(val idx: Int, val adid: String, val personNo: String, val companyNo: String) {
        val messages = mutableListOf<ChatMessage>()
        val out = HashSet<String>()
        val banned = HashSet<String>()
        val joined = HashSet<String>()
        var interviewClosed = false
    }

    val chatRooms = mutableListOf<ChatRoom>()
    val chatBanWords = listOf("욕설", "사기", "불법")
    val chatReportTypes = linkedMapOf("R1" to "욕설·비하", "R2" to "사기 의심", "R3" to "광고·스팸", "R9" to "기타")
    val chatReports = mutableListOf<String>()
    private val roomSeq = AtomicInteger(300)
    private val messageSeq = AtomicInteger(7000)
    fun nextRoomIdx() = roomSeq.incrementAndGet()
    fun nextMessageIdx() = messageSeq.incrementAndGet()

    // ---- AI agent ------------------------------------------------------------------------------
    class AgentMessage(val idx: Int, val userType: String, val messageType: String, val message: String, val jobs: List<Job>) {
        var like = ""
        var comment = ""
        var read = false
    }

    class AgentRoom(val idx: Int, val userno: String, val adid: String) {
        val messages = mutableListOf<AgentMessage>()
        var notice = "N"
        var exited = false
    }

    val agentRooms = mutableListOf<AgentRoom>()
    val agentTips = listOf(
        "A1" to "집 근처 알바 찾아줘", "A1" to "주말에만 하는 일 있어?",
        "A2" to "시급 높은 순으로 보여줘", "A3" to "초보도 할 수 있는 일 알려줘"
    )

    // ---- shift manager: stores, staff, commutes -------------------------------------------------
    class Store(val storecd: Int, var name: String, var addr: String, var lat: Double, var lng: Double, val owner: String) {
        var qrvalidterm = 30
        var recordtype = "GPS"
        var alarmyn = "Y"
        /** A crew store: its staff commute with the store's number code of the day. */
        var crewstoreyn = "N"
        var deleted = false
        val regdt = "2026-11-01"
        var upddt = "2026-11-01"
    }

    class Staff(val staffno: Int, val storecd: Int, val puserid: String, val pay: Int, val paytype: String,
                val workstime: String, val worketime: String) {
        var qruse = "N"
    }

    class Commute(val idx: Int, val staffno: Int, val inOut: String, val day: String, val at: Date)

    val stores = mutableListOf(Store(501, "하늘카페 강남점", "서울 강남구 테헤란로 10", 37.4985, 127.0276, "shop01"))
    val staff = mutableListOf(Staff(8001, 501, "alba01", 11000, "I", "10:00", "16:00"))
    val commutes = mutableListOf<Commute>()
    private val storeSeq = AtomicInteger(501)
    private val commuteSeq = AtomicInteger(0)
    fun nextStoreCd() = storeSeq.incrementAndGet()
    fun nextCommuteIdx() = commuteSeq.incrementAndGet()

    /** A store's number code for the day: six digits from the store and the date. */
    fun pinCode(storecd: Int, day: String): String = "%06d".format(Math.floorMod((storecd.toString() + day).hashCode(), 1_000_000))

    // ---- video interviews ------------------------------------------------------------------------
    class VideoRoom(val ridx: Int, val rno: String, val adid: String, val companyNo: String, val interviewees: List<String>,
                    val start: Date, var end: Date) {
        var extended = false
        var cancelled = false
        val snapshots = mutableListOf<Int>()
    }

    val videoRooms = mutableListOf(
        VideoRoom(61, "R61", "11000101", "2001", listOf("1001"), Date(System.currentTimeMillis() - 600_000), Date(System.currentTimeMillis() + 1_800_000))
    )

    // ---- rewards ---------------------------------------------------------------------------------
    val rewardPerAd = 10
    val rewardPoints = HashMap<String, Int>()
    /** The days (yyyyMMdd, inclusive) when points can be turned into pay points. */
    var payPointPeriod = "20260101" to "20271231"

    // ---- helpers -------------------------------------------------------------------------------
    fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date())
    fun stamp(d: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.ROOT).format(d)
    /** The day [days] from now, in [pattern]. */
    fun dayStamp(days: Int, pattern: String): String = stamp(Date(System.currentTimeMillis() + days * 86_400_000L), pattern)
    /**
     * A list's version: the time its content was first seen as it is now (yyyyMMddHHmmssSSS), so a
     * changed list gets a later version and versions compare in order as strings.
     */
    fun versionOf(content: Any?): String {
        val text = Json.of(content).toString()
        val key = text.length.toString() + ":" + text.hashCode()
        return versions.getOrPut(key) {
            var stamp = stamp(Date(), "yyyyMMddHHmmssSSS")
            while (versions.containsValue(stamp)) stamp = (stamp.toLong() + 1).toString()
            stamp
        }
    }

    private val versions = HashMap<String, String>()
}
