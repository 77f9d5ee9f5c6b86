/*
 * Walks my gifts, balance, cash-out and purchased content from my profile's menu. The figures come
 * from gifts and purchases seeded before launch. Every step re-enters through menu(), which pops
 * back to discover and reopens the profile menu. That way each screen is reached the same way
 * whatever the previous one left on the stack.
 */
package com.lanrotia.lanrotia

import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanrotia.backend.Backend
import com.lanrotia.backend.EarningsRoutes
import com.lanrotia.lanrotia.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J24: my gifts, balance and cash-out, from my profile's menu, against the gifts and cash-outs the stand-in stored. */
@RunWith(RobolectricTestRunner::class)
class EarningsTest {
    private lateinit var backend: Backend

    @Before fun setUp() { backend = StartSupport.startBackend() }
    @After fun tearDown() { backend.stop(); stopKoin() }

    @Test
    fun giftsBalanceAndCashOut() {
        StartSupport.storeUser(backend, "+905550001001", "selin")
        val me = backend.users().single { it.userName == "selin" }
        val can = backend.addUser("can", "male", "Turkey").apply { credits = 500 }
        val ege = backend.addUser("ege", "male", "Turkey").apply { credits = 500 }
        val earnings = backend.area(EarningsRoutes::class.java)
        earnings.addGift("com.lanrotia.gifts.v1.rose", "Rose", 30)
        earnings.addGift("com.lanrotia.gifts.v1.teddybear", "Teddy bear", 120)
        earnings.addMultimediaGift("com.lanrotia.media.photo.17", "Photo", 20, "user_photo")
        earnings.addMultimediaGift("com.lanrotia.media.video.4", "Video", 25, "user_video")
        // selin's 100 credits cover her own sends of 30 + 20 + 25 = 75; every send below is
        // expected to return null.
        me.credits = 100
        // She receives 120 + 30 = 150, the balance the later screens show.
        assertEquals(null, earnings.send(can, me.id, "com.lanrotia.gifts.v1.teddybear"))
        assertEquals(null, earnings.send(ege, me.id, "com.lanrotia.gifts.v1.rose"))
        assertEquals(null, earnings.send(me, can.id, "com.lanrotia.gifts.v1.rose"))
        assertEquals(null, earnings.send(me, can.id, "com.lanrotia.media.photo.17"))   // bought can's photo
        assertEquals(null, earnings.send(me, ege.id, "com.lanrotia.media.video.4"))    // and ege's video

        val main = StartSupport.launch().get() as MainActivity
        fun at() = StartSupport.destination(main)
        fun screen(tag: String) = StartSupport.visibleTexts(main.window.decorView).also { println("[J24] $tag ${at()}: $it") }
        // Pops back to discover, opens my profile, opens its menu dialog and taps item in it, then
        // idles so the new screen can load.
        fun menu(item: Int) {
            main.navController!!.popBackStack(R.id.navigation_discover, false); StartSupport.idleUntil(1)
            StartSupport.tap(main.findViewById<View>(R.id.ivProfile))
            StartSupport.idleUntil(5) { at() == "myProfileFragment" }; StartSupport.idleUntil(1)
            StartSupport.tap(main.findViewById<View>(R.id.ivMenu)); StartSupport.idleUntil(1)
            StartSupport.tap(ShadowDialog.getLatestDialog().findViewById<View>(item))
            StartSupport.idleUntil(3)
        }

        // my gifts: received (from can and ege), then sent (to can)
        menu(R.id.llGifts)
        // Two received rows, one from can and one from ege.
        StartSupport.idleUntil(5) { main.findViewById<RecyclerView>(R.id.rvContents)?.adapter?.itemCount == 2 }
        StartSupport.idleUntil(1)
        val received = screen("received")
        assertTrue(received.containsAll(listOf("can", "ege")))   // received amounts show only to free-call users
        main.findViewById<TabLayout>(R.id.tab_layout).let { it.selectTab(it.getTabAt(1)) }
        StartSupport.idleUntil(2)
        val sentTab = screen("sent")
        // The sent tab holds the 30 rose to can; the video bought from ege is not listed as a sent
        // gift.
        assertTrue("can" in sentTab && "30" in sentTab && "ege" !in sentTab)

        // balance: the diamonds earned from gifts
        menu(R.id.llBalance)
        assertEquals("balanceFragment", at())
        val balance = screen("balance")
        // Both balance fields show the 150 received.
        assertEquals("150", main.findViewById<android.widget.TextView>(R.id.tvBalance).text.toString())
        assertEquals("150", main.findViewById<android.widget.TextView>(R.id.tvBalance3).text.toString())

        // cash-out: the first takes the balance and is listed, the second finds nothing left and shows the error
        menu(R.id.llWithdraw)
        assertEquals("withdrawFragment", at())
        screen("withdraw")
        main.findViewById<EditText>(R.id.etname).setText("Selin Kaya")
        main.findViewById<EditText>(R.id.etBank).setText("Ziraat")
        main.findViewById<EditText>(R.id.etBankNo).setText("TR33 0006 1005 1978 6457 8413 26")
        StartSupport.tap(main.findViewById<View>(R.id.btnWithdraw))
        // The first cash-out appears as one history row carrying the full 150, and the diamonds
        // shown drop to 0.
        StartSupport.idleUntil(5) { main.findViewById<RecyclerView>(R.id.rvHistory).adapter?.itemCount == 1 }
        StartSupport.idleUntil(1)
        assertTrue(screen("after cash-out").contains("150"))
        val diamonds = main.findViewById<android.widget.TextView>(R.id.tvDiamond)
        StartSupport.idleUntil(5) { diamonds.text.toString() == "0" }
        assertEquals("0", diamonds.text.toString())   // the balance the backend holds after the cash-out
        // A second tap with nothing left is refused with the "below the 100" message, and the
        // history stays at one row.
        StartSupport.tap(main.findViewById<View>(R.id.btnWithdraw))
        StartSupport.idleUntil(5) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val refused = StartSupport.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        println("[J24] second cash-out: $refused")
        assertTrue(refused.any { it.contains("below the 100") })
        assertEquals(1, main.findViewById<RecyclerView>(R.id.rvHistory).adapter?.itemCount)

        // purchased content: videos, then photos
        menu(R.id.llBoughts)
        // The videos tab comes first and holds one item, ege's video; the photos tab then shows
        // can's photo only.
        StartSupport.idleUntil(5) { main.findViewById<RecyclerView>(R.id.rvContents)?.adapter?.itemCount == 1 }
        assertTrue(screen("purchased videos").contains("ege"))
        main.findViewById<TabLayout>(R.id.tab_layout).let { it.selectTab(it.getTabAt(1)) }
        StartSupport.idleUntil(2)
        val photos = screen("purchased photos")
        assertTrue("can" in photos && "ege" !in photos)
        // Logs backend.unhandled() for inspection; nothing is asserted on it.
        println("[J24] unhandled: ${backend.unhandled()}")
    }
}
