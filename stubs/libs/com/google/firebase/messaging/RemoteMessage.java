// Stand-in for RemoteMessage (com.google.firebase:firebase-messaging): a push as FirebaseMessagingService
// hands it over; getData() is the push's data (the extras PushHost put on the intent).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        // Every extra is kept; RemoteMessage.getData drops from, collapse_key, message_type and
        // the google. and gcm. keys.
        for (String key : bundle.keySet()) data.put(key, bundle.getString(key));
        return data;
    }
}
