/*
 * Joins the string forms of a sequence of parts with a separator between neighbours. join and
 * joinIterator feed a new StringBuilder through appendToBuilder into appendTo, which subclasses
 * override to change how parts are written, and toCharSequence converts each part.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.NonNull;

import com.naver.ads.util.Validate;

import java.io.IOException;
import java.util.Iterator;

public class Joiner {

    public final String separator;

    public Joiner(String separator) {
        this.separator = (String) Validate.checkNotNull(separator);
    }

    public static Joiner on(char separator) {
        return new Joiner(String.valueOf(separator));
    }

    public final String join(@NonNull Iterable<?> parts) {
        return joinIterator(parts.iterator());
    }

    public static final class JoinerUtil {
    }

    @NonNull
    public Appendable appendTo(@NonNull Appendable appendable, @NonNull Iterator<?> parts) throws IOException {
        Validate.checkNotNull(appendable);
        // The separator goes only between parts. With ',' the parts a, b, c give "a,b,c", a single
        // part gives just that part, and an empty iterator appends nothing.
        if (parts.hasNext()) {
            appendable.append(toCharSequence(parts.next()));
            while (parts.hasNext()) {
                appendable.append(separator);
                appendable.append(toCharSequence(parts.next()));
            }
        }
        return appendable;
    }

    public CharSequence toCharSequence(@NonNull Object o) {
        Validate.checkNotNull(o);
        // CharSequence parts are appended as they are; any other object goes through toString.
        return (o instanceof CharSequence) ? (CharSequence) o : o.toString();
    }

    /**
     * Static accessor that lets SkippingNullJoiner read the separator of the joiner it wraps.
     */
    public static String getSeparator(Joiner joiner) {
        return joiner.separator;
    }

    @NonNull
    public final String joinIterator(@NonNull Iterator<?> parts) {
        return appendToBuilder(new StringBuilder(), parts).toString();
    }

    public final StringBuilder appendToBuilder(StringBuilder builder, @NonNull Iterator<?> parts) {
        try {
            appendTo(builder, parts);
            return builder;
        } catch (IOException impossible) {
            // A StringBuilder never throws IOException.
            throw new AssertionError(impossible);
        }
    }
}
