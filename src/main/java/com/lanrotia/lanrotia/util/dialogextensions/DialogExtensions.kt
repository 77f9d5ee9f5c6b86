/*
 * Builds the app's modal dialogs and bottom sheets as extension functions on the live-stream,
 * video-chat, voice-chat, discover, face-detect, base and generic activity or fragment screens.
 * Each function inflates a layout into a new Dialog, AlertDialog or BottomSheetDialog, looks up
 * its views by id, fills them from arguments or view-model callbacks, wires buttons to dismiss and
 * to caller lambdas, and shows it. Results leave through those lambdas, through view-model calls
 * such as sendStreamGifts, kickUser or endOfStream, through LiveData observers registered on the
 * host activity, or through socket and OneSignal calls. The goal and private-room dialogs share
 * top-level gift and target state with a gift-picker sheet through one GoalsAdapter, so the dialog
 * that last set the adapter's click handler receives each pick.
 */
package com.lanrotia.lanrotia.util.dialogextensions

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.requests.SystemUserReportRequest
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.data.requests.livestream.GoalRequest
import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.livestream.SetPrivateRoomRequest
import com.lanrotia.lanrotia.data.response.livestream.StreamGiftItem
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamGiftRequest
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.base.GiftAdapter
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.LogViewModel
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatViewModel
import com.lanrotia.lanrotia.ui.discover.DiscoverFragment
import com.lanrotia.lanrotia.ui.facedetect.FaceDetectFragment
import com.lanrotia.lanrotia.ui.livestream.dto.SendEvent
import com.lanrotia.lanrotia.ui.livestream.open_live.GoalsAdapter
import com.lanrotia.lanrotia.ui.livestream.settings.settings.SettingsFragment
import com.lanrotia.lanrotia.ui.livestream.stream.EndOfStreamActivity
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamActivity
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.RtcEngineViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.StreamGiftAdapter
import com.lanrotia.lanrotia.ui.livestream.stream.StreamMarketAdapter
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.CustomBadgeView
import com.lanrotia.lanrotia.util.SocketManager
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.Slider
import com.onesignal.OneSignal
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Module-level state shared by every goal and private-room dialog in this file. The goal and
 * private-room dialogs clear the gift and target they use when they open.
 */
private var targetValue: Int? = null
var quantity: String? = null
/**
 * Name of the gift picked in the goal picker. The adapter click in setNewGoal sets it, and opening
 * that dialog or checking the diamond box clears it. A non-null value is what lets the gift-goal
 * slider be enabled and lets the slider listener update targetValue.
 */
private var giftName: String? = null
/**
 * Id of the picked gift, held as a string and cleared when setNewGoal or setPrivateRoom opens. The
 * confirm buttons convert it with toInt and fall back to 0 when it is null, so a non-numeric id
 * would throw NumberFormatException there.
 */
private var giftUid: String? = null
var productDetails: List<ProductDetails>? = null
var campaignId: Int? = null
var priceCurrencyCode: String? = null
var priceAmount: Double? = null



/**
 * Appends imageName unchanged to a fixed asset base path. No encoding or slash handling is
 * applied, so the result is only as well formed as the name passed in.
 */
fun generateCompleteImageUrl(imageName: String): String {
    return "https://api.gifthost.example/api/v2/assets/images/gifts/${imageName}"
}

/**
 * Same shape as generateCompleteImageUrl but on a different base path. The private-room dialogs
 * below use this one to load the gift image.
 */
fun generateGiftCompleteImageUrl(imageName: String): String {
    return "https://app.gifthost.example/assets/images/gifts/${imageName}"
}

/**
 * Bottom sheet that lists stream gifts. Tapping a gift sends SendStreamGiftRequest with its
 * productCode through viewModel and closes the sheet. The get-diamond button closes the sheet and
 * then calls onMarketDialog, so the caller can open the market next.
 */
fun LiveStreamActivity.dialogGiftRoom(
    adapterGift: StreamGiftAdapter,
    giftsUiData: List<StreamGiftItem>?,
    viewModel: LiveStreamViewModel,
    onMarketDialog: () -> Unit,
) {
    val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_stream_gifts)

    val rcvGift = dialog.findViewById<RecyclerView>(R.id.rcvGift)
    val txtUserDiamond = dialog.findViewById<TextView>(R.id.txtUserDiamond)
    val btnGetDiamond = dialog.findViewById<MaterialButton>(R.id.btnGetDiamond)
    btnGetDiamond?.setOnClickListener {
        dialog.dismiss()
        onMarketDialog()
    }
    // The balance is filled asynchronously from a fresh user fetch. A null credits value shows as
    // the text null, because toString on a nullable Kotlin value yields that string.
    settingsViewModel.refreshUserResponse {
        txtUserDiamond?.text = it.info?.account?.credits.toString()
    }

    rcvGift?.adapter = adapterGift
    // A null list leaves the shared adapter showing whatever it held from an earlier opening.
    if (giftsUiData != null) {
        adapterGift.updateData(giftsUiData)
    }

    // This replaces any click handler the adapter already had, so only the most recently opened
    // sheet is dismissed on a pick.
    adapterGift.setOnItemClick {
        viewModel.sendStreamGifts(SendStreamGiftRequest(it.productCode))
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Diamond market sheet over the given Play Billing products. A tap on a product passes it to
 * onBuyDiamond first, then sets the OneSignal tag stream_purchase_page to 1, then dismisses the
 * sheet.
 */
fun LiveStreamActivity.dialogDiamondRoom(
    adapterDiamond: StreamMarketAdapter,
    productDetails: List<ProductDetails>,
    onBuyDiamond: (ProductDetails) -> Unit,
) {
    val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.bottom_stream_market)

    val rcvDiamondMarket = dialog.findViewById<RecyclerView>(R.id.rcvDiamondMarket)
    val txtUserDiamond = dialog.findViewById<TextView>(R.id.txtUserDiamond)
    val txtShowMore = dialog.findViewById<TextView>(R.id.txtShowMore)
    val back = dialog.findViewById<ImageView>(R.id.ivBackStreamMarket)
    back?.setOnClickListener {
        dialog.dismiss()
    }
    settingsViewModel.refreshUserResponse {
        txtUserDiamond?.text = it.info?.account?.credits.toString()
    }

    rcvDiamondMarket?.adapter = adapterDiamond
    adapterDiamond.updateData(productDetails)

    adapterDiamond.setOnItemClick {
        onBuyDiamond(it)
        OneSignal.sendTag("stream_purchase_page", "1")
        dialog.dismiss()
    }

    // Show more reloads the adapter with the same productDetails list and then hides the link, so
    // it can act only once per sheet.
    txtShowMore?.setOnClickListener{
        adapterDiamond.updateData(productDetails)
        txtShowMore?.notShow()
    }
    dialog.show()
}

/**
 * Centered confirm dialog that reuses the stream-warning layout and relabels the second button as
 * cancel. Accept only calls onAccept and leaves the dialog open. Cancel and back press dismiss it
 * without calling anything.
 */
