/*
 * Only reads the private "_" preferences file and never fetches a token, so it returns whatever
 * was last saved.
 */
package com.lanrotia.lanrotia.util.Firebase

import android.content.Context

/**
 * The FCM registration token MainActivity stores under "FIREBASE_TOKEN" in the "_" preferences;
 * null until a token has been fetched once.
 */
object FirebaseInstance {
    fun getToken(context: Context): String? =
        context.getSharedPreferences("_", Context.MODE_PRIVATE).getString("FIREBASE_TOKEN", null)
}
