/*
 * Defines the parameter key names used by the networking code as string constants, grouped into
 * nested singleton objects under Params, each named after the loader, screen or request it belongs
 * to. Almost every entry is a const val, so Kotlin and Java callers get the literal inlined at
 * compile time; the only exception is STYPE in NotificationCenter, which is computed when that
 * object is initialised. Many groups repeat the same literal, such as "userid", "pid", "cid" or
 * "Sch_gendercd", and each group keeps its own copy. Changing a key therefore means editing every
 * group that declares it.
 */
package kr.co.draralia.webappalba.m.net

import android.annotation.SuppressLint
import java.util.Locale

/**
 * The suppressed lint check flags case conversion that uses the device's default locale. The one
 * conversion in this object, in NotificationCenter, passes Locale.ROOT explicitly, so its result
 * does not vary with device settings.
 */
@SuppressLint("DefaultLocale")
object Params {
    // 무회원 옵션값
    object NoMemberOptionValue {
        /**
         * These three literals recur in many later groups, each declared there as an independent
         * constant with the same value.
         */
        const val ADID = "adid"
        const val CID = "cid"
        const val PID = "pid"
    }

    // 버전 정보
    object Version {
        /**
         * A single key. Callers pair it with their own value; nothing here builds or validates the
         * request.
         */
        const val VER = "ver"
    }

    // 푸쉬 토큰 정보
    object Token {
        /**
         * Token and TokenUpdate both hold "token", "deviceid" and "cid". Token adds "use_stat"
         * where TokenUpdate adds "prev_token", so the two groups cannot be swapped for each other.
         */
        const val TOKEN = "token"
        const val DEVICEID = "deviceid"
        const val CID = "cid"
        const val USE_STAT = "use_stat"
    }

    /**
     * PREV_TOKEN and TOKEN are distinct keys, which lets one request carry both the old and the
     * new token value.
     */
    object TokenUpdate {
        const val PREV_TOKEN = "prev_token"
        const val TOKEN = "token"
        const val DEVICEID = "deviceid"
        const val CID = "cid"
    }

    object PushCenterNewCount {
        /**
         * The explicit String type changes nothing here, since a const val initialised with a
         * string literal is already a String.
         */
        const val USERID: String = "userid"
        const val IDX: String = "idx"
    }

    /**
     * Shares "userid" and "idx" with PushCenterNewCount and adds "sort". The literals match, so
     * either group's constants yield the same strings for those two keys.
     */
    object SetPushSmartSettingMainUpdate {
        const val USERID: String = "userid"
        const val IDX: String = "idx"
        const val SORT: String = "sort"
    }

    // 사용자 아이디용
    object UserID {
        const val USERID: String = "userid"
    }

    // 제휴사 목록
    object BrandList {
        /**
         * These constant names are lowercase and identical to their values, so callers write
         * BrandList.type and BrandList.sitetype.
         */
        const val type = "type"
        const val sitetype = "sitetype"
    }

    // 위치 기반 정보
    object AreaCoordToAddr {
        /**
         * Kotlin allows mixed-case constant names in one object, as with lat, lng and MIX here.
         * The name's case must match exactly at each use site.
         */
        const val lat = "lat"
        const val lng = "lng"
        /**
         * "mix" is declared in four groups (AreaCoordToAddr, CodeSearchPicker, PickerCode,
         * CodeDeepLink), and all four use the same literal.
         */
        const val MIX = "mix"
    }

    // 자동완성
    object AutoCompleteParams {
        const val INPUT = "input"
        const val ORIGIN = "origin"
    }

    // 구글맵 장소 상세
    object GooglePlaceDetail {
        /**
         * Only parameter names live here. KEY holds the literal "key", not any credential, and the
         * value paired with it comes from the caller.
         */
        const val PLACEID = "placeid"
        const val FIELDS = "fields"
        const val KEY = "key"
        const val LANGUAGE = "language"
    }

    // 좌표-주소 변환
    object CoordToAddressParams {
        /**
         * Same "lat" and "lng" literals as AreaCoordToAddr, but without "mix", and with uppercase
         * constant names.
         */
        const val LAT = "lat"
        const val LNG = "lng"
    }

    // 주변 지역 코드
    object NeighborAreaCodeJson {
        const val AREA = "area"
    }

    // 구인정보 목록 데이터 로더
    object JobListDataLoaderParams {
        /**
         * This is the largest group. Its literals mix a leading capital ("Bar_exclusion",
         * "Hotplacesidocd", "Sch_listtype") with all-lowercase ones ("callcd",
         * "sch_jobkindmulti"). Each is kept exactly as written, so changing the case changes the
         * key string itself.
         */
        const val USERID = "userid"
        const val BAR_EXCLUSION = "Bar_exclusion"
        const val CALLCD = "callcd"
        const val HOTPLACESIDOCD = "Hotplacesidocd"
        const val HOTPLACECDMULTI = "Hotplacecdmulti"
        const val LOCALSUBSIDOCD = "Localsubsidocd"
        const val MENUCD = "menucd"
        const val OPTIONCD = "Optioncd"
        const val PAGE = "page"
        const val PAGESIZE = "pagesize"
        const val PAYEND = "payend"
        const val PAYSTART = "paystart"
        const val SCHNM = "Schnm"
        const val SEASONCD = "seasoncd"
        const val SENIORCD = "seniorcd"
        const val SENIORTODAYYN = "seniortodayyn"
        const val SHORTTIMECD = "shorttimecd"
        const val UNICDMULTI = "Unicdmulti"
        const val BRANDCD = "brandcd"
        /**
         * The name HOLIDAY maps to "sch_holidayyn" here and in every other group that declares
         * HOLIDAY. Searching by either the name or the literal therefore finds the same five
         * groups.
         */
        const val HOLIDAY = "sch_holidayyn"
        /**
         * The WORKSTARTHHMI and WORKENDHHMI pair appears with identical literals in six groups,
         * from this one through DetailSetToCustomSettingParams.
         */
        const val WORKSTARTHHMI = "workstarthhmi"
        const val WORKENDHHMI = "workendhhmi"
        /**
         * Only the constant names carry the SHORT_ prefix; the literals are plain
         * "workperiodstartyyyymmdd" and "workperiodendyyyymmdd". This group also has a separate
         * WORKSTARTYYYYMMDD, "workstartyyyymmdd", which has no matching end key.
         */
        const val SHORT_WORKPERIOD_STARTYYYYMMDD = "workperiodstartyyyymmdd"
        const val SHORT_WORKPERIOD_ENDYYYYMMDD = "workperiodendyyyymmdd"
        const val WORKSTARTYYYYMMDD = "workstartyyyymmdd"
        const val WQUERY = "wquery"
        const val SCH_SUBWAYMULTI = "sch_subwaymulti"
        const val SENIORJKCODE = "seniorjkcd"
        const val SAFE_CONTRACT = "sch_safecontract"
        const val SCHTEXT_INCLUDE = "schText_Include"
        const val SCHTEXT_EXCLUDE = "schText_Exclude"
        const val ISWEEKDAYS_FILTER = "isweekdays_filter"

