package kotlin.text;

class b extends CharsKt__CharJVMKt {
    public b() {
    }

    // True when the char lies in the UTF-16 surrogate range.
    public static boolean e(char c) {
        // 55296 is 0xD800 and 57344 is 0xE000, so 0xDFFF is the last char counted as a surrogate.
        return c >= 55296 && c < 57344;
    }

    // Returns the decimal value of the digit char, or throws if it is not one.
    public static int c(char c) {
        int digit = CharsKt__CharJVMKt.digitOf(c, 10);
        if (digit < 0) {
            throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
        }
        return digit;
    }

    // Compares two chars, optionally ignoring case.
    public static final boolean d(char c, char c2, boolean ignoreCase) {
        if (c == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        // Lower-casing the upper forms also matches letters whose upper cases differ but which
        // share one lower case.
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }
}
