/*
 * Gathers string key names as compile-time constants, grouped by the Korean section comments above
 * each run. Every member is a const val, so Kotlin copies the literal into each use site and Java
 * reads it as a static final String; a changed value reaches callers only once they are
 * recompiled. Values keep exact mixed casing, and many differ from their constant names, so search
 * by the quoted text rather than the name when tracing a key.
 */
package kr.co.draralia.webappalba.m.net

object Fields {

    // 기본 필드
    const val SCHEME = "scheme"
    const val HOST   = "host"
    /**
     * The text is "body"; nothing in the constant name appears in the value, so search for "body"
     * when tracing it.
     */
    const val MSG    = "body"
    const val IDX    = "idx"
    const val STEP   = "step"
    const val URL    = "url"
    const val OS     = "os"
    const val VERSION = "version"
    const val SCHTEXT = "schtext"
    /**
     * WQUERY and QUERY hold different strings, "wquery" and "query"; they are not aliases.
     */
    const val WQUERY   = "wquery"
    const val QUERY   = "query"
    const val HASHCODE = "hashcode"
    const val AGREE_STAT = "agree_stat"

    // 컨트롤 필드
    const val LATITUDE     = "latitude"
    /**
     * TOKEN is "token"; PREV_TOKEN ("prev_token") and ROADTOKEN ("roadtoken") further down are
     * separate strings, not variants of it.
     */
    const val TOKEN = "token"
    const val APPVERSION = "appversion"
    const val LONGITUDE    = "longitude"
    const val SHORTTIMECD  = "shorttimecd"
    const val HOTPLACECD   = "hotplacecd"
    /**
     * The capital U is part of the value and String equality is case-sensitive, so "unicdmulti"
     * would not match; SCH_SELECTED_UNICDMULTI below is all lowercase.
     */
    const val UNICDMULTI   = "Unicdmulti"
    const val BANYN        = "banYn"
    const val KEEP         = "keep"
    const val ALARMYN      = "alarmyn"
    const val NOTICEYN     = "noticeyn"
    const val LIKEYN       = "likeyn"
    const val RECOMYN      = "recomyn"
    const val FIELDS       = "fields"
    const val PICTURE      = "picture"
    const val SORT         = "sort"
    const val DDESCRIPTION = "ddescription"
    const val ODESCRIPTION = "odescription"
    const val DTEXT1       = "dtext1"
    const val OTEXT1       = "otext1"
    const val DTEXT2       = "dtext2"
    const val OTEXT2       = "otext2"
    const val ADS          = "ads"
    const val CODE         = "code"
    const val ACTION       = "action"
    const val SAVEPOINT    = "savepoint"
    const val APPLYCHANNEL = "apply_channel"
    const val PUSHSET      = "pushset"
    const val NAME         = "name"
    const val PASSWD      = "passwd"
    const val SNSYN        = "snsyn"
    const val SNSCODE      = "snscode"
    const val IMGDATA      = "imgdata"
    const val PID          = "pid"
    const val CUSERID      = "cuserid"
    const val STAFFNO      = "staffno"
    const val NATIVELOGIN  = "nativelogin"
    /**
     * Mixed case "MbizLogin", unlike the all-lowercase NATIVELOGIN and NATIVEBIZHOME beside it.
     */
    const val MBIZLOGIN    = "MbizLogin"
    const val NATIVEBIZHOME= "nativebizhome"
    const val REREG        = "rereg"
    const val AUTOREREG    = "autorereg"
    const val QRUSEYN      = "qruseyn"
    /**
     * The text is camelCase "loadData"; the constant name JSCODE shares no part of it.
     */
    const val JSCODE       = "loadData"
    const val GETDATA      = "getdata"
    const val POSTDATA     = "postdata"
    const val ROADTOKEN    = "roadtoken"
    const val CONTENT      = "content"
    /**
     * IMAGE is the short "img", while IMGDATA is "imgdata"; the two are separate keys.
     */
    const val IMAGE        = "img"
    const val CATEGORYCD   = "categorycd"
    const val PRODUCTNM      = "productnm"
    const val PRODUCTENGNM      = "productengnm"
    const val REGISTID       = "registid"
    /**
     * The value ends in "jkcd", not "jkcode" as the name reads.
     */
    const val SENIORJKCODE   = "seniorjkcd"
    const val CMTYYYYMMDD    = "cmtyyyymmdd"
    const val CMTCHKTYPE     = "cmtchktype"
    const val RNO            = "rno"
    const val CATEGORY1      = "category1"
    const val CATEGORY2      = "category2"
    const val CATEGORY3      = "category3"
    const val CATEGORY4      = "category4"
    const val CATEGORY5      = "category5"
    const val CLIENTIP       = "clientip"
    const val DATE           = "date"
    const val ORDERBY        = "orderby"
    /**
     * STARTIDX and LASTIDX are camelCase ("startIdx", "lastIdx"), unlike the lowercase IDX and
     * RIDX.
     */
    const val STARTIDX       = "startIdx"
    const val LASTIDX        = "lastIdx"
    const val CMTCD          = "cmtcd"
    const val PAGE           = "page"
    const val ISWEEKDAYS_FILTER        = "isweekdays_filter"
    const val ENDYYYYMMDD    = "endyyyymmdd"
    /**
     * Capitalized "Optioncd"; an exact match against "optioncd" fails.
     */
    const val OPTIONCD       = "Optioncd"
    const val TARGET         = "target"
    const val FULLURL        = "fullurl"
    const val MAINMENUCD     = "mainmenucd"
    const val LISTMENUCD     = "listmenucd"
    const val AREA           = "area"