        /**
         * The age-unrelated key starts with lowercase "sch_", while the neighbouring age limit
         * keys start with "Sch_". This holds in every group that declares both.
         */
        const val SCH_AGEUNRELATED = "sch_ageunrelated"

        /**
         * The list-type key is "Sch_listtype", capitalised, which is distinct from AppList's
         * lowercase "listtype".
         */
        const val SCH_LISTTYPE = "Sch_listtype" //리스트 유형
        const val SCH_WORKAREAMULTI: String = "Sch_workareamulti" // 지역 코드
        const val SCH_WORKAREADONGVIEW: String = "Sch_workareadongview" // 지역 노출

        const val SCH_JOBKINDNOT = "Sch_jobkindnot"
        const val SCH_JOBKINDMULTI = "sch_jobkindmulti"

        const val SCH_GENDERCD: String = "Sch_gendercd"
        const val SCH_PAYCD: String = "Sch_paycd"
        /**
         * The value is "Sch_worktime", with no "cd" at the end. Every group that declares
         * SCH_WORKTIMECD uses this same literal.
         */
        const val SCH_WORKTIMECD: String = "Sch_worktime"
        const val SCH_WEEKDAYS: String = "sch_weekdays"
        const val SCH_WORKWEEKCD: String = "Sch_workweekcd"
        const val SCH_AGELIMITMAX: String = "Sch_agelimitmax"
        const val SCH_AGELIMITMIN: String = "Sch_agelimitmin"
        const val SCH_WORKPERIODCD: String = "Sch_workperiodcd"
        /**
         * The name has the SCH_ prefix, but the literal is "honeycd" with no prefix. Only this
         * group declares it.
         */
        const val SCH_HONEYCD: String = "honeycd"
        const val SCH_HIRETYPECD: String = "Sch_hiretypecd"

        /**
         * Four groups declare SCREEN_BOUNDS_LOCATION (this one, LocationJobListParam,
         * MarkerListParam and DirectionLocationJobListParams), and all four use the plain literal
         * "location".
         */
        const val SCREEN_BOUNDS_LOCATION = "location"
    }

    // 인기직종 코드
    object CodeSearchPicker {
        /**
         * BAR_EXCLUSION keeps the capitalised "Bar_exclusion", the same literal used by the job
         * list and map groups.
         */
        const val SEARCHKEYWORD: String = "searchkeyword"
        const val MIX: String = "mix"
        const val BAR_EXCLUSION: String = "Bar_exclusion"
    }

    // PickerCode
    object PickerCode {
        /**
         * Four keys with plain lowercase literals. MIX matches the "mix" used by the other picker
         * and area groups.
         */
        const val CD: String = "cd"
        const val MIX: String = "mix"
        const val EXALL = "exall"
        const val STEP = "step"
    }

    /**
     * CodeDeepLink shares only "mix" with PickerCode and adds "keywords", which is plural, unlike
     * the singular keyword keys elsewhere.
     */
    object CodeDeepLink {
        const val MIX: String = "mix"
        const val KEYWORDS: String = "keywords"
    }

    // 추천 키워드 리스트
    object RecommendPicker {
        /**
         * RecommendPicker pairs the shared "userid" with "historykeyword", which no other group
         * declares.
         */
        const val USERID: String = "userid"
        const val HISTORYKEYWORD: String = "historykeyword"
    }

    // 구인정보 검색
    object LocationJobListParam {
        /**
         * This group carries the job filters plus two coordinate pairs, "lngx"/"laty" and
         * "userlngx"/"userlaty", together with "mapkind", "mapcode", "zoom_level", "location",
         * paging and "orderby".
         */
        const val REFFSTJKCODE = "sch_repfstjkcode"
        const val ISWEEKDAYS_FILTER: String = "isweekdays_filter"
        const val SAFE_CONTRACT = "sch_safecontract"
        const val MAPKIND = "mapkind"
        const val SCHTEXT_INCLUDE = "schText_Include"
        const val SCHTEXT_EXCLUDE = "schText_Exclude"

        const val SCH_AGELIMITMIN = "Sch_agelimitmin" // 최소 나이
        const val SCH_AGELIMITMAX = "Sch_agelimitmax" // 최대 나이
        const val SCH_AGEUNRELATED = "sch_ageunrelated"
        const val SCH_GENDERCD = "Sch_gendercd" // 성별

