/*
 * Runs the app's Compose screens end to end under Robolectric against the backend that
 * StartSupport.startBackend returns. Each test first seeds users, earnings, club sections, events
 * or campaigns through the backend's route areas, then launches MainActivity and reaches a screen
 * by tapping its entry or navigating. Compose content is read and driven through its semantics
 * tree: StartSupport.composeNodes and composeTexts collect nodes and texts, and actions such as
 * OnClick and ScrollBy are invoked directly on the nodes. Every test ends by printing the
 * backend's unhandled requests.
 */
package com.lanrotia.lanrotia

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonParser
import com.lanrotia.backend.Backend
import com.lanrotia.backend.CallRoutes
import com.lanrotia.backend.ChatRoutes
import com.lanrotia.backend.DiscoverRoutes
import com.lanrotia.backend.EarningsRoutes
import com.lanrotia.backend.MarketRoutes
import com.lanrotia.backend.StreamRoutes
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
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** J21 (and J20's campaigns): the Compose screens from their entries, with the stand-in's lists. */
@RunWith(RobolectricTestRunner::class)
class ComposeScreensTest {
    private lateinit var backend: Backend

    /**
     * Each test gets a fresh backend. tearDown stops it and stops Koin so the next test can start
     * its own DI context.
     */
    @Before fun setUp() { backend = StartSupport.startBackend() }
    @After fun tearDown() { backend.stop(); stopKoin() }

    private fun nodes(view: View) = StartSupport.composeNodes(view)

    private fun texts(main: MainActivity) = StartSupport.composeTexts(main.window.decorView)

    /**
     * Clicks the first semantics node whose text equals label exactly, or whose content
     * description contains it. root defaults to the activity's window; pass a dialog's decor view
     * to search that dialog instead.
     */
    private fun click(main: MainActivity, label: String, root: View = main.window.decorView) {
        StartSupport.composeTexts(root)
        val node = nodes(root).first { n ->
            (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true)
        }
        var n: SemanticsNode? = node
        // The matched node is often a plain text or icon inside a clickable container, so the
        // search climbs parents to the nearest node with an OnClick action. If no ancestor has
        // one, n ends up null and the !! below throws.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun composeScreensShowTheStandInsLists() {
        StartSupport.storeUser(backend, "+905550003001", "nil")
        val me = backend.users().single { it.userName == "nil" }
        // Two users are added so the one-to-one list has entries to show. The assertion below
        // finds them by their "name," prefix.
        backend.addUser("zeynep", "female", "Turkey").cameraOn = false
        backend.addUser("elif", "female", "Turkey").cameraOn = false
        val earnings = backend.area(EarningsRoutes::class.java)
        // Two list types are added, and the checks below expect both titles. Only the second
        // type's empty text is asserted.
        earnings.addOneToOneType("New faces", 1, "Nobody new yet")
        earnings.addOneToOneType("Video now", 7, "Nobody on video")
        backend.area(MarketRoutes::class.java).addCampaign("Weekend offer", "Double diamonds", "com.lanrotia.app.google.d100")

        val main = StartSupport.launch().get() as MainActivity
        fun at() = StartSupport.destination(main)
        fun screen(tag: String) = texts(main).also { println("[J21] $tag ${at()}: $it") }

        StartSupport.tap(main.findViewById<View>(R.id.txtOneToOneNew))
        // The wait needs both the destination and a list entry, because the screen can be reached
        // before its data has loaded. The extra idle that follows lets pending work settle before
        // the texts are read.
        StartSupport.idleUntil(8) { at() == "oneToOneFragment" && texts(main).any { it.startsWith("elif") } }
        StartSupport.idleUntil(1)
        val oneToOne = screen("one-to-one")
        assertTrue(oneToOne.containsAll(listOf("New faces", "Video now", "Nobody on video")))
        assertTrue(oneToOne.any { it.startsWith("zeynep,") } && oneToOne.any { it.startsWith("elif,") })   // "name,age"
        // J19: a call from the list with no diamonds opens the mini market instead
        click(main, "Voice Icon")
        StartSupport.idleUntil(5) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = StartSupport.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        println("[J19] call without diamonds: $sheet")
        assertTrue(sheet.contains(main.getString(R.string.text_ops_1)))
        ShadowDialog.getLatestDialog().dismiss(); StartSupport.idleUntil(1)
        click(main, "Markets")
        StartSupport.idleUntil(3)
        assertEquals("marketFragment", at())

        // inclusive=false keeps the discover destination on the stack and pops only what sits
        // above it. This brings back the view that holds the campaigns entry.
        main.navController!!.popBackStack(R.id.navigation_discover, false); StartSupport.idleUntil(1)
        StartSupport.tap(main.findViewById<View>(R.id.txtCampaignsNew))
        StartSupport.idleUntil(8) { at() == "campaignsFragment" }
        StartSupport.idleUntil(3)
        val campaigns = screen("campaigns")
        assertTrue(campaigns.contains(main.getString(R.string.text_special_campaigns_desc)))
        println("[J21] unhandled: ${backend.unhandled()}")
    }

    /** J21: the tasks screen counts what the user did today (an earlier day: nothing); gains shows the same earnings. */
    @Test
    fun tasksAndGainsFollowTheUsersEarnings() {
        StartSupport.storeUser(backend, "+905550003002", "ada")
        val me = backend.users().single { it.userName == "ada" }
        val earnings = backend.area(EarningsRoutes::class.java)
        // The gift prices are 250 and 30, so the two gifts sent below add up to the 280 asserted
        // for the gifts row and in the tasks' bean count.
        earnings.addGift("com.lanrotia.gifts.v1.rose", "Rose", 30)
        earnings.addGift("com.lanrotia.gifts.v1.goldbar", "Gold bar", 250)
        val kaan = backend.addUser("kaan", "male", "Turkey").apply { credits = 1000 }
        earnings.send(kaan, me.id, "com.lanrotia.gifts.v1.goldbar")
        earnings.send(kaan, me.id, "com.lanrotia.gifts.v1.rose")
        backend.area(ChatRoutes::class.java).send(me, kaan, "thank you for the gold bar")   // ada's message and moment of today
        backend.area(DiscoverRoutes::class.java).addPost(me, "Sunset", "sunset.jpg", "image/jpeg")
        // kaan's phone: a heart in ada's live stream, then a video, two voice and a random call, each charged once
        val streams = backend.area(StreamRoutes::class.java)
        val live = streams.start(me, "Evening", 0)
        streams.call("POST", "stream/subscribe/${live.id}/${me.agoraUid}", null, kaan)
        streams.call("POST", "stream/gift", """{"productCode":"heart"}""", kaan)
        // Moving the start time back by 95 000 ms makes the ended stream last about 95 s. The
        // check against info() later allows 95..99 for the real time that passes during the test.
        live.startedAt -= 95_000   // a stream of 95 s
        streams.end(live)
        val calls = backend.area(CallRoutes::class.java)
        // Posts one heartbeat for the call as the caller, then hangs it up. The test expects this
        // to charge each call once.
        fun charged(id: Int) {
            calls.route("POST", arrayOf("app", "heartbeat"), JsonParser.parseString("""{"callId":$id}""").asJsonObject, kaan)
            calls.hangUp(id)
        }
        charged(calls.callFrom(kaan.id, me.id, true)); charged(calls.callFrom(kaan.id, me.id, false)); charged(calls.callFrom(kaan.id, me.id, false))
        // The host joins the random list and the caller picks from it. The returned call id is
        // then charged like the others.
        calls.joinRandomList(me.id); charged(calls.pickFromRandomList(kaan.id))
        // The call is seeded as starting 130 s ago with a duration of 125 s. This is why received
        // call seconds are expected in 125..129.
        calls.seed(kaan.id, me.id, false, System.currentTimeMillis() - 130_000, 125)   // and a voice call of 125 s: five received

        val main = StartSupport.launch().get() as MainActivity
        fun at() = StartSupport.destination(main)
        fun screen(tag: String) = texts(main).also { println("[J21] $tag ${at()}: $it") }
        StartSupport.tap(main.findViewById<View>(R.id.ivProfile))
        StartSupport.idleUntil(5) { at() == "myProfileFragment" }; StartSupport.idleUntil(1)
        StartSupport.tap(main.findViewById<View>(R.id.llGains))
        StartSupport.idleUntil(8) { at() == "gainsFragment" && texts(main).isNotEmpty() }; StartSupport.idleUntil(2)
        val gains = screen("gains")
        assertTrue(gains.contains("280"))
        val seen = gains.toMutableList()   // the rows as the user scrolls down the list
        // The first node that exposes ScrollBy is taken to be the gains list. A lazy list composes
        // only the rows on screen, so its texts are gathered scroll by scroll, 8 steps of 150 px
        // each.
        val list = nodes(main.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        repeat(8) { list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 150f); StartSupport.idleUntil(1); seen += screen("gains scrolled") }
        val rows = listOf(R.string.txt_stream_earning, R.string.text_video_call, R.string.txt_random_earning, R.string.text_voice_call,
            R.string.text_my_gifts, R.string.text_messaging, R.string.text_bonus, R.string.text_incentive_title)
        // Each value is read as the text right after its label's first occurrence in seen.
        // Duplicates gathered from overlapping scrolls therefore do no harm, but the value must
        // directly follow its label in semantics order. Gifts give 250+30=280, and the one video,
        // one random and two voice charged calls give 100, 100 and 200.
        assertEquals(listOf("50", "100", "100", "200", "280", "0", "0", "0"), rows.map { seen[seen.indexOf(main.getString(it)) + 1] })
        // the stream rows: one stream hosted and five calls received, this week and this month, with their seconds as the stand-in counted them
        fun row(label: Int) = seen[seen.indexOf(main.getString(label)) + 1]
        assertEquals(listOf("1", "1", "5", "5"), listOf(R.string.text_weeklyTotalCount, R.string.text_monthlyTotalCount,
            R.string.text_weekly_repot, R.string.text_monthly_report_two).map(::row))
        // info(true) returns the user's statistics as JSON. sec reads one integer field from a
        // named section of it.
        val counted = me.info(true)
        fun sec(part: String, key: String) = counted.getAsJsonObject(part).get(key).asInt
        assertTrue(sec("streamStatistics", "weeklyTotalSec") in 95..99 && sec("receivedCallInfo", "weeklyTotalSec") in 125..129)
        // The shown durations are compared with the app's own calculateTime applied to the
        // backend's seconds. The formatting is therefore checked without being written out here.
        assertEquals(listOf(sec("streamStatistics", "weeklyTotalSec"), sec("streamStatistics", "monthlyTotalSec"), sec("receivedCallInfo", "weeklyTotalSec"),
            sec("receivedCallInfo", "monthlyTotalSec")).map { com.lanrotia.lanrotia.ui.new_ui.util.calculateTime(main, it) },
            listOf(R.string.text_weeklyTotalSec, R.string.text_monthlyTotalSec, R.string.text_weekly_repot_two, R.string.text_monthly_report).map(::row))

        // Goes back to the profile, where the menu opens a dialog whose task rewards button leads
        // to the tasks screen.
        main.navController!!.popBackStack(R.id.myProfileFragment, false); StartSupport.idleUntil(1)
        StartSupport.tap(main.findViewById<View>(R.id.ivMenu)); StartSupport.idleUntil(1)
        StartSupport.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnTaskRewars))
        StartSupport.idleUntil(8) { at() == "taskScreenFragment" && texts(main).contains("680/1000") }; StartSupport.idleUntil(1)
        val tasks = screen("tasks")   // beans: 280 in gifts and 400 from the four charged calls, all with kaan
        assertTrue(tasks.containsAll(listOf("680/1000", "680/500", "1/5", "1/20", "1/2")))
        // the header's history picture (right of the title), an earlier day of the picker, Decide: that day's figures
        val title = nodes(main.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == main.getString(R.string.text_daily_tasks_title) } == true }.boundsInRoot
        nodes(main.window.decorView).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left >= title.right &&
            it.boundsInRoot.center.y in title.top..title.bottom }.config[SemanticsActions.OnClick].action!!.invoke()
        StartSupport.idleUntil(2)
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val today = LocalDate.now(); val earlier = today.minusDays(4)
        // The picker shows one month at a time. For example, on the 2nd, four days back falls in
        // the previous month, so the picker is paged back first.
        if (earlier.month != today.month) { click(main, "Change to previous month", picker); StartSupport.idleUntil(1) }
        // The day is matched through its content description, a full US-English date such as
        // "Monday, March 3, 2025". The pattern and locale must match the picker's labels.
        click(main, earlier.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)), picker); StartSupport.idleUntil(1)
        click(main, "Decide", picker)
        // Waiting for "0/1000" confirms that the figures for the chosen earlier day have replaced
        // today's.
        StartSupport.idleUntil(8) { texts(main).contains("0/1000") }; StartSupport.idleUntil(1)
        assertTrue(screen("tasks on $earlier").containsAll(listOf("0/1000", "0/500", "0/5", "0/20", "0/2")))
        println("[J21] unhandled: ${backend.unhandled()}")
    }

    /** J21: the club's live publishers and, from it, the events screen. */
    @Test
    fun clubAndEvents() {
        StartSupport.storeUser(backend, "+905550003003", "ece")
        val earnings = backend.area(EarningsRoutes::class.java)
        val host1 = backend.addUser("melis", "female", "Turkey")
        val host2 = backend.addUser("derya", "female", "Turkey")
        // Section id 1 is shared by both publishers below, so they are listed under "Live now".
        earnings.addClubSection(1, "Live now", "Nobody is live")
        earnings.addClubPublisher(1, host1, 11, "Evening chat")
        earnings.addClubPublisher(1, host2, 12, "Music")
        earnings.addEvent(host1, "Karaoke night", "Sing with melis at nine")
        earnings.addEvent(host2, "Quiz", "Questions and prizes")

        val main = StartSupport.launch().get() as MainActivity
        fun at() = StartSupport.destination(main)
        fun screen(tag: String) = texts(main).also { println("[J21] $tag ${at()}: $it") }
        // Navigates straight through the discover-to-club action rather than tapping an entry.
        main.navController!!.navigate(R.id.action_navigation_discover_to_bohoClubFragment)
        StartSupport.idleUntil(8) { texts(main).containsAll(listOf("Evening chat", "Quiz")) }; StartSupport.idleUntil(1)
        val club = screen("club")
        assertTrue(club.containsAll(listOf("Live now", "Evening chat", "Music", "Karaoke night", "Quiz")))
        // Starting from the "Quiz" text, the loop climbs to the nearest ancestor that can scroll,
        // which is the horizontal event row. The large x offset swipes it to its end.
        var row = nodes(main.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Quiz" } == true }
        while (row.config.getOrNull(SemanticsActions.ScrollBy) == null) row = row.parent!!
        row.config[SemanticsActions.ScrollBy].action!!.invoke(10_000f, 0f)   // the event row swiped to its end
        StartSupport.idleUntil(1)
        assertTrue("1" !in texts(main))   // it holds the two events and no card of its own
        click(main, "Quiz")
        StartSupport.idleUntil(8) { at() == "eventFragment" && texts(main).contains("Questions and prizes") }; StartSupport.idleUntil(1)
        val events = screen("events")
        assertTrue(events.containsAll(listOf("Karaoke night", "Sing with melis at nine", "Quiz", "Questions and prizes")))
        println("[J21] unhandled: ${backend.unhandled()}")
    }
}
