/*
 * Part of the stand-in for the service's server (see StandInServer): route search on the job map —
 * place suggestions for a typed word, the ways between two places (walking, and by subway between
 * the stations nearest to each end), the open postings along a chosen way, and the route event.
 * Places are the stations (positions kept here) and the postings' workplaces.
 */
package kr.co.draralia.webappalba.server

import com.google.gson.JsonParser
import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.ServiceData.Job
import kr.co.draralia.webappalba.server.StandInServer.Reply
import kr.co.draralia.webappalba.server.StandInServer.Request
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sqrt

internal class RouteEndpoints(private val d: ServiceData) {

    private val base = "/alba/app_2.0/map/"

    /** Station positions (latitude, longitude) by station code. */
    private val stationAt = mapOf(
        "S0222" to (37.4979 to 127.0276), "S0239" to (37.5572 to 126.9245), "S0131" to (37.5702 to 126.9831),
        "S0533" to (37.5394 to 126.9459), "SD05" to (37.3670 to 127.1083)
    )

    private class Place(val id: String, val name: String, val address: String, val lat: Double, val lng: Double, val station: Boolean)

    private fun places(): List<Place> =
        d.stations.mapNotNull { st -> stationAt[st.cd]?.let { Place("st_" + st.cd, st.nm + "역", st.group + " " + st.nm + "역", it.first, it.second, true) } } +
            d.jobs.filter { it.state == "OPEN" }.map { Place("job_" + it.adid, it.comnm, it.addr, it.lat, it.lon, false) }

    private fun meters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Int {
        val x = (lon2 - lon1) * 111_320 * cos(Math.toRadians((lat1 + lat2) / 2))
        val y = (lat2 - lat1) * 110_570
        return sqrt(x * x + y * y).roundToInt()
    }

    /** "place_id:ID", "lat,lng", or words of a place's name or address. */
    private fun resolve(text: String): Place? {
        val t = text.trim()
        if (t.startsWith("place_id:")) return places().firstOrNull { it.id == t.removePrefix("place_id:") }
        val ll = t.split(',').mapNotNull { it.trim().toDoubleOrNull() }
        if (ll.size == 2) return Place("", t, t, ll[0], ll[1], false)
        if (t.isEmpty()) return null
        return places().firstOrNull { it.name == t || it.address == t } ?: places().firstOrNull { it.name.contains(t) || it.address.contains(t) }
    }

    /** Google's encoded polyline of the given points (five decimal places). */
    private fun encode(points: List<Pair<Double, Double>>): String {
        val sb = StringBuilder()
        var pLat = 0
        var pLng = 0
        fun put(v: Int) {
            var x = if (v < 0) (v shl 1).inv() else v shl 1
            while (x >= 0x20) {
                sb.append(((0x20 or (x and 0x1f)) + 63).toChar()); x = x shr 5
            }
            sb.append((x + 63).toChar())
        }
        points.forEach { (lat, lng) ->
            val a = Math.round(lat * 1e5).toInt()
            val b = Math.round(lng * 1e5).toInt()
            put(a - pLat); put(b - pLng); pLat = a; pLng = b
        }
        return sb.toString()
    }

    private fun loc(lat: Double, lng: Double) = obj("lat" to lat, "lng" to lng)
    private fun minutes(sec: Int) = obj("value" to sec, "text" to "${(sec + 59) / 60}분")
    private fun dist(m: Int) = obj("value" to m, "text" to if (m >= 1000) "%.1fkm".format(m / 1000.0) else "${m}m")

    private fun walk(a: Pair<Double, Double>, b: Pair<Double, Double>): Pair<Any, Int> {
        val m = meters(a.first, a.second, b.first, b.second)
        val sec = m * 60 / 80  // 80 m a minute
        return obj("travel_mode" to "WALKING", "distance" to dist(m), "duration" to minutes(sec),
            "start_location" to loc(a.first, a.second), "polyline" to obj("points" to encode(listOf(a, b)))) to sec
    }

    /**
     * The leg's distance is the straight line between its two ends, while its duration is the sum
     * of its steps, so on the subway way the distance does not match the steps. In Google's
     * Directions format, which these replies follow, a leg's distance is the total of its steps.
     */
    private fun leg(from: Place, to: Place, steps: List<Pair<Any, Int>>) = obj(
        "distance" to dist(meters(from.lat, from.lng, to.lat, to.lng)),
        "duration" to minutes(steps.sumOf { it.second }),
        "start_address" to from.address, "end_address" to to.address,
        "start_location" to loc(from.lat, from.lng), "end_location" to loc(to.lat, to.lng),
        "steps" to steps.map { it.first })

    private fun nearestStation(p: Place) = places().filter { it.station }.minByOrNull { meters(p.lat, p.lng, it.lat, it.lng) }

