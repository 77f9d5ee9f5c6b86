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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        System.clearProperty(FORCE_UPDATE)
        backend.stop()
        stopKoin()
    }

    private fun destinationOf(activity: android.app.Activity): String {
        val main = activity as MainActivity
        return StartSupport.destination(main)
    }

    @Test
    fun withoutStoredUserTheSignInScreenShows() {
        assertEquals("SignMainFragment", destinationOf(StartSupport.launch().get()))
    }

    @Test
    fun storedUserGoesToDiscover() {
        StartSupport.storeUser(backend, "+905550000001", "ayse")
        assertEquals("navigation_discover", destinationOf(StartSupport.launch().get()))
    }

    @Test
    fun storedUserWithoutUserNameCompletesTheProfileFirst() {
        StartSupport.storeUser(backend, "+905550000002", null)
        assertEquals("registerUpdateInfoFragment", destinationOf(StartSupport.launch().get()))
    }

    @Test
    fun deepLinkOpensItsScreen() {
        StartSupport.storeUser(backend, "+905550000003", "deniz")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/market"))
        assertEquals("marketFragment", destinationOf(StartSupport.launch(link).get()))
    }

    @Test
    fun newerRequiredVersionBlocksWithTheUpdateDialog() {
        System.setProperty(FORCE_UPDATE, "9999999")
        val splash = StartSupport.launch().get()
        assertTrue(splash is SplashActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        StartSupport.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        StartSupport.idleUntil(1)
        val store = shadowOf(splash).nextStartedActivity
        assertNotNull(store)
        assertEquals("market://details?id=com.lanrotia.lanrotia", store.data.toString())
    }

    private companion object {
        const val FORCE_UPDATE = "remoteconfig.android_minimum_force_update_version"
    }
}
