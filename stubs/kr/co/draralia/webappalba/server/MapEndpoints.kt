/*
 * Part of the stand-in for the service's server (see StandInServer): the job map — pins of the open
 * postings inside the map's bounds (postings at one spot share a pin; zoomed out, one marker an area), the list of postings inside the
 * bounds or at one pin, with their distance from the member, nearest first, and the road-view photo at a posting's spot.
 */
package kr.co.draralia.webappalba.server

import kr.co.draralia.webappalba.server.Json.obj
import kr.co.draralia.webappalba.server.ServiceData.Job
import kr.co.draralia.webappalba.server.StandInServer.Reply
import kr.co.draralia.webappalba.server.StandInServer.Request
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sqrt

internal class MapEndpoints(private val d: ServiceData) {

    private val base = "/alba/app_2.0/map/"

    /** "west,north,east,south" (longitude, latitude, longitude, latitude); empty or malformed means everywhere. */
    private fun inBounds(r: Request): (Job) -> Boolean {
        val b = r["location"].split(',').mapNotNull { it.trim().toDoubleOrNull() }
        if (b.size != 4) return { true }
        val (west, north, east, south) = b
        return { j -> j.lon in minOf(west, east)..maxOf(west, east) && j.lat in minOf(south, north)..maxOf(south, north) }
    }

    private fun matching(r: Request): List<Job> {
        val kinds = r["sch_jobkindmulti"].split(',').filter { it.isNotBlank() }
        val within = inBounds(r)
        return d.jobs.filter { j ->
            j.state == "OPEN" && within(j) && (kinds.isEmpty() || kinds.any { it == j.jkcd || it == d.jobKind(j.jkcd)?.group })
        }
    }

    private fun meters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Int {
        val x = (lon2 - lon1) * 111_320 * cos(Math.toRadians((lat1 + lat2) / 2))
        val y = (lat2 - lat1) * 110_570
        return sqrt(x * x + y * y).roundToInt()
    }

    internal fun list(r: Request, jobs: List<Job>): Reply {
        val ulat = r["userlaty"].toDoubleOrNull() ?: r["laty"].toDoubleOrNull()
        val ulng = r["userlngx"].toDoubleOrNull() ?: r["lngx"].toDoubleOrNull()
        val m = d.member(r["userid"])
        val withDistance = jobs.map { it to if (ulat == null || ulng == null) 0 else meters(ulat, ulng, it.lat, it.lon) }
            .sortedBy { it.second }
        val size = r["pagesize"].toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = r["page"].toIntOrNull()?.takeIf { it > 0 } ?: 1
        return Reply(obj("result_cnt" to jobs.size, "result_today_cnt" to 0,
            "cell_cnt" to jobs.map { it.lat to it.lon }.distinct().size,
            "result" to withDistance.drop((page - 1) * size).take(size).map { (j, dist) ->
                val kind = d.jobKind(j.jkcd)
                obj("adid" to j.adid, "addr" to j.addr, "title" to j.title, "workcomnm" to j.comnm, "title_workcomnm" to j.title + j.comnm,
                    "paycd" to j.paycd, "pay" to j.pay.toString(), "regdate" to d.today(), "terms" to "", "age" to "",
                    "subway" to (d.stations.firstOrNull { it.cd == j.station }?.nm ?: ""),
                    "distance" to dist.toString(), "distance_name" to "", "duration" to "",
                    "repcnt" to d.reviews.count { it.companyNo == j.ownerNo }.toString(),
                    "repavg" to "%.1f".format(d.reviews.filter { it.companyNo == j.ownerNo }.map { it.score }.average().takeIf { !it.isNaN() } ?: 0.0),
                    "laty" to j.lat.toString(), "lngx" to j.lon.toString(), "strWorkTime" to j.worktime, "worktime" to j.worktime,
                    "workweek" to j.workweek, "scrap" to if (m != null && d.scraps[m.userid]?.contains(j.adid) == true) "Y" else "N",
                    "myjob" to if (m != null && m.userno == j.ownerNo) "Y" else "N", "type" to "",
                    "roadview" to "http://" + r.header("Host") + base + "roadview.png?adid=" + j.adid,
                    "rep_fstjkcode" to (kind?.group ?: ""), "rep_fstjkname" to (kind?.groupNm ?: ""), "rep_jkname" to (kind?.nm ?: ""),
                    "dupjobcount" to jobs.count { it.lat == j.lat && it.lon == j.lon })
            }))
    }

    fun register(s: StandInServer) {
        s.route(base + "MarkListDataloader_v2.asp") { r ->
            // Zoomed out (the app sends its zoom plus one), the postings are gathered by area: one marker an area at
            // the middle of its postings, with their count (the postings carry no registration day, so none counts as new today).
            if ((r["zoom_level"].toIntOrNull() ?: 16) <= 14) {
                val regions = matching(r).groupBy { it.areacd }.map { (cd, jobs) ->
                    val lat = jobs.map { it.lat }.average()
                    val lng = jobs.map { it.lon }.average()
                    obj("center_location" to listOf(String.format(java.util.Locale.ROOT, "%.6f", lng), String.format(java.util.Locale.ROOT, "%.6f", lat)), "id" to cd.toIntOrNull(), "code" to cd,
                        "count" to jobs.size, "todaycount" to 0,
                        "name" to (d.areas.firstOrNull { it.cd == cd }?.nm ?: ""), "key" to "", "kind" to "region", "square" to cd)
                }
                return@route Reply(obj("maparray" to "region", "pin" to listOf<Any>(), "region" to regions, "subway" to listOf<Any>(),
                    "univ" to listOf<Any>(), "hotplace" to listOf<Any>()))
            }
            val pins = matching(r).groupBy { it.lat to it.lon }.map { (at, jobs) ->
                val kind = d.jobKind(jobs.first().jkcd)
                obj("lngx" to at.second.toString(), "laty" to at.first.toString(), "dupjobcount" to jobs.size,
                    "jkcode" to (kind?.group ?: ""), "jkname" to (kind?.groupNm ?: ""), "adid" to (jobs.first().adid.toIntOrNull() ?: 0))
            }
            Reply(obj("maparray" to "pin", "pin" to pins, "region" to listOf<Any>(), "subway" to listOf<Any>(),
                "univ" to listOf<Any>(), "hotplace" to listOf<Any>()))
        }
        s.route(base + "LocJobListDataloader_v2.asp") { r ->
            val pin = d.job(r["dup_adid"])
            list(r, if (pin != null) d.jobs.filter { it.state == "OPEN" && it.lat == pin.lat && it.lon == pin.lon } else matching(r))
        }
        // The road-view photo at a posting's spot: a plain placeholder, one solid colour.
        s.route(base + "roadview.png") { Reply(obj(), body = solidPng("#7FA36B", 120, 90), contentType = "image/png") }
        s.route(base + "locjobduplistdataloader.asp") { r ->
            val pin = d.job(r["dup_adid"])
            list(r, if (pin == null) emptyList() else d.jobs.filter { it.state == "OPEN" && it.lat == pin.lat && it.lon == pin.lon })
        }
    }
}
