package com.lanrotia.lanrotia

import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the backend stand-in, launches SplashActivity as the host does,
 * prints the visible texts of the first screen and writes a screenshot.
 * -Dlaunch.user=<phone> stores a signed-in user first (-Dlaunch.userName=<name>, default "guest1");
 * -Dlaunch.link=<path> opens a deep link; -Dlaunch.out=<png> (default target/launch.png);
 * -Dlaunch.locale=<language> (e.g. tr) sets the device's language.
 * Not a test: surefire runs it only when named with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun launch() {
        System.getProperty("launch.locale")?.let { RuntimeEnvironment.setQualifiers(it); java.util.Locale.setDefault(java.util.Locale(it)) }
        val backend = StartSupport.startBackend()
        try {
            System.getProperty("launch.user")?.let {
                StartSupport.storeUser(backend, it, System.getProperty("launch.userName", "guest1"))
            }
            val intent = System.getProperty("launch.link")?.let {
                Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example$it"))
            }
            val shown = StartSupport.launch(intent).get()
            val out = File(System.getProperty("launch.out", "target/launch.png"))
            StartSupport.screenshot(shown, out)
            println("screen: " + shown.javaClass.simpleName)
            (shown as? com.lanrotia.lanrotia.ui.main.MainActivity)?.navController?.currentDestination?.let {
                println("destination: " + shown.resources.getResourceEntryName(it.id))
            }
            println("texts: " + StartSupport.visibleTexts(shown.window.decorView))
            println("screenshot: " + out.absolutePath)
        } finally {
            backend.stop()
        }
    }
}
