/*
 * Posts one tap-to-open notification each time the service is started. onStart builds it with
 * Notification.Builder, adds a pending intent to HomeMainActivity and the default notification
 * sound, then hands it to the system notification manager. onBind returns null, so the service can
 * be started but not bound.
 */
package com.torvenia.shortfunnyvideos.utill;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.torvenia.shortfunnyvideos.R;
import com.torvenia.shortfunnyvideos.activity.HomeMainActivity;

import java.util.Random;

public class NotificationService extends Service {
    private NotificationManager mManager;



    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onStart(Intent intent, int startid) {
        super.onStart(intent,startid);
        Context context = getApplicationContext();
        Random r = new Random();
        // nextInt(99) yields 0 to 98, so the request code lies in 1 to 99; for example, a draw of
        // 41 gives 42.
        int random_Number = r.nextInt(99) + 1;
        Log.d("when", System.currentTimeMillis() + "");
         NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();

        Intent notificationIntent1 = new Intent(context, HomeMainActivity.class);
        PendingIntent intent1 = PendingIntent.getActivity(context, random_Number, notificationIntent1, 0);
        Notification.Builder builder = new Notification.Builder(context)
                .setContentIntent(intent1).setSmallIcon(R.mipmap.ic_launcher) // Icon
                // for
                // notification
                .setContentTitle("")
                .setContentText(""); // Message to appear
         // Auto-cancel removes the notification from the shade once the user taps it and the
         // content intent fires.
         builder.setAutoCancel(true);
        notification = builder.build();

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notification.sound = alarmSound;
        // With the fixed id 0, each new start replaces the notification already shown instead of
        // adding another.
        mNotificationManager.notify(0, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public IBinder onBind(Intent intent) {
        return null;
    }
}
