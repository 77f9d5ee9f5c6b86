/*
 * Exercises the app's messaging under Robolectric against an in-process backend. Each test stores
 * a user and chat history on the backend, launches the main activity and drives views. It then
 * waits with StartSupport.idleUntil until the backend's message, purchase or gift records and the
 * visible texts match. setUp starts the backend, and tearDown stops it and Koin, so each test gets
 * a fresh app and backend. openChat brings a test to an open chat screen, and dialogWhen waits for
 * the latest dialog that meets a condition.
 */
package com.lanrotia.lanrotia

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanrotia.backend.Backend
import com.lanrotia.backend.ChatRoutes
import com.lanrotia.backend.EarningsRoutes
import com.lanrotia.backend.MarketRoutes
import com.lanrotia.backend.UserRecord
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.SwipeLayout.SwipeRevealLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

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
        // The chat area both seeds messages as another user and records what the app sends.
        val chat = backend.area(ChatRoutes::class.java)
        val mert = backend.addUser("mert", "male", "Turkey")
        StartSupport.storeUser(backend, "+905550009001", "ayse")
        // The live record of the signed-in user; fields set on it are what the backend answers
        // with.
        val me = backend.store().byPhone("+905550009001")
        chat.send(mert, me, "merhaba ayse")
        // 3 × 24 × 60 × 60 × 1000 = 259,200,000 milliseconds.
        me.chatTimeLeft = 3L * 24 * 60 * 60 * 1000   // three days of chat time: messages may go

        val main = StartSupport.launch().get() as MainActivity
        fun at() = StartSupport.destination(main)
        fun texts() = StartSupport.visibleTexts(main.window.decorView)
        fun screen() = texts().also { println("[J9] ${at()}: $it") }
        // The messages tab's badge number, or 0 when there is no badge or it is hidden, so a
        // cleared badge reads as 0.
        fun badge() = main.findViewById<BottomNavigationView>(R.id.btmNavigation).getBadge(R.id.navigation_messages)
            ?.takeIf { it.isVisible }?.number ?: 0
        fun tap(id: Int) = StartSupport.tap(main.findViewById<View>(id))
        // Taps a view and waits until navigation reaches the destination and the window shows the
        // given text.
        fun open(id: Int, destination: String, shows: String) { tap(id); StartSupport.idleUntil(8) { at() == destination && texts().contains(shows) } }
        // Waits for both the chat socket and the badge showing the one stored message.
        StartSupport.idleUntil(12) { backend.socketsOf(me.id, "chat") > 0 && badge() == 1 }
        assertEquals(1, badge())

        open(R.id.navigation_messages, "navigation_messages", "merhaba ayse")
        assertTrue(screen().containsAll(listOf("mert", "merhaba ayse")))
        // The tap goes to the row's foregroundContainer, the front part of the swipe row, which
        // opens the chat.
        StartSupport.tap(main.findViewById<RecyclerView>(R.id.rvMessages).getChildAt(0).findViewById<View>(R.id.foregroundContainer))
        StartSupport.idleUntil(8) { at() == "chatDetailFragment" && main.findViewById<View>(R.id.etMessage) != null && texts().contains("merhaba ayse") }
        assertTrue(screen().containsAll(listOf("mert", "merhaba ayse")))

        val input = main.findViewById<EditText>(R.id.etMessage)
        // The blank third text is submitted too; the backend must then hold only the stored
        // message and the two real ones, in order.
        for (text in listOf("selam mert", "nasılsın?", "   ")) { input.setText(text); tap(R.id.tvSend) }
        // At least 3 rather than exactly 3, so a stored blank message would fail the exact-list
        // assertion below instead of stalling the wait.
        StartSupport.idleUntil(20) { texts().contains("nasılsın?") && chat.messages(me, mert).size >= 3 }
        assertEquals(listOf("merhaba ayse", "selam mert", "nasılsın?"), chat.messages(me, mert).map { it.content })
        // Sent by the other user while the chat is open.
        chat.send(mert, me, "iyiyim, sen?")
        StartSupport.idleUntil(20) { texts().contains("iyiyim, sen?") }
        assertTrue(screen().containsAll(listOf("nasılsın?", "iyiyim, sen?")))   // the newest rows; older ones scrolled up

        // After leaving the chat, the list must show the last message and the badge must be 0.
        main.onBackPressed()
        StartSupport.idleUntil(8) {
            at() == "navigation_messages" && main.findViewById<View>(R.id.etMessage) == null && texts().contains("iyiyim, sen?") && badge() == 0
        }
        assertTrue(screen().contains("iyiyim, sen?"))
        assertEquals(0, badge())

        // Sent while the chat is closed; the badge is checked only after moving to the discover
        // tab.
        chat.send(mert, me, "orada mısın?")
        tap(R.id.navigation_discover)
        StartSupport.idleUntil(8) { at() == "navigation_discover" && badge() == 1 }
        println("[J9] badge after a message with the chat closed: ${badge()}")
        assertEquals(1, badge())

        open(R.id.navigation_messages, "navigation_messages", "orada mısın?")
        assertTrue(screen().contains("orada mısın?"))
        // The first row is the chat with the other user, the only chat this account has.
        val row = main.findViewById<RecyclerView>(R.id.rvMessages).getChildAt(0) as SwipeRevealLayout
        row.open(false)   // a finger swipes the row aside to uncover Delete
        StartSupport.tap(row.findViewById<View>(R.id.tvRemove))
        // Delete goes through only when the name disappears from the window.
        StartSupport.idleUntil(20) { !texts().contains("mert") }
        println("[J9] unhandled: ${backend.unhandled()}")
        assertTrue(!screen().contains("mert"))
    }

    /** Signed in as [phone] (ayse, stand-in record [seed]ed) with a stored message from [other]: opens that chat from the message list. */
    private fun openChat(phone: String, other: UserRecord, seed: (UserRecord) -> Unit = {}): MainActivity {
        // Stores the user, lets seed change the backend record before the app reads it, and adds
        // one message from other so the list has a row to open.
        StartSupport.storeUser(backend, phone, "ayse")
        seed(backend.store().byPhone(phone))
        backend.area(ChatRoutes::class.java).send(other, backend.store().byPhone(phone), "merhaba ayse")
        val main = StartSupport.launch().get() as MainActivity
        fun at() = StartSupport.destination(main)
        // Waits for the discover tab and the chat socket before opening the messages tab.
        StartSupport.idleUntil(12) { at() == "navigation_discover" && backend.socketsOf(backend.store().byPhone(phone).id, "chat") > 0 }
        println("[J9] ${at()}")
        StartSupport.tap(main.findViewById<View>(R.id.navigation_messages))
        StartSupport.idleUntil(8) { at() == "navigation_messages" && StartSupport.visibleTexts(main.window.decorView).contains("merhaba ayse") }
        println("[J9] ${at()}: ${StartSupport.visibleTexts(main.window.decorView)}")
        // Opens the first row through its foregroundContainer, as chatWithAnotherUser does.
        StartSupport.tap(main.findViewById<RecyclerView>(R.id.rvMessages).getChildAt(0).findViewById<View>(R.id.foregroundContainer))
        StartSupport.idleUntil(8) {
            at() == "chatDetailFragment" && main.findViewById<View>(R.id.etMessage) != null && StartSupport.visibleTexts(main.window.decorView).contains("merhaba ayse")
        }
        println("[J9] ${at()}: ${StartSupport.visibleTexts(main.window.decorView)}")
        // The returned activity shows the chat screen with etMessage and the stored message.
        return main
    }

    private fun dialogTexts(d: Dialog) = StartSupport.visibleTexts(d.window!!.decorView)

    /** The latest dialog once it shows and [cond] holds, else null. */
    private fun dialogWhen(seconds: Long, cond: (Dialog) -> Boolean): Dialog? {
        // Only the latest dialog is checked, so an older dialog beneath it never counts; after the
        // wait, null is returned unless the latest one is showing and meets cond.
        StartSupport.idleUntil(seconds) { ShadowDialog.getLatestDialog()?.let { it.isShowing && cond(it) } == true }
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && cond(it) }
    }

    /**
     * No chat time left: sending opens the message pack offer (chat/products) and the text stays. Buying it with
     * too few diamonds shows the server's refusal and nothing is bought or sent; with diamonds (given on the
     * stand-in) the pack is bought, the balance shows the days bought and the message goes.
     */
    @Test
    fun messagePackWhenNoChatTimeLeft() {
        val chat = backend.area(ChatRoutes::class.java)
        val market = backend.area(MarketRoutes::class.java)
        // A pack priced 300 that lasts 3 days, which the offer shows as 300 diamond and 3 days.
        market.addProduct("chat.unlimited.3d", "Unlimited messages for three days", 300, 3)
        val mert = backend.addUser("mert", "male", "Turkey")
        val main = openChat("+905550009011", mert)
        val me = backend.store().byPhone("+905550009011")
        fun balance() = main.findViewById<TextView>(R.id.tvBalance).text.toString()
        println("[J9 pack] balance: ${balance()}")

        fun trySend(): Dialog? {
            main.findViewById<EditText>(R.id.etMessage).setText("selam mert")
            StartSupport.tap(main.findViewById<View>(R.id.tvSend))
            // The offer is recognised by its buyMessagePack button.
            return dialogWhen(8) { it.findViewById<View>(R.id.buyMessagePack) != null }
        }
        val offer = trySend()!!
        println("[J9 pack] offer: ${dialogTexts(offer)}")
        assertTrue(dialogTexts(offer).containsAll(listOf("Unlimited messaging for 3 days", "Messaging pack: 300 diamond")))
        StartSupport.tap(offer.findViewById<View>(R.id.buyMessagePack))
        // With the user's default credits, the purchase is refused and the app's dialog text
        // starts with Not enough diamonds.
        val refused = dialogWhen(8) { dialogTexts(it).any { t -> t.startsWith("Not enough diamonds") } }
        println("[J9 pack] with 0 diamonds: ${refused?.let { dialogTexts(it) }}")
        assertTrue(refused != null)
        refused!!.dismiss()
        // Still only the stored message: the text was neither sent nor cleared from the input.
        assertEquals(1, chat.messages(me, mert).size)
        assertEquals(null, market.bought[me.id])
        assertEquals("selam mert", main.findViewById<EditText>(R.id.etMessage).text.toString())

        me.credits = 500   // the test gives ayse diamonds on the stand-in
        // Sending again reopens the offer; this time the purchase goes through.
        StartSupport.tap(trySend()!!.findViewById<View>(R.id.buyMessagePack))
        StartSupport.idleUntil(8) { balance() != "No messages left" }
        println("[J9 pack] after buying: ${balance()}, stand-in credits ${me.credits}, bought ${market.bought[me.id]}")
        assertEquals(listOf("chat.unlimited.3d"), market.bought[me.id])
        // 500 − 300 = 200 credits remain on the backend record.
        assertEquals(200, me.credits)
        assertTrue(balance().contains("3 day"))
        // Any dialog still showing is dismissed; the text was kept, so Send alone delivers it.
        ShadowDialog.getLatestDialog()?.dismiss()
        StartSupport.tap(main.findViewById<View>(R.id.tvSend))
        StartSupport.idleUntil(20) { chat.messages(me, mert).size == 2 }
        println("[J9 pack] chat: ${StartSupport.visibleTexts(main.window.decorView)}")
        assertEquals(listOf("merhaba ayse", "selam mert"), chat.messages(me, mert).map { it.content })
    }

    /**
     * A gift from the chat's gift sheet: one dearer than the diamonds left opens the market sheet and sends
     * nothing; an affordable one reaches the stand-in (gift/send), lowers the diamonds there and shows in the chat.
     * (The chat reloads the user as soon as the gift is tapped, before gift/send answers, so the app's own copy of
     * the diamonds may still be the old one: not asserted.)
     */
    @Test
    fun giftInsideTheChat() {
        // Gifts priced 50 and 200; with 120 diamonds only the first is affordable.
        val gifts = backend.area(EarningsRoutes::class.java)
        gifts.addGift("gift.rose", "Rose", 50)
        gifts.addGift("gift.crown", "Crown", 200)
        val mert = backend.addUser("mert", "male", "Turkey")
        val main = openChat("+905550009021", mert) { it.credits = 120 }   // the test gives ayse diamonds on the stand-in
        val me = backend.store().byPhone("+905550009021")
        // The app's own UserManager from Koin holds its copy of the current user; the test waits
        // until it reports 120 before picking a gift.
        val userManager = org.koin.core.context.GlobalContext.get().koin.get<com.lanrotia.lanrotia.util.UserManager>()
        fun diamonds() = userManager.getCurrentUser()?.info?.account?.credits
        StartSupport.idleUntil(20) { diamonds()?.toInt() == 120 }

        fun pick(price: String) {
            // Only direct children of the input's parent are searched, so an ivGift inside a
            // message row is never tapped.
            val screen = main.findViewById<View>(R.id.etMessage).parent as android.view.ViewGroup   // the rows have an ivGift too
            StartSupport.tap((0 until screen.childCount).map { screen.getChildAt(it) }.first { it.id == R.id.ivGift })
            // Waits until the sheet's list has at least two rows bound, so both gifts can be found
            // by price.
            val sheet = dialogWhen(20) { it.findViewById<RecyclerView>(R.id.rcvGiftNew)?.getChildAt(1) != null }!!
            println("[J9 gift] sheet: ${dialogTexts(sheet)}")
            val list = sheet.findViewById<RecyclerView>(R.id.rcvGiftNew)
            // The gift is the row whose visible texts include the price string.
            StartSupport.tap((0 until list.childCount).map { list.getChildAt(it) }.first { StartSupport.visibleTexts(it).contains(price) })
        }
        pick("200")   // the crown
        // A gift above the balance opens a dialog holding rvMarket instead of sending anything.
        StartSupport.idleUntil(20) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rvMarket) != null }
        println("[J9 gift] crown with 120 diamonds: latest dialog ${dialogTexts(ShadowDialog.getLatestDialog())}")
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.rvMarket) != null)   // the market sheet
        assertTrue(gifts.sent.isEmpty())
        ShadowDialog.getLatestDialog()?.dismiss()

        pick("50")   // the rose
        // Waits for the backend to record one sent gift and for its name to appear in the chat.
        StartSupport.idleUntil(8) { gifts.sent.size == 1 && StartSupport.visibleTexts(main.window.decorView).contains("Rose") }
        println("[J9 gift] after the rose: app diamonds ${diamonds()}, stand-in ${me.credits}, chat ${StartSupport.visibleTexts(main.window.decorView)}")
        assertEquals(listOf("gift.rose"), gifts.sent.map { it.gift.productId })
        assertEquals(mert.id, gifts.sent[0].to)
        // 120 − 50 = 70 diamonds are left on the backend record.
        assertEquals(70, me.credits)
        assertTrue(StartSupport.visibleTexts(main.window.decorView).contains("Rose"))
    }
}
