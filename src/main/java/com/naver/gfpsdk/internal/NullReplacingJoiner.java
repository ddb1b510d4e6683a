/*
 * For each part, writes nullText when the part is null and hands every other part to the wrapped
 * joiner for conversion.
 */
package com.naver.gfpsdk.internal;

public class NullReplacingJoiner extends Joiner {

    public Joiner joiner;
    public String nullText;

    @Override
    public CharSequence toCharSequence(Object o) {
        return (o == null) ? nullText : joiner.toCharSequence(o);
    }

    protected NullReplacingJoiner() {
        super(null);
    }
}
