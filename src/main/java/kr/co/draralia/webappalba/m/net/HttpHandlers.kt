/*
 * Maps each server call to a fixed address plus two strings: the full JVM name of the request
 * class and the full JVM name of the class the reply is read into. Every nested object is a
 * singleton whose fields compile to static members, so Java code or reflection can read url,
 * params and response off the object's class without creating anything. The HttpInfo annotation on
 * each object records per-call settings such as howTo, synchronous, uiLooper, timeouts, setCookie,
 * setReferer, encodeURL and provider; this file only declares those values and acts on none of
 * them. Many entries reuse the same params or response class, and one entry copies another's
 * fields. A change to a shared class, or to that copied entry, therefore reaches several calls at
 * once.
 */
package kr.co.draralia.webappalba.m.net

import com.pelnono.android.library.core.annotation.HttpInfo
import kr.co.draralia.webappalba.m.response.ResponseAiAgentMessage
import kr.co.draralia.webappalba.m.response.ResponseAiAgentRoomInfo
import kr.co.draralia.webappalba.m.response.ResponseAiAgentTipList
import kr.co.draralia.webappalba.m.response.ResponseAiVoiceFilter
import kr.co.draralia.webappalba.m.response.ResponseAlbaReview
import kr.co.draralia.webappalba.m.response.ResponseAlbaReviewOnOff
import kr.co.draralia.webappalba.m.response.ResponseAllJobCode
import kr.co.draralia.webappalba.m.response.ResponseAppTracking
import kr.co.draralia.webappalba.m.response.ResponseApplySimilarJob
import kr.co.draralia.webappalba.m.response.ResponseAreaCoordToAddr
import kr.co.draralia.webappalba.m.response.ResponseBizBrazeDataLoader
import kr.co.draralia.webappalba.m.response.ResponseBizHomeInfo
import kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer
import kr.co.draralia.webappalba.m.response.ResponseBizJobListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseBrandList
import kr.co.draralia.webappalba.m.response.ResponseChatBanUser
import kr.co.draralia.webappalba.m.response.ResponseChatBanWords
import kr.co.draralia.webappalba.m.response.ResponseChatListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseChatReportTypes
import kr.co.draralia.webappalba.m.response.ResponseChatRoomInfo
import kr.co.draralia.webappalba.m.response.ResponseCloseInterview
import kr.co.draralia.webappalba.m.response.ResponseCodeAreaValidation
import kr.co.draralia.webappalba.m.response.ResponseCodeAutoComplete
import kr.co.draralia.webappalba.m.response.ResponseCodeJkValidation
import kr.co.draralia.webappalba.m.response.ResponseCodeSubwayValidation
import kr.co.draralia.webappalba.m.response.ResponseCodeUnivValidation
import kr.co.draralia.webappalba.m.response.ResponseCommuteLastInfoDataLoader
import kr.co.draralia.webappalba.m.response.ResponseCommuteRegProc
import kr.co.draralia.webappalba.m.response.ResponseCompanyInfoDataLoader
import kr.co.draralia.webappalba.m.response.ResponseCompelUpgrade
import kr.co.draralia.webappalba.m.response.ResponseCoordToAddress
import kr.co.draralia.webappalba.m.response.ResponseCorpDataList
import kr.co.draralia.webappalba.m.response.ResponseCreateRoom
import kr.co.draralia.webappalba.m.response.ResponseCurationData
import kr.co.draralia.webappalba.m.response.ResponseCustomSettingCount
import kr.co.draralia.webappalba.m.response.ResponseCustomSettingProc
import kr.co.draralia.webappalba.m.response.ResponseDeviceInfoUpdate
import kr.co.draralia.webappalba.m.response.ResponseDirectionEvent
import kr.co.draralia.webappalba.m.response.ResponseDirectionMarkerList
import kr.co.draralia.webappalba.m.response.ResponseDivisionCode
import kr.co.draralia.webappalba.m.response.ResponseDrawerImageBanner
import kr.co.draralia.webappalba.m.response.ResponseDrawerNotice
import kr.co.draralia.webappalba.m.response.ResponseEventFirstLog
import kr.co.draralia.webappalba.m.response.ResponseExitRoom
import kr.co.draralia.webappalba.m.response.ResponseFileUpload
import kr.co.draralia.webappalba.m.response.ResponseForceToSignInWeb
import kr.co.draralia.webappalba.m.response.ResponseFreeJobReReg
import kr.co.draralia.webappalba.m.response.ResponseFreeUserNudgeValidation
import kr.co.draralia.webappalba.m.response.ResponseGoogleQueryAuto
import kr.co.draralia.webappalba.m.response.ResponseGoogleRoute
import kr.co.draralia.webappalba.m.response.ResponseHopeCodeAutoComplete
import kr.co.draralia.webappalba.m.response.ResponseHotSearch
import kr.co.draralia.webappalba.m.response.ResponseInputWord
import kr.co.draralia.webappalba.m.response.ResponseInterestCorpDel
import kr.co.draralia.webappalba.m.response.ResponseInterestCorpIns
import kr.co.draralia.webappalba.m.response.ResponseIntro
import kr.co.draralia.webappalba.m.response.ResponseJobDeadLine
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseJobListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseJobReadCnt
import kr.co.draralia.webappalba.m.response.ResponseJoinRoom
import kr.co.draralia.webappalba.m.response.ResponseKakaoReverseGeoLocation
import kr.co.draralia.webappalba.m.response.ResponseLikeJob
import kr.co.draralia.webappalba.m.response.ResponseManagerStoreInfoData
import kr.co.draralia.webappalba.m.response.ResponseManagerStoreRegOrModify
import kr.co.draralia.webappalba.m.response.ResponseMapSearchListData
import kr.co.draralia.webappalba.m.response.ResponseMarkerDataList
import kr.co.draralia.webappalba.m.response.ResponseMenuFavoriteInsData
import kr.co.draralia.webappalba.m.response.ResponseMenuFavoriteSelData
import kr.co.draralia.webappalba.m.response.ResponseMessageList
import kr.co.draralia.webappalba.m.response.ResponseNeighborAreaCodeJson
import kr.co.draralia.webappalba.m.response.ResponseNoMemberOptionValue
import kr.co.draralia.webappalba.m.response.ResponsePattenVoiceFilter
import kr.co.draralia.webappalba.m.response.ResponsePersonHomeData
import kr.co.draralia.webappalba.m.response.ResponsePhoneCallDwStatics
import kr.co.draralia.webappalba.m.response.ResponsePickerRecommend
import kr.co.draralia.webappalba.m.response.ResponsePolyGonDataList
import kr.co.draralia.webappalba.m.response.ResponsePromotion
import kr.co.draralia.webappalba.m.response.ResponseProtectFakeJobService
import kr.co.draralia.webappalba.m.response.ResponsePushCenterMenu
import kr.co.draralia.webappalba.m.response.ResponsePushItemStat
import kr.co.draralia.webappalba.m.response.ResponsePushListData
import kr.co.draralia.webappalba.m.response.ResponsePushSettingDataInfo
import kr.co.draralia.webappalba.m.response.ResponsePushSmartMainUpdate
import kr.co.draralia.webappalba.m.response.ResponseRecommendSearch
import kr.co.draralia.webappalba.m.response.ResponseResumeSearch
import kr.co.draralia.webappalba.m.response.ResponseRewardDataLoader
import kr.co.draralia.webappalba.m.response.ResponseRewardPromotion
import kr.co.draralia.webappalba.m.response.ResponseRoomDataLoader
import kr.co.draralia.webappalba.m.response.ResponseRoomExtensionUpdProc
import kr.co.draralia.webappalba.m.response.ResponseRoomSnapShot
import kr.co.draralia.webappalba.m.response.ResponseScrapDelResult
import kr.co.draralia.webappalba.m.response.ResponseScrapProcResult
import kr.co.draralia.webappalba.m.response.ResponseSendMessage
import kr.co.draralia.webappalba.m.response.ResponseServiceValidation
import kr.co.draralia.webappalba.m.response.ResponseSimple
import kr.co.draralia.webappalba.m.response.ResponseSimpleApply
import kr.co.draralia.webappalba.m.response.ResponseSmartPic
import kr.co.draralia.webappalba.m.response.ResponseStaffInfoDataLoader
import kr.co.draralia.webappalba.m.response.ResponseStaffQrUseModProc
import kr.co.draralia.webappalba.m.response.ResponseStaffStoreListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseStationCode
import kr.co.draralia.webappalba.m.response.ResponseSubMarkerList
import kr.co.draralia.webappalba.m.response.ResponseToken
import kr.co.draralia.webappalba.m.response.ResponseTurnServerData
import kr.co.draralia.webappalba.m.response.ResponseUnivCode

