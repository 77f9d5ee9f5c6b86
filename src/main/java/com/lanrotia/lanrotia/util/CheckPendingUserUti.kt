/*
 * Runs the flow that makes a user without a phone number add one: isUserCanCall checks the current
 * user, showPhoneDialog collects and validates a number, and showVerify takes the one-time code.
 * The phone sheet sends the number through stViewModel.updatePhoneVerification and, on success,
 * opens the verify sheet. The verify sheet confirms a phone or an email through the view model,
 * logs analytics and refreshes the user. The outcomes go out through two LiveData fields. Each
 * sheet keeps a local isSending flag that its callbacks share.
 */
package com.lanrotia.lanrotia.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hbb20.CountryCodePicker
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import `in`.aabhasjindal.otptextview.OtpTextView

/**
 * Both dialog methods cast the passed Activity to MainActivity to show results, so they must be
 * called from that activity.
 */
class CheckPendingUserUti(var userManager: UserManager,var stViewModel: SettingsViewModel,var context:Context) {

    /**
     * Carries "emptyPhoneNumber", posted only when a user with no phone number has callType 1.
     */
    val isShowPendingDialog = MutableLiveData<String>()
    /**
     * Gets true once the user has been reloaded after a confirmed code.
     */
    val refreshScreen = MutableLiveData<Boolean>()

    /**
     * Holds the phone-entry sheet; each showPhoneDialog call replaces it.
     */
    var dialogEmail: BottomSheetDialog? = null
    /**
     * Holds the code-entry sheet; each showVerify call replaces it.
     */
    var dialogVerify: BottomSheetDialog? = null

    /**
     * Returns true when the current user has a phone number. Otherwise it opens the phone sheet
     * and returns false. A null user or null info also counts as missing.
     */
    fun isUserCanCall(activity: Activity): Boolean {
        var dCode = userManager.getCurrentUser()?.info?.phoneNumber
        if (dCode==null){
            var callType = userManager.getCurrentUser()?.info?.profile?.callType
            if (callType==1)
                isShowPendingDialog.postValue("emptyPhoneNumber")
            // Runs whatever callType is; only the LiveData post depends on it.
            showPhoneDialog(activity)
            return false
        }
        return true
    }

    private fun showPhoneDialog(activity: Activity?) {
        // Fails with a NullPointerException on a null activity, although the parameter is
        // nullable.
        dialogEmail = BottomSheetDialog(activity!!, R.style.AppBottomSheetDialogTheme)
        dialogEmail?.setContentView(R.layout.bottom_enter_phone)
        var ccpPhone = dialogEmail?.findViewById<CountryCodePicker>(R.id.ccp)!!
        var etPhoneNumber = dialogEmail?.findViewById<EditText>(R.id.etPhoneNumber)!!
        var llNumber = dialogEmail?.findViewById<LinearLayout>(R.id.llNumber)!!
        var btnSave = dialogEmail?.findViewById<RelativeLayout>(R.id.btnSave)!!


        // Sets the picker's default country by its dialing code; users can still change it.
        ccpPhone.setCountryForPhoneCode(90)
        ccpPhone.showNameCode(false)
        // Binds the field to the picker so validity and fullNumber follow the text typed there.
        ccpPhone.registerCarrierNumberEditText(etPhoneNumber)
        ccpPhone.setPhoneNumberValidityChangeListener { isValidNumber ->
            if (isValidNumber)
                btnSave.alpha = 1.0f
            else
                btnSave.alpha = 0.5f

            // An empty field keeps the normal background even though it is invalid, so the error
            // frame appears only once the user has typed something.
            if (!isValidNumber && etPhoneNumber.text.toString().length > 0) {
                llNumber.setBackgroundResource(R.drawable.bg_phone_edittext_error)
            }else{
                llNumber.setBackgroundResource(R.drawable.bg_phone_edittext)
            }
        }

        // guards against duplicate requests while one is in flight
        var isSending = false
        // Every path clears isSending again: success, server failure and a local invalid number.
        // This blocks only double taps while a request is pending.
        btnSave.setOnClickListener {
            if (!isSending) {
                isSending = true
                if (ccpPhone.isValidFullNumber()) {
                    stViewModel.updatePhoneVerification(
                        ccpPhone.fullNumber ?: "",
                        {
                            isSending = false
                            // Opens the code sheet before the phone sheet closes; the close
                            // callback given is a no-op.
                            showVerify(ccpPhone.fullNumber ?: "",activity, "phone", {})
                            dialogEmail?.dismiss()
                        },
                        {
                            isSending = false
                            (activity as MainActivity).showDialog(context?.getString(R.string.app_name) ?: "",it) {}
                        }
                    )

                } else {
                    isSending = false
                }
            }
        }
        // Shows the sheet only while the activity is alive. The dismiss before show is harmless on
        // a fresh dialog.
        if (activity != null && !activity.isFinishing) {
            dialogEmail?.dismiss()
            dialogEmail?.show()
        }
    }

