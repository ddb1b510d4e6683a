package com.naver.gfpsdk.internal;

import java.util.AbstractList;

/**
 * Size is always at least two. A rest array of length 3 gives size 5, and get(4) returns rest[2].
 */
public class FirstSecondRestList extends AbstractList<Object> {

    public Object first;
    public Object second;
    public Object[] rest;

    // Index 0 and 1 are the first two elements; the rest array follows from index 2.
    @Override
    public Object get(int index) {
        switch (index) {
            case 0:
                return first;
            case 1:
                return second;
            default:
                return rest[index - 2];
        }
    }

    @Override
    public int size() {
        return rest.length + 2;
    }
}