/**
 * Server endpoint definitions. Each nested object holds the url of one endpoint,
 * the class name of its request parameters and the class name of its response.
 */
@Suppress("unused")
object HttpHandlers {

    /**
     * Every AiAgent entry sets howTo = "post" and synchronous = true. GetMessages, SendMessage and
     * SleepMessage all read their reply into ResponseAiAgentMessage, so a change to that class
     * changes how all three replies are parsed.
     */
    @HttpInfo(howTo = "post", synchronous = true)
    object AiAgentGetMessages {
        /**
         * The letter case of the AiAgent paths varies. GetMessages, SetLike, ExitRoom,
         * GetSampleTextList, GetRoomInfo, SendMessage and SetSleepMessage use a lowercase
         * chatbot/job folder, while ReadMessage, SetComment and SetNotice use ChatBot/Job. Nothing
         * here normalizes case, so each string stays exactly as written.
         */
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chatbot/job/GetMessages.asp"

        /**
         * The value comes from a class reference rather than a typed-in string. Renaming the class
         * therefore updates it, and deleting the class stops compilation. For a class nested
         * inside Params, the JVM name places a $ before the nested name.
         */
        @JvmField
        val params: String = Params.AiAgentGetMessages::class.java.name

        @JvmField
        val response: String = ResponseAiAgentMessage::class.java.name
    }

    /**
     * ReadMessage, SetLike, SetComment, ExitRoom and SetNotice all read their reply into
     * ResponseSimple. That response class is shared by twelve entries in this file.
     */
    @HttpInfo(howTo = "post", synchronous = true)
    object AiAgentReadMessage {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/ChatBot/Job/ReadMessage.asp"

        @JvmField
        val params: String = Params.AiAgentReadMessage::class.java.name

        @JvmField
        val response: String = ResponseSimple::class.java.name
    }

    @HttpInfo(howTo = "post", synchronous = true)
    object AiAgentSetLike {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chatbot/job/SetLike.asp"

        @JvmField
        val params: String = Params.AiAgentSetLike::class.java.name

        @JvmField
        val response: String = ResponseSimple::class.java.name
    }

    @HttpInfo(howTo = "post", synchronous = true)
    object AiAgentSetComment {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/ChatBot/Job/SetComment.asp"

        @JvmField
        val params: String = Params.AiAgentSetComment::class.java.name

        @JvmField
        val response: String = ResponseSimple::class.java.name
    }

    @HttpInfo(howTo = "post", synchronous = true)
    object AiAgentExit {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chatbot/job/ExitRoom.asp"

        @JvmField
        val params: String = Params.AiAgentExit::class.java.name

        @JvmField
        val response: String = ResponseSimple::class.java.name
    }

    /**
     * The only AiAgent entry whose request class is not AiAgent-specific. Params.EmptyParams is
     * the params class shared most widely in the file, by twenty-one entries.
     */
    @HttpInfo(howTo = "post", synchronous = true)
    object AiAgentTipList {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chatbot/job/GetSampleTextList.asp"

        @JvmField
        val params: String = Params.EmptyParams::class.java.name

        @JvmField
        val response: String = ResponseAiAgentTipList::class.java.name
    }

    /**
     * Calls GetRoomInfo.asp in the chatbot folder. ChatRoomInfo calls a file of the same name in
     * the chat folder, with a different params class and a different response.
     */
    @HttpInfo(howTo = "post", synchronous = true)
    object AiAgentRoomInfo {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chatbot/job/GetRoomInfo.asp"

        @JvmField
        val params: String = Params.AiAgentRoomInfo::class.java.name

        @JvmField
        val response: String = ResponseAiAgentRoomInfo::class.java.name
    }

    @HttpInfo(howTo = "post", synchronous = true)
    object AiAgentSetNotice {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/ChatBot/Job/SetNotice.asp"

        @JvmField
        val params: String = Params.AiAgentSetNotice::class.java.name

        @JvmField
        val response: String = ResponseSimple::class.java.name
    }

    /**
     * connectTimeout = 30000 appears only here. The other entries that set a connectTimeout use
     * 3000, 20000 or 60000, and all remaining entries leave it unset.
     */
    @HttpInfo(howTo = "post", synchronous = true, connectTimeout = 30000)
    object AiAgentSendMessage {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chatbot/job/SendMessage.asp"

        @JvmField
        val params: String = Params.AiAgentSendMessage::class.java.name

        @JvmField
        val response: String = ResponseAiAgentMessage::class.java.name
    }

    /**
     * Its reply is parsed into the same ResponseAiAgentMessage as SendMessage and GetMessages,
     * although the request class is its own.
     */
    @HttpInfo(howTo = "post", synchronous = true)
    object AiAgentSleepMessage {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chatbot/job/SetSleepMessage.asp"

        @JvmField
        val params: String = Params.AiAgentSleepMessage::class.java.name

        @JvmField
        val response: String = ResponseAiAgentMessage::class.java.name
    }

    /**
     * The only entry with a provider attribute and the only one without howTo, synchronous or
     * timeout settings beyond uiLooper. It is also the only entry whose url is a var.
     */
    @HttpInfo(provider = "upload", uiLooper = true)
    object FileUpload {
        /**
         * Starts as an empty string and is assigned at run time. Because FileUpload is one
         * process-wide singleton, a value written by one caller stays in place for every later
         * reader until it is overwritten.
         */
        @JvmField
        var url: String = ""

        @JvmField
        val params: String = Params.EmptyParams::class.java.name

        /**
         * The type is inferred as String from ::class.java.name, so it matches the explicitly
         * typed response fields elsewhere.
         */
        @JvmField
        val response = ResponseFileUpload::class.java.name
    }

    /**
     * The eleven entries whose url lies in the chat folder, from ChatCreateRoom to
     * ChatCloseInterView, all set howTo = "post" and uiLooper = true, and none of them sets
     * synchronous.
     */
    @HttpInfo(howTo = "post", uiLooper = true)
    object ChatCreateRoom {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chat/CreateRoom.asp"

        @JvmField
        val params: String = Params.ChatCreateRoomParam::class.java.name

        @JvmField
        val response: String = ResponseCreateRoom::class.java.name
    }

    @HttpInfo(howTo = "post", uiLooper = true)
    object ChatJoinRoom {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chat/JoinRoom.asp"

        @JvmField
        val params: String = Params.ChatJoinRoomParam::class.java.name

        @JvmField
        val response: String = ResponseJoinRoom::class.java.name
    }

    /**
     * Separate from AiAgentExit. That entry also calls an ExitRoom.asp, but in the chatbot folder,
     * sets synchronous and reads ResponseSimple; this one reads ResponseExitRoom.
     */
    @HttpInfo(howTo = "post", uiLooper = true)
    object ChatExitRoom {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chat/ExitRoom.asp"

        @JvmField
        val params: String = Params.ChatExitRoomParam::class.java.name

        @JvmField
        val response: String = ResponseExitRoom::class.java.name
    }

    @HttpInfo(howTo = "post", uiLooper = true)
    object ChatRoomInfo {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chat/GetRoomInfo.asp"

        @JvmField
        val params: String = Params.ChatRoomInfoParam::class.java.name

        @JvmField
        val response: String = ResponseChatRoomInfo::class.java.name
    }

    /**
     * Shares the SendMessage.asp file name with AiAgentSendMessage but lives in the chat folder,
     * sets no connectTimeout and reads ResponseSendMessage instead.
     */
    @HttpInfo(howTo = "post", uiLooper = true)
    object ChatSendMessage {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chat/SendMessage.asp"

        @JvmField
        val params: String = Params.ChatSendMessageParam::class.java.name

        @JvmField
        val response: String = ResponseSendMessage::class.java.name
    }

    /**
     * Calls GetMessages.asp in the chat folder. AiAgentGetMessages calls the file of the same name
     * under chatbot/job and parses it into a different response class.
     */
    @HttpInfo(howTo = "post", uiLooper = true)
    object ChatMessageList {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chat/GetMessages.asp"

        @JvmField
        val params: String = Params.ChatMessageListParam::class.java.name

