/*
 * Flattens a Google Directions step or leg into string fields. The step constructor copies the
 * transit line, stops, stop count, vehicle type and the step's start point. The leg constructor
 * copies one end of the leg, chosen by the type it is given.
 */
package kr.co.draralia.webappalba.m.map.direction.model

import androidx.annotation.Keep
import kr.co.draralia.webappalba.m.response.ResponseGoogleRoute

@Keep
class GoogleRouteModel {
    var departure_stop    = ""
    var name              = ""
    var arrival_stop      = ""
    var headsign          = ""
    var short_name        = ""
    var numstops          = ""
    var lng               = ""
    var lat               = ""
    var type              = ""

    /**
     * Needs a step that has transit details. Numbers are kept as text, so 37.5 becomes "37.5".
     */
    constructor(step: ResponseGoogleRoute.Step) {
        val transitDetails = step.transit_details
        departure_stop = transitDetails.departure_stop.name
        arrival_stop = transitDetails.arrival_stop.name
        headsign = transitDetails.headsign
        name = transitDetails.line.name
        short_name = transitDetails.line.short_name
        numstops = transitDetails.num_stops.toString()
        type = transitDetails.line.vehicle.type
        lng = step.start_location.lng.toString()
        lat = step.start_location.lat.toString()

    }
    constructor(leg: ResponseGoogleRoute.Leg, type: String = "") {
        this.type = type
        // Only the exact string START takes the start point. Any other value, including the
        // default empty one, takes the end point and end address.
        if (type == "START") {
            lat             = leg.start_location.lat.toString()
            lng             = leg.start_location.lng.toString()
            name            = leg.start_address
        } else {
            lat             = leg.end_location.lat.toString()
            lng             = leg.end_location.lng.toString()
            name            = leg.end_address
        }

    }
}
