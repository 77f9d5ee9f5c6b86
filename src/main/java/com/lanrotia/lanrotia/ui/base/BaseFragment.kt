/*
 * Supplies shared behaviour for the app's fragments: keyboard control, simple and custom dialogs,
 * permission requests, gift sending, call start-up and purchase validation reporting. Each
 * fragment gets its own SharedViewModel, LogViewModel and MarketViewModel through Koin, while
 * CampaignViewModel is shared at activity scope. UserManager, CheckPendingUserUti and CallUtil are
 * injected. Helpers that build dialogs read fragment state such as the cached gift list and the
 * current user's credits, then report choices back through callbacks. onResume rebuilds the media
 * viewer sheets and re-attaches the video-call error observer, so that observer only lives from
 * the first resume onward.
 */
package com.lanrotia.lanrotia.ui.base

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.billing.BillingViewModel
import com.lanrotia.lanrotia.data.requests.BuyValidationRequest
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.LogViewModel
import com.lanrotia.lanrotia.ui.discover.CampaignViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.market.MarketViewModel
import com.lanrotia.lanrotia.util.CallUtil
import com.lanrotia.lanrotia.util.CheckPendingUserUti
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.dialogextensions.reportUserDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.permissionx.guolindev.PermissionX
import java.util.Locale
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseFragment: Fragment(){
    /**
     * Hides the soft keyboard for whatever view currently has focus in the host activity. It does
     * nothing when the fragment is detached, and with no focused view it passes a null token.
     */
    fun hideKeyboard() {
        activity?.let { activity ->
            val view = activity.currentFocus
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Runs on every resume, so the viewer sheets are new instances each time the fragment returns
     * to the foreground. Failures while building them or observing are swallowed, so a detached
     * fragment does not crash here.
     */
    override fun onResume() {
        super.onResume()

        try {
            dialogImageViewer = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme)
            dialogVideoViewer = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme)
            dialogVideoViewer = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme)

            // The observer is tied to the fragment's lifecycle and replaces any earlier one on
            // each resume. The camerDialog null check keeps a second error dialog from stacking
            // over one already shown.
            sharedVm.openVideoCallError.removeObservers(this)
            sharedVm.openVideoCallError.observe(this){ errorOpenCall ->
                if (errorOpenCall == "error" && camerDialog == null) {
                    try {
                        showVideoErrorDialog()
                    } catch (_: Exception) {
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Replaced with a new instance at the start of each setPurchaseValidation call, then reused
     * for every purchase in that call's list.
     */
    var buyValidationRequest: BuyValidationRequest? = BuyValidationRequest()
    /**
     * Scoped to this fragment by Koin's viewModel delegate, so each fragment gets its own
     * SharedViewModel. campaignViewModel below uses sharedViewModel and is shared with the host
     * activity.
     */
    val sharedVm: SharedViewModel by viewModel<SharedViewModel>()

    /**
     * The property getter for sharedVm already has the JVM name getSharedVm, so this function is
     * renamed to sharedVmOf on the JVM to avoid a signature clash.
     */
    @JvmName("sharedVmOf")
    fun getSharedVm(): SharedViewModel = sharedVm
    val currentUser: UserManager by inject()
    val campaignViewModel: CampaignViewModel by sharedViewModel()
    val checkPendingUserUti: CheckPendingUserUti by inject()
    val callUtil: CallUtil by inject()
    private val baseUserManager: UserManager by inject()
    val logViewModel: LogViewModel by viewModel()
    /**
     * Holds the last gift dialog opened by newGiftDialog so code outside that method can reach and
     * dismiss it.
     */
    var newDialog: Dialog? = null
    var newChatDialog: Dialog? = null
    val marketVm: MarketViewModel by viewModel()
    var camerSettingsBuilder: AlertDialog.Builder? = null
    /**
     * Non-null only while the camera error dialog is on screen. onResume's observer checks it to
     * decide whether a new error dialog may open.
     */
    var camerDialog: AlertDialog? = null
    var dialogImageViewer: BottomSheetDialog? = null
    var dialogVideoViewer: BottomSheetDialog? = null

    open fun onBackPressed() {}

    /**
     * Builds one validation request per purchase, sends it to billingViewModel, then logs a
     * Firebase purchase event per item and a Mixpanel event for the whole list. All of this runs
     * inside runOnUiThread, so nothing happens when the fragment has no activity.
     */
    fun setPurchaseValidation(
        purchase: List<Purchase>,
        priceCurrencyCode: String?,
        priceAmount: Double?,
        campaignId: Int?,
        quantity: String?,
        billingViewModel: BillingViewModel,
        purchaseSource: String
    ) {
        buyValidationRequest = BuyValidationRequest()
        activity?.runOnUiThread {
            for (purchaseItem in purchase) {
                buyValidationRequest?.orderId       = purchaseItem.orderId
                buyValidationRequest?.packageName   = requireActivity().packageName
                // Only the first product id of each purchase is used for the request and the
                // price-cache lookup.
                buyValidationRequest?.productId     = purchaseItem.products[0].toString()
                buyValidationRequest?.purchaseState = purchaseItem.purchaseState
                buyValidationRequest?.purchaseTime  = purchaseItem.purchaseTime
                buyValidationRequest?.purchaseToken = purchaseItem.purchaseToken
                buyValidationRequest?.currency      = priceCurrencyCode
                buyValidationRequest?.amount        = priceAmount
                buyValidationRequest?.campaignId    = campaignId
                buyValidationRequest?.purchaseSource=purchaseSource
                buyValidationRequest?.let { billingViewModel.purchaseBaseValidation(it) }

                // The cached ProductDetails list may be null, in which case amount and currency
                // keep the values passed in. A matching product overwrites them with its one-time
                // offer price.
                val cacheProductDetailsList: MutableList<ProductDetails>? = App.cacheProductDetailsList
                if (cacheProductDetailsList != null) {
                    for (product in cacheProductDetailsList) {
                        if (product.productId == purchaseItem.products[0].toString()){
                            // Billing prices are in micros, so 4,990,000 micros becomes 4.99. A
                            // product without one-time offer details yields 0.0.
                            buyValidationRequest?.amount        = product.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1_000_000.0) ?: 0.0
                            buyValidationRequest?.currency      = product.oneTimePurchaseOfferDetails?.priceCurrencyCode
                        }
                    }
                }

                logViewModel.sendFirebasePurchase(
                    Settings.Secure.getString(
                        requireActivity().contentResolver,
                        Settings.Secure.ANDROID_ID
                    ),
                    baseUserManager,
                    priceAmount, quantity?.toDouble(),
                    priceCurrencyCode,
                    purchaseItem.orderId
                )
            }
            // Sent once per call with the full purchase list, after the per-item loop.
            logViewModel.mixPanelEvent(purchase,baseUserManager)
        }
    }

    /**
     * Unlike setPurchaseValidation, this runs on the calling thread and builds a fresh request per
     * purchase. The source is fixed to "purchase-history", and amount and currency come only from
     * the product cache, with no caller values used.
     */
    fun setPurchaseHistoryValidation(
        purchase: List<Purchase>,
        priceCurrencyCode: String?,
        priceAmount: Double?,
        campaignId: Int?,
        quantity: String?,
        billingViewModel: BillingViewModel
    ) {
            for (purchaseItem in purchase) {
                val idtex               = BuyValidationRequest()
                idtex.orderId           = purchaseItem.orderId
                idtex.packageName       = requireActivity().packageName
                idtex.productId         = purchaseItem.products[0].toString()
                idtex.purchaseState     = purchaseItem.purchaseState
                idtex.purchaseTime      = purchaseItem.purchaseTime
                idtex.purchaseToken     = purchaseItem.purchaseToken
                idtex.campaignId        = campaignId
                idtex.purchaseSource    = "purchase-history"

                val cacheProductDetailsList: MutableList<ProductDetails>? = App.cacheProductDetailsList
                if (cacheProductDetailsList != null) {
                    for (product in cacheProductDetailsList) {
                        if (product.productId == purchaseItem.products[0].toString()){
                            idtex.amount                    = product.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1_000_000.0) ?: 0.0
                            idtex.currency                  = product.oneTimePurchaseOfferDetails?.priceCurrencyCode
                        }
                    }
                }
                // Each purchase is sent separately, so a list of three purchases produces three
                // purchaseHistoryValidation calls.
                billingViewModel.purchaseHistoryValidation(idtex)
                logViewModel.sendFirebasePurchase(
                    Settings.Secure.getString(
                        requireActivity().contentResolver,
                        Settings.Secure.ANDROID_ID
                    ),
                    baseUserManager,
                    priceAmount,
                    quantity?.toDouble(),
                    priceCurrencyCode,
                    purchaseItem.orderId
                )
            }
        logViewModel.mixPanelEvent(purchase,baseUserManager)
    }

    /**
     * Returns the first run of digits in the input, or an empty string when there is none. For
     * example, "100 Credits" gives "100" and "a12b34" gives "12".
     */
    fun extractQuantityNumber(input: String): String {
        val numberPattern = Regex("\\d+")
        return numberPattern.find(input)?.value ?: ""
    }

    /**
     * Builds the camera error alert with a settings button and a cancel button. Every path that
     * closes it clears camerDialog, so the onResume observer can open a later one.
     */
    private fun showVideoErrorDialog(){
        try {
            camerSettingsBuilder = AlertDialog.Builder(requireActivity())
            // Resets the LiveData value so that re-observing it on a later resume does not replay
            // "error" and reopen the dialog.
            sharedVm.openVideoCallError.postValue("")
            camerSettingsBuilder?.setTitle(requireActivity().getString(R.string.app_name))
            camerSettingsBuilder?.setMessage(requireActivity().getString(R.string.error_open_camera_call))
            camerSettingsBuilder?.setPositiveButton(requireActivity().getString(R.string.text_call_settings)) { dialog, which ->
                camerDialog?.dismiss()
                camerDialog = null
                // Navigates to call settings through the activity's nav_host_fragment controller.
                // It is skipped when the fragment is detached.
                activity?.let {
                    Navigation.findNavController(it, R.id.nav_host_fragment).navigate(R.id.callSettingsFragment) }
            }
            camerSettingsBuilder?.setNegativeButton(requireActivity().getString(R.string.text_cancel)) { dialog, which ->
                camerDialog?.dismiss()
                camerDialog = null
            }
            camerSettingsBuilder?.setOnDismissListener { camerDialog = null }
            camerDialog = camerSettingsBuilder?.show()
        } catch (_: Exception) {
        }
    }

    /**
     * Requests focus on the given field, then toggles the soft input with SHOW_FORCED so it
     * appears even without an explicit user tap.
     */
    fun showKeyboard(view: EditText?) {
        view?.requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Shows a single-button alert whose button runs clicked. yesButton defaults to the text_tamam
     * string and is read from the activity when the default is evaluated, so the fragment must be
     * attached.
     */
    fun showDialog(title: String,text: String, yesButton: String? = requireActivity().getString(R.string.text_tamam), clicked:()->Unit){
        val ad = AlertDialog.Builder(activity)
        ad.setTitle(title)
        ad.setMessage(text)
        ad.setPositiveButton(yesButton) { dialog, _ ->
            clicked()
        }
        ad.show()
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows a two-button alert that calls clicked(true) for the yes button and clicked(false) for
     * the no button. Dismissing it any other way calls neither.
     */
    fun showYesNoDialog(title: String,text: String,clicked:(yes: Boolean)->Unit){
        val ad = AlertDialog.Builder(activity)
        ad.setTitle(title)
        ad.setMessage(text)
        ad.setPositiveButton(requireActivity().getString(R.string.text_yes)) { dialog, _ ->
            clicked(true)
        }
        ad.setNegativeButton(requireActivity().getString(R.string.text_no)) { dialog, _ ->
            clicked(false)
        }
        ad.show()
    }

    /**
     * Opens the dots menu for another user. The block row's label follows isbloacked. Both the
     * block and report rows call selected, close the menu and log a "user_actions" analytics event
     * that differs only in action_type.
     */
    fun profileChooseView(user: Info, userName: String, isbloacked: Boolean, pageSource: String, relatedId: Int, selected:(type: String)->Unit){
        if (activity == null){ return }
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_dots)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<TextView>(R.id.tvTitle)!!.text = userName
        dialog.findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            dialog.dismiss()
        }
        if (isbloacked) {
            dialog.findViewById<TextView>(R.id.tvBlock)?.text = requireActivity().getString(R.string.text_unblock)
        }else{
            dialog.findViewById<TextView>(R.id.tvBlock)?.text = requireActivity().getString(R.string.text_block)
        }
        dialog.findViewById<TextView>(R.id.tvBlock)!!.setOnClickListener {
            selected("block")
            dialog.dismiss()
            val bundle = Bundle()
            // The device id comes from Settings.Secure.ANDROID_ID, and user_id falls back to an
            // empty string when no current user is loaded.
            bundle.putString("device_id",     Settings.Secure.getString(getActivity()?.contentResolver, Settings.Secure.ANDROID_ID))
            bundle.putString("device_version",Build.VERSION.RELEASE)
            bundle.putString("app_version",   "4.5.408")
            bundle.putString("user_id",       currentUser.currentUser?.info?.id ?: "")
            bundle.putString("action_type",   "Block")
            MainActivity.firebaseAnalytics?.logEvent("user_actions", bundle)
        }
        dialog.findViewById<TextView>(R.id.tvReport)!!.setOnClickListener {
            selected("report")
            // Report also opens reportUserDialog with the page source and related id before this
            // menu is dismissed.
            reportUserDialog(relatedId, pageSource, user.id.toString())
            dialog.dismiss()
            val bundle = Bundle()
            bundle.putString("device_id",           Settings.Secure.getString(getActivity()?.contentResolver, Settings.Secure.ANDROID_ID))
            bundle.putString("device_version",      Build.VERSION.RELEASE)
            bundle.putString("app_version",         "4.5.408")
            bundle.putString("user_id",             currentUser.currentUser?.info?.id ?: "")
            bundle.putString("action_type",         "Complain")
            MainActivity.firebaseAnalytics?.logEvent("user_actions", bundle)
        }
        dialog.show()
    }

    /**
     * Offers photo or video and reports the choice as the string "photo" or "video" before
     * closing. Cancelling by back press or an outside tap reports nothing.
     */
    fun selectMultimediaType(selected:(type: String)->Unit){
        if (activity == null){ return }
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_select_multimedia_type)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<TextView>(R.id.tvPhoto)!!.setOnClickListener {
            selected("photo")
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.tvVideo)!!.setOnClickListener {
            selected("video")
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Explains the need for background-run permission. The llCall row invokes settings and closes
     * the dialog, while cancel only closes it.
     */
    fun backgroundRunPermission(settings:()->Unit){
        if (activity == null){ return }
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_backgroun_permission)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<LinearLayout>(R.id.llCall)!!.setOnClickListener {
            settings()
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Sends a gift when the user can pay for it. Otherwise it opens the market sheet with source
     * "send-gift-profile" and returns without calling clicked.
     */
    fun sendGift(user: Info, gift: Gifts, clicked:(sent: Boolean)->Unit){
        try {
            // Missing credits count as 0, and a gift without a price counts as 1. For example, 5
            // credits against a 10-credit gift opens the market, unless freeCallUser is true,
            // which skips the check.
            if ((sharedVm.userManager.currentUser?.info?.account?.credits ?: 0).toInt() < (gift.credits ?: 1) && sharedVm.userManager.currentUser?.info?.freeCallUser != true){
                (activity as MainActivity?)?.bottomMarketDialog(requireActivity(), null, null, null, "send-gift-profile")
                return
            }
            // The success dialog appears only when the SharedViewModel callback fires.
            // clicked(true) below runs right after the request is started, not after it completes.
            sharedVm.sendGift(user.id ?: "", gift.productId ?: ""){
                successDialog(user,gift)
            }
            clicked(true)
        }catch (_: Exception){}
    }

    @Suppress("DEPRECATION")
    fun newGiftDialog(user: Info, peakVisible: Boolean? = true, integer: Int? = 0, clicked:(gift: Gifts)->Unit){
        newDialog = if (activity != null) Dialog(activity!!, R.style.Theme_Custom_Dialog) else null
        val giftAdapter = sharedVm.gifts_2.value?.body?.let {
            GiftAdapter(it, baseUserManager, GiftClickListener(peakVisible, this, user, clicked))
        }
        newDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        newDialog?.setCancelable(true)
        newDialog?.setContentView(R.layout.user_profile_gift_dialog)
        // integer 0, the default, pins the dialog 78 dp from the top. Any other value, including
        // null, pins it 3 dp from the bottom.
        if (integer != null && integer == 0) {
            newDialog?.window?.attributes?.y = dpToPxDialog(78)
            newDialog?.window?.attributes?.horizontalWeight = 50f
            newDialog?.window?.attributes?.gravity = Gravity.TOP
        } else {
            newDialog?.window?.attributes?.y = dpToPxDialog(3)
            newDialog?.window?.attributes?.horizontalWeight = 50f
            newDialog?.window?.attributes?.gravity = Gravity.BOTTOM
        }
        newDialog!!.findViewById<RecyclerView>(R.id.rcvGiftNew)!!.apply { adapter = giftAdapter }
        newDialog?.show()
    }

    @Suppress("DEPRECATION")
    fun newChatGiftDialog(user: Info,peakVisible: Boolean? = true, clicked:(gift: Gifts)->Unit){
        newChatDialog = if (activity != null) Dialog(activity!!, R.style.Theme_Custom_Dialog) else null
        val giftAdapter = sharedVm.gifts_2.value?.body?.let {
            GiftAdapter(it, baseUserManager) { gift ->
                if (peakVisible == true) newChatDialog?.dismiss()
                clicked(gift)
            }
        }
        newChatDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        newChatDialog?.setCancelable(true)
        newChatDialog?.setContentView(R.layout.user_profile_gift_dialog)
        newChatDialog?.window?.attributes?.y = dpToPxDialog(78)
        newChatDialog?.window?.attributes?.horizontalWeight = 50f
        newChatDialog?.window?.attributes?.gravity = Gravity.BOTTOM

        newChatDialog!!.findViewById<RecyclerView>(R.id.rcvGiftNew)!!.apply { adapter = giftAdapter }
        newChatDialog?.show()
    }

    /**
     * Uses the system-wide display density and truncates the result. At density 2.625, 78 dp gives
     * 204.75, which becomes 204 px.
     */
    private fun dpToPxDialog(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Shows the gift confirmation. The X1X placeholder in the success string is replaced with the
     * gift label, or an empty string when there is none, and the user name is prefixed.
     */
    fun successDialog(user: Info, gift: Gifts){
        if (activity == null){ return }
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_success)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvDesc = dialog.findViewById<TextView>(R.id.tvDescription)!!
        dialog.findViewById<ImageView>(R.id.closeSuccessDialog)!!.setOnClickListener { dialog.dismiss() }
        tvDesc.text = user.userName.toString() + " " + requireActivity().getString(R.string.text_success_gift_desc).replace("X1X", gift.label ?: "")
        dialog.show()
    }

    /**
     * Requests READ_MEDIA_IMAGES on API 33 and above and READ_EXTERNAL_STORAGE below that. granted
     * runs only when every requested permission is granted, and any denial shows a toast instead.
     */
    fun permissionCheck(granted:()->Unit){
        PermissionX.init(requireActivity())
            .permissions(if (Build.VERSION.SDK_INT >= 33) android.Manifest.permission.READ_MEDIA_IMAGES
            else android.Manifest.permission.READ_EXTERNAL_STORAGE)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    granted()
                } else {
                    Toast.makeText(requireContext(), "Please Check Your Permission", Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Same flow as permissionCheck but for the camera permission alone.
     */
    fun permissionCheckWithCamera(granted:()->Unit) {
        PermissionX.init(requireActivity())
            .permissions(android.Manifest.permission.CAMERA)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    granted()
                } else {
                    Toast.makeText(requireContext(), "Please Check Your Permission", Toast.LENGTH_SHORT).show()
                }
            }
    }

    @Suppress("DEPRECATION")
    fun getPath(uri: Uri?): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = requireActivity().managedQuery(uri, projection, null, null, null)
        val column_index = cursor?.getColumnIndex(MediaStore.Images.Media.DATA) ?: -1
        if (cursor == null || column_index < 0 || !cursor.moveToFirst()) return null
        return cursor.getString(column_index)
    }

    /**
     * Starts a call only for users with at least one credit or with freeCallUser set. Otherwise,
     * after a 500 ms delay, it asks the loading state to show its bottom dialog and returns.
     */
    fun callUser(user: Info, type: Int, callInfoRequest: CallInfoRequest){
        if ((sharedVm.userManager.currentUser?.info?.account?.credits == null || sharedVm.userManager.currentUser?.info?.account?.credits!! < 1) && sharedVm.userManager.currentUser?.info?.freeCallUser != true){
            // The delay is posted through MainActivity.mActivity, so nothing is shown when that
            // static reference is null.
            MainActivity.mActivity?.runOnUiThread { Handler().postDelayed({ sharedVm.loadingStateUtil.showBottomDialog.postValue(true) }, 500)}
            return
        }else{
            user.id?.let {
                MainActivity.mActivity?.let { it2 ->
                    if (user.profile?.callType == 1) {
                        // Users whose callType is 1 can only be called when the device language is
                        // Turkish and isUserCanCall approves. Other languages get an error dialog.
                        // If the device is Turkish but isUserCanCall declines, this method does
                        // nothing further.
                        if (Locale.getDefault().language == "tr") {
                            if (checkPendingUserUti.isUserCanCall(it2)) {
                                // This branch does not pass type to sharedVm.callUser, whereas the
                                // branch below does. Both hand the result to callUtil together
                                // with the original type.
                                sharedVm.callUser(it, callInfoRequest = callInfoRequest) { it1 -> callUtil.callUser(it1, it2, user, type) }
                            }
                        } else {
                            (activity as MainActivity?)?.showDialog(getString(R.string.app_name), getString(R.string.error_just_turkish_number), clicked = {})
                        }
                    } else {
                        sharedVm.callUser(it, type, callInfoRequest) { it1 -> callUtil.callUser(it1, it2, user, type) }
                    }
                }
            }
        }
    }

    /**
     * Extracts header.error.message from a JSON error body and shows it in an alert whose button
     * navigates to the discover screen. A null body shows an empty message. Malformed JSON or
     * missing keys throw a JSONException, which is caught and printed, so no dialog appears.
     */
    fun handleObserveError(errorBody: String?){
        try {
            val responseObj = errorBody?.let { JSONObject(it) }
            val message = responseObj?.getJSONObject("header")?.getJSONObject("error")?.getString("message") ?: ""
            showDialog(
                getString(R.string.app_name),
                message,
                clicked = {
                    activity?.let {
                        Navigation.findNavController(it, R.id.nav_host_fragment)
                            .navigate(R.id.navigation_discover)
                    }
                }
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the photo alert layout, which closes on its button or on its own after 7000 ms. The
     * no-argument Handler posts to the looper of the calling thread.
     */
    fun showCustomWarningDialog(){
        val dialog = Dialog(requireContext(), R.style.NoTitleDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_alert_photo)
        dialog.findViewById<ImageView>(R.id.closeDialog)!!.setOnClickListener {
            dialog.dismiss()
        }
        Handler().postDelayed({ dialog.dismiss() }, 7000)
        dialog.show()
    }

    /**
     * Builds a black full-screen layout in code, with a close icon above an image that Glide loads
     * from imageUrl and caches on disk in all forms.
     */
    fun showImageDialog(imageUrl: String) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Create main layout
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.BLACK)
        }

        // Create close button
        val closeButton = AppCompatImageView(layout.context).apply {
            setImageResource(R.drawable.ph_word_close)
            adjustViewBounds = true
            setOnClickListener { dialog.dismiss() }
            // The icon height goes through dpToPx, but the margins are given in raw pixels.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(30)).apply {
                setMargins(16, 10, 16, 0)
                gravity = Gravity.TOP or Gravity.END
            }
        }
        layout.addView(closeButton)

        // Create image view
        val imageView = ImageView(layout.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Load image using Glide
        Glide.with(layout.context)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .into(imageView)

        layout.addView(imageView)

        // Set the layout as dialog content
        dialog.setContentView(layout)

        // Set dialog window properties
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog.show()
    }

    /**
     * Uses the fragment's own resources and rounds to the nearest pixel. At density 2.625, 30 dp
     * gives 78.75 plus 0.5, which becomes 79 px.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }
}
