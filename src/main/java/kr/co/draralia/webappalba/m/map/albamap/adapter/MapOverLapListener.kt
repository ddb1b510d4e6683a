/*
 * Callback type with no members that MapOverLapJob implements.
 */
package kr.co.draralia.webappalba.m.map.albamap.adapter

interface MapOverLapListener {
}
