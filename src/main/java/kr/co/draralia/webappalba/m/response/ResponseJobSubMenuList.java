/*
 * Carries a submenu list, each item giving a parent menu, a menu name and a submenu code, all
 * defaulting to empty strings.
 */
package kr.co.draralia.webappalba.m.response;

import com.pelnono.android.library.core.annotation.ResponseFields;
import com.pelnono.android.library.core.response.Response;

import java.util.List;

@ResponseFields
public class ResponseJobSubMenuList extends Response{

    public List<SubMenuItem> SUBMENULIST;

    public class SubMenuItem{

        public String MENU = "";  // 상위메뉴
        public String NM   = "";  // 메뉴이름
        public String CD   = "";  // 서브메뉴코드
    }

}
