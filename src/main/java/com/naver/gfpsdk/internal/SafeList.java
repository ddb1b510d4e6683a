/*
 * Holds its own copy of a collection and offers filter and map passes that log and skip per-item
 * exceptions instead of stopping.
 */
package com.naver.gfpsdk.internal;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SafeList<E, T> {

    public static final String TAG = "com.naver.gfpsdk.internal.l0";

    public ArrayList<T> items;

    /**
     * Copies into a new ArrayList, so later changes to the source collection do not show here.
     */
    public SafeList(Collection<T> items) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
    }

    public SafeList<E, T> filter(@NonNull ItemFilter<T> itemFilter) {
        Iterator<T> iterator = items.iterator();
        while (iterator.hasNext()) {
            try {
                T item = iterator.next();
                // Removes in place and returns this for chaining; if the filter throws for an
                // item, that item stays and the message is logged at verbose level.
                if (Boolean.FALSE.equals(itemFilter.matches(item))) {
                    iterator.remove();
                }
            } catch (Exception e) {
                Log.v(TAG, e.getMessage());
            }
        }
        return this;
    }

    @NonNull
    public List<T> getItems() {
        // Returns the internal list itself, so changes made through it affect later filter and map
        // calls.
        return this.items;
    }

    public <R> List<R> map(@NonNull Transformer<T, R> transformer) {
        List<R> out = new ArrayList<>();
        for (T item : items) {
            try {
                R outItem = transformer.transform(item);
                // Null results are dropped, so [a, b, c] with b mapping to null gives a
                // two-element list.
                if (outItem != null) {
                    out.add(outItem);
                }
            } catch (Exception e) {
                Log.v(TAG, e.getMessage());
            }
        }
        return out;
    }
}