fun LiveStreamActivity.setPublisherDialog(title: String, desc: String, onAccept: () -> Unit) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_stream_warning)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val txtSendGiftTitle = dialog.findViewById<TextView>(R.id.txtSendGiftTitle)
    val txtSendGiftDesc = dialog.findViewById<TextView>(R.id.txtSendGiftDesc)

    txtSendGiftTitle.text = title
    txtSendGiftDesc.text = desc


    val btnSendStreamGift = dialog.findViewById<Button>(R.id.btnSendStreamGift)
    val btnRejectStreamGift = dialog.findViewById<Button>(R.id.btnRejectStreamGift)
    btnRejectStreamGift.text = getString(R.string.text_cancel)


    btnSendStreamGift.setOnClickListener {
        onAccept()
    }
    btnRejectStreamGift.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Uses the same layout and labels as setPublisherDialog, but accept calls onMediaRelay with an
 * empty string and then dismisses.
 */
fun LiveStreamActivity.setBePublisherDialog(title: String, desc: String, onMediaRelay: (String) -> Unit) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_stream_warning)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val txtSendGiftTitle = dialog.findViewById<TextView>(R.id.txtSendGiftTitle)
    val txtSendGiftDesc = dialog.findViewById<TextView>(R.id.txtSendGiftDesc)

    txtSendGiftTitle.text = title
    txtSendGiftDesc.text = desc


    val btnSendStreamGift = dialog.findViewById<Button>(R.id.btnSendStreamGift)
    val btnRejectStreamGift = dialog.findViewById<Button>(R.id.btnRejectStreamGift)
    btnRejectStreamGift.text = getString(R.string.text_cancel)


    btnSendStreamGift.setOnClickListener {
        onMediaRelay("")
        dialog.dismiss()
    }
    btnRejectStreamGift.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

fun LiveStreamActivity.acceptedPublisher(title: String, desc: String, onMediaRelay: (String) -> Unit) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_stream_warning)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val txtSendGiftTitle = dialog.findViewById<TextView>(R.id.txtSendGiftTitle)
    val txtSendGiftDesc = dialog.findViewById<TextView>(R.id.txtSendGiftDesc)

    txtSendGiftTitle.text = title
    txtSendGiftDesc.text = desc


    val btnSendStreamGift = dialog.findViewById<Button>(R.id.btnSendStreamGift)
    val btnRejectStreamGift = dialog.findViewById<Button>(R.id.btnRejectStreamGift)

    // Closes the dialog by itself 2000 ms after this call, on the calling thread's Looper, unless
    // a button or back press closed it first. The isShowing check skips a second dismiss. The
    // no-argument Handler constructor throws if the calling thread has no Looper.
    Handler().postDelayed({
        if (dialog.isShowing)
            dialog.dismiss()
    }, 2000)


    btnSendStreamGift.setOnClickListener {
        onMediaRelay("")
        dialog.dismiss()
    }
    btnRejectStreamGift.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}



/**
 * Blocking notice. setCancelable(false) makes back press do nothing, and both the action button
 * and the close icon dismiss and then finish the activity, so closing this dialog always ends the
 * screen. When type is 2, the button shows text instead of its layout label.
 */
fun LiveStreamActivity.setWarningDialog(
    title: String,
    desc: String,
    descTwo: String,
    type: Int? = null,
    text: String ?= null,
) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.layout_warning)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val txtSendGiftTitle = dialog.findViewById<TextView>(R.id.txtSendGiftTitle)
    val txtStreamWarningDesc = dialog.findViewById<TextView>(R.id.txtStreamWarningDesc)
    val txtSendGiftDesc = dialog.findViewById<TextView>(R.id.txtSendGiftDesc)
    val btnResetGoal = dialog.findViewById<Button>(R.id.btnResetGoals)
    val close = dialog.findViewById<ImageView>(R.id.closeSuccessDialog)
    if (type == 2) btnResetGoal.text = text
    btnResetGoal.setOnClickListener {
        dialog.dismiss()
        finish()
    }
    close.setOnClickListener {
        dialog.dismiss()
        finish()
    }
    txtSendGiftTitle.text = title
    txtStreamWarningDesc.text = desc
    txtSendGiftDesc.text = descTwo
    dialog.show()
}

/**
 * Non-cancelable verification prompt. The send button runs onSendClick before dismissing. The
 * close icon only dismisses and calls no callback.
 */
