/*
 * Mutable, serializable banner dimensions with a fluid flag. toString prints width x height and
 * ignores fluid, e.g. 320 and 50 give "320x50".
 */
package com.naver.gfpsdk;

import java.io.Serializable;

public class GfpBannerAdSize implements Serializable {

    public int width;
    public int height;

    public boolean fluid;

    public GfpBannerAdSize(int width, int height, boolean fluid) {
        this.width = width;
        this.height = height;
        this.fluid = fluid;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return "" + width + "x" + height;
    }
}
