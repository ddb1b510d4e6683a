/*
 * Holds one map-marker response: a maparray string plus five nullable lists, one per marker
 * category. Each list element type implements MarkKind, so callers can branch on category through
 * the is* predicates instead of type checks. PinSelMarker and JobPinMarker also implement MarkKind
 * but are not reached from any list here, and they carry Double coordinates and a thumbnail
 * bitmap. Every class except HotPlace has a transient Naver Maps Marker field, so the overlay
 * drawn for an item can be kept on the item while staying out of its serialized form.
 */
package kr.co.draralia.webappalba.m.response

import android.graphics.Bitmap
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.naver.maps.map.overlay.Marker
import kotlin.jvm.Transient

@ResponseFields
class ResponseMarkerDataList:Response() {

    var maparray:String = ""
    /**
     * Each list is nullable, so callers must tell a null list apart from an empty one.
     */
    var pin:ArrayList<Pin>? = null
    var region:ArrayList<Region>? = null
    var subway:ArrayList<SubWay>? = null
    var univ:ArrayList<Univ>? = null
    var hotplace:ArrayList<HotPlace>? = null

    /**
     * Each implementing class returns true from exactly one of these seven predicates and false
     * from the rest, so one call places any marker in its category.
     */
    interface MarkKind {
        fun isPin():Boolean
        fun isSelPin():Boolean
        fun isRegion():Boolean
        fun isJob():Boolean
        fun isSubWay():Boolean
        fun isUniv():Boolean
        fun isHotPlace():Boolean
    }

    /**
     * Selected-pin kind, where isSelPin is the only true predicate. Position is held as Double
     * lng/lat defaulting to 0.0, unlike the string coordinates of Pin.
     */
    class PinSelMarker:MarkKind {
        var key:String? = null
        var adid = 0
        var imgUrl = ""
        /**
         * thumNailBitmap and marker carry the JVM transient modifier, so serializers that honor it
         * skip them and they have to be set in code.
         */
        @Transient
        var thumNailBitmap: Bitmap?= null
        var jkcode:String = ""
        var workcomnm = ""
        var lng:Double = 0.toDouble()
        var lat:Double = 0.toDouble()
        @Transient
        var marker: Marker? = null

        override fun isPin(): Boolean {
            return false
        }

        override fun isSelPin(): Boolean {
            return true
        }

        override fun isRegion(): Boolean {
            return false
        }

        override fun isJob(): Boolean {
            return false
        }

        override fun isSubWay(): Boolean {
            return false
        }

        override fun isUniv(): Boolean {
            return false
        }

        override fun isHotPlace(): Boolean {
            return false
        }
    }

    /**
     * Job kind, where only isJob is true. Its adid is a String, while PinSelMarker and Pin hold
     * adid as an Int, so moving an id between them needs a conversion.
     */
    class JobPinMarker:MarkKind {

        var key:String? = null
        var jobkindCode:String = ""
        var workcomnm = ""
        var adid = ""
        var imgUrl = ""
        @Transient
        var thumNailBitmap: Bitmap?= null
        var lng:Double = 0.toDouble()
        var lat:Double = 0.toDouble()

        @Transient
        var marker: Marker? = null

        override fun isPin(): Boolean {
            return false
        }

        override fun isSelPin(): Boolean {
            return false
        }

        override fun isRegion(): Boolean {
            return false
        }

        override fun isJob(): Boolean {
            return true
        }

        override fun isSubWay(): Boolean {
            return false
        }

        override fun isUniv(): Boolean {
            return false
        }

        override fun isHotPlace(): Boolean {
            return false
        }

    }

    class Pin: MarkKind {
        var lngx = ""
        var laty = ""
        var dupjobcount = 0
        var jkcode = ""
        var jkname = ""
        var adid = 0
        @Transient
        var marker:Marker? = null

        override fun isPin(): Boolean {
            return true
        }

        override fun isSelPin(): Boolean {
            return false
        }

        override fun isRegion(): Boolean {
            return false
        }

        override fun isJob(): Boolean {
            return false
        }

        override fun isSubWay(): Boolean {
            return false
        }

        override fun isUniv(): Boolean {
            return false
        }

        override fun isHotPlace(): Boolean {
            return false
        }
    }

    /**
     * Region kind, positioned by center_location, a nullable string array, rather than lngx/laty.
     * Check it for null and length before reading it.
     */
    class Region:MarkKind {
        var center_location:Array<String>? = null
        var id = 0
        var code = ""
        var count = 0
        var todaycount = 0
        var name = ""
        var key = ""
        /**
         * kind defaults to the category name, as in SubWay, HotPlace and Univ. It is a var and can
         * be overwritten, so the is* predicates, not kind, fix the category.
         */
        var kind = "region"
        var square = ""

        @Transient
        var marker:Marker? = null

        override fun isPin(): Boolean {
            return false
        }

        override fun isSelPin(): Boolean {
            return false
        }

        override fun isRegion(): Boolean {
            return true
        }

        override fun isJob(): Boolean {
            return false
        }

        override fun isSubWay(): Boolean {
            return false
        }

        override fun isUniv(): Boolean {
            return false
        }

        override fun isHotPlace(): Boolean {
            return false
        }
    }

    /**
     * Subway kind, where only isSubWay is true. It uses string coordinates plus maptype and an Int
     * distance defaulting to 0.
     */
    class SubWay:MarkKind {
        var maptype = ""
        var lngx = ""
        var laty = ""
        var name = ""
        var key = ""
        var kind = "subway"
        var distance = 0
        @Transient
        var marker:Marker? = null
        override fun isPin(): Boolean {
            return false
        }

        override fun isSelPin(): Boolean {
            return false
        }

        override fun isRegion(): Boolean {
            return false
        }

        override fun isJob(): Boolean {
            return false
        }

        override fun isSubWay(): Boolean {
            return true
        }

        override fun isUniv(): Boolean {
            return false
        }

        override fun isHotPlace(): Boolean {
            return false
        }
    }

    /**
     * Hot place kind, laid out like SubWay but with no maptype and no marker field. Any overlay
     * drawn for it has to be tracked outside this object.
     */
    class HotPlace:MarkKind {
        var lngx = ""
        var laty = ""
        var name = ""
        var key = ""
        var kind = "hotplace"
        var distance = 0


        override fun isPin(): Boolean {
            return false
        }

        override fun isSelPin(): Boolean {
            return false
        }

        override fun isRegion(): Boolean {
            return false
        }

        override fun isJob(): Boolean {
            return false
        }

        override fun isSubWay(): Boolean {
            return false
        }

        override fun isUniv(): Boolean {
            return false
        }

        override fun isHotPlace(): Boolean {
            return true
        }
    }

    /**
     * University kind, where only isUniv is true. Its fields match SubWay, including the transient
     * marker.
     */
    class Univ:MarkKind {
        var maptype = ""
        var lngx = ""
        var laty = ""
        var name = ""
        var key = ""
        var kind = "univ"
        var distance = 0
        @Transient
        var marker:Marker? = null

        override fun isPin(): Boolean {
            return false
        }

        override fun isSelPin(): Boolean {
            return false
        }

        override fun isRegion(): Boolean {
            return false
        }

        override fun isJob(): Boolean {
            return false
        }

        override fun isSubWay(): Boolean {
            return false
        }

        override fun isUniv(): Boolean {
            return true
        }

        override fun isHotPlace(): Boolean {
            return false
        }
    }
}
