package com.lanrotia.lanrotia

import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import com.hbb20.CountryCodePicker
import com.lanrotia.backend.Backend
import com.lanrotia.lanrotia.ui.main.MainActivity
import `in`.aabhasjindal.otptextview.OtpTextView
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J1: a new user registers by phone from the app's start and lands on the profile form. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var backend: Backend
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        backend = StartSupport.startBackend()
        Locale.setDefault(Locale("tr", "TR")) // the phone button is offered only in Turkish
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        backend.stop()
        stopKoin()
    }

    @Test
    fun newPhoneUserRegistersAndCompletesTheProfile() {
        registerNewPhoneUser()
    }

    /** J3: the new user fills in the profile form, saves, and lands on discover with the name stored. */
    @Test
    fun newPhoneUserSavesTheProfileAndReachesDiscover() {
        val main = registerNewPhoneUser()
        fun at() = main.resources.getResourceEntryName(main.navController!!.currentDestination!!.id)
        fun screen() = StartSupport.visibleTexts(main.window.decorView).also { println("[J3] ${at()}: $it") }

        main.findViewById<EditText>(R.id.etUserName).setText("yenikullanici")
        StartSupport.idleUntil(5) { main.findViewById<android.view.View>(R.id.ivUsernameStatus).visibility == android.view.View.VISIBLE }
        main.findViewById<android.view.View>(R.id.ivIamMan).performClick()
        main.findViewById<android.view.View>(R.id.ivwoman).performClick()
        main.findViewById<android.view.View>(R.id.etDate).performClick()
        main.findViewById<DatePicker>(R.id.datePicker).updateDate(1995, 4, 20)
        main.findViewById<CountryCodePicker>(R.id.ccpLocation).setCountryForNameCode("TR")
        StartSupport.idleUntil(1); screen()
        main.findViewById<android.view.View>(R.id.btnSave).performClick()
        StartSupport.idleUntil(10) { at() == "navigation_discover" }; StartSupport.idleUntil(1)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("[J3] dialog: ${StartSupport.visibleTexts(it.window!!.decorView)}") }
        screen()
        assertEquals("navigation_discover", at())
        val user = backend.users().single { it.phoneNumber?.endsWith("5321234567") == true }
        assertEquals("yenikullanici", user.userName)
        assertEquals("male", user.gender)
    }

    /** J1: from the app's start to the profile form; returns the main activity showing it. */
    private fun registerNewPhoneUser(): MainActivity {
        val main = StartSupport.launch().get() as MainActivity
        fun at() = main.resources.getResourceEntryName(main.navController!!.currentDestination!!.id)
        fun screen() = StartSupport.visibleTexts(main.window.decorView).also { println("[J1] ${at()}: $it") }
        assertEquals("SignMainFragment", at()); screen()

        main.findViewById<android.view.View>(R.id.btnPhone).performClick()
        StartSupport.idleUntil(2)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { sheet ->
            println("[J1] terms sheet: ${StartSupport.visibleTexts(sheet.window!!.decorView)}")
            sheet.findViewById<CheckBox>(R.id.cbAccept).isChecked = true
            sheet.findViewById<android.view.View>(R.id.btnNext).performClick()
        }
        StartSupport.idleUntil(5) { at() == "signPhoneEntryFragment" }; StartSupport.idleUntil(1)
        assertEquals("signPhoneEntryFragment", at()); screen()

        val phone = "905321234567" // as the picker sends it: country code and number, no "+"
        main.findViewById<EditText>(R.id.etPhoneNumber).setText("5321234567")
        main.findViewById<android.view.View>(R.id.btnNext).performClick()
        StartSupport.idleUntil(10) { at() == "signPhonePasswordFragment" }; StartSupport.idleUntil(1)
        assertEquals("signPhonePasswordFragment", at())
        StartSupport.idleUntil(10) { backend.lastCode(phone) != null }; screen()

        (main.findViewById<OtpTextView>(R.id.etOtp).getChildAt(0) as EditText).setText(backend.lastCode(phone)!!)
        main.findViewById<android.view.View>(R.id.btnNext).performClick()
        StartSupport.idleUntil(10) { at() == "registerUpdateInfoFragment" }; StartSupport.idleUntil(1)
        screen()
        assertEquals("registerUpdateInfoFragment", at())
        return main
    }
}
