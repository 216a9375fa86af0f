/*
 * Handles completion of a task that yields a push token string. On success it stores the token in
 * the splash activity's pendingData field and sends it to the server through the short-timeout
 * API, whose response is only logged. A failed task leaves pendingData unchanged and sends
 * nothing.
 */
package com.evredex.android.activities;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.callbacks.LogSuccessCallback;

import app.webservice.ShortTimeoutApiProvider;

public final class FirebaseTokenListener implements OnCompleteListener<String> {
    public final SplashScreenActivity activity;
    public final SplashScreenActivity.PushTokenCallback callback;

    public FirebaseTokenListener(SplashScreenActivity splashActivity, SplashScreenActivity.PushTokenCallback tokenCallback) {
        this.activity = splashActivity;
        this.callback = tokenCallback;
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }

        activity.pendingData = task.getResult();

        String pendingToken = activity.pendingData;

        Log.i("Sam", "run: ");

        ShortTimeoutApiProvider.getApi().updateFirebaseToken(pendingToken).enqueue(new LogSuccessCallback());

    }
}