        const val SCH_HIRETYPECD = "Sch_hiretypecd" // 알바 형태 코드
        const val SCH_WORKTIMECD = "Sch_worktime" // 시간 유형 코드
        const val SCH_WORKWEEKCD = "Sch_workweekcd" //요일(4일) 코드
        const val SCH_WORKPERIODCD = "Sch_workperiodcd" //근무 기간

        const val USERID = "userid"
        /**
         * The x key is listed before the y key, and "userlngx"/"userlaty" further down follow the
         * same ordering.
         */
        const val LNGX = "lngx"
        const val LATY = "laty"
        const val PID = "pid"
        const val DUPADID = "dup_adid"

        /**
         * The constant name is shorter than its literal, which is "dup_title_workcomnm".
         */
        const val DUPWORKCONM = "dup_title_workcomnm"
        const val CID = "cid"
        const val SCH_JOBKINDNOT = "Sch_jobkindnot"
        const val SCH_JOBKINDMULTI = "sch_jobkindmulti"

        /**
         * "distance_name" appears only in this group.
         */
        const val DISTANCENAME = "distance_name"

        const val SCH_WEEKDAYS: String = "sch_weekdays"
        /**
         * "orderby" is declared only here and in DirectionLocationJobListParams.
         */
        const val ORDERBY = "orderby"

        const val PAGE = "page"
        const val PAGESIZE = "pagesize"
        const val ZOOM_LEVEL = "zoom_level"
        const val SCREEN_BOUNDS_LOCATION = "location"

        const val MAPCODE = "mapcode"
        const val USERLNGX = "userlngx"
        /**
         * USERLNTY holds "userlaty". MarkerListParam and DirectionLocationJobListParams declare
         * the same name with the same literal.
         */
        const val USERLNTY = "userlaty"
        const val BAR_EXCLUSION = "Bar_exclusion"
        const val HOLIDAY = "sch_holidayyn"
        const val WORKSTARTHHMI = "workstarthhmi"
        const val WORKENDHHMI = "workendhhmi"
    }

    // 위치기반 구인정보 마커 리스트 검색
    object MarkerListParam {
        const val USERLNGX = "userlngx"
        const val USERLNTY = "userlaty"

        const val SCH_AGELIMITMIN = "Sch_agelimitmin" // 최소 나이
        const val SCH_AGELIMITMAX = "Sch_agelimitmax" // 최대 나이
        const val SCH_AGEUNRELATED = "sch_ageunrelated"
        const val SCH_GENDERCD = "Sch_gendercd" // 성별

        const val SCH_HIRETYPECD = "Sch_hiretypecd" // 알바 형태 코드
        const val SCH_WORKTIMECD = "Sch_worktime" // 시간 유형 코드
        const val SCH_WORKWEEKCD = "Sch_workweekcd" //요일(4일) 코드
        const val SCH_WORKPERIODCD = "Sch_workperiodcd" //근무 기간

        /**
         * REFFSTJKCODE holds "sch_repfstjkcode", the same literal as in LocationJobListParam.
         */
        const val REFFSTJKCODE = "sch_repfstjkcode"
        const val ISWEEKDAYS_FILTER: String = "isweekdays_filter"
        const val SAFE_CONTRACT = "sch_safecontract"
        const val SCHTEXT_INCLUDE = "schText_Include"
        const val SCHTEXT_EXCLUDE = "schText_Exclude"

        const val SCH_JOBKINDNOT = "Sch_jobkindnot"
        const val SCH_JOBKINDMULTI = "sch_jobkindmulti"

        const val SCH_WEEKDAYS: String = "sch_weekdays"
        const val BAR_EXCLUSION = "Bar_exclusion"
        const val HOLIDAY = "sch_holidayyn"
        const val WORKSTARTHHMI = "workstarthhmi"
        const val WORKENDHHMI = "workendhhmi"

        const val ZOOM_LEVEL = "zoom_level"
        const val SCREEN_BOUNDS_LOCATION = "location"
    }

    // direction - map에서 구인목록을 확인할 수 있는 매개변수
    object DirectionLocationJobListParams {
        const val CID = "cid"
        const val PID = "pid"
        const val MAPCODE = "mapcode"
        const val USERLNGX = "userlngx"
        const val USERLNTY = "userlaty"
        /**
         * The group coordinate pair uses the same lngx/laty suffixes as the user pair above it.
         */
        const val GROUPLNGX = "grouplngx"
        const val GROUPLATY = "grouplaty"
        const val ZOOM_LEVEL = "zoom_level"
        const val TYPE = "type"
        const val SCREEN_BOUNDS_LOCATION = "location"
        const val USERID = "userid"
        const val SCH_AGELIMITMIN = "Sch_agelimitmin" // 최소 나이
        const val SCH_AGELIMITMAX = "Sch_agelimitmax" // 최대 나이
        const val SCH_AGEUNRELATED = "sch_ageunrelated"
        const val SCH_GENDERCD = "Sch_gendercd" // 성별

        const val SCH_HIRETYPECD = "Sch_hiretypecd" // 알바 형태 코드
        const val SCH_WORKTIMECD = "Sch_worktime" // 시간 유형 코드
        /**
         * The trailing comment here differs from the one on the same key in the other groups, but
         * the literal "Sch_workweekcd" is identical in all of them.
         */
        const val SCH_WORKWEEKCD = "Sch_workweekcd" // 근무형태
        const val SCH_WORKPERIODCD = "Sch_workperiodcd" // 근무기간
        const val SCH_WEEKDAYS = "sch_weekdays"

