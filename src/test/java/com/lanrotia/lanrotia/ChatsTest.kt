package com.lanrotia.lanrotia

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrotia.backend.Backend
import com.lanrotia.backend.ChatRoutes
import com.lanrotia.lanrotia.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** J9: the message list and the chat screen, from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatsTest {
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
     * Signed in as ayse with a stored message from mert: the badge shows it; the message list opens the chat;
     * two messages are sent over the chat socket (a blank one is not); mert's answer arrives in the open chat;
     * the list shows the last message; a message while the chat is closed raises the badge; delete removes the chat.
     */
    @Test
    fun chatWithAnotherUser() {
        val chat = backend.area(ChatRoutes::class.java)
        val mert = backend.addUser("mert", "male", "Turkey")
        StartSupport.storeUser(backend, "+905550009001", "ayse")
        val me = backend.store().byPhone("+905550009001")
        chat.send(mert, me, "merhaba ayse")

        val main = StartSupport.launch().get() as MainActivity
        fun at() = main.resources.getResourceEntryName(main.navController!!.currentDestination!!.id)
        fun texts() = StartSupport.visibleTexts(main.window.decorView)
        fun screen() = texts().also { println("[J9] ${at()}: $it") }
        fun badge() = main.findViewById<BottomNavigationView>(R.id.btmNavigation).getBadge(R.id.navigation_messages)
            ?.takeIf { it.isVisible }?.number ?: 0
        fun tap(id: Int) = main.findViewById<View>(id).performClick()
        fun open(id: Int, destination: String, shows: String) { tap(id); StartSupport.idleUntil(8) { at() == destination && texts().contains(shows) } }
        StartSupport.idleUntil(12) { backend.socketsOf(me.id, "chat") > 0 && badge() == 1 }
        assertEquals(1, badge())

        open(R.id.navigation_messages, "navigation_messages", "merhaba ayse")
        assertTrue(screen().containsAll(listOf("mert", "merhaba ayse")))
        main.findViewById<RecyclerView>(R.id.rvMessages).getChildAt(0).findViewById<View>(R.id.foregroundContainer).performClick()
        StartSupport.idleUntil(8) { at() == "chatDetailFragment" && main.findViewById<View>(R.id.etMessage) != null && texts().contains("merhaba ayse") }
        assertTrue(screen().containsAll(listOf("mert", "merhaba ayse")))

        val input = main.findViewById<EditText>(R.id.etMessage)
        for (text in listOf("selam mert", "nasılsın?", "   ")) { input.setText(text); tap(R.id.tvSend) }
        StartSupport.idleUntil(5) { texts().contains("nasılsın?") && chat.messages(me, mert).size >= 3 }
        assertEquals(listOf("merhaba ayse", "selam mert", "nasılsın?"), chat.messages(me, mert).map { it.content })
        chat.send(mert, me, "iyiyim, sen?")
        StartSupport.idleUntil(5) { texts().contains("iyiyim, sen?") }
        assertTrue(screen().containsAll(listOf("merhaba ayse", "selam mert", "nasılsın?", "iyiyim, sen?")))

        main.onBackPressed()
        StartSupport.idleUntil(8) {
            at() == "navigation_messages" && main.findViewById<View>(R.id.etMessage) == null && texts().contains("iyiyim, sen?") && badge() == 0
        }
        assertTrue(screen().contains("iyiyim, sen?"))
        assertEquals(0, badge())

        chat.send(mert, me, "orada mısın?")
        tap(R.id.navigation_discover)
        StartSupport.idleUntil(8) { at() == "navigation_discover" && badge() == 1 }
        println("[J9] badge after a message with the chat closed: ${badge()}")
        assertEquals(1, badge())

        open(R.id.navigation_messages, "navigation_messages", "orada mısın?")
        assertTrue(screen().contains("orada mısın?"))
        main.findViewById<RecyclerView>(R.id.rvMessages).getChildAt(0).findViewById<View>(R.id.tvRemove).performClick()
        StartSupport.idleUntil(5) { !texts().contains("mert") }
        println("[J9] unhandled: ${backend.unhandled()}")
        assertTrue(!screen().contains("mert"))
    }
}
