/*
 * Schedules and cancels exact broadcast alarms, one per store, that fire ten minutes before each
 * item's work start time. Each alarm is a broadcast PendingIntent keyed by the action string and a
 * request code equal to the store code. On Android 8 and later the intent names
 * ManagerAlarmReceiver explicitly. setAlarm first removes any existing alarm under the same code,
 * so rescheduling replaces an alarm rather than adding a second one. cancelAlarms clears the
 * alarms under both the store code and the staff number codes.
 */
package kr.co.draralia.webappalba.m.manager.employee;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;

import kr.co.draralia.webappalba.m.receivers.ManagerAlarmReceiver;
import kr.co.draralia.webappalba.m.response.ResponseStaffStoreListDataLoader;

public class CommuteAlarmManager {

    /**
     * RTC_WAKEUP takes wall-clock milliseconds and wakes the device. setExactAndAllowWhileIdle
     * also fires during Doze. On Android 12 and later without the permission, no alarm is set at
     * all.
     */
    private static void scheduleExactAlarm(AlarmManager alarmManager, long time,
                                             PendingIntent operation, Context context) {
        // From Android 12 on, exact alarms need the user's permission; without it the user is sent to the settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, operation);
            } else {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                context.startActivity(intent);
            }
        }else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, operation);
        }
    }

    /**
     * The intent must match setAlarm's intent by action and, on Android 8 and later, by explicit
     * class for the PendingIntent to match. Extras are ignored when matching, so they can be left
     * out. storecd acts as the request code.
     */
    private static void cancelAlarm(Context context, int storecd) {
        AlarmManager alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent("kr.co.draralia.webappalba.m.manager.alarm");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setClass(context, ManagerAlarmReceiver.class);
        }
        PendingIntent sender1 = PendingIntent.getBroadcast(context, storecd, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (alarmManager1 != null) {
            alarmManager1.cancel(sender1);
        }
        // Cancelling the PendingIntent as well means a later FLAG_NO_CREATE lookup with this code
        // returns null.
        sender1.cancel();
    }

    /**
     * An alarm that was set under either request code is removed.
     */
    static void cancelAlarms(Context context, int storeCode, int staffNo) {
        cancelAlarm(context, storeCode);
        cancelAlarm(context, staffNo);

    }

    /**
     * Uses the same non-empty workstime filter as scheduleAlarms, so it touches only stores that
     * could have been scheduled.
     */
    public static void cancelStoreAlarms(Context context, List<ResponseStaffStoreListDataLoader.StaffStoreListDataLoaderItem> items) {
        for (ResponseStaffStoreListDataLoader.StaffStoreListDataLoaderItem item : items) {
            if(!TextUtils.isEmpty(item.workstime))
                cancelAlarms(context, item.storecd, item.staffno);
        }
    }

    private static void setAlarm(Context context, long timeInMillis, int storeCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent("kr.co.draralia.webappalba.m.manager.alarm");

        Calendar calendarGaeCheckTime = Calendar.getInstance();
        calendarGaeCheckTime.setTimeInMillis(timeInMillis);

        Bundle bundle = new Bundle();
        bundle.putInt("storecd", storeCode);
        // The key stored in the bundle is "stype".
        bundle.putString("STYPE".toLowerCase(), "ALBAMANAGER");

        intent.putExtras(bundle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setClass(context, ManagerAlarmReceiver.class);
        }

        // FLAG_NO_CREATE only checks for an existing PendingIntent with this code and does not
        // create one. If one is found, its alarm is cancelled before a new one is scheduled.
        if (PendingIntent.getBroadcast(context, storeCode, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) {
            PendingIntent preAlarmSender = PendingIntent.getBroadcast(context, storeCode, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (alarmManager != null) {
                alarmManager.cancel(preAlarmSender);
            }
            preAlarmSender.cancel();
        }

        // FLAG_CANCEL_CURRENT replaces any leftover PendingIntent so the new extras are delivered.
        // Android 12 requires an explicit mutability flag such as FLAG_IMMUTABLE.
        PendingIntent sender = PendingIntent.getBroadcast(context, storeCode, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        scheduleExactAlarm(alarmManager, calendarGaeCheckTime.getTimeInMillis(), sender, context);
    }

    /**
     * A time without ':' is skipped silently. Non-numeric parts make parseWorkTime throw
     * NumberFormatException.
     */
    private static void scheduleAlarmForTime(Context context, String workTime, int storeCode) {
        if(!TextUtils.isEmpty(workTime)) {
            if(workTime.contains(":")) {
                Calendar calendar = parseWorkTime(workTime);
                setAlarm(context, calendar.getTimeInMillis(), storeCode);
            }
        }
    }

    public static void scheduleAlarms(Context context, List<ResponseStaffStoreListDataLoader.StaffStoreListDataLoaderItem> items) {
        for (ResponseStaffStoreListDataLoader.StaffStoreListDataLoaderItem item : items) {
            if(!TextUtils.isEmpty(item.workstime))
                scheduleAlarmForTime(context, item.workstime, item.storecd);
        }
    }

    /**
     * Example with workTime "09:00": at 07:00 the result is 08:50 today, and at 08:55 it is 08:50
     * tomorrow because 08:50 today has already passed. Input such as "09:" splits into a single
     * part, so times[1] throws.
     */
    private static Calendar parseWorkTime(String workTime) {
        String[] times = workTime.split(":");
        Calendar calendarCurrent = Calendar.getInstance();
        calendarCurrent.set(Calendar.HOUR_OF_DAY, Integer.valueOf(times[0]));
        calendarCurrent.set(Calendar.MINUTE, Integer.valueOf(times[1]));
        calendarCurrent.set(Calendar.SECOND, 0);
        calendarCurrent.set(Calendar.MILLISECOND, 0);
        calendarCurrent.add(Calendar.MINUTE, (-10));
        long nextTimeToBeFired = calendarCurrent.getTimeInMillis();
        long valueCurrent = System.currentTimeMillis();
        if (nextTimeToBeFired < valueCurrent) {
            // Calendar carries the extra day across month and year ends.
            calendarCurrent.add(Calendar.DAY_OF_YEAR, 1);
        }
        return calendarCurrent;
    }

    public static void scheduleAlarmTomorrow(Context context, int storeCode) {
        // 1000*60*60*24 = 86,400,000, which fits in an int. The time is exactly 24 hours from now,
        // not a fixed clock time.
        long nextTimeToBeFired = System.currentTimeMillis() + (1000 * 60 * 60 * 24);
        setAlarm(context, nextTimeToBeFired, storeCode);
    }
}