        const val ORDERBY = "orderby"
        const val PAGESIZE = "pagesize"
        const val PAGE = "page"
        const val SCH_WORKAREADONGVIEW = "Sch_workareadongview"
        const val SCH_JOBKINDMULTI = "sch_jobkindmulti"
        const val SAFE_CONTRACT = "sch_safecontract"
        const val SCHTEXT_INCLUDE = "schText_Include"
        const val SCHTEXT_EXCLUDE = "schText_Exclude"
        const val ISWEEKDAYS_FILTER = "isweekdays_filter"
        /**
         * "waypoint" and "roadtoken" are declared only in this group and in DirectionMarkerParams.
         */
        const val WAYPOINT = "waypoint"
        const val SCH_JOBKINDNOT = "Sch_jobkindnot"
        const val ROADTOKEN = "roadtoken"

        const val BAR_EXCLUSION = "Bar_exclusion"
        const val HOLIDAY = "sch_holidayyn"
        const val WORKSTARTHHMI = "workstarthhmi"
        const val WORKENDHHMI = "workendhhmi"
    }

    // 채용 공고 마커 리스트 매개변수
    object DirectionMarkerParams {
        const val ISWEEKDAYS_FILTER = "isweekdays_filter"
        const val SAFE_CONTRACT = "sch_safecontract"
        const val SCHTEXT_INCLUDE = "schText_Include"
        const val SCHTEXT_EXCLUDE = "schText_Exclude"

        const val SCH_AGELIMITMIN = "Sch_agelimitmin" // 최소 나이
        const val SCH_AGELIMITMAX = "Sch_agelimitmax" // 최대 나이
        const val SCH_AGEUNRELATED = "sch_ageunrelated"
        const val SCH_GENDERCD = "Sch_gendercd" // 성별

        const val SCH_HIRETYPECD = "Sch_hiretypecd" // 알바 형태 코드
        const val SCH_WORKTIMECD = "Sch_worktime" // 시간 유형 코드
        const val SCH_WORKPERIODCD = "Sch_workperiodcd" //근무 기간
        const val SCH_WORKAREADONGVIEW = "Sch_workareadongview" // 지역 노출

        const val SCH_WEEKDAYS: String = "sch_weekdays"
        const val SCH_JOBKINDNOT = "Sch_jobkindnot"
        const val SCH_JOBKINDMULTI = "sch_jobkindmulti"
        const val SCH_WORKWEEKCD = "Sch_workweekcd"
        const val PAGE = "page"
        const val PAGESIZE = "pagesize"
        const val WAYPOINT = "waypoint"
        const val ROADTOKEN = "roadtoken"

        const val BAR_EXCLUSION = "Bar_exclusion"
        const val HOLIDAY = "sch_holidayyn"
        const val WORKSTARTHHMI = "workstarthhmi"
        const val WORKENDHHMI = "workendhhmi"
    }

    // 방향 매개변수
    object DirectionParams {
        /**
         * The keys come in origin/destination pairs: each "o" key ("odescription", "otext1",
         * "otext2") has a matching "d" key.
         */
        const val ORIGIN: String = "origin"
        const val DESTINATION: String = "destination"
        const val ODESCRIPTION: String = "odescription"
        const val DDESCRIPTION: String = "ddescription"
        const val OTEXT1: String = "otext1"
        const val OTEXT2: String = "otext2"
        const val DTEXT1: String = "dtext1"
        const val DTEXT2: String = "dtext2"
    }

    // SimpleApplyProc 간편지원하기 매개변수값
    object SimpleApplyProcParams {
        /**
         * PhoneCallDwStaticsParams reuses six of these literals unchanged ("listmenucd", "pid",
         * "adid", "userid", "clientip", "apply_channel").
         */
        const val ADID = "adid"
        const val CLIENTIP = "clientip"
        /**
         * The literal uses an underscore, "apply_channel", while most other multi-word keys in
         * this object are joined without one.
         */
        const val APPLYCHANNEL = "apply_channel"
        const val USERID = "userid"
        const val LISTMENUCD = "listmenucd"
        const val PID = "pid"
        const val WORKCOMNM = "workcomnm"
        const val RUSERID = "ruserid"
        /**
         * The constant name is longer than its literal, which is plain "title".
         */
        const val SIMPLE_APPLY_TITLE = "title"
        const val MEMO = "memo"
    }

    // 프리잡 무료로 재등록하기 관련 파라미터
    object FreeJobReRegParams {
        /**
         * Only this group declares "endyyyymmdd", "autorereg" and "recruitdaily".
         */
        const val ADID = "adid"
        const val USERID = "userid"
        const val ENDYYYYMMDD = "endyyyymmdd"
        const val AUTOREREG = "autorereg"
        const val RECRUITDAILY = "recruitdaily"
    }

    // 스크랩
    object ScrapParam {
        const val PID: String = "pid"
        const val USERID: String = "userid"
        const val ADID: String = "adid"
    }

    /**
     * USERTYPE and RNO are uppercase names, but userno is lowercase, so callers must write
     * RoomInfoDataParams.userno.
     */
    object RoomInfoDataParams {
        const val USERTYPE: String = "usertype"
        const val RNO: String = "rno"
        const val userno: String = "userno"
    }

    // 채팅방 : 새로운 채팅방 생성
    object ChatCreateRoomParam {
        const val PID: String = "pid"
        const val CID: String = "cid"
        const val USERNO: String = "userno"
        const val ADID: String = "adid"
    }

    // 채팅방 : 채팅 보내기
    object ChatSendMessageParam {
        const val PID: String = "pid"
        const val USERNO: String = "userno"
        const val CID: String = "cid"
        const val ROOMIDX: String = "roomIdx"
        const val MESSAGE: String = "message"
        /**
         * "roomType" is also camel case. ChatRoomInfoParam and ChatMessageListParam declare the
         * same literal.
         */
        const val ROOMTYPE: String = "roomType"
    }

