package ru.quasano.money.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Schedules one-shot alarms with the system alarm manager.
 */
public final class AlarmScheduler {

    private AlarmScheduler() {
    }

    /**
     * Schedules the operation to run at the given time; an alarm with an equal pending intent is
     * replaced.
     *
     * @param context         any context
     * @param type            alarm type, for example {@link AlarmManager#RTC}
     * @param triggerAtMillis time of the alarm, in the clock of the type
     * @param operation       the intent to send then
     */
    public static void schedule(
            @NonNull Context context,
            int type,
            long triggerAtMillis,
            @NonNull PendingIntent operation
    ) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(type, triggerAtMillis, operation);
    }

    /**
     * Removes every alarm whose pending intent equals the given one.
     *
     * @param context   any context
     * @param operation the intent the alarm was scheduled with
     */
    public static void cancel(@NonNull Context context, @NonNull PendingIntent operation) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(operation);
    }
}
