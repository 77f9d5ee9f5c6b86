/*
 * Two end-to-end voice-room tests run under Robolectric against a fresh backend: a listener
 * joining a room from discover, and a user starting a room of her own. Room state lives in the
 * backend's StreamRoutes area, which the tests seed with startVoice and read back (viewers,
 * giftCount, chat, live, hosting). The host's side is played outside the app: her chat message
 * comes from a second socket signed in as her, and her mute and end actions go straight to
 * StreamRoutes.call in her name. Besides backend records, the tests check layout: chat rows and
 * the speakers' Compose nodes must be drawn whole, and the speakers must sit above the chat.
 */
package com.lanrotia.lanrotia

import android.Manifest
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.backend.Backend
import com.lanrotia.backend.StreamRoutes
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J18 voice rooms: a listener finds a room on discover, joins, sends a gift, chats with the host; the host mutes, kicks, ends. */
@RunWith(RobolectricTestRunner::class)
class VoiceRoomTest {
    /**
     * A new backend comes from setUp for each test and is stopped in tearDown, together with Koin.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = StartSupport.startBackend()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * The tests keep the room objects this returns and read them after acting in the app, so they
     * rely on the backend updating those same objects.
     */
    private fun rooms() = backend.area(StreamRoutes::class.java)

    /**
     * Gives null unless the latest dialog is still showing, so it serves as a wait condition that
     * a dialog is open, and logs the dialog's texts when it is.
     */
    private fun dialogTexts(tag: String) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { StartSupport.visibleTexts(it.window!!.decorView).also { t -> println("[$tag] dialog: $t") } }

    /** A speaker's picture or name drawn whole in the speakers' view (not cut by its bounds). */
    private fun whole(n: androidx.compose.ui.semantics.SemanticsNode) = n.size.height > 0 && n.boundsInRoot.height == n.size.height.toFloat()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the chat's rows measured with real fonts
    fun listenerJoinsFromDiscoverSendsAGiftAndFollowsTheHost() {
        // The room is open before the app launches, so discover can list it on its first load.
        val host = backend.addUser("selin", "female", "Turkey")
        val room = rooms().startVoice(host, "Night talk", 4)
        StartSupport.storeUser(backend, "+905550001801", "deniz")
        val listener = backend.users().single { it.userName == "deniz" }
        listener.credits = 100   // only the test gives credits
        // Granted before launch, so joining the room finds the audio permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

        val main = StartSupport.launch().get() as MainActivity
        fun at() = StartSupport.destination(main)
        fun screen(tag: String) = StartSupport.visibleTexts(main.window.decorView).also { println("[$tag] ${at()}: $it") }
        StartSupport.idleUntil(5)
        screen("J18 discover")
        val list = main.findViewById<RecyclerView>(R.id.rvSearch)
        StartSupport.idleUntil(10) { list.childCount > 0 }
        // Only the laid-out children are searched, not every adapter item; the first one whose
        // texts contain "selin" is her room's row.
        val item = (0 until list.childCount).map { list.getChildAt(it) }
            .first { StartSupport.visibleTexts(it).any { t -> t.contains("selin") } }
        StartSupport.tap(item)
        StartSupport.idleUntil(10) { at() == "voiceRoomFragment" }
        StartSupport.idleUntil(3)
        assertTrue(screen("J18 room").containsAll(listOf("Night talk", "selin")))   // the host, main publisher
        assertEquals("voiceRoomFragment", at())
        // Joining registers the listener as a viewer in the backend, not only on screen.
        assertTrue(room.viewers.contains(listener.id))

        StartSupport.tap(main.findViewById<View>(R.id.igStreamGiftUser))   // the gift button
        StartSupport.idleUntil(5) { dialogTexts("J18 gifts") != null }
        val gifts = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcvGift)
        StartSupport.idleUntil(5) { gifts.childCount > 0 }
        // The first child is the rose at 10 credits, so the balance checked below is 100 − 10 =
        // 90.
        StartSupport.tap(gifts.getChildAt(0))   // a rose: 10 credits
        // The wait ends on the backend's gift count, then allows two more seconds for the screen
        // to follow.
        StartSupport.idleUntil(10) { room.giftCount == 1 }
        StartSupport.idleUntil(2)
        screen("J18 gift sent")
        assertEquals(90, listener.credits)