fun FaceDetectFragment.dialogSendVerification(
    title: String,
    desc: String,
    btnText:String,
    onSendClick: () -> Unit
) {
    val dialog = Dialog(this.requireContext(), R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_verification)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val txtFaceSendTitle = dialog.findViewById<TextView>(R.id.txtFaceSendTitle)
    val txtFaceSendDesc = dialog.findViewById<TextView>(R.id.txtFaceSendDesc)
    val btnSendFace = dialog.findViewById<Button>(R.id.btnSendFace)
    val close = dialog.findViewById<ImageView>(R.id.closeSuccessDialog)


    txtFaceSendTitle.text = title
    txtFaceSendDesc.text = desc
    btnSendFace.text = btnText
    btnSendFace.setOnClickListener {
        onSendClick()
        dialog.dismiss()
    }
    close.setOnClickListener{
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Shown after the stream has closed. Back press is blocked, and either control finishes the
 * activity, with finish called before dismiss.
 */
fun LiveStreamActivity.setClosedDialog() {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.layout_stream_closed)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val btnStreamEnded = dialog.findViewById<Button>(R.id.btnStreamEnded)
    val close = dialog.findViewById<ImageView>(R.id.closeEndedStream)
    btnStreamEnded.setOnClickListener {
        finish()
        dialog.dismiss()
    }
    close.setOnClickListener {
        finish()
        dialog.dismiss()
    }
    dialog.show()
}
/**
 * Join calls sendPremiumGift, hides the join button and dismisses. Close instead finishes the
 * whole activity. diamond is shown exactly as given.
 */
fun LiveStreamActivity.privateRoomStarted(
    giftImage: String,
    diamond: String,
    sendPremiumGift: () -> Unit
) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.layout_private_stream_infos)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val ivGift = dialog.findViewById<ImageView>(R.id.ivGift)
    ivGift.loadUrl(generateGiftCompleteImageUrl(giftImage))
    val txtDiamond = dialog.findViewById<TextView>(R.id.txtDiamond)
    txtDiamond.text = diamond
    val btnJoin = dialog.findViewById<Button>(R.id.btnJoin)
    val close = dialog.findViewById<ImageView>(R.id.closeEndedStream)
    btnJoin.setOnClickListener {
        sendPremiumGift()
        btnJoin.notShow()
        dialog.dismiss()
    }
    close.setOnClickListener {
        finish()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Fragment variant. type selects premium or private wording, and giftTarget selects the singular
 * or the multi-count string. Example: type premiumStream, giftTarget 3 and giftName Rose give
 * text_premium_room_join_title_multi formatted with 3 and Rose, and txtGoalTarget shows 3x.
 */
fun Fragment.privateRoomStarted(
    giftImage: String,
    giftName: String,
    diamond: String,
    type: String? = null,
    giftTarget: Int?,
    onSuccess: () -> Unit
) {
    val dialog = Dialog(this.requireContext(), R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.layout_private_stream_infos)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val ivGift = dialog.findViewById<ImageView>(R.id.ivGift)
    ivGift.loadUrl(generateGiftCompleteImageUrl(giftImage))

    // The diamond count is written only when giftTarget is non-null. diamond must then parse as an
    // Int, or toInt throws NumberFormatException. The Int round trip drops leading zeros, so 0120
    // shows as 120.
    giftTarget?.let {
        val txtDiamond = dialog.findViewById<TextView>(R.id.txtDiamond)
        txtDiamond.text = (diamond.toInt() ).toString()
    }

    when (type) {
        "premiumStream" -> {
            // A target of exactly 1 uses the singular string and leaves txtGoalTarget as the
            // layout defines it.
            if (giftTarget == 1) {
                val output =
                    getString(R.string.text_premium_room_join_title, giftName)
                dialog.findViewById<TextView>(R.id.txtStreamWarningDesc)
                    .text = output
            } else {
                val output =
                    getString(R.string.text_premium_room_join_title_multi, giftTarget, giftName)
                dialog.findViewById<TextView>(R.id.txtStreamWarningDesc)
                    .text = output
                dialog.findViewById<TextView>(R.id.txtGoalTarget).text = "${giftTarget}x"
            }
        }

        "privateStream" -> {
            if (giftTarget == 1) {
                val output =
                    getString(R.string.text_private_room_join_title, giftName)
                dialog.findViewById<TextView>(R.id.txtStreamWarningDesc)
                    .text = output
            } else {
                val output =
                    getString(R.string.text_private_room_join_title_multi, giftTarget, giftName)
                dialog.findViewById<TextView>(R.id.txtStreamWarningDesc)
                    .text = output
                dialog.findViewById<TextView>(R.id.txtGoalTarget).text = "${giftTarget}x"
            }
        }

        else -> {
            // Any other type, including null, uses the private singular wording but still writes
            // the count badge from giftTarget.
            val output =
                getString(R.string.text_private_room_join_title, giftName)
            dialog.findViewById<TextView>(R.id.txtStreamWarningDesc)
                .text = output
            dialog.findViewById<TextView>(R.id.txtGoalTarget).text = "${giftTarget}x"
        }
    }

    val btnJoin = dialog.findViewById<Button>(R.id.btnJoin)
    val close = dialog.findViewById<ImageView>(R.id.closeEndedStream)
    // Unlike the LiveStreamActivity variant, close here only dismisses and never finishes the
    // host.
    btnJoin.setOnClickListener {
        onSuccess()
        dialog.dismiss()
    }
    close.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Variant for any AppCompatActivity. It always uses the private-room singular wording, shows
 * diamond exactly as given, and on join runs onSuccess before dismissing.
 */
fun AppCompatActivity.privateRoomStarted(
    giftImage: String,
    giftName: String,
    diamond: String,
    onSuccess: () -> Unit
) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.layout_private_stream_infos)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val ivGift = dialog.findViewById<ImageView>(R.id.ivGift)
    ivGift.loadUrl(generateGiftCompleteImageUrl(giftImage))
    val txtDiamond = dialog.findViewById<TextView>(R.id.txtDiamond)
    txtDiamond.text = diamond
    val output =
        getString(R.string.text_private_room_join_title, giftName)
    dialog.findViewById<TextView>(R.id.txtStreamWarningDesc)
        .text = output
    val btnJoin = dialog.findViewById<Button>(R.id.btnJoin)
    val close = dialog.findViewById<ImageView>(R.id.closeEndedStream)
    btnJoin.setOnClickListener {
        onSuccess()
        dialog.dismiss()
    }
    close.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Confirm dialog for ending the stream. streamId and publisher are passed unchanged as extras to
 * EndOfStreamActivity.
 */
fun LiveStreamActivity.setCloseStreamDialog(
    title: String,
    viewModel: LiveStreamViewModel,
    rtcEngineViewModel: RtcEngineViewModel,
    streamId: String?,
    publisher: Int?
) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_close_stream)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val txtSendGiftTitle = dialog.findViewById<TextView>(R.id.txtSendGiftTitle)
    val btnSendStreamGift = dialog.findViewById<TextView>(R.id.btnSendStreamGift)
    val btnRejectStreamGift = dialog.findViewById<TextView>(R.id.btnRejectStreamGift)

    btnRejectStreamGift.setOnClickListener {
        dialog.dismiss()
    }
    // A new observer is added each time this dialog opens and stays bound to the activity's
    // lifecycle. It runs the teardown and navigation below only for the first Success after this
    // dialog's own confirm tap.
    var awaitingEnd = false
    viewModel.endOfStream.observe(this) {
        when (it) {
            is BaseListUiState.Error -> { awaitingEnd = false }
            is BaseListUiState.Loading -> Unit
            is BaseListUiState.Empty -> Unit
            is BaseListUiState.Success -> {
                if (!awaitingEnd) return@observe
                awaitingEnd = false
                // The RTC engine is torn down before either navigation, for the main streamer and
                // for viewers alike.
                rtcEngineViewModel.destroyEngine()
                // mainStreamer is compared with true, so a null value takes the viewer path to
                // MainActivity. The streamer path also sets SettingsFragment.micEnabled to false
                // and passes the start time, end time, subscriber count and total credits from the
                // response body, any of which may be null.
                if (LiveStreamActivity.mainStreamer == true) {
                    SettingsFragment.micEnabled = false
                    val intent = Intent(this, EndOfStreamActivity::class.java)
                    intent.putExtra("startDate", it.data?.body?.startedAt)
                    intent.putExtra("endDate", it.data?.body?.endedAt)
                    intent.putExtra("subs", it.data?.body?.nbOfSubscribers)
                    intent.putExtra("streamId", streamId)
                    intent.putExtra("totalCredits", it.data?.body?.totalCredits)
                    intent.putExtra("publisher", publisher)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)

                }
            }
        }
    }
    // Order matters here. The flag is raised before endOfStream is requested, so the observer
    // above accepts the Success that comes back.
    btnSendStreamGift.setOnClickListener {
        dialog.dismiss()
        awaitingEnd = true
        viewModel.endOfStream()
    }
    txtSendGiftTitle.text = title
    dialog.show()
}

/**
 * Generic confirm on the close-stream layout. Confirm dismisses first and then calls
 * startPrivateRoom. Cancel and back press only dismiss.
 */
fun LiveStreamActivity.startPrivateStreamDialog(
    title: String,
    startPrivateRoom: () -> Unit
) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_close_stream)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val txtSendGiftTitle = dialog.findViewById<TextView>(R.id.txtSendGiftTitle)
    val btnSendStreamGift = dialog.findViewById<TextView>(R.id.btnSendStreamGift)
    val btnRejectStreamGift = dialog.findViewById<TextView>(R.id.btnRejectStreamGift)

    btnRejectStreamGift.setOnClickListener {
        dialog.dismiss()
    }

    btnSendStreamGift.setOnClickListener {
        dialog.dismiss()
        startPrivateRoom()
    }
    txtSendGiftTitle.text = title
    dialog.show()
}

/**
 * Kick confirmation. Each tap on the kick button sends kickUser for userId and registers one more
 * observer on viewModel.kickUser, tied to the activity lifecycle. The dialog closes only when a
 * Success state arrives, so an Error leaves it open for another try.
 */
fun LiveStreamActivity.kickUser(viewModel: LiveStreamViewModel, userId: String, userName: String) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_kick_user)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val kickUser = dialog.findViewById<MaterialButton>(R.id.btnKickUser)
    val dontKick = dialog.findViewById<MaterialButton>(R.id.btnDontKick)
    val txtUserKickName = dialog.findViewById<TextView>(R.id.txtUserKickName)

    txtUserKickName.text = userName
    dontKick.setOnClickListener {
        dialog.dismiss()
    }
    kickUser.setOnClickListener {
        viewModel.kickUser(userId)
        viewModel.kickUser.observe(this) {
            if (it is BaseListUiState.Success) {
                dialog.dismiss()
            }
        }
    }
    dialog.show()
}