    // 채팅방 나가기
    object ChatExitRoomParam {
        const val PID: String = "pid"
        const val USERNO: String = "userno"
        const val CID: String = "cid"
        const val ROOMIDX: String = "roomIdx"
    }

    // 채팅방 : 사용자 차단
    object ChatBanUserParam {
        const val PID: String = "pid"
        const val USERNO: String = "userno"
        const val CID: String = "cid"
        const val ROOMIDX: String = "roomIdx"
        const val TARGET = "target"
        /**
         * "banYn" keeps a capital Y, unlike the all-lowercase yn suffixes in other groups such as
         * "likeyn" or "noticeyn".
         */
        const val BANYN = "banYn"
    }

    // 채팅방: 사용자 신고하기
    object ChatReportUser {
        const val PID: String = "pid"
        const val USERNO: String = "userno"
        const val CID: String = "cid"
        const val REPORTTYPE = "reporttype"
        const val CONTENT = "content"
        const val ROOMIDX: String = "roomIdx"
    }

    // 채팅방: 체팅 방정보 요청
    object ChatRoomInfoParam {
        const val PID: String = "pid"
        const val USERNO: String = "userno"
        const val CID: String = "cid"
        const val ROOMTYPE = "roomType"
        const val ROOMIDX: String = "roomIdx"
    }

    // 채팅방 : 메세지 가져오기
    object ChatMessageListParam {
        const val PID: String = "pid"
        const val USERNO: String = "userno"
        const val CID: String = "cid"
        const val ROOMTYPE = "roomType"
        const val ROOMIDX: String = "roomIdx"
        /**
         * "lastIdx" is camel case like "roomIdx". AiAgentGetMessages uses a different key,
         * "startIdx".
         */
        const val LASTIDX = "lastIdx"
    }

    // 채팅방 : 참여
    object ChatJoinRoomParam {
        const val PID: String = "pid"
        const val USERNO: String = "userno"
        const val CID: String = "cid"
        const val ROOMIDX: String = "roomIdx"
    }

    // 채용정보 상세 데이터로더 파라미터 값
    object JobDetailInfo {
        /**
         * JobDetailInfo adds "servicenm" and "productcd" to the shared identifier keys.
         * "productcd" also appears in AppTracking.
         */
        const val PID = "pid"
        const val USERTYPE = "usertype"
        const val USERID = "userid"
        const val ADID = "adid"
        const val CID = "cid"
        const val SERVICENM = "servicenm"
        const val PRODUCTCD = "productcd"
    }

    /**
     * This group matches SimpleApplyProcParams on six literals, and "recomyn" is its only
     * addition.
     */
    object PhoneCallDwStaticsParams {
        const val LISTMENUCD = "listmenucd"
        const val PID = "pid"
        const val ADID = "adid"
        const val USERID = "userid"
        const val CLIENTIP = "clientip"
        const val APPLYCHANNEL = "apply_channel"
        const val RECOMYN = "recomyn"
    }

    /**
     * Promotion and BizHomeBrandDataLoader share "storecd" and "providercd". Promotion also adds
     * user and type keys.
     */
    object Promotion {
        const val STORECD = "storecd"
        const val PROVIDERCD = "providercd"
        const val USERNO = "userno"
        const val CID = "cid"
        const val BTYPE = "btype"
        const val USERTYPE = "usertype"
    }

    object BizHomeBrandDataLoader {
        const val STORECD = "storecd"
        const val PROVIDERCD = "providercd"
    }

    // 보호알바
    object ProtectFakeJobService {
        /**
         * A single key, "tel".
         */
        const val TEL: String = "tel"
    }

    object RewardDataLoaderParam {
        const val USERID = "userid"
        const val STORECD = "storecd"
        const val DEVICEID = "deviceid"
    }

    /**
     * "brandyn" is declared here and in BizHomeDataLoader with the same literal.
     */
    object BrazeDataLoaderParam {
        const val USERID = "userid"
        const val BRANDYN = "brandyn"
    }

    object BizHomeDataLoader {
        const val USERID = "userid"
        const val USERTYPE = "usertype"
        const val BRANDYN = "brandyn"
    }

    /**
     * The literals are the generic "name" and "type", and the same strings appear as keys in other
     * groups.
     */
    object MainLayerSetCookieDataLoader {
        const val NAME: String = "name"
        const val TYPE = "type"
    }

    /**
     * "osversion" here has the same literal as AppTracking.OSVERSION and
     * ImpressionTracking.osversion.
     */
    object CompelUpgrade {
        const val CODE: String = "code"
        const val OSVERSION: String = "osversion"
        const val SDKVERSION: String = "sdkversion"
    }

    object IntroDataParams {
        const val OS = "os"
    }

    /**
     * This room group uses "ridx" and the lowercase constant name userno. RoomSnapShotProcParams
     * does the same.
     */
    object RoomExtensionUpdProcParams {
        const val userno = "userno"
        const val RIDX = "ridx"
        const val UPDTYPE: String = "updtype"
    }

    object PushEventAgreement {
        const val TOKEN = "token"
        const val AGREE_STAT = "agree_stat"
    }

    /**
     * EmptyParams declares no keys. As an object it still exists as a singleton value and a type
     * that other code can refer to.
     */
    object EmptyParams

    /**
     * A "cuserno"/"puserno" pair. The c/p prefix pattern also appears in "cuserid" and "puserid"
     * further down.
     */
    object InterestCorpInsParams {
        const val ADID = "adid"
        const val CUSERNO = "cuserno"
        const val PUSERNO = "puserno"
    }

