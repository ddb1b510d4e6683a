/*
 * Empty abstract class; it defines no state or methods.
 */
package kr.co.draralia.webappalba.m.utils;

public abstract class UtilsRoot {}