/**
 * Dialog for adding or resetting a goal. type 0 hides the title texts and labels the button add;
 * any other type shows them and labels it reset. The two checkboxes act as a pair, the slider sets
 * the target, and the gift itself comes from the sheet that setChosenGoalDialog opens.
 */
fun LiveStreamActivity.setNewGoal(
    data: List<StreamGiftItem>?,
    adapter: GoalsAdapter,
    type: Int,
    onSelectedGoal: (GoalRequest) -> Unit
) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.fragment_quick_stream)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val addNewGoal = dialog.findViewById<MaterialButton>(R.id.btnResetGoals)
    val goalDiamond = dialog.findViewById<CheckBox>(R.id.checkDiamond3)
    val goalStar = dialog.findViewById<CheckBox>(R.id.checkGift3)
    val llGoal = dialog.findViewById<ConstraintLayout>(R.id.llGoal)
    val txtGoalValue = dialog.findViewById<TextView>(R.id.txtStreamGoalValue)
    val goalSlider = dialog.findViewById<Slider>(R.id.slider)
    val ivCloseStreamNewGoals = dialog.findViewById<ImageView>(R.id.ivCloseStreamNewGoals)
    val ivShowGift = dialog.findViewById<ImageView>(R.id.ivShowGift)
    val txtStreamTitleDesc2 = dialog.findViewById<TextView>(R.id.txtStreamTitleDesc2)
    val txtStreamTitle = dialog.findViewById<TextView>(R.id.txtStreamTitle)

    // The slider starts disabled and the shared gift and target state is cleared, so a gift picked
    // in an earlier dialog does not carry over into this one.
    goalSlider.isEnabled = false
    giftUid = null
    giftName = null
    targetValue = null
    if (type == 0) {
        txtStreamTitle.notShow()
        txtStreamTitleDesc2.notShow()
        addNewGoal.text = getString(R.string.txt_stream_add)
    } else {
        txtStreamTitle.show()
        txtStreamTitleDesc2.show()
        addNewGoal.text = getString(R.string.txt_stream_reset)
    }

    ivCloseStreamNewGoals.setOnClickListener {
        dialog.dismiss()
    }

    // This check sees the layout's initial checkbox state, because no listener is attached yet. If
    // the gift box starts checked, the slider spans 0 to 200 until a checkbox change sets it up
    // again.
    if (goalStar.isChecked) {
        ivShowGift.show()
        goalSlider.valueTo = 200f
        goalSlider.valueFrom = 0f
    }
    // Checking the gift box switches the slider to gift counts from 10 to 100 in steps of 10,
    // starting at 10. Clearing the diamond box here fires that box's listener with false, which
    // only restyles the button. This listener then opens the gift picker sheet.
    goalStar.setOnCheckedChangeListener { checkBox, isChecked ->
        if (isChecked) {
            txtGoalValue.text = getString(R.string.txt_stream_type_goal)
            ivShowGift.show()
            goalSlider.value = 10f
            goalSlider.valueTo = 100f
            goalSlider.valueFrom = 10f
            goalSlider.stepSize = 10f
            goalDiamond.isChecked = false
            goalStar.isChecked = true
            // The gift slider is enabled only if a gift name is already held. That name is cleared
            // when the dialog opens and set when a gift is picked.
            goalSlider.isEnabled = giftName != null
            if (goalStar.isChecked) {
                hideKeyboard(this, window.decorView)
                setChosenGoalDialog(data, adapter, viewModel)

            }
        }
        // Runs on both check and uncheck, so unticking the last checked box turns the button grey.
        setButtonClick(addNewGoal, goalDiamond, goalStar, this)

    }
    // Checking the diamond box switches the slider to diamond amounts from 5000 to 50000 in steps
    // of 5000, starting at 5000. It also forgets any picked gift name, so the gift path cannot
    // reuse it.
    goalDiamond.setOnCheckedChangeListener { checkBox, isChecked ->
        if (isChecked) {
            txtGoalValue.text = getString(R.string.txt_stream_type_goal)
            ivShowGift.notShow()
            goalSlider.value = 5000f
            goalSlider.valueTo = 50000f
            goalSlider.valueFrom = 5000f
            goalSlider.stepSize = 5000f
            goalDiamond.isChecked = true
            goalStar.isChecked = false
            goalSlider.isEnabled = true
            giftName = null
        }
        setButtonClick(addNewGoal, goalDiamond, goalStar, this)
    }

    // Tapping the goal row reopens the picker only while the gift box is checked.
    llGoal.setOnClickListener {
        if (goalStar.isChecked) {
            hideKeyboard(this, window.decorView)
            setChosenGoalDialog(data, adapter, viewModel)
        }
    }
    // A pick stores the gift, enables the slider and seeds targetValue from the slider's current
    // value, so a slider left untouched gives 10. sendBoolean posts a SendEvent whose first
    // argument is true; the picker sheet dismisses itself when booleanLiveData yields closeDialog.
    adapter.setOnItemClick { uid, name ->
        txtGoalValue.text = name
        giftUid = uid
        giftName = name
        txtGoalValue.text = "x${giftName}"
        viewModel.sendBoolean(SendEvent(true, System.currentTimeMillis()))
        goalSlider.isEnabled = true
        targetValue = goalSlider.value.toInt()
    }
    // Confirm sends a GoalRequest whose third argument is 2 for gift goals and 1 for diamond
    // goals. Example: gift id 7 with the slider at 30 gives GoalRequest(7, 30, 2), and diamonds at
    // 15000 give GoalRequest(0, 15000, 1). Null gift values fall back to 0. With neither box
    // checked, the tap does nothing and the dialog stays open.
    addNewGoal.setOnClickListener {
        if (goalStar.isChecked) {
            onSelectedGoal(
                GoalRequest(
                    giftUid?.toInt() ?: 0,
                    targetValue ?: 0, 2
                )
            )
            dialog.dismiss()
        }
        if (goalDiamond.isChecked) {
            onSelectedGoal(
                GoalRequest(
                    0,
                    goalSlider.value.toInt(), 1
                )
            )
            dialog.dismiss()
        }

    }
    // targetValue is cleared when the dialog opens and is set by the slider and when a gift is
    // picked. Diamond goals send the slider's current value.
    goalSlider.addOnChangeListener { slider, value, fromUser ->

        if (goalDiamond.isChecked) {
            // Diamond mode example: a slider at 15000 shows 15000 followed by the diamond label
            // and stores 15000 in targetValue.
            val output = value.toInt()
            targetValue = output
            txtGoalValue.text = "$output " + getString(R.string.txt_stream_type_diamond)
        } else if (goalStar.isChecked) {
            // Gift mode updates only after a gift has been picked. Moving the slider to 30 with a
            // gift named Rose shows x30, then two spaces, then Rose.
            if (giftName != null) {
                val output = value.toInt()
                txtGoalValue.text = "x${output}  ${giftName}"
                targetValue = output
            }
        }
    }
    dialog.show()
}

/**
 * The gift-goal checkbox handler of the new goal dialog (see setNewGoal): checking the gift box
 * unchecks the diamond box, switches the slider to gift targets and opens the gift picker; the
 * button colour is refreshed on every change. items are the dialog's StreamGiftItem list.
 */
