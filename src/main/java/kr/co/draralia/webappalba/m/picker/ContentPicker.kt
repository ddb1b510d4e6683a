/*
 * Generic marker interface with no members.
 */
package kr.co.draralia.webappalba.m.picker

interface ContentPicker<T> {

}
