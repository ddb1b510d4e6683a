/*
 * Flattens parts of a parsed directions response into one display record of strings. A record is
 * either a route endpoint, built from a Leg with a "START" or "END" tag, or a single Step, with
 * transit stop and line details when the step has them. Every field starts as an empty string, so
 * anything a constructor does not set reads as "" rather than null. Coordinates are stored as text
 * through String.valueOf.
 */
package kr.co.draralia.webappalba.m.map.direction.model;

import kr.co.draralia.webappalba.m.response.ResponseGoogleDirection;

public class DirectionModel {

    private String departure_stop = "";
    private String name = "";
    private String arrival_stop = "";
    private String headsign = "";

    private String short_name = "";

    private String numstops = "";

    private String type = "";

    private String lng = "";
    private String lat = "";

    public DirectionModel(){}

    /**
     * Only the exact tags "START" and "END" choose a side. Any other tag still becomes the type
     * but leaves coordinates and name empty, and a null tag throws because equals is called on it.
     */
    public DirectionModel(ResponseGoogleDirection.Leg leg, String STARTEND){

        type = STARTEND;

        if(STARTEND.equals("START")) {
            lat = String.valueOf(leg.start_location.lat);
            lng = String.valueOf(leg.start_location.lng);
            name = leg.start_address;
        }else if(STARTEND.equals("END")) {
            lat = String.valueOf(leg.end_location.lat);
            lng = String.valueOf(leg.end_location.lng);
            name = leg.end_address;
        }
    }

    public DirectionModel(ResponseGoogleDirection.Step step){

        // Transit steps take their type from the line's vehicle type, while other steps use the
        // step's travel_mode, and their stop and line fields stay empty.
        if(step.transit_details != null) {
            departure_stop = step.transit_details.departure_stop.name;
            arrival_stop = step.transit_details.arrival_stop.name;
            headsign = step.transit_details.headsign;
            name = step.transit_details.line.name;
            short_name = step.transit_details.line.short_name;
            // num_stops is a long, so a step with 5 stops stores "5".
            numstops = String.valueOf(step.transit_details.num_stops);

            type = step.transit_details.line.vehicle.type;
        }else{
            type = step.travel_mode;
        }

        // Both branches take coordinates from the step's start point, so the record marks where
        // the step begins.
        lng = String.valueOf(step.start_location.lng);
        lat = String.valueOf(step.start_location.lat);
    }

    public String getDepature_stop() {
        return departure_stop;
    }

    public void setDepature_stop(String depature_stop) {
        this.departure_stop = depature_stop;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumstops() {
        return numstops;
    }

    public void setNumstops(String numstops) {
        this.numstops = numstops;
    }

    public String getArrival_stop() {
        return arrival_stop;
    }

    public void setArrival_stop(String arrival_stop) {
        this.arrival_stop = arrival_stop;
    }

    public String getHeadsign() {
        return headsign;
    }

    public void setHeadsign(String headsign) {
        this.headsign = headsign;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
