/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived hands each
 * non-null message to sendNotification, which reads title, body, language, type and lesson id from
 * the data map and drops messages whose language differs from the app's. It then builds an intent
 * for either the lesson pages or the main screen, wraps it with its parent stack in a
 * PendingIntent and posts it on the "fcm" channel.
 */
package com.pritatia.speaktr.data.remote;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pritatia.speaktr.R;
import com.pritatia.speaktr.util.Constants;
import com.pritatia.speaktr.util.LocaleHelper;
import com.pritatia.speaktr.view.PagesActivity.PagesActivity;
import com.pritatia.speaktr.view.main.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String s) {
        // The new registration token is only passed to the base class; nothing here stores or
        // sends it.
        super.onNewToken(s);
    }
    @Override
    public void onMessageReceived( RemoteMessage message) {
        super.onMessageReceived(message);
        if (message != null) {
            sendNotification(message);
        }
    }
    private void sendNotification( RemoteMessage message) {
        String messageTitle;
        String messageBody;
        messageTitle =  message.getData().get(Constants.NOTIFICATION_TITLE);
        messageBody =  message.getData().get(Constants.NOTIFICATION_BODY);
        // only notify when the message matches the app language; checked first, so a message
        // without the app's data (a plain notification message while the app is open) is ignored
        String lang =  message.getData().get(Constants.NOTIFICATION_LANG);
        String deviceLang = LocaleHelper.getLanguage(getApplicationContext());
        if(!deviceLang.equalsIgnoreCase(lang)){
            return;
        }
        Intent intent;

        if( "lesson".equalsIgnoreCase(message.getData().get(Constants.NOTIFICATION_TYPE)))
        {
            intent = new Intent(this, PagesActivity.class);
            String lessonId =message.getData().get(Constants.LESSON_ID);
            // The lesson id arrives as a string in the data map, so a missing or non-numeric value
            // makes Integer.valueOf throw NumberFormatException.
            intent.putExtra(Constants.LESSON_ID,Integer.valueOf(lessonId));
        }else{
            intent = new Intent(this, MainActivity.class);
        }
        intent.putExtra(Constants.NOTIFICATION_LANG,lang);
        // Both target screens receive the message language and a marker extra whose key and value
        // are the same constant.
        intent.putExtra(Constants.SOURCE_NOTIFICATION,Constants.SOURCE_NOTIFICATION);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // addNextIntentWithParentStack places the parent activities declared in the manifest
        // beneath the target, so Back from a notification-opened screen walks up that hierarchy.
        stackBuilder.addNextIntentWithParentStack(intent);
        // Math.random() lies in [0, 1), so the request code is 0 to 99; for example 0.437 gives
        // 43. A repeated code reuses the same PendingIntent, and FLAG_UPDATE_CURRENT replaces its
        // extras with the new ones.
        int random =(int) (Math.random() *100);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(random, PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = "fcm";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder( this, channelId )
                .setSmallIcon( R.drawable.ic_baseline_message_24 )
                .setContentTitle( messageTitle )
                .setContentText( messageBody )
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setAutoCancel( true )
                .setContentIntent( pendingIntent );
        NotificationManager notificationManager =
                (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE );
        // Notification channels exist only from Android 8.0; creating a channel whose id already
        // exists only updates its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel( channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT );
            notificationManager.createNotificationChannel( channel );
        }
        // The fixed id 0 makes each new notification replace the one still shown.
        notificationManager.notify( 0 /* ID of notification */, notificationBuilder.build() );
    }
}
