/*
 * Loads Firebase Remote Config at startup, copies its values into static fields on App, and then
 * picks a startup callback. initRemoteConfig sets the fetch interval and the in-app defaults, then
 * starts fetchAndActivate. On success, fetchDiscount reads each key. If all parsing succeeds, it
 * calls refreshScope and posts checkForceUpdate to the main thread. checkForceUpdate either shows
 * a blocking update dialog that leads to onStartActivity, or calls startMainActivity directly. A
 * failed fetch or any exception while reading leads to startMainActivity.
 */
package com.lanrotia.lanrotia.util

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class RemoteConfigManager {

    /**
     * Assigned only in initRemoteConfig, so the private methods below can only be reached after it
     * is set.
     */
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig

    fun initRemoteConfig(
        context: Context,
        onStartActivity: () -> Unit,
        startMainActivity: () -> Unit,
        refreshScope: () -> Unit
    ) {
        mFirebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Values fetched less than an hour earlier are served from the cache instead of by a
            // new network request.
            minimumFetchIntervalInSeconds = 3600
        }
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // The getters below return these XML defaults for keys the server does not supply.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // fetchAndActivate returns a Task at once, so the coroutine only registers the listener,
        // and the result is handled in the completion callback.
        CoroutineScope(Dispatchers.IO).launch {
            val config1 = mFirebaseRemoteConfig.fetchAndActivate()
            config1.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // リモートコンフィグ取得成功時の処理
                    fetchDiscount(context, onStartActivity, startMainActivity, refreshScope)
                } else {
                    Log.e(
                        "RemoteConfig",
                        "Fetch and activate failed",
                        task.exception
                    )
                    // リモートコンフィグ取得失敗時の処理
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Nothing is copied into App on this path, so the main screen opens with
                        // whatever values App already holds, after a 300 ms delay.
                        startMainActivity()
                    }, 300)
                }
            }
        }
    }

    private fun fetchDiscount(
        context: Context,
        onStartActivity: () -> Unit,
        startMainActivity: () -> Unit,
        refreshScope: () -> Unit
    ) {
        // Keys are read in order, so if a step throws, the fields assigned before it keep their
        // new values and the later ones are left unchanged.
        try {
            App.android_zoom_end_time =
                mFirebaseRemoteConfig.getLong("android_zoom_end_time")

            App.blurType =
                mFirebaseRemoteConfig.getString("android_blur_name")
            Log.i("asfasf", App.blurType)

            App.miniMarketType =
                mFirebaseRemoteConfig.getString("iOS_mini_market_type")
            App.marketType =
                mFirebaseRemoteConfig.getString("iOS_market_type")

            App.screen_status =
                mFirebaseRemoteConfig.getBoolean("screen_status")

            App.checkRandom =
                mFirebaseRemoteConfig.getBoolean("androdi_random_call_check")
            App.checkOffer =
                mFirebaseRemoteConfig.getBoolean("android_black_friday_campaign")
            App.android_moments_future =
                mFirebaseRemoteConfig.getBoolean("android_moments_future")
            App.android_chat_socket_dev =
                mFirebaseRemoteConfig.getString("android_chat_socket_dev")
            App.android_chat_socket_prod =
                mFirebaseRemoteConfig.getString("android_chat_socket_prod")


            App.historySenderLimit =
                mFirebaseRemoteConfig.getLong("android_historySender_limit")
            App.checkRandom = true

            App.android_moment_button_effect =
                mFirebaseRemoteConfig.getBoolean("android_moment_button_effect")

            App.is_online_status_changable =
                mFirebaseRemoteConfig.getBoolean("is_online_status_changable")

            App.android_check_socket_with_internet =
                mFirebaseRemoteConfig.getBoolean("android_check_socket_with_internet")

            App.marketCountDown =
                mFirebaseRemoteConfig.getLong("android_limited_offer_seconds")

            App.android_streaming_on =
                mFirebaseRemoteConfig.getBoolean("android_streaming_on")


            val product =
                mFirebaseRemoteConfig.getString("android_product_settings")
            // Both JSON strings must be objects with the named string fields. A malformed string
            // or a missing field throws JSONException, which the catch below handles like a failed
            // fetch.
            val productObject = JSONObject(product)
            App.forYouProductIds =
                productObject.getString("forYouProductIds")
            App.popularProductIds =
                productObject.getString("popularProductIds")

            val marketOfferObject = mFirebaseRemoteConfig.getString("android_fy_product")
            val offerProductObject = JSONObject(marketOfferObject)
            App.marketOfferProduct = offerProductObject.getString("id")
            App.marketOfferProductDiamond = offerProductObject.getString("diamond")

            // refreshScope runs before the force-update check, so it runs even when the update
            // dialog then blocks the app.
            refreshScope()
            Handler(Looper.getMainLooper()).post {
                checkForceUpdate(context, onStartActivity, startMainActivity)
            }

        } catch (e: Exception) {
            // On this path neither refreshScope nor the force-update check runs.
            Log.e("RemoteConfig", "Error fetching config", e)
            App.checkRandom = true
            Handler(Looper.getMainLooper()).post {
                startMainActivity()
            }
        }
    }

    private fun checkForceUpdate(
        context: Context,
        onStartActivity: () -> Unit,
        startMainActivity: () -> Unit
    ) {
        // A server minimum above this constant shows the update dialog. A value equal to or below
        // it goes straight to startMainActivity.
        if (mFirebaseRemoteConfig.getLong("android_minimum_force_update_version") > 4110408L) {
            val builder =
                AlertDialog.Builder(
                    context
                )
            builder.setTitle(context.getString(R.string.app_name))
            builder.setMessage(context.getString(R.string.text_foce_update))
            builder.setPositiveButton(context.getString(R.string.text_update)) { dialog, n ->
                onStartActivity()
                dialog.dismiss()
            }
            // With cancel turned off, the back key and outside taps cannot close the dialog. The
            // update button is the only way out, and it calls onStartActivity, never
            // startMainActivity.
            builder.setCancelable(false)
            try {
                builder.show()
            } catch (e: java.lang.Exception) {
            }
        } else {
            startMainActivity()
        }
    }
}
