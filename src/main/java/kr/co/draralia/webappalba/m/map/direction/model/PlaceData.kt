/*
 * Holds one place for the direction screens: names, addresses, coordinates, distance, ordering and
 * display flags, all starting empty, zero or false apart from a few coded defaults. The companion
 * exposes type codes, radius limits, fixed place ids and icon names only through accessor
 * functions. updatePlaceType sets the place kind from a list of type strings, and reset clears the
 * basic location fields while leaving the rest alone.
 */
package kr.co.draralia.webappalba.m.map.direction.model

import java.io.Serializable

open class PlaceData : Serializable, Cloneable {
    var tag              = "PlaceData"
    var name             = ""
    var address          = ""
    var roadAddress      = ""
    var phone            = ""
    var latitude         = 0.0
    var longitude        = 0.0
    var id               = ""
    var distance         = 0F
    var order            = 0
    /**
     * These are the only types updatePlaceType keeps. Any other type leaves placeType at
     * "default".
     */
    private val supportedTypes = arrayOf("bus_station", "subway_station")
    var placeType        = ""
    var enabled          = true
    var radius           = DEFAULT_LIMIT
    var memo             = ""
    var extra            = ""
    var selected         = false
    var placeId          = ""
    var description      = ""
    var detailAddress    = ""
    var roadName         = ""
    var category         = ""
    var eventType        = EMPTY_TYPE
    var type             = 0
    var title            = ""
    var isFavorite       = false
    var isLast           = false
    var itemType         = ""
    var countryCode      = ""
    var sourceType       = ""

    companion object {
        private const val DEFAULT_LIMIT = 100
        private const val HOME_TYPE     = "home"
        private const val MY_PLACE_TYPE = "my_place"

        private const val MIN_LIMIT = 20
        private const val SMALL_LIMIT = 10
        private const val LARGE_LIMIT = 200
        private const val MAX_LIMIT = 300

        private const val EMPTY_TYPE   = 100
        private const val ADDRESS_TYPE = 200
        private const val ALARM_PLACE_ID   = "alarm_place"
        private const val COMMUTE_PLACE_ID = "commute_place"

        const val TYPE_ROUTE = 4
        const val TYPE_SAVED = 6
        const val ICON_START = "icon_start"
        const val ICON_END   = "icon_end"

        /**
         * These accessors return the private constants. defaultMarker returns ICON_START, while
         * defaultIcon returns ICON_END.
         */
        fun defaultLimit() = DEFAULT_LIMIT
        fun largeLimit() = LARGE_LIMIT
        fun homeType() = HOME_TYPE
        fun myPlaceType() = MY_PLACE_TYPE
        fun maxLimit() = MAX_LIMIT
        fun emptyType() = EMPTY_TYPE
        fun addressType() = ADDRESS_TYPE
        fun makeAlarmPlaceId() = ALARM_PLACE_ID
        fun makeCommutePlaceId() = COMMUTE_PLACE_ID
        fun defaultMarker() = ICON_START
        fun defaultIcon() = ICON_END
    }

    /** A copy with the same values, so that changing one leaves the other as it was. */
    public override fun clone() = super.clone() as PlaceData

    /**
     * Sets placeType to "default", then scans every entry. Each match overwrites it, since break
     * leaves only the inner loop, so the last supported entry wins: [subway_station, bus_station]
     * gives bus_station. An empty array keeps "default".
     */
    fun updatePlaceType(types: Array<String>) {
        placeType = "default"

        for (i in types.indices) {
            for (j in supportedTypes.indices) {
                if (types[i] == supportedTypes[j]) {
                    placeType = types[i]
                    break
                }
            }
        }
    }
    /**
     * Clears only name, addresses, phone, coordinates, id and distance. Every other field, such as
     * placeType, memo or selected, keeps its value.
     */
    fun reset() {
        this.name = ""
        this.address = ""
        this.roadAddress = ""
        this.phone = ""
        this.latitude = 0.0
        this.longitude = 0.0
        this.id = ""
        this.distance = 0F
    }
}
