package kr.co.draralia.webappalba.m.net

object Domain {
    const val APP_INFO = "app://app_info"
    const val APP_PUSH_SETTING = "app://push_setting"
    const val APP_PUSH_CENTER = "app://push_center"
    const val APP_JOB_CHATBOT = "app://chat/job/chatbot.asp"
    const val APP_APPLY_CHAT = "app://chat/chat.asp"

    const val DOMAIN_IMAGE = "https://image.jobimg.example"
    const val DOMAIN_APP = "https://app.jobboard.example"
    const val DOMAIN_WEB = "https://m.jobboard.example"
    const val DOMAIN_WEBRTC = "https://webrtc.jobboard.example:9000"
    const val DOMAIN_SIGN = "https://sign.jobboard.example"
    const val DOMAIN_GEN = "https://gen.jobboard.example"
    const val DOMAIN_TRACKING = "https://trk.jobboard.example"

    const val STORE = "market://"

    /**
     * Ends in "gourl=", so any text appended directly becomes that parameter's value as is;
     * nothing here encodes it.
     */
    const val DYNAMIC_LINKS = "https://m.jobboard.example/deeplink/openapp?gourl="

    const val DEEP_LINK_BRIDGE = "https://m.jobboard.example/deep/bridge.asp"

    const val PATH_MANAGER = "/albamgr/Main.asp"
    const val PATH_SEARCH = "/search/Search.asp"
}