    object CorpDataParams {
        const val ADID = "adid"
        const val PAGE: String = "page"
        const val PAGESIZE = "pagesize"
    }

    object PushSettingInfo {
        const val TOKEN = "token"
        const val USERID = "userid"
    }

    /**
     * This group mixes filter keys (age, gender, area, job kind, work time) with "pushset" and
     * "token". The age and work keys keep the same case as in the job list groups.
     */
    object DetailSetToCustomSettingParams {
        const val USERTYPE = "usertype"
        const val PID = "pid"
        const val SCH_GENDERCD = "Sch_gendercd"
        const val SCH_WORKAREAMULTI = "Sch_workareamulti"
        const val SCH_JOBKINDMULTI = "sch_jobkindmulti"

        const val WORKSTARTHHMI = "workstarthhmi"
        const val WORKENDHHMI = "workendhhmi"
        const val SCH_WEEKDAYS = "sch_weekdays"

        const val SCH_AGEUNRELATED = "sch_ageunrelated"
        const val SCH_AGELIMITMIN = "Sch_agelimitmin"
        const val SCH_AGELIMITMAX = "Sch_agelimitmax"
        const val USERID = "userid"
        const val SCH_WORKPERIODCD = "Sch_workperiodcd"
        const val SCH_WORKWEEKCD = "Sch_workweekcd"
        const val SCH_WORKTIMECD = "Sch_worktime"

        const val PUSHSET = "pushset"
        const val TOKEN = "token"
    }

    object CustomSettingCountParams {
        const val PID = "pid"
        const val USERTYPE = "usertype"
        const val USERID = "userid"
    }

    /**
     * The item is identified by "set_key" and its new value is carried by "set_value". Both keep
     * underscores.
     */
    object PushSettingItemStateProcParams {
        const val TOKEN = "token"
        const val USERID = "userid"
        const val SET_KEY = "set_key"
        const val SET_VALUE = "set_value"
    }

    /**
     * "use_stat" matches Token.USE_STAT.
     */
    object PushSettingUseStateParams {
        const val TOKEN = "token"
        const val USE_STAT = "use_stat"
    }

    /**
     * ReputationList, AlbaReviewParams and AlbaReviewOnOffProcParams share "areacd", "workcomnm"
     * and "workgugun".
     */
    object ReputationList {
        const val ADID = "adid"
        const val USERID = "userid"
        const val AREACD = "areacd"
        const val PAGE = "page"
        const val USERTYPE = "usertype"
        const val WORKCOMNM = "workcomnm"
        const val WORKGUGUN = "workgugun"
    }

    object PushDeviceInfoUpdateParams {
        const val CID = "cid" // 어플 코드
        const val USERID = "userid" //  사용자 ID
        const val TOKEN = "token" // 토큰
        const val DEVICEID = "deviceid" // 디바이스 ID 값
    }

    /**
     * "staffno" and "puserid" recur in StaffQrUseModProcParam and CommuteRegProcParam.
     * StaffInfoDataParam uses "staffno" with "userid" instead.
     */
    object CommuteLastInfoDataParam {
        const val STAFFNO = "staffno"
        const val PUSERID = "puserid"
    }

    object StoreInfoDataParam {
        const val STORECD: String = "storecd"
        /**
         * USERID here holds "cuserid", not "userid", so it is not interchangeable with the USERID
         * of most other groups. StoreRegORModParam uses the same pairing.
         */
        const val USERID: String = "cuserid"
    }

    object StoreRegORModParam {
        const val STORECD: String = "storecd"
        /**
         * The store coordinate keys end in "laty"/"lngx", the same suffix pattern as the map and
         * commute keys.
         */
        const val STORELATY: String = "storelaty"
        const val STORELNGX: String = "storelngx"
        const val STOREADDR: String = "storeaddr"
        const val STORENM: String = "storenm"
        const val QRVALIDTERM: String = "qrvalidterm"
        const val ALARMYN: String = "alarmyn"
        const val RECODETYPE: String = "recordtype"
        const val USERID: String = "cuserid"
    }

    object StaffQrUseModProcParam {
        const val STAFFNO: String = "staffno"
        const val PUSERID: String = "puserid"
        const val QRUSEYN: String = "qruseyn"
    }

    /**
     * Apart from "puserid", "staffno" and "pincode", every key carries the "cmt" prefix, including
     * the coordinates "cmtlaty" and "cmtlngx".
     */
    object CommuteRegProcParam {
        const val PUSERID = "puserid"
        const val STAFFNO = "staffno"
        const val PINCODE = "pincode"
        const val CMTCD = "cmtcd"
        const val CMTYYYYMMDD = "cmtyyyymmdd"
        const val CMTCHKTYPE = "cmtchktype"
        const val CMTLATY = "cmtlaty"
        const val CMTLNGX = "cmtlngx"
    }

    // 출퇴근 기록 을 위한 매개변수
    object StaffStoreLiostDataParam {
        const val PUSERID = "puserid"
    }

    // 출퇴근 기록 을 위한 매개변수
    object StaffInfoDataParam {
        const val STAFFNO = "staffno"
        const val USERTYPE = "usertype"
        const val USERID = "userid"
    }

    object DirectionEventYNParams {
        const val USERNO: String = "userno"
        const val SAVEPOINT: String = "savepoint"
    }

    /**
     * In this group the coordinate keys carry a "map" prefix, and the longitude key comes first.
     */
    object PolyGonSelData {
        // 좌표
        const val MAPLNGX = "maplngx"
        const val MAPLATY = "maplaty"

        // 타입
        const val MAPTYPE = "maptype"

        // 지역 명 주소
        const val MAPNAME = "mapname"
    }

