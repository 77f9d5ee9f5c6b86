/*
 * Prepares the host for running the app under Robolectric and drives it the way a user and the
 * phone would. startBackend must come first: it forces Retrofit onto the Android platform, starts
 * the Backend, stores its URL in system properties the app reads, marks the network as online and
 * registers a Play Store billing service. launch then fills the store from the backend, starts the
 * splash and follows it to the activity it opens. The tests use tap, idleUntil and the text
 * readers on the running screens.
 */
package com.lanrotia.lanrotia

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.android.billingclient.api.ProxyBillingActivity
import com.android.vending.billing.PlayBillingHost
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.GsonBuilder
import com.lanrotia.backend.Backend
import com.lanrotia.backend.MarketRoutes
import com.lanrotia.lanrotia.data.requests.LoginRequest
import com.lanrotia.lanrotia.network.RestInterface
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.splash.SplashActivity
import com.lanrotia.lanrotia.util.BackendUrl
import com.lanrotia.lanrotia.util.InternetProbe
import com.lanrotia.lanrotia.util.UserManager
import java.io.File
import okhttp3.OkHttpClient
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboIntentSender
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration

/** What the host does to start the app under Robolectric: the backend stand-in, the splash, the main screen. */
object StartSupport {
    /**
     * Kept by startBackend so that every launch can fill the store from the same backend; it stays
     * null until startBackend runs.
     */
    private var backend: Backend? = null

    fun startBackend(): Backend {
        // Must run before anything loads Retrofit's platform class; once that class is loaded,
        // calling this again has no effect.
        androidRetrofit()
        // The URL is read back from the backend below rather than built from the argument.
        val backend = Backend.start(0)
        System.setProperty(BackendUrl.PROPERTY, backend.url())
        System.setProperty(InternetProbe.PROPERTY, backend.url().substringAfter("://"))
        phoneOnline(true)
        playStore()
        this.backend = backend
        return backend
    }

