/*
 * Declares two read-only flags, isData and isMore, that implementing types supply.
 */
package kr.co.draralia.webappalba.m.response

interface SimilarJobKind {
    val isData: Boolean
    val isMore: Boolean
}
