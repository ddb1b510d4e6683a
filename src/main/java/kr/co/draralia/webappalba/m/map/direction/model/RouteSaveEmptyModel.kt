/*
 * Subclass that adds nothing, so only its class sets it apart.
 */
package kr.co.draralia.webappalba.m.map.direction.model

class RouteSaveEmptyModel : RouteSaveDataModel()