@Suppress("UNCHECKED_CAST")
internal fun onGoalCheckedChanged(
    txtGoalValue: TextView,
    activity: LiveStreamActivity,
    ivShowGift: ImageView,
    goalSlider: Slider,
    goalDiamond: CheckBox,
    goalStar: CheckBox,
    items: List<*>,
    adapter: GoalsAdapter,
    addNewGoal: MaterialButton,
    buttonView: CompoundButton,
    isChecked: Boolean
) {
    // Performs the same steps as the gift-box listener inside setNewGoal, but takes the activity,
    // views and list as parameters and uses activity.viewModel as the view model.
    if (isChecked) {
        txtGoalValue.text = activity.getString(R.string.txt_stream_type_goal)
        ivShowGift.show()
        goalSlider.value = 10f
        goalSlider.valueTo = 100f
        goalSlider.valueFrom = 10f
        goalSlider.stepSize = 10f
        goalDiamond.isChecked = false
        goalStar.isChecked = true
        goalSlider.isEnabled = giftName != null
        if (goalStar.isChecked) {
            hideKeyboard(activity, activity.window.decorView)
            // The unchecked cast changes only the static type. Generic erasure means the element
            // types are not checked here, so a list of some other type fails later, when the
            // adapter reads it.
            activity.setChosenGoalDialog(items as List<StreamGiftItem>, adapter, activity.viewModel)
        }
    }
    setButtonClick(addNewGoal, goalDiamond, goalStar, activity)
}

/**
 * Private-room setup dialog. A gift pick turns the start button green with a shake and records
 * giftUid. Start sends SetPrivateRoomRequest with giftUid as an Int, or 0 when no gift was picked,
 * and does not dismiss the dialog itself.
 */
fun LiveStreamActivity.setPrivateRoom(
    data: List<StreamGiftItem>?,
    adapter: GoalsAdapter,
    viewModel: LiveStreamViewModel,
    onSelectedGoal: (SetPrivateRoomRequest) -> Unit
) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.fragment_set_private_room)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val startPrivateRoom = dialog.findViewById<MaterialButton>(R.id.btnSetPrivateRoom)
    val llGoal = dialog.findViewById<ConstraintLayout>(R.id.llGoal)
    val txtGoalValue = dialog.findViewById<TextView>(R.id.txtStreamGoalValue)
    val ivCloseStreamNewGoals = dialog.findViewById<ImageView>(R.id.ivCloseStreamNewGoals)
    val ivShowGift = dialog.findViewById<ImageView>(R.id.ivShowGift)
    ivShowGift.show()
    giftUid = null
    ivCloseStreamNewGoals.setOnClickListener {
        dialog.dismiss()
    }
    llGoal.setOnClickListener {
        hideKeyboard(this, window.decorView)
        setChosenGoalDialog(data, adapter, viewModel)
    }
    adapter.setOnItemClick { uid, name ->
        startPrivateRoom.setStrokeColorResource(R.color.stream_green)
        startPrivateRoom.setTextColor(ContextCompat.getColor(this, R.color.white))
        startPrivateRoom.setBackgroundColor(ContextCompat.getColor(this, R.color.stream_green))
        YoYo.with(Techniques.Shake)
            .duration(1000)
            .repeat(0)
            .playOn(startPrivateRoom)

        txtGoalValue.text = name
        giftUid = uid
        txtGoalValue.text = name
        viewModel.sendBoolean(SendEvent(true, System.currentTimeMillis()))
    }
    startPrivateRoom.setOnClickListener {
        onSelectedGoal(
            SetPrivateRoomRequest(
                giftUid?.toInt() ?: 0
            )
        )
    }
    // The dialog closes only when setPrivateRoom reports Success. Each opening adds a new observer
    // that lives as long as the activity.
    viewModel.setPrivateRoom.observe(this) {
        when (it) {
            is BaseListUiState.Error -> {
                // On Error, the HTTP error body is read as UTF-8 and parsed as JSON, and the text
                // found at header, then error, then message is shown in a dialog titled with the
                // app name. A missing body leads to a dialog with an empty message. A body without
                // that shape throws, and the exception is caught, so nothing is shown.
                val errorString = it.message?.response()?.errorBody()?.source()?.readUtf8()
                try {
                    val jObjError = errorString?.let { error -> JSONObject(error) }
                    val message = jObjError?.getJSONObject("header")?.getJSONObject("error")
                        ?.getString("message")
                    this.showDialog(getString(R.string.app_name), message ?: "") { }
                } catch (e: Exception) { }
            }
            is BaseListUiState.Loading -> Unit
            is BaseListUiState.Empty -> Unit
            is BaseListUiState.Success -> {
                dialog.dismiss()
            }
        }
    }
    dialog.show()
}


/**
 * Only restyles the button: a grey stroke and fill when neither checkbox is checked, green when
 * either is, with white text and a one-second shake in both cases. It attaches no click listener.
 */
fun setButtonClick(
    button: MaterialButton,
    checkDiamond: CheckBox,
    checkGift: CheckBox,
    context: Context
) {
    if (!checkDiamond.isChecked && !checkGift.isChecked) {
        button.setStrokeColorResource(R.color.stream_grey)
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.stream_grey))

        YoYo.with(Techniques.Shake)
            .duration(1000)
            .repeat(0)
            .playOn(button)
    } else {
        button.setStrokeColorResource(R.color.stream_green)
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.stream_green))
        YoYo.with(Techniques.Shake)
            .duration(1000)
            .repeat(0)
            .playOn(button)
    }
}

/**
 * Hides the soft keyboard for the window that owns view. Flags 0 asks for the keyboard to be
 * hidden even if the user opened it explicitly.
 */
private fun hideKeyboard(context: Context, view: View) {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Gift picker sheet over data. It attaches the shared adapter but sets no click handler, so a pick
 * is handled by whichever dialog last called adapter.setOnItemClick. A null list keeps the
 * adapter's previous items.
 */
private fun LiveStreamActivity.setChosenGoalDialog(
    data: List<StreamGiftItem>?,
    adapter: GoalsAdapter,
    viewModel: LiveStreamViewModel
) {
    val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.bottom_chosen_goal)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val rcvGoals = dialog.findViewById<RecyclerView>(R.id.rcvGoals)
    rcvGoals?.adapter = adapter
    if (data != null) {
        adapter.updateData(data)
    }
    // Dismisses the sheet when booleanLiveData yields closeDialog as true. Each opening adds one
    // more observer bound to the activity, and the observers of earlier sheets still call dismiss
    // on their own dialogs.
    viewModel.booleanLiveData.observe(this) {
        if (it.closeDialog) {
            dialog.dismiss()
        }
    }
    dialog.show()
}


/**
 * Profile sheet for userUid. View references are gathered by name and filled from
 * sharedViewModel.userInfo. The kick control appears only when isBroadcaster is true.
 */