    /**
     * Any type other than "phone" is treated as email, both for the wording and for the call used.
     * info is the phone number or address being confirmed.
     */
    fun showVerify(info: String,activity: Activity,type:String,close:()->Unit) {
        dialogVerify = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
        dialogVerify?.setContentView(R.layout.bottom_enter_verifycode)
        var etOtp = dialogVerify?.findViewById<OtpTextView>(R.id.etOtp)!!
        var btnSave = dialogVerify?.findViewById<RelativeLayout>(R.id.btnSave)!!
        var title = dialogVerify?.findViewById<TextView>(R.id.tvTitle)!!
        var subTitle = dialogVerify?.findViewById<TextView>(R.id.tvSubTitle)!!

        // The title and subtitle texts are hard-coded here rather than taken from resources.
        if (type=="phone") {
            title.text = "Telefon Numarası Doğrula"
            subTitle.text = "Telefonuna gelen doğrulama kodunu gir"
        }else{
            title.text = "E-posta Doğrula"
            subTitle.text = "E-posta adresine gelen doğrulama kodunu gir"
        }

        var isSending = false
        btnSave.setOnClickListener {
            if (!isSending) {
                isSending = true
                if (type == "phone") {
                    
                    // A missing OTP is sent as an empty string, so the server decides whether it
                    // is rejected.
                    stViewModel.updatePhone(
                        info,
                        etOtp.getOTP() ?: "",
                        {
                            isSending = false
                            (activity as MainActivity).showDialog(
                                context?.getString(R.string.app_name) ?: "",
                                activity.getString(R.string.text_success)
                            ) {
                                // This block runs only from the success dialog's callback. For a
                                // phone the sheet closes and the refresh starts before close();
                                // the email branch calls close() first.
                                dialogVerify?.dismiss()
                                stViewModel.refreshUserWithResponse {
                                    refreshScreen.postValue(true)
                                }
                                close()
                            }
                            // These events are logged right after showDialog is called, not in its
                            // callback. The phone branch logs step 8 then registration_success
                            // with step 10. Both bundles carry the Android ID, the OS release and
                            // a fixed app version string.
                            var bundle = Bundle()
                            bundle.putString("device_id",Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID))
                            bundle.putString("device_version", Build.VERSION.RELEASE)
                            bundle.putString("app_version", "4.5.408")
                            bundle.putInt("step",8)
                            MainActivity.firebaseAnalytics?.logEvent("contact_info_phone", bundle)

                            var bundle2 = Bundle()
                            bundle2.putString("device_id", Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID))
                            bundle2.putString("device_version", Build.VERSION.RELEASE)
                            bundle2.putString("app_version", "4.5.408")
                            bundle2.putInt("step",10)
                            MainActivity.firebaseAnalytics?.logEvent("registration_success", bundle2)
                        },
                        {
                            // On failure the sheet stays open so the user can retype the code.
                            isSending = false
                            (activity as MainActivity).showDialog(
                                context?.getString(R.string.app_name) ?: "",
                                it) {}
                        }
                    )
                } else {
                    
                    stViewModel.updateEmail(
                        info,
                        etOtp.getOTP() ?: "",
                        {
                            isSending = false
                            (activity as MainActivity).showDialog(
                                context?.getString(R.string.app_name) ?: "",
                                activity.getString(R.string.text_success)
                            ) {
                                // close() runs before the sheet is dismissed, unlike the phone
                                // branch.
                                close()
                                dialogVerify?.dismiss()
                                stViewModel.refreshUserWithResponse {
                                    refreshScreen.postValue(true)
                                }
                            }
                            // The email branch logs step 9 under contact_info_mail, then the same
                            // registration_success step 10 event.
                            var bundle = Bundle()
                            bundle.putString("device_id",Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID))
                            bundle.putString("device_version", Build.VERSION.RELEASE)
                            bundle.putString("app_version", "4.5.408")
                            bundle.putInt("step",9)
                            MainActivity.firebaseAnalytics?.logEvent("contact_info_mail", bundle)

                            var bundle2 = Bundle()
                            bundle2.putString("device_id", Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID))
                            bundle2.putString("device_version", Build.VERSION.RELEASE)
                            bundle2.putString("app_version", "4.5.408")
                            bundle2.putInt("step",10)
                            MainActivity.firebaseAnalytics?.logEvent("registration_success", bundle2)
                        },
                        {
                            isSending = false
                            (activity as MainActivity).showDialog(
                                context?.getString(R.string.app_name) ?: "",
                                it) {}
                        }
                    )
                }
            }
        }

        // Unlike showPhoneDialog, this shows without checking whether the activity is finishing.
        dialogVerify?.show()
    }
}
