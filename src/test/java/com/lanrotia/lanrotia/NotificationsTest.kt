/*
 * Checks the notification bell, the inbox, in-app notifications arriving over the socket and
 * push-intent routing, by launching the app under Robolectric against a backend started fresh for
 * each test. The backend's NotificationRoutes area records notifications for a user, and its
 * records are read back to see which ones the app marked seen. Records made before launch are
 * loaded when the app starts; records made while it runs reach it over its "main" socket. The
 * bell's count is read through bellBadge, which reaches into the overlay of the bell's parent by
 * reflection. Each step taps a view and waits on a destination name or a condition, so every step
 * depends on the previous one having landed.
 */
package com.lanrotia.lanrotia

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOverlay
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.backend.Backend
import com.lanrotia.backend.NotificationRoutes
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J22: the notification inbox, in-app notifications from the socket and push links, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Created in setUp and stopped in tearDown, so each test starts with no users or
     * notifications.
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
     * mert favourites and gifts ayse: the bell shows 2 and the inbox both; opening one marks it read (badge 1);
     * read-all clears the badge; a notification over the main socket shows in the in-app list and a tap opens
     * its route (the chat with mert).
     */
    @Test
    fun inboxAndInAppNotifications() {
        // The area kept here is the same object the backend serves, so records made through it
        // reach the app and its seen flags change as the app marks them.
        val notifications = backend.area(NotificationRoutes::class.java)
        val mert = backend.addUser("mert", "male", "Turkey")
        StartSupport.storeUser(backend, "+905550009101", "ayse")
        val me = backend.store().byPhone("+905550009101")
        // Both records are made before launch, so the app must show them from its first load
        // rather than over the socket.
        notifications.record(me, mert, "Favorite", "mert added you to favourites", "/profile/${mert.id}")
        notifications.record(me, mert, "Gift", "mert sent you a rose", "/profile/gifts/${mert.id}")

        val main = StartSupport.launch().get() as MainActivity
        fun at() = StartSupport.destination(main)
        fun texts() = StartSupport.visibleTexts(main.window.decorView)
        fun screen() = texts().also { println("[J22] ${at()}: $it") }
        // Waits on both the destination and the bell view, since the destination name can change
        // before discover's views are back.
        fun back(destination: String) { main.onBackPressed(); StartSupport.idleUntil(5) { at() == destination && main.findViewById<View>(R.id.ivNotifications) != null } }
        // Two unseen records show as the badge "2".
        StartSupport.idleUntil(5) { bellBadge(main) == "2" }
        println("[J22] bell badge: ${bellBadge(main)}")
        assertEquals("2", bellBadge(main))

        StartSupport.tap(main.findViewById<View>(R.id.ivNotifications))
        StartSupport.idleUntil(5) { at() == "notificationsFragment" && texts().containsAll(listOf("mert sent you a rose", "mert added you to favourites")) }
        assertTrue(screen().containsAll(listOf("mert sent you a rose", "mert added you to favourites")))
        val rows = main.findViewById<RecyclerView>(R.id.rvNotifications)
        StartSupport.tap(rows.getChildAt(1))
        StartSupport.idleUntil(5) { at() != "notificationsFragment" && notifications.of(me).count { it.seen } == 1 }
        screen()
        println("[J22] seen: ${notifications.of(me).map { it.type + "=" + it.seen }}")
        assertEquals(listOf(false, true), notifications.of(me).map { it.seen })
        // Opening the row left a profile screen above the inbox, so up to two backs reach
        // discover; the check skips a back once discover is reached.
        repeat(2) { if (at() != "navigation_discover") back("navigation_discover") }   // the profile, then the inbox
        StartSupport.idleUntil(5) { bellBadge(main) == "1" }
        assertEquals("1", bellBadge(main))

        StartSupport.tap(main.findViewById<View>(R.id.ivNotifications))
        StartSupport.idleUntil(5) { at() == "notificationsFragment" && main.findViewById<View>(R.id.tvReadAll) != null }
        StartSupport.tap(main.findViewById<View>(R.id.tvReadAll))
        StartSupport.idleUntil(5) { notifications.of(me).all { it.seen } }
        back("navigation_discover")
        // A null badge means the overlay holds no TextView, that is, no badge is drawn.
        StartSupport.idleUntil(5) { bellBadge(main) == null }
        assertEquals(null, bellBadge(main))

        // Waits until the app has a socket open on its "main" channel, so the record made next is
        // sent over it.
        StartSupport.idleUntil(12) { backend.socketsOf(me.id, "main") > 0 }
        notifications.record(me, mert, "NewChatMessage", "mert: are you there?", "/chat/${mert.id}")
        val inApp = main.findViewById<RecyclerView>(R.id.customRcv)
        // The in-app list is waited on until it is shown with at least one row.
        StartSupport.idleUntil(5) { inApp.visibility == View.VISIBLE && inApp.childCount > 0 }
        assertTrue(screen().contains("mert: are you there?"))
        // Tapping the in-app row follows its "/chat/<id>" link to the chat with the sending user,
        // whose name the chat header must show.
        StartSupport.tap(inApp.getChildAt(0))
        StartSupport.idleUntil(5) { at() == "chatDetailFragment" && main.findViewById<View>(R.id.etMessage) != null }
        assertEquals("mert", main.findViewById<TextView>(R.id.tvName).text.toString())

        // A notification without a link is only marked read; the inbox stays.
        back("navigation_discover")
        // A record with a null link; record returns it so its seen flag can be polled directly.
        val note = notifications.record(me, mert, "Info", "mert viewed your profile", null)
        StartSupport.tap(main.findViewById<View>(R.id.ivNotifications))
        StartSupport.idleUntil(5) { at() == "notificationsFragment" && texts().contains("mert viewed your profile") }
        val inbox = main.findViewById<RecyclerView>(R.id.rvNotifications)
        // Finds the row by its text rather than by position, so the order of the inbox doesn't
        // matter.
        StartSupport.tap((0 until inbox.childCount).map { inbox.getChildAt(it) }.first { "mert viewed your profile" in StartSupport.visibleTexts(it) })
        StartSupport.idleUntil(5) { note.seen }
        assertTrue(note.seen)
        // With no link to follow, the app stays on the inbox.
        assertEquals("notificationsFragment", at())
        println("[J22] received: ${backend.received().filter { it.event.contains("notification") }}")
        println("[J22] unhandled: ${backend.unhandled()}")
    }

    /** A push (extras type / action, as SplashActivity reads them) for a new chat message opens that chat. */
    @Test
    fun pushExtrasOpenTheChat() {
        val mert = backend.addUser("mert", "male", "Turkey")
        StartSupport.storeUser(backend, "+905550009102", "ayse")
        // The extras as the splash reads them: type names the kind of push and action carries the
        // other user's id.
        val push = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("type", "NewChatMessage").putExtra("action", mert.id)
        val main = StartSupport.launch(push).get() as MainActivity
        fun at() = StartSupport.destination(main)
        StartSupport.idleUntil(5) { at() == "chatDetailFragment" && main.findViewById<View>(R.id.tvName) != null }
        println("[J22] push: ${at()}: ${StartSupport.visibleTexts(main.window.decorView)}")
        assertEquals("chatDetailFragment", at())
        assertEquals("mert", main.findViewById<TextView>(R.id.tvName).text.toString())
    }

    /** The badge text BadgeView draws over [R.id.ivNotifications] (in its parent's overlay), or null. */
    private fun bellBadge(main: MainActivity): String? {
        // Returns null when the bell isn't in the layout, as on screens other than discover.
        val parent = main.findViewById<View>(R.id.ivNotifications)?.parent as? ViewGroup ?: return null
        // getOverlayView isn't public on ViewOverlay, so reflection makes it accessible to reach
        // the group that holds the views drawn over the parent.
        val overlay = ViewOverlay::class.java.getDeclaredMethod("getOverlayView").apply { isAccessible = true }
            .invoke(parent.overlay) as ViewGroup
        // The first TextView in that overlay is taken as the badge; with none the result is null.
        return (0 until overlay.childCount).map { overlay.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()?.text?.toString()
    }
}