    // 채용정보 필드
    const val SIDX           = "sidx"
    /**
     * Uppercase "TITLE"; SIMPLE_APPLY_TITLE holds lowercase "title", and case-sensitive comparison
     * keeps them as two different keys.
     */
    const val TITLE          = "TITLE"
    /**
     * "Schnm" starts with a capital, while SCHNM_LIST below is lowercase "schnm_list".
     */
    const val SCHNM          = "Schnm"
    const val SCH_SUBWAYMULTI  = "sch_subwaymulti"
    /**
     * Sch_paycd through Sch_workperiodcd begin with capital "Sch_", but sch_subwaymulti and
     * sch_selected_subwaymulti use lowercase "sch_"; keep each spelling as given.
     */
    const val SCH_PAYCD        = "Sch_paycd"
    const val SCH_GENDERCD     = "Sch_gendercd"
    const val SCH_AGELIMITMIN  = "Sch_agelimitmin"
    const val SCH_AGELIMITMAX  = "Sch_agelimitmax"
    const val SCH_HIRETYPECD   = "Sch_hiretypecd"
    const val SCH_WORKWEEKCD   = "Sch_workweekcd"
    const val SCH_WORKPERIODCD = "Sch_workperiodcd"
    const val SCH_SELECTED_SUBWAYMULTI = "sch_selected_subwaymulti"

   // 맞춤알바 필터
    const val SENIORTODAYYN           = "seniortodayyn"
    const val SENIORCD                = "seniorcd"
    const val SENIORREFRESH           = "seniorrefresh"
    const val HOTPLACESIDOCD          = "Hotplacesidocd"
    /**
     * Same text as the exall property of HttpCodeParams, which starts empty.
     */
    const val EXALL                   = "exall"
    const val HISTORYKEYWORD          = "historykeyword"
    const val SCHNM_LIST              = "schnm_list"
    const val COMMENT                 = "comment"
    /**
     * The value omits the "short" in the name: "workperiodendyyyymmdd"; the matching start value,
     * SHORT_WORKPERIOD_STARTYYYYMMDD, sits in the QR scan group below.
     */
    const val SHORT_WORKPERIOD_ENDYYYYMMDD   = "workperiodendyyyymmdd"
    const val SCHTEXT_INCLUDE                 = "schText_Include"
    /**
     * HOLIDAY holds "sch_holidayyn", with the sch_ prefix and yn suffix that the name drops.
     */
    const val HOLIDAY                         = "sch_holidayyn"
    const val SCHTEXT_EXCLUDE                 = "schText_Exclude"
    const val WORKGUGUN                       = "workgugun"
    const val DISTANCENAME                    = "distance_name"
    const val WORKCOMNM                    = "workcomnm"
    const val SIMPLE_APPLY_TITLE              = "title"
    const val SIMILARADIDS                    = "similaradids"
    /**
     * Spelled exactly like HttpCodeParams.Bar_exclusion, whose default is "N".
     */
    const val BAR_EXCLUSION                   = "Bar_exclusion"

    // 필수동의 리스트 필드
    const val SET_KEY                   = "set_key"
    const val SET_VALUE                  = "set_value"
    const val PUSHCHECKYN              = "pushcheckyn"

    // 알바인정 진위여부 필드
    const val CID                   = "cid"

    // 알바인정 QR 스캔데이터
    const val PINCODE               = "pincode"
    const val PUSERID               = "puserid"
    const val PUSERNO               = "puserno"
    const val CUSERNO               = "cuserno"
    const val SHORT_WORKPERIOD_STARTYYYYMMDD = "workperiodstartyyyymmdd"

