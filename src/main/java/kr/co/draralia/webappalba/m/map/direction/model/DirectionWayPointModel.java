/*
 * Holds a list of transit entries, each pairing a latitude/longitude point with a transit type,
 * short name, stop count and headsign.
 */
package kr.co.draralia.webappalba.m.map.direction.model;

import java.util.List;

public class DirectionWayPointModel {

    public class WayPoint{
        public double lat;
        public double lng;
    }

    public class Transit{
        public WayPoint wayPoint;
        public String transitType;
        public String shortName;
        public long numStops;
        public String headsign;
    }

    public List<Transit> transits;
}
