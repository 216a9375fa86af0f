/*
 * Turns incoming Firebase Cloud Messaging intents into in-app handling or a system notification.
 * handleIntent reads the title and body extras, loads the optional image URL into a Bitmap with
 * Glide, and then calls showNotification with or without that bitmap. showNotification passes the
 * extras to MyApplication.processBundle when the app is in the foreground. Otherwise it posts a
 * notification whose tap opens SplashScreenActivity with the same extras. The foreground flag and
 * mainActivity are read from MyApplication's static state at the moment each message is shown.
 */
package com.evredex.android.appMassaging;

import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.evredex.android.R;
import com.evredex.android.activities.SplashScreenActivity;
import com.evredex.android.utils.MyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.messaging.FirebaseMessagingService;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    public MyFirebaseMessagingService()
    {}

    @Override
    public final void onNewToken(String token)
    {
        // Only the base behaviour runs, so the token is neither stored nor sent anywhere by this
        // class.
        super.onNewToken(token);
    }

    /**
     * super.handleIntent is never called, so this replaces the base class's own dispatch; a
     * message lacking either the title or the body extra is dropped with no notification and no
     * processBundle call.
     */
    @Override
    public final void handleIntent(Intent intent)
    {
        if (intent==null) return;
        String title=intent.getStringExtra("gcm.notification.title");
        String body=intent.getStringExtra("gcm.notification.body");
        if (title!=null && body!=null)
        {
            String imageUrl=intent.getStringExtra("gcm.notification.image");
            // With an image URL, the notification is posted only from the load callbacks. If
            // neither callback runs, no notification appears.
            if (imageUrl!=null)
            {
                RequestBuilder<Bitmap> requestBuilder=Glide.with(this).asBitmap();
                RequestBuilder<Bitmap> builder=requestBuilder.load(imageUrl);
                // show the notification once the image has been loaded
                builder.into(new CustomTarget()
                {
                    @Override
                    public void onResourceReady(Object resource, Transition transition)
                    {
                        showNotification(intent,(Bitmap)resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable)
                    {
                        showNotification(intent,null);
                    }

                    // The bitmap is handed straight to showNotification and not kept, so there is
                    // nothing to release when Glide clears the target.
                    @Override
                    public void onLoadCleared(Drawable placeholder){}
                });
            }
            else
                showNotification(intent,null);
        }
    }

    public final void showNotification(Intent intent, Bitmap imageIcon)
    {
        String title=intent.getStringExtra("gcm.notification.title");
        String body=intent.getStringExtra("gcm.notification.body");
        Bundle notificationExtras=intent.getExtras();
        // In the foreground the extras go straight to processBundle and no notification is posted.
        if (MyApplication.instance.isInForeground)
            MyApplication.processBundle(notificationExtras);
        else
        {
            // In the background with a live mainActivity, the extras are processed now and a
            // notification is still posted below.
            if (MyApplication.mainActivity!=null)
                MyApplication.processBundle(notificationExtras);
            Intent intent2=new Intent(getApplicationContext(),SplashScreenActivity.class);
            intent2.putExtra("cloudMassagingData",intent.getExtras());
            int flag1=Intent.FLAG_ACTIVITY_CLEAR_TOP;
            intent2.addFlags(flag1);
            // FLAG_ONE_SHOT lets the PendingIntent fire only once; Android 12 and later require an
            // explicit mutability flag such as FLAG_IMMUTABLE.
            int pendingFlags=PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_IMMUTABLE;
            // The millisecond clock is truncated to int and used as both the PendingIntent request
            // code and the notification id, so each message gets its own entry instead of
            // replacing the last; two messages 5 ms apart get ids that differ by 5.
            int notificationId=(int)System.currentTimeMillis();
            PendingIntent pendingIntent=PendingIntent.getActivity(getApplicationContext(),notificationId,intent2,pendingFlags);
            String channelId=getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Builder builder=new Builder(getApplicationContext(),channelId);
            builder.setSmallIcon(R.drawable.ic_logo);
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setAutoCancel(true);
            builder.setSound(defaultSoundUri);
            builder.setContentIntent(pendingIntent);
            BigTextStyle bigTextStyle=new BigTextStyle();
            bigTextStyle.bigText(body);
            builder.setStyle(bigTextStyle);
            if (imageIcon!=null)
                builder.setLargeIcon(imageIcon);
            NotificationManager notificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not change the importance or sound
            // it was first created with.
            if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
            {
                String channelHumanReadableTitle="Channel human readable title";
                int importance=NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel=new NotificationChannel(channelId,channelHumanReadableTitle,importance);
                notificationManager.createNotificationChannel(channel);
            }
            notificationManager.notify(notificationId,builder.build());
        }
    }
}
