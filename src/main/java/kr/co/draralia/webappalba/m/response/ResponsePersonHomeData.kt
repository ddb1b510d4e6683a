/*
 * Holds one user, menu entries read from the menu_infos key, a layer URL and a result string, all
 * with non-null defaults.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
class ResponsePersonHomeData(
    val user: User = User(),
    @SerializedName("menu_infos")
    val menuInfos: List<MenuInfo> = ArrayList(),
    val layerurl: String = "",
    val result: String = ""
) : Response() {

    /**
     * Level defaults to 1, and both image fields map to snake_case keys.
     */
    data class User(
        val username: String = "",
        val level: Int = 1,
        @SerializedName("profile_image")
        val profileImage: String = "",
        @SerializedName("main_photo_yn")
        val mainPhotoYn: String = ""
    )
}
