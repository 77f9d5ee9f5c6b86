// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served:
// the fetch settings; only the minimum fetch interval is kept.
package com.google.firebase.remoteconfig

/**
 * Lacks fetchTimeoutInSeconds, which the real settings also carry.
 */
class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
