/*
 * Nested classes mirror a route response as a tree: routes hold legs, legs hold steps, and a step
 * can carry transit details down to stops, lines, agencies and vehicle. Every field has a non-null
 * default, so a missing key leaves a blank string, a zero or an empty list instead of null. Each
 * field is marked @Keep so code shrinking leaves its name unchanged.
 */
package kr.co.draralia.webappalba.m.response

import androidx.annotation.Keep
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseGoogleRoute : Response() {
    @Keep
    var routes: ArrayList<Routes> = ArrayList()

    @Keep
    var status: String = ""

    @Keep
    var resultCode: String = ""

    @Keep
    var resultMsg: String = ""

    class Agency {
        @Keep
        var name: String = ""

        @Keep
        var url: String = ""
    }

    /**
     * Also used as the type of each duration field, so one class holds a numeric value plus its
     * display text.
     */
    class Distance {
        @Keep
        var value: Long = 0L

        @Keep
        var text: String = ""
    }

    /**
     * All constructor parameters have defaults, so a no-argument constructor also exists on the
     * JVM.
     */
    class Leg(
        @Keep
        var distance: Distance = Distance(),

        @Keep
        var duration: Distance = Distance(),

        @Keep
        var end_address: String = "",

        @Keep
        var end_location: Northeast = Northeast(),

        @Keep
        var start_address: String = "",

        @Keep
        var start_location: Northeast = Northeast(),

        @Keep
        var steps: ArrayList<Step> = ArrayList(),
    )

    class Line(
        @Keep
        var agencies: ArrayList<Agency> = ArrayList(),

        @Keep
        var color: String = "",

        @Keep
        var name: String = "",

        @Keep
        var short_name: String = "",

        @Keep
        var text_color: String = "",

        @Keep
        var vehicle: Vehicle = Vehicle(),
    )

    /**
     * Holds the lat/lng pair for every location field in this file.
     */
    class Northeast {
        @Keep
        var lat: Double = 0.0

        @Keep
        var lng: Double = 0.0
    }

    class Polyline {
        @Keep
        var points: String = ""
    }

    class Routes {
        @Keep
        var legs: ArrayList<Leg> = ArrayList()
    }

    /**
     * A step without transit data still holds a TransitDetails with blank fields and zero
     * num_stops, so that object's presence alone does not mark a transit step.
     */
    class Step(
        @Keep
        var distance: Distance = Distance(),

        @Keep
        var duration: Distance = Distance(),

        @Keep
        var polyline: Polyline = Polyline(),

        @Keep
        var start_location: Northeast = Northeast(),

        @Keep
        var travel_mode: String = "",

        @Keep
        var transit_details: TransitDetails = TransitDetails()
    )

    class Stop(
        @Keep
        var location: Northeast = Northeast(),

        @Keep
        var name: String = "",
    )

    class TransitDetails(
        @Keep
        var arrival_stop: Stop = Stop(),

        @Keep
        var departure_stop: Stop = Stop(),

        @Keep
        var headsign: String = "",

        @Keep
        var line: Line = Line(),

        @Keep
        var num_stops: Long = 0L,
    )

    class Vehicle {
        @Keep
        var icon: String = ""

        @Keep
        var name: String = ""

        @Keep
        var type: String = ""
    }
}