    private fun routes(from: Place, to: Place): List<Any> {
        val a = from.lat to from.lng
        val b = to.lat to to.lng
        val ways = ArrayList<Any>()
        val s1 = nearestStation(from)
        val s2 = nearestStation(to)
        if (s1 != null && s2 != null && s1.id != s2.id) {
            val m = meters(s1.lat, s1.lng, s2.lat, s2.lng)
            val sec = m * 60 / 500  // 500 m a minute
            val line = d.stations.first { "st_" + it.cd == s1.id }.group
            val ride = obj("travel_mode" to "TRANSIT", "distance" to dist(m), "duration" to minutes(sec),
                "start_location" to loc(s1.lat, s1.lng), "polyline" to obj("points" to encode(listOf(s1.lat to s1.lng, s2.lat to s2.lng))),
                "transit_details" to obj("departure_stop" to obj("name" to s1.name, "location" to loc(s1.lat, s1.lng)),
                    "arrival_stop" to obj("name" to s2.name, "location" to loc(s2.lat, s2.lng)),
                    "headsign" to s2.name, "num_stops" to maxOf(1, m / 1200),
                    "line" to obj("name" to line, "short_name" to line, "color" to "#33a23d", "text_color" to "#ffffff",
                        "vehicle" to obj("type" to "SUBWAY", "name" to "지하철", "icon" to ""))))
            ways.add(obj("legs" to listOf(leg(from, to, listOf(walk(a, s1.lat to s1.lng), ride to sec, walk(s2.lat to s2.lng, b))))))
        }
        ways.add(obj("legs" to listOf(leg(from, to, listOf(walk(a, b))))))
        return ways
    }

    /** Metres from a point to the segment a-b, on a local flat projection. */
    private fun toSegment(p: Pair<Double, Double>, a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val k = cos(Math.toRadians(p.first))
        fun xy(q: Pair<Double, Double>) = (q.second * 111_320 * k) to (q.first * 110_570)
        val (px, py) = xy(p); val (ax, ay) = xy(a); val (bx, by) = xy(b)
        val dx = bx - ax; val dy = by - ay
        val len = dx * dx + dy * dy
        val t = if (len == 0.0) 0.0 else (((px - ax) * dx + (py - ay) * dy) / len).coerceIn(0.0, 1.0)
        val cx = ax + t * dx - px; val cy = ay + t * dy - py
        return sqrt(cx * cx + cy * cy)
    }

    fun register(s: StandInServer, map: MapEndpoints) {
        s.route(base + "AutoCompleteDataLoader.asp") { r ->
            val q = r["input"].trim()
            val ulat = r["userlaty"].toDoubleOrNull()
            val ulng = r["userlngx"].toDoubleOrNull()
            val found = if (q.isEmpty()) emptyList() else places().filter { it.name.contains(q) || it.address.contains(q) }
            Reply(obj("status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK", "predictions" to found.take(8).map { p ->
                obj("description" to p.address, "place_id" to p.id,
                    "distance_meters" to if (ulat == null || ulng == null) -1 else meters(ulat, ulng, p.lat, p.lng),
                    "types" to if (p.station) listOf("subway_station", "transit_station") else listOf("establishment"),
                    "structured_formatting" to obj("main_text" to p.name, "secondary_text" to p.address))
            }))
        }
        s.route(base + "DirectionDataLoader.asp") { r ->
            val from = resolve(r["origin"])
            val to = resolve(r["destination"])
            if (from == null || to == null)
                return@route Reply(obj("status" to "NOT_FOUND", "resultCode" to "0", "resultMsg" to "", "routes" to listOf<Any>()))
            Reply(obj("status" to "OK", "resultCode" to "0", "resultMsg" to "", "routes" to routes(from, to)))
        }
        s.route(base + "DirectionLocationJobListDataloader.asp") { r ->
            val way = runCatching {
                JsonParser.parseString(r["waypoint"]).asJsonArray.map { it.asJsonObject }
                    .map { it["lat"].asString.toDouble() to it["lng"].asString.toDouble() }
            }.getOrDefault(emptyList())
            val near = if (way.isEmpty()) emptyList<Job>() else d.jobs.filter { j ->
                j.state == "OPEN" && (if (way.size == 1) toSegment(j.lat to j.lon, way[0], way[0]) else
                    way.zipWithNext().minOf { (a, b) -> toSegment(j.lat to j.lon, a, b) }) <= 1000.0
            }
            map.list(r, near)
        }
        // The route event: a member who took part is not asked again.
        val joined = HashSet<String>()
        s.route("/alba/app_2.0/event/Event_564.asp") { r ->
            val user = r["userno"]
            if (user.isNotEmpty() && r["savepoint"] == "Y") joined.add(user)
            val took = user in joined
            Reply(obj("resultCode" to "0", "isShowEvent" to if (user.isEmpty() || took) "N" else "Y",
                "isJoinEvent" to if (took) "Y" else "N", "isApplyEvent" to if (took) "Y" else "N", "point" to ""))
        }
    }
}
