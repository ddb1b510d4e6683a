/*
 * PlaceData subclass that adds no fields, so only its class distinguishes it.
 */
package kr.co.draralia.webappalba.m.map.direction.model

class SpaceEmpty : PlaceData()