    // 렛서 푸시 클릭
    const val PUSHSTATUS = "pushStatus"

    // 근로계약서
    const val TYPE = "type"
    const val PAY = "pay"
    const val CALLCD = "callcd"
    const val LANGUAGE = "language"
    const val CONTRACTMGRDATE = "contractmgrdate"
    const val WORKSTARTHHMI = "workstarthhmi"
    const val WORKENDHHMI = "workendhhmi"
    const val RESUMEREADDATE = "resumereaddate"
    const val BRANDYN = "brandyn"
    const val BRANDCD  = "brandcd"
    const val MAPLATY = "maplaty"
    const val MAPLNGX = "maplngx"
    const val WORKSTARTYYYYMMDD = "workstartyyyymmdd"

    // 검색 데이터
    const val MENUCD = "menucd"
    const val MENUNM = "menunm"
    const val MIX = "mix"
    const val SCH_JOBKINDMULTI = "sch_jobkindmulti"
    const val PRODUCTCD = "productcd"
    const val PRODUCTTYPE = "producttype"
    /**
     * All-uppercase "STYPE", distinct from TYPE ("type") in the contract group.
     */
    const val STYPE = "STYPE"
    const val ADULTCERT = "adultcert"
    const val PLACEID = "placeid"
    const val SMART_STAT = "smart_stat"
    const val SESSION = "session"
    const val EMAIL = "email"
    /**
     * Matches the cd property of HttpCodeParams; CODE above is the separate key "code".
     */
    const val CD = "cd"

    //재적용
    const val REFERURL = "referurl"


    // 라이브 채팅 필드
    const val LATY = "laty"
    const val LNGX = "lngx"
    /**
     * CamelCase "roomType", as ROOMIDX is "roomIdx"; an all-lowercase spelling would be a
     * different string.
     */
    const val ROOMTYPE = "roomType"
    const val MEMO = "memo"
    const val PAGESIZE = "pagesize"
    const val ROOMIDX = "roomIdx"

    // 채팅 연결 ip, port
    const val PORT = "port"

    // 라이브 채팅 지도 필드
    const val MAPNAME = "mapname"
    const val MAPTYPE = "maptype"
    const val STOREADDR = "storeaddr"
    const val STORECD = "storecd"
    const val STORELATY = "storelaty"
    const val STORELNGX = "storelngx"
    const val CMTLATY = "cmtlaty"
    const val CMTLNGX = "cmtlngx"
    /**
     * Holds "userlaty", following the laty/lngx value pattern of the store, cmt and group keys
     * here and pairing with USERLNGX by value.
     */
    const val USERLNTY = "userlaty"
    const val USERLNGX = "userlngx"
    const val GROUPLATY = "grouplaty"
    const val GROUPLNGX = "grouplngx"
    const val MAPCODE = "mapcode"
    const val MAPKIND = "mapkind"
    const val STORENM = "storenm"

    // TestSuperWall 필드
    const val VER = "ver"
    const val APPNAME = "appname"
    const val AGENT = "agent"
    const val ADID = "adid"
    const val IDFA = "idfa"
    const val OSVERSION = "osversion"
    const val OSTYPE = "ostype"
    const val SDKVERSION = "sdkversion"
    const val APPVERINFO = "appverinfo"
    const val USERAGENT = "useragent"
    const val USERTYPE = "usertype"
    const val USERNM = "usernm"
    const val USERNO = "userno"
    const val ADDR = "addr"
    const val DEVICEID = "deviceid"
    const val BTYPE = "btype"
    const val DEVICEMODEL = "devicemodel"
    const val SITETYPE = "sitetype"
    const val DEVICE = "device"
    const val SITE = "site"

    // 아나아원 필드
    const val REFFSTJKCODE                  = "sch_repfstjkcode"

    // 보여드림 서비스 필드
    const val LAT = "lat"
    const val LNG = "lng"
    const val ZOOM_LEVEL = "zoom_level"
    /**
     * The name says screen bounds, but the key text is just "location".
     */
    const val SCREEN_BOUNDS_LOCATION = "location"

    //퀴즈 스캔
    const val RESULT = "result"

    const val LOGTYPE = "logtype"
    /**
     * Holds "outapp" with one t, where the constant name has two.
     */
    const val OUTTAPP = "outapp"
    const val KEY = "key"
    const val REFERCAMPAIGN  = "refercampaign"

