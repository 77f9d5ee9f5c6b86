/*
 * Acts as the launch screen: it loads remote configuration, copies its values into App fields,
 * restarts the dependency container, and then either shows a mandatory update dialog or forwards
 * to MainActivity with any deep-link or notification data. Control runs from onCreate to
 * initRemoteConfig to fetchDiscount, whose chained callbacks and delays lead to checkForeceUpdate
 * and then to startMainActivity. Alongside this, a 7-second timer reads isSplashStillRunning, a
 * flag that onPause clears, so the network error snackbar appears only if the activity has not
 * been paused by then. MainActivity receives its inputs through static setters that are called
 * before it is started.
 */
package com.lanrotia.lanrotia.ui.applink

import android.view.View
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.module.mainModule
import com.lanrotia.lanrotia.module.networkModule
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class ApplinkActivity : AppCompatActivity() {
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    val stVm: SettingsViewModel by viewModel()

    /**
     * Delay before checkAndNavigate runs. After a successful fetch, the config path waits another
     * 1300 ms plus 500 ms, so a fetch slower than about 5.2 s (7000 − 1800 ms) brings up the error
     * snackbar.
     */
    private val splashDuration: Long = 7000 // 7 seconds

    /**
     * This flag is true only while nothing has taken the screen away. It is cleared by onPause,
     * which fires once MainActivity or the store opens over this screen, by checkAndNavigate, and
     * by the snackbar action.
     */
    private var isSplashStillRunning = true
    /**
     * Created with the looper of the thread that builds the activity, so the delayed check runs on
     * the UI thread and can touch views.
     */
    private val handler = Handler()

    var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        Log.i("asfsaf", "geldi")
        // Applies light mode for the whole process before any further UI is shown.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        Log.i("device_id", deviceId)

        initRemoteConfig()
        // This timer does not cancel the fetch chain. It only reports an error if navigation has
        // not happened by then.
        handler.postDelayed({ checkAndNavigate() }, splashDuration)
    }

    /**
     * Stops the running Koin context and starts a new one, so definitions in networkModule and
     * mainModule are created afresh after the App fields have been filled from remote config.
     */
    fun refreshScope() {
        stopKoin()
        startKoins()
    }

    /**
     * Treats a VIEW intent with a URI as a deep link and checks anything else for notification
     * extras. Both branches finish this activity after starting MainActivity, so Back does not
     * return to the splash.
     */
    fun startMainActivity() {
        val action = intent.action
        val uri = intent.data

        // Eğer bir deep link varsa
        if (Intent.ACTION_VIEW == action && uri != null) {
            // A URI without a path gives an empty string, so MainActivity always receives a
            // non-null path.
            val path = uri.path ?: ""
            // Veriyi (uri) MainActivity'ye aktarıyoruz
            MainActivity.setNavigateData(uri)
            MainActivity.setNavigatePath(path)

            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            // Bildirim verilerini alma kısmı
            val extras = intent.extras
            // A missing key gives null, which is passed to the setters unchanged.
            if (extras != null) {
                MainActivity.setPushType(extras.getString("type"))
                MainActivity.setPushActionUser(extras.getString("action"))
            }
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Koin refuses to start while a context is already running, which is why refreshScope stops
     * the old one first. The application context is passed so the container does not hold this
     * activity.
     */
    fun startKoins() {
        startKoin {
            // Use Koin Android Logger
            androidLogger()
            // start context
            androidContext(this@ApplinkActivity.applicationContext)
            // modules
            modules(listOf(networkModule, mainModule))
        }
    }

    private fun initRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // create settings
        val configSettings = remoteConfigSettings {
            // A zero interval lets every launch fetch fresh values instead of reusing a cached
            // result.
            minimumFetchIntervalInSeconds = 0
        }

        // set defaults
        val defaults = resources.getIdentifier("remote_config_defaults", "xml", packageName)
        // Defaults come from an XML resource that is looked up by name at runtime.
        mFirebaseRemoteConfig?.setDefaultsAsync(defaults)
        mFirebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
        fetchDiscount()
    }

    /**
     * Issues two fetch requests, and only the second, fetch(0) followed by fetchAndActivate,
     * drives navigation. If fetch(0) fails, nothing here navigates, and the 7-second timer shows
     * the error snackbar instead.
     */
    private fun fetchDiscount() {

        mFirebaseRemoteConfig?.fetchAndActivate()
            ?.addOnCompleteListener(this) {
                if (it.isSuccessful) {
                }
            }

        mFirebaseRemoteConfig?.fetch(0)?.addOnCompleteListener { result ->
            if (result.isSuccessful) {
                mFirebaseRemoteConfig!!.fetchAndActivate().addOnCompleteListener {
                    Log.i("urlcheckurl", it.isSuccessful.toString())
                    // set  value
                    Handler().postDelayed(Runnable {
                        // Runs 1300 ms after activation. checkRandom ends up true whether or not
                        // any read in this block throws.
                        try {
                            App.blurType = mFirebaseRemoteConfig!!.getString("android_blur_name")
                            App.miniMarketType = mFirebaseRemoteConfig!!.getString("iOS_mini_market_type")
                            App.marketType = mFirebaseRemoteConfig!!.getString("iOS_market_type")
                            App.checkRandom = mFirebaseRemoteConfig!!.getBoolean("androdi_random_call_check")
                            App.checkOffer = mFirebaseRemoteConfig!!.getBoolean("android_black_friday_campaign")
                            App.android_moments_future = mFirebaseRemoteConfig!!.getBoolean("android_moments_future")
                            App.android_chat_socket_dev = mFirebaseRemoteConfig!!.getString("android_chat_socket_dev")
                            App.android_chat_socket_prod = mFirebaseRemoteConfig!!.getString("android_chat_socket_prod")
                            App.checkRandom = mFirebaseRemoteConfig!!.getBoolean("androdi_random_call_check")
                            App.historySenderLimit = mFirebaseRemoteConfig!!.getLong("android_historySender_limit")
                            App.checkRandom = true
                        } catch (e: Exception) {
                            App.checkRandom = true
                        }
                        App.android_moment_button_effect = mFirebaseRemoteConfig!!.getBoolean("android_moment_button_effect")
                        App._online_status_changable = mFirebaseRemoteConfig!!.getBoolean("is_online_status_changable")
                        val forceUpdateVersion = mFirebaseRemoteConfig!!.getLong("android_new_version_prod_url")

                        // android_product_settings must hold a JSON object with string fields
                        // forYouProductIds and popularProductIds. JSONObject and getString throw
                        // if it does not.
                        var modelobj = mFirebaseRemoteConfig!!.getString("android_product_settings")
                        App.android_streaming_on = mFirebaseRemoteConfig!!.getBoolean("android_streaming_on")
                        var json = JSONObject(modelobj)

                        App.forYouProductIds = json.getString("forYouProductIds")
                        App.popularProductIds = json.getString("popularProductIds")

                        App.marketCountDown = mFirebaseRemoteConfig!!.getLong("android_limited_offer_seconds")
                        // android_fy_product must be a JSON object with id and diamond keys.
                        var modelobj1 = mFirebaseRemoteConfig!!.getString("android_fy_product")
                        var json1 = JSONObject(modelobj1)
                        App.marketOfferProduct = json1.getString("id")
                        App.marketOfferProductDiamond = json1.getString("diamond")
                        Log.i("urlcheckurl", forceUpdateVersion.toString())
                        Log.i("urlcheckurl", mFirebaseRemoteConfig!!.getString("android_new_version_prod_url"))
                        // The Koin restart comes only after every App field above has been
                        // assigned.
                        refreshScope()
                        // Waits a further 500 ms, then runs the update check on the UI thread.
                        Handler().postDelayed({
                            runOnUiThread {
                                checkForeceUpdate()
                            }
                        }, 500)
                    }, 1300)
                }
            }
        }


    }

    /**
     * Only a remote value strictly greater than the constant blocks the app. For example, 4110409
     * shows the dialog, while 4110408 continues to MainActivity. A missing key reads as 0 and so
     * never forces an update.
     */
    private fun checkForeceUpdate() {
        val versionCodeLong = mFirebaseRemoteConfig!!.getLong("android_minimum_force_update_version")
        val versionCode = 4110408
        if (versionCodeLong > versionCode) {
            //Yeni versiyon varsa:
            try {


                val dialogBuilder = AlertDialog.Builder(this@ApplinkActivity)
                dialogBuilder.setTitle(getString(R.string.app_name))
                dialogBuilder.setMessage(getString(R.string.text_foce_update))

                // This is the dialog's only button. It opens the store listing and closes this
                // activity, so MainActivity cannot be reached from this dialog.
                dialogBuilder.setPositiveButton(getString(R.string.text_update)) { dialog, which ->
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.lanrotia.lanrotia")
                        )
                    )
                    dialog.dismiss()
                    finish()
                }


                // Because the dialog is not cancelable, neither Back nor a tap outside dismisses
                // it.
                dialogBuilder.setCancelable(false)
                dialog = dialogBuilder.show()
            } catch (e: Exception) {

            }
        } else {

            runOnUiThread {
                startMainActivity()
            }
        }
    }


        /**
         * Runs once, 7 s after onCreate.
         */
        private fun checkAndNavigate() {
            if (isSplashStillRunning) {
                // If splash screen is still running after the splash duration, show a snackbar
                showNetworkErrorSnackbar()
            }
            // Regardless of the splash screen state, stop any further delayed actions
            isSplashStillRunning = false
        }

        /**
         * The snackbar is indefinite, so it stays until the user taps the action.
         */
        private fun showNetworkErrorSnackbar() {
            val snackbar = Snackbar.make(findViewById<View>(android.R.id.content)!!, "Network Error, Try Again", Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction("OKAY") {
                // Finish the current activity to exit the application
                finish()
                isSplashStillRunning = false
            }
            snackbar.show()
        }

    override fun onResume() {
        super.onResume()
        // Records entry to and exit from this screen in a status string held by MainActivity.
        MainActivity.setScreenStatus("ApplinkActivity-In")

    }


    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("ApplinkActivity-Out")
        // Clearing the flag here is what stops the timed snackbar once MainActivity or the store
        // has taken the foreground.
        isSplashStillRunning = false
    }
}
