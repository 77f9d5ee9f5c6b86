/*
 * Exercises the market journeys. Products, packages and campaigns are seeded in the backend's
 * MarketRoutes, the app is launched signed in, and the test taps through the market, the billing
 * flow, purchase confirmations, the mini market and campaigns, checking both the visible text and
 * the backend's records. The second test pushes showModal events over the user's main socket and
 * checks that each kind opens its own screen or dialog. Each test gets a fresh backend, and
 * tearDown stops it together with Koin, so seeded data and app state do not carry over.
 */
package com.lanrotia.lanrotia

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.backend.Backend
import com.lanrotia.backend.MarketRoutes
import com.lanrotia.lanrotia.billing.BillingManager
import com.lanrotia.lanrotia.billing.BillingResponseState
import com.lanrotia.lanrotia.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J19: the market from discover's top bar, its products and the store's packages from the stand-ins, purchases that end
 *  unpaid, the mini market and the campaigns the store sells. */
@RunWith(RobolectricTestRunner::class)
class MarketTest {
    private lateinit var backend: Backend

    /**
     * Each test starts its own backend; tearDown stops it and Koin so the next launch can start
     * again.
     */
    @Before fun setUp() { backend = StartSupport.startBackend() }
    @After fun tearDown() { backend.stop(); stopKoin() }

