package com.pelnono.android.library.core.utils;

import android.text.TextUtils;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 통화 관련하여 유틸을 제공합니다.
 */
public class CurrencyUtil {

    final String TAG = "CurrencyUtil";
    public static final int UNIT_WON = 0;
    public static final int UNIT_MILLION = 10000;
    public static final int UNIT_BILLION = 1000000;

    private static final String MILLION_WON = "만원";
    private static final String WON = "원";

    /**
     * 숫자에 ,를 붙여 문자열로 가져옵니다.<br>
     */
    public static String swapCommaType(int num) {
        // Groups digits by thousands, e.g. 1234567 becomes "1,234,567".
        NumberFormat decFormat = NumberFormat.getNumberInstance(Locale.KOREA);
        String result = decFormat.format(num);
        return result;
    }

    /**
     * 숫자에 ,를 붙여 문자열로 가져옵니다.<br>
     */
    public static String swapCommaType(float num) {
        // Keeps at most 3 fraction digits, so 1234.5678f becomes "1,234.568".
        NumberFormat decFormat = NumberFormat.getNumberInstance(Locale.KOREA);
        String result = decFormat.format(num);
        return result;
    }

    /**
     * 숫자 문자열을 ,가 있는 숫자 문자열로 만듭니다.<br>
     *
     * @param num
     *            숫자 문자열
     * @return ,가 있는 문자열
     */
    public static String swapCommaType(String num) {
        // Empty text is returned as is. Digit strings of any length are grouped without overflow,
        // and signed or decimal text is read as a double, so its digits are kept.
        if (num.isEmpty()) {
            return num;
        }
        return TextUtils.isDigitsOnly(num)
                ? NumberFormat.getNumberInstance(Locale.KOREA).format(new BigInteger(num)) :
                NumberFormat.getNumberInstance(Locale.KOREA).format(Double.parseDouble(num));
    }
}
