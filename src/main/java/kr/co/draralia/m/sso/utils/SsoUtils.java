/*
 * An abstract class with no members, so it holds no state or behavior.
 */
package kr.co.draralia.m.sso.utils;

public abstract class SsoUtils {
}
