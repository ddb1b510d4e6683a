/*
 * Declares an empty abstract type with no fields or methods, so subclasses inherit nothing from
 * it.
 */
package kr.co.draralia.webappalba.m.search;

public abstract class SearchBase {
}
