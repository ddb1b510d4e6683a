/*
 * Declares a single callback for reacting to a back action on the map.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

interface MapBackListener {
    fun onBack()
}
