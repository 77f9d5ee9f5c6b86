package com.lanrotia.lanrotia

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.backend.Backend
import com.lanrotia.backend.CallRoutes
import com.lanrotia.backend.GameRoutes
import com.lanrotia.backend.SettingsRoutes
import com.lanrotia.backend.UserRecord
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatActivity
import com.lanrotia.lanrotia.ui.incomingcall.InCallActivity
import android.widget.RatingBar
import android.widget.Switch
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/** J10, J11, J15: 1:1 calls, incoming calls, call history and call settings, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class CallsTest {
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

    private fun signedIn(phone: String, name: String, credits: Int): UserRecord {
        StartSupport.storeUser(backend, phone, name)
        return backend.store().byPhone(phone).also {
            it.credits = credits; it.gender = "female"
            backend.area(SettingsRoutes::class.java).selfies[it.id] = ByteArray(0)   // her selfie is already checked
        }
    }

    private fun at(main: MainActivity) = StartSupport.destination(main)

    private fun screen(tag: String, a: Activity) = StartSupport.visibleTexts(a.window.decorView).also { println("[$tag] ${a.javaClass.simpleName}: $it") }

    /** The calls tab of the bottom navigation. */
    private fun openCallsTab(main: MainActivity) {
        StartSupport.tap(main.findViewById<View>(R.id.navigation_calls))
        StartSupport.idleUntil(10) { at(main) == "navigation_calls" }
        StartSupport.idleUntil(2)
    }

    /** The next [cls] activity [from] started, created and shown. */
    private fun follow(from: Activity, cls: Class<out Activity>) = StartSupport.follow(from, cls).second.also { opened += it }

    /** A row of the popular users list (shown while the calls tab has no history) by user name. */
    private fun popularRow(main: MainActivity, name: String): View {
        val list = main.findViewById<RecyclerView>(R.id.rvPopulars)
        var row: View? = null
        StartSupport.idleUntil(10) {
            row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in StartSupport.visibleTexts(it) }
            row != null
        }
        return row!!
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the game it opens shows after its start animation, which plays only in a visible window
    @Test
    fun videoCallToAStoredUserIsAnsweredAndHungUp() {
        val me = signedIn("+905550001001", "ayse", 1000)
        val deniz = backend.addUser("deniz", "male", "Turkey").also { it.onlineStatus = "online" }   // the app shows the call buttons only of users who are not offline
        val main = StartSupport.launch().get() as MainActivity
        openCallsTab(main); screen("J10", main)

        StartSupport.tap(popularRow(main, "deniz").findViewById<View>(R.id.ivCanCamera))
        StartSupport.idleUntil(10) { calls.calls().isNotEmpty() }
        val call = calls.calls().single()
        assertEquals(me.id, call.callerId); assertEquals(deniz.id, call.calleeId); assertEquals("video", call.media)
        val video = follow(main, VideoChatActivity::class.java).get()
        println("[J10] ringing: ${screen("J10", video)}")

        calls.answer(call.id)
        StartSupport.idleUntil(10) { screen("J10", video).any { it.endsWith(" ${video.getString(R.string.text_sec)} ") } }
        assertEquals("answered", call.status)
        StartSupport.idleUntil(2); screen("J10", video)

        // the game: its logo shows (games/check-version knows the call by the uid the video call sends), a match starts, End stays in the window
        StartSupport.idleUntil(10) { video.findViewById<View>(R.id.playGame).isShown }
        assertTrue(video.findViewById<View>(R.id.playGame).isShown)
        StartSupport.tap(video.findViewById<View>(R.id.btnPlayGame))
        StartSupport.idleUntil(5) { ShadowDialog.getLatestDialog()?.isShowing == true }
        StartSupport.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPlayGame))
        val games = backend.area(GameRoutes::class.java)
        StartSupport.idleUntil(5) { games.matches().isNotEmpty() }
        assertEquals(listOf(call.id, me.id, deniz.id), games.matches().single().let { listOf(it.callId, it.player1Id, it.player2Id) })
        games.joinMatch(games.matches().single().id, deniz.id)
        StartSupport.idleUntil(10) { video.findViewById<View>(R.id.webView).isShown }
        StartSupport.tap(video.findViewById<View>(R.id.ivClose))
        StartSupport.idleUntil(5) { video.isFinishing }
        assertTrue(video.isFinishing)
        assertEquals("ended", call.status)
        println("[J10] after hang-up: call ${call.id} ${call.status} ${call.durationSeconds()} s, credits ${me.credits}, unhandled ${backend.unhandled()}")
    }

    /** J10: a voice call that was answered ends with the rating, which the backend stores. */
    @Test
    fun voiceCallEndsWithTheRating() {
        val me = signedIn("+905550001002", "ayse", 1000)
        val deniz = backend.addUser("deniz", "male", "Turkey").also { it.onlineStatus = "online" }
        val mainController = StartSupport.launch()
        val main = mainController.get() as MainActivity
        openCallsTab(main)

        StartSupport.tap(popularRow(main, "deniz").findViewById<View>(R.id.ivCanPhone))
        StartSupport.idleUntil(10) { calls.calls().isNotEmpty() }
        val call = calls.calls().single()
        assertEquals("voice", call.media); assertEquals(deniz.id, call.calleeId)
        val voice = follow(main, VoiceChatActivity::class.java).get()
        screen("J10 voice", voice)
        calls.answer(call.id)
        StartSupport.idleUntil(10) { screen("J10 voice", voice).any { it.endsWith("${voice.getString(R.string.text_sec)} ") } }
        assertEquals("answered", call.status)

        val endCall = ArrayList<View>().also { voice.window.decorView.findViewsWithText(it, voice.getString(R.string.end_call), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        StartSupport.tap(endCall)
        StartSupport.idleUntil(5) { call.status == "ended" }
        assertTrue(voice.isFinishing); assertEquals("ended", call.status)

        mainController.pause().resume()   // back on the main screen
        StartSupport.idleUntil(5) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rbEnjoy) != null }
        val rating = ShadowDialog.getLatestDialog()
        println("[J10 voice] rating dialog for call ${call.id}: ${rating.isShowing}")
        for ((id, stars) in listOf(R.id.rbVideoQuality to 4, R.id.rbEnjoy to 5)) {
            val bar = rating.findViewById<RatingBar>(id)
            bar.rating = stars.toFloat()
            bar.onRatingBarChangeListener.onRatingChanged(bar, stars.toFloat(), true)   // as a touch reports it
        }
        StartSupport.idleUntil(5) { call.contentQuality != null }
        assertEquals(4, call.callQuality); assertEquals(5, call.contentQuality)
        assertTrue(!rating.isShowing)
        println("[J10 voice] stored rating ${call.callQuality}/${call.contentQuality}, caller credits ${me.credits}")
    }

    /** J10: without credits the mini market opens and no call is made. */
    @Test
    fun callWithoutCreditsOpensTheMiniMarket() {
        signedIn("+905550001003", "ayse", 0)
        backend.addUser("deniz", "male", "Turkey").also { it.onlineStatus = "online" }
        val main = StartSupport.launch().get() as MainActivity
        openCallsTab(main)
        StartSupport.tap(popularRow(main, "deniz").findViewById<View>(R.id.ivCanCamera))
        fun sheet() = ShadowDialog.getShownDialogs().firstOrNull { it is com.google.android.material.bottomsheet.BottomSheetDialog && it.isShowing }
        StartSupport.idleUntil(5) { sheet() != null }
        ShadowDialog.getShownDialogs().forEach { println("[J10 no credit] ${it.javaClass.simpleName} ${it.isShowing}: ${it.window?.decorView?.let { v -> StartSupport.visibleTexts(v) }}") }
        assertTrue(sheet() != null)   // the mini market
        assertTrue(calls.calls().isEmpty())
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == VideoChatActivity::class.java.name })
    }

    /** J11: an incoming video call is accepted and reaches the call; an incoming voice call is declined. */
    @Test
    fun incomingCallIsAcceptedAndAnotherIsDeclined() {
        val me = signedIn("+905550001004", "ayse", 0)
        val can = backend.addUser("can", "male", "Turkey").also { it.credits = 1000 }
        val main = StartSupport.launch().get() as MainActivity
        StartSupport.idleUntil(10) { backend.socketsOf(me.id, "main") > 0 }

        val first = calls.callFrom(can.id, me.id, true)
        val ringing = follow(main, InCallActivity::class.java).get()
        StartSupport.idleUntil(5) { "can" in screen("J11", ringing) }
        StartSupport.tap(ringing.findViewById<View>(R.id.ivAccept))
        val video = follow(ringing, VideoChatActivity::class.java).get()
        StartSupport.idleUntil(5) { video.findViewById<View>(R.id.rvInfo).isShown }
        assertTrue(video.findViewById<View>(R.id.rvInfo).isShown)   // joined a channel the caller is already in: the join banner shows
        StartSupport.idleUntil(10) { screen("J11", video).any { it.endsWith("${video.getString(R.string.text_sec)} ") } }
        assertEquals("answered", calls.call(first).status)
        calls.hangUp(first)   // the caller hangs up
        StartSupport.idleUntil(5) { video.isFinishing }
        assertTrue(video.isFinishing); assertEquals("ended", calls.call(first).status)

        val second = calls.callFrom(can.id, me.id, false)
        val ringing2 = follow(main, InCallActivity::class.java).get()
        StartSupport.idleUntil(5) { "can" in screen("J11", ringing2) }
        StartSupport.tap(ringing2.findViewById<View>(R.id.ivDeny))
        StartSupport.idleUntil(5) { calls.call(second).status == "denied" }
        assertTrue(ringing2.isFinishing); assertEquals("denied", calls.call(second).status)
        opened.filter { it.get() is InCallActivity }.forEach { it.pause().stop().destroy(); opened -= it }   // the system destroys the finished screens
        assertTrue(MainActivity.socketManager!!.socket!!.listeners("unAnsweredRandomMatchDTO").isEmpty())
    }

    /** J15: the call history by video / voice with the other party and direction, then the call settings. */
    @Test
    fun callHistoryAndCallSettings() {
        val me = signedIn("+905550001005", "ayse", 1000)
        val can = backend.addUser("can", "male", "Turkey")
        val deniz = backend.addUser("deniz", "male", "Turkey")
        val hour = 3_600_000L
        val t = System.currentTimeMillis()
        calls.seed(me.id, can.id, true, t - 3 * hour, 125)      // out, answered, video
        calls.seed(deniz.id, me.id, true, t - 2 * hour, 0)      // in, missed, video
        calls.seed(can.id, me.id, false, t - hour, 40)          // in, answered, voice
        val main = StartSupport.launch().get() as MainActivity
        openCallsTab(main)
        val rows = main.findViewById<RecyclerView>(R.id.rvCalls)
        fun shown() = (0 until rows.childCount).map { StartSupport.visibleTexts(rows.getChildAt(it)) }.also { println("[J15] ${it}") }
        StartSupport.idleUntil(5) { rows.childCount == 2 }
        val video = shown()
        assertEquals(listOf("can", "deniz"), video.map { it.last() })   // answered first, then the missed one
        assertTrue(video[0].first().endsWith("2 ${main.getString(R.string.text_min)} 5 ${main.getString(R.string.text_sec)} "))
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        tabs.selectTab(tabs.getTabAt(1)); StartSupport.idleUntil(2)
        assertEquals(listOf("can"), shown().map { it.last() })
        assertEquals(View.GONE, main.findViewById<View>(R.id.layoutEmpty).visibility)
        tabs.selectTab(tabs.getTabAt(2)); StartSupport.idleUntil(2)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layoutEmpty).visibility)

        // call settings: video calls off is stored, and the screen shows it when opened again
        main.navController!!.navigate(R.id.callSettingsFragment); StartSupport.idleUntil(2)
        val videoSwitch = main.findViewById<Switch>(R.id.shVideoCall)
        assertTrue(videoSwitch.isChecked)
        StartSupport.tap(videoSwitch)
        StartSupport.idleUntil(5) { !me.cameraOn }
        assertTrue(!me.cameraOn)
        main.onBackPressedDispatcher.onBackPressed(); StartSupport.idleUntil(2)
        assertEquals("navigation_calls", at(main))
        StartSupport.tap(main.findViewById<View>(R.id.cardRandom))   // random calls need the camera: the app offers the settings
        StartSupport.idleUntil(3) { ShadowDialog.getLatestDialog()?.isShowing == true }
        StartSupport.tap((ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        StartSupport.idleUntil(3) { at(main) == "callSettingsFragment" }
        screen("J15", main)
        assertTrue(!main.findViewById<Switch>(R.id.shVideoCall).isChecked)
    }

    /** J10: the in-call game: created from the call screen, joined by the other party, played to its end; a cancel closes it. */
    // Robolectric marks windows visible (as a phone's are) only with native graphics, and the game's
    // end animation, a GIF, plays only in a visible window; the game logo comes back when it ends.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun gameDuringAVoiceCallEndsWithItsResultAndACancelClosesIt() {
        val me = signedIn("+905550001006", "ayse", 1000)
        val deniz = backend.addUser("deniz", "male", "Turkey").apply { onlineStatus = "online" }
        val games = backend.area(GameRoutes::class.java)
        val main = StartSupport.launch().get() as MainActivity
        openCallsTab(main)
        StartSupport.tap(popularRow(main, "deniz").findViewById(R.id.ivCanPhone))
        StartSupport.idleUntil(10) { calls.calls().isNotEmpty() }
        val call = calls.calls().single()
        val voice = follow(main, VoiceChatActivity::class.java).get()
        calls.answer(call.id)
        val game = voice.findViewById<View>(R.id.playGame)
        StartSupport.idleUntil(10) { game.isShown }   // games/check-version: both are in the call

        StartSupport.tap(game)
        StartSupport.idleUntil(5) { games.matches().isNotEmpty() }
        val match = games.matches().single()
        assertEquals(listOf(me.id, deniz.id), listOf(match.player1Id, match.player2Id))   // deniz is sent startMatch
        games.joinMatch(match.id, deniz.id)
        val web = voice.findViewById<android.webkit.WebView>(R.id.webView)
        StartSupport.idleUntil(10) { shadowOf(web).lastLoadedUrl != null }
        assertEquals("${backend.url()}/api/v2/games/page/${match.id}?locale=en", shadowOf(web).lastLoadedUrl)
        assertEquals("playing", match.status)
        StartSupport.idleUntil(10) { voice.findViewById<View>(R.id.webViewContainer).isShown }
        // the page's script reports the result through the bridge
        (shadowOf(web).getJavascriptInterface("AndroidApp") as com.lanrotia.lanrotia.util.WebViewManager.WebAppInterface)
            .sendData("""{"key":"end-match","winner":true,"score":"1-0"}""")
        StartSupport.idleUntil(5) { match.status == "ended" }
        assertEquals(me.id, match.winnerId); assertEquals("1-0", match.score)

        // a second match, cancelled by deniz: the game closes on her screen
        StartSupport.idleUntil(10) { game.isShown }
        StartSupport.tap(game)
        StartSupport.idleUntil(5) { games.matches().size == 2 }
        val second = games.matches()[1]
        games.joinMatch(second.id, deniz.id)
        StartSupport.idleUntil(10) { voice.findViewById<View>(R.id.webViewContainer).isShown }
        games.cancelMatch(second.id, deniz.id)
        StartSupport.idleUntil(10) { !voice.findViewById<View>(R.id.webViewContainer).isShown }
        assertEquals("cancelled", second.status)
        assertEquals(View.GONE, voice.findViewById<View>(R.id.webViewContainer).visibility)

        // a third match: while it shows, End is in the window and ends the call
        StartSupport.idleUntil(10) { game.isShown }
        StartSupport.tap(game)
        StartSupport.idleUntil(5) { games.matches().size == 3 }
        games.joinMatch(games.matches()[2].id, deniz.id)
        StartSupport.idleUntil(10) { voice.findViewById<View>(R.id.webViewContainer).isShown }
        StartSupport.tap(ArrayList<View>().also { voice.window.decorView.findViewsWithText(it, voice.getString(R.string.end_call), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single())
        StartSupport.idleUntil(5) { call.status == "ended" }
        assertEquals("ended", call.status)
    }
}
