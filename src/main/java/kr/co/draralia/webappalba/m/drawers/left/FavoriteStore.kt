/*
 * Keeps the user's favorite left-drawer menus as a '|'-joined code string, stored as JSON in
 * shared preferences, and sends every save to the server and, optionally, to the tracker. Codes
 * are turned back into MenuItemInfo entries by looking them up in the drawer's twoDepth menu list
 * from MenuStore, dropping unknown codes and default members. coldStart or warmStart must run
 * first, since both set appContext, which saving and default lookups read. warmStart also caches
 * the drawer list and prunes stale saved codes.
 */
package kr.co.draralia.webappalba.m.drawers.left

import android.content.Context
import android.os.Bundle

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList
import kr.co.draralia.webappalba.m.response.ResponseMenuFavoriteSelData
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.isYes
import kr.co.draralia.webappalba.m.utils.toJson

object FavoriteStore {
    /**
     * Code of the add-favorite placeholder entry; save strips it so it is never stored.
     */
    const val FAVORITE_PLUS = "F_PLUS"
    private val personList                                      : MutableList<MenuItemInfo>
            = ArrayList<MenuItemInfo>()
    private val companyList                                     : MutableList<MenuItemInfo>
            = ArrayList<MenuItemInfo>()
    private val noMemberList                                    : MutableList<MenuItemInfo>
            = ArrayList<MenuItemInfo>()

    /**
     * Set by coldStart or warmStart; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext                             : Context
    /**
     * Cached by warmStart; until it is set, getDefaultItems and createMyFavoriteItemByCode read
     * the list from MenuStore instead.
     */
    private lateinit var leftMenuList                           : ResponseLeftDrawerList

    fun coldStart(context:Context) {
        appContext = context.applicationContext
        // Seeds defaults only when nothing usable is saved; passing false skips tracking, but the
        // codes are still posted to the server.
        if (getSavedMyFavoriteItemCodes(context).isEmpty()) {
            save(getDefaultItems(), false)
        }
    }

    internal fun warmStart(context:Context) {
        appContext = context.applicationContext

        leftMenuList = MenuStore.with(context).leftDrawList

        try {
            val list: List<MenuItemInfo> = getSavedMyFavoriteItemCodes(context)
            val filteredList : MutableList<MenuItemInfo> = ArrayList()

            // Keeps a saved item only if its code appears in one of the member lists or in the
            // drawer's twoDepth menus.
            list.forEach {
                if(noMemberList.any{ obj -> obj.code == it.code }   ||
                    personList.any{ obj -> obj.code == it.code }    ||
                    companyList.any{ obj -> obj.code == it.code }   ||
                    leftMenuList.leftDrawer.twoDepth.any{ obj -> obj.code == it.code }
                ) {
                    filteredList.add(it)
                }
            }

            // Re-saves only when some items were dropped, so an unchanged list causes no server
            // call or tracking.
            if (list.size != filteredList.size) {
                save(filteredList)
            }
        } catch (e: JsonSyntaxException) {
            // A malformed stored value is reset to an empty string under the same key.
            AlbaSharedPref.getPref(appContext).putString(
                ResponseMenuFavoriteSelData::class.java.simpleName,
                "")
        }
    }

    internal fun getMyFavoriteItems(context: Context): List<MenuItemInfo> {
        val itemList: MutableList<MenuItemInfo> = ArrayList()
        itemList.clear()

        val signedType = Sign.signedInfo.userType
        // Signed-in user types "C" and "B" get an empty list; all other types get the saved
        // favorites.
        if(signedType == "C" || signedType == "B") {

        } else {
            itemList.addAll(getSavedMyFavoriteItemCodes(context))
        }

        return itemList
    }

