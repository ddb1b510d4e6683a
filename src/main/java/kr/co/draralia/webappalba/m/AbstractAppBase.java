/*
 * An abstract class with no members; it adds no state or behavior.
 */
package kr.co.draralia.webappalba.m;

public abstract class AbstractAppBase {
}
