/*
 * Top-level helpers for the voice room and live-stream screens: they build and show dialogs and
 * bottom sheets, keep a chat list scrolled to its end, read server error JSON, collect flows with
 * lifecycle awareness and pull numbers out of text. Nearly every dialog follows the same steps:
 * create it, inflate a layout, make the window transparent and centred, look up views by id, wire
 * click listeners to the caller's callbacks, then show it. The goal dialogs share two top-level
 * fields that record the last gift picked. Results go back to the caller only through lambdas; no
 * helper returns a value except getTopFragment and extractNumber.
 */
package com.lanrotia.lanrotia.ui.voiceroom.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftItem
import com.lanrotia.lanrotia.data.response.livestream.userlist.UserListResponse
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.livestream.open_live.GoalsAdapter
import com.lanrotia.lanrotia.ui.livestream.stream.StreamGiftAdapter
import com.lanrotia.lanrotia.ui.livestream.stream.StreamMarketAdapter
import com.lanrotia.lanrotia.ui.livestream.stream.StreamMessageAdapter
import com.lanrotia.lanrotia.ui.livestream.stream.StreamMessages
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.UserType
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomFragment
import com.lanrotia.lanrotia.ui.voiceroom.voicesettings.AllViewerUserAdapter
import com.lanrotia.lanrotia.util.CustomBadgeView
import com.lanrotia.lanrotia.util.dialogextensions.setButtonClick
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Name of the last gift picked. setNewGoal and setChosenGoalDialogGift both write it, and
 * setNewGoal reads it for the goal text. Nothing here resets it, so a pick stays until the next
 * pick, even across dialogs.
 */
var selectedGift: String? = null
/**
 * Code of the last gift picked. Only the goal adapter's click in setNewGoal sets it, and the start
 * button passes it to onUpdateGoal.
 */
var selectedGiftCode: String? = null

/**
 * Scrolls the chat to its last index, itemCount - 1; with 10 messages it scrolls to index 9. The
 * scroll runs 800 ms later on the main looper, so rows added just before it are already bound, and
 * any exception it throws is only printed.
 */
fun goToDown(adapter: StreamMessageAdapter, rcvChat: RecyclerView) {
    Handler(Looper.getMainLooper()).postDelayed({
        try {
            rcvChat.smoothScrollToPosition(adapter.itemCount - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }, 800)
}

/**
 * Adds a message, then scrolls down. This 500 ms post plus the 800 ms in goToDown means the scroll
 * starts about 1300 ms after the message is added.
 */
fun setMessageAdapter(
    rcvMainAdapter: StreamMessageAdapter,
    message: StreamMessages,
    rcvChat: RecyclerView
) {
    rcvMainAdapter.addMessage(message)
    Handler(Looper.getMainLooper()).postDelayed({
        goToDown(rcvMainAdapter, rcvChat)
    }, 500)
    rcvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }
    })
}
/**
 * Reads header.error.message from a JSON error body and shows it under the app name. A null error
 * gives a dialog with an empty message. Malformed JSON or a missing key throws JSONException,
 * which is caught and printed, so no dialog appears.
 */