        @JvmField
        val response: String = ResponseMessageList::class.java.name
    }

    /**
     * ChatReportTypes and ChatBanWords are the two chat entries that take Params.EmptyParams. The
     * other nine each name their own chat params class.
     */
    @HttpInfo(howTo = "post", uiLooper = true)
    object ChatReportTypes {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chat/GetReportTypes.asp"

        @JvmField
        val params: String = Params.EmptyParams::class.java.name

        @JvmField
        val response: String = ResponseChatReportTypes::class.java.name
    }

    /**
     * Takes Params.ChatReportUser, whose name has no Param suffix, and reads only ResponseSimple.
     * ChatBanUser, by contrast, has a dedicated ResponseChatBanUser.
     */
    @HttpInfo(howTo = "post", uiLooper = true)
    object ChatReportUser {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chat/ReportUser.asp"

        @JvmField
        val params: String = Params.ChatReportUser::class.java.name

        @JvmField
        val response: String = ResponseSimple::class.java.name
    }

    @HttpInfo(howTo = "post", uiLooper = true)
    object ChatBanUser {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chat/BanUser.asp"

        @JvmField
        val params: String = Params.ChatBanUserParam::class.java.name

        @JvmField
        val response: String = ResponseChatBanUser::class.java.name
    }

    @HttpInfo(howTo = "post", uiLooper = true)
    object ChatBanWords {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chat/GetBanWords.asp"

        @JvmField
        val params: String = Params.EmptyParams::class.java.name

        @JvmField
        val response: String = ResponseChatBanWords::class.java.name
    }

    /**
     * The object name, its params class and its url all spell the last word differently; each
     * reference is used exactly as declared.
     */
    @HttpInfo(howTo = "post", uiLooper = true)
    object ChatCloseInterView {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/chat/CloseInterview.asp"

        @JvmField
        val params: String = Params.ChatCloseInterView::class.java.name

        @JvmField
        val response: String = ResponseCloseInterview::class.java.name
    }

    /**
     * Although named like the chat entries, its url is in the person folder. It sets only
     * synchronous = true, with no howTo and no uiLooper.
     */
    @HttpInfo(synchronous = true)
    object ChatListDataLoader {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/person/ChatListDataLoader.asp"

        @JvmField
        val params: String = Params.ChatListDataLoader::class.java.name

        @JvmField
        val response: String = ResponseChatListDataLoader::class.java.name
    }

    /**
     * Its url is JobOnlineApplyDataLoader.asp and its params class is SimilarJobApplyParam. It is
     * not the same call as JobSimilarJobDataLoader, which loads JobListCurationDataLoader.asp.
     */
    @HttpInfo(synchronous = true)
    object ApplyToSimilarJob {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/job/JobOnlineApplyDataLoader.asp"

        @JvmField
        val params: String = Params.SimilarJobApplyParam::class.java.name

        @JvmField
        val response: String = ResponseApplySimilarJob::class.java.name
    }

    /**
     * One of five entries with setCookie = true, along with MainLayerSetCookieDataLoader,
     * BizHomeLayer, SetCID and ForceToSignInWeb. Its path ends in MainDataLoader.asp like
     * BizHomeDataLoader's, but sits in the person folder with different params and response
     * classes.
     */
    @HttpInfo(synchronous = true, setCookie = true)
    object PersonHomeMainDataLoader {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/person/MainDataLoader.asp"

        @JvmField
        val params: String = Params.PersonHomeMainDataLoaderParam::class.java.name

        @JvmField
        val response: String = ResponsePersonHomeData::class.java.name
    }

    /**
     * Params.UserID is the request class here and in four other entries: BizJobListDataLoader,
     * ForceToSignInWeb, FreeUserNudgeValidationCheckProc and PushCenterMenu.
     */
    @HttpInfo(synchronous = true)
    object ResumeSearchDataLoader {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/QSearch/GetResumeSearchDataLoader.asp"

        @JvmField
        val params: String = Params.UserID::class.java.name

        @JvmField
        val response = ResponseResumeSearch::class.java.name
    }

    /**
     * The only entry that sets both synchronous and uiLooper to true. It also posts, sets
     * setCookie and reads its reply into ResponseSimple.
     */
    @HttpInfo(synchronous = true, howTo = "post", setCookie = true, uiLooper = true)
    object MainLayerSetCookieDataLoader {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/biz/MainLayerSetCookieDataLoader.asp"

        @JvmField
        val params: String = Params.MainLayerSetCookieDataLoader::class.java.name

        @JvmField
        val response: String = ResponseSimple::class.java.name
    }

    @HttpInfo(synchronous = true)
    object BizBrazeDataLoader {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/biz/MainBrazeDataLoader.asp"

        @JvmField
        val params: String = Params.BrazeDataLoaderParam::class.java.name

        @JvmField
        val response: String = ResponseBizBrazeDataLoader::class.java.name
    }

    /**
     * BizHomeDataLoader and BizHomeLayer both take Params.BizHomeDataLoader, so one request class
     * builds both calls. They differ in path, in BizHomeLayer's setCookie = true and in response
     * class.
     */
    @HttpInfo(synchronous = true, howTo = "post")
    object BizHomeDataLoader {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/biz/MainDataLoader.asp"

        @JvmField
        val params: String = Params.BizHomeDataLoader::class.java.name

        @JvmField
        val response: String = ResponseBizHomeInfo::class.java.name
    }

    @HttpInfo(synchronous = true, howTo = "post", setCookie = true)
    object BizHomeLayer {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/biz/MainLayerDataLoader.asp"

        @JvmField
        val params: String = Params.BizHomeDataLoader::class.java.name

        @JvmField
        val response: String = ResponseBizHomeLayer::class.java.name
    }

    /**
     * Reads its reply into ResponseBizHomeInfo, the same class as BizHomeDataLoader, while taking
     * its own BizHomeBrandDataLoader params. Changes to ResponseBizHomeInfo affect both replies.
     */
    @HttpInfo(synchronous = true, howTo = "post")
    object BizHomeBrandDataLoader {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/biz/MainBrandDataLoader.asp"

        @JvmField
        val params: String = Params.BizHomeBrandDataLoader::class.java.name

        @JvmField
        val response: String = ResponseBizHomeInfo::class.java.name
    }

    /**
     * Takes Params.UserID like ResumeSearchDataLoader, and like it sets only synchronous = true.
     */
    @HttpInfo(synchronous = true)
    object BizJobListDataLoader {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/biz/MainJobListDataLoader.asp"

        @JvmField
        val params: String = Params.UserID::class.java.name

        @JvmField
        val response: String = ResponseBizJobListDataLoader::class.java.name
    }

    /**
     * uiLooper = false is stated explicitly, which matches leaving it out if the default is false.
     * The url is on m.draralia.co.kr, not on app.draralia.co.kr.
     */
    @HttpInfo(synchronous = true, uiLooper = false, howTo = "post")
    object BrandList {
        const val url = "https://m.draralia.co.kr/rsc/code/BrandSiteInfoJson.asp"

        @JvmField
        val params: String = Params.BrandList::class.java.name

        @JvmField
        val response = ResponseBrandList::class.java.name
    }

    /**
     * ImpressionTracking and AppTracking both parse into ResponseAppTracking and both use the
     * trk.draralia.co.kr host. Their paths have no ".asp" suffix.
     */
    @HttpInfo(howTo = "post", synchronous = true)
    object ImpressionTracking {
        const val url = "https://trk.draralia.co.kr/Impression"

        @JvmField
        val params: String = Params.ImpressionTracking::class.java.name

        @JvmField
        val response: String = ResponseAppTracking::class.java.name
    }

    /**
     * Carries the same two annotation values as ImpressionTracking, written in the other order.
     * Kotlin annotation arguments are named here, so their order has no effect.
     */
    @HttpInfo(synchronous = true, howTo = "post")
    object AppTracking {
        const val url = "https://trk.draralia.co.kr/Collect"

        @JvmField
        val params: String = Params.AppTracking::class.java.name

        @JvmField
        val response: String = ResponseAppTracking::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object JobReadCntDataLoader {
        const val url = "https://app.draralia.co.kr/alba/app_2.0/job/JobReadCntDataLoader.asp"

        @JvmField
        val params: String = Params.JobReadCntData::class.java.name

        @JvmField
        val response = ResponseJobReadCnt::class.java.name
    }

