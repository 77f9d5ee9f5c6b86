/*
 * Drives the live stream features under Robolectric from the app's launch. Each test seeds a host,
 * viewer and stream through StreamRoutes, then goes from MainActivity's all-streams tab into
 * LiveStreamActivity or the go-live flow. Other phones are played by direct StreamRoutes calls or
 * a second socket signed in as the host. Started activities are caught from the shadow's queue of
 * started intents and built by next(). Dialogs are read through ShadowDialog. The backend's
 * records, such as credits, gift counts, goals, viewers and favourites, are asserted after each
 * step.
 */
package com.lanrotia.lanrotia

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrotia.backend.Backend
import com.lanrotia.backend.StreamRoutes
import com.lanrotia.lanrotia.ui.livestream.stream.EndOfStreamActivity
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamActivity
import com.lanrotia.lanrotia.ui.main.MainActivity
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
import org.robolectric.shadows.ShadowDialog

/** J16 watch a live stream, J17 go live: from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The property is set before the backend and app start and cleared in tearDown. This keeps
        // it on for each test here and keeps it from leaking into later tests in the same JVM.
        System.setProperty(STREAMING_ON, "true")
        backend = StartSupport.startBackend()
    }

    @After
    fun tearDown() {
        System.clearProperty(STREAMING_ON)
        backend.stop()
        stopKoin()
    }

    private fun streams() = backend.area(StreamRoutes::class.java)

    private fun texts(a: Activity, tag: String) = StartSupport.visibleTexts(a.window.decorView).also { println("[$tag] $it") }

    /**
     * Returns null when no dialog has been shown or the latest one is closed. Otherwise it prints
     * and returns the dialog's visible texts.
     */
    private fun dialogTexts(tag: String) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { StartSupport.visibleTexts(it.window!!.decorView).also { t -> println("[$tag] dialog: $t") } }

    /** The activity [from] started (through navigation), built and shown. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: android.content.Intent? = null
        StartSupport.idleUntil(15) {
            val i = shadowOf(from).nextStartedActivity
            if (i != null) println("started: $i ${i.extras?.keySet()}")
            if (i?.component?.className == type.name) intent = i
            intent != null
        }
        assertEquals(type.name, intent?.component?.className)
        // The activity is built from the caught intent so that it gets the same extras. setup()
        // takes it through create, start and resume.
        val a = Robolectric.buildActivity(type, intent).setup().get()
        StartSupport.idleUntil(3)
        return a
    }

    /** J16: a viewer finds the live stream in all streams, joins, chats, sends a gift; the host ends it. */
    @Test
    fun viewerWatchesChatsAndSendsAGift() {
        val host = backend.addUser("selin", "female", "Turkey")
        val stream = streams().start(host, "Sunday music", 60)
        StartSupport.storeUser(backend, "+905550001601", "deniz")
        val viewer = backend.users().single { it.userName == "deniz" }
        viewer.credits = 100   // only the test gives credits

        val main = StartSupport.launch().get() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.btmNavigation).selectedItemId = R.id.navigation_allStream
        fun list() = main.findViewById<RecyclerView?>(R.id.rcvAllStream)
        // Both counts are awaited. The adapter may know the item before a row is laid out, and
        // getChildAt(0) needs the laid-out row.
        StartSupport.idleUntil(10) { list()?.adapter?.itemCount == 1 && list()?.childCount == 1 }
        println("[J16] ${StartSupport.destination(main)} ${backend.unhandled()}")
        assertTrue(texts(main, "J16 all streams").containsAll(listOf("Sunday music", "selin")))
        assertTrue(list()!!.getChildAt(0).findViewById<android.widget.ImageView>(R.id.ivProfileImage).drawable != null)   // her picture keeps its placeholder
        StartSupport.tap(list()!!.getChildAt(0))

        val live = next(main, LiveStreamActivity::class.java)
        // The viewer has joined once the stream's viewer set holds the viewer's id.
        StartSupport.idleUntil(5) { stream.viewers.contains(viewer.id) }
        texts(live, "J16 joined")
        live.findViewById<EditText>(R.id.editTextTitle).setText("merhaba selin")
        StartSupport.tap(live.findViewById<View>(R.id.ivSendText))
        val chat = live.findViewById<RecyclerView>(R.id.rcvChat)
        StartSupport.idleUntil(10) { (chat.adapter?.itemCount ?: 0) > 0 }
        StartSupport.idleUntil(1)
        assertTrue(texts(live, "J16 chat").contains("merhaba selin"))

        // the host (her phone) answers in the chat; the viewer opens her profile from that line and follows, then unfollows her
        val hostPhone = com.lanrotia.lanrotia.util.SocketManager.openSocket(backend.url(), backend.signIn(host), "main")!!
        hostPhone.on(io.socket.client.Socket.EVENT_CONNECT) { hostPhone.emit("streamMsg", org.json.JSONObject(mapOf("content" to "hi deniz"))) }
        hostPhone.connect()
        // Two items means the viewer's own message plus the host's reply.
        StartSupport.idleUntil(10) { chat.adapter?.itemCount == 2 }; StartSupport.idleUntil(1)
        hostPhone.close()
        StartSupport.tap((0 until chat.childCount).map { chat.getChildAt(it) }.first { "hi deniz" in StartSupport.visibleTexts(it) })
        StartSupport.idleUntil(5) { dialogTexts("J16 profile")?.contains("selin") == true }
        // The same follow button is tapped twice. The first tap adds the host to the viewer's
        // favourites and the second removes her.
        val follow = ShadowDialog.getLatestDialog().findViewById<View>(R.id.followButton)
        StartSupport.tap(follow)
        StartSupport.idleUntil(5) { viewer.favorites.contains(host.id) }
        assertTrue(viewer.favorites.contains(host.id))
        StartSupport.tap(follow)
        StartSupport.idleUntil(5) { !viewer.favorites.contains(host.id) }
        assertTrue(!viewer.favorites.contains(host.id))
        ShadowDialog.getLatestDialog().dismiss()

        StartSupport.tap(live.findViewById<View>(R.id.igStreamGiftUser))
        StartSupport.idleUntil(5) { dialogTexts("J16 gifts") != null }
        val gifts = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcvGift)
        StartSupport.idleUntil(5) { gifts.childCount > 0 }
        StartSupport.tap(gifts.getChildAt(0))   // a rose: 10 credits
        StartSupport.idleUntil(10) { stream.giftCount == 1 }
        StartSupport.idleUntil(2)
        // The goal was started at 60, so one 10-credit rose shows "10/60". The viewer's 100
        // credits drop to 90.
        assertTrue(texts(live, "J16 gift sent").contains("10/60"))
        println(backend.unhandled())
        assertEquals(90, viewer.credits)
        assertEquals(10, stream.goals[0].currentValue)
        StartSupport.tap(live.findViewById<View>(R.id.igStreamGiftUser))
        StartSupport.idleUntil(5) { dialogTexts("J16 balance")?.contains("90") == true }

        val balance = ShadowDialog.getLatestDialog()
        balance.dismiss()
        streams().end(stream)   // the host ends the stream
        // Ending the stream must show a dialog other than the dismissed balance one, which is why
        // the reference is kept for comparison.
        StartSupport.idleUntil(10) { ShadowDialog.getLatestDialog() != balance && dialogTexts("J16 ended") != null }
        assertTrue(ShadowDialog.getLatestDialog() != balance)
        dialogTexts("J16 ended")
    }

    /** J17: a user goes live with a goal, a viewer joins and sends a gift, the host ends and reads the end report. */
    @Test
    fun hostGoesLiveWithAGoalAndEndsWithTheReport() {
        StartSupport.storeUser(backend, "+905550001701", "selin")
        val host = backend.users().single { it.userName == "selin" }
        host.freeCallUser = true   // what the backend grants: the go-live button
        host.stream = true
        val viewer = backend.addUser("deniz", "male", "Turkey")
        viewer.credits = 300
        // The go-live flow needs the camera and microphone. Both are granted to the application
        // before launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        val main = StartSupport.launch().get() as MainActivity
        StartSupport.idleUntil(3)
        main.findViewById<BottomNavigationView>(R.id.btmNavigation).selectedItemId = R.id.navigation_allStream
        val goLive = main.findViewById<View>(R.id.ivStartNewStream)
        StartSupport.idleUntil(10) { goLive.visibility == View.VISIBLE }
        StartSupport.tap(goLive)
        StartSupport.idleUntil(3)
        fun at() = StartSupport.destination(main)
        println("[J17] ${at()}")
        // The goal form is a DialogFragment among the nav host's child fragments, and its controls
        // are read from its dialog window.
        val open = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .first { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment)
        val form = open.dialog!!.window!!.decorView
        form.findViewById<EditText>(R.id.editTitle).setText("Evening chat")
        // 100f * 50 = 5000 is the slider value, and the stream's goal target is later asserted as
        // 5000.
        form.findViewById<com.google.android.material.slider.Slider>(R.id.slider).value = 100f * 50
        println("[J17] form: ${StartSupport.visibleTexts(form)}")
        StartSupport.tap(form.findViewById<View>(R.id.btnResetGoals))
        StartSupport.idleUntil(5) { at() == "startStreamFragment" }
        println("[J17] toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
        println("[J17] ${at()}: ${StartSupport.visibleTexts(main.window.decorView)}")
        StartSupport.idleUntil(5) { main.findViewById<View?>(R.id.btnStartStreamView) != null }
        StartSupport.tap(main.findViewById<View>(R.id.btnStartStreamView))
        repeat(5) {   // the countdown's ticks, each handled a little late as on a phone
            // Five ticks of 1010 ms each are advanced, with the main looper run after each one.
            // This lets the countdown finish before LiveStreamActivity is awaited.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(1010))
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        val live = next(main, LiveStreamActivity::class.java)
        // The stream record is fetched only after the activity opens, by the host's id. Title and
        // goal are then checked against what was entered in the form.
        val stream = streams().hosting(host.id, false)!!
        texts(live, "J17 live")
        assertEquals("Evening chat", stream.title)
        assertEquals(5000, stream.goals.single().goalTarget)

        // the viewer (another phone) joins and sends a crown through the stand-in's own routes
        streams().call("POST", "stream/subscribe/${stream.id}/${host.agoraUid}", null, viewer)
        streams().call("POST", "stream/gift", """{"productCode":"crown"}""", viewer)
        StartSupport.idleUntil(2)
        texts(live, "J17 gift received")

        // Back opens the close dialog. Its button ends the stream and leads to
        // EndOfStreamActivity.
        live.onBackPressedDispatcher.onBackPressed()
        StartSupport.idleUntil(3) { dialogTexts("J17 close") != null }
        StartSupport.idleUntil(1)   // the dialog is laid out
        StartSupport.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSendStreamGift))
        val end = next(live, EndOfStreamActivity::class.java)
        // The report is read only once the gift field has text, which means the end data has
        // arrived.
        StartSupport.idleUntil(5) { end.findViewById<android.widget.TextView>(R.id.txtStreamGift).text.isNotEmpty() }
        val report = texts(end, "J17 end of stream")
        println(backend.unhandled())
        assertTrue(report.contains("200"))   // credits earned
        assertTrue(report.contains("1"))     // viewers
        assertTrue(!stream.live)
    }

    /** Rule: a stream that ended while it was still listed can't be joined; the viewer gets the backend's message. */
    @Test
    fun endedStreamCannotBeJoined() {
        val host = backend.addUser("selin", "female", "Turkey")
        // A goal of 0 is enough here, since no gift is sent.
        val stream = streams().start(host, "Sunday music", 0)
        StartSupport.storeUser(backend, "+905550001602", "deniz")
        val main = StartSupport.launch().get() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.btmNavigation).selectedItemId = R.id.navigation_allStream
        fun list() = main.findViewById<RecyclerView?>(R.id.rcvAllStream)
        StartSupport.idleUntil(10) { list()?.childCount == 1 }
        // The stream is ended after its row is listed and before it is tapped, so the app opens it
        // from stale list data.
        streams().end(stream)
        StartSupport.tap(list()!!.getChildAt(0))
        StartSupport.idleUntil(5) { dialogTexts("ended stream") != null }
        val shown = dialogTexts("ended stream")
        var started: android.content.Intent? = null
        // Drains every queued started intent until the queue is empty. It fails if any of them
        // would open LiveStreamActivity.
        while (true) { started = shadowOf(main).nextStartedActivity ?: break; assertTrue(started.component?.className != LiveStreamActivity::class.java.name) }
        assertTrue(shown!!.any { it.contains("this stream has ended") })
    }

    /** Rule: a gift that costs more than the viewer's credits is not sent; the balance and the goal stay as they were. */
    @Test
    fun giftBeyondTheBalanceIsNotSent() {
        val host = backend.addUser("selin", "female", "Turkey")
        val stream = streams().start(host, "Sunday music", 60)
        StartSupport.storeUser(backend, "+905550001603", "deniz")
        val viewer = backend.users().single { it.userName == "deniz" }
        // Five credits are fewer than the 10 a rose costs.
        viewer.credits = 5
        val main = StartSupport.launch().get() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.btmNavigation).selectedItemId = R.id.navigation_allStream
        fun list() = main.findViewById<RecyclerView?>(R.id.rcvAllStream)
        StartSupport.idleUntil(10) { list()?.childCount == 1 }
        StartSupport.tap(list()!!.getChildAt(0))
        val live = next(main, LiveStreamActivity::class.java)
        StartSupport.tap(live.findViewById<View>(R.id.igStreamGiftUser))
        // The gift dialog is awaited until it shows the balance of 5, so the list belongs to the
        // opened dialog.
        StartSupport.idleUntil(5) { dialogTexts("no credits")?.contains("5") == true }
        val gifts = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcvGift)
        StartSupport.idleUntil(5) { gifts.childCount > 0 }
        StartSupport.tap(gifts.getChildAt(0))   // a rose: 10 credits
        StartSupport.idleUntil(3)
        texts(live, "no credits")
        assertEquals(5, viewer.credits)
        assertEquals(0, stream.giftCount)
        assertEquals(0, stream.goals[0].currentValue)
    }

    private companion object {
        /**
         * The system property that each test sets in setUp and clears in tearDown.
         */
        const val STREAMING_ON = "remoteconfig.android_streaming_on"
    }
}