fun LiveStreamActivity.setUserProfile(
     viewModel: LiveStreamViewModel,
    userUid: String,
    sharedViewModel: SharedViewModel,
    isBroadcaster: Boolean
) {
    val dialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.bottom_dialog_user_info)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    // Dialog views by name
    val txtToBind = mapOf(
        "txtUsrName" to R.id.txtUsrName,
        "txtUsrAge" to R.id.txtUsrAge,
        "txtUserDSC" to R.id.txtUserDSC,
        "followButton" to R.id.followButton,
        "kickButton" to R.id.kickButton,
        "circleImageView2" to R.id.circleImageView2,
        "ivCloseStreamSettings" to R.id.ivCloseStreamSettings,
        "customLineStatus" to R.id.customLineStatus
    ).mapValues {
        // BottomSheetDialog.findViewById returns null for a missing id, so every use of these
        // views goes through a safe call or a nullable cast.
        dialog.findViewById<View>(it.value)
    }
    val followButton = txtToBind["followButton"] as MaterialButton?

    with(sharedViewModel, {
        userInfo(userUid) { userInfo ->
            userInfo.info?.profile?.image.let {
                // The let above runs even when the image is null, and loadUrl then receives the
                // text null.
                txtToBind["circleImageView2"]?.let { imageView -> (imageView as ImageView).loadUrl(it.toString()) }
            }
            txtToBind["txtUsrName"]?.let { (it as TextView).text = userInfo.info?.userName.toString() }
            txtToBind["txtUsrAge"]?.let { (it as TextView).notShow() }
            txtToBind["txtUserDSC"]?.let { (it as TextView).text = userInfo.info?.profile?.description.toString() }
            (txtToBind["customLineStatus"] as CustomBadgeView?)?.setTheUserCount(
                userInfo.info?.profile?.userBadgeHistory?.boho_member,
                userInfo.info?.profile?.userBadgeHistory?.bronze_member,
                userInfo.info?.profile?.userBadgeHistory?.silver_member,
                userInfo.info?.profile?.userBadgeHistory?.gold_member,
                userInfo.info?.profile?.userBadgeLevel.toString()
            )
            // fav counts as followed only when it is exactly true. Null or false shows the follow
            // label.
            val isFav = userInfo.info?.fav == true
            this@setUserProfile.runOnUiThread {
                followButton?.text = this@setUserProfile.getString(
                    if (isFav) R.string.text_unFollow_user
                    else R.string.text_follow_user
                )
            }
        }
    })
    // A tap fetches the profile again and follows or unfollows from the current fav flag.
    runOnUiThread {
        followButton?.setOnClickListener {
            sharedViewModel.userInfo(userUid, FavoriteToggleHandler(sharedViewModel, userUid, this, followButton))
        }
    }

    // The broadcaster's kick takes effect at once: it calls kickUser and closes the sheet, without
    // the confirmation step that the kickUser dialog above uses.
    if (isBroadcaster) {
        txtToBind["kickButton"]?.show()
        txtToBind["kickButton"]?.setOnClickListener {
            viewModel.kickUser(userUid)
            dialog.dismiss()
        }
    } else {
        txtToBind["kickButton"]?.notShow()
    }
    txtToBind["ivCloseStreamSettings"]?.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * Sets the follow button's label from isFav on the UI thread. true shows the unfollow string and
 * false shows the follow string.
 */
fun updateFollowButton(isFav: Boolean, activity: LiveStreamActivity, followButton: MaterialButton?) {
    activity.runOnUiThread {
        followButton?.text = activity.getString(
            if (isFav) R.string.text_unFollow_user
            else R.string.text_follow_user
        )
    }
}


/**
 * Dialog anchored to the bottom of the screen and lifted by one fifth of the display height. The
 * kick row runs setOnKickEvent and then dismisses.
 */
fun LiveStreamActivity.setMultiStreamSettingsDialog(setOnKickEvent: () -> Unit) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.multi_stream_info_layout)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val displayMetrics = resources.displayMetrics
    // With BOTTOM gravity, y is the distance up from the bottom edge. For example, a display 2400
    // px tall gives an offset of 480 px.
    val popupYOffset = (displayMetrics.heightPixels * 0.2).toInt()
    val layoutParams = dialog.window?.attributes
    layoutParams?.gravity = Gravity.BOTTOM
    layoutParams?.y = popupYOffset // Set the vertical offset
    val kickParticipant = dialog.findViewById<LinearLayout>(R.id.llKick)

    kickParticipant.setOnClickListener {
        setOnKickEvent()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Stream-warning layout placed the same way as setMultiStreamSettingsDialog, at 20 percent of the
 * display height above the bottom. Confirm calls onKick and then dismisses. Cancel only dismisses.
 */
fun LiveStreamActivity.kickWarningStreamerDialog(
    title: String,
    desc: String,
    onKick: () -> Unit
) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_stream_warning)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val displayMetrics = resources.displayMetrics
    val popupYOffset = (displayMetrics.heightPixels * 0.2).toInt()
    val layoutParams = dialog.window?.attributes
    layoutParams?.gravity = Gravity.BOTTOM
    layoutParams?.y = popupYOffset // Set the vertical offset
    val txtSendGiftTitle = dialog.findViewById<TextView>(R.id.txtSendGiftTitle)
    val txtSendGiftDesc = dialog.findViewById<TextView>(R.id.txtSendGiftDesc)

    txtSendGiftTitle.text = title
    txtSendGiftDesc.text = desc


    val btnSendStreamGift = dialog.findViewById<Button>(R.id.btnSendStreamGift)
    val btnRejectStreamGift = dialog.findViewById<Button>(R.id.btnRejectStreamGift)
    btnRejectStreamGift.text = getString(R.string.text_cancel)


    btnSendStreamGift.setOnClickListener {
        onKick()
        dialog.dismiss()
    }
    btnRejectStreamGift.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Non-cancelable and with a single button, so the only way out is to run onKick, which happens
 * before the dismiss.
 */
fun LiveStreamActivity.publisherKickWarningDialog(onKick: () -> Unit) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.publisher_kick_layout)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val kickButton = dialog.findViewById<Button>(R.id.publisherKickButton)
    kickButton.setOnClickListener {
        onKick()
        dialog.dismiss()
    }
    dialog.show()
}


/**
 * Gift grid for a video call. The adapter exists only when sharedViewModel.gifts_2 already holds a
 * body. Otherwise the grid gets a null adapter and shows nothing.
 */
fun VideoChatActivity.showGiftDialog(
    user: Info,
    sharedViewModel: SharedViewModel,
    vm: VoiceChatViewModel,
    logViewModel: LogViewModel,
    socketManager: SocketManager?
) {
    val dialog = Dialog(this, R.style.Theme_Custom_Dialog)
    val adapter = sharedViewModel.gifts_2.value?.body?.let {
        GiftAdapter(it, vm.userManager){
            // On each tap, the gift is sent over the socket and the dialog closes. Then a
            // OneSignal tag is set to the current time in whole seconds. Then the log records the
            // sender id or an empty string, the gift's productId, the receiver id, its credits or
            // 0, and the device's ANDROID_ID.
            sendGift(user, it, vm, socketManager) { dialog.dismiss() }

            OneSignal.sendTag("last_video_sent_gift_time", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString())
            logViewModel.giftLog(vm.userManager.currentUser?.info?.id ?: "", it.productId.toString(), user.id.toString(), it.credits?:0,
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            )
        }
    }
    // Three gift cells per row.
    val gridLayoutManager2 = GridLayoutManager(this@showGiftDialog, 3)

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.user_profile_gift_dialog)
    // The non-null assertions here and on the grid lookup throw if the window or rcvGiftNew is
    // missing.
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val rcv = dialog.findViewById<RecyclerView>(R.id.rcvGiftNew)!!
    val peak = dialog.findViewById<ImageView>(R.id.ivPeak)
    peak?.visibility = View.GONE
    rcv.layoutManager = gridLayoutManager2

    rcv.adapter = adapter

    dialog.show()
}

/**
 * Emits a JSON message of type VIDEO_GIFT on the socket's send event, carrying the productId,
 * sender id, receiver id and image path. Nothing is emitted when socketManager or its socket is
 * null.
 */
