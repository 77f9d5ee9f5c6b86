/*
 * Checks where the app's start leads: the splash, then the activity it starts, and the first
 * navigation destination for each stored state (no user, a full user, a user without a name, a
 * deep link). Two checks are switched on through system properties that the app reads as remote
 * config values: a forced update, and a socket and internet check at start. tearDown clears both
 * properties, stops the backend and clears Koin, so no setting carries over to another test.
 */
package com.lanrotia.lanrotia

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.app.AlertDialog
import com.lanrotia.backend.Backend
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The start path (J0, J26): SplashActivity -> remote config -> MainActivity and its first screen. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = StartSupport.startBackend()
    }

    @After
    fun tearDown() {
        // Properties stay in the JVM across tests, so a forced update left set would block every
        // later launch.
        System.clearProperty(FORCE_UPDATE)
        System.clearProperty(CHECK_INTERNET)
        backend.stop()
        stopKoin()
    }

    private fun destinationOf(activity: android.app.Activity): String {
        // Fails with a ClassCastException if launch returned the splash, for example when it is
        // held by the update dialog.
        val main = activity as MainActivity
        return StartSupport.destination(main)
    }

    @Test
    fun withoutStoredUserTheSignInScreenShows() {
        assertEquals("SignMainFragment", destinationOf(StartSupport.launch().get()))
    }

    @Test
    fun storedUserGoesToDiscover() {
        // storeUser registers through the backend before the launch, so the app starts with a
        // login already stored.
        StartSupport.storeUser(backend, "+905550000001", "ayse")
        assertEquals("navigation_discover", destinationOf(StartSupport.launch().get()))
    }

    /** An online phone's start with a stored user connects the main and the chat socket and warns of nothing. */
    @Test
    fun onlineStartConnectsBothSockets() {
        // Without this property the start does not check the sockets or the connection, and the
        // tests below would have nothing to wait for.
        System.setProperty(CHECK_INTERNET, "true")
        StartSupport.storeUser(backend, "+905550000004", "ece")
        val ece = backend.users().single { it.userName == "ece" }.id
        StartSupport.launch()
        // Waits until the backend counts exactly one main and one chat socket for the user; the
        // assertions after it report the counts if the time ran out.
        StartSupport.idleUntil(15) { backend.socketsOf(ece, "main") == 1 && backend.socketsOf(ece, "chat") == 1 }
        assertEquals(1, backend.socketsOf(ece, "main"))
        assertEquals(1, backend.socketsOf(ece, "chat"))
        // No toast at all, so no warning of any kind was shown.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** The same start with the phone offline (this test needs it off) warns that there is no internet. */
    @Test
    fun offlineStartWarnsOfNoInternet() {
        System.setProperty(CHECK_INTERNET, "true")
        // The user is stored while the network is still online, and only then is the network
        // switched off.
        StartSupport.storeUser(backend, "+905550000005", "arda")
        StartSupport.phoneOnline(false)
        StartSupport.launch()
        // Waits for any toast, then checks that it is the app's no-internet warning.
        StartSupport.idleUntil(15) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("İnternet bağlantısı zayıf veya yok!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storedUserWithoutUserNameCompletesTheProfileFirst() {
        // A null user name is stored both on the backend and in the app's record.
        StartSupport.storeUser(backend, "+905550000002", null)
        assertEquals("registerUpdateInfoFragment", destinationOf(StartSupport.launch().get()))
    }

    @Test
    fun deepLinkOpensItsScreen() {
        StartSupport.storeUser(backend, "+905550000003", "deniz")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/market"))
        // The link's intent goes to the splash, and is handed on until the main screen opens the
        // market destination.
        assertEquals("marketFragment", destinationOf(StartSupport.launch(link).get()))
    }

    @Test
    fun newerRequiredVersionBlocksWithTheUpdateDialog() {
        // The test expects this required version to be above the app's own, so the start is held
        // at the update dialog.
        System.setProperty(FORCE_UPDATE, "9999999")
        // launch returns the splash's controller here, because the splash starts no other activity
        // while the dialog is open.
        val splash = StartSupport.launch().get()
        assertTrue(splash is SplashActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        StartSupport.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        StartSupport.idleUntil(1)
        // nextStartedActivity returns the activity that the dialog's positive button started, or
        // null if it started none.
        val store = shadowOf(splash).nextStartedActivity
        assertNotNull(store)
        assertEquals("market://details?id=com.lanrotia.lanrotia", store.data.toString())
    }

    private companion object {
        const val FORCE_UPDATE = "remoteconfig.android_minimum_force_update_version"
        const val CHECK_INTERNET = "remoteconfig.android_check_socket_with_internet"
    }
}
