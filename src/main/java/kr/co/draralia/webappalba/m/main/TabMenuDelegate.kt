/*
 * Chooses which of two tab menu lists in one response to show, based on a flag of the signed-in
 * user.
 */
package kr.co.draralia.webappalba.m.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.draralia.m.sso.request.SignedInfo
import kr.co.draralia.webappalba.m.response.ResponseTabMenuList
import kr.co.draralia.webappalba.m.utils.isYes

class TabMenuDelegate(private val response: ResponseTabMenuList, private val signedInfo: SignedInfo) {

    /**
     * Runs on the IO dispatcher; when seniorYN passes isYes the senior list is returned, otherwise
     * tabList.
     */
    suspend fun getTabs() =
        withContext(Dispatchers.IO) {
            when {
                signedInfo.seniorYN.isYes() -> response.seniorTabMenuList
                else -> response.tabList
            }
        }
}
