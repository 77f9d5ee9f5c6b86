// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which needs
// FirebaseApp and a build id resource: nothing is sent anywhere; custom keys are kept in memory
// and messages and exceptions go to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new LinkedHashMap<>();

    private FirebaseCrashlytics() {}

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /**
     * Only the String overload; Crashlytics also takes boolean, int, long, float and double
     * values.
     */
    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public synchronized void recordException(Throwable throwable) {
        Log.w(TAG, "recordException (keys " + customKeys + ")", throwable);
    }
}
