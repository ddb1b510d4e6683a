package kr.co.draralia.webappalba.m.menu

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.core.net.toUri


import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.jobs.provider.JobHub
import kr.co.draralia.webappalba.m.response.ResponseCodeVersion
import kr.co.draralia.webappalba.m.response.ResponseJobInterCode
import kr.co.draralia.webappalba.m.response.ResponseJobInterOptionCode
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.appendParams
import kr.co.draralia.webappalba.m.utils.containsAnyCase
import kr.co.draralia.webappalba.m.utils.equalsIgnoreCase
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.getQueryParam
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.matchesText
import kr.co.draralia.webappalba.m.utils.toAbsoluteUrl
import kr.co.draralia.webappalba.m.utils.toJson

/**
 * 네이티브 메뉴 관련 데이터를 캐싱하고 URL 변환을 수행하는 유틸리티 클래스.
 *
 * 메뉴 목록을 SharedPreferences에 캐시하고 인터코드, 인터옵션코드를 조회하며,
 * URL에서 메뉴 정보를 추출하거나 네이티브 메뉴 여부를 판별하는 로직을 담당한다.
 *
 * ## 싱글톤
 * - [obtain]으로 인스턴스를 가져오며, 없으면 Application Context로 새로 생성한다.
 * - [clearInstance]로 인스턴스 참조를 해제한다.
 */
@SuppressLint("DefaultLocale")
class MenuStore(private val context: Context) {

    companion object {

        /**
         * 현재 싱글톤 인스턴스
         */
        private var instance: MenuStore? = null

        /**
         * 인스턴스 참조를 해제한다.
         *
         * SharedPreferences 캐시나 SharedPreferences 기반 [AlbaSharedPref]는
         * 디스크에 데이터가 유지되므로 참조만 해제된다.
         */
        fun clearInstance() {
            instance = null
        }

        /**
         * 현재 instance를 반환하거나 없으면 새로 생성한다.
         *
         * 인스턴스가 없을 때 context 또는 Application Context가 null이면 [NullPointerException]을 던진다.
         *
         * @param context Context
         * @return 싱글톤 인스턴스
         * @throws NullPointerException context가 null일 때
         */
        @JvmStatic
        fun obtain(context: Context?): MenuStore {
            // Only the application context is kept, so the singleton never holds an Activity. A
            // null context throws only while no instance exists yet.
            val current = instance
            if (current == null) {
                val created = context?.applicationContext?.let {
                    MenuStore(it).also { menuStore ->
                        instance = menuStore
                    }
                }
                if (created != null) return created
                else throw NullPointerException("Context is null!!")
            }
            return current
        }

        // callers reach the same instance under these names
        @JvmStatic fun getOrCreate(context: Context?): MenuStore = obtain(context)
        @JvmStatic fun with(context: Context?): MenuStore = obtain(context)
        @JvmStatic fun getStore(context: Context?): MenuStore = obtain(context)
    }

    /** 메모리에 보관된 메뉴 목록 ([saveMenuList]에서 설정) */
    private var menuList: ResponseJobMenuList? = null

    /** 인터코드 응답 (값이 없으면 매번 새로 읽는다) */
    private var interCode: ResponseJobInterCode? = null

    /** 인터옵션코드 응답 (값이 없으면 매번 새로 읽는다) */
    private var interOptionCode: ResponseJobInterOptionCode? = null

    /** 버전 관리용 SharedPreferences (AlbaSharedPref) */
    private val sharedPref: AlbaSharedPref = AlbaSharedPref.getInstance(context)

