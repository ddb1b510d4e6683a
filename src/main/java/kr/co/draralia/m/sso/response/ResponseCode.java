/*
 * Groups the string result codes a login response can carry: "1" means success, "0" a disabled
 * service, and negative values a wrong id, wrong password, non-member or dormant account.
 */
package kr.co.draralia.m.sso.response;

import com.pelnono.android.library.core.annotation.ResponseFields;
import com.pelnono.android.library.core.response.Response;

@ResponseFields
public class ResponseCode extends Response {

	public interface Login {
		String SUCCESS             =  "1";
		String NO_MATCH_ID         = "-1";
		String NO_MATCH_PW         = "-2";

		String DISABLE_SERVICE     =  "0";
		String NOT_PRIVATE_MEMBER  = "-3";
        String DORMANT_ACCOUNT     = "-11";
    }

}
