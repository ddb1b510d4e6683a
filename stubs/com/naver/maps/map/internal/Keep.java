// Stand-in for the map SDK's Keep annotation (com.naver.maps.map.internal), which no registry serves: marks classes
// that code shrinking must keep. The vendored clustering package carries it.
package com.naver.maps.map.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface Keep {
}
