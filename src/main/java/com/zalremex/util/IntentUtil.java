/*
 * Starts and closes screens, pairing each call with the app's slide animations. Forward moves use
 * slide_in and slide_out, and finishActivity uses the slide_right pair. Other helpers add task
 * flags, finish the caller after starting another screen, or close every tracked screen.
 */
package com.zalremex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalremex.R;
import com.zalremex.TApplication;
import com.zalremex.ui.activity.MainActivity;

/**
 * Screen navigation with the app's slide transitions.
 */
public class IntentUtil {

    public static void finishActivity(Activity activity) {
        activity.finish();
        // The animation override must follow finish to apply to this close.
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) intent.putExtras(extras);
        // A context that is not an Activity has no task to start into, so a new task is requested.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) intent.putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        // Starts first, then finishes, so the transition still plays from this screen.
        startActivity(activity, cls);
        activity.finish();
    }

    public static void startActivityClearTop(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // If the target is already open, the screens above it are closed and it is brought to the
        // front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Starts the screen as the only one left, as a logout does with the start screen. */
    public static void startActivityNewTask(Activity activity, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) intent.putExtras(extras);
        // Clearing the task leaves the new screen as the only one in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void startMainActivity(Activity activity) {
        startActivityClearTop(activity, MainActivity.class);
    }

    /** Closes every open screen. */
    public static void exitApp(Activity activity) {
        // Loops over a copy so the loop is unaffected if pendingTasks changes while its screens
        // finish.
        for (Activity a : new java.util.ArrayList<Activity>(TApplication.pendingTasks)) a.finish();
        if (activity != null) activity.finish();
    }
}