    /**
     * AreaCodeValidation, SubwayCodeValidation, JKCodeValidation and UnivCodeValidation all take
     * Params.CodeDeepLink and differ only in path and response class. A change to CodeDeepLink
     * therefore changes all four requests.
     */
    @HttpInfo(uiLooper = true)
    object AreaCodeValidation {
        /**
         * Writing const val url: String with an explicit type gives the same compile-time constant
         * as the untyped const val url used elsewhere.
         */
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/AreaCodeValidation.asp"

        @JvmField
        val params: String = Params.CodeDeepLink::class.java.name

        @JvmField
        val response: String = ResponseCodeAreaValidation::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object SubwayCodeValidation {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/SubwayCodeValidation.asp"

        @JvmField
        val params: String = Params.CodeDeepLink::class.java.name

        @JvmField
        val response: String = ResponseCodeSubwayValidation::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object JKCodeValidation {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/JKCodeValidation.asp"

        @JvmField
        val params: String = Params.CodeDeepLink::class.java.name

        @JvmField
        val response: String = ResponseCodeJkValidation::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object UnivCodeValidation {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/UnivCodeValidation.asp"

        @JvmField
        val params: String = Params.CodeDeepLink::class.java.name

        @JvmField
        val response: String = ResponseCodeUnivValidation::class.java.name
    }

    /**
     * CommuteLastInfoDataLoader and CommuteRegProc sit in the albamgr folder together with the
     * Staff and Store entries further down. Each one names its own params and response class.
     */
    @HttpInfo(uiLooper = true)
    object CommuteLastInfoDataLoader {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/albamgr/CommuteLastInfoDataLoader.asp"

        @JvmField
        val params: String = Params.CommuteLastInfoDataParam::class.java.name

        @JvmField
        val response: String = ResponseCommuteLastInfoDataLoader::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object CommuteRegProc {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/albamgr/CommuteRegProc.asp"

        @JvmField
        val params: String = Params.CommuteRegProcParam::class.java.name

        @JvmField
        val response: String = ResponseCommuteRegProc::class.java.name
    }

    /**
     * Despite the object name, the url is CheatInfoDataLoader.asp in the common folder. Its
     * response class is ResponseProtectFakeJobService.
     */
    @HttpInfo(uiLooper = true)
    object ProtectFakeJobService {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/common/CheatInfoDataLoader.asp"

        @JvmField
        val params: String = Params.ProtectFakeJobService::class.java.name

        @JvmField
        val response: String = ResponseProtectFakeJobService::class.java.name
    }

    @HttpInfo(synchronous = true)
    object EventFirstStartLog {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/event/EventFirstStartLogDataLoader.asp"

        @JvmField
        val params: String = Params.StartLog::class.java.name

        @JvmField
        val response: String = ResponseEventFirstLog::class.java.name
    }

    /**
     * LikeJobInsProc and LikeJobDelProc match in annotation, params class LikeJobInsDelProcParam
     * and response ResponseLikeJob; only the path differs. Code that handles the reply cannot tell
     * the two apart by type.
     */
    @HttpInfo(uiLooper = true)
    object LikeJobInsProc {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/person/LikeJobInsProc.asp"

        @JvmField
        val params: String = Params.LikeJobInsDelProcParam::class.java.name

        @JvmField
        val response: String = ResponseLikeJob::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object LikeJobDelProc {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/person/LikeJobDelProc.asp"

        @JvmField
        val params: String = Params.LikeJobInsDelProcParam::class.java.name

        @JvmField
        val response: String = ResponseLikeJob::class.java.name
    }

    /**
     * Three synchronous entries share params JobListDataLoaderParams and response
     * ResponseJobListDataLoader. This one loads jobListDataLoader.asp from the job folder,
     * JobListMapdataLoader loads the same file name from the map folder, and
     * SearchJobListDataLoader loads jobListDataCountDataLoader.asp from QSearch.
     */
    @HttpInfo(synchronous = true)
    object JobListDataLoader {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/job/jobListDataLoader.asp"

        @JvmField
        val params: String = Params.JobListDataLoaderParams::class.java.name

        @JvmField
        val response: String = ResponseJobListDataLoader::class.java.name
    }

    @HttpInfo(synchronous = true)
    object JobListMapdataLoader {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/map/jobListDataLoader.asp"

        @JvmField
        val params: String = Params.JobListDataLoaderParams::class.java.name

        @JvmField
        val response: String = ResponseJobListDataLoader::class.java.name
    }

    @HttpInfo(synchronous = true)
    object SearchJobListDataLoader {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/QSearch/jobListDataCountDataLoader.asp"

        @JvmField
        val params: String = Params.JobListDataLoaderParams::class.java.name

        @JvmField
        val response: String = ResponseJobListDataLoader::class.java.name
    }

    /**
     * The only entry with setReferer = true. Its connectTimeout of 20000 lies between the 3000 of
     * ForceToSignInWeb and the 60000 of the four code downloads.
     */
    @HttpInfo(connectTimeout = 20000, setReferer = true, uiLooper = true)
    object JobDetailDataLoader {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/job/DetailDataLoader.asp"

        @JvmField
        val params: String = Params.JobDetailInfo::class.java.name

        @JvmField
        val response: String = ResponseJobDetailInfo::class.java.name
    }

    /**
     * States uiLooper = false and nothing else, and reads its reply into ResponseSimple.
     */
    @HttpInfo(uiLooper = false)
    object JobDetailMemberActivityInsProc {
        const val url: String = "https://app.draralia.co.kr/alba/app_2.0/job/JobDetailMemberActivityInsProc.asp"

        @JvmField
        val params: String = Params.JobDetailMemberActivityInsProc::class.java.name

        @JvmField
        val response: String = ResponseSimple::class.java.name
    }

    /**
     * DirectionSubMarkerDataLoader and DirectionLocationDataLoader share
     * Params.DirectionLocationJobListParams, while DirectionMarkerList takes
     * DirectionMarkerParams. SubMarkerList reads the same ResponseSubMarkerList, but its url ends
     * in a device query and this one does not.
     */
    @HttpInfo(uiLooper = true)
    object DirectionSubMarkerDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/map/DirectionSubmarkerListDataloader.asp"
      @JvmField val params: String = Params.DirectionLocationJobListParams::class.java.name
      @JvmField val response: String = ResponseSubMarkerList::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object DirectionMarkerList {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/map/DirectionMarkerListDataloader.asp"
      @JvmField val params: String = Params.DirectionMarkerParams::class.java.name
      @JvmField val response: String = ResponseDirectionMarkerList::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object DirectionLocationDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/map/DirectionLocationJobListDataloader.asp"
      @JvmField val params: String = Params.DirectionLocationJobListParams::class.java.name
      /**
       * The response is a string literal, not a class reference, so the compiler does not check
       * that the named class exists. Renaming or moving it would leave this value stale.
       * LocJobPindupListDataLoader and LocationJobListDataLoader hold the same literal, so all
       * three must change together.
       */
      @JvmField val response: String = "kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader"
    }

    /**
     * The only Direction entry whose url sits in the event folder rather than the map folder. The
     * file name is used exactly as written.
     */
    @HttpInfo(uiLooper = true)
    object DirectionEventYN {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/event/Event_564.asp"
      @JvmField val params: String = Params.DirectionEventYNParams::class.java.name
      @JvmField val response: String = ResponseDirectionEvent::class.java.name
    }

    /**
     * StaffInfoDataLoader, StaffQrUseModProc and StaffStoreListDataLoader each take a distinct
     * params class and a distinct response class. No request or reply type is shared among them.
     */
    @HttpInfo(uiLooper = true)
    object StaffInfoDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/albamgr/StaffInfoDataLoader.asp"
      @JvmField val params: String = Params.StaffInfoDataParam::class.java.name
      @JvmField val response: String = ResponseStaffInfoDataLoader::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object StaffQrUseModProc {
      const val url= "https://app.draralia.co.kr/alba/app_2.0/albamgr/StaffQrUseModProc.asp"
      @JvmField val params: String = Params.StaffQrUseModProcParam::class.java.name
      @JvmField val response: String = ResponseStaffQrUseModProc::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object StaffStoreListDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/albamgr/StaffStoreListDataLoader.asp"
      @JvmField val params: String = Params.StaffStoreLiostDataParam::class.java.name
      @JvmField val response: String = ResponseStaffStoreListDataLoader::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object StoreInfoDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/albamgr/StoreInfoDataLoader.asp"
      @JvmField val params: String = Params.StoreInfoDataParam::class.java.name
      @JvmField val response: String = ResponseManagerStoreInfoData::class.java.name
    }

    /**
     * StoreRegProc and StoreModProc share params StoreRegORModParam and response
     * ResponseManagerStoreRegOrModify, and differ only in path. StoreInfoDataLoader reads store
     * data into ResponseManagerStoreInfoData instead.
     */
    @HttpInfo(uiLooper = true)
    object StoreRegProc {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/albamgr/StoreRegProc.asp"
      @JvmField val params: String = Params.StoreRegORModParam::class.java.name
      @JvmField val response: String = ResponseManagerStoreRegOrModify::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object StoreModProc {
      const val url =  "https://app.draralia.co.kr/alba/app_2.0/albamgr/StoreModProc.asp"
      @JvmField val params: String = Params.StoreRegORModParam::class.java.name
      @JvmField val response: String = ResponseManagerStoreRegOrModify::class.java.name
    }

    /**
     * This url and those of LocationJobListDataLoader, MarkerList, SubMarkerList, PolygonSel,
     * RecommendZoneSearchList, ScrapAdd and ScrapRemove already end in a device query. That query
     * is part of the constant itself, not something added by the params class.
     */
    @HttpInfo(uiLooper = true)
    object LocJobPindupListDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/map/locjobduplistdataloader.asp?device=android"
      /**
       * LocJobPindupListDataLoader, LocationJobListDataLoader and SubMarkerList all take
       * Params.LocationJobListParam. The first two also share the same string-named response
       * class.
       */
      @JvmField val params: String = Params.LocationJobListParam::class.java.name
      @JvmField val response: String = "kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader"
    }

    @HttpInfo(uiLooper = true)
    object LocationJobListDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/map/LocJobListDataloader_v2.asp?device=android"
      @JvmField val params: String = Params.LocationJobListParam::class.java.name
      @JvmField val response: String = "kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader"
    }

    /**
     * The _v2 in the file name belongs to the path, as the _v2 does for LocationJobListDataLoader.
     * Changing it means calling a different server file.
     */
    @HttpInfo(uiLooper = true)
    object MarkerList {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/map/MarkListDataloader_v2.asp?device=android"
      @JvmField val params: String = Params.MarkerListParam::class.java.name
      @JvmField val response: String = ResponseMarkerDataList::class.java.name
    }

    /**
     * Lives in the mypage/Device folder alongside the push and token entries, but reads only
     * ResponseSimple.
     */
    @HttpInfo(synchronous = true)
    object PushEventAgreement {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/mypage/Device/AdCommonPushAgree.asp"
      @JvmField val params: String = Params.PushEventAgreement::class.java.name
      @JvmField val response: String = ResponseSimple::class.java.name
    }

    /**
     * One of five entries whose url is under js/app on a separate host; the others are
     * IntegrationCode, IntegrationOptionCode, IntroDataLoader and SubWayColorCode. Its response is
     * a const string, and Kotlin inlines it into any code that reads PayCode.response. Callers
     * compiled separately keep the old value until they are recompiled.
     */
    @HttpInfo(uiLooper = true)
    object PayCode {
      const val url = "https://gen.draralia.co.kr/js/app/PayCodeApp.asp"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      const val response = "kr.co.draralia.webappalba.m.response.ResponsePayCode"
    }

    /**
     * AiVoiceFilter and PattenVoiceFilterList both load from the search folder and are both
     * synchronous. AiVoiceFilter takes its own params class, while the other takes EmptyParams.
     */
    @HttpInfo(synchronous = true)
    object AiVoiceFilter {
      const val url ="https://app.draralia.co.kr/alba/app_2.0/search/AiVoiceFilter.asp"
      @JvmField val params: String = Params.AiVoiceFilter::class.java.name
      @JvmField val response: String = ResponseAiVoiceFilter::class.java.name
    }

    /**
     * The only entry aimed at a third-party service, the Kakao local address search. It declares
     * EmptyParams, so its params class does not describe the lookup.
     */
    @HttpInfo(uiLooper = true)
    object KakaoGeoLocation {
      const val url = "https://dapi.kakao.com/v2/local/search/address.json"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      @JvmField val response: String = ResponseKakaoReverseGeoLocation::class.java.name
    }

    @HttpInfo(synchronous = true)
    object CompanyInfoDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/aside/CompanyInfoDataLoader.asp"
      @JvmField val params: String = Params.CompanyInfoDataLoader::class.java.name
      @JvmField val response: String = ResponseCompanyInfoDataLoader::class.java.name
    }

    @HttpInfo(synchronous = true)
    object PattenVoiceFilterList {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/search/VoiceFilter.asp"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      @JvmField val response: String = ResponsePattenVoiceFilter::class.java.name
    }

    /**
     * Despite the object name, the url is DirectionDataLoader.asp in the app's own map folder,
     * next to the Direction entries. Only the response class name refers to routes.
     */
    @HttpInfo(uiLooper = true)
    object GoogleRouteDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/map/DirectionDataLoader.asp"
      @JvmField val params: String = Params.DirectionParams::class.java.name
      @JvmField val response: String = ResponseGoogleRoute::class.java.name
    }

    /**
     * Loads JobListCurationDataLoader.asp into ResponseCurationData. It is unrelated to
     * ApplyToSimilarJob despite the similar name.
     */
    @HttpInfo(uiLooper = true)
    object JobSimilarJobDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/job/JobListCurationDataLoader.asp"
      @JvmField val params: String = Params.SimilarJobParam::class.java.name
      @JvmField val response: String = ResponseCurationData::class.java.name
    }

