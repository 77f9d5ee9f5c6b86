// Stand-in for the push host of Firebase Cloud Messaging (the FCM servers and Google Play services' delivery on
// the phone): a data push sent to this install's registration token (FirebaseMessaging.getToken) is handed on
// the main thread, as Play services' broadcast is, to the app's service that the manifest lists for
// com.google.firebase.MESSAGING_EVENT, with the data as the intent's extras. A push to another token reaches
// no device here.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class PushHost {
    private PushHost() {}

    /** Sends {@code data} to the device of {@code token}; returns whether it is this install. */
    public static boolean send(String token, Map<String, String> data) {
        Context app;
        try {
            app = FirebaseMessaging.appContext();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (token == null || !token.equals(FirebaseMessaging.getInstance().getToken().getResult())) return false;
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        for (Map.Entry<String, String> e : data.entrySet()) intent.putExtra(e.getKey(), e.getValue());
        new Handler(Looper.getMainLooper()).post(() -> {
            ResolveInfo service = app.getPackageManager().resolveService(intent, 0);
            if (service != null) app.startService(intent.setClassName(app, service.serviceInfo.name));
        });
        return true;
    }
}
