/*
 * Schedules and cancels repeating AlarmManager alarms that start a service with a given action.
 * Both methods build an equal PendingIntent, with the same component, the same action and request
 * code 0, so cancelService matches and removes the alarm that scheduleRepeatingService set.
 */
package com.zalremex.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class AlarmUtil {
    /**
     * Schedule a repeating alarm that starts a service
     * @param ctx Context
     * @param seconds trigger interval, in seconds
     * @param target_service_class service to start
     * @param action service action
     */

    public static void scheduleRepeatingService(Context ctx, int seconds,Class<?> target_service_class,String action) {
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ctx, target_service_class);
        intent.setAction(action);

        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent, so a second call for the same
        // service and action replaces the earlier schedule.
        PendingIntent pi = PendingIntent.getService(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        long elapsedRealtime = SystemClock.elapsedRealtime();
        // ELAPSED_REALTIME does not wake the device, and the first trigger is now. seconds * 1000
        // is computed in int, so seconds must stay at or below Integer.MAX_VALUE / 1000.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME, elapsedRealtime, seconds * 1000, pi);
    }

    /**
     * cancel service action
     */
    public static void cancelService(Context ctx, Class<?> target_service_class,String action) {
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ctx, target_service_class);
        intent.setAction(action);

        PendingIntent pi = PendingIntent.getService(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        am.cancel(pi);
    }
}
