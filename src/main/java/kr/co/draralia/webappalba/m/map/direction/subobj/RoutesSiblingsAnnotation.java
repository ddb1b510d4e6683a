/*
 * Marks methods, kept at runtime so reflection can read the mark; RoutesSaveList tags its
 * sibling-callable methods with it.
 */
package kr.co.draralia.webappalba.m.map.direction.subobj;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RoutesSiblingsAnnotation {
}