    //약관 필드
    const val REPORTTYPE       = "reporttype"
    const val REFERCONTENT     = "refercontent"

    //상품구매
    const val MENULINK              = "menulink"

    //안전계약
    const val SAFE_CONTRACT    = "sch_safecontract"

    //스마트알바
    const val USE_STAT      = "use_stat"
    const val APPLY_STAT    = "apply_stat"
    const val SCRAP_STAT     = "scrap_stat"
    const val APPLICANTALLDATE     = "applicantalldate"

    //광고
    const val REFERIDX              = "referidx"
    const val REFERTYPE             = "refertype"
    const val REFERMEDIUM           = "refermedium"
    const val REFERKEYWORD          = "referkeyword"
    const val REFERTERM             = "referterm"
    const val RECRUITDAILY          = "recruitdaily"
    const val REFERSRC              = "refersrc"
    const val REFERPARAM            = "referparam"
    const val RUSERID               = "ruserid"

   // 샵링크
    const val ORIGIN                        = "origin"
    const val DESTINATION                   = "destination"
    const val WAYPOINT                      = "waypoint"

    // 수신 알람
    const val LOGINYN                   = "loginyn"
    const val PAYCD                     = "paycd"
    const val TWO_FA                    = "two_fa"

    /**
     * The value is "dup_title_workcomnm", which includes a "title" that the constant name leaves
     * out.
     */
    const val DUPWORKCONM = "dup_title_workcomnm"
    const val DUPADID = "dup_adid"
    /**
     * The value is "recordtype", spelled differently from the constant name.
     */
    const val RECODETYPE = "recordtype"
    /**
     * Capitalized "Hotplacecdmulti"; SCH_SELECTED_HOTPLACECDMULTI is lowercase and HOTPLACECD is
     * "hotplacecd", so all three are distinct strings.
     */
    const val HOTPLACECDMULTI             = "Hotplacecdmulti"
    const val SCH_SELECTED_HOTPLACECDMULTI     = "sch_selected_hotplacecdmulti"
    const val SCH_SELECTED_WORKAREAMULTI  = "sch_selected_workareamulti"
    const val SCH_WORKAREAMULTI           = "Sch_workareamulti"
    const val SCH_SELECTED_UNICDMULTI     = "sch_selected_unicdmulti"
    /**
     * The value "Sch_worktime" has no "cd" ending, unlike the constant name.
     */
    const val SCH_WORKTIMECD              = "Sch_worktime"
    const val SCH_WEEKDAYS                = "sch_weekdays"
    const val SCH_WORKAREADONGVIEW        = "Sch_workareadongview"
    const val LINK = "link"

    const val KEYWORD       = "keyword"
    const val SECTION       = "section"

    const val AREACD = "areacd"
    const val BIRTH = "birth"
    const val DEVICENM = "devicenm"
    const val EID = "eid"
    const val GENDER = "gender"
    /**
     * Same word as the query parameter that Domain.DYNAMIC_LINKS ends with ("?gourl=").
     */
    const val GOURL = "gourl"
    const val INPUT = "input"
    const val ITEMS = "items"
    const val KEYWORDS = "keywords"
    const val LISTTYPE = "listtype"
    const val LOCALSUBSIDOCD = "Localsubsidocd"
    const val MESSAGE = "message"
    const val MSGIDX = "msgidx"
    const val PAGEURL = "pageurl"
    const val PAYEND = "payend"
    const val PAYSTART = "paystart"
    const val PREV_TOKEN = "prev_token"
    const val PROFILE = "profile"
    const val PROVIDERCD = "providercd"
    const val QRVALIDTERM = "qrvalidterm"
    const val RIDX = "ridx"
    const val SCH_AGEUNRELATED = "sch_ageunrelated"
    /**
     * "honeycd" carries no sch_ prefix even though the name does.
     */
    const val SCH_HONEYCD = "honeycd"
    /**
     * Capital "Sch_jobkindnot", while SCH_JOBKINDMULTI in the search group is lowercase
     * "sch_jobkindmulti".
     */
    const val SCH_JOBKINDNOT = "Sch_jobkindnot"
    const val SCH_LISTTYPE = "Sch_listtype"
    const val SEARCHKEYWORD = "searchkeyword"
    const val SEASONCD = "seasoncd"
    const val SERVICENM = "servicenm"
    const val TEL = "tel"
    const val UPDTYPE = "updtype"
    /**
     * Same text as HttpCodeParams.userid; CUSERID, PUSERID and RUSERID are separate keys with
     * their own prefixes.
     */
    const val USERID = "userid"
}
