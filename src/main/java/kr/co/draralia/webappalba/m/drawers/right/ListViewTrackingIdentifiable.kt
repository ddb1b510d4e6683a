/*
 * Declares an interface whose only member is a nested, empty ListTrackItem class.
 */
package kr.co.draralia.webappalba.m.drawers.right

interface ListViewTrackingIdentifiable {
    class ListTrackItem
}