    /**
     * The phone's Play Store: the package manager resolves the billing library's bind intent to the store's billing
     * service, and binding to it hands over the billing stand-in's binder (PlayBillingHost.Service).
     */
    private fun playStore() {
        val app = RuntimeEnvironment.getApplication()
        val service = ComponentName(PlayBillingHost.PACKAGE, PlayBillingHost.SERVICE)
        val bind = Intent(PlayBillingHost.BIND).setPackage(PlayBillingHost.PACKAGE)
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(PlayBillingHost.BIND))
        // Binding with this intent, completed with the service's component, returns the binder of
        // PlayBillingHost.Service instead of reaching a real service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(bind).setComponent(service), service, PlayBillingHost.Service(app))
    }

    /** The Play Store sells what the backend stand-in lists: its diamond packages and subscriptions, at their prices. */
    private fun fillPlayStore(backend: Backend) {
        // Cleared first, so that the store offers only what the backend lists now, without
        // products from an earlier launch.
        PlayBillingHost.clear()
        val market = backend.area(MarketRoutes::class.java)
        // Prices go over in millionths of the currency unit, as Play Billing counts them: an
        // amount of 4.99 becomes 4990000.
        for (p in market.packages()) PlayBillingHost.offer(p.productId, "inapp", p.title, Math.round(p.amount * 1_000_000), MarketRoutes.CURRENCY)
        for (p in market.subscriptions()) PlayBillingHost.offer(p.productId, "subs", p.title, Math.round(p.amount * 1_000_000), MarketRoutes.CURRENCY)
    }

    /**
     * The Play Store's purchase screen for the billing flow [from] started: the library's ProxyBillingActivity opens
     * the screen of the store's buy intent, which the user closes; its answer (PlayBillingHost.purchaseScreenResult:
     * no payment) goes back to the library. Returns the screen's intent.
     */
    fun playStorePurchase(from: Activity): Intent {
        // follow waits for the billing library to start its proxy activity, and builds and shows
        // it.
        val proxy = follow(from, ProxyBillingActivity::class.java).second.get()
        val request = shadowOf(proxy).lastIntentSenderRequest
        // The purchase screen's intent is the one saved in the pending intent that the proxy
        // launched for a result.
        val screen = shadowOf((request.intentSender as RoboIntentSender).pendingIntent).savedIntent
        // Answers the proxy's request code with RESULT_CANCELED and the store's no-payment data,
        // as the closed purchase screen would.
        shadowOf(proxy).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, PlayBillingHost.purchaseScreenResult(screen))
        idleUntil(2)
        return screen
    }

    /** The phone's network: online (it has internet), as a phone usually is, or off. */
    fun phoneOnline(online: Boolean) {
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A new capabilities object holds no capabilities, so offline means the active network has
        // no internet capability.
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Applies to the current active network; every call replaces the capabilities set before.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, caps)
    }

    /**
     * Retrofit picks its platform once, from java.vm.name: on a phone ("Dalvik") it hands every callback to the
     * main thread, as the app's callbacks expect (they create Handlers and touch views). Under the JVM it would
     * run them on OkHttp's threads, so the host lets Retrofit see the phone's VM name while it loads.
     */
    private fun androidRetrofit() {
        // The name is saved so it can be restored right after loading, and other code reading
        // java.vm.name still sees the real VM.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            // Initialisation is forced with true, so Retrofit chooses its platform now, while the
            // property still reads Dalvik.
            Class.forName("retrofit2.Platform", true, StartSupport::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /** Registers [phone] on the backend the way the sign-in screens do and stores the user as the app keeps it. */
    fun storeUser(backend: Backend, phone: String, userName: String?) {
        val context = RuntimeEnvironment.getApplication()
        val userManager = UserManager(context)
        // A separate Retrofit client is built with the app's RestInterface, so the user is
        // registered through the same calls the sign-in screens use.
        val api = Retrofit.Builder()
            .client(OkHttpClient())
            .baseUrl(BackendUrl.rewrite("https://api.sample-backend.example/api/v2/"))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .build().create(RestInterface::class.java)
        // Asks the backend to issue a code for the number, and the registration below sends that
        // code as the password.
        api.smsVerification(phone, "en").execute()
        val user = api.registerUser(LoginRequest().apply {
            phoneNumber = phone; password = backend.lastCode(phone); lang = "en"
        }).execute().body()!!
        // With a null user name, neither the backend's record nor the app's record gets a name,
        // which sends the start to the profile form.
        if (userName != null) backend.user(user.info!!.id!!).userName = userName
        user.info!!.userName = userName
        // Stores the user in the app's own storage, so the next launch starts signed in.
        userManager.refreshLoginState(user)
    }

    /** Runs the main looper (and lets background work finish) until [done] or [seconds] pass. */
    fun idleUntil(seconds: Long, done: () -> Boolean = { false }) {
        // The limit is measured in real time; idleUntil(5), for example, ends five seconds of wall
        // clock after the call.
        val end = System.currentTimeMillis() + seconds * 1000
        // done is checked before each pass, so a condition that is already met returns without
        // idling; with the default condition the full time is used.
        while (System.currentTimeMillis() < end && !done()) {
            // Each pass moves the main looper's clock on by 100 ms and runs what falls due, then
            // sleeps 20 ms so that network and other background threads can deliver results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Splash, then the activity the splash starts; returns the controller of the one that is shown. */
    fun launch(intent: Intent? = null): ActivityController<out Activity> {
        // The store is refilled at every launch so it matches what the backend lists at that
        // moment.
        backend?.let(::fillPlayStore)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        var next: Intent? = null
        // Waits up to 15 seconds for the splash to start an activity; nextStartedActivity removes
        // that intent from the queue.
        idleUntil(15) { next = shadowOf(splash.get()).nextStartedActivity; next != null }
        // When the splash started nothing (held by a dialog, for example), the splash itself is
        // returned.
        if (next == null) return splash
        // Builds whatever activity class the splash's intent names, with that same intent, so its
        // extras and deep-link data reach the new activity.
        val main = Robolectric.buildActivity(Class.forName(next!!.component!!.className).asSubclass(Activity::class.java), next).setup()
        // Five seconds of idling let the new activity load and navigate before the caller reads
        // its destination.
        idleUntil(5)
        return main
    }

    /** The name of the navigation destination [main] shows. */
    fun destination(main: MainActivity): String = main.resources.getResourceEntryName(main.navController!!.currentDestination!!.id)

    /** The next [cls] activity [from] started: its intent and its controller (created and shown). */
    fun follow(from: Activity, cls: Class<out Activity>): Pair<Intent, ActivityController<out Activity>> {
        // Only an intent for cls ends the wait; every other started intent taken from the queue on
        // the way is dropped.
        var next: Intent? = null
        idleUntil(10) {
            next = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name }
            next != null
        }
        // Fails with a null pointer if no such activity started within ten seconds.
        val c = Robolectric.buildActivity(cls, next).setup()
        idleUntil(2)
        return next!! to c
    }

    /**
     * A phone ready for calls: microphone and camera granted, an ANDROID_ID (the call screens pass it on as a
     * non-null String), ring tones that play, and a locked screen for calls that arrive.
     */
    fun phoneReadyForCalls() {
        val app = RuntimeEnvironment.getApplication()
        // Grants microphone and camera permissions up front, so no permission request appears on
        // the call screens.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708")
        // Every media file reports a 3000 ms duration and no preparation delay, so ring tones
        // prepare at once and play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // The screen is locked, so arriving calls are handled as they are on a locked phone.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
    }

    /**
     * A finger's tap: scrolls [view] into sight as a user would, fails unless it is shown on the screen with a
     * size, lies inside its window and no other view takes the touch where the finger lands (the centre of its
     * shown part), then clicks it and lets the app answer.
     */
    fun tap(view: View) {
        // Views without a resource entry name, such as those without an id, are named by their
        // class in the error messages.
        fun nameOf(v: View) = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { v.javaClass.simpleName }
        val name = nameOf(view)
        shadowOf(Looper.getMainLooper()).idle()   // what is due is drawn, as before a finger lands
        check(view.isShown) { "$name is not shown" }
        check(view.width > 0 && view.height > 0) { "$name has no size (${view.width}x${view.height})" }
        // The rectangle covers the whole view, and with immediate set to true its scrolling
        // parents move it on screen without animating.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val seen = Rect()
        val root = view.rootView
        // When the view is not visible, or reaches below the window's bottom edge, any
        // BottomSheetBehavior among its ancestors is expanded, and the 500 ms of idling let the
        // sheets settle.
        if (!view.getGlobalVisibleRect(seen) || seen.bottom > root.height) {   // below a sheet's peek: a finger drags the sheet up
            var p = view.parent
            while (p is View) {
                val sheet = ((p as View).layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>
                sheet?.state = BottomSheetBehavior.STATE_EXPANDED
                p = p.parent
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        // The tap fails unless part of the view is visible after scrolling and any sheet has been
        // expanded.
        check(view.getGlobalVisibleRect(seen) && !seen.isEmpty) { "$name lies outside the window" }
        check(seen.left >= 0 && seen.top >= 0 && seen.right <= root.width && seen.bottom <= root.height) {
            "$name lies outside the window ($seen in ${root.width}x${root.height})"
        }
        // The finger lands at the centre of the visible part; the hit test starts at the root
        // view, whose coordinates are the window's.
        val hit = touchTarget(root, seen.exactCenterX(), seen.exactCenterY())
        // The touch may also land on a clickable child or a clickable parent of the view; if
        // nothing clickable is there, the tap goes on.
        check(hit == null || within(hit, view) || within(view, hit)) { "$name is covered by ${nameOf(hit!!)} where a finger lands" }
        // performClick runs the click listener only; no touch events are sent.
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The view that takes a touch at ([x], [y]) in [v]'s coordinates, found as a touch is dispatched: the topmost
     * shown child there first (higher Z, then later in the list), else [v] itself if it takes touches (clickable).
     */
    private fun touchTarget(v: View, x: Float, y: Float): View? {
        if (v is ViewGroup) {
            // sortedBy keeps list order for equal z, so after reversing, higher z comes first and,
            // among equal z, the child added later comes first.
            for (child in (0 until v.childCount).map { v.getChildAt(it) }.sortedBy { it.z }.asReversed()) {
                if (child.visibility != View.VISIBLE) continue
                // Maps the point into the child's coordinates: for x 25, a parent scrolled by 0
                // and a child whose left is 10, the child sees 15.
                val p = floatArrayOf(x + v.scrollX - child.left, y + v.scrollY - child.top)
                // Children that are rotated, scaled or moved by a transform get the point through
                // the inverse of their matrix.
                if (!child.matrix.isIdentity) Matrix().also { child.matrix.invert(it) }.mapPoints(p)
                // Points outside the child's bounds skip it, including the exact width and height
                // edges.
                if (p[0] < 0 || p[1] < 0 || p[0] >= child.width || p[1] >= child.height) continue
                // The first child subtree that yields a target wins, and later siblings are not
                // tried.
                touchTarget(child, p[0], p[1])?.let { return it }
            }
        }
        // When no child takes the touch, this view is the target only if it handles clicks or long
        // clicks; otherwise null goes back to the caller.
        return v.takeIf { it.isClickable || it.isLongClickable }
    }

    /** Whether [inner] is [outer] or lies inside it. */
    private fun within(inner: View, outer: View): Boolean =
        generateSequence(inner) { it.parent as? View }.any { it === outer }

    /** Semantics nodes of every Compose root under [view]. */
    fun composeNodes(view: View, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        // Walks the unmerged semantics tree, so texts inside merged parents appear as separate
        // nodes.
        if (view is ViewRootForTest) {
            fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        // Descends into every child view, so Compose roots nested anywhere under the view are
        // found.
        if (view is ViewGroup) for (i in 0 until view.childCount) composeNodes(view.getChildAt(i), out)
        return out
    }

    /**
     * The texts and content descriptions the Compose parts under [root] show. Compose measures and places (and so
     * fills its lazy lists) when its view is drawn; Robolectric draws nothing, so each Compose root is asked for
     * that pass, as a frame would, before it is read.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun composeTexts(root: View): List<String> {
        fun layout(v: View) {
            // Every Compose root is measured and laid out first, because otherwise its lazy lists
            // would have no items to report.
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
        }
        layout(root)
        // Collects each node's Text entries and then its content descriptions, and drops blank
        // strings.
        return composeNodes(root).flatMap { n ->
            (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
        }.filter { it.isNotBlank() }
    }

    /**
     * Collects texts depth-first in child order; any view that is not VISIBLE, INVISIBLE ones
     * included, is skipped along with everything under it. Buttons and EditTexts are TextViews
     * too, so their texts are included.
     */
    fun visibleTexts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
        return out
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // A zero-sized bitmap cannot be created, so a root not yet laid out still gives a
        // one-pixel image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless and ignores the quality value; the stream is closed when the write ends.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