    /**
     * Uses the stored codes only when the parsed result is "SUCCESS" and its code is non-empty,
     * then splits them on '|'. For example, "A|B|X" with X absent from twoDepth yields items for A
     * and B. Missing, empty or malformed data yields an empty list.
     */
    private fun getSavedMyFavoriteItemCodes(context: Context): List<MenuItemInfo> {
        val itemList: MutableList<MenuItemInfo> = ArrayList()
        var codes: String? = null

        try {
            val itemData = AlbaSharedPref.getPref(context).getDefaultPreferences()
                .getString(ResponseMenuFavoriteSelData::class.java.simpleName, "")

            if (!itemData.isNullOrEmpty()) {
                val type = object : TypeToken<ResponseMenuFavoriteSelData>() {}.type
                val responseData: ResponseMenuFavoriteSelData? = itemData.fromJson(type)

                if (responseData != null && responseData.result == "SUCCESS") {
                    if(responseData.code.isNotEmpty()) {
                        codes = responseData.code
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
            // 저장된 데이터가 깨진 경우 빈 목록으로 처리
        }

        if(codes != null) {
            val codeList = codes!!.split("|")

            for(code in codeList) {
                val info = createMyFavoriteItemByCode(code)

                info?.let {
                    itemList.add(it)
                }
            }
        }

        return itemList
    }

    /**
     * Takes defaultList.resetMember entries that have a code and a yes useYN flag, and skips codes
     * that createMyFavoriteItemByCode rejects.
     */
    fun getDefaultItems() : List<MenuItemInfo> {
        val itemList: MutableList<MenuItemInfo> = ArrayList()

        val list = if(::leftMenuList.isInitialized) leftMenuList else MenuStore.with(appContext).leftDrawList

        for(bean in list.defaultList.resetMember) {
            if(bean.code.isNotEmpty() && bean.useYN.isYes()) {
                val info = createMyFavoriteItemByCode(bean.code, appContext)

                info?.let {
                    itemList.add(it)
                }
            }
        }

        return itemList
    }

    internal fun isDefaultMember(code:String) : Boolean {
        if(personList.any{ obj -> obj.code == code } || noMemberList.any{ obj -> obj.code == code }) {
            return true
        }

        return false
    }

    /**
     * Returns null for default members and for codes not found in twoDepth. Otherwise it copies
     * the menu entry, with menuNm as both name and sub_name and count 0. The default ctx reads
     * appContext, so a start call must come first.
     */
    internal fun createMyFavoriteItemByCode(code:String, ctx:Context = appContext) : MenuItemInfo? {
        var info: MenuItemInfo? = null

        if(isDefaultMember(code)) {
            return null
        }

        val list = if(::leftMenuList.isInitialized) leftMenuList else MenuStore.with(ctx).leftDrawList

        list.leftDrawer.twoDepth.find {it.code == code}?.let {
            info = MenuItemInfo(it.menuCd, it.code, it.icon, it.menuLink, it.action, it.menuNm, it.menuNm, 0, it.newYN.isYes())
        }

        return info
    }

    internal fun save(itemList: List<MenuItemInfo>, needTracking : Boolean = true) {
        val responseData = ResponseMenuFavoriteSelData()

        val codesToSave = ArrayList<String>()

        // Drops the placeholder, so [A, F_PLUS, B] is stored as "A|B".
        for(item in itemList.filter({it.code != FAVORITE_PLUS})) {
            codesToSave.add(item.code)
        }

        responseData.code = codesToSave.joinToString(separator = "|")

        // The key is the simple class name that every read in this object uses; apply() writes
        // asynchronously.
        AlbaSharedPref.getPref(appContext).getDefaultPreferences().edit().putString(
            ResponseMenuFavoriteSelData::class.java.simpleName,
            responseData.toJson()).apply()

        // The request is sent asynchronously with no receiver, so its result is not handled here.
        val provider = HttpProvider(HttpHandlers.MenuFavoriteInsDataLoader::class.java.getName(), HttpParams.getInstance(appContext, Bundle()))
        provider.setFieldValue("code", responseData.code)
        provider.setReceiver(null)
        HttpHandler.getInstance().sendAsyncHttp(provider)
        HttpParams.clear()

        if(needTracking) {
            AlbaTracker.getInstance().trackPageUrl(
                "left_drawer",
                HashMap<String, String>().apply {
                    put("postdata", responseData.code)
                    put("category1", "좌측드로어")
                    put("category2", "즐겨찾기")
                }
            )
        }
    }
}
