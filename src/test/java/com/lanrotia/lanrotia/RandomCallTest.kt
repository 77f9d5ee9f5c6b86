package com.lanrotia.lanrotia

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import com.lanrotia.backend.Backend
import com.lanrotia.backend.CallRoutes
import com.lanrotia.backend.SettingsRoutes
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.newrandom.NewRandomCallActivity
import com.lanrotia.lanrotia.ui.randomcall.RandomVideoCallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.android.controller.ActivityController

/** J12: the random video match from discover, answered by the matched user (played by the backend stand-in); J13: the random-call waiting list; J14: the video tab. */
@RunWith(RobolectricTestRunner::class)
class RandomCallTest {
    private lateinit var backend: Backend
    private lateinit var calls: CallRoutes
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        backend = StartSupport.startBackend()
        calls = backend.area(CallRoutes::class.java)
        StartSupport.phoneReadyForCalls()
    }

    @After
    fun tearDown() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        backend.stop()
        stopKoin()
    }

    /** Her selfie is already checked: the app doesn't send her to face detection. */
    private fun selfieChecked(id: String) { backend.area(SettingsRoutes::class.java).selfies[id] = ByteArray(0) }

    private fun screen(tag: String, a: Activity) = StartSupport.visibleTexts(a.window.decorView).also { println("[$tag] ${a.javaClass.simpleName}: $it") }

    private fun at(main: MainActivity) = StartSupport.destination(main)

    /** The next [cls] activity [from] started: its intent and its controller (created and shown). */
    private fun follow(from: Activity, cls: Class<out Activity>) = StartSupport.follow(from, cls).also { opened += it.second }

    @Test
    fun randomMatchIsCalledAndAnswered() {
        StartSupport.storeUser(backend, "+905550002001", "ayse")
        val me = backend.store().byPhone("+905550002001").also { it.credits = 1000; it.gender = "female"; selfieChecked(it.id) }
        val emre = backend.addUser("emre", "male", "Turkey")
        backend.addUser("selin", "female", "Turkey")   // same gender: not matched
        val main = StartSupport.launch().get() as MainActivity

        StartSupport.tap(main.findViewById<View>(R.id.bohoClub))
        val (request, matching) = follow(main, NewRandomCallActivity::class.java)
        val random = matching.get()
        StartSupport.idleUntil(10) { "emre" in screen("J12", random) }
        assertTrue("emre" in screen("J12", random))

        StartSupport.tap(random.findViewById<View>(R.id.customLoadingButton))   // call the match now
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
        StartSupport.tap(video.findViewById<View>(R.id.ivClose))
        StartSupport.idleUntil(5) { video.isFinishing }
        assertEquals("ended", call.status)
        assertEquals(VideoChatActivity.RESULT_CALL_ENDED_NORMALLY, shadowOf(video).resultCode)
        StartSupport.tap(main.findViewById<View>(R.id.bohoClub))   // once more, and cancelled: back on discover
        follow(main, NewRandomCallActivity::class.java).second.get().apply { StartSupport.tap(findViewById<View>(R.id.ivBack)); assertTrue(isFinishing) }
        assertEquals("navigation_discover", at(main))
    }

    /** J14: the video tab shows the users who take video calls as a stack of cards; a swipe shows the next, the call button calls. */
    @Test
    fun videoTabSwipesCardsAndCalls() {
        StartSupport.storeUser(backend, "+905550002002", "ayse")
        backend.store().byPhone("+905550002002").also { it.credits = 1000; it.gender = "female"; selfieChecked(it.id) }
        val emre = backend.addUser("emre", "male", "Turkey").apply { onlineStatus = "online" }   // the card offers calls to online users
        val baris = backend.addUser("baris", "male", "Turkey").apply { onlineStatus = "online" }
        backend.addUser("okan", "male", "Turkey").cameraOn = false   // no video calls: not on the tab
        val main = StartSupport.launch().get() as MainActivity
        StartSupport.tap(main.findViewById<View>(R.id.navigation_video))
        StartSupport.idleUntil(10) { main.findViewById<View>(R.id.cdEmptyCaseUsers) != null }
        println("[J14] at ${StartSupport.destination(main)}")
        val stack = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.cdEmptyCaseUsers)
        val manager = stack.layoutManager as com.lanrotia.lanrotia.util.cardstackview.CardStackLayoutManager
        fun top() = manager.findViewByPosition(manager.topPosition)?.let { StartSupport.visibleTexts(it) }.also { println("[J14] top card ${manager.topPosition}/${stack.adapter?.itemCount}: $it") }
        StartSupport.idleUntil(10) { stack.adapter?.itemCount == 2 && top() != null }
        assertEquals(2, stack.adapter?.itemCount)
        val first = top()!!
        assertTrue(manager.findViewByPosition(0)!!.findViewById<android.widget.ImageView>(R.id.ivProfileImage).drawable != null)   // the card keeps its placeholder
        assertTrue("baris" in first || "emre" in first)

        // a swipe to the left: the finger goes down on the card, moves across and lets go
        val t = android.os.SystemClock.uptimeMillis()
        val y = stack.height / 2f
        stack.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, stack.width * 0.8f, y, 0))
        for (i in 1..8) stack.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, stack.width * (0.8f - i * 0.08f), y, 0))
        stack.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 160, android.view.MotionEvent.ACTION_UP, stack.width * 0.16f, y, 0))
        StartSupport.idleUntil(5) { manager.topPosition == 1 }
        assertEquals(1, manager.topPosition)
        val second = top()!!
        val shown = if ("baris" in second) baris else emre
        assertTrue(second != first)

        StartSupport.tap(manager.findViewByPosition(1)!!.findViewById<View>(R.id.ivCanCamera))
        StartSupport.idleUntil(10) { calls.calls().isNotEmpty() }
        assertEquals(shown.id, calls.calls().single().calleeId)
        assertEquals("video", calls.calls().single().media)
        follow(main, VideoChatActivity::class.java)
    }

    /** J13: a man waits on the random-call screen until a woman joins the waiting list, is shown her and accepts: the random call opens. */
    @Test
    fun waitingListPicksAWomanForTheRandomCall() {
        // the match screen's ripples repeat forever: their frames follow the clock instead of running ahead of it
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        StartSupport.storeUser(backend, "+905550002003", "mert")
        backend.store().byPhone("+905550002003").also { it.credits = 1000; it.gender = "male" }
        val (selin, deniz) = listOf("selin", "deniz").map { n -> backend.addUser(n, "female", "Turkey").also { it.onlineStatus = "online"; it.year = 2000; it.month = 5; it.date = 17 } }
        val main = StartSupport.launch().get() as MainActivity
        StartSupport.tap(main.findViewById<View>(R.id.navigation_calls))
        StartSupport.idleUntil(10) { (main.findViewById<View>(R.id.cardRandom)?.height ?: 0) > 0 && !main.findViewById<View>(R.id.rlLoading).isShown }   // laid out and the loading overlay gone, as a finger finds it
        StartSupport.tap(main.findViewById<View>(R.id.cardRandom))
        StartSupport.idleUntil(8)   // nobody waits yet: find-match answers 3009, the app keeps asking
        assertEquals("navigation_randomCallWait", at(main))
        fun picked(who: String): List<String> {
            StartSupport.idleUntil(15) { at(main) == "navigation_randomcall" && who in screen("J13", main) && (main.findViewById<View>(R.id.btnAcceptRandom)?.height ?: 0) > 0 }
            return screen("J13", main)
        }
        calls.joinRandomList(selin.id)   // she joins the list on her phone
        assertTrue("selin" in picked("selin"))
        calls.leaveRandomList(selin.id)   // ... and leaves before he accepts: start-call answers 3009, back to waiting
        StartSupport.tap(main.findViewById<View>(R.id.btnAcceptRandom))
        StartSupport.idleUntil(10) { at(main) == "navigation_randomCallWait" }
        assertEquals("navigation_randomCallWait", at(main))
        assertTrue(calls.calls().isEmpty())

        calls.joinRandomList(deniz.id)
        assertTrue("deniz" in picked("deniz"))
        val sensors = shadowOf(main.getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY))   // a phone with a proximity sensor
        StartSupport.tap(main.findViewById<View>(R.id.btnAcceptRandom))
        val controller = follow(main, RandomVideoCallActivity::class.java).second
        val call = controller.get()
        val c = calls.calls().single()
        assertTrue(c.random); assertEquals(deniz.id, c.calleeId); assertTrue(!calls.inRandomList(deniz.id))
        calls.answer(c.id)
        StartSupport.idleUntil(10) { "deniz" in screen("J13", call) }
        assertTrue("deniz" in screen("J13", call))

        // his camera off and on again, then away from the app and back: his own preview shows each time it is on
        val preview = call.findViewById<View>(R.id.local_video_view_container)
        StartSupport.tap(call.findViewById<View>(R.id.ivCamera))
        assertEquals(View.GONE, preview.visibility)
        StartSupport.tap(call.findViewById<View>(R.id.ivCamera))
        assertEquals(View.VISIBLE, preview.visibility)
        controller.pause().resume()
        assertEquals(View.VISIBLE, preview.visibility)

        // closed with back during the call: its timers, sensor listener and socket handlers end with it
        val socket = MainActivity.socketManager!!.socket!!
        StartSupport.idleUntil(5) { socket.listeners("giftSent").isNotEmpty() }
        assertEquals(1, socket.listeners("giftSent").size)
        val elapsed = call.findViewById<TextView>(R.id.voice_chat_elapsed_time)
        StartSupport.idleUntil(5) { elapsed.text.isNotEmpty() }
        call.onBackPressed()
        controller.pause().stop().destroy(); opened -= controller
        val shown = elapsed.text.toString()
        StartSupport.idleUntil(3)
        assertEquals(shown, elapsed.text.toString())
        assertTrue(sensors.listeners.isEmpty())
        assertTrue(socket.listeners("giftSent").isEmpty())
    }

    /** J13: a woman who takes free calls joins the waiting list from the calls tab and leaves it again; joined once more, a man picks her and the random call opens. */
    @Test
    fun womanJoinsAndLeavesTheWaitingListAndIsPicked() {
        StartSupport.storeUser(backend, "+905550002004", "ayse")
        val me = backend.store().byPhone("+905550002004").also { it.gender = "female"; it.freeCallUser = true; selfieChecked(it.id) }
        val emre = backend.addUser("emre", "male", "Turkey").also { it.credits = 1000 }   // he pays for the call
        val main = StartSupport.launch().get() as MainActivity
        StartSupport.tap(main.findViewById<View>(R.id.navigation_calls))
        StartSupport.idleUntil(10) { (main.findViewById<View>(R.id.cardRandom)?.height ?: 0) > 0 && !main.findViewById<View>(R.id.rlLoading).isShown }   // laid out and the loading overlay gone, as a finger finds it
        for (joined in listOf(true, false, true)) {
            StartSupport.tap(main.findViewById<View>(R.id.cardRandom))
            StartSupport.idleUntil(5) { calls.inRandomList(me.id) == joined }
            assertEquals(joined, calls.inRandomList(me.id))
        }
        val id = calls.pickFromRandomList(emre.id)
        val call = follow(main, RandomVideoCallActivity::class.java).second.get()
        StartSupport.idleUntil(10) { "emre" in screen("J13", call) }
        assertTrue("emre" in screen("J13", call))
        StartSupport.idleUntil(5) { calls.call(id).status == "answered" }
        assertEquals("answered", calls.call(id).status)
        assertTrue(!calls.inRandomList(me.id))
    }
}