fun handleObserveError(
    error: String?,
    activity: MainActivity,
    ) {
    try {
        val jsonObject = error?.let { JSONObject(it) }
        val errorMessage = jsonObject?.getJSONObject("header")?.getJSONObject("error")?.getString("message")
        activity.showDialog(ContextCompat.getString(activity, R.string.app_name), errorMessage.orEmpty()) {}
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * Calls onClose with the code as text, such as "2906", only when header.error.errorCode is 2906 or
 * 2907. Any other code, a null error or JSON that fails to parse calls nothing.
 */
fun handleCloseStreamError(
    error: String?,
    onClose : (String) -> Unit,
    ) {
    try {
        val jsonObject = error?.let { JSONObject(it) }
        val errorCode = jsonObject?.getJSONObject("header")?.getJSONObject("error")?.getInt("errorCode")
        if (errorCode == 2906 || errorCode == 2907){
            onClose(errorCode.toString())
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * Confirmation dialog built on the shared stream-warning layout, whose views carry gift names.
 * Accept runs onAccept and then dismisses. Cancel or a back press only dismisses, and the second
 * button's label is replaced with the cancel string.
 */
fun VoiceRoomFragment.setBePublisherDialog(
    title: String,
    desc: String,
    onAccept: () -> Unit,
) {
    val dialog = Dialog(requireContext(), R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_stream_warning)
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val txtWarningTitle = dialog.findViewById<TextView>(R.id.txtSendGiftTitle)
    val txtWarningDesc = dialog.findViewById<TextView>(R.id.txtSendGiftDesc)
    txtWarningTitle.text = title
    txtWarningDesc.text = desc
    val btnArize = dialog.findViewById<Button>(R.id.btnSendStreamGift)
    val btnClose = dialog.findViewById<Button>(R.id.btnRejectStreamGift)
    btnClose.text = this@setBePublisherDialog.getString(R.string.text_cancel)
    btnArize.setOnClickListener {
        onAccept()
        dialog.dismiss()
    }
    btnClose.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Bottom sheet that lists users through the caller's adapter. The kick and profile callbacks are
 * wrapped so the sheet is dismissed before the caller's lambda runs. They are set before
 * updateData, so rows bound from the new data already use them. The adapter's callbacks stay
 * assigned after the sheet closes.
 */
fun VoiceRoomFragment.setOnSubsCountDialog(
    adapter: AllViewerUserAdapter,
    data: List<UserListResponse>,
    onKickClick : (UserListResponse) -> Unit,
    onProfileClick : (UserListResponse) -> Unit,
) {
    val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.layout_stream_user_list)

    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val ivCloseStreamSettings = dialog.findViewById<ImageView>(R.id.ivCloseVoiceRoomAtendee)

    val rcvList = dialog.findViewById<RecyclerView>(R.id.rcvUserVoiceRoomList)
    rcvList?.adapter = adapter
    adapter.onKickClick = {
        dialog.dismiss()
        onKickClick(it)
    }
    adapter.onUserProfileClick = {
        dialog.dismiss()
        onProfileClick(it)
    }

    adapter.updateData(data)
    ivCloseStreamSettings?.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}



/**
 * Notice on the stream-warning layout that closes itself. A delayed task dismisses it after 1000
 * ms, and either button closes it sooner.
 */
fun VoiceRoomFragment.acceptedPublisher(
    title: String,
    desc: String,
) {
    val dialog = Dialog(requireContext(), R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_stream_warning)
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val txtWarningTitle = dialog.findViewById<TextView>(R.id.txtSendGiftTitle)
    val txtWarningDesc = dialog.findViewById<TextView>(R.id.txtSendGiftDesc)
    txtWarningTitle.text = title
    txtWarningDesc.text = desc
    val btnArize = dialog.findViewById<Button>(R.id.btnSendStreamGift)
    val btnClose = dialog.findViewById<Button>(R.id.btnRejectStreamGift)
    Handler().postDelayed({
        // A button may already have dismissed it, so the task checks isShowing and closes only a
        // dialog that is still open.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }, 1000)
    btnArize.setOnClickListener {
        dialog.dismiss()
    }
    btnClose.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * End-stream confirmation. Here the dialog is dismissed before onEndStream runs, and the buttons
 * are looked up as TextViews because this layout is not the warning one.
 */
fun VoiceRoomFragment.setCloseStreamDialog(
    title: String,
    onEndStream: () -> Unit,
) {
    val dialog = Dialog(requireContext(), R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_close_stream)
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val txtWarningTitle = dialog.findViewById<TextView>(R.id.txtSendGiftTitle)
    val btnArize = dialog.findViewById<TextView>(R.id.btnSendStreamGift)
    val btnClose = dialog.findViewById<TextView>(R.id.btnRejectStreamGift)

    btnArize.setOnClickListener {
        dialog.dismiss()
        onEndStream()
    }
    btnClose.setOnClickListener {
        dialog.dismiss()
    }
    txtWarningTitle.text = title
    dialog.show()
}

/**
 * Stream-ended notice. It uses the passed context, not requireContext, and it cannot be cancelled,
 * so only the button or the close icon closes it. Both of those run onClose and then dismiss.
 */
fun VoiceRoomFragment.setClosedDialog(
    onClose: () -> Unit,
    context: Context
) {
    val dialog = Dialog(context, R.style.NoTitleDialogTheme)
    DialogDismissLifecycleObserver(dialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.layout_stream_closed)
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val btnClose = dialog.findViewById<Button>(R.id.btnStreamEnded)
    val closeLayout = dialog.findViewById<ImageView>(R.id.closeEndedStream)


    btnClose.setOnClickListener {
        onClose()
        dialog.dismiss()
    }

    closeLayout.setOnClickListener {
        onClose()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Warning that cannot be cancelled, with a title and two descriptions. Its button and its close
 * icon behave the same way: dismiss, then finish.
 */
fun VoiceRoomFragment.setWarningDialog(
    title: String,
    desc: String,
    descTwo: String,
    type : Int? = null,
    text: String? = null,
    finish: () -> Unit,
) {
    val dialog = Dialog(requireContext(), R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.layout_warning)
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val txtWarningTitle = dialog.findViewById<TextView>(R.id.txtSendGiftTitle)
    val txtWarningDesc = dialog.findViewById<TextView>(R.id.txtStreamWarningDesc)
    val txtWarningDescTwo = dialog.findViewById<TextView>(R.id.txtSendGiftDesc)
    val btnArize = dialog.findViewById<Button>(R.id.btnResetGoals)
    val closeLayout = dialog.findViewById<ImageView>(R.id.closeSuccessDialog)
    // The button label changes only when type is 2; any other type, or null, keeps the layout's
    // label. With type 2 and a null text, the label becomes empty.
    if (type == 2){
        btnArize.text = text
    }
    btnArize.setOnClickListener {
        dialog.dismiss()
        finish()
    }
    closeLayout.setOnClickListener {
        dialog.dismiss()
        finish()
    }
    txtWarningTitle.text = title
    txtWarningDesc.text = desc
    txtWarningDescTwo.text = descTwo
    dialog.show()
}

/**
 * Kick confirmation anchored to the bottom of the screen. The button colour is set to stream_red,
 * and the second button is relabelled as cancel.
 */
fun VoiceRoomFragment.kickWarningStreamerDialog(
    title: String,
    desc: String,
    onKick: () -> Unit,
) {
    val dialog = Dialog(requireContext(), R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_stream_warning)
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    val displayMetrics = resources.displayMetrics
    val height = displayMetrics.heightPixels
    // With bottom gravity, y raises the window above the bottom edge: a 2000 px tall screen gives
    // an offset of 400 px.
    val offset = (height * 0.2).toInt()
    dialog.window?.attributes?.apply {
        gravity = Gravity.BOTTOM
        y = offset
    }

    val txtWarningTitle = dialog.findViewById<TextView>(R.id.txtSendGiftTitle)
    val txtWarningDesc = dialog.findViewById<TextView>(R.id.txtSendGiftDesc)
    txtWarningTitle.text = title
    txtWarningDesc.text = desc
    val btnArize = dialog.findViewById<Button>(R.id.btnSendStreamGift)
    val btnClose = dialog.findViewById<Button>(R.id.btnRejectStreamGift)
    btnArize.setBackgroundColor(requireContext().getColor(R.color.stream_red))
    btnClose.text = this@kickWarningStreamerDialog.getString(R.string.text_cancel)
    btnArize.setOnClickListener {
        onKick()
        dialog.dismiss()
    }
    btnClose.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Goal editor built on the voice-start layout. Its user-limit views are hidden, and its diamond
 * slider is reused for the goal amount. The two checkboxes pick a diamond goal or a gift goal. The
 * slider and the gift adapter update the preview text, and the start button reports the choice
 * through onUpdateGoal.
 */
fun VoiceRoomFragment.setNewGoal(
    adapter: GoalsAdapter,
    onUpdateGoal: (Int, String?, Int) -> Unit,
    onGiftSelected: () -> Unit
) {
    val dialog = Dialog(requireContext(), R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_start_voice_stream)
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val llType = dialog.findViewById<LinearLayout>(R.id.lltitle)
    val txtMaxUser = dialog.findViewById<TextView>(R.id.txtMaksUser)
    val seekbar = dialog.findViewById<Slider>(R.id.slider2)
    val sliderDiamond = dialog.findViewById<Slider>(R.id.slider)
    sliderDiamond.isEnabled = true
    // The amount runs from 0 to 50000 in steps of 5000, so there are 11 positions. valueTo is set
    // before valueFrom and value, and the later values all fall inside that range.
    sliderDiamond.valueTo = 50000F

    sliderDiamond.valueFrom = 0F
    sliderDiamond.stepSize = 5000F
    sliderDiamond.value = 0F
    val sliderLayout = dialog.findViewById<LinearLayout>(R.id.llInfoSlider)
    llType.notShow()
    txtMaxUser.notShow()
    seekbar.notShow()
    sliderLayout.notShow()
    val checkBox1 = dialog.findViewById<CheckBox>(R.id.chosenDiamondChip)
    val checkBox2 = dialog.findViewById<CheckBox>(R.id.checkGift)
    val btnStart = dialog.findViewById<MaterialButton>(R.id.buttonStartVoice)
    val typedGoal = dialog.findViewById<TextView>(R.id.txtChosenDiamond)
    val ivColseStream = dialog.findViewById<ImageView>(R.id.ivCloseOpenVoice)

    btnStart.text = this@setNewGoal.getString(R.string.txt_stream_add)
    // The boxes behave like radio buttons: checking one unchecks the other and resets the preview
    // text. Unchecking one by hand leaves both unchecked, and that gives goal type 0 at start.
    checkBox1.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            checkBox2.isChecked = false
            typedGoal.text = this@setNewGoal.getString(R.string.txt_stream_type_goal)
        }
    }

    checkBox2.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            checkBox1.isChecked = false
            typedGoal.text = this@setNewGoal.getString(R.string.txt_stream_type_goal)
            // Runs only when the gift box becomes checked. It lets the caller open a gift picker.
            onGiftSelected()
        }
    }

    // The slider value is a Float, so 15000 shows as "15000.0" before the diamond label, while 0
    // is written as "0". With the gift box checked, nothing changes until selectedGift has a
    // value: a 0 amount shows only the gift name, and any other amount shows the number before it.
    sliderDiamond.addOnChangeListener { _, value, _ ->
        if (checkBox1.isChecked) {
            if (value == 0F){
                typedGoal.text = "0 ${requireContext().getString(R.string.txt_stream_type_diamond)}"
                setButtonClick(btnStart,checkBox1,checkBox2,requireContext())
            } else {
                typedGoal.text = "$value ${requireContext().getString(R.string.txt_stream_type_diamond)}"
                setButtonClick(btnStart,checkBox1,checkBox2,requireContext())
            }
        } else if (checkBox2.isChecked) {
            if (selectedGift != null){
                if (value == 0F){
                    typedGoal.text = selectedGift
                } else {
                    typedGoal.text = "$value $selectedGift"
                }
                setButtonClick(btnStart,checkBox1,checkBox2,requireContext())
            }
        }
    }

    // Picking a gift shows its name and stores both the name and the code in the shared fields
    // used above and at start.
    adapter.setOnItemClick { gift ,giftName->
        typedGoal.text = "$giftName"
        selectedGift = giftName
        selectedGiftCode = gift
    }

    btnStart.setOnClickListener {
        // Goal type is 1 for a gift, 2 for diamonds and 0 when neither is checked. The dialog
        // stays open after start. The type, the gift code (which may be null or left over from an
        // earlier pick) and the slider value are passed.
        val choice = if (checkBox2.isChecked) {
            1
        } else if (checkBox1.isChecked) {
            2
        }  else {
            0
        }
        onUpdateGoal(choice, selectedGiftCode, sliderDiamond.value.toInt())
    }

    ivColseStream.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * Gift picker sheet for goals. A pick stores only the name in selectedGift, not the code, and
 * closes the sheet. Null data leaves whatever the adapter already holds.
 */
fun VoiceRoomFragment.setChosenGoalDialogGift(
    data: List<StreamGiftItem>?,
    adapter: GoalsAdapter
) {

    val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.bottom_chosen_goal)
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val rcvGoals = dialog.findViewById<RecyclerView>(R.id.rcvGoals)
    rcvGoals?.adapter = adapter
    if (data != null) {
        adapter.updateData(data)
    }
    adapter.setOnItemClick { gift,giftName->
        dialog.dismiss()
        selectedGift = giftName
    }
    dialog.show()
}

/**
 * Gift sheet that shows the user's credits from refreshUserResponse. A tap on a gift sends its
 * productCode and then closes the sheet. The get-diamond button closes the sheet and runs
 * onMarket, which, together with the back button of dialogDiamondRoom, lets the caller switch
 * between the two sheets.
 */
fun VoiceRoomFragment.dialogGiftMarket(
    adapterGift: StreamGiftAdapter,
    giftsUiData: List<StreamGiftItem>?,
    onSendGift: (String) -> Unit,
    settingsViewModel: SettingsViewModel,
    onMarket: () -> Unit
) {

    val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_stream_gifts)
    val rcvGift = dialog.findViewById<RecyclerView>(R.id.rcvGift)
    val txtUserDiamond = dialog.findViewById<TextView>(R.id.txtUserDiamond)
    val btnDiamond = dialog.findViewById<MaterialButton>(R.id.btnGetDiamond)

    settingsViewModel.refreshUserResponse { user ->
        txtUserDiamond?.text = user.info?.account?.credits.toString()
    }
    btnDiamond?.setOnClickListener {
        dialog.dismiss()
        onMarket()
    }
    rcvGift?.adapter = adapterGift
    if (giftsUiData != null) {
        adapterGift.updateData(giftsUiData)
    }
    adapterGift.setOnItemClick { gift->
        onSendGift(gift.productCode)
        dialog.dismiss()

    }
    dialog.show()
}

/**
 * Diamond shop sheet. The full product list is loaded and then limited with showInitialItems(4),
 * so the limit applies to data already present. A tap on a product passes it to onBuyDiamond and
 * closes the sheet. Back runs onGiftDialog before it dismisses.
 */
fun VoiceRoomFragment.dialogDiamondRoom(
    adapterDiamond: StreamMarketAdapter,
    productDetails: List<ProductDetails>,
    onBuyDiamond:(ProductDetails) -> Unit,
    settingsViewModel: SettingsViewModel,
    onGiftDialog: () -> Unit
) {
    val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.bottom_stream_market)
    val rcvGift = dialog.findViewById<RecyclerView>(R.id.rcvDiamondMarket)
    val txtMore = dialog.findViewById<TextView>(R.id.txtShowMore)
    val backBtn = dialog.findViewById<ImageView>(R.id.ivBackStreamMarket)
    val txtUserDiamond = dialog.findViewById<TextView>(R.id.txtUserDiamond)
    settingsViewModel.refreshUserResponse { user ->
        txtUserDiamond?.text = user.info?.account?.credits.toString()
    }
    backBtn?.setOnClickListener {
        onGiftDialog()
        dialog.dismiss()
    }
    rcvGift?.adapter = adapterDiamond
    adapterDiamond.updateData(productDetails)
    adapterDiamond.showInitialItems(4)
    adapterDiamond.setOnItemClick {diamond->
        onBuyDiamond(diamond)
        dialog.dismiss()
    }
    // Applies the full product list again through updateData and hides the link, so it can be used
    // once per sheet.
    txtMore?.setOnClickListener {
        adapterDiamond.updateData(productDetails)
        txtMore.notShow()
    }
    dialog.show()
}

/**
 * Profile sheet for userUid. The kick button is hidden before any data arrives. The sheet fills
 * from sharedViewModel.userInfo, and the follow button's label follows the fav flag: true shows
 * unfollow, and false or missing shows follow.
 */
fun VoiceRoomFragment.setUserProfile(
    onKick: (String) -> Unit,
    userUid: String,
    sharedViewModel: SharedViewModel,
    isBroadcaster: UserType?,
) {
    val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.bottom_dialog_user_info)
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val txtUserName = dialog.findViewById<TextView>(R.id.txtUsrName)
    val txtUserAge = dialog.findViewById<TextView>(R.id.txtUsrAge)
    val txtUserDesc = dialog.findViewById<TextView>(R.id.txtUserDSC)
    val profileFollow = dialog.findViewById<MaterialButton>(R.id.followButton)
    val profileKick = dialog.findViewById<MaterialButton>(R.id.kickButton)
    val profileImage = dialog.findViewById<ImageView>(R.id.circleImageView2)
    val closeDialog = dialog.findViewById<ImageView>(R.id.ivCloseStreamSettings)
    val customLine = dialog.findViewById<CustomBadgeView>(R.id.customLineStatus)

    profileKick?.notShow()

    sharedViewModel.userInfo(userUid) {user ->
        profileImage?.loadUrl(user.info?.profile?.image.toString())
        txtUserName?.text = user.info?.userName.toString()
        txtUserAge?.notShow()
        txtUserDesc?.text = user.info?.profile?.description.toString()
        customLine?.setTheUserCount(
            user.info?.profile?.userBadgeHistory?.boho_member,
            user.info?.profile?.userBadgeHistory?.bronze_member,
            user.info?.profile?.userBadgeHistory?.silver_member,
            user.info?.profile?.userBadgeHistory?.gold_member,
            user.info?.profile?.userBadgeLevel.toString()
        )
        val isFav = user.info?.fav == true
        // Posting to the UI thread keeps the label change on the main thread, whichever thread
        // delivers the callback.
        requireActivity().runOnUiThread {
            profileFollow?.text = getString(if (isFav) R.string.text_unFollow_user else R.string.text_follow_user)
        }
    }

    requireActivity().runOnUiThread {
        profileFollow?.setOnClickListener {
            // Each tap fetches the user again and passes a SetUserProfileFavoriteAction, built
            // from this fragment and the button, to handle the result.
            sharedViewModel.userInfo(
                userUid,
                SetUserProfileFavoriteAction(sharedViewModel, userUid, this, profileFollow)
            )
        }
    }

    closeDialog?.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Same label rule as the profile sheet: true shows the unfollow string and false shows the follow
 * string. The text is posted through runOnUiThread, and a null button is skipped.
 */
fun updateFollowButton(isFav: Boolean, activity: Activity, followButton: MaterialButton?) {
    activity.runOnUiThread {
        followButton?.text = activity.getString(if (isFav) R.string.text_unFollow_user else R.string.text_follow_user)
    }
}

/**
 * Collects the flow on the view lifecycle while it is at least STARTED. It stops when the view is
 * stopped and starts again when the view is started. It must be called while the fragment has a
 * view, because viewLifecycleOwner throws before onCreateView and after onDestroyView.
 */
fun <T> Fragment.collectFlowOnResumed(
    flow: Flow<T>,
    areEqual: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem },
    collector: suspend (T) -> Unit
) {
    // These live outside repeatOnLifecycle, so the last value survives a stop and restart. A flow
    // that replays its current value on restart does not run the collector again if that value
    // equals the last one.
    var hasLastValue = false
    var lastValue: T? = null

    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Skips values equal to the last collected one
            flow.collect { value ->
                @Suppress("UNCHECKED_CAST")
                if (!hasLastValue || !areEqual(lastValue as T, value)) {
                    hasLastValue = true
                    lastValue = value
                    collector(value)
                }
            }
        }
    }
}

/**
 * Activity version of the same collector, tied to the activity's own lifecycle. The receiver must
 * be a LifecycleOwner, such as a ComponentActivity; otherwise the cast throws ClassCastException.
 */
fun <T> Activity.collectFlowOnResumed(
    flow: Flow<T>,
    areEqual: (T, T) -> Boolean = { oldItem, newItem -> oldItem == newItem },
    collector: suspend (T) -> Unit
) {
    var hasLastValue = false
    var lastValue: T? = null

    val lifecycleOwner = this as LifecycleOwner
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Skips values equal to the last collected one
            flow.collect { value ->
                @Suppress("UNCHECKED_CAST")
                if (!hasLastValue || !areEqual(lastValue as T, value)) {
                    hasLastValue = true
                    lastValue = value
                    collector(value)
                }
            }
        }
    }
}

/**
 * Notice that cannot be cancelled and has only one button, which runs onKick and then dismisses.
 * The back button does nothing while it is showing.
 */
fun VoiceRoomFragment.publisherKickWarningDialog(
    onKick: () -> Unit
) {
    val dialog = Dialog(requireContext(), R.style.NoTitleDialogTheme)
    DialogDismissLifecycleObserver(dialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.publisher_kick_layout)
    dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val btnClose = dialog.findViewById<Button>(R.id.publisherKickButton)
    btnClose.setOnClickListener {
        onKick()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Returns the first fragment in the support manager's list, which need not be the one on top. It
 * returns null when the list is empty or when that fragment is not a T.
 */
inline fun <reified T> FragmentActivity.getTopFragment(): T? {
    return supportFragmentManager.fragments.firstOrNull() as? T
}

/**
 * Returns the first run of digits, so "abc 120 x 5" gives "120" and drops the rest. Text with no
 * digit returns the text_diamond string instead.
 */
fun extractNumber(inputString: String, activity: Activity): String {
    val pattern = "\\d+".toRegex()
    return pattern.find(inputString)?.value ?: activity.getString(R.string.text_diamond)
}