    /**
     * Lists reviews through ReputeDetailListDataLoader.asp. The matching switch entries are
     * AlbaReviewOnProc just below and AlbaReviewOffProc further down.
     */
    @HttpInfo(uiLooper = true)
    object AlbaReviewDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/job/ReputeDetailListDataLoader.asp"
      @JvmField val params: String = Params.AlbaReviewParams::class.java.name
      @JvmField val response: String = ResponseAlbaReview::class.java.name
    }

    /**
     * Shares params AlbaReviewOnOffProcParams, response ResponseAlbaReviewOnOff and the post plus
     * uiLooper settings with AlbaReviewOffProc. Only the path differs: ReputeJobDetailViewProc
     * versus ReputeJobDetailViewDelProc.
     */
    @HttpInfo(howTo = "post", uiLooper = true)
    object AlbaReviewOnProc {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/job/ReputeJobDetailViewProc.asp"
      @JvmField val params: String = Params.AlbaReviewOnOffProcParams::class.java.name
      @JvmField val response = ResponseAlbaReviewOnOff::class.java.name
    }

    /**
     * CoordToAddress and AreaCoordToAddr call different files in rsc/code with different params
     * and response classes, so the two are not interchangeable.
     */
    @HttpInfo(uiLooper = true)
    object CoordToAddress {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/CoordToAddr.asp"
      @JvmField val params: String = Params.CoordToAddressParams::class.java.name
      @JvmField val response = ResponseCoordToAddress::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object AreaCoordToAddr {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/AreaCoordToAddr.asp"
      @JvmField val params: String = Params.AreaCoordToAddr::class.java.name
      @JvmField val response: String = ResponseAreaCoordToAddr::class.java.name
    }

    /**
     * Lives in the map folder and reads into ResponseGoogleQueryAuto. It is separate from the
     * rsc/code autocomplete entries, which take CodeSearchPicker.
     */
    @HttpInfo(uiLooper = true)
    object AutoCompleteDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/map/AutoCompleteDataLoader.asp"
      @JvmField val params: String = Params.AutoCompleteParams::class.java.name
      @JvmField val response: String = ResponseGoogleQueryAuto::class.java.name
    }

    @HttpInfo()
    object MenuFavoriteInsDataLoader {
      /**
       * Both MenuFavorite endpoints are on m.draralia.co.kr under /aside, not under the app_2.0 path.
       */
      const val url = "https://m.draralia.co.kr/aside/MenuFavoriteInsDataLoader.asp"
      @JvmField val params: String = Params.MenuFavoriteInsDataLoader::class.java.name
      @JvmField val response = ResponseMenuFavoriteInsData::class.java.name
    }