    /**
     * "schtext" is entirely lowercase, unlike the "schText_Include" and "schText_Exclude" keys in
     * the filter groups.
     */
    object AiVoiceFilter {
        const val SCHTEXT = "schtext"
    }

    object AppList {
        /**
         * Lowercase "listtype", distinct from the job list's "Sch_listtype".
         */
        const val LISTTYPE: String = "listtype"
    }

    /**
     * 공감톡 정보
     */
    object AiAgentSetNotice {
        /**
         * "noticeyn" is all lowercase, while "roomIdx" next to it keeps its capital I.
         */
        const val USERNO = "userno"
        const val NOTICEYN = "noticeyn" // 공지글 설정 타입
        const val ROOMIDX = "roomIdx"
    }

    /**
     * 공감톡 정보
     */
    object AiAgentRoomInfo {
        /**
         * Only this AI agent group carries "device" and "version".
         */
        const val DEVICE: String = "device"
        const val ADID: String = "adid"
        const val VERSION: String = "version"
        const val USERNO: String = "userno"
    }

    /**
     * 공감톡 방 나가기
     */
    object AiAgentExit {
        const val USERNO: String = "userno"
        const val ROOMIDX: String = "roomIdx"
    }

    /**
     * 공감톡 방 메세지 전송
     */
    object AiAgentSendMessage {
        const val USERNO: String = "userno"
        const val ADID: String = "adid"
        const val ROOMIDX: String = "roomIdx"
        const val CONTENT: String = "content"
        const val AGENT: String = "agent"
    }

    object AiAgentGetMessages {
        const val ROOMIDX: String = "roomIdx"
        const val USERNO: String = "userno"
        /**
         * "startIdx" is camel case, like "roomIdx".
         */
        const val STARTIDX: String = "startIdx"
    }

    object AiAgentReadMessage {
        const val ROOMIDX: String = "roomIdx"
        const val USERNO: String = "userno"
    }

    object AiAgentSetLike {
        const val USERNO: String = "userno"
        /**
         * "msgidx" is all lowercase, unlike "roomIdx". AiAgentSetLike and AiAgentSetComment both
         * use it.
         */
        const val MSGIDX: String = "msgidx"
        const val LIKEYN: String = "likeyn"
    }

    object AiAgentSetComment {
        const val USERNO: String = "userno"
        const val MSGIDX: String = "msgidx"
        const val COMMENT: String = "comment"
    }

    object AiAgentSleepMessage {
        const val USERNO: String = "userno"
        const val ROOMIDX: String = "roomIdx"
    }

    /**
     * 리뷰신청화면 : AlbaReview 데이터 로더 파라미터 값
     */
    object AlbaReviewParams {
        const val ADID = "adid"
        const val CUSERID = "cuserid"
        const val AREACD = "areacd"
        const val WORKCOMNM = "workcomnm"
        const val WORKGUGUN = "workgugun"
        const val PROVIDERCD = "providercd"
        const val USERID = "userid"
        const val USERTYPE = "usertype"
    }

    /**
     * 리뷰신청화면 : AlbaReviewOnOffProc 데이터 로더 파라미터 값
     */
    object AlbaReviewOnOffProcParams {
        const val AREACD: String = "areacd"
        const val WORKCOMNM: String = "workcomnm"
        const val WORKGUGUN: String = "workgugun"
        const val PROVIDERCD: String = "providercd"
        const val CUSERID: String = "cuserid"
    }

    /**
     * 트랙킹 파라미터
     */
    object AppTracking {
        /**
         * Most constant names here are lowercase and match their literals, but EID, OUTAPP, IDFA
         * and OSVERSION are uppercase. Callers must use each name's exact case. The five numbered
         * keys run from category1 to category5.
         */
        const val userno: String = "userno" // 회원번호
        const val adid: String = "adid" // 광고 아이디값
        const val cid: String = "cid" //서비스 구분 코드
        const val loginyn: String = "loginyn" // 로그인 여부
        const val scheme: String = "scheme"// 스키마
        const val host: String = "host" // 호스트
        const val port: String = "port" // 포트
        const val fullurl: String = "fullurl" // 풀주소
        const val pageurl: String = "pageurl" //페이지 주소
        const val useragent: String = "useragent" // 유저 에이전트
        const val getdata: String = "getdata" // getdata
        const val postdata: String = "postdata" // postdata
        const val logtype: String = "logtype" // 로그타입
        const val devicemodel: String = "devicemodel" // 디바이스 정보
        const val ostype: String = "ostype" // 아이폰 구분자
        const val referparam : String = "referparam" // referparam
        const val referurl : String = "referurl" // referurl
        const val EID: String = "eid"
        const val category1: String = "category1"
        const val category2: String = "category2"
        const val category3: String = "category3"
        const val category4: String = "category4"
        const val category5: String = "category5"
        const val OUTAPP: String = "outapp"
        const val appversion: String = "appversion"
        const val IDFA: String = "idfa"
        const val OSVERSION: String = "osversion"
        const val referidx: String = "referidx"
        const val refertype: String = "refertype"
        const val refersrc: String = "refersrc"
        const val refermedium: String = "refermedium"
        const val referkeyword: String = "referkeyword"
        const val refercontent: String = "refercontent"
        const val refercampaign: String = "refercampaign"
        const val referterm: String = "referterm"
        const val keyword: String = "keyword"
        const val productcd: String = "productcd"

    }

