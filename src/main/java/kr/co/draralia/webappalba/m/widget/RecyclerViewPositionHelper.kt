/*
 * Empty class with no members, properties or behaviour.
 */
package kr.co.draralia.webappalba.m.widget

class RecyclerViewPositionHelper
