/*
 * Gson wrapper for saved route entries under "directions", null until set.
 */
package kr.co.draralia.webappalba.m.map.direction.model

import com.google.gson.annotations.SerializedName

class RouteSaveListModel {
    @SerializedName("directions")
    var directions: ArrayList<RouteSaveDataModel>? = null
}