    /**
     * This group repeats most AppTracking keys and adds "items" and "ads". It declares osversion
     * in lowercase where AppTracking uses OSVERSION; both hold "osversion".
     */
    object ImpressionTracking {
        const val userno: String = "userno" // 회원번호
        const val cid: String = "cid" // 서비스 구분 코드
        const val scheme: String = "scheme" // 스키마
        const val host: String = "host" // 호스트
        const val port: String = "port" // 포트
        const val logtype: String = "logtype" // 로그타입
        const val category1: String = "category1"
        const val category2: String = "category2"
        const val category3: String = "category3"
        const val category4: String = "category4"
        const val category5: String = "category5"
        const val getdata: String = "getdata" // getdata
        const val postdata: String = "postdata" // postdata
        const val items: String = "items" // 아이템 개수
        const val ads: String = "ads"
        const val pageurl: String = "pageurl" //페이지 주소
        const val fullurl: String = "fullurl" // 풀주소
        const val referurl : String = "referurl" // referurl
        const val useragent: String = "useragent" // 유저 에이전트
        const val referparam : String = "referparam" // referparam
        const val appversion: String = "appversion"
        const val ostype: String = "ostype"
        const val osversion: String = "osversion"
        const val devicemodel: String = "devicemodel" // 디바이스 정보
    }

    object StartLog {

        /**
         * The four StartLog keys appear nowhere else in this object, apart from "servicenm", which
         * JobDetailInfo also declares.
         */
        const val APPVERINFO: String = "appverinfo"
        const val REGISTID: String = "registid"
        const val SERVICENM: String = "servicenm"
        const val DEVICENM: String = "devicenm"

    }

    object JobReadCntData {
        const val ADID = "adid"
    }

    /**
     * "device" is also used by SubWayColorParam, the menu favourite groups and
     * RoomSnapShotProcParams.
     */
    object InputWordParams {
        const val TARGET = "target"
        const val QUERY = "query"
        const val DEVICE = "device"
        const val CHARSET = "charset"
        const val CONVERT = "convert"
    }

    object SubWayColorParam {
        const val DEVICE = "device"
    }


    /**
     * This group holds the same four keys and literals as PersonInfoDataLoader. The two objects
     * are separate, so editing one leaves the other unchanged.
     */
    object CompanyInfoDataLoader {
        const val USERID: String = "userid"
        const val RESUMEREADDATE: String = "resumereaddate"
        const val APPLICANTALLDATE: String = "applicantalldate"
        const val CONTRACTMGRDATE: String = "contractmgrdate"
    }

    object PersonInfoDataLoader {
        const val USERID: String = "userid"
        const val RESUMEREADDATE: String = "resumereaddate"
        const val APPLICANTALLDATE: String = "applicantalldate"
        const val CONTRACTMGRDATE: String = "contractmgrdate"
    }

    /**
     * The identifier trio "userid", "adid" and "cid" appears here, and SmartPickDataDataParams
     * swaps "adid" for "pid".
     */
    object LikeJobInsDelProcParam {
        const val USERID: String = "userid"
        const val ADID: String = "adid"
        const val CID: String = "cid"
    }

    object SmartPickDataDataParams {
        const val USERID: String = "userid"
        const val PID: String = "pid"
        const val CID: String = "cid"
    }

    /**
     * "usertype" is also declared in many of the detail, settings and room groups.
     */
    object ChatListDataLoader {
        const val USERNO: String = "userno"
        const val USERTYPE: String = "usertype"
    }

    // 전용 채팅방 나가기
    object ChatCloseInterView {
        /**
         * The key set matches AiAgentExit: "userno" and "roomIdx".
         */
        const val USERNO: String = "userno"
        const val ROOMIDX: String = "roomIdx"
    }

    object SimilarJobParam {
        const val ADID: String = "adid"
        const val USERID: String = "userid"
        const val PID: String = "pid"
    }

    /**
     * This group pairs "adid" with "userno", while SimilarJobParam pairs it with "userid".
     */
    object SimilarJobApplyParam {
        const val ADID: String = "adid"
        const val USERNO: String = "userno"
    }

    /**
     * "section" is declared only here. "clientip" is shared with the apply and phone call groups.
     */
    object JobDeadLineParmas {
        const val SECTION: String = "section"
        const val USERID: String = "userid"
        const val ADID: String = "adid"
        const val CLIENTIP: String = "clientip"
    }

    object JobDetailMemberActivityInsProc {
        const val USERNO: String = "userno"
    }

    /**
     * The Ins group has the same keys as MenuFavoriteSelDataLoader plus "code".
     */
    object MenuFavoriteInsDataLoader {
        const val APPNAME: String = "appname"
        const val CID: String = "cid"
        const val CODE: String = "code"
        const val DEVICE: String = "device"
        const val VERSION: String = "version"
    }

    object MenuFavoriteSelDataLoader {
        const val APPNAME: String = "appname"
        const val CID: String = "cid"
        const val DEVICE: String = "device"
        const val VERSION: String = "version"
    }

    object NotificationCenter {
        const val USERID: String = "userid"

        @JvmField
        val STYPE: String = "STYPE".lowercase(Locale.ROOT)
    }

    object PersonHomeMainDataLoaderParam {
        const val ADID: String = "adid"
        const val USERID: String = "userid"
    }

    /**
     * "laty", "lngx" and "query" repeat literals from LocationJobListParam and InputWordParams.
     */
    object RecommendSearchListParam {
        const val LATY: String = "laty"
        const val LNGX: String = "lngx"
        const val QUERY: String = "query"
    }

    /**
     * This group mixes uppercase names with a lowercase userno. "ridx" matches
     * RoomExtensionUpdProcParams rather than the chat groups' "roomIdx".
     */
    object RoomSnapShotProcParams {
        const val CID: String = "cid"
        const val DEVICE: String = "device"
        const val IMGDATA: String = "imgdata"
        const val RIDX: String = "ridx"
        const val USERTYPE: String = "usertype"
        const val VERSION: String = "version"
        const val userno: String = "userno"
    }
}