fun VideoChatActivity.sendGift(
    user: Info,
    gift: Gifts,
    vm: VoiceChatViewModel,
    socketManager: SocketManager?,
    clicked: ((Boolean) -> Unit)
) {
    try {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise. In the posted case, exceptions thrown inside the block fall outside this try.
        runOnUiThread {
            val messageJson = JSONObject()
            messageJson.put("type", "VIDEO_GIFT")
            messageJson.put("content", gift.productId)
            messageJson.put("from", vm.userManager.currentUser?.info?.id ?: "")
            messageJson.put("to", user.id ?: "")
            messageJson.put("giftImagePath", gift.image)
            socketManager?.socket?.emit("send", messageJson)

        }
        // clicked(true) runs as soon as the emit has been requested. It neither waits for nor
        // depends on delivery.
        clicked.invoke(true)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

/**
 * Missed-call alert. Cancel closes the alert and finishes the activity. Call again closes it and
 * calls the user stored in VoiceChatActivity.targetUserInfo, and does nothing when that value or
 * its id is null.
 */
fun VideoChatActivity.showMissedCallAlert() {
    val builder = AlertDialog.Builder(this)
    val dialog = builder.create()

    dialog.setTitle(getString(R.string.txt_video_call_calling_sorry))
    dialog.setMessage(getString(R.string.txt_video_call_no_answer))
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.txt_video_call_calling_cancel)) { di, _ ->
        di.dismiss()
        finish()
    }
    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.txt_video_call_calling_call_againg)) { di, _ ->
        di.dismiss()
        // Call the same user again
        val targetUserInfo = VoiceChatActivity.targetUserInfo
        targetUserInfo?.id?.let {
            sharedViewModel.callUser(it, null, CallInfoRequest("video-call-reject", 0)) { }
        }
    }

    // Any exception thrown by show is printed and swallowed, so in that case the alert simply does
    // not appear.
    try {
        dialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The negative button runs onGameCancel and then dismisses. The neutral button only dismisses.
 * Back press also dismisses, because an AlertDialog is cancelable by default.
 */
fun VideoChatActivity.cancelGame(onGameCancel:() -> Unit) {
    val builder = AlertDialog.Builder(this)
    val dialog = builder.create()

    dialog.setTitle(getString(R.string.text_game_cancel_title))
    dialog.setMessage(getString(R.string.text_game_cancel_description))
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.text_game_cancel_close)) { di, _ ->
        onGameCancel()
        di.dismiss()
    }
    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.text_game_cancel_continue)) { di, _ ->
        di.dismiss()
    }
    dialog.show()
}

/**
 * Play prompt. The button calls onPlayDialog and then dismisses. The close icon only dismisses.
 */
fun VideoChatActivity.playGameDialog(onPlayDialog: () -> Unit) {
    val dialog = Dialog(this, R.style.NewDialog)
    dialog.setContentView(R.layout.dialog_play_game)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val playGameButton = dialog.findViewById<MaterialButton>(R.id.btnPlayGame)
    dialog.findViewById<ImageView>(R.id.ivCloseGameDialog).setOnClickListener {
        dialog.dismiss()
    }
    playGameButton.setOnClickListener {
        onPlayDialog()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Informational popup that closes itself 2000 ms after this call. Dismissing a dialog that is
 * already closed has no effect, so closing it early with the icon causes no error when the timer
 * fires.
 */
fun VideoChatActivity.startedGameRequest(title: String) {
    val dialog = Dialog(this, R.style.NewDialog)
    dialog.setContentView(R.layout.dialog_started_game)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val txtStartedGame = dialog.findViewById<TextView>(R.id.txtStartedGame)
    txtStartedGame.text = title
    dialog.findViewById<ImageView>(R.id.ivCloseGameDialog).setOnClickListener {
        dialog.dismiss()
    }
    Handler().postDelayed({
        dialog.dismiss()
    },2000)
    dialog.show()
}

/**
 * OneSignal tags hold strings, so the Int is sent as its decimal text. For example,
 * sendOneSignalEvent(name, 3) sets the tag name to the text 3.
 */
fun sendOneSignalEvent(eventName: String, eventValue: Int) {
    OneSignal.sendTag(eventName, eventValue.toString())
}

/**
 * Discover filter sheet. Three chip groups are preset from selectedFilters and, on apply, read
 * back into two forms: SelectedChip with fixed codes for onSuccess, and a FilterRequest built from
 * chip label texts and stored in DiscoverFragment.selectedFilter.
 */
fun DiscoverFragment.setDiscoveryFilter(
    selectedFilters: FilterRequest? = null,
    onSuccess: (SelectedChip) -> Unit
) {
    val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.layout_chage_type)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val chipGroupGender = dialog.findViewById<ChipGroup>(R.id.chipGroupGender)
    val chipGroupStatus = dialog.findViewById<ChipGroup>(R.id.chipGroupStatus)
    val chipGroupCallType = dialog.findViewById<ChipGroup>(R.id.chipGroupCallType)
    val btnApply = dialog.findViewById<MaterialButton>(R.id.btnApply)

    // Pre-select the chips matching the current filter
    selectedFilters?.let {
        // Chips are matched by their displayed text, so presetting works for filters built from
        // label texts, which is how the apply path below builds them. Every child must be a Chip,
        // or the cast throws.
        it.gender?.let { gender ->
            chipGroupGender?.children?.forEach { child ->
                val chip = child as Chip
                if (chip.text.toString() == gender) {
                    chip.isChecked = true
                }
            }
        }

        it.status?.let { status ->
            chipGroupStatus?.children?.forEach { child ->
                val chip = child as Chip
                if (chip.text.toString() == status) {
                    chip.isChecked = true
                }
            }
        }

        it.callType?.let { callType ->
            chipGroupCallType?.children?.forEach { child ->
                val chip = child as Chip
                if (chip.text.toString() == callType) {
                    chip.isChecked = true
                }
            }
        }
    }

    btnApply?.setOnClickListener {

        // Helper functions
        fun getSelectedChipId(chipGroup: ChipGroup?): Int? {
            // checkedChipId is View.NO_ID when nothing is checked, and a null group also yields
            // null here.
            val id = chipGroup?.checkedChipId
            return if (id != View.NO_ID) id else null
        }

        fun getSelectedChipText(chipGroup: ChipGroup?): String? {
            val id = chipGroup?.checkedChipId
            if (id == View.NO_ID) return null
            val chip = chipGroup?.findViewById<Chip>(id ?: View.NO_ID)
            return chip?.text?.toString()
        }

        // Gender
        val selectedGenderId = getSelectedChipId(chipGroupGender)
        // Example: the second gender chip gives male in SelectedChip, while the FilterRequest gets
        // that chip's label text.
        val selectedGenderValue = when (selectedGenderId) {
            R.id.chipGroupGenderC1 -> "female"
            R.id.chipGroupGenderC2 -> "male"
            R.id.chipGroupGenderC3 -> "both"
            else -> null
        }

        // Status
        val selectedStatusId = getSelectedChipId(chipGroupStatus)
        val selectedStatusValue = when (selectedStatusId) {
            // The first status chip maps to null, yet it still counts as a selection in
            // noFilterSelected, because that check uses chip ids rather than these values.
            R.id.chipGroupStatusC1 -> null
            R.id.chipC2 -> "online"
            else -> null
        }

        // Call type
        val selectedCallTypeId = getSelectedChipId(chipGroupCallType)
        val selectedCallTypeValue = when (selectedCallTypeId) {
            R.id.chipGroupCallTypeC1 -> "video"
            R.id.chipGroupCallTypeC2 -> "voice"
            else -> null
        }
        // Create an instance of SelectedChip
        val chipData = SelectedChip(
            selectedGenderValue,
            selectedStatusValue,
            selectedCallTypeValue
        )

        val gender = getSelectedChipText(chipGroupGender)
        val status = getSelectedChipText(chipGroupStatus)
        val callType = getSelectedChipText(chipGroupCallType)

        // Check whether no filter is selected
        val noFilterSelected = getSelectedChipId(chipGroupGender) == null &&
            getSelectedChipId(chipGroupStatus) == null &&
            getSelectedChipId(chipGroupCallType) == null

        // Clear filters if nothing is selected
        if (noFilterSelected) {
            // When no chip is checked in any group, both stored filters are cleared and onSuccess
            // is not called.
            dialog.dismiss()
            DiscoverFragment.filterRequest = null
            DiscoverFragment.selectedFilter = null
        } else {
            // FilterRequest takes its arguments in the order status, call type, gender.
            val generatedFilter = FilterRequest(status, callType, gender)
            DiscoverFragment.selectedFilter = generatedFilter
            onSuccess(chipData)
            dialog.dismiss()
        }
    }
    dialog.show()
}

/**
 * Report confirmation. Report runs onReportUser and then dismisses. The close button and the close
 * icon only dismiss.
 */
fun VideoChatActivity.dialogReportUser(onReportUser:() -> Unit) {
    val dialog = Dialog(this, R.style.NoTitleDialogTheme)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.layout_report_dialog)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER

    val reportDialog = dialog.findViewById<Button>(R.id.btnReport)
    val closeDialog = dialog.findViewById<Button>(R.id.btnCloseReport)
    val closeIc = dialog.findViewById<ImageView>(R.id.ivCloseReportDialog)
    reportDialog.setOnClickListener {
        onReportUser()
        dialog.dismiss()
    }
    closeDialog.setOnClickListener {
        dialog.dismiss()
    }
    closeIc.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

fun VoiceChatActivity.cancelGame(onGameCancel:() -> Unit) {
    val builder = AlertDialog.Builder(this)
    val dialog = builder.create()

    dialog.setTitle(getString(R.string.text_game_cancel_title))
    dialog.setMessage(getString(R.string.text_game_cancel_description))
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.text_game_cancel_close)) { di, _ ->
        onGameCancel()
        di.dismiss()
    }
    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.text_game_cancel_continue)) { di, _ ->
        di.dismiss()
    }
    dialog.show()
}