    @Test
    fun marketListsTheProductsAndAPurchaseWithoutDiamondsEndsUnpaid() {
        val market = backend.area(MarketRoutes::class.java)
        // Products are priced in diamonds (300 and 120); their order fixes adapter positions 0 and
        // 1, which are tapped later.
        market.addProduct("chat.unlimited.1d", "Unlimited messages for a day", 300)
        market.addProduct("chat.photo.pack", "Ten photo messages", 120)
        // Packages carry a diamond amount and a price; the market is expected to show the price
        // formatted as €2.99 and €9.99.
        market.addPackage("com.lanrotia.app.google.d100", "100 Diamonds", 100, 2.99)
        market.addPackage("com.lanrotia.app.google.d500", "500 Diamonds", 500, 9.99)
        market.addCampaign("Weekend offer", "Double diamonds", "com.lanrotia.app.google.d100")
        // This campaign points at a package that was never added, and the final check expects it
        // to be left out.
        market.addCampaign("Old offer", "Gone from the store", "com.lanrotia.app.google.d900")
        // The only other user and online, so discover's search list later holds exactly one row to
        // call.
        backend.addUser("elif", "female", "Turkey").onlineStatus = "online"
        StartSupport.storeUser(backend, "+905550002001", "mert")
        val me = backend.users().single { it.userName == "mert" }
        me.credits = 0

        val main = StartSupport.launch().get() as MainActivity
        fun at() = StartSupport.destination(main)
        // Takes the view holder for every adapter position; the !! fails if a row is not laid out.
        fun rows(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        StartSupport.tap(main.findViewById<View>(R.id.llMarket))
        // Waits both for the market destination and for both products to be in the adapter.
        StartSupport.idleUntil(8) { at() == "marketFragment" && main.findViewById<RecyclerView>(R.id.rvProducts)?.adapter?.itemCount == 2 }
        // the overlay goes once the store's product details arrive
        StartSupport.idleUntil(8) { main.findViewById<View>(R.id.rlLoading).visibility != View.VISIBLE }
        StartSupport.idleUntil(2)
        val texts = StartSupport.visibleTexts(main.window.decorView)
        println("[J19] ${at()}: $texts")
        assertTrue(texts.containsAll(listOf("Unlimited messages for a day", "300", "Ten photo messages", "120", "100", "€2.99", "500", "€9.99")))

        // each package starts the billing flow; the store's purchase screen answers that nothing was paid
        val bought = rows(main.findViewById(R.id.rvMarket)).map { pack ->
            StartSupport.tap(pack)
            StartSupport.playStorePurchase(main).getStringExtra("productId")
        }
        // The billing state is read from the app's own Koin container, which is where
        // BillingManager keeps the latest result.
        val billing = GlobalContext.get().koin.get<BillingManager>().purchaseState.value
        println("[J19] store: $bought, $billing; validated: ${market.refusedTokens}")
        assertEquals(listOf("com.lanrotia.app.google.d100", "com.lanrotia.app.google.d500"), bought)
        assertTrue((billing as BillingResponseState.Error).message.startsWith("No payment was made"))
        assertEquals("marketFragment", at())
        // Since nothing was paid, no purchase token should have reached the backend for
        // validation.
        assertTrue(market.refusedTokens.isEmpty())

        // the first product costs 300 diamonds, the user has none: the app asks, the backend refuses, the app says why
        val rv = main.findViewById<RecyclerView>(R.id.rvProducts)
        // Position 0 is the 300-diamond product while the user holds 0 diamonds.
        StartSupport.tap(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        StartSupport.idleUntil(2)
        val ask = ShadowDialog.getLatestDialog()
        println("[J19] asked: ${StartSupport.visibleTexts(ask.window!!.decorView)}")
        StartSupport.tap((ask as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Waits for a new showing dialog, different from the confirmation that was just answered.
        StartSupport.idleUntil(5) { ShadowDialog.getLatestDialog() !== ask && ShadowDialog.getLatestDialog()?.isShowing == true }
        val answer = StartSupport.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        println("[J19] answer: $answer; unhandled: ${backend.unhandled()}")
        assertTrue(answer.any { it.contains("Not enough diamonds") })
        assertEquals(0, me.credits)
        // The refusal must leave both the balance and the backend's purchase record unchanged.
        assertTrue(market.bought.isEmpty())
        StartSupport.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // after any answer the user is refreshed and the market says the balance is up to date
        StartSupport.idleUntil(5) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your diamond balance is up to date.", ShadowToast.getTextOfLatestToast())

        // with its price in diamonds (only the test gives them) the second product is bought, the same words after it
        me.credits = 120
        // Cleared so the wait below only sees a toast raised by this purchase.
        ShadowToast.reset()
        StartSupport.tap(rv.findViewHolderForAdapterPosition(1)!!.itemView)
        StartSupport.idleUntil(2)
        StartSupport.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        StartSupport.idleUntil(5) { ShadowToast.getTextOfLatestToast() != null }
        println("[J19] bought: ${market.bought}; toast: ${ShadowToast.getTextOfLatestToast()}; ${StartSupport.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)}")
        // The backend records purchases per user id, in the order they were made.
        assertEquals(listOf("chat.photo.pack"), market.bought[me.id])
        assertEquals(0, me.credits)
        assertEquals("Your diamond balance is up to date.", ShadowToast.getTextOfLatestToast())
        StartSupport.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        // a call without diamonds: the mini market lists the packages
        StartSupport.tap(main.findViewById<View>(R.id.ivBack))
        // Back in discover, waits until the single online user's row is listed.
        StartSupport.idleUntil(10) { at() == "navigation_discover" && main.findViewById<RecyclerView>(R.id.rvSearch)?.adapter?.itemCount == 1 }
        // Calling without diamonds is expected to open the mini market, which MainActivity holds
        // in dialogMarket.
        StartSupport.tap(main.findViewById<RecyclerView>(R.id.rvSearch).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivCanPhone))
        StartSupport.idleUntil(5) { main.dialogMarket?.isShowing == true }
        StartSupport.idleUntil(2)
        val sheet = StartSupport.visibleTexts(main.dialogMarket!!.window!!.decorView)
        println("[J19] mini market: $sheet")
        assertTrue(sheet.containsAll(listOf("100", "€2.99", "500", "€9.99")))
        StartSupport.tap(main.dialogMarket!!.findViewById<View>(R.id.ivCancel)!!)

        // the campaigns whose product the store sells
        StartSupport.tap(main.findViewById<View>(R.id.txtCampaignsNew))
        // The campaigns screen is read through composeTexts rather than visibleTexts, and the wait
        // lasts until the first title appears.
        StartSupport.idleUntil(8) { at() == "campaignsFragment" && "Weekend offer" in StartSupport.composeTexts(main.window.decorView) }
        val campaigns = StartSupport.composeTexts(main.window.decorView)
        println("[J20] campaigns: $campaigns")
        // Only the campaign whose product is among the seeded packages is listed, with that
        // package's price.
        assertTrue(campaigns.containsAll(listOf("Weekend offer", "Double diamonds", "€2.99")) && "Old offer" !in campaigns)
    }

    /** J20: offers the backend pushes on the main socket: DYNAMIC_PAYWALL opens the paywall, QUESTIONS the web view, SHOW_NDC_MESSAGE_FLOW the free-message dialog. */
    @Test
    fun socketShowModalOpensPaywallQuestionsAndFreeMessage() {
        StartSupport.storeUser(backend, "+905550002002", "deniz")
        val me = backend.users().single { it.userName == "deniz" }
        val lale = backend.addUser("lale", "female", "Turkey")
        val main = StartSupport.launch().get() as MainActivity
        fun at() = StartSupport.destination(main)
        // The events below are sent to the user's main socket, so the app must have connected it
        // first.
        StartSupport.idleUntil(15) { backend.socketsOf(me.id, "main") > 0 }
        assertTrue(backend.socketsOf(me.id, "main") > 0)

        // A DYNAMIC_PAYWALL event whose URL points at the backend and which lists one consumable
        // product.
        backend.emitTo(me.id, "main", "showModal", """{"show":"DYNAMIC_PAYWALL","show_type":"DYNAMIC_PAYWALL","event_uuid":"ev-1",
            "url":"${backend.url()}/paywall/ev-1","purchase_source":"socket-paywall",
            "products":[{"name":"com.lanrotia.app.google.d100","type":"consumable"}]}""")
        StartSupport.idleUntil(8) { at() == "paywallViewFragment" }
        // Either acknowledgement name is accepted; the test only needs to see that the app
        // answered the event.
        StartSupport.idleUntil(8) { backend.received().any { it.event == "ack:showModal" || it.event == "eventAck" } }
        println("[J20] ${at()}; received: ${backend.received().filter { "ck" in it.event }}")
        assertEquals("paywallViewFragment", at())

        // The data field is itself a JSON string holding an empty object.
        backend.emitTo(me.id, "main", "showModal", """{"show":"QUESTIONS","show_type":"QUESTIONS","data":"{}","url":"${backend.url()}/questions/q-1"}""")
        StartSupport.idleUntil(8) { at() == "dynamicWebViewFragment" }
        println("[J20] ${at()}")
        assertEquals("dynamicWebViewFragment", at())

        // The uuid names the user the free message is for; the title and content are expected back
        // verbatim in the dialog.
        backend.emitTo(me.id, "main", "showModal", """{"show":"SHOW_NDC_MESSAGE_FLOW","event_uuid":"ev-2","title":"Say hello to lale",
            "content":"Your first message is free","uuid":"${lale.id}"}""")
        StartSupport.idleUntil(8) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val texts = StartSupport.visibleTexts(dialog.window!!.decorView)
        println("[J20] free-message dialog: $texts")
        assertTrue(texts.containsAll(listOf("Say hello to lale", "Your first message is free")))
        StartSupport.tap(dialog.findViewById<View>(R.id.btnNext))
        // Tapping next must reach the backend, which records the pair as "sender->recipient" ids.
        StartSupport.idleUntil(5) { backend.area(MarketRoutes::class.java).freeMessages.isNotEmpty() }
        println("[J20] free messages: ${backend.area(MarketRoutes::class.java).freeMessages}; unhandled: ${backend.unhandled()}")
        assertEquals(listOf("${me.id}->${lale.id}"), backend.area(MarketRoutes::class.java).freeMessages)
    }
}
