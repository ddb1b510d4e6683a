/*
 * Abstract class with no members; it declares no behavior.
 */
package kr.co.draralia.webappalba.m.utils;

public abstract class UtilsHelper {}
