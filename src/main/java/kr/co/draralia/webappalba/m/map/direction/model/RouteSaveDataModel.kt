/*
 * Gson-mapped saved route entry with origin, destination, favorite places, a last flag and a type
 * code. The one-argument constructor sets type 3 and the destination.
 */
package kr.co.draralia.webappalba.m.map.direction.model

import com.google.gson.annotations.SerializedName

open class RouteSaveDataModel {
    @SerializedName("origin")
    var origin: PlaceData? = null

    @SerializedName("favHome")
    var favHome: PlaceData? = null

    @SerializedName("favMyPlace")
    var favMyPlace: PlaceData? = null

    @SerializedName("isLast")
    var isLast = false

    @SerializedName("type")
    var type = 0

    @SerializedName("destination")
    var destination: PlaceData? = null

    constructor(data: PlaceData) {
        type = 3
        destination = data
    }

    constructor()
}
