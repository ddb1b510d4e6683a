/*
 * Two-value state, IDLE or EDIT, used by the favorites drawer code.
 */
package kr.co.draralia.webappalba.m.drawers.left

enum class FavoriteState {
    IDLE,
    EDIT
}
