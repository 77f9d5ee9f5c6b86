/*
 * Shows a splash screen and then lets RemoteConfigManager choose the next step through three
 * callbacks: open the store listing and close (the path marked as a forced update), restart Koin
 * with the network and main modules, or hand off to MainActivity. The hand-off passes a VIEW deep
 * link's Uri and path, or the push extras "type" and "action", through MainActivity's static
 * fields before starting it. onResume and onPause report "SplashActivity-In" and
 * "SplashActivity-Out" to MainActivity.setScreenStatus. At startup it also logs SHA1 fingerprints
 * of the app's signing certificates.
 */
package com.lanrotia.lanrotia.ui.splash

import android.view.View
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.module.mainModule
import com.lanrotia.lanrotia.module.networkModule
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.RemoteConfigManager
import com.google.android.material.snackbar.Snackbar
import java.security.MessageDigest
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class SplashActivity : AppCompatActivity() {
    val stVm: SettingsViewModel by viewModel()
    /**
     * Delay in milliseconds for the handler post at the end of onCreate.
     */
    private val splashDuration: Long = 7000
    private var isSplashStillRunning = true
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread.
     */
    private val handler = Handler()
    private lateinit var remoteConfigManager: RemoteConfigManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        printSHA1()
        // Forces the light theme for the whole app, whatever the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        remoteConfigManager = RemoteConfigManager()
        // The two callbacks that start activities wrap their work in runOnUiThread, so they work
        // even if the manager calls them off the main thread; refreshScope is called directly.
        remoteConfigManager.initRemoteConfig(this,
            onStartActivity = {
                runOnUiThread {
                    // Force update required
                    val viewIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.lanrotia.lanrotia")
                    )
                    startActivity(viewIntent)
                    finish()
                }
            },
            startMainActivity = {
                runOnUiThread {
                    startMainActivity()
                }
            },
            refreshScope = {
                refreshScope()
            })

        handler.postDelayed({
            runOnUiThread {
            }
        }, splashDuration)
    }

    override fun onResume() {
        super.onResume()
        MainActivity.setScreenStatus("SplashActivity-" + "In")
    }

    /**
     * startKoin fails while a global Koin context is already running, so the old context must be
     * stopped first.
     */
    private fun refreshScope() {
        stopKoin()
        startKoins()
    }

    /**
     * A VIEW intent with a Uri counts as a deep link and is passed on; any other launch forwards
     * push extras instead. Both branches call finish, so Back does not return to the splash.
     */
    private fun startMainActivity() {
        val action = intent.action
        val data = intent.data
        if (Intent.ACTION_VIEW == action && data != null) {
            // A Uri with no path yields "" rather than null.
            val path: String = data.path ?: ""
            MainActivity.navigateData = data
            MainActivity.navigatePath = path
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            // The push fields are written only when extras exist; otherwise they keep whatever
            // values they last held.
            val bundle = intent.extras
            if (bundle != null) {
                MainActivity.pushType = bundle.getString("type")
                MainActivity.pushActionUser = bundle.getString("action")
            }
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    private fun startKoins() {
        startKoin {
            androidLogger()
            androidContext(applicationContext)
            modules(listOf(networkModule, mainModule))
        }
    }

    private fun checkAndNavigate() {
        if (isSplashStillRunning) {
            showNetworkErrorSnackbar()
        }
        // Mark as not running anymore to avoid showing the snackbar multiple times
        isSplashStillRunning = false
    }

    private fun showNetworkErrorSnackbar() {
        // LENGTH_INDEFINITE keeps the snackbar on screen until OKAY is tapped, which finishes the
        // activity.
        val snackbar: Snackbar = Snackbar.make(
            findViewById<View>(android.R.id.content)!!,
            "Network Error, Try Again", Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("OKAY") {
            finish()
            isSplashStillRunning = false
        }
        snackbar.show()
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("SplashActivity-" + "Out")
        // Leaving the screen clears the flag, so checkAndNavigate shows no error snackbar
        // afterwards.
        isSplashStillRunning = false
    }

    /**
     * On API 28+ the app's signers come from signingInfo; older versions use signatures. Each
     * certificate is hashed with SHA-1 and written as colon-separated uppercase hex, for example
     * bytes 0x0A,0xFF become "0A:FF". Any lookup failure is caught and only printed.
     */
    private fun printSHA1() {
        try {
            val signInfo = packageManager.getPackageInfo(
                packageName,
                if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
            )
            val signatures =
                if (Build.VERSION.SDK_INT >= 28) signInfo.signingInfo?.apkContentsSigners else signInfo.signatures

            signatures?.forEach { signature ->
                val md = MessageDigest.getInstance("SHA1")
                md.update(signature.toByteArray())
                val digest = md.digest()
                val sha1Key = digest.joinToString(":") { "%02X".format(it) }
                Log.d("SHA1", "SHA1 Key: $sha1Key")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
