/*
 * Walks three calls from a backend-added caller to a signed-in user under Robolectric, following
 * each through the chain the system would run. For a backgrounded app, callNotification takes the
 * push from the next started MessagingService, then runs the next started
 * HeadsUpNotificationService, and reads back the notification it posted. tapAction then fires one
 * of that notification's buttons. The third call arrives while MainActivity is resumed and is
 * followed to InCallActivity. Each test starts the backend before any call and stops it and Koin
 * afterwards.
 */
package com.lanrotia.lanrotia

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import androidx.startup.InitializationProvider
import com.lanrotia.backend.Backend
import com.lanrotia.backend.CallRoutes
import com.lanrotia.backend.SettingsRoutes
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatActivity
import com.lanrotia.lanrotia.ui.incomingcall.InCallActivity
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.splash.SplashActivity
import com.lanrotia.lanrotia.util.Firebase.MessagingService
import com.lanrotia.lanrotia.util.callutil.HeadsUpNotificationService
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

/** J11 by push: a call to a user whose app is in the background rings by the heads-up notification. */
@RunWith(RobolectricTestRunner::class)
class CallPushTest {
    private lateinit var backend: Backend
    private lateinit var calls: CallRoutes
    /**
     * The Robolectric application, whose shadow yields the started services and whose notification
     * manager is read back.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = StartSupport.startBackend()
        calls = backend.area(CallRoutes::class.java)
        StartSupport.phoneReadyForCalls()
        // the process start runs the startup provider (ProcessLifecycleOwner), as the phone does
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lanrotia.lanrotia.androidx-startup")
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** The system runs the next [cls] service the app started; returns the intent it was started with. */
    private fun runStarted(cls: Class<out Service>): Intent {
        // Set inside the idle predicate so the intent that was found outlives the wait.
        var next: Intent? = null
        StartSupport.idleUntil(10) {
            // Pops the started-service queue until an intent for cls turns up, so intents for
            // other services ahead of it are taken off the queue and not seen again.
            next = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == cls.name }
            next != null
        }
        // Runs the service as the system would: onCreate, then onStartCommand with the found
        // intent, flags 0 and start id 1.
        Robolectric.buildService(cls, next).create().startCommand(0, 1)
        return next!!
    }

    /** The push the messaging service got, and the call notification that HeadsUpNotificationService posts for it. */
    private fun callNotification(): Pair<Intent, Notification> {
        val push = runStarted(MessagingService::class.java)
        runStarted(HeadsUpNotificationService::class.java)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // getNotification returns null until the heads-up service has posted under id 120, so this
        // waits for that post.
        StartSupport.idleUntil(5) { notifications.getNotification(120) != null }
        val shown = notifications.getNotification(120)
        println("[J11 push] ${shown.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${shown.extras.getCharSequence(Notification.EXTRA_TEXT)}, ${shown.actions.map { it.title }}")
        return push to shown
    }

    private fun Notification.tapAction(title: Int) {
        // single fails unless exactly one action has the resource's text, and sending its
        // PendingIntent is what a tap on that button does.
        actions.single { it.title == app.getString(title) }.actionIntent.send()
        StartSupport.idleUntil(1)
    }

    /** The user leaves the app: the activity in front stops, and the process lifecycle reports it after its delay. */
    private fun background(shown: ActivityController<out Activity>) {
        shown.pause().stop()
        StartSupport.idleUntil(2)
    }

    @Test
    fun callsToABackgroundAppRingByPushAndAreAnsweredOrDenied() {
        StartSupport.storeUser(backend, "+905550002001", "ayse")
        val me = backend.store().byPhone("+905550002001").also {
            it.gender = "female"; backend.area(SettingsRoutes::class.java).selfies[it.id] = ByteArray(0)
        }
        val can = backend.addUser("can", "male", "Turkey").also { it.credits = 1000 }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = StartSupport.follow(splash.get(), MainActivity::class.java).second
        splash.pause().stop().destroy()   // the splash finished itself
        // The app is ready for the test only once the backend counts one main socket,
        // MainActivity's socket is connected and a device token is stored for push.
        StartSupport.idleUntil(10) { backend.socketsOf(me.id, "main") == 1 && MainActivity.socketManager?.socket?.connected() == true && me.deviceToken != null }

        background(main)
        StartSupport.idleUntil(10) { backend.socketsOf(me.id, "main") == 0 }
        // Asserted so the call below is placed while the backend has no main socket for her.
        assertEquals(0, backend.socketsOf(me.id, "main"))
        // The last argument false makes a voice call, which is why accepting leads to
        // VoiceChatActivity.
        val first = calls.callFrom(can.id, me.id, false)
        val ringing = callNotification().second
        assertEquals("can", ringing.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        ringing.tapAction(R.string.text_accept)
        // The accept button starts the voice screen from MainActivity, which is where it is looked
        // for.
        val voice = StartSupport.follow(main.get(), VoiceChatActivity::class.java).second
        // Waits for both the backend's answered status and the caller's name on the voice screen.
        StartSupport.idleUntil(10) { calls.call(first).status == "answered" && "can" in StartSupport.visibleTexts(voice.get().window.decorView) }
        assertEquals("answered", calls.call(first).status)
        println("[J11 push] accepted: ${StartSupport.visibleTexts(voice.get().window.decorView)}, unhandled ${backend.unhandled()}")
        assertTrue("can" in StartSupport.visibleTexts(voice.get().window.decorView))   // the caller, fetched when the push came
        // No unhandled backend request has a users path with a null id, so the caller's id was
        // known when the screen asked for him.
        assertTrue(backend.unhandled().none { "users/null" in it })
        calls.hangUp(first)
        StartSupport.idleUntil(10) { voice.get().isFinishing }
        voice.pause().stop().destroy()   // it closed itself when the caller hung up, and the system destroys it
        // Waits until MainActivity reports itself off, so the second call again reaches the app
        // through push.
        StartSupport.idleUntil(5) { !MainActivity.isActivityOn }

        val second = calls.callFrom(can.id, me.id, false)
        val ringing2 = callNotification().second
        // A reject tap is enough for the backend to record denied, and no screen is followed.
        ringing2.tapAction(R.string.text_reject)
        StartSupport.idleUntil(5) { calls.call(second).status == "denied" }
        assertEquals("denied", calls.call(second).status)

        val third = calls.callFrom(can.id, me.id, false)
        // Resumed before the push is run, so the messaging service sees the app in front.
        main.start().resume()   // the app in front when the push arrives: it opens the incoming-call screen
        // Only the messaging service runs here, and it starts InCallActivity with the call's id.
        runStarted(MessagingService::class.java)
        val (opened, inCall) = StartSupport.follow(main.get(), InCallActivity::class.java)
        // The callId extra is the call's id as a string.
        assertEquals(third.toString(), opened.getStringExtra("callId"))
        StartSupport.idleUntil(5) { "can" in StartSupport.visibleTexts(inCall.get().window.decorView) }
        println("[J11 push] in front: ${StartSupport.visibleTexts(inCall.get().window.decorView)}")
        assertTrue("can" in StartSupport.visibleTexts(inCall.get().window.decorView))
        StartSupport.tap(inCall.get().findViewById(R.id.ivAccept))   // a voice call: the voice screen
        // Taken from InCallActivity's shadow, since the accept tap starts the voice screen from
        // there.
        val accepted = shadowOf(inCall.get()).nextStartedActivity
        assertEquals(VoiceChatActivity::class.java.name, accepted?.component?.className)
        // Built from the intent the accept started, and the answered status is awaited only after
        // this setup.
        Robolectric.buildActivity(VoiceChatActivity::class.java, accepted).setup()
        StartSupport.idleUntil(10) { calls.call(third).status == "answered" }
        assertEquals("answered", calls.call(third).status)
        calls.hangUp(third)
    }
}