fun VoiceChatActivity.startedGameRequest(title: String) {
    val dialog = Dialog(this, R.style.NewDialog)
    dialog.setContentView(R.layout.dialog_started_game)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val txtStartedGame = dialog.findViewById<TextView>(R.id.txtStartedGame)
    txtStartedGame.text = title
    dialog.findViewById<ImageView>(R.id.ivCloseGameDialog).setOnClickListener {
        dialog.dismiss()
    }
    Handler().postDelayed({
        dialog.dismiss()
    },2000)
    dialog.show()
}

/**
 * Report form for fragments, built only while the fragment is attached to an activity. A radio
 * choice sets description and reason, the free-text field can overwrite description, and send
 * submits description, or reason when description is empty.
 */
fun BaseFragment.reportUserDialog(relatedId: Int, reportSource: String, reportedUuid: String) {
    var description = ""
    var reason = ""
    activity?.let {
        val dialog = Dialog(it)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_report)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<RadioGroup>(R.id.radioGroup1).setOnCheckedChangeListener { _, i ->
            when (i) {
                // Choosing the first option sets both values to its label, so sending right away
                // reports that label.
                R.id.radioButton1 -> {
                    description = dialog.findViewById<RadioButton>(R.id.radioButton1).text.toString()
                    reason = description
                }

                // The second and third options move the previous description into reason before
                // taking their own label.
                R.id.radioButton2 -> {
                    reason = description
                    description = dialog.findViewById<RadioButton>(R.id.radioButton2).text.toString()
                }

                R.id.radioButton3 -> {
                    reason = description
                    description = dialog.findViewById<RadioButton>(R.id.radioButton3).text.toString()
                }

                R.id.radioButton4 -> {
                    reason = dialog.findViewById<RadioButton>(R.id.radioButton3).text.toString()
                    // This option swaps the radio group for the free-text area.
                    dialog.findViewById<LinearLayout>(R.id.llDescription).visibility = View.VISIBLE
                    dialog.findViewById<RadioGroup>(R.id.radioGroup1).visibility = View.GONE
                }
            }
        }
        dialog.findViewById<EditText>(R.id.etDescription)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                // Every edit replaces description with the full field text. Clearing the field
                // makes send fall back to reason.
                override fun afterTextChanged(p0: Editable?) {
                    description =
                        dialog.findViewById<EditText>(R.id.etDescription).text.toString()
                }

            })
        // The dialog closes before the report is sent, and both result callbacks are empty, so
        // success and failure look the same to the user.
        dialog.findViewById<Button>(R.id.btnSend).setOnClickListener {
            dialog.dismiss()
            sharedVm.reportSystemUser(
                SystemUserReportRequest(
                    relatedId,
                    description.ifEmpty { reason },
                    reportSource,
                    reportedUuid
                ),
                { },
                { }
            )
        }
        dialog.findViewById<TextView>(R.id.tvCancel)
            .setOnClickListener {
                dialog.dismiss()
            }

        dialog.show()
    }

}

/**
 * Activity version of the report form with three options, the third of which reveals the free-text
 * area. Inside apply, this is the Dialog, so findViewById searches the dialog's views.
 */
fun BaseActivity.reportUserDialog(relatedId: Int, reportSource: String, reportedUuid: String) {
    var description = ""
    var reason = ""
    Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setContentView(R.layout.dialog_report)

        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        this.findViewById<RadioGroup>(R.id.radioGroup1).setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.radioButton1 -> {
                    description = this.findViewById<RadioButton>(R.id.radioButton1).text.toString()
                    reason = description
                }

                R.id.radioButton2 -> {
                    reason = description
                    description = this.findViewById<RadioButton>(R.id.radioButton2).text.toString()
                }

                R.id.radioButton3 -> {
                    reason = this.findViewById<RadioButton>(R.id.radioButton3).text.toString()
                    this.findViewById<LinearLayout>(R.id.llDescription).visibility = View.VISIBLE
                    this.findViewById<RadioGroup>(R.id.radioGroup1).visibility = View.GONE
                }
            }
        }
        this.findViewById<EditText>(R.id.etDescription).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // this@apply is needed here because this inside the TextWatcher object refers to
                // the watcher, not the dialog.
                description = this@apply.findViewById<EditText>(R.id.etDescription).text.toString()
            }

        })
        this.findViewById<Button>(R.id.btnSend).setOnClickListener {
            dismiss()
            // sharedViewModel resolves to the activity's property, since Dialog declares no member
            // by that name.
            sharedViewModel.reportSystemUser(
                SystemUserReportRequest(
                    relatedId,
                    description.ifEmpty { reason },
                    reportSource,
                    reportedUuid
                ),
                { },
                { }
            )
        }
        this.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

        show()
    }

}
