/*
 * These tests drive the app under Robolectric against a backend started anew for each test, and
 * check what another user's profile screen does. Each test seeds users straight into the backend's
 * records, launches MainActivity, moves through the app by tapping real views, and then asserts
 * both on visible texts and on the backend's records: credits, favorites, blocked users, gifts
 * sent and reports. setUp and tearDown bracket every test with a fresh backend and a
 * discover-state reset, and tearDown also stops Koin. Most tests begin with openElifsProfile. The
 * small helpers read the current destination, the visible texts, the names in a list and the views
 * of the latest dialog.
 */
package com.lanrotia.lanrotia

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.backend.Backend
import com.lanrotia.backend.DiscoverRoutes
import com.lanrotia.backend.EarningsRoutes
import com.lanrotia.backend.ProfileRoutes
import com.lanrotia.backend.SettingsRoutes
import com.lanrotia.backend.UserRecord
import com.lanrotia.lanrotia.ui.discover.SearchAdapter
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.ImagesSliderAdapter
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J7, J8: another user's profile opened from discover; favourites, who liked me, blocked users. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    /**
     * A new backend comes from setUp for every test, so users seeded in one test never appear in
     * another.
     */
    private lateinit var backend: Backend
    private lateinit var main: MainActivity
    /**
     * The assertions read these records after acting in the app, so they rely on the backend
     * changing these same objects in place.
     */
    private lateinit var elif: UserRecord
    private lateinit var me: UserRecord

    @Before
    fun setUp() {
        backend = StartSupport.startBackend()
        // The reset runs both here and in tearDown, so neither this class nor a class run after it
        // starts with discover state left over.
        DiscoverTest.freshDiscoverState()
    }

    @After
    fun tearDown() {
        backend.stop()
        // Stops the global Koin context, so the next test's launch does not meet one left over
        // from this test.
        stopKoin()
        DiscoverTest.freshDiscoverState()
    }

    /**
     * The destination name as a string, compared against names such as "userProfileFragment" or
     * "navigation_discover".
     */
    private fun at() = StartSupport.destination(main)
    /**
     * Returns the visible texts so asserts can use them, and logs them under the tag and the
     * current destination.
     */
    private fun screen(tag: String) = StartSupport.visibleTexts(main.window.decorView).also { println("[$tag] ${at()}: $it") }
    private fun <T : View> view(id: Int): T = main.findViewById(id)
    /**
     * Gives an empty list while the view is missing, has no adapter or has another adapter type,
     * so wait conditions can poll it before the screen exists; favourites and likes screens reuse
     * the rvSearch id, so the same helper reads them.
     */
    private fun names(rv: Int) = (main.findViewById<RecyclerView?>(rv)?.adapter as? SearchAdapter)?.userList?.map { it.userName }.orEmpty()
    /**
     * Searches only the latest dialog; with no dialog shown the call fails instead of returning
     * null.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)
    private fun tap(id: Int, seconds: Long = 2, until: () -> Boolean = { false }) {
        // The default condition never holds, so the first wait is never cut short by it; the extra
        // one-second wait still runs after a condition is met, giving work started by that change
        // time to land.
        StartSupport.tap(view<View>(id))
        StartSupport.idleUntil(seconds, until); StartSupport.idleUntil(1)
    }

    /** Signed in as ayse (with [credits] diamonds), discover lists elif (a description, a moment, two photos, the first her
     *  profile picture) and mert; elif's profile is opened from the list. */
    private fun openElifsProfile(credits: Int = 0) {
        // The description is what the wait at the end of this helper looks for, so it must be
        // non-empty for the profile to count as loaded.
        elif = backend.addUser("elif", "female", "TR").apply { description = "Tea and long walks"; year = 1998 }
        // This moment is the "Sunset in Izmir" text that profileOpensFromDiscover expects on the
        // profile.
        backend.area(DiscoverRoutes::class.java).addPost(elif, "Sunset in Izmir", "sunset.jpg", "image/jpeg")
        val photos = backend.area(SettingsRoutes::class.java)
        // Both photos land in SettingsRoutes.media in upload order, beach then garden, which is
        // the list profileOpensFromDiscover compares with freeImages; only the first becomes the
        // profile picture.
        elif.image = photos.addPhoto(elif, "beach.jpg", byteArrayOf(1, 2, 3)).secureUrl
        photos.addPhoto(elif, "garden.jpg", byteArrayOf(4, 5, 6))
        backend.addUser("mert", "male", "TR")
        // The next line finds ayse among the backend's users, so this call must create her there.
        StartSupport.storeUser(backend, "+905550000201", "ayse")
        me = backend.users().single { it.userName == "ayse" }
        // Set before launch, so any balance the app loads is this value.
        me.credits = credits
        main = StartSupport.launch().get() as MainActivity
        // The list must hold exactly elif and mert; ayse is the signed-in user.
        StartSupport.idleUntil(10) { names(R.id.rvSearch).size == 2 }
        // The list's order is not assumed: both laid-out rows are read and the one whose text
        // starts with "elif" is tapped; the !! fails if either row has not been laid out.
        val row = (0 until 2).map { view<RecyclerView>(R.id.rvSearch).findViewHolderForAdapterPosition(it)!!.itemView }
            .single { StartSupport.visibleTexts(it).any { t -> t.startsWith("elif") } }
        StartSupport.tap(row)
        // Reaching the destination is not enough: the wait also needs the description text, which
        // appears only once the profile's data has arrived.
        StartSupport.idleUntil(10) { at() == "userProfileFragment" && main.findViewById<TextView?>(R.id.tvDescription)?.text?.isNotEmpty() == true }
        StartSupport.idleUntil(2)
    }

    /** J7: the profile shows the user the stand-in holds: name and age, description, moments, her photos in the slider. */
    @Test
    fun profileOpensFromDiscover() {
        openElifsProfile()
        // Read again on each call, so the wait and the final assert both see the adapter the list
        // currently holds.
        val slider = { view<RecyclerView>(R.id.rvPhotos).adapter as ImagesSliderAdapter }
        // The photos can arrive after the description that openElifsProfile waited for.
        StartSupport.idleUntil(5) { slider().itemCount == 2 }
        val shown = screen("J7 profile")
        // Only the "elif, " prefix is checked; the age that follows depends on the current date
        // and the seeded birth year.
        assertTrue(shown.any { it.startsWith("elif, ") })
        assertTrue(shown.contains("Tea and long walks"))
        assertTrue(shown.contains("Sunset in Izmir"))
        // The profile fragment lives one level down, in the child fragment managers of the
        // activity's fragments; single fails unless exactly one is found.
        val profile = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<UserProfileFragment>().single()
        println("[J7] photos: ${profile.freeImages}, slider pages laid out: ${view<RecyclerView>(R.id.rvPhotos).childCount}")
        assertEquals(2, slider().itemCount)
        // Same URLs in the same order as the backend's media list, so the slider shows every
        // uploaded photo.
        assertEquals(backend.area(SettingsRoutes::class.java).media.map { it.secureUrl }, profile.freeImages)
    }

    /** J7: a gift dearer than my diamonds opens the market sheet and sends nothing; one I can pay is sent: my balance
     *  (own profile's menu) goes down, elif's gifts go up. */
    @Test
    fun giftFromTheProfileIsPaidFromTheBalance() {
        val gifts = backend.area(EarningsRoutes::class.java)
        // The dialog is expected to list the gifts in seeding order: the rose at position 0, the
        // car at position 1.
        gifts.addGift("com.lanrotia.gift.rose", "Rose", 30)
        gifts.addGift("com.lanrotia.gift.car", "Car", 500)
        // With 100 diamonds the 30-diamond rose is affordable and the 500-diamond car is not.
        openElifsProfile(credits = 100)
        val giftRow = { i: Int ->
            tap(R.id.ivGift, 3) { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rcvGiftNew)?.findViewHolderForAdapterPosition(1) != null }
            val list = dialogView(R.id.rcvGiftNew) as RecyclerView
            println("[J7] gift dialog: ${StartSupport.visibleTexts(list)}")
            list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        // giftRow opens the gift dialog and waits until position 1 has a view holder, so both rows
        // exist before one is tapped.
        StartSupport.tap(giftRow(1))   // Car, 500 diamonds
        StartSupport.idleUntil(3)
        // After the car is refused, the latest dialog is the market sheet, not the gift list.
        val market = StartSupport.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        println("[J7] too little balance: $market")
        assertTrue(market.contains(main.getString(R.string.text_ops_1)))
        // The refused gift leaves the balance untouched and records nothing as sent.
        assertEquals(100, me.credits)
        assertTrue(gifts.sent.isEmpty())
        // Dismissed, so that the latest dialog in giftRow's wait is the newly opened gift list.
        ShadowDialog.getLatestDialog().dismiss()

        StartSupport.tap(giftRow(0))   // Rose, 30 diamonds
        // The wait ends when the backend records the gift, then allows one more second for the
        // app's own updates.
        StartSupport.idleUntil(5) { gifts.sent.isNotEmpty() }; StartSupport.idleUntil(1)
        println("[J7] gift sent: ${StartSupport.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)}")
        // 100 − 30 = 70 for ayse, and elif earns the full 30.
        assertEquals(70, me.credits)
        assertEquals(30, elif.earnedCredits)
        assertEquals("Rose", gifts.sent.single().gift.label)
        ShadowDialog.getLatestDialog().dismiss()

        tap(R.id.ivBack) { at() == "navigation_discover" }
        // The wait also needs ivMenu, because the destination can be reached before the profile's
        // views are inflated.
        tap(R.id.ivProfile, 5) { at() == "myProfileFragment" && main.findViewById<View?>(R.id.ivMenu) != null }
        StartSupport.idleUntil(2)
        tap(R.id.ivMenu)
        val coins = (dialogView(R.id.tvCoins) as TextView).text.toString()
        println("[J7] my balance: ${StartSupport.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)}")
        // The balance the app shows on its own profile menu matches the backend's 70.
        assertEquals("70", coins)
    }

    /** J7, J8: a favourite from the profile is on the favourites screen; who favourited me is on its second tab. */
    @Test
    fun favouriteShowsOnTheFavouritesScreen() {
        openElifsProfile()
        // The wait ends on the backend's record, not on a change of the icon.
        tap(R.id.ivLikeSmall, 5) { me.favorites.contains(elif.id) }
        // Comparing the whole set also proves that nothing besides elif was added.
        assertEquals(setOf(elif.id), me.favorites)
        tap(R.id.ivBack) { at() == "navigation_discover" }
        tap(R.id.llFav, 10) { at() == "favoritesFragment" && names(R.id.rvSearch).isNotEmpty() }
        screen("J8 my favourites")
        assertEquals(listOf("elif"), names(R.id.rvSearch))

        // Changed only in the backend, with no app action, so the second tab can show mert only by
        // fetching from the backend.
        backend.users().single { it.userName == "mert" }.favorites.add(me.id)   // mert favourited me on his phone
        tap(R.id.llWhoFav, 10) { names(R.id.rvSearch) == listOf("mert") }
        screen("J8 who liked me")
        assertEquals(listOf("mert"), names(R.id.rvSearch))
    }

    /** J7, J8: blocking from the profile puts the user on the blocked screen; unblocking there removes them. */
    @Test
    fun blockedUserIsListedAndUnblocked() {
        openElifsProfile()
        // The dots menu opens a dialog holding both the block and the report options.
        tap(R.id.ivDots)
        StartSupport.tap(dialogView(R.id.tvBlock))
        StartSupport.idleUntil(5) { me.blocked.isNotEmpty() }
        assertEquals(setOf(elif.id), me.blocked)
        println("[J7] dialog: ${StartSupport.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)}")
        // A back press, then a wait until discover is the destination again.
        main.onBackPressedDispatcher.onBackPressed()
        StartSupport.idleUntil(3) { at() == "navigation_discover" }

        tap(R.id.ivProfile, 5) { at() == "myProfileFragment" && main.findViewById<View?>(R.id.ivMenu) != null }
        tap(R.id.ivMenu)
        StartSupport.tap(dialogView(R.id.llBlocks))
        // Gives −1 while the list or its adapter is missing, so "not shown yet" is told apart from
        // an empty list (0).
        val rows = { main.findViewById<RecyclerView?>(R.id.rvBlockedUsers)?.adapter?.itemCount ?: -1 }
        // The wait needs both the destination and one row, because the list fills only after its
        // request answers.
        StartSupport.idleUntil(10) { at() == "blockedUsersFragment" && rows() == 1 }; StartSupport.idleUntil(1)
        screen("J8 blocked")
        assertEquals(1, rows())
        // The remove button sits inside the row, so it is found in the first row's view and not in
        // the window.
        StartSupport.tap(view<RecyclerView>(R.id.rvBlockedUsers).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvRemove))
        StartSupport.idleUntil(10) { rows() == 0 }
        screen("J8 unblocked")
        assertEquals(0, rows())
        // Unblocking clears the backend's set, not only the row on screen.
        assertEquals(emptySet<String>(), me.blocked)
    }

    /** J7: a report with a reason reaches the stand-in; one sent without a reason is refused there. */
    @Test
    fun reportWithAReasonReachesTheBackend() {
        openElifsProfile()
        // The backend's own list is kept in this reference, so later checks see reports as they
        // arrive.
        val reports = backend.area(ProfileRoutes::class.java).reports
        tap(R.id.ivDots)
        StartSupport.tap(dialogView(R.id.tvReport))
        StartSupport.idleUntil(1)
        StartSupport.tap(dialogView(R.id.btnSend))   // no reason chosen
        StartSupport.idleUntil(3)
        // After three seconds, the send with no reason has still added nothing.
        assertEquals(0, reports.size)

        // The report dialog is opened again from the dots menu, as the first send left no report
        // dialog to reuse.
        tap(R.id.ivDots)
        StartSupport.tap(dialogView(R.id.tvReport))
        StartSupport.idleUntil(1)
        // The first reason is expected to arrive as "Spam", with "Profile" as its source.
        StartSupport.tap(dialogView(R.id.radioButton1) as RadioButton)
        StartSupport.tap(dialogView(R.id.btnSend))
        StartSupport.idleUntil(5) { reports.isNotEmpty() }
        println("[J7] reports: ${reports.map { "${it.reason} ${it.source} ${it.reportedId == elif.id}" }}")
        assertEquals("Spam", reports.single().reason)
        assertEquals("Profile", reports.single().source)
        assertEquals(elif.id, reports.single().reportedId)
    }

    /** J8: the deep link /blocked opens the like-state screen on the blocked list; its first tab lists who liked me. */
    @Test
    fun likeStateLinkShowsItsList() {
        // No posts or photos are seeded, because this test only checks the two lists.
        elif = backend.addUser("elif", "female", "TR")
        val mert = backend.addUser("mert", "male", "TR")
        StartSupport.storeUser(backend, "+905550000203", "ayse")
        me = backend.users().single { it.userName == "ayse" }
        // The blocked user and the user who favourited ayse exist before launch, so both lists
        // have one row as soon as they load.
        me.blocked.add(elif.id)
        mert.favorites.add(me.id)
        // The activity starts from an ACTION_VIEW intent whose path is /blocked, not from the
        // launcher, so it opens on likeStateFragment.
        main = StartSupport.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/blocked"))).get() as MainActivity
        val rows = { main.findViewById<RecyclerView?>(R.id.rvBlockedUsers)?.adapter?.itemCount ?: -1 }
        // The blocked list here uses the same rvBlockedUsers id as the blocked screen, so the same
        // row count works.
        StartSupport.idleUntil(10) { at() == "likeStateFragment" && rows() == 1 }; StartSupport.idleUntil(1)
        screen("J8 /blocked")
        assertEquals(1, rows())
        // The likes tab fills rvSearch, which names() reads.
        tap(R.id.tvWhoFav, 10) { names(R.id.rvSearch) == listOf("mert") }
        screen("J8 likes")
        assertEquals(listOf("mert"), names(R.id.rvSearch))
    }
}
