/*
 * Declares an empty abstract base type with no members or behavior.
 */
package kr.co.draralia.webappalba.m.map.direction.childobj;

public abstract class ChildObject {
}
