/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a system notification
 * with a custom layout. onMessageReceived reads the "type" key and asks SessionManager whether
 * that category is switched on. It then calls one of two posting methods, which differ only in the
 * layout resource they inflate. The notificationType field carries the parsed type from
 * onMessageReceived to the posting methods, which pick the tap target from it, so it must be
 * assigned before either one is called. Each post creates or updates a channel on Android O and
 * later, and uses the current time as its notification ID.
 */
package com.ixtavia.Gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixtavia.R;
import com.ixtavia.UI.ChatActivity;
import com.ixtavia.UI.NotificationActivity;
import com.ixtavia.Utilities.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    private NotificationCompat.Builder mBuilder;
    /**
     * Parsed from the latest message's "type" key. If parsing fails, the assignment in
     * onMessageReceived is skipped and the field keeps the previous message's value.
     */
    private int notificationType = 0;
    SessionManager sessionManager;


    /**
     * Passes the refreshed token to the superclass and writes a fixed log line. The token value
     * itself is neither logged nor kept here.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e("NEW_TOKEN", "token refreshed");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.w("notification", remoteMessage.getData().toString());
        boolean sendNotificationBool = true;
        // A new SessionManager is built for each message, so the per-category switches are read
        // fresh every time.
        sessionManager = new SessionManager(getApplicationContext());
        String channelId = "Default";

        try {
            // A non-numeric type such as "abc" makes parseInt throw, and the catch below then
            // posts the full notification.
            String notificationtype = remoteMessage.getData().get("type");

            // Missing or empty type is treated as a general notification (0)
            notificationType = Integer.parseInt(notificationtype == null ? "0" : notificationtype.equalsIgnoreCase("") ? "0" : notificationtype);
            // Types 1 to 3 follow the user's per-category settings, while 0 and 4 set the flag to
            // true. A value with no case, such as 7, leaves sendNotificationBool true, so it is
            // shown with the full layout.
            switch (notificationType) {
                case 0:
                    sendNotificationBool = true;
                    break;
                case 1:
                    sendNotificationBool = sessionManager.isMainEnabled();

                    break;
                case 2:
                    sendNotificationBool = sessionManager.isStarlineEnabled();

                    break;
                case 3:
                    sendNotificationBool = sessionManager.isJackpotEnabled();

                    break;
                case 4:
                    sendNotificationBool = true;
                    break;
                // Type 5 posts the small layout here and clears the flag so the full layout is not
                // posted as well. If posting throws first, the catch sets the flag back to true
                // and the full layout is posted instead.
                case 5:
                    sendNotificationResponceSmall(remoteMessage.getData().get("title"), remoteMessage.getData().get("message"), channelId, notificationType);
                    sendNotificationBool = false;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendNotificationBool = true;
        }
        if (sendNotificationBool) {

            sendNotificationResponce(remoteMessage.getData().get("title"), remoteMessage.getData().get("message"), channelId, notificationType);
        }
    }

    /**
     * Builds and posts one notification from custom_push_notification, filled with title, msg and
     * the current time. On Android O and later the channleId channel is created before the builder
     * refers to it.
     */
    private void sendNotificationResponce(String title, String msg, String channleId, int type) {
        RemoteViews contentView;
        // Milliseconds since the epoch, and intValue keeps only the low 32 bits. That int is both
        // the PendingIntent request code and the notification ID, so messages arriving in
        // different milliseconds get separate entries instead of replacing each other.
        Long time = new Date().getTime();

        Calendar c = Calendar.getInstance(TimeZone.getDefault());

        // Gives a 12-hour clock with an AM/PM marker; for example, 15:07 becomes "3:07 PM". The
        // zone is the device default.
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
        sdf.setTimeZone(c.getTimeZone());

        String myFormatted = sdf.format(c.getTime());


        Intent intent;
        // A value of 4 opens ChatActivity; any other value opens NotificationActivity.
        if (notificationType == 4) {
            intent = new Intent(getApplicationContext(), ChatActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), NotificationActivity.class);
        }


        intent.putExtra("NotificationMessage", "notificatons");

        // If the target activity is already in the task, the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, time.intValue(),
                intent, 0);
        NotificationManager mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // custom_push_notification must define views with the ids image, title, text and time for
        // these four calls.
        contentView = new RemoteViews(getPackageName(), R.layout.custom_push_notification);
        contentView.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
        contentView.setTextViewText(R.id.title, title);
        contentView.setTextViewText(R.id.text, msg);
        contentView.setTextViewText(R.id.time, myFormatted);

        // Channels exist only from Android O onward. Creating one again with an existing id keeps
        // the user's importance, light and vibration settings and updates only the name and
        // description, so the description follows the latest title.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channleId, "User Notification", NotificationManager.IMPORTANCE_MAX);

            mChannel.setDescription(title);

            mChannel.enableLights(true);

            mChannel.setLightColor(getColor(R.color.colorPrimaryDark));

            // The pattern is in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});

            mChannel.enableVibration(true);

            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


            mNotificationManager.createNotificationChannel(mChannel);
        }


        // Before Android O the channel id is ignored and the builder's own sound applies. On O and
        // later, the channel's settings decide sound and importance.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channleId);
        notificationBuilder
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(title)
                .setContentIntent(pendingIntent)
                .setContent(contentView)
                .setSound(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notification))
                .setContentTitle(title)
                .setContentText(msg)
                .setContentInfo("info");
        Notification mNotification = notificationBuilder.build();
        // Uses the same int as the PendingIntent request code. Posting again with an ID that is
        // already showing replaces that notification.
        mNotificationManager.notify(time.intValue(), mNotification);
    }

    /**
     * Same steps as sendNotificationResponce, but inflated from custom_push_small.
     * onMessageReceived calls it only for type 5.
     */
    private void sendNotificationResponceSmall(String title, String msg, String channleId, int type) {
        RemoteViews contentView;
        Long time = new Date().getTime();

        Calendar c = Calendar.getInstance(TimeZone.getDefault());

        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
        sdf.setTimeZone(c.getTimeZone());

        String myFormatted = sdf.format(c.getTime());


        Intent intent;
        if (notificationType == 4) {
            intent = new Intent(getApplicationContext(), ChatActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), NotificationActivity.class);
        }


        intent.putExtra("NotificationMessage", "notificatons");

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The request code and notification ID again come from the current milliseconds, so small
        // and full notifications posted in different milliseconds do not collide.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, time.intValue(),
                intent, 0);
        NotificationManager mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // custom_push_small must define the same four ids: image, title, text and time.
        contentView = new RemoteViews(getPackageName(), R.layout.custom_push_small);
        contentView.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
        contentView.setTextViewText(R.id.title, title);
        contentView.setTextViewText(R.id.text, msg);
        contentView.setTextViewText(R.id.time, myFormatted);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channleId, "User Notification", NotificationManager.IMPORTANCE_MAX);

            mChannel.setDescription(title);

            mChannel.enableLights(true);

            mChannel.setLightColor(getColor(R.color.colorPrimaryDark));

            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});

            mChannel.enableVibration(true);

            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


            mNotificationManager.createNotificationChannel(mChannel);
        }


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channleId);
        notificationBuilder
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(title)
                .setContentIntent(pendingIntent)
                .setContent(contentView)
                .setSound(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.notification))
                .setContentTitle(title)
                .setContentText(msg)
                .setContentInfo("info");
        Notification mNotification = notificationBuilder.build();
        mNotificationManager.notify(time.intValue(), mNotification);
    }



}
