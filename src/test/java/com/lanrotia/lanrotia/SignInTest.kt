/*
 * Runs the sign-in journeys from the app's start under Robolectric against the Backend started in
 * setUp: phone and e-mail registration and login, Google and Facebook sign-in, and browsing as a
 * guest. Each test launches the app through StartSupport, taps through the screens with its
 * finger-like tap, and polls the main looper until the navigation destination changes. It reads
 * codes and users straight from the backend, either to type them in or to check what the app
 * stored. setUp must run before any launch, and tearDown restores the locale, stops the backend
 * and clears Koin so that nothing carries into the next test.
 */
package com.lanrotia.lanrotia

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.NumberPicker
import com.hbb20.CountryCodePicker
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.lanrotia.backend.Backend
import com.lanrotia.backend.SocialSignIn
import com.lanrotia.lanrotia.ui.main.MainActivity
import `in`.aabhasjindal.otptextview.OtpTextView
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J1: a new user registers by phone from the app's start and lands on the profile form. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Set in setUp before any launch, because the app's requests and the codes the tests type in
     * both come from this backend.
     */
    private lateinit var backend: Backend
    /**
     * Captured when JUnit builds the instance, which it does once per test and before setUp, so
     * this holds the default from before the Turkish locale is set and tearDown can restore it.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        // The backend must be running and its URL stored before any launch, because
        // StartSupport.launch fills the Play Store from it.
        backend = StartSupport.startBackend()
        // Locale.setDefault changes the whole JVM, so without the restore in tearDown later tests
        // would also run in Turkish.
        Locale.setDefault(Locale("tr", "TR")) // the phone button is offered only in Turkish
    }

    @After
    fun tearDown() {
        // The restore comes first, so the JVM gets its locale back before the backend or Koin is
        // stopped.
        Locale.setDefault(locale)
        backend.stop()
        // stopKoin clears Koin's global context so that it does not carry into the next test's
        // application.
        stopKoin()
    }

    @Test
    fun newPhoneUserRegistersAndCompletesTheProfile() {
        // The whole journey is in registerNewPhoneUser, and its own assertions are the test.
        registerNewPhoneUser()
    }

    /** J3: the new user fills in the profile form, saves, and lands on discover with the name stored. */
    @Test
    fun newPhoneUserSavesTheProfileAndReachesDiscover() {
        // This starts from the profile form that registration ends on, so the number this test
        // later looks up is the one entered there.
        val main = registerNewPhoneUser()
        fun at() = StartSupport.destination(main)
        fun screen() = StartSupport.visibleTexts(main.window.decorView).also { println("[J3] ${at()}: $it") }

        main.findViewById<EditText>(R.id.etUserName).setText("yenikullanici")
        // Waits for the status icon to appear, which the app shows once it has checked the user
        // name.
        StartSupport.idleUntil(5) { main.findViewById<android.view.View>(R.id.ivUsernameStatus).visibility == android.view.View.VISIBLE }
        StartSupport.tap(main.findViewById<android.view.View>(R.id.ivIamMan))
        StartSupport.tap(main.findViewById<android.view.View>(R.id.ivwoman))
        // The first tap on the date field opens the picker, and a second tap further down closes
        // it.
        StartSupport.tap(main.findViewById<android.view.View>(R.id.etDate))
        val picker = main.findViewById<DatePicker>(R.id.datePicker)
        val seen = android.graphics.Rect()
        // Waits until the picker is fully on screen: its visible rectangle is exactly as tall as
        // the view, which shows that it is open and scrolled into sight.
        StartSupport.idleUntil(5) { picker.getGlobalVisibleRect(seen) && seen.height() == picker.height }
        assertEquals(picker.height, seen.height())   // opened and scrolled into sight
        // The year wheel is the platform's internal NumberPicker, found through the id "year" in
        // the system's resources rather than the app's.
        val year = picker.findViewById<NumberPicker>(android.content.res.Resources.getSystem().getIdentifier("year", "id", "android"))
        // For example, thirty years before the current year; at the end the loop leaves the wheel
        // on exactly this value.
        val born = Calendar.getInstance().get(Calendar.YEAR) - 30
        // Setting value does not call the listener, so each step calls it by hand with the old
        // value (one higher) and the new one, as a finger's turn would. After every step the
        // picker must still be open and the field must already end in "-" plus the new year.
        while (year.value > born) {   // the year wheel turned back step by step, each step reported as a finger's turn is
            year.value -= 1
            shadowOf(year).onValueChangeListener.onValueChange(year, year.value + 1, year.value)
            assertEquals(android.view.View.VISIBLE, picker.visibility)
            assertTrue(main.findViewById<EditText>(R.id.etDate).text.endsWith("-${year.value}"))
        }
        StartSupport.tap(main.findViewById<android.view.View>(R.id.etDate))
        // GONE rather than INVISIBLE: the picker must leave the layout once the field is tapped
        // again.
        assertEquals(android.view.View.GONE, picker.visibility)
        // DatePicker months start at 0, hence the +1; with day 7 and month index 0 the expected
        // text is "07-01-" followed by the born year.
        assertEquals("%02d-%02d-%d".format(picker.dayOfMonth, picker.month + 1, born), main.findViewById<EditText>(R.id.etDate).text.toString())
        // The country is set on the picker directly and not through its dialog.
        main.findViewById<CountryCodePicker>(R.id.ccpLocation).setCountryForNameCode("TR")
        // idleUntil without a condition always runs its full time, so this lets the form settle
        // for one second before it is printed.
        StartSupport.idleUntil(1); screen()
        StartSupport.tap(main.findViewById<android.view.View>(R.id.btnSave))
        // After discover is reached, one more second lets the screen settle before it is read.
        StartSupport.idleUntil(10) { at() == "navigation_discover" }; StartSupport.idleUntil(1)
        // Only prints a dialog that is still open, as a hint when the assertion below fails; it
        // never closes it.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("[J3] dialog: ${StartSupport.visibleTexts(it.window!!.decorView)}") }
        screen()
        assertEquals("navigation_discover", at())
        // single fails unless exactly one stored user has a number ending in the digits typed into
        // the form.
        val user = backend.users().single { it.phoneNumber?.endsWith("5321234567") == true }
        assertEquals("yenikullanici", user.userName)
        // Both gender icons were tapped, and the stored gender is still expected to be "male".
        assertEquals("male", user.gender)
        assertEquals(born, user.year)
    }

    /** J1: from the app's start to the profile form; returns the main activity showing it. */
    private fun registerNewPhoneUser(): MainActivity {
        // The cast fails if launch returned the splash, which it does when the splash started no
        // activity within its wait.
        val main = StartSupport.launch().get() as MainActivity
        fun at() = StartSupport.destination(main)
        fun screen() = StartSupport.visibleTexts(main.window.decorView).also { println("[J1] ${at()}: $it") }
        // With no stored user, the first screen is the sign-in choice.
        assertEquals("SignMainFragment", at()); screen()

        acceptTerms(main, R.id.btnPhone)
        // Each wait on a destination is followed by one more second, so that the new fragment has
        // drawn its views before they are looked up.
        StartSupport.idleUntil(5) { at() == "signPhoneEntryFragment" }; StartSupport.idleUntil(1)
        assertEquals("signPhoneEntryFragment", at()); screen()

        // The backend keeps the code under the full number, while the field takes only the
        // national part typed below.
        val phone = "905321234567" // as the picker sends it: country code and number, no "+"
        main.findViewById<EditText>(R.id.etPhoneNumber).setText("5321234567")
        StartSupport.tap(main.findViewById<android.view.View>(R.id.btnNext))
        StartSupport.idleUntil(10) { at() == "signPhonePasswordFragment" }; StartSupport.idleUntil(1)
        assertEquals("signPhonePasswordFragment", at())
        // The code is only read once the backend has issued it for this number.
        StartSupport.idleUntil(10) { backend.lastCode(phone) != null }; screen()

        (main.findViewById<OtpTextView>(R.id.etOtp).getChildAt(0) as EditText).setText(backend.lastCode(phone)!!)
        // Typing a correct code for a number the backend does not know yet leads to the profile
        // form and not to discover.
        StartSupport.tap(main.findViewById<android.view.View>(R.id.btnNext))
        StartSupport.idleUntil(10) { at() == "registerUpdateInfoFragment" }; StartSupport.idleUntil(1)
        screen()
        assertEquals("registerUpdateInfoFragment", at())
        return main
    }

    /** J1: a wrong password shows the backend's error; a new password by SMS signs in; a restart keeps the user signed in. */
    @Test
    fun phoneUserLogsInWithTheSmsPasswordAndStaysSignedIn() {
        // This number is registered before the launch, so the app takes the login path instead of
        // registration.
        val phone = "905327654321"
        // addPhoneUser returns the stored user, which is given a user name here, so the login
        // leads to discover rather than to the profile form.
        backend.addPhoneUser(phone, "2468").userName = "selin"
        val main = StartSupport.launch().get() as MainActivity
        acceptTerms(main, R.id.btnPhone)
        StartSupport.idleUntil(5) { at(main) == "signPhoneEntryFragment" }; StartSupport.idleUntil(1)
        main.findViewById<EditText>(R.id.etPhoneNumber).setText("5327654321")
        click(main, R.id.btnNext)
        StartSupport.idleUntil(10) { at(main) == "signPhonePasswordFragment" }; StartSupport.idleUntil(1)
        screen(main, "J1")

        // Any code other than the stored one counts as the wrong password.
        typeCode(main, "1357")
        click(main, R.id.btnNext)
        // dialogTexts also closes the error dialog, so that the next tap reaches the screen below
        // it.
        assertTrue("wrong phone number or password" in dialogTexts("J1"))
        click(main, R.id.llForgot)   // forgot the password: a new one comes by SMS
        // At least a title or message and a button, which shows that a confirmation dialog opened;
        // it is closed as well.
        assertTrue(dialogTexts("J1").size >= 2)
        // The SMS carried a new password that differs from the one the user was registered with.
        assertNotEquals("2468", backend.lastCode(phone))
        typeCode(main, backend.lastCode(phone)!!)
        click(main, R.id.btnNext)
        StartSupport.idleUntil(10) { at(main) == "navigation_discover" }; StartSupport.idleUntil(1)
        screen(main, "J1")
        assertEquals("navigation_discover", at(main))

        // A second launch in the same test keeps whatever login the app stored in the first run,
        // so it must skip the sign-in screens.
        val again = StartSupport.launch().get() as MainActivity   // the app started again
        screen(again, "J1 restart")
        assertEquals("navigation_discover", at(again))
    }

    /** J1 by e-mail: a wrong code is refused; the e-mailed code registers and leads to the profile form. */
    @Test
    fun emailUserRegistersWithTheMailedCode() {
        val main = StartSupport.launch().get() as MainActivity
        // The address is typed with capitals, to check how case is treated.
        emailEntry(main, "Deniz@Example.com")
        screen(main, "J1 email")
        // The backend files the code under the lower-cased address, yet the user record below
        // keeps the case as typed.
        val code = backend.lastCode("deniz@example.com")!!
        // Picks a code that surely differs from the real one: when the real code is "0000" it
        // types "1111", otherwise "0000".
        typeCode(main, if (code == "0000") "1111" else "0000")
        click(main, R.id.btnNext)
        assertTrue("wrong verification code" in dialogTexts("J1 email"))
        typeCode(main, code)
        click(main, R.id.btnNext)
        StartSupport.idleUntil(10) { at(main) == "registerUpdateInfoFragment" }; StartSupport.idleUntil(1)
        screen(main, "J1 email")
        assertEquals("registerUpdateInfoFragment", at(main))
        // single also proves that exactly one user was created.
        assertEquals("Deniz@Example.com", backend.users().single().email)
    }

    /** J1 by e-mail: a registered address signs in with a pin code the backend e-mails on request. */
    @Test
    fun emailUserLogsInWithAMailedPinCode() {
        // Only the e-mail is set on the stored user; no code exists for it until the app asks for
        // one.
        backend.addUser("deniz", "female", "Turkey").email = "deniz@example.com"
        val main = StartSupport.launch().get() as MainActivity
        emailEntry(main, "deniz@example.com")
        screen(main, "J1 email login")
        // Entering a known address alone must not make the backend send a code.
        assertEquals(null, backend.lastCode("deniz@example.com"))
        click(main, R.id.llForgot)   // "send me a code"
        // Closes the dialog shown after the request, so that the code can be typed.
        dialogTexts("J1 email login")
        typeCode(main, backend.lastCode("deniz@example.com")!!)
        click(main, R.id.btnNext)
        StartSupport.idleUntil(10) { at(main) == "navigation_discover" }; StartSupport.idleUntil(1)
        screen(main, "J1 email login")
        assertEquals("navigation_discover", at(main))
    }

    /** J2: Google's sign-in screen (stand-in) returns a new account; the app signs in to the backend with its token. */
    @Test
    fun googleSignInOfANewAccountLeadsToTheProfileForm() {
        val main = StartSupport.launch().get() as MainActivity
        acceptTerms(main, R.id.btnGoogle)
        // Skips the other started activities until the Google sign-in activity appears, and takes
        // its request.
        val google = startedForResult(main, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity")
        println("[J2] sign-in screen asked for: ${google.intent}")
        // The backend creates the account and its token, which the app later sends back to the
        // backend.
        val account = backend.area(SocialSignIn::class.java).signIn("google", "ece@gmail.com")
        // The account is built from JSON that carries the backend's id and token, so the token the
        // app reads from it is one the backend accepts.
        val signedIn = GoogleSignInAccount.zab(JSONObject().put("id", account.id).put("tokenId", account.token)
            .put("email", account.email).put("expirationTime", "0").put("obfuscatedIdentifier", account.id)
            .put("grantedScopes", JSONArray()).toString())   // the account the sign-in screen hands back
        // Delivers the result to the request that the app started with this very intent, as the
        // sign-in activity would when it finishes.
        shadowOf(main).receiveResult(google.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", signedIn).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        // A new Google account has no profile yet, so the app lands on the profile form.
        StartSupport.idleUntil(10) { at(main) == "registerUpdateInfoFragment" }; StartSupport.idleUntil(1)
        screen(main, "J2")
        assertEquals("registerUpdateInfoFragment", at(main))
        assertEquals("ece@gmail.com", backend.users().single().email)
    }

    /** J2: Facebook's login screen (stand-in) signs in a known e-mail address; the app reaches discover. */
    @Test
    fun facebookSignInOfAKnownAddressReachesDiscover() {
        // The address is already stored, so the Facebook login signs in an existing user.
        backend.addUser("can", "male", "Turkey").email = "can@example.com"
        val main = StartSupport.launch().get() as MainActivity
        // This button opens Facebook's login directly, without the terms sheet that the other
        // buttons open.
        click(main, R.id.fbNative)   // the Facebook SDK's own login button
        val facebook = startedForResult(main, "com.facebook.FacebookActivity")
        println("[J2] Facebook login asked for: ${facebook.intent}")
        // The login request that the SDK packed into the started intent; the token below reuses
        // its application id and permissions so that the SDK matches the answer to it.
        val request = facebook.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val account = backend.area(SocialSignIn::class.java).signIn("facebook", "can@example.com")
        // The token text is the one the backend issued, so the backend can recognise the account
        // when the app signs in with it.
        val token = AccessToken(account.token, request.applicationId, account.id, request.permissions, null, null, null, null, null, null)
        // The result carries a token result made for the same request, as Facebook's login
        // activity returns on success.
        shadowOf(main).receiveResult(facebook.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        StartSupport.idleUntil(10) { at(main) == "navigation_discover" }; StartSupport.idleUntil(1)
        screen(main, "J2 facebook")
        assertEquals("navigation_discover", at(main))
    }

    /** J4: the guest button shows the users the backend shows to visitors. */
    @Test
    fun guestSeesTheBackendsUsers() {
        backend.addUser("ayse", "female", "Turkey")
        backend.addUser("mehmet", "male", "Turkey")
        // A phone user without a user name, who must not appear in the list.
        backend.addPhoneUser("905550000000", "1234")   // no profile yet: not listed
        val main = StartSupport.launch().get() as MainActivity
        // The guest button, taken by its id as it stands.
        click(main, R.id.btnNoneRefister)
        // The list fills in after the screen opens, so the wait lasts until the screen is the
        // guest list and one of the names is shown.
        StartSupport.idleUntil(10) { at(main) == "noneRegisteredFragment" && "mehmet" in screen(main, "J4") }
        val texts = screen(main, "J4")
        // Only presence is checked, not order, and other texts on the screen are allowed.
        assertTrue(texts.containsAll(listOf("ayse", "mehmet")))
    }

    /**
     * Shared form of the local helpers in the two tests above, for the tests that have no helpers
     * of their own.
     */
    private fun at(main: MainActivity) = StartSupport.destination(main)

    /**
     * Prints the destination and texts under the job's tag and returns the texts, so one call both
     * logs and feeds assertions.
     */
    private fun screen(main: MainActivity, job: String) =
        StartSupport.visibleTexts(main.window.decorView).also { println("[$job] ${at(main)}: $it") }

    /**
     * Each click is followed by two seconds of idling, so the app's answer has time to arrive
     * before the next step.
     */
    private fun click(main: MainActivity, id: Int) {
        StartSupport.tap(main.findViewById<android.view.View>(id))
        StartSupport.idleUntil(2)
    }

    /**
     * The whole code goes into the OTP view's first child EditText.
     */
    private fun typeCode(main: MainActivity, code: String) =
        (main.findViewById<OtpTextView>(R.id.etOtp).getChildAt(0) as EditText).setText(code)

    /** The sign-in screen the app started for a result (the system's permission request comes first). */
    private fun startedForResult(main: MainActivity, screen: String) =
        generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.component?.className == screen }

    /** Taps a sign-in button and accepts the terms sheet it opens. */
    private fun acceptTerms(main: MainActivity, button: Int) {
        // The terms sheet may not appear; then nothing more is tapped and the button's own action
        // goes on.
        click(main, button)
        // Only a dialog that is open counts, because getLatestDialog can still return one that was
        // already closed.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { sheet ->
            println("[J1] terms sheet: ${StartSupport.visibleTexts(sheet.window!!.decorView)}")
            StartSupport.tap(sheet.findViewById<CheckBox>(R.id.cbAccept))   // ticks the box
            // The sheet's next button only goes on after the box has been ticked by the tap above.
            StartSupport.tap(sheet.findViewById<android.view.View>(R.id.btnNext))
        }
    }

    /**
     * The e-mail path uses the same entry and code fragments as the phone path, so it waits on the
     * same destinations.
     */
    private fun emailEntry(main: MainActivity, email: String) {
        acceptTerms(main, R.id.btnEmail)
        StartSupport.idleUntil(5) { at(main) == "signPhoneEntryFragment" }; StartSupport.idleUntil(1)
        main.findViewById<EditText>(R.id.etEmail).setText(email)
        click(main, R.id.btnNext)
        StartSupport.idleUntil(10) { at(main) == "signPhonePasswordFragment" }; StartSupport.idleUntil(1)
    }

    /** The texts of the dialog on screen (title, message, button), which is then closed; empty when none. */
    private fun dialogTexts(job: String, close: Boolean = true): List<String> {
        // Waits up to five seconds for a dialog to show, and returns early once one does.
        StartSupport.idleUntil(5) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Returns an empty list when no dialog showed, so callers can test for a text without a
        // null check.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        val texts = StartSupport.visibleTexts(dialog.window!!.decorView)
        println("[$job] dialog: $texts")
        // Closing by default clears the way for the next tap; one second of idling lets the
        // dismissal finish.
        if (close) { dialog.dismiss(); StartSupport.idleUntil(1) }
        return texts
    }
}
