/*
 * Holds an untyped way point list, null by default, and empty nested classes.
 */
package kr.co.draralia.webappalba.m.map.direction.model

class RouteWayPointModel {

    var wayPoints: List<*>? = null

    class WayPoint {

    }
    class Transit {

    }
}