    /** 메뉴 데이터 저장용 SharedPreferences */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "job.provider", Context.MODE_PRIVATE)

    /**
     * 메뉴 관련 버전 캐시를 초기화한다
     */
    private fun clearVersionCache() {
        sharedPref.picker.putString(ResponseCodeVersion::class.java.simpleName, "")
    }

    /**
     * 메뉴 목록에서 메뉴 코드로 URL을 찾아 생성한다.
     *
     * @param menuCd 메뉴 코드
     * @return 생성된 URL, 실패 시 빈 문자열
     */
    private fun menuUrlByCode(menuCd: String): String {
        val item = findMenuItemByCode(menuCd) ?: return ""
        return buildMenuUrl(item) ?: ""
    }

    /**
     * 메뉴 목록에서 URL로 메뉴 URL을 찾는다.
     *
     * @param url 검색할 URL
     * @return 생성된 URL, 실패 시 빈 문자열
     */
    private fun menuUrlByUrl(url: String): String {
        val item = findItemByUrl(url) ?: return ""
        return buildMenuUrl(item) ?: ""
    }

    /**
     * URL(경로)로 메뉴 아이템을 찾는다.
     * URL 또는 경로가 일치하는 아이템을 일반 메뉴, 스토리 메뉴 순으로 찾는다.
     */
    private fun findItemByUrl(url: String): ResponseJobMenuList.MenuItem? {
        if (url.isNotEmpty()) {
            val menuList = loadMenuList()

            // 정확한 URL 또는 경로 일치
            for (item in menuList.jobMenuList) {
                // Matches the full link or just the path, case-insensitively. "/job/list.asp?x=1"
                // therefore finds an item linked to "/job/list.asp". The first match wins, and job
                // menus are searched before story menus.
                if (item.MENULINK.equalsIgnoreCase(url) || getUrlPath(item.MENULINK).equalsIgnoreCase(getUrlPath(url))) {
                    return item
                }
            }
            // 스토리 메뉴 검색
            for (item in menuList.storyMenuList) {
                if (item.MENULINK.equalsIgnoreCase(url) || getUrlPath(item.MENULINK).equalsIgnoreCase(getUrlPath(url))) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Source URL에는 있지만 target URL에는 없는 파라미터들을 수집한다.
     *
     * 메뉴의 기본 URL(target)에 사용자가 전달하려는 파라미터(source)가
     * 이미 포함되어 있는지 확인하여 중복 추가를 방지한다.
     * [JobHub] 키워드이거나 메뉴 아이템 필드명과 맞는 파라미터는 제외한다.
     *
     * @param source 원본 URL (파라미터를 가져올 대상)
     * @param target 대상 URL (메뉴 기본 URL)
     * @return source에만 있는 파라미터 목록 (예: ["key=testKey", "readmode=R"])
     */
    private fun collectExtraParams(source: String, target: String): ArrayList<String> {

        // 사용자가 전달한 문자열 정보
        val extraParams = ArrayList<String>()

        try {
            // URL 파싱
            val uri = source.toAbsoluteUrl().toUri()
            // Keys named like a public MenuItem field are skipped, so MENUCD, MENUNM and NATIVEYN
            // added by buildMenuUrl are not duplicated.
            val propertyList = ResponseJobMenuList.MenuItem::class.java.fields
            // The target is lowercased before parsing. Values still come from the source, which
            // keeps its case.
            val targetUri = target.lowercase().toAbsoluteUrl().toUri()

            // source(사용자 전달 URL)의 모든 파라미터를 순회하며 target(메뉴 기본 URL)에 없는 파라미터만 수집
            for (key in uri.queryParameterNames) {
                // target에 값이 없고 JobHub 키워드가 아니면
                val keyParam = targetUri.getQueryParam(key)
                if (keyParam.isEmpty() && !JobHub.getInstance(context).hasKeyword(key)) {
                    // uri(안드로이드)의 key 문자열이 propertyList key 배열 속에 포함되어 있는지 확인
                    if (!propertyList.any { key.matchesText(it.name) }) {
                        // For example, source "?key=k&readmode=R" and target "?readmode=W" yield
                        // ["key=k"].
                        extraParams.add("$key=${uri.getQueryParam(key)}")
                    }
                }
            }
        } catch (_: UnsupportedOperationException) {
        } catch (_: NullPointerException) {
        }
        return extraParams
    }

    /**
     * 메뉴 목록을 로드한다.
     * 메모리에 없으면 SharedPreferences에서 읽어 네이티브 옵션을 채운다.
     */
    private fun loadMenuList(): ResponseJobMenuList {
        // Only saveMenuList sets this.menuList. A list read from preferences here is returned but
        // not kept, so later calls parse it again.
        var menuList = this.menuList
        if (menuList == null) {
            menuList = preferences.getString(ResponseJobMenuList::class.java.simpleName, "")
                ?.let { data ->
                    data.fromJson(ResponseJobMenuList::class.java)
                }

            if (menuList != null) {
                val nativeCode = HashMap<String, Array<String>>()
                val options = context.resources.getStringArray(R.array.native_menu_options)
                for (option in options) {
                    // Each entry is "CODE,opt1,opt2". For example, "A1,x,y" gives nativeCode["A1"]
                    // = [x, y], and trailing empty pieces are dropped.
                    option.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().also {
                        nativeCode[it[0]] = it.copyOfRange(1, it.size)
                    }
                }
                if (nativeCode.isNotEmpty()) {
                    menuList?.run {
                        // Options are attached to jobMenuList items only, never to storyMenuList.
                        jobMenuList.filter {
                            nativeCode[it.MENUCD] != null
                        }.forEach {
                            it.options = nativeCode[it.MENUCD]?.toList()
                        }
                    }
                }
            }
            // Missing or unparsable stored data yields an empty list, so callers never get null.
            if (menuList == null) {
                menuList = ResponseJobMenuList()
            }
        }

        return menuList
    }

    /**
     * URL에서 경로 부분만 추출한다
     */
    private fun getUrlPath(url: String): String {
        // A URL without a parsable path is compared as a whole.
        return url.toUri().path ?: url
    }

    /**
     * 메뉴 코드로 네이티브 메뉴 여부를 확인한다
     */
    private fun isNativeMenuCode(menuCd: String): Boolean {
        val menuList = loadMenuList()

        for (item in menuList.jobMenuList) {
            if (menuCd.matchesText(item.MENUCD)) {
                // The first code match decides. A matching item whose NATIVEYN is not "Y" returns
                // false without checking later items.
                return item.NATIVEYN == "Y"
            }
        }
        return false
    }

    /**
     * URL로 네이티브 메뉴 여부를 확인한다
     * 메뉴 목록의 MENULINK에서 파라미터를 제외한 경로를 사용해 매칭
     */
    private fun isNativeMenuUrl(url: String): Boolean {
        val menuList = loadMenuList()
        // Only the path is compared, so query strings never affect the match.
        val lowerCaseUrl = url.toAbsoluteUrl().toUri().path?.lowercase()
        if (lowerCaseUrl != null) {
            for (item in menuList.jobMenuList) {
                val itemPath = item.MENULINK.toAbsoluteUrl().toUri().path
                // URL 경로가 메뉴 목록의 경로와 맞으면 일치
                if (itemPath != null && lowerCaseUrl.matchesText(itemPath)) {
                    return item.NATIVEYN == "Y"
                }
            }
        }
        return false
    }

    /**
     * 스토리 메뉴 코드로 네이티브 메뉴 여부를 확인한다
     */
    private fun isNativeStoryCode(menuCd: String): Boolean {
        val menuList = loadMenuList()

        for (item in menuList.storyMenuList) {
            if (menuCd.matchesText(item.MENUCD)) {
                return item.NATIVEYN == "Y"
            }
        }
        return false
    }

    /**
     * 스토리 메뉴 URL로 네이티브 메뉴 여부를 확인한다
     * 파라미터를 제외한 경로를 사용해 매칭
     */
    private fun isNativeStoryUrl(url: String): Boolean {
        val menuList = loadMenuList()
        val lowerCaseUrl = url.toAbsoluteUrl().toUri().path?.lowercase()
        if (lowerCaseUrl != null) {
            for (item in menuList.storyMenuList) {
                val itemPath = item.MENULINK.toAbsoluteUrl().toUri().path
                if (itemPath != null && lowerCaseUrl.matchesText(itemPath)) {
                    return item.NATIVEYN == "Y"
                }
            }
        }
        return false
    }

    /**
     * 메뉴 아이템 정보로 URL을 생성한다
     */
    private fun buildMenuUrl(item: ResponseJobMenuList.MenuItem): String {
        val url = StringBuilder(item.MENULINK)

        // Links of non-native items are returned unchanged.
        if (item.NATIVEYN == "Y") {
            // A link ending in ".asp" or lacking "?" gets "?" first. "/list.asp" becomes
            // "/list.asp?MENUNM=n&MENUCD=c&NATIVEYN=Y", and "/a?b=1" becomes
            // "/a?b=1&MENUNM=n&...".
            if (url.endsWith(".asp") || !url.contains("?")) {
                url.append("?")
            }
            // Adds a separator only when the link does not already end in "?" or "&".
            if (!url.endsWith("?") && !url.endsWith("&")) {
                url.append("&")
            }

            // Parameters already present in any letter case are not added again. If NATIVEYN was
            // already present, the URL ends with "&".
            if (!url.containsAnyCase("MENUNM=")) {
                url.append("MENUNM=${item.MENUNM}&")
            }
            if (!url.containsAnyCase("MENUCD=")) {
                url.append("MENUCD=${item.MENUCD}&")
            }
            if (!url.containsAnyCase("NATIVEYN=")) {
                url.append("NATIVEYN=${item.NATIVEYN}")
            }
        }

        return url.toString()
    }

    /**
     * 원본 URL의 파라미터를 타겟 URL에 적용한다
     *
     * 메뉴의 기본 URL에 이미 있는 파라미터와 구분하기 위해
     * 원본에만 있는 추가 파라미터들만 collectExtraParams()로 추출한 후 타겟 URL에 추가한다.
     *
     * @param source 파라미터를 가져올 원본 URL
     * @param target 파라미터를 적용할 타겟 URL
     * @return 기본 URL에 추가 파라미터가 붙은 URL (실패 시 target 그대로 반환)
     */
    private fun applyParams(source: String, target: String): String {
        // Any failure keeps the menu URL without the extra source parameters.
        return try {
            val extraParams = collectExtraParams(source, target)
            extraParams.takeIf { it.isNotEmpty() }
                ?.let { params -> target.appendParams(*params.toTypedArray()) }
                ?: target
        } catch (_: Exception) {
            target
        }
    }

    /**
     * 현재 화면 URL로부터 최종 메뉴 URL을 계산한다
     *
     * 처리 규칙:
     * - 네이티브 검색 사용 시: 메뉴 코드(없으면 URL의 menucd)로, 코드가 없으면 URL로 메뉴를 찾아
     *   생성한 URL에 applyParams로 원본 파라미터만 병합한다. 찾지 못하면 menucd를 붙인 url,
     *   그것도 불가하면 원본 url을 그대로 반환한다.
     * - 그 외: URL로 찾은 메뉴 URL을 그대로 사용
     *
     * @param menuCode 현재 메뉴 코드
     * @param url 현재 화면 URL
     * @return 최종 메뉴 URL
     */
    fun resolveMenuUrl(menuCode: String, url: String): String {
        return if (Config.isNativeSearch) {
            // An explicit menuCode takes priority over the URL's menucd. An empty or null code
            // falls back to matching by URL.
            val targetMenuCode = menuCode.ifEmpty { url.getUrlParam("menucd") }.takeUnless { it.isNullOrEmpty() }
            val resolved = targetMenuCode?.let { menuUrlByCode(it) } ?: menuUrlByUrl(url)
            when {
                resolved.isNotEmpty() -> applyParams(url, resolved)
                // Unresolved, but a code was given. For example, menuCode "A1" and url "/x" give
                // "/x" with menucd=A1 appended by appendParams.
                menuCode.isNotEmpty() && url.isNotEmpty() -> "$url".appendParams("menucd=${menuCode}")
                else -> url
            }
        } else {
            // Without native search, an unmatched URL yields an empty string, not the original
            // url.
            menuUrlByUrl(url)
        }
    }

    /**
     * 런처가 AlbaSharedPref 에 저장한 좌측 드로어 메뉴 목록 (없으면 빈 목록)
     */
    val leftDrawList: ResponseLeftDrawerList
        get() = sharedPref.getString(ResponseLeftDrawerList::class.java.simpleName)
            .fromJson(ResponseLeftDrawerList::class.java) ?: ResponseLeftDrawerList()

    /**
     * 채용 메뉴 목록
     */
    fun getRecruitMenuList(): ResponseJobMenuList = loadMenuList()

    /**
     * URL(경로)이 메뉴 목록에 있는지 확인한다
     */
    fun hasMenu(url: String): Boolean = findItemByUrl(url) != null

    /**
     * 인터코드 응답 데이터를 가져온다
     */
    fun getInterCode(): ResponseJobInterCode {
        // The result is never stored in this.interCode, so every call reads preferences again.
        var interCode = this.interCode
        if (interCode == null) {
            interCode = sharedPref.picker.getString(ResponseJobInterCode::class.java.simpleName)
                .fromJson(ResponseJobInterCode::class.java)

            // If nothing is stored, the bundled response is tried, then an empty default. Either
            // way the stored ResponseCodeVersion entry is blanked.
            if (interCode == null) {
                interCode = (AppUtils.readResponseFromAsset(
                    context, ResponseJobInterCode::class.java
                ) as ResponseJobInterCode?)?.also {
                    clearVersionCache()
                }
                if (interCode == null) {
                    clearVersionCache()
                    interCode = ResponseJobInterCode()
                }
            }
        }
        return interCode
    }

    /**
     * 인터옵션코드 응답 데이터를 가져온다
     */
    fun getInterOptionCode(): ResponseJobInterOptionCode {
        // Same fallback chain as getInterCode: stored JSON, bundled response, then empty default.
        // The version entry is blanked on either fallback.
        var interOptionCode = this.interOptionCode
        if (interOptionCode == null) {
            interOptionCode = sharedPref.picker.getString(ResponseJobInterOptionCode::class.java.simpleName)
                .fromJson(ResponseJobInterOptionCode::class.java)

            if (interOptionCode == null) {
                interOptionCode = (AppUtils.readResponseFromAsset(
                    context, ResponseJobInterOptionCode::class.java
                ) as ResponseJobInterOptionCode?)?.also {
                    clearVersionCache()
                }
                if (interOptionCode == null) {
                    clearVersionCache()
                    interOptionCode = ResponseJobInterOptionCode()
                }
            }
        }
        return interOptionCode
    }

    /**
     * URL에서 menucd 파라미터를 추출한다
     */
    fun getMenuCdFromUrl(url: String) = url.toAbsoluteUrl().getUrlParam("menucd")

    /**
     * 메뉴 코드로 전체 메뉴 아이템 객체를 찾는다.
     *
     * 일반 메뉴, 스토리 메뉴 순으로 검색한다.
     *
     * @param menuCode 메뉴 코드
     * @return 매칭되는 MenuItem, 매칭 실패 시 null
     */
    fun findMenuItemByCode(menuCode: String): ResponseJobMenuList.MenuItem? {
        // An empty code matches nothing and skips loading the list.
        if (menuCode.isNotEmpty()) {
            val menuList = loadMenuList()

            // 일반 메뉴 검색
            for (item in menuList.jobMenuList) {
                if (item.MENUCD.matchesText(menuCode)) {
                    return item
                }
            }
            // 스토리 메뉴 검색
            for (item in menuList.storyMenuList) {
                if (item.MENUCD.matchesText(menuCode)) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * URL에서 menunm 파라미터를 추출한다
     */
    fun getMenuNmFromUrl(url: String) = url.toAbsoluteUrl().getUrlParam("menunm")

    /**
     * 주어진 URL/메뉴코드가 네이티브 메뉴인지 확인한다
     */
    fun isNativeMenu(url: String, menuCode: String): Boolean {
        return when {
            // menuCode wins. The url is consulted only when the code is empty, and both empty
            // gives false.
            menuCode.isNotEmpty() -> isNativeMenuCode(menuCode)
            url.isNotEmpty() -> isNativeMenuUrl(url)
            else -> false
        }
    }

    /**
     * 일반 메뉴 또는 스토리 메뉴 중 하나라도 네이티브인지 확인한다.
     *
     * @param url 메뉴 URL (빈 문자열 가능)
     * @param menuCode 메뉴 코드 (빈 문자열 가능)
     * @return 둘 중 하나라도 네이티브면 true
     */
    fun isNativeAny(url: String, menuCode: String): Boolean {
        // The story check runs only if the job-menu check returns false.
        return isNativeMenu(url, menuCode) || isNativeStory(url, menuCode)
    }

    /**
     * 주어진 스토리 메뉴코드/URL이 네이티브인지 확인한다
     */
    fun isNativeStory(url: String = "", menuCode: String = ""): Boolean {
        return when {
            menuCode.isNotEmpty() -> isNativeStoryCode(menuCode)
            url.isNotEmpty() -> isNativeStoryUrl(url)
            else -> false
        }
    }

    /**
     * 메뉴 목록을 SharedPreferences에 직렬화해 저장하고 메모리 캐시도 갱신한다.
     *
     * @param response 저장할 메뉴 목록 응답
     */
    fun saveMenuList(response: ResponseJobMenuList) {
        // The memory copy is set first, so lookups see the new list even before the write lands.
        // edit without commit = true applies asynchronously.
        this.menuList = response

        preferences.edit {
            // The key is the runtime class's simple name. It matches loadMenuList's key only when
            // response is exactly ResponseJobMenuList.
            putString(response::class.java.simpleName, response.toJson())
        }
    }
}
