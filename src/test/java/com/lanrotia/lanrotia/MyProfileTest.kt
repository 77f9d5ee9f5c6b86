/*
 * Drives the signed-in user's profile screens under Robolectric and checks both what the screens
 * show and what the in-process Backend records. A fresh Backend is started before each test and
 * stopped after it. Each test seeds a user, launches MainActivity and moves between fragments by
 * tapping views and waiting on the navigation destination's name. The private helpers idle the
 * main looper after each step, so every assertion sees settled state. Dialogs are read through
 * ShadowDialog.getLatestDialog, so a helper that reads a dialog must come right after the tap that
 * opened it.
 */
package com.lanrotia.lanrotia

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.lanrotia.backend.Backend
import com.lanrotia.backend.SettingsRoutes
import com.lanrotia.lanrotia.data.requests.LoginRequest
import com.lanrotia.lanrotia.network.RestInterface
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.splash.SplashActivity
import com.lanrotia.lanrotia.util.BackendUrl
import `in`.aabhasjindal.otptextview.OtpTextView
import java.io.File
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J23: the signed-in user's own profile and settings, opened from discover's profile button. */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {
    /**
     * Replaced in every setUp, so no seeded user, code or setting carries over between tests.
     */
    private lateinit var backend: Backend
    /**
     * Set by openMyProfile on first use; the log-out check launches a separate activity and leaves
     * this field on the finished one.
     */
    private lateinit var main: MainActivity
    /**
     * A getter rather than a stored value, because backend is only assigned in setUp.
     */
    private val settings get() = backend.area(SettingsRoutes::class.java)

    @Before
    fun setUp() {
        backend = StartSupport.startBackend()
    }

    @After
    fun tearDown() {
        // Read before stop() so the list comes from the running backend.
        println("[J23] unanswered: ${backend.unhandled()}")
        backend.stop()
        // Clears the global Koin context so the next test starts without one.
        stopKoin()
    }

    /** Edit name and description, upload two photos and delete one, change the e-mail, notification settings, log out. */
    @Test
    fun editProfilePhotosEmailNotificationsAndLogOut() {
        StartSupport.storeUser(backend, "+905551230001", "ayse")
        // single throws unless exactly one user has this number; gender is set in lowercase on the
        // backend record before the screens load it.
        val me = backend.users().single { it.phoneNumber == "+905551230001" }.apply { gender = "male" }
        openMyProfile()

        // Edit info: name, user name, description, birth date.
        click(R.id.tvEditAbout); waitFor("editInfoFragment"); screen("edit info")
        // The stored "male" must come back as the spinner's capitalised "Male" entry.
        assertEquals("Male", main.findViewById<android.widget.Spinner>(R.id.spGender).selectedItem)
        text(R.id.etName, "Ayse Nur Yilmaz"); text(R.id.etUserName, "ayse_y"); text(R.id.etInfo, "Loves hiking and jazz")
        // updateDate takes a zero-based month, so 2 is March; pressing the positive button then
        // commits 14 March 1996 to the form.
        click(R.id.vvCalendar)
        StartSupport.tap((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1996, 2, 14) }
            .getButton(DialogInterface.BUTTON_POSITIVE))
        StartSupport.idleUntil(1)
        click(R.id.btnSave)
        okDialog("edit info saved")
        waitFor("myProfileFragment")
        assertEquals("Loves hiking and jazz", me.description)
        // The name is split at the first space: "Ayse Nur Yilmaz" gives first name "Ayse" and last
        // name "Nur Yilmaz".
        assertEquals("Ayse" to "Nur Yilmaz", me.firstName to me.lastName)   // every word of the name is kept
        assertEquals(1996, me.year)
        // Saving must not overwrite the lowercase value with the spinner's display text.
        assertEquals("male", me.gender)
        main.onBackPressedDispatcher.onBackPressed(); waitFor("navigation_discover")
        // main is not finishing here, so openMyProfile reuses it and the screen loads the saved
        // values from the backend again.
        openMyProfile()   // reopened: the new values come back from the stand-in
        assertEquals("Loves hiking and jazz", textOf(R.id.tvDescription))
        // The name line starts with the user name and a comma; the part after the comma is not
        // checked.
        assertTrue(textOf(R.id.tvName).startsWith("ayse_y, "))

        // Photos: two uploads, one deleted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        click(R.id.ivEditPhots); waitFor("editPhotosFragment")
        val gallery = main.findViewById<RecyclerView>(R.id.rvGallery)
        // With no photos yet the gallery holds a single item, the add slot, which addPhoto always
        // taps as the last position.
        StartSupport.idleUntil(5) { gallery.adapter!!.itemCount == 1 }
        addPhoto(gallery, photo("sea.jpg", Color.BLUE), 1)
        addPhoto(gallery, photo("mountain.jpg", Color.GREEN), 2)
        // Destructuring needs at least two entries and fails the test otherwise.
        val (sea, mountain) = settings.media
        assertEquals(listOf("sea.jpg", "mountain.jpg"), settings.media.map { it.filename })
        // Position 0 shows sea.jpg, the first upload, as the assertions below confirm.
        StartSupport.tap(gallery.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivRemove))
        answer(DialogInterface.BUTTON_POSITIVE, "delete photo")
        StartSupport.idleUntil(5) { settings.media.size == 1 }
        assertEquals(listOf(mountain.id), settings.media.map { it.id })
        assertFalse(settings.media.contains(sea))
        println("[J23] photos on the stand-in: ${settings.media.map { it.filename + " " + it.size + " bytes" }}")
        main.onBackPressedDispatcher.onBackPressed(); waitFor("myProfileFragment"); StartSupport.idleUntil(2)
        // The profile's own list counts photos only, with no add slot: one after the deletion.
        assertEquals(1, main.findViewById<RecyclerView>(R.id.rvPhotos).adapter!!.itemCount)

        // E-mail: a malformed address, a wrong code, then the code the stand-in sent.
        StartSupport.tap(openSettingsSheet().findViewById<View>(R.id.llUserSettings)!!); StartSupport.idleUntil(1)
        // Opening user settings shows a second dialog, which getLatestDialog now returns.
        StartSupport.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.llChangeEMail)!!)
        waitFor("changeEmailFragment")
        // A malformed address is refused with an alert and no code is issued for it.
        text(R.id.etEmail, "ayse.yilmaz@"); click(R.id.btnSave)
        okDialog("malformed e-mail")
        text(R.id.etEmail, "ayse.yilmaz@example.com"); click(R.id.btnSave)
        // A non-null lastCode means the backend has issued a code for this address; the extra idle
        // lets the code sheet appear.
        StartSupport.idleUntil(5) { backend.lastCode("ayse.yilmaz@example.com") != null }; StartSupport.idleUntil(1)
        val verify = ShadowDialog.getLatestDialog()
        println("[J23] verify sheet: ${StartSupport.visibleTexts(verify.window!!.decorView)}")
        val code = backend.lastCode("ayse.yilmaz@example.com")!!
        // Picks a code that is certain to differ from the real one: "1111" if the real code is
        // "0000", otherwise "0000".
        enterCode(verify, if (code == "0000") "1111" else "0000")
        assertEquals("wrong verification code", okDialog("wrong code"))
        assertNull(me.email)
        // The sheet stays open after a wrong code, so the same dialog takes the second attempt.
        enterCode(verify, code)
        okDialog("right code")
        waitFor("myProfileFragment")
        assertEquals("ayse.yilmaz@example.com", me.email)

        // Phone number: a new number, confirmed with the code the stand-in sent to it.
        StartSupport.tap(openSettingsSheet().findViewById<View>(R.id.llUserSettings)!!); StartSupport.idleUntil(1)
        StartSupport.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.llChangePhoneNumber)!!)
        waitFor("changePhoneNumberFragment"); screen("change phone")
        // Entered without a country prefix; the backend is expected to receive "905329876543", and
        // the stored number has no plus sign, unlike the seeded one.
        text(R.id.etPhoneNumber, "5329876543"); click(R.id.btnSave)
        StartSupport.idleUntil(5) { backend.lastCode("905329876543") != null }; StartSupport.idleUntil(1)
        enterCode(ShadowDialog.getLatestDialog(), backend.lastCode("905329876543")!!)
        okDialog("phone confirmed")
        waitFor("myProfileFragment")
        assertEquals("905329876543", me.phoneNumber)

        // Notification settings: push off is stored and read back on reopening.
        StartSupport.tap(openSettingsSheet().findViewById<View>(R.id.llNotification)!!)
        waitFor("notificationSettingsFragment"); StartSupport.idleUntil(2)
        assertTrue(main.findViewById<Switch>(R.id.shPushNotification).isChecked)
        StartSupport.tap(main.findViewById<Switch>(R.id.shPushNotification))
        // Waits until the toggle has reached the backend's notification record for this user.
        StartSupport.idleUntil(5) { !settings.notifications[me.id]!!.push }
        main.onBackPressedDispatcher.onBackPressed(); waitFor("myProfileFragment")
        StartSupport.tap(openSettingsSheet().findViewById<View>(R.id.llNotification)!!)
        waitFor("notificationSettingsFragment"); StartSupport.idleUntil(2); screen("notifications reopened")
        // Reopening reads the settings back from the backend: push stays off and e-mail,
        // untouched, stays on.
        assertFalse(main.findViewById<Switch>(R.id.shPushNotification).isChecked)
        assertTrue(main.findViewById<Switch>(R.id.shEmailNotification).isChecked)
        main.onBackPressedDispatcher.onBackPressed(); waitFor("myProfileFragment")

        // Log out: the session ends on the server and its token leaves the phone; back to the splash,
        // which starts over at the sign-in screen.
        val userManager = com.lanrotia.lanrotia.util.UserManager(RuntimeEnvironment.getApplication())
        // Read before logging out so the server session can be looked up afterwards.
        val token = userManager.getUserToken()
        // Exit logs out straight from the sheet, with no confirmation dialog.
        StartSupport.tap(openSettingsSheet().findViewById<View>(R.id.llExit)!!); StartSupport.idleUntil(2)
        assertNull(backend.store().byToken(token))
        // The stored token is cleared to an empty string, not removed.
        assertEquals("", userManager.getUserToken())
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A fresh launch with no token lands on the sign-in screen.
        val again = StartSupport.launch().get() as MainActivity
        assertEquals("SignMainFragment", StartSupport.destination(again))
        println("[J23] after log-out: ${StartSupport.visibleTexts(again.window.decorView)}")
    }

    /** Removing the account asks for a reason, signs out, and the same phone and password no longer log in. */
    @Test
    fun removedAccountNoLongerLogsIn() {
        StartSupport.storeUser(backend, "+905551230002", "deniz")
        val me = backend.users().single { it.phoneNumber == "+905551230002" }
        // Kept before removal so the same credentials can be tried afterwards.
        val password = me.password
        openMyProfile()
        StartSupport.tap(openSettingsSheet().findViewById<View>(R.id.llUserSettings)!!); StartSupport.idleUntil(1)
        StartSupport.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.llRemoveUser)!!)
        waitFor("removeUserFragment"); StartSupport.idleUntil(2); screen("remove account")
        val reasons = main.findViewById<android.widget.Spinner>(R.id.spReasons)
        // Selection index 2 must be the reason the backend stores as "Privacy".
        reasons.setSelection(2); StartSupport.idleUntil(1)
        click(R.id.btnRemove)
        answer(DialogInterface.BUTTON_POSITIVE, "remove account?")
        okDialog("account removed")
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("Privacy", settings.deleted[me.id])
        // Tries the login outside the app, with the phone number and password the account had
        // before removal.
        val login = api().loginUser(LoginRequest().apply { phoneNumber = "+905551230002"; this.password = password }).execute()
        println("[J23] log-in after removal: ${login.code()} ${login.errorBody()?.string()}")
        // The removed account is reported as not found.
        assertEquals(404, login.code())
    }

    // ---- the app's own screens, driven as a user would ----

    private fun at() = StartSupport.destination(main)

    private fun screen(what: String) = println("[J23] $what (${at()}): ${StartSupport.visibleTexts(main.window.decorView)}")

    private fun waitFor(destination: String) {
        // Polls up to ten seconds for the destination, idles once more so the fragment's views
        // settle, then asserts, so a timeout fails showing the actual destination.
        StartSupport.idleUntil(10) { at() == destination }; StartSupport.idleUntil(1)
        assertEquals(destination, at())
    }

    private fun openMyProfile() {
        // Relaunches only when no activity exists yet or the current one is finishing.
        if (!::main.isInitialized || main.isFinishing) main = StartSupport.launch().get() as MainActivity
        assertEquals("navigation_discover", at())
        click(R.id.ivProfile)   // discover's profile button
        waitFor("myProfileFragment"); StartSupport.idleUntil(2)
        // Dialogs already showing on arrival are closed so later getLatestDialog calls find only
        // the dialogs this test opens.
        dismissDialogs()
        screen("my profile")
    }

    private fun openSettingsSheet(): Dialog {
        click(R.id.ivMenu); StartSupport.idleUntil(1)
        // The sheet opened by the menu button is the latest dialog right after the tap.
        return ShadowDialog.getLatestDialog().also { println("[J23] settings sheet: ${StartSupport.visibleTexts(it.window!!.decorView)}") }
    }

    private fun click(id: Int) { StartSupport.tap(main.findViewById<View>(id)); StartSupport.idleUntil(1) }

    /**
     * Sets the field's text directly without focusing it or typing key by key.
     */
    private fun text(id: Int, value: String) = main.findViewById<EditText>(id).setText(value)

    private fun textOf(id: Int) = main.findViewById<TextView>(id).text.toString()

    /** Waits for a new alert, prints it, presses its button; returns its message. */
    private fun okDialog(what: String): String {
        // Matches only a showing dialog that has a standard message view, so bottom sheets are
        // skipped.
        StartSupport.idleUntil(10) { ShadowDialog.getLatestDialog().let { it != null && it.isShowing && it.findViewById<View>(android.R.id.message) != null } }
        val dialog = ShadowDialog.getLatestDialog()
        // If the message view is missing, the safe call yields null and toString gives "null".
        val message = dialog.findViewById<TextView>(android.R.id.message)?.text.toString()
        println("[J23] $what: ${StartSupport.visibleTexts(dialog.window!!.decorView)}")
        // button1 is the alert's positive button.
        StartSupport.tap(dialog.findViewById<Button>(android.R.id.button1))
        StartSupport.idleUntil(2)
        return message
    }

    private fun answer(button: Int, what: String) {
        val dialog = ShadowDialog.getLatestDialog()
        println("[J23] $what: ${StartSupport.visibleTexts(dialog.window!!.decorView)}")
        // BUTTON_POSITIVE presses button1; any other value presses button2, the negative button.
        StartSupport.tap(dialog.findViewById<Button>(if (button == DialogInterface.BUTTON_POSITIVE) android.R.id.button1 else android.R.id.button2))
        StartSupport.idleUntil(2)
    }

    private fun dismissDialogs() {
        // getShownDialogs also lists dialogs that were shown and later closed, hence the isShowing
        // filter.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            println("[J23] dialog on arrival: ${StartSupport.visibleTexts(it.window!!.decorView)}"); it.dismiss()
        }
    }

    private fun enterCode(sheet: Dialog, code: String) {
        (sheet.findViewById<OtpTextView>(R.id.etOtp)!!.getChildAt(0) as EditText).setText(code)
        StartSupport.tap(sheet.findViewById<View>(R.id.btnSave)!!)
    }

    /** A picture the run makes, as the picker would hand it back. */
    private fun photo(name: String, color: Int): File {
        val file = File(main.cacheDir, name)
        // A 48×48 bitmap in one solid colour, written to the cache directory as JPEG at quality
        // 90.
        val bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** The gallery's add slot, "photo", and the picker's answer; waits for the stand-in to have [count] photos. */
    private fun addPhoto(gallery: RecyclerView, file: File, count: Int) {
        // The last adapter item is the add slot.
        StartSupport.tap(gallery.findViewHolderForAdapterPosition(gallery.adapter!!.itemCount - 1)!!.itemView)
        StartSupport.idleUntil(1)
        StartSupport.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPhoto)!!)
        StartSupport.idleUntil(2)
        // Takes the picker intent the app started for a result and hands back the file's URI as
        // the chosen image.
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Waits for both sides: with count 2 the backend holds 2 photos and the gallery shows 3
        // items, the photos plus the add slot.
        StartSupport.idleUntil(10) { settings.media.size == count && gallery.adapter!!.itemCount == count + 1 }
        screen("photos")
        assertEquals(count + 1, gallery.adapter!!.itemCount)
    }

    /**
     * A plain OkHttpClient with no interceptors, separate from the app's client, pointed at the
     * URL BackendUrl.rewrite returns.
     */
    private fun api() = Retrofit.Builder().client(OkHttpClient())
        .baseUrl(BackendUrl.rewrite("https://api.sample-backend.example/api/v2/"))
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build().create(RestInterface::class.java)
}
