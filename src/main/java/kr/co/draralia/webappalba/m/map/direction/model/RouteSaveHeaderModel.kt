/*
 * Saved-route entry that adds a title, serialized under "title".
 */
package kr.co.draralia.webappalba.m.map.direction.model

import com.google.gson.annotations.SerializedName

class RouteSaveHeaderModel : RouteSaveDataModel() {
    @SerializedName("title")
    var title: String = ""
}