    @HttpInfo(synchronous = true)
    object MenuFavoriteSelDataLoader {
      const val url = "https://m.draralia.co.kr/aside/MenuFavoriteSelDataLoader.asp"
      @JvmField val params: String = Params.MenuFavoriteSelDataLoader::class.java.name
      @JvmField val response = ResponseMenuFavoriteSelData::class.java.name
    }

    /**
     * Its url is JobReadApplyDataLoader.asp, and it is one of the entries that set no HttpInfo
     * attribute.
     */
    @HttpInfo()
    object PhoneCallDwStaticsDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/job/JobReadApplyDataLoader.asp"
      @JvmField val params: String = Params.PhoneCallDwStaticsParams::class.java.name
      @JvmField val response: String = ResponsePhoneCallDwStatics::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object SubMarkerList {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/map/SubmarkListDataloader.asp?device=android"
      @JvmField val params: String = Params.LocationJobListParam::class.java.name
      @JvmField val response: String = ResponseSubMarkerList::class.java.name
    }

    @HttpInfo
    object SimpleApplyProcDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/job/ApplicationEtcProc.asp"
      @JvmField val params: String = Params.SimpleApplyProcParams::class.java.name
      @JvmField val response: String = ResponseSimpleApply::class.java.name
    }

    @HttpInfo(synchronous = true)
    object SmartPickDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/job/SmartPickDataLoader.asp"
      @JvmField val params: String = Params.SmartPickDataDataParams::class.java.name
      @JvmField val response = ResponseSmartPic::class.java.name
    }

    /**
     * Unlike almost every app_2.0 entry, this url sits directly in the app_2.0 folder, not in a
     * subfolder.
     */
    @HttpInfo(synchronous = true)
    object Promotion {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/PromotionDataLoader.asp"
      @JvmField val params: String = Params.Promotion::class.java.name
      @JvmField val response: String = ResponsePromotion::class.java.name
    }

    /**
     * RewardDataLoader and RewardPromotion both post synchronously to the aside folder.
     * RewardPromotion takes EmptyParams while RewardDataLoader takes RewardDataLoaderParam.
     */
    @HttpInfo(howTo = "post", synchronous = true)
    object RewardDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/aside/RewardDataLoader.asp"
      @JvmField val params: String = Params.RewardDataLoaderParam::class.java.name
      @JvmField val response: String = ResponseRewardDataLoader::class.java.name
    }

    @HttpInfo(howTo = "post", synchronous = true)
    object RewardPromotion {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/aside/RewardPromotion.asp"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      @JvmField val response: String = ResponseRewardPromotion::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object NeighborAreaCodeJson {
      /**
       * The path spells the word differently from the object and params names. The url must keep
       * its own spelling, because the constant is the path itself.
       */
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/NeighberAreaCodeJson.asp"
      @JvmField val params: String = Params.NeighborAreaCodeJson::class.java.name
      @JvmField val response: String = ResponseNeighborAreaCodeJson::class.java.name
    }

    /**
     * Its url is NoMemberInfoDataLoader.asp, even though the object, params and response are named
     * NoMemberOptionValue.
     */
    @HttpInfo(synchronous = true)
    object NoMemberOptionValue {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/aside/NoMemberInfoDataLoader.asp"
      @JvmField val params: String = Params.NoMemberOptionValue::class.java.name
      @JvmField val response: String = ResponseNoMemberOptionValue::class.java.name
    }

    /**
     * DetailSetToCustomSettingProc and CustomSettingCountData are both synchronous calls into the
     * job folder, each with its own params class and response class.
     */
    @HttpInfo(synchronous = true)
    object DetailSetToCustomSettingProc {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/job/JobDetailCustomJobSettingProc.asp"
      @JvmField val params: String = Params.DetailSetToCustomSettingParams::class.java.name
      @JvmField val response = ResponseCustomSettingProc::class.java.name
    }

    @HttpInfo(synchronous = true)
    object CustomSettingCountData {
      const val url ="https://app.draralia.co.kr/alba/app_2.0/job/CustomSettingCountDataLoader.asp"
      @JvmField val params: String = Params.CustomSettingCountParams::class.java.name
      @JvmField val response = ResponseCustomSettingCount::class.java.name
    }

    /**
     * Sets setCookie and synchronous, takes EmptyParams and reads ResponseSimple. Its url sits at
     * the root of a host other than the one most entries use.
     */
    @HttpInfo(setCookie = true, synchronous = true)
    object SetCID {
      const val url = "https://m.draralia.co.kr/SetCID.asp"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      @JvmField val response: String = ResponseSimple::class.java.name
    }

    /**
     * DrawerImageBanner and DrawerNotice are synchronous, take EmptyParams and each have a typed
     * response class. The drawer-list entries below use uiLooper and string responses instead.
     */
    @HttpInfo(synchronous = true)
    object DrawerImageBanner {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/aside/EventListJson.asp"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      @JvmField val response: String = ResponseDrawerImageBanner::class.java.name
    }

    @HttpInfo(synchronous = true)
    object DrawerNotice {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/aside/NoticeListDataLoader.asp"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      @JvmField val response: String = ResponseDrawerNotice::class.java.name
    }

    /**
     * LeftDrawerList and RightDrawerList share the _v13 suffix in their paths and give their
     * response as a const string literal. The compiler does not check those names against real
     * classes.
     */
    @HttpInfo(uiLooper = true)
    object LeftDrawerList {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/aside/LeftDrawerJson_v13.asp"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      const val response = "kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList"
    }

    @HttpInfo(uiLooper = true)
    object RightDrawerList {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/aside/RightDrawerJson_v13.asp"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      const val response = "kr.co.draralia.webappalba.m.response.ResponseRightDrawerList"
    }

    @HttpInfo
    object JobMenuList {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/aside/JobMenuListJson_v4.asp"
      @JvmField val params: String =Params.EmptyParams::class.java.name
      const val response = "kr.co.draralia.webappalba.m.response.ResponseJobMenuList"
    }

    /**
     * IntegrationCode and IntegrationOptionCode both take EmptyParams and string responses. The
     * second url writes "option" in lowercase inside the file name, and it is used exactly as
     * written.
     */
    @HttpInfo(uiLooper = true)
    object IntegrationCode {
      const val url = "https://gen.draralia.co.kr/js/app/IntegrationCodeApp.asp"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      const val response = "kr.co.draralia.webappalba.m.response.ResponseJobInterCode"
    }

    @HttpInfo(uiLooper = true)
    object IntegrationOptionCode {
      const val url = "https://gen.draralia.co.kr/js/app/IntegrationoptionCodeApp.asp"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      const val response = "kr.co.draralia.webappalba.m.response.ResponseJobInterOptionCode"
    }

    /**
     * InterestCorpIns and InterestCorpDel both take Params.InterestCorpInsParams, so the delete
     * call is built from the class named for insert. Their response classes differ.
     */
    @HttpInfo(uiLooper = true)
    object InterestCorpIns {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/person/InterestCorpInsProc.asp"
      @JvmField val params: String = Params.InterestCorpInsParams::class.java.name
      @JvmField val response: String = ResponseInterestCorpIns::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object InterestCorpDel {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/person/InterestCorpDelProc.asp"
      @JvmField val params: String = Params.InterestCorpInsParams::class.java.name
      @JvmField val response: String = ResponseInterestCorpDel::class.java.name
    }

    /**
     * At 3000, this is the smallest connectTimeout in the file. The entry also sets setCookie and
     * is synchronous. It is the only entry on the sign.draralia.co.kr host.
     */
    @HttpInfo(connectTimeout = 3000, setCookie = true, synchronous = true)
    object ForceToSignInWeb {
      const val url = "https://sign.draralia.co.kr/login/LoginStartCheck.asp"
      @JvmField val params: String = Params.UserID::class.java.name
      @JvmField val response: String = ResponseForceToSignInWeb::class.java.name
    }

    /**
     * Its url is JobMgrCloseProc.asp. The params class name, JobDeadLineParmas, is used exactly as
     * declared in Params.
     */
    @HttpInfo(uiLooper = true)
    object JobDeadLineLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/job/JobMgrCloseProc.asp"
      @JvmField val params: String = Params.JobDeadLineParmas::class.java.name
      @JvmField val response: String = ResponseJobDeadLine::class.java.name
    }

    /**
     * The url file name, jobmgrReregistProc.asp, is all lowercase at the start, unlike
     * JobMgrCloseProc.asp in the entry above.
     */
    @HttpInfo(uiLooper = true)
    object FreeJobReRegLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/job/jobmgrReregistProc.asp"
      @JvmField val params: String = Params.FreeJobReRegParams::class.java.name
      @JvmField val response: String = ResponseFreeJobReReg::class.java.name
    }

    /**
     * Takes Params.UserID and reads ResponseFreeUserNudgeValidation. It sets only uiLooper.
     */
    @HttpInfo(uiLooper = true)
    object FreeUserNudgeValidationCheckProc {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/job/FreeUserNudgeValidationCheckProc.asp"
      @JvmField val params: String = Params.UserID::class.java.name
      @JvmField val response: String = ResponseFreeUserNudgeValidation::class.java.name
    }

    /**
     * SyncScrapAdd and ScrapAdd call the same scrapproc.asp. ScrapAdd appends the device query,
     * sets uiLooper instead of synchronous and reads ResponseScrapProcResult rather than
     * ResponseSimple. All three scrap entries take Params.ScrapParam.
     */
    @HttpInfo(synchronous = true)
    object SyncScrapAdd {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/person/scrapproc.asp"
      @JvmField val params: String = Params.ScrapParam::class.java.name
      @JvmField val response: String = ResponseSimple::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object ScrapAdd {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/person/scrapproc.asp?device=android"
      @JvmField val params: String = Params.ScrapParam::class.java.name
      @JvmField val response: String = ResponseScrapProcResult::class.java.name
    }

    /**
     * Shares ScrapParam and the device query with ScrapAdd, but calls scrapdelproc.asp and reads
     * ResponseScrapDelResult.
     */
    @HttpInfo(uiLooper = true)
    object ScrapRemove {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/person/scrapdelproc.asp?device=android"
      @JvmField val params: String = Params.ScrapParam::class.java.name
      @JvmField val response: String = ResponseScrapDelResult::class.java.name
    }

    /**
     * Version and CompelUpgrade sit in the init folder, outside app_2.0. Version's response is a
     * const string literal, while CompelUpgrade uses a class reference.
     */
    @HttpInfo(uiLooper = true)
    object Version {
      const val url = "https://app.draralia.co.kr/alba/init/verCheck.asp"
      @JvmField val params: String = Params.Version::class.java.name
      const val response = "kr.co.draralia.webappalba.m.response.ResponseVersionInfo"
    }

    @HttpInfo(uiLooper = true)
    object CompelUpgrade {
      const val url = "https://app.draralia.co.kr/alba/init/appCheck.asp"
      @JvmField val params: String = Params.CompelUpgrade::class.java.name
      @JvmField val response: String = ResponseCompelUpgrade::class.java.name
    }

    /**
     * The _V2 suffix uses a capital V, unlike the lowercase _v2 of the map entries. Its response
     * is a const string literal.
     */
    @HttpInfo(uiLooper = true)
    object CodeVersion {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/common/CodeVersionDataloader_V2.asp"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      const val response = "kr.co.draralia.webappalba.m.response.ResponseCodeVersion"
    }

    @HttpInfo(howTo = "post", uiLooper = true)
    object AlbaReviewOffProc {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/job/ReputeJobDetailViewDelProc.asp"
      @JvmField val params: String = Params.AlbaReviewOnOffProcParams::class.java.name
      @JvmField val response = ResponseAlbaReviewOnOff::class.java.name
    }

    /**
     * The only js/app entry that is synchronous, and one of only two there with a dedicated params
     * class, IntroDataParams.
     */
    @HttpInfo(synchronous = true)
    object IntroDataLoader {
      const val url = "https://gen.draralia.co.kr/js/app/SplashImageAosJson.asp"
      @JvmField val params: String = Params.IntroDataParams::class.java.name
      @JvmField val response: String = ResponseIntro::class.java.name
    }

    /**
     * SyncTokenRegister copies url, params and response from this object. Editing any of the three
     * here also edits that entry; only the annotation is independent.
     */
    @HttpInfo(uiLooper = true)
    object TokenRegister {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/mypage/Device/MngDeviceInfoInsert.asp"
      @JvmField val params: String = Params.Token::class.java.name
      @JvmField val response: String = ResponseToken::class.java.name
    }

    /**
     * Sets synchronous = true and uiLooper = false, where TokenRegister sets uiLooper = true.
     */
    @HttpInfo(synchronous = true, uiLooper = false)
    object SyncTokenRegister {
      /**
       * const is allowed because TokenRegister.url is itself a compile-time constant, so the value
       * is inlined here.
       */
      const val url = TokenRegister.url
      /**
       * Not const, because TokenRegister.params comes from a class reference at run time. Reading
       * it while SyncTokenRegister initializes also initializes TokenRegister, and the inferred
       * type is String.
       */
      @JvmField val params = TokenRegister.params
      @JvmField val response = TokenRegister.response
    }

    /**
     * PushSettingItemStateProc, PushSettingDataInfo, PushSmartSettingMainUpdate, TokenUpdate and
     * NotificationCenterList are synchronous mypage/Device entries. PushCenterMenu in the same
     * folder uses uiLooper instead.
     */
    @HttpInfo(synchronous = true)
    object PushSettingItemStateProc {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/mypage/Device/MngPushSettingItemStat.asp"
      @JvmField val params: String = Params.PushSettingItemStateProcParams::class.java.name
      @JvmField val response: String = ResponsePushItemStat::class.java.name
    }

    @HttpInfo(synchronous = true)
    object PushSettingDataInfo {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/mypage/Device/MngPushSettingDataLoader.asp"
      @JvmField val params: String = Params.PushSettingInfo::class.java.name
      @JvmField val response: String = ResponsePushSettingDataInfo::class.java.name
    }

    @HttpInfo(synchronous = true)
    object PushSmartSettingMainUpdate {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/mypage/Device/SmartPushMainUpdate.asp"
      @JvmField val params: String = Params.SetPushSmartSettingMainUpdate::class.java.name
      @JvmField val response: String = ResponsePushSmartMainUpdate::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object PushCenterMenu {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/mypage/Device/MngPushCenterMenu.asp"
      @JvmField val params: String = Params.UserID::class.java.name
      @JvmField val response: String = ResponsePushCenterMenu::class.java.name
    }

    /**
     * Reads the same ResponseToken as TokenRegister, but takes Params.TokenUpdate and calls
     * MngDeviceInfoTokenChange.asp rather than MngDeviceInfoInsert.asp.
     */
    @HttpInfo(synchronous = true)
    object TokenUpdate {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/mypage/Device/MngDeviceInfoTokenChange.asp"
      @JvmField val params: String = Params.TokenUpdate::class.java.name
      @JvmField val response: String = ResponseToken::class.java.name
    }

    @HttpInfo(uiLooper = true)
    object PolygonSel {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/map/geojsonDataLoader.asp?device=android"
      @JvmField val params: String = Params.PolyGonSelData::class.java.name
      @JvmField val response: String = ResponsePolyGonDataList::class.java.name
    }

    /**
     * Unrelated to RecommendSearchList despite the name. This one calls the map folder with a
     * device query and reads ResponseMapSearchListData.
     */
    @HttpInfo(uiLooper = true)
    object RecommendZoneSearchList {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/map/SearchListDataLoader.asp?device=android"
      @JvmField val params: String = Params.RecommendSearchListParam::class.java.name
      @JvmField val response: String = ResponseMapSearchListData::class.java.name
    }

    /**
     * Params.RecommendPicker is the request class here and in RecommendJobKind and RecommendArea.
     * A change to it alters all three requests.
     */
    @HttpInfo(synchronous = true)
    object RecommendSearchList {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/QSearch/GetRecomKeyword.asp"
      @JvmField val params: String = Params.RecommendPicker::class.java.name
      @JvmField val response: String = ResponseRecommendSearch::class.java.name
    }

    @HttpInfo
    object AreaCodeAutoComplete {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/AreaCodeAutoComplete.asp"
      @JvmField val params: String = Params.CodeSearchPicker::class.java.name
      @JvmField val response: String = ResponseCodeAutoComplete::class.java.name
    }

    /**
     * Has the same url as HopeJkCodeAutoComplete, just as RecommendArea has the same url as
     * HopeAreaCodeAutoComplete. Each pair differs in params, RecommendPicker versus
     * CodeSearchPicker, and in response, ResponsePickerRecommend versus
     * ResponseHopeCodeAutoComplete, so one server path is parsed two ways depending on the entry
     * used.
     */
    @HttpInfo
    object RecommendJobKind {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/HopeJkCodeAutoComplete.asp"
      @JvmField val params: String = Params.RecommendPicker::class.java.name
      @JvmField val response: String = ResponsePickerRecommend::class.java.name
    }

    @HttpInfo
    object RecommendArea {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/HopeAreaCodeAutoComplete.asp"
      @JvmField val params: String = Params.RecommendPicker::class.java.name
      @JvmField val response: String = ResponsePickerRecommend::class.java.name
    }

    @HttpInfo
    object SubwayCodeAutoComplete {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/SubwayCodeAutoComplete.asp"
      @JvmField val params: String = Params.CodeSearchPicker::class.java.name
      @JvmField val response: String = ResponseCodeAutoComplete::class.java.name
    }

    @HttpInfo
    object JkCodeAutoComplete {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/JkCodeAutoComplete.asp"
      @JvmField val params: String = Params.CodeSearchPicker::class.java.name
      @JvmField val response: String = ResponseCodeAutoComplete::class.java.name
    }

    @HttpInfo
    object HopeAreaCodeAutoComplete {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/HopeAreaCodeAutoComplete.asp"
      @JvmField val params: String = Params.CodeSearchPicker::class.java.name
      @JvmField val response: String = ResponseHopeCodeAutoComplete::class.java.name
    }

    @HttpInfo
    object HopeJkCodeAutoComplete {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/HopeJkCodeAutoComplete.asp"
      @JvmField val params: String = Params.CodeSearchPicker::class.java.name
      @JvmField val response: String = ResponseHopeCodeAutoComplete::class.java.name
    }

    @HttpInfo
    object UnivCodeAutoComplete {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/UnivCodeAutoComplete.asp"
      @JvmField val params: String = Params.CodeSearchPicker::class.java.name
      @JvmField val response: String = ResponseCodeAutoComplete::class.java.name
    }

    /**
     * A synchronous entry outside rsc/code that takes InputWordParams and reads ResponseInputWord.
     * The path is used exactly as written.
     */
    @HttpInfo(synchronous = true)
    object SearchAutoComplete {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/search/ark/ark_trans_app.asp"
      @JvmField val params: String = Params.InputWordParams::class.java.name
      @JvmField val response: String = ResponseInputWord::class.java.name
    }

    /**
     * UnivCode, DivisionCode, StationCode and JobAllCode are the only entries that set readTimeout
     * and writeTimeout. All four use 60000 for every timeout, the largest values in the file, and
     * share Params.PickerCode.
     */
    @HttpInfo(connectTimeout = 60000, readTimeout = 60000, writeTimeout = 60000)
    object UnivCode {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/UnivCodeJson.asp"
      @JvmField val params: String = Params.PickerCode::class.java.name
      @JvmField val response = ResponseUnivCode::class.java.name
    }

    /**
     * The object names do not match the file names here. DivisionCode loads AreaCodeJson.asp,
     * StationCode loads SubwayCodeJson.asp and JobAllCode loads JkCodeJson.asp.
     */
    @HttpInfo(connectTimeout = 60000, readTimeout = 60000, writeTimeout = 60000)
    object DivisionCode {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/AreaCodeJson.asp"
      @JvmField val params: String = Params.PickerCode::class.java.name
      @JvmField val response = ResponseDivisionCode::class.java.name
    }

    @HttpInfo(connectTimeout = 60000, readTimeout = 60000, writeTimeout = 60000)
    object StationCode {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/SubwayCodeJson.asp"
      @JvmField val params: String = Params.PickerCode::class.java.name
      @JvmField val response = ResponseStationCode::class.java.name
    }

    @HttpInfo(connectTimeout = 60000, readTimeout = 60000, writeTimeout = 60000)
    object JobAllCode {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/rsc/code/JkCodeJson.asp"
      @JvmField val params: String = Params.PickerCode::class.java.name
      @JvmField val response: String = ResponseAllJobCode::class.java.name
    }

    /**
     * Its url is JobListCorpDataLoader.asp, and it reads into ResponseCorpDataList with the
     * inferred String type.
     */
    @HttpInfo(uiLooper = true)
    object CorpDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/job/JobListCorpDataLoader.asp"
      @JvmField val params: String = Params.CorpDataParams::class.java.name
      @JvmField val response = ResponseCorpDataList::class.java.name
    }

    @HttpInfo
    object SubWayColorCode {
      const val url = "https://gen.draralia.co.kr/js/app/SubwayColorCodeApp.asp"
      @JvmField val params: String = Params.SubWayColorParam::class.java.name
      const val response = "kr.co.draralia.webappalba.m.response.ResponseSubWayColorCode"
    }

    /**
     * This is the only entry with encodeURL = false. Its url sits directly under /common on
     * app.draralia.co.kr, outside the app_2.0 tree.
     */
    @HttpInfo(encodeURL = false, uiLooper = true)
    object ServiceCheck {
      const val url = "https://app.draralia.co.kr/common/ServiceCheck.asp"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      @JvmField val response: String = ResponseServiceValidation::class.java.name
    }

    /**
     * States uiLooper = false explicitly next to synchronous = true, the same pairing
     * SyncTokenRegister uses.
     */
    @HttpInfo(uiLooper = false, synchronous = true)
    object PushDeviceInfoUpdate {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/mypage/Device/MngDeviceInfoUpdate.asp"
      @JvmField val params: String = Params.PushDeviceInfoUpdateParams::class.java.name
      @JvmField val response: String = ResponseDeviceInfoUpdate::class.java.name
    }

    /**
     * A synchronous call that takes EmptyParams and reads its reply into ResponseHotSearch, from
     * SearchKeywordListDataLoader.asp in the job folder.
     */
    @HttpInfo(synchronous = true)
    object HotSearchListDataLoader {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/job/SearchKeywordListDataLoader.asp"
      @JvmField val params: String = Params.EmptyParams::class.java.name
      @JvmField val response: String = ResponseHotSearch::class.java.name
    }

    /**
     * A synchronous call into the event folder that takes EmptyParams and reads only
     * ResponseSimple.
     */
    @HttpInfo(synchronous = true)
    object NPayProcessChecker {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/event/NPayProcessCheckDataLoader.asp"
      @JvmField val params: String  = Params.EmptyParams::class.java.name
      @JvmField val response: String = ResponseSimple::class.java.name
    }

    /**
     * The four viv-folder entries from here to RoomSnapShotProc all post with uiLooper = true.
     * TurnServerToken is the only one of them that takes EmptyParams.
     */
    @HttpInfo(howTo = "post", uiLooper = true)
    object TurnServerToken {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/viv/TurnServerTokenJson.asp"
      @JvmField val params: String  = Params.EmptyParams::class.java.name
      @JvmField val response = ResponseTurnServerData::class.java.name
    }

    /**
     * Its url is RoomInfoUpdProc.asp, while the object and its classes are named
     * RoomExtensionUpdProc.
     */
    @HttpInfo(howTo = "post", uiLooper = true)
    object RoomExtensionUpdProc {
      const val url ="https://app.draralia.co.kr/alba/app_2.0/viv/RoomInfoUpdProc.asp"
      @JvmField val params: String = Params.RoomExtensionUpdProcParams::class.java.name
      @JvmField val response = ResponseRoomExtensionUpdProc::class.java.name
    }

    @HttpInfo(howTo = "post", uiLooper = true)
    object RoomInfoData {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/viv/RoomInfoDataLoader.asp"
      @JvmField val params: String = Params.RoomInfoDataParams::class.java.name
      @JvmField val response = ResponseRoomDataLoader::class.java.name
    }

    @HttpInfo(howTo = "post", uiLooper = true)
    object RoomSnapShotProc {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/viv/RoomSnapShotProc.asp"
      @JvmField val params: String = Params.RoomSnapShotProcParams::class.java.name
      @JvmField val response = ResponseRoomSnapShot::class.java.name
    }

    /**
     * Lives in mypage/Device like the push entries and reads ResponsePushListData. It takes
     * Params.NotificationCenter rather than UserID, which PushCenterMenu uses.
     */
    @HttpInfo(synchronous = true)
    object NotificationCenterList {
      const val url = "https://app.draralia.co.kr/alba/app_2.0/mypage/Device/MngPushCenterListDataLoader.asp"
      @JvmField val params: String = Params.NotificationCenter::class.java.name
      @JvmField val response: String = ResponsePushListData::class.java.name
    }
}
