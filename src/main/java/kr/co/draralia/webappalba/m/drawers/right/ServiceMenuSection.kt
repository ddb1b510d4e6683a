/*
 * Shows the right drawer's service menus only while the view model's sign state is empty,
 * splitting the not-logged-in menus into two sections by whether each link is a business URL.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.utils.AppUtils

class ServiceMenuSection {
    @Composable
    fun Layout(
        model: PersonHomeViewModel = hiltViewModel(),
    ) {
        run {
            // Collecting the flow as state recomposes this layout whenever sign state changes, so
            // the sections appear or vanish with it.
            val signState = model.signStateFlow.collectAsState()
            // Menus are only listed while nobody is signed in
            if (signState.value.isEmpty()) {
                // Each menu lands in exactly one list because the two filters use the same test
                // negated, and both keep the source order.
                val personItems = model.notLoginMenus.filter { !AppUtils.isBizUrl(it.MENULINK) }
                val bizItems = model.notLoginMenus.filter { AppUtils.isBizUrl(it.MENULINK) }
                val personArray = arrayListOf<ResponseRightDrawerList.Item>()
                val bizArray = arrayListOf<ResponseRightDrawerList.Item>()
                personItems.forEach {
                    personArray.add(it)
                }
                bizItems.forEach {
                    bizArray.add(it)
                }
                CommonComponent.MenuSection(title = "개인서비스", items = personArray, {})
                CommonComponent.MenuSection(title = "기업서비스", items = bizArray, {})
            }
        }
    }
}
