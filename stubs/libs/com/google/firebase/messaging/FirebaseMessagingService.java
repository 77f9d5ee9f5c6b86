// Stand-in for FirebaseMessagingService (com.google.firebase:firebase-messaging): the app's service that
// PushHost starts with a push hands the push's data to onMessageReceived on a background thread, as the
// library does, and stops when that returns.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Only onMessageReceived is offered; FirebaseMessagingService also has onNewToken,
 * onDeletedMessages and onMessageSent, none of which fire here.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            if (intent != null) onMessageReceived(new RemoteMessage(intent.getExtras()));
            stopSelf(startId);
        }, "firebase-messaging").start();
        return START_NOT_STICKY;
    }

    /** A push arrived; called on a background thread. */
    public void onMessageReceived(RemoteMessage message) {
    }
}
