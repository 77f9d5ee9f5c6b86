package com.lanrotia.lanrotia.ui.main

import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.Window
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.SocketPaywallRequest
import com.lanrotia.lanrotia.databinding.ActivityMainBinding
import com.lanrotia.lanrotia.databinding.DialogSocketCampaignBinding
import com.lanrotia.lanrotia.databinding.DialogSocketFreeMessageBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.chatdetail.ChatSocketManager
import com.lanrotia.lanrotia.ui.paywall.ModalEvent
import com.lanrotia.lanrotia.ui.paywall.PaywallViewFragment
import com.lanrotia.lanrotia.ui.paywall.PopupOffer
import com.lanrotia.lanrotia.ui.paywall.ShowType
import com.lanrotia.lanrotia.ui.paywall.dynamic.ModalEventQuestion
import com.lanrotia.lanrotia.ui.signmain.SignMainFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.socket.client.Ack
import org.json.JSONObject

class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {
    lateinit var binding: ActivityMainBinding

    companion object {
        private var activity: MainActivity? = null
        var mp: MixpanelAPI? = null
        var newSocketManager: ChatSocketManager? = null
        var uuid: String? = null
        var socket: Boolean? = null
    }

    /**
     * Handles one socket event. args[0] is read as JSON text with a "show" field. If there is an
     * args[1] and it is an Ack, it is answered directly. Any exception in the synchronous part,
     * such as a missing "show" or unparsable JSON, ends the call silently.
     */
    private fun showModalProc(
        args: Array<Any>,
    ) {



        Log.i("a111",args[0].toString())
        try {
            runOnUiThread {
                val params = JSONObject(args[0].toString())
            }

            val params = JSONObject(args[0].toString())
            val show = params.getString("show")
            // Each branch may run on the socket thread, so all UI work is posted with
            // runOnUiThread.
            when (ShowType.fromJson(show)) {
                ShowType.DYNAMIC_PAYWALL -> {
                    val modalEvent = ModalEvent.fromJson(params)




                    runOnUiThread {
                        Log.i("a111","1")
                        val handler = Handler(Looper.getMainLooper())
                        // The paywall opens 1000 ms after the event. In that second, any bottom
                        // sheet tagged "VideoFragment" is dismissed first, so the paywall is not
                        // opened underneath it.
                        handler.postDelayed( {
                            try {
                               val newfragment =  supportFragmentManager.findFragmentByTag("VideoFragment")
                               val bottomSheet = newfragment as? BottomSheetDialogFragment
                                if (bottomSheet != null) {
                                   bottomSheet.dismiss()
                                }
                            } catch (oie: Exception) {
                                oie.printStackTrace()
                                oie.printStackTrace()
                                Log.e(TAG, "socketConnect: ${Unit}")

                            }
                            try {
                                var currentDestinationId =
                                    findNavController(R.id.nav_host_fragment).currentDestination?.id
                                // If the paywall is already the current destination, the event is
                                // not stored and no ack is sent. A repeated event does not stack a
                                // second paywall.
                                if (currentDestinationId != R.id.paywallViewFragment) {
                                    runOnUiThread {
                                        // The view model gets the event before navigation, so the
                                        // paywall fragment can read it when it is created.
                                        paywallViewModel.setModalEvent(modalEvent)
                                        val navOptions =
                                            navOptions {
                                                anim {
                                                    enter = R.anim.slide_in_right
                                                    exit = R.anim.slide_out_left
                                                    popEnter = R.anim.slide_in_left
                                                    popExit = R.anim.slide_out_right
                                                }
                                            }
                                        try {
                                            val navHost = supportFragmentManager.findFragmentById(
                                                R.id.nav_host_fragment) as NavHostFragment
                                            val navController = navHost.navController
                                            navController.navigate(R.id.paywallViewFragment, null, navOptions)
                                            // The ack is built only after navigate returns. If
                                            // navigation throws, the catch below records it and no
                                            // ack is sent.
                                            val myAck = JSONObject()
                                            myAck.put("event_uuid", modalEvent.eventUuid)
                                            if(args.size > 1){
                                                val ack = args[1]
                                                if (ack is Ack) {
                                                    ack.call("eventAck", myAck)

                                                }
                                            }
                                            // The same ack payload goes out up to three times:
                                            // through the caller's Ack, as a plain emit, and as an
                                            // emit with its own Ack callback. Each path is skipped
                                            // when its socket or ack is absent.
                                            newSocketManager?.socket?.emit("eventAck", myAck)
                                            newSocketManager?.socket?.emit("eventAck", *arrayOf<Any>(myAck, Ack {it ->
                                                val o = it[0] as JSONObject
                                            }))


                                        } catch (e: Exception) {
                                            e.printStackTrace()

                                            FirebaseCrashlytics.getInstance().recordException(Exception("Paywall:Açılamadı ${e.printStackTrace()}"))
                                        }

                                    }
                                }
                                // This runs whether or not navigation happened. If
                                // "purchase_source" is missing, getString throws and the empty
                                // catch swallows it.
                                PaywallViewFragment.setSource(params.getString("purchase_source"))
                            } catch (e:Exception){


                            }



                        }, 1000 )

                    }
                }

                // An unknown show type is re-read as a PopupOffer. A null product_id becomes a
                // one-element list holding "".
                ShowType.UNKNOWN -> {
                    runOnUiThread {
                        try {
                            val option=Gson().fromJson(args[0].toString(),PopupOffer::class.java)
                            billingVm.getSingleProductInfoWithTag(listOf(option.product_id ?: ""),POPUP_OFFER)
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }



                }

                // Unlike the paywall branch, the ack is sent at once on the calling thread, before
                // the dialog is shown. The event counts as acknowledged even if the activity is
                // finishing and the dialog is skipped.
                ShowType.SHOW_NDC_MESSAGE_FLOW -> {
                    Log.i("a111","2")
                    val myListOfDataObject = Gson().fromJson(args[0].toString(), SocketPaywallRequest::class.java)

                    val myAck = JSONObject()
                    myAck.put("event_uuid", myListOfDataObject.event_uuid)
                    if(args.size > 1){
                        val ack = args[1]
                        if (ack is Ack) {
                            ack.call("eventAck", myAck)

                        }
                    }
                    newSocketManager?.socket?.emit("eventAck", myAck)
                    newSocketManager?.socket?.emit("eventAck", *arrayOf<Any>(myAck, Ack {it ->
                        val o = it[0] as JSONObject
                    }))
                    runOnUiThread {
                        showFreeMessages(myListOfDataObject)

                    }
                }

                // The ack order matches the free-message branch, but this branch shows the
                // campaign offer dialog.
                ShowType.MESSAGE_COMPLETED->{

                    Log.i("a111","3")
                    val myListOfDataObject = Gson().fromJson(args[0].toString(), SocketPaywallRequest::class.java)
                    val myAck = JSONObject()
                    myAck.put("event_uuid", myListOfDataObject.event_uuid)
                    if(args.size > 1) {
                        val ack = args[1]
                        if (ack is Ack) {
                            ack.call("eventAck", myAck)

                        }
                    }
                    newSocketManager?.socket?.emit("eventAck", myAck)
                    newSocketManager?.socket?.emit("eventAck", *arrayOf<Any>(myAck, Ack {it ->
                        val o = it[0] as JSONObject
                    }))

                    runOnUiThread {
                        showSocketOffer(myListOfDataObject)

                    }
                }
                // Navigation here has no check for the current destination. A repeated event
                // pushes another web view screen, and no ack is sent.
                ShowType.QUESTIONS -> {
                    val modalEvent = ModalEventQuestion.fromJson(params)


                    val runnable = Runnable {
                        paywallViewModel.setWebViewEvent(modalEvent)
                        val navOptions =
                            navOptions {
                                anim {
                                    enter = R.anim.slide_in_right
                                    exit = R.anim.slide_out_left
                                    popEnter = R.anim.slide_in_left
                                    popExit = R.anim.slide_out_right
                                }
                            }
                        try {
                           findNavController(R.id.nav_host_fragment).navigate(R.id.dynamicWebViewFragment, null, navOptions)
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                    runOnUiThread(runnable)

                }
            }
        }catch (e:Exception){
            return
        }

    }



    /**
     * The result is also forwarded to the callback manager held by SignMainFragment, when one
     * exists, so its sign-in flow receives the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SignMainFragment.callbackManager?.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * After 5000 ms, the face check is requested only when the current user's profile gender is
     * exactly "female". A missing user, info or profile leaves gender null and skips the check.
     */
    private fun checkIsFace(){
        Handler().postDelayed({
            val currentUser = userManager.getCurrentUser()
            var gender:String?=null
            if(currentUser!=null){
                if(currentUser.info!=null&&currentUser.info!!.profile!=null){
                    gender = currentUser.info!!.profile!!.gender

                }
            }
            if(gender=="female"){
                discoveryVm.isSendFace({ }, { })
            }

        },5000)
    }
    private var dialog: Dialog? = null
    private fun showSocketOffer(socketPaywallRequest: SocketPaywallRequest?) {
        // Creating a Dialog on a finishing or destroyed activity would fail, so the method returns
        // early. The state is checked again just before show.
        if(isFinishing || isDestroyed) return
        val dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)
        // This layout is replaced two lines below by the binding root. Only the binding's views
        // receive the text and listeners.
        dialog!!.setContentView(R.layout.dialog_socket_campaign)
        val binding = DialogSocketCampaignBinding.inflate(layoutInflater)
        dialog!!.setContentView(binding.root)

        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window?.attributes?.gravity = Gravity.CENTER
        binding.txtTitle.text = socketPaywallRequest?.title
        binding.textDesc.text = socketPaywallRequest?.content
        Glide.with(this)
            .load(socketPaywallRequest?.avatar)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .into(binding.ivProfile)
        binding.textPacket.text=socketPaywallRequest?.desc
        binding.btnNext.setOnClickListener {
            // A null products value becomes a one-element list holding "". The purchase source is
            // set here, before any purchase flow starts from the product lookup.
            billingVm.getSingleProductInfoWithTag(listOf(socketPaywallRequest?.products?:""),TAG_MAIN_SOCKET_OFFER)
            setPurchaseSources("socket_message_completed")
            mp?.track("socket_message_completed")
            dialog!!.dismiss()
        }
        binding.ivCancel.setOnClickListener {
            dialog?.dismiss()
        }
        if(!isFinishing&&!isDestroyed)
        dialog!!.show()
    }

    private var dialogMessage: Dialog? = null
    /**
     * A new dialog replaces the reference on each call. A dialog that is still open stays on
     * screen but is no longer reachable through this field.
     */
    private fun showFreeMessages(socketPaywallRequest: SocketPaywallRequest?) {
        if(isFinishing ||isDestroyed) return
        dialogMessage = Dialog(this)
        dialogMessage!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogMessage?.setCancelable(true)
        dialogMessage?.setContentView(R.layout.dialog_socket_free_message)
        val binding = DialogSocketFreeMessageBinding.inflate(layoutInflater)
        dialogMessage?.setContentView(binding.root)

        dialogMessage?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogMessage?.window?.attributes?.gravity = Gravity.CENTER
        binding.txtTitle.text = socketPaywallRequest?.title
        binding.textDesc.text = socketPaywallRequest?.content
        Glide.with(this)
            .load(socketPaywallRequest?.avatar)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .into(binding.ivProfile)
        binding.btnNext.setOnClickListener {


            // A null uuid is sent as "".
            sharedViewModel.freeMessage(socketPaywallRequest?.uuid?:"")
            mp?.track("socket_show_ndc_message_flow")
            dialogMessage?.dismiss()
        }
        binding.ivCancel.setOnClickListener {
            dialogMessage?.dismiss()
        }

        dialogMessage?.show()
    }

    /**
     * Navigation happens only if a user is stored in prefs. The login state is refreshed first, so
     * getCurrentUser reflects that stored user. A null userName sends the user to the
     * register-info screen; otherwise they go to discover.
     */
    private fun navigationDestinationSettings() {
        val currentUser = userManager.getUserFromPref()
        if (currentUser != null) {
            userManager.refreshLoginState(currentUser)
            val user = userManager.getCurrentUser()
            if (user?.info?.userName == null) {
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.registerUpdateInfoFragment)
            } else {
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.navigation_discover)
            }
        }
    }
}
