/*
 * Joins only the non-null parts, using the wrapped joiner's separator and its part conversion.
 */
package com.naver.gfpsdk.internal;

import com.naver.ads.util.Validate;

import java.io.IOException;
import java.util.Iterator;

public class SkippingNullJoiner extends Joiner {

    public Joiner joiner;

    // Null parts are left out, so no separator is written for them.
    @Override
    public Appendable appendTo(Appendable appendable, Iterator<?> parts) throws IOException {
        Validate.checkNotNullNamed(appendable, "appendable");
        Validate.checkNotNullNamed(parts, "parts");
        // Skips leading nulls, writes the first non-null part without a separator, then stops.
        while (parts.hasNext()) {
            Object part = parts.next();
            if (part != null) {
                appendable.append(joiner.toCharSequence(part));
                break;
            }
        }
        // Each later non-null part gets the separator first: [null, "a", null, "b"] with ',' gives
        // "a,b", and an empty or all-null iterator appends nothing.
        while (parts.hasNext()) {
            Object part = parts.next();
            if (part != null) {
                appendable.append(getSeparator(joiner));
                appendable.append(joiner.toCharSequence(part));
            }
        }
        return appendable;
    }

    protected SkippingNullJoiner() {
        super(null);
    }
}