        // the room's chat: what the listener sends and the host's answer from her phone both show under the speakers
        main.findViewById<android.widget.EditText>(R.id.editTextTitle).setText("hello poetry")
        StartSupport.tap(main.findViewById<View>(R.id.ivSendText))
        // The listener's message has reached the backend's chat before the host answers.
        StartSupport.idleUntil(10) { room.chat.size == 1 }
        // A second socket built by the app's own SocketManager and signed in as the host plays her
        // phone; the !! fails if it cannot be opened.
        val hostPhone = com.lanrotia.lanrotia.util.SocketManager.openSocket(backend.url(), backend.signIn(host), "main")!!
        // The emit is attached to the connect event, so the message is sent only once the socket
        // is connected.
        hostPhone.on(io.socket.client.Socket.EVENT_CONNECT) { hostPhone.emit("voiceRoomMsg", org.json.JSONObject(mapOf("from" to host.id, "content" to "welcome deniz"))) }
        hostPhone.connect()
        val chat = main.findViewById<RecyclerView>(R.id.rcvChat)
        // Two rows: the listener's own line and the host's reply relayed through the backend.
        StartSupport.idleUntil(10) { chat.adapter?.itemCount == 2 }
        StartSupport.idleUntil(1)
        hostPhone.close()
        screen("J18 chat")
        // A view is whole when it is shown, has a height and its visible rectangle is as tall as
        // the view: a 120 px row with 40 px hidden below the list has an 80 px visible rectangle
        // and fails.
        fun whole(v: View) = android.graphics.Rect().let { r -> v.isShown && v.height > 0 && v.getGlobalVisibleRect(r) && r.height() == v.height }
        val lines = (0 until chat.childCount).flatMap { i -> StartSupport.visibleTexts(chat.getChildAt(i)) }
        assertTrue(lines.containsAll(listOf("deniz", "hello poetry", "selin", "welcome deniz")))
        assertTrue((0 until chat.childCount).all { whole(chat.getChildAt(it)) })
        val speaker = StartSupport.composeNodes(main.window.decorView).filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "selin" } == true }
        // The window y of the chat's top edge; each speaker node must end at or above it, so the
        // speakers are not covered by the chat.
        val chatTop = IntArray(2).also { chat.getLocationInWindow(it) }[1]
        // Uses the class-level whole for semantics nodes: the node's height in the root must equal
        // its full size.
        assertTrue(speaker.isNotEmpty() && speaker.all { whole(it) && it.boundsInWindow.bottom <= chatTop })

        // The mute goes to the backend in the host's name, with the room and listener ids in the
        // path; the app learns of it only from the backend.
        rooms().call("GET", "voice-room/toggle-voice/${room.id}/${listener.id}", null, host)   // the host mutes the listener
        val mic = main.findViewById<android.widget.ImageView>(R.id.icCloseMic)
        // The resource id the mic's drawable was created from, or null while it has none.
        fun micShown() = mic.drawable?.let { shadowOf(it).createdFromResId }
        StartSupport.idleUntil(5) { micShown() == R.drawable.ic_close_mic_voice_room }
        screen("J18 muted")
        assertEquals(R.drawable.ic_close_mic_voice_room, micShown())   // the listener is muted: the mic button shows its mic off
        rooms().call("POST", "voice-room/end-publish", null, host)   // the host ends the room
        // The listener sees a dialog once the host ends the room.
        StartSupport.idleUntil(10) { dialogTexts("J18 ended") != null }
        // Requests the backend could not answer are printed to help explain a failure.
        println(backend.unhandled())
        // Ending the room clears it in the backend: it is no longer live and the host no longer
        // has voice-room info.
        assertTrue(!room.live && host.voiceRoomInfo == null)
    }

    /**
     * J18 host: after listening to another room, the go-live button's voice room choice opens the start dialog; the
     * room starts, is listed on discover and shows only its own speakers.
     */
    @Test
    fun hostStartsAVoiceRoom() {
        val ece = backend.addUser("ece", "female", "Turkey")
        // A room by ece, so selin can listen there first and the test can check that nothing of it
        // stays in her own room.
        rooms().startVoice(ece, "Morning talk", 4)
        StartSupport.storeUser(backend, "+905550001802", "selin")
        val host = backend.users().single { it.userName == "selin" }
        host.freeCallUser = true   // what the backend grants: the go-live button with its choices
        host.premiumStream = true
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = StartSupport.launch().get() as MainActivity
        fun at() = StartSupport.destination(main)
        StartSupport.idleUntil(3)
        val list = main.findViewById<RecyclerView>(R.id.rvSearch)   // she listens to ece's room first, then leaves it
        StartSupport.idleUntil(10) { list.childCount > 0 }
        StartSupport.tap((0 until list.childCount).map { list.getChildAt(it) }.first { StartSupport.visibleTexts(it).any { t -> t.contains("ece") } })
        StartSupport.idleUntil(10) { at() == "voiceRoomFragment" }; StartSupport.idleUntil(3)
        assertTrue(StartSupport.composeTexts(main.window.decorView).contains("ece"))
        // Closing the room leaves voiceRoomFragment; the wait only needs some other destination.
        StartSupport.tap(main.findViewById(R.id.closeVoiceStream))
        StartSupport.idleUntil(5) { at() != "voiceRoomFragment" }
        // The stream tab is chosen by setting the bottom navigation's selected item, not by
        // tapping its view.
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.btmNavigation).selectedItemId = R.id.navigation_allStream
        val goLive = main.findViewById<View>(R.id.ivStartNewStream)
        // The go-live button is shown only after the tab loads, so the tap waits for it to become
        // visible.
        StartSupport.idleUntil(10) { goLive.visibility == View.VISIBLE }
        StartSupport.idleUntil(1)   // a frame to lay the shown button out
        StartSupport.tap(goLive)
        StartSupport.idleUntil(2)
        // The chooser dialog's voice-room option leads to the start dialog.
        StartSupport.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnVoiceRoom))
        StartSupport.idleUntil(5) { at() == "startVoiceStreamDialog" }
        StartSupport.idleUntil(2)
        // The start dialog is a DialogFragment among the nav host's child fragments; the first one
        // found is used.
        val start = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .first { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment
        // The form's views live in the dialog's own window, not in the activity's.
        val form = start.dialog!!.window!!.decorView
        form.findViewById<android.widget.EditText>(R.id.editTitle).setText("Night talk")
        StartSupport.tap(form.findViewById<View>(R.id.buttonStartVoice))
        StartSupport.idleUntil(10) { at() == "voiceRoomFragment" }
        StartSupport.idleUntil(3)
        println("[J18 host] ${at()}: ${StartSupport.visibleTexts(main.window.decorView)} ${backend.unhandled()}")
        // The room selin hosts, looked up in the backend; the !! fails if none was created.
        val room = rooms().hosting(host.id, true)!!
        assertEquals("voiceRoomFragment", at())
        assertEquals("Night talk", room.title)
        // Only the title is typed, so 5 is the speaker limit the start flow reaches without input,
        // unlike the 4 given to ece's seeded room.
        assertEquals(5, room.maxSpeakers)
        assertTrue(host.voiceRoomInfo != null)   // discover lists it
        val speakers = StartSupport.composeTexts(main.window.decorView).also { println("[J18 host] speakers: $it") }
        // ece's speakers from the earlier room must not show in the new room.
        assertTrue("selin" in speakers && "ece" !in speakers)
        val selin = StartSupport.composeNodes(main.window.decorView).filter { n ->   // her picture and name, whole in the speakers' view
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "selin" } == true || n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { "selin" in it } == true
        }
        // Two nodes match: one whose text is her name and one whose content description contains
        // it, which the comment above names as her picture and her name.
        assertEquals(2, selin.size)
        selin.forEach { assertTrue(whole(it)) }
    }
}
