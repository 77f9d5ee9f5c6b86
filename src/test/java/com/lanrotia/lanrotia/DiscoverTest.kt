/*
 * Runs the discover flows from app start. Seeded users with countries, genders and popularity are
 * checked through each tab's order, the region chips, the gender filter dialog and name search.
 * The moments feed is checked through posting, liking, deleting, gifting and blocking. The
 * discover and filter fragments keep state in companion statics that outlive an activity in the
 * same JVM, so freshDiscoverState resets them before and after every test. Lists are read straight
 * from the adapters rather than from the views, and dialogs are reached through ShadowDialog's
 * latest dialog.
 */
package com.lanrotia.lanrotia

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.lanrotia.backend.Backend
import com.lanrotia.backend.DiscoverRoutes
import com.lanrotia.backend.EarningsRoutes
import com.lanrotia.backend.UserRecord
import com.lanrotia.lanrotia.ui.discover.DiscoverFragment
import com.lanrotia.lanrotia.ui.discover.MomentAdapter
import com.lanrotia.lanrotia.ui.filter.FilterFragment
import com.lanrotia.lanrotia.ui.discover.SearchAdapter
import com.lanrotia.lanrotia.ui.main.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J5, J6: discover lists, filter, search and the moments feed, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    private lateinit var backend: Backend
    /**
     * Set by seedAndStart or by the moments tests before any helper reads it.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        backend = StartSupport.startBackend()
        freshDiscoverState()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
        DiscoverTest.freshDiscoverState()
    }

    private fun at() = StartSupport.destination(main)
    private fun screen(tag: String) = StartSupport.visibleTexts(main.window.decorView).also { println("[$tag] ${at()}: $it") }
    private fun <T : View> view(id: Int): T = main.findViewById(id)
    /**
     * Returns an empty list when the view is absent or its adapter is not a SearchAdapter, so it
     * can be polled before the screen exists.
     */
    private fun names(rv: Int) = (main.findViewById<RecyclerView?>(rv)?.adapter as? SearchAdapter)?.userList?.map { it.userName }.orEmpty()
    /**
     * Searches only the latest dialog; earlier dialogs are not looked at.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** Eight users in eight countries (the filter screen offers eight regions); two women. */
    private fun seedAndStart(): List<UserRecord> {
        // Nine users over eight country codes: TR twice, for elif and mert, which the TR chip
        // later narrows to; only elif and zeynep are female.
        val users = listOf("pierre" to "FR", "luca" to "IT", "jan" to "NL", "pablo" to "ES", "tom" to "GB",
            "joe" to "US", "elif" to "TR", "zeynep" to "DE", "mert" to "TR").map { (name, country) ->
            backend.addUser(name, if (name == "elif" || name == "zeynep") "female" else "male", country)
        }
        // Popularity 9 and 5 put zeynep, then elif, at the top of the popular tab.
        users.first { it.userName == "zeynep" }.popularity = 9
        users.first { it.userName == "elif" }.apply { popularity = 5; onlineStatus = "online" }
        StartSupport.storeUser(backend, "+905550000101", "ayse")
        main = StartSupport.launch().get() as MainActivity
        // Returns only once the first tab's list has loaded.
        StartSupport.idleUntil(10) { names(R.id.rvSearch).isNotEmpty() }
        return users
    }

    private fun tab(i: Int, until: () -> Boolean) {
        // Taps the tab's own view, as a user would, then waits for until and idles once more.
        StartSupport.tap(view<TabLayout>(R.id.tab_layout).getTabAt(i)!!.view)
        StartSupport.idleUntil(10, until); StartSupport.idleUntil(1)
    }

    /** J5: each tab shows the stand-in's users in its own order. */
    @Test
    fun eachTabShowsTheStoredUsers() {
        val users = seedAndStart()
        screen("J5 new")
        // The new tab lists users in reverse order of their addition, mert first.
        assertEquals(listOf("mert", "zeynep", "elif", "joe", "tom", "pablo", "jan", "luca", "pierre"), names(R.id.rvSearch))
        // Changed after the new tab has bound its rows, so the popular tab rebinds a row that
        // showed another user's country.
        users.first { it.userName == "zeynep" }.country = null   // a user who never chose a country
        // Waiting for zeynep at the head makes sure the rows were rebound before they are read.
        tab(1) { names(R.id.rvSearch).first() == "zeynep" }
        screen("J5 popular")
        assertEquals(listOf("zeynep", "elif"), names(R.id.rvSearch).take(2))
        // her row, bound before to mert, shows no country rather than his
        assertEquals("", view<RecyclerView>(R.id.rvSearch).getChildAt(0).findViewById<android.widget.TextView>(R.id.tvCountry).text.toString())
        // The for-you tab is headed by elif and must still hold all nine users.
        tab(3) { names(R.id.rvSearch).first() == "elif" }
        screen("J5 for you")
        assertEquals(9, names(R.id.rvSearch).size)
    }

    /** J5: the region filter (nearby tab) and the discovery filter sheet (gender) narrow the list. */
    @Test
    fun regionAndGenderFiltersNarrowTheList() {
        seedAndStart()
        // The nearby tab opens filterFragment instead of showing a list.
        tab(2) { at() == "filterFragment" }
        // Chip texts arrive after loading; a non-empty chipC8 means all eight regions are filled
        // in.
        StartSupport.idleUntil(5) { main.findViewById<Chip?>(R.id.chipC8)?.text?.isNotEmpty() == true }
        screen("J5 regions")
        // single fails if no chip, or more than one, shows TR.
        val turkey = listOf(R.id.chipC1, R.id.chipC2, R.id.chipC3, R.id.chipC4, R.id.chipC5, R.id.chipC6, R.id.chipC7, R.id.chipC8)
            .map { view<Chip>(it) }.single { it.text == "TR" }
        StartSupport.tap(view<View>(R.id.btnDone))   // nothing chosen: the button only shakes
        StartSupport.idleUntil(1)
        assertEquals("filterFragment", at())
        StartSupport.tap(turkey)
        StartSupport.tap(view<View>(R.id.btnDone))
        // Choosing TR returns to discover with the list narrowed to the two TR users.
        StartSupport.idleUntil(10) { at() == "navigation_discover" && names(R.id.rvSearch).size == 2 }
        screen("J5 nearby TR")
        assertEquals(setOf("elif", "mert"), names(R.id.rvSearch).toSet())

        StartSupport.tap(view<View>(R.id.ivfilteredDialog))
        StartSupport.idleUntil(1)
        StartSupport.tap(dialogView(R.id.chipGroupGenderC1))   // Female
        StartSupport.tap(dialogView(R.id.btnApply))
        // The female filter yields elif and zeynep, whose country is DE, so the sheet's result
        // does not keep the TR region.
        StartSupport.idleUntil(10) { names(R.id.rvSearch).toSet() == setOf("elif", "zeynep") }
        screen("J5 women")
        assertEquals(setOf("elif", "zeynep"), names(R.id.rvSearch).toSet())
    }

    /** J5: search by a name prefix finds the user; an unknown name leaves the list empty. */
    @Test
    fun searchFindsByNamePrefix() {
        seedAndStart()
        StartSupport.tap(view<View>(R.id.iv_search))
        StartSupport.idleUntil(5) { at() == "searchFilterFragment" }; StartSupport.idleUntil(1)
        view<EditText>(R.id.etName).setText("zey")
        StartSupport.idleUntil(2)
        StartSupport.tap(view<View>(R.id.btnFilterSearch))
        StartSupport.idleUntil(10) { names(R.id.rvSearchFilterView) == listOf("zeynep") }
        screen("J5 search zey")
        assertEquals(listOf("zeynep"), names(R.id.rvSearchFilterView))
        // No tap follows this text, so the list must empty on the text change alone.
        view<EditText>(R.id.etName).setText("qqq")
        StartSupport.idleUntil(10) { names(R.id.rvSearchFilterView).isEmpty() }
        screen("J5 search qqq")
        assertEquals(emptyList<String>(), names(R.id.rvSearchFilterView))
    }

    /** J6: a photo moment posted from the feed appears in it; liking counts; deleting removes it. */
    @Test
    fun momentIsPostedLikedAndDeleted() {
        // elif's post exists before launch, so the feed is not empty when it opens.
        backend.addUser("elif", "female", "TR").also { backend.area(DiscoverRoutes::class.java).addPost(it, "Sunset in Izmir", "sunset.jpg", "image/jpeg") }
        StartSupport.storeUser(backend, "+905550000102", "ayse")
        main = StartSupport.launch().get() as MainActivity
        fun posts() = (main.findViewById<RecyclerView?>(R.id.rvMoments)?.adapter as? MomentAdapter)?.posts.orEmpty()
        StartSupport.tap(view<View>(R.id.rlMoment))
        StartSupport.idleUntil(10) { posts().isNotEmpty() }
        screen("J6 feed")

        // Granted before the gallery is chosen, so the flow reaches the picker without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        StartSupport.tap(view<View>(R.id.llShare))
        StartSupport.idleUntil(1)
        StartSupport.tap(dialogView(R.id.llGallery))
        StartSupport.idleUntil(2)
        StartSupport.tap(dialogView(R.id.llPhoto))
        StartSupport.idleUntil(1)
        // Captures the picker the app started for a result; its intent routes the result back to
        // the requester.
        val picker = shadowOf(main).nextStartedActivityForResult
        // A real 40x40 JPEG in the cache dir, so the app can read the picked file.
        val photo = File(main.cacheDir, "moment.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        StartSupport.idleUntil(1)
        (dialogView(R.id.etDesc) as EditText).setText("My first moment")
        StartSupport.tap(dialogView(R.id.cbAccept) as CheckBox)   // ticks the terms
        StartSupport.tap(dialogView(R.id.llPublishEnable))
        // Two posts means the new moment arrived alongside elif's.
        StartSupport.idleUntil(10) { posts().size == 2 }; StartSupport.idleUntil(1)
        screen("J6 posted")
        // The new moment comes first in the feed.
        assertEquals(listOf("My first moment", "Sunset in Izmir"), posts().map { it.content })
        // The backend appends posts, so the new one is stored last and must carry the image/jpeg
        // type.
        val stored = backend.area(DiscoverRoutes::class.java).posts
        assertEquals("image/jpeg", stored.last().mediaType)

        fun row(i: Int): View {   // scrolled to, as the user does: one moment fills the list's height
            view<RecyclerView>(R.id.rvMoments).scrollToPosition(i)
            StartSupport.idleUntil(1)
            return view<RecyclerView>(R.id.rvMoments).findViewHolderForAdapterPosition(i)!!.itemView
        }
        // Row 1 in the feed is elif's post, stored first in the backend, so her post's likes must
        // grow.
        StartSupport.tap(row(1).findViewById<View>(R.id.llLike))
        StartSupport.idleUntil(5) { stored.first().likes.isNotEmpty() }
        println("[J6 liked] ${StartSupport.visibleTexts(row(1))}")
        assertEquals(1, stored.first().likes.size)
        // The row's own texts must show the count 1.
        assertTrue(StartSupport.visibleTexts(row(1)).contains("1"))

        // Row 0 is ayse's own moment; removing it leaves only elif's post, both in the adapter and
        // in the backend.
        StartSupport.tap(row(0).findViewById<View>(R.id.llRemove))
        StartSupport.idleUntil(5) { stored.size == 1 }; StartSupport.idleUntil(1)
        screen("J6 deleted")
        assertEquals(listOf("Sunset in Izmir"), posts().map { it.content })
        assertEquals(listOf("Sunset in Izmir"), stored.map { it.content })
        println("unhandled: ${backend.unhandled()}")
    }

    /** J6: a moment's gift button sends its author a gift; its menu blocks the author. */
    @Test
    fun momentAuthorGetsAGiftAndIsBlocked() {
        val elif = backend.addUser("elif", "female", "TR").also { backend.area(DiscoverRoutes::class.java).addPost(it, "Sunset in Izmir", "sunset.jpg", "image/jpeg") }
        val gifts = backend.area(EarningsRoutes::class.java).apply { addGift("com.lanrotia.gifts.v1.rose", "Rose", 30) }
        StartSupport.storeUser(backend, "+905550000103", "ayse")
        // 100 credits, and the rose costs 30, so 70 must remain after the gift.
        val me = backend.users().single { it.userName == "ayse" }.apply { credits = 100 }
        main = StartSupport.launch().get() as MainActivity
        fun posts() = (main.findViewById<RecyclerView?>(R.id.rvMoments)?.adapter as? MomentAdapter)?.posts.orEmpty()
        StartSupport.tap(view(R.id.rlMoment))
        StartSupport.idleUntil(10) { posts().isNotEmpty() }; StartSupport.idleUntil(1)
        // Taken once and used for both the gift button and the menu.
        val row = view<RecyclerView>(R.id.rvMoments).findViewHolderForAdapterPosition(0)!!.itemView

        StartSupport.tap(row.findViewById(R.id.llGift))
        // Waits until the dialog's gift list has rows to tap.
        StartSupport.idleUntil(5) { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rcvGiftNew)?.childCount ?: 0) > 0 }
        println("[J6 gift] ${StartSupport.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)}")
        StartSupport.tap((dialogView(R.id.rcvGiftNew) as RecyclerView).getChildAt(0))   // a rose, 30 diamonds
        StartSupport.idleUntil(5) { gifts.sent.isNotEmpty() }
        // Exactly one gift is recorded: a Rose, sent to elif.
        assertEquals(listOf(elif.id to "Rose"), gifts.sent.map { it.to to it.gift.label })
        assertEquals(70, me.credits)

        StartSupport.tap(row.findViewById(R.id.ivDots))
        StartSupport.idleUntil(5) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvBlock)?.isShown == true }
        println("[J6 menu] ${StartSupport.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)}")
        StartSupport.tap(dialogView(R.id.tvBlock))
        // Waits until the block has reached ayse's record; it must hold elif's id alone.
        StartSupport.idleUntil(5) { me.blocked.isNotEmpty() }
        screen("J6 blocked")
        assertEquals(setOf(elif.id), me.blocked)
    }

    companion object {
        /** The discover and filter screens keep their state in statics, which a new app process starts without. */
        fun freshDiscoverState() {
            // Every static the tests touch is reset here; one left out would carry the previous
            // test's tab, filter or chip choice into the next.
            DiscoverFragment.selectedTabId = 0
            DiscoverFragment.filterRequest = null
            DiscoverFragment.selectedFilter = null
            DiscoverFragment.dataList = null
            DiscoverFragment.selectedNearby = false
            DiscoverFragment.scroll = false
            FilterFragment.setState = false
            FilterFragment.btnState = false
            FilterFragment.selected = arrayListOf()
            FilterFragment.tags = arrayListOf()
        }
    }
}
