/*
 * Application entry point that, on creation, registers an activity tracker, stores itself and the
 * app context in static fields, opens the shared database once and tags Sentry reports with the
 * stored user id. The tracker counts started activities to drive isInForeground, and each resumed
 * activity becomes currentActivity and clears notifications. The static fields let other code
 * reach the instance, context and database without holding a Context.
 */
package com.evredex.android.utils;

import app.notify.NotificationHandler;

import notifications.NotificationCanceller;

public class MyApplication extends android.app.Application {
    public static com.evredex.android.activities.MainActivity mainActivity;
    public static com.evredex.android.database.AppDatabase database;
    public static com.evredex.android.utils.MyApplication instance;
    public static android.content.Context appContext;
    public com.evredex.android.activities.TicketActivity ticketActivity;
    public boolean isInForeground;
    public boolean isPendingTicket = false;
    // Written by the splash on every start; set by BaseCallback so that logout runs once.
    public boolean mainScreenOpened;
    public boolean logoutRequested;
    // The last resumed activity, kept by ActivityTracker.
    public android.app.Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new com.evredex.android.utils.MyApplication.ActivityTracker());

        // The first instance stays in the static field, while appContext is overwritten on every
        // onCreate.
        if (instance == null)
            instance = this;
        appContext = getApplicationContext();

        if (database == null)
            database = com.evredex.android.database.AppDatabase.getInstance(this);

        // A stored USER_ID of 0, which is also the default when the key is absent, means no user,
        // so no tag is set; for example 42 sets the tag userId to "42".
        final var user = appContext.getSharedPreferences("USER_DATA", android.content.Context.MODE_PRIVATE);
        final var userId = user.getInt("USER_ID", 0);

        if (userId != 0)
            io.sentry.Sentry.setTag("userId", String.valueOf(userId));
    }

    public static void processBundle(final android.os.Bundle bundle) {
        // The handler is built only for its constructor's effect; the object is not kept.
        new NotificationHandler(bundle);
    }

    // Counts started activities to know whether the app is in the foreground
    public final class ActivityTracker implements android.app.Application.ActivityLifecycleCallbacks {
        /**
         * Number of activities between onActivityStarted and onActivityStopped; isInForeground is
         * true while it is above zero.
         */
        public int startedActivities = 0;

        @Override
        public final void onActivityCreated(final android.app.Activity activity, final android.os.Bundle bundle) {
        }

        @Override
        public final void onActivityStarted(final android.app.Activity activity) {
            // Only the step from 0 to 1 turns the flag on, and only the step back to 0 turns it
            // off.
            if (startedActivities == 0)
                isInForeground = true;
            startedActivities++;
        }

        @Override
        public final void onActivityResumed(final android.app.Activity activity) {
            // Each resume replaces currentActivity and cancels all of the app's notifications
            // through the canceller's notification manager.
            currentActivity = activity;
            final var canceller = new NotificationCanceller(activity);
            canceller.notificationManager.cancelAll();
        }

        @Override
        public final void onActivityPaused(final android.app.Activity activity) {
        }

        @Override
        public final void onActivityStopped(final android.app.Activity activity) {
            startedActivities--;

            if (startedActivities == 0)
                isInForeground = false;
        }

        @Override
        public final void onActivitySaveInstanceState(final android.app.Activity activity, final android.os.Bundle bundle) {
        }

        @Override
        public final void onActivityDestroyed(final android.app.Activity activity) {
        }
    }
}
