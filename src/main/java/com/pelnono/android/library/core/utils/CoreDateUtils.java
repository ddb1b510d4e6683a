package com.pelnono.android.library.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 날짜 관련하여 제공하는 유틸입니다.
 */
public class CoreDateUtils {
    /**
     * 입력한 날짜 문자열로 원하는 날짜 문자열로 가져옵니다.
     * @param fromFormat 입력한 날짜 문자열 형식
     * @param toFormat 원하는 날짜 문자열 형식
     * @param strDate 입력한 날짜 문자열
     * @return 원하는 형식의 날짜 문자열
     */
    public static String getDateFrom(String fromFormat, String toFormat, String strDate)
    {
        // Returns "" when strDate does not parse with fromFormat.
        Date from = fromString(fromFormat, strDate);
        if( from != null )
        {
            return fromDate(toFormat, from);
        }
        return "";
    }

    /**
     * 날짜 형식을 변환합니다.
     * @param fromFormat 변환전 날짜 형식
     * @param toFormat 원하는 날짜 형식
     * @param strDate 변환할 날짜 문자열
     */
    public static String translate(String fromFormat, String toFormat, String strDate) {
        String result = "";
        try {
            // A failed parse passes null to fromDate, where Calendar.setTime throws, and the catch
            // turns that into "".
            result = fromDate(toFormat, fromString(fromFormat, strDate));
        } catch ( Exception e )
        {
            e.printStackTrace();
        }
        return result;
    }

    private static String fromDate(String format, Date date)
    {
        SimpleDateFormat dateformat;
        // Locale.KOREA fixes month names and AM/PM text. The time zone is still the device
        // default.
        dateformat = new SimpleDateFormat(format, Locale.KOREA);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        String retValue = dateformat.format(cal.getTime());

        return retValue;
    }

    private static Date fromString(String format, String strDate)
    {
        SimpleDateFormat dateformat;
        Date retValue = null;
        try
        {
            dateformat = new SimpleDateFormat(format, Locale.KOREA);
            // Parsing is lenient and reads only a leading match. With "yyyy-MM-dd", "2020-13-01"
            // becomes 2021-01-01, and trailing text after the pattern is ignored.
            retValue = dateformat.parse(strDate);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return retValue;
    }

    /**
     * 날짜 형식으로 오늘 날짜를 가져옵니다.
     * @param format date format
     * @return 오늘 날짜
     */
    public static String getToday(String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.KOREA);
        return sdf.format(new Date());
    }
}
