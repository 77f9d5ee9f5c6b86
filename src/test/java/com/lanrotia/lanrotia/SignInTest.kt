package com.lanrotia.lanrotia

import android.widget.CheckBox
import android.widget.EditText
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
    }
}
