package com.lanrotia.lanrotia

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.lanrotia.backend.Backend
import com.lanrotia.backend.CallRoutes
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.newrandom.NewRandomCallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** J12: the random video match from discover, answered by the matched user (played by the backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class RandomCallTest {
    private lateinit var backend: Backend
    private lateinit var calls: CallRoutes
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        backend = StartSupport.startBackend()
        calls = backend.area(CallRoutes::class.java)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708")
        // the phone plays the app's ring tones, and a call arrives while the screen is locked
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0) }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
    }

    @After
    fun tearDown() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
        stopKoin()
    }

    private fun screen(tag: String, a: Activity) = StartSupport.visibleTexts(a.window.decorView).also { println("[$tag] ${a.javaClass.simpleName}: $it") }

    /** The next [cls] activity [from] started: its intent and its controller (created and shown). */
    private fun follow(from: Activity, cls: Class<out Activity>): Pair<Intent, ActivityController<out Activity>> {
        var next: Intent? = null
        StartSupport.idleUntil(10) {
            next = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name }
            next != null
        }
        val c = Robolectric.buildActivity(cls, next).setup()
        opened += c
        StartSupport.idleUntil(2)
        return next!! to c
    }

    @Test
    fun randomMatchIsCalledAndAnswered() {
        StartSupport.storeUser(backend, "+905550002001", "ayse")
        val me = backend.store().byPhone("+905550002001").also { it.credits = 1000; it.gender = "female" }
        val emre = backend.addUser("emre", "male", "Turkey")
        backend.addUser("selin", "female", "Turkey")   // same gender: not matched
        val main = StartSupport.launch().get() as MainActivity

        main.findViewById<View>(R.id.bohoClub).performClick()
        val (request, matching) = follow(main, NewRandomCallActivity::class.java)
        val random = matching.get()
        StartSupport.idleUntil(10) { "emre" in screen("J12", random) }
        assertTrue("emre" in screen("J12", random))

        random.findViewById<View>(R.id.customLoadingButton).performClick()   // call the match now
        StartSupport.idleUntil(10) { random.isFinishing }
        val result = shadowOf(random)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("call_success", result.resultIntent.getStringExtra("action"))
        shadowOf(main).receiveResult(request, result.resultCode, result.resultIntent)

        val call = calls.calls().single()
        assertTrue(call.random); assertEquals(me.id, call.callerId); assertEquals(emre.id, call.calleeId)
        val video = follow(main, VideoChatActivity::class.java).second.get()
        calls.answer(call.id)
        StartSupport.idleUntil(10) { screen("J12", video).any { it.endsWith("${video.getString(R.string.text_sec)} ") } }
        assertEquals("answered", call.status)
        video.findViewById<View>(R.id.ivClose).performClick()
        StartSupport.idleUntil(5) { video.isFinishing }
        assertEquals("ended", call.status)
        assertEquals(VideoChatActivity.RESULT_CALL_ENDED_NORMALLY, shadowOf(video).resultCode)
    }
}
