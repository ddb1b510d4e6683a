/*
 * Defines a marker annotation for methods, kept at runtime so reflection can detect it.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MapSiblingsAnnotation {
}
