/*
 * Deprecated serializable type with no fields or behavior of its own.
 */
package com.naver.gfpsdk;

import java.io.Serializable;

@Deprecated
public class VideoMediaInfo implements Serializable {

}
