/*
 * Declares an empty abstract type with no fields or methods.
 */
package kr.co.draralia.webappalba.m.utils;

public abstract class UtilsExtra {}
