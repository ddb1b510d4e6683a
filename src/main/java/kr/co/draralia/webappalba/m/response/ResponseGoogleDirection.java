/*
 * Mirrors the JSON shape of a directions result as public fields, whose snake_case names match the
 * response keys, with nested classes for its parts. Data nests as routes holding legs and legs
 * holding steps, and a step may hold its own sub-steps and transit details. The class extends the
 * library Response type, carries its ResponseFields annotation, and adds resultCode and resultMsg
 * next to status. Each nested class is a non-static inner class, so every instance belongs to an
 * enclosing ResponseGoogleDirection.
 */
package kr.co.draralia.webappalba.m.response;

import com.pelnono.android.library.core.annotation.ResponseFields;
import com.pelnono.android.library.core.response.Response;

import java.util.ArrayList;
import java.util.List;

@ResponseFields
public class ResponseGoogleDirection extends Response{

    public ArrayList<GeocodeWaypoint> geocoded_waypoints;

    public ArrayList<Routes> routes;

    public String resultCode;

    public String resultMsg;

    public String status;


        /**
         * Despite its name, this latitude/longitude pair is used for every point in the response:
         * both bounds corners, leg and step endpoints, and stop locations.
         */
        public class Northeast{
            public double lat;
            public double lng;
        }

        public class Bounds{
            public Northeast northeast;
            public Northeast southwest;
        }

        /**
         * The types list starts as null, unlike the empty-string defaults beside it.
         */
        public class GeocodeWaypoint{
            public String geocoder_status = "";
            public String place_id = "";
            public ArrayList<String> types = null;
        }

        public class Routes{
            public Bounds bounds;
            public String copyrights;
            public List<Leg> legs;
            public Polyline overview_polyline;
            public String summary;
            public List<String> warnings;
            public List<Object> waypoint_order;
        }

        public class Leg{

            public Time arrival_time;
            public Time departure_time;
            public Distance distance;
            /**
             * Duration reuses Distance because both are a display text paired with a long value.
             */
            public Distance duration;
            public String end_address;
            public Northeast end_location;
            public String start_address;
            public Northeast start_location;
            public List<Step> steps;

            public List<Object> traffic_speed_entry;
            public List<Object> via_waypoint;
        }

        public class Distance{
            public String text;
            public long value;
        }

        public class Time{
            public String text;
            public String time_zone;
            public long value;
        }

        /**
         * The nested steps list makes Step recursive. DirectionModel reads transit_details when it
         * is non-null and falls back to travel_mode otherwise.
         */
        public class Step{
            public Distance distance;
            public Distance duration;
            public Northeast end_location;
            public String html_instructions;
            public Polyline polyline;
            public Northeast start_location;

            public List<Step> steps;
            public TransitDetails transit_details;
            public String     travel_mode;
        }

        public class TransitDetails{
            public Stop arrival_stop;
            public Time arrival_time;
            public Stop departure_stop;
            public Time departure_time;
            public String headsign;
            /**
             * headway is a boxed Long and so can hold null, whereas num_stops is a primitive long
             * that defaults to 0.
             */
            public Long headway;
            public Line line;
            public long   num_stops;
        }

        public class Line{
            public List<Agency> agencies;
            public String color;
            public String name;
            public String short_name;
            public String text_color;
            public Vehicle vehicle;
        }

        public class Agency{
            public String name;
            public String url;
        }

        public class Vehicle{
            public String icon;
            public String name;
            public String type;
        }

        public class Stop{
            public Northeast location;
            public String name;
        }

        public class Polyline{
            public String points;
        }

}
