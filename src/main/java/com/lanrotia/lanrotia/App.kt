/*
 * Sets up process-wide services when the process starts: the Facebook SDK from string resources,
 * Koin with the network and main modules, and a lifecycle observer for the sockets. The companion
 * serves as shared global state: constants, remote-config values that hold their defaults until
 * written, and runtime fields that code across the app reads and writes.
 */
package com.lanrotia.lanrotia

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import com.amplitude.android.Amplitude
import com.android.billingclient.api.ProductDetails
import com.facebook.FacebookSdk
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.main.MainLifecycleObserver
import com.lanrotia.lanrotia.module.mainModule
import com.lanrotia.lanrotia.module.networkModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: keeps the process-wide context and the values that remote config and the
 * screens share through the companion.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so anything started below that reads App.mContext finds it set; reading
        // it before onCreate throws UninitializedPropertyAccessException.
        mContext = this
        // no manifest content providers are merged here, so the Facebook SDK is started by hand
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
        FacebookSdk.setClientToken(getString(R.string.facebook_client_token))
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // SplashActivity restarts Koin only after a successful remote-config fetch; without one the
        // screens still need it.
        startKoin {
            androidContext(this@App)
            modules(listOf(networkModule, mainModule))
        }
        // No socket is connected when the process starts; MainActivity.socketConnect() connects only from false.
        MainActivity.socketConnected = false
        // The process going to the background disconnects the sockets and marks them for reconnecting.
        ProcessLifecycleOwner.get().lifecycle.addObserver(MainLifecycleObserver)
    }

    companion object {
        const val MAX_FILE_SIZE_MB = 50
        const val MAX_VIDEO_DURATION_SECONDS = 60

        /**
         * Holds the Application itself, which lives as long as the process, rather than an
         * activity context.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var mContext: Context

        // remote config values, written by RemoteConfigManager and ApplinkActivity
        var android_zoom_end_time: Long = 0
        var historySenderLimit: Long = 0
        var marketCountDown: Long = 0
        var blurType: String = ""
        var miniMarketType: String = ""
        var marketType: String = ""
        var android_chat_socket_dev: String = ""
        var android_chat_socket_prod: String = ""
        var forYouProductIds: String = ""
        var popularProductIds: String = ""
        var marketOfferProduct: String = ""
        var marketOfferProductDiamond: String = ""
        var screen_status = false
        var checkRandom = false
        var checkOffer = false
        var android_moments_future = false
        var android_moment_button_effect = false
        var android_moment_share_button_effect = false
        @JvmField
        var is_online_status_changable = false
        var _online_status_changable = false
        var android_check_socket_with_internet = false
        var android_streaming_on = false

        /**
         * Fixed at true: as vals, these cannot be reassigned at runtime.
         */
        val isNewMarket = true
        val isMiniNewMarket = true

        // runtime state
        @JvmField
        var deviceId: String = ""
        var userId: String = ""
        var callIdForNotificationCall: String? = null
        var minimalIncallD: View? = null
        var cacheProductDetailsList: MutableList<ProductDetails>? = null
        var incomingCall = false
        @JvmField
        var isIncomingCall = false
        var expectingUser = false
        var hasExpectedUserJoined = false
        var amplitude: Amplitude? = null

        @JvmStatic
        fun getDeviceId(): String = deviceId
    }
}
