package com.lanrotia.lanrotia.ui.main

import android.content.ContentValues.TAG
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.SocketCallRequest
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.chatdetail.ChatSocketManager
import com.lanrotia.lanrotia.ui.incomingcall.InCallActivity
import com.lanrotia.lanrotia.ui.incomingcall.IncCallDialogActivity
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamActivity
import com.lanrotia.lanrotia.ui.randomcall.RandomVideoCallActivity
import com.lanrotia.lanrotia.util.SocketManager
import com.google.gson.Gson
import com.onesignal.OneSignal
import io.socket.client.Ack
import io.socket.emitter.Emitter
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import androidx.navigation.NavController

class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {
    companion object {
        private var agoraUid: Int? = null
        private var userInEyes = false
        private var loginStatus = false
        var success = false
        var isActivityOn = false
        private var socketManager: SocketManager? = null
        private var newSocketManager: ChatSocketManager?=null
        private var miniIncallMedia: MediaPlayer? = null
        private var activity : MainActivity?=null
        private var socket : Boolean?=null
        private var socketStatus : String?=null
        private var socketConnected : Boolean?=null
   }

    /**
     * In-app message clicks are matched by click name; navigation runs on the UI thread because
     * the handler may be called from another thread.
     */
    private fun oneSignal() {
        OneSignal.setInAppMessageClickHandler { action ->
            if (action.clickName == "IAMNewUserGTMarket") {
                runOnUiThread {
                    Navigation.findNavController(this, R.id.nav_host_fragment)
                        .navigate(R.id.marketFragment)

                }
            }
            if (action.clickName == "HomePage") {
                // Home and chat navigation happen only when a current user with a user name
                // exists.
                vm.userManager.currentUser?.info?.userName?.let {
                    runOnUiThread {
                        Navigation.findNavController(this, R.id.nav_host_fragment)
                            .navigate(R.id.navigation_discover)

                    }
                }
            }
            if (action.clickName == "Chat") {
                vm.userManager.currentUser?.info?.userName?.let {
                    runOnUiThread {
                        Navigation.findNavController(this, R.id.navigation_messages)
                            .navigate(R.id.navigation_discover)

                    }
                }
            }
        }
    }

    /**
     * The OneSignal "user_status" tag is sent five seconds after this call, using loginStatus as
     * it is at that moment, not when this was called.
     */
    fun updateOneSignalLoginStatus() {
        runOnUiThread {
            Handler().postDelayed(
                {
                    if (loginStatus) {
                        OneSignal.sendTag("user_status", "registered")
                    } else
                        OneSignal.sendTag("user_status", "non-register")
                },
                5000
            )
        }
    }



    private var isShowRandom=false

    fun setConfig() {
        isShowRandom = App.checkRandom
    }
    /**
     * Each queued entry runs one socketConnect(); the queue lets several callers ask for a
     * connection while only one thread drains it.
     */
    private val connectionQueue = LinkedBlockingQueue<() -> Unit>()
    private val isConnecting = AtomicBoolean(false)
    fun connectionProses(){
        connectionQueue.offer { socketConnect() }
        // Bağlantı işlemini başlat
        if (!isConnecting.getAndSet(true)) {
            Log.e(TAG, "socketConnectRequest: 3", )
            processQueue()
        }
    }
    /**
     * Runs on the calling thread and drains until poll() finds the queue empty, so tasks offered
     * while the loop runs are picked up in the same pass.
     */
    private fun processQueue() {
        while (true) {
            val connection = connectionQueue.poll()
            if (connection == null) {
                // Kuyruk boş, işlem bitti
                isConnecting.set(false)
                break
            }
            connection() // Sıradaki bağlantı işlemini başlat
        }
    }
    /**
     * Does nothing unless socketConnected is exactly false; the field starts as null, so a
     * connection attempt needs socketConnected set to false first.
     */
    fun socketConnect(){
        checkInternetConnection(this)
        // After this block socketConnected is true, so later calls skip reconnecting until
        // something sets it back to false.
        if (socketConnected==false) {
            userManager.currentUser?.info?.id?.let {
                // A ChatSocketManager is rebuilt only when a user id is present and there is no
                // socket or it is not connected; the old socket is disconnected first so two stay
                // open at no point.
                if (newSocketManager==null || newSocketManager?.socket==null || newSocketManager?.socket?.connected() == false) {
                    newSocketManager?.socket?.disconnect()
                    newSocketManager = ChatSocketManager(userManager)
                }
            }
            // socketManager'ın null olup olmadığını kontrol et ve soket bağlı mı kontrol et
            if (socketManager == null || socketManager?.socket == null || socketManager!!.socket?.connected() == false) {
                // Eski soket bağlantısını sonlandır
                socketManager?.socket?.disconnect()
                // The companion keeps socketManager across MainActivity instances, so listeners
                // registered below capture the instance that created them.
                socketManager = SocketManager(userManager)
                setCustomNotification()
                // A cancelled call closes any call screen through callUtil and hides the small
                // in-call banner on this screen, stopping its sound.
                socketManager?.socket?.on("cancelCallRequest") {
                    callUtil.closeCallScreen.postValue(true)
                    // The view is touched only while the activity is alive; runOnUiThread is
                    // needed because socket callbacks arrive off the main thread.
                    if (!isFinishing && !isDestroyed) {
                        try {
                            runOnUiThread {
                                binding.llIncall.visibility = View.GONE
                                miniIncallMedia?.stop()
                            }
                        }catch (e:Exception){

                        }
                    }
                }
                socketManager?.socket?.on("connect") { args ->
                    socketStatus = "connect"
                }
                socketManager?.socket?.on("showModal") { args ->
                    showModalProc(args)
                }
                // User status updates are relayed as an in-process broadcast "UPDATE_USER", with
                // the first event argument as a string under "data".
                socketManager?.socket?.on("userStatusEvent") { args ->
                    val intent = Intent("UPDATE_USER")
                    intent.putExtra("data", args[0].toString())
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                }
                // Set before the call listener is registered, so a socketConnect() that runs while
                // these listeners are still being attached does not build a second SocketManager.
                socketConnected = true
                // Incoming call request; args[0] is the call JSON and, when present, args[1] is
                // the server's acknowledgement callback.
                socketManager?.socket?.on("appCallRequest") { args ->
                    if (args.size > 1) {
                        val callback = args[1]
                        // Acknowledges receipt to the server before any UI work, so the reply does
                        // not wait on the main thread.
                        if (callback is Ack) {
                            callback.call("appCallRequestACK")
                        }
                    }

                    socketManager?.socket?.emit("appCallRequestACK",*arrayOf(null))
                    socketManager?.socket?.emit(
                        "appCallRequestACK",null,
                        object : Ack {
                            override fun call(vararg p0: Any?) {
                                var obj = p0[0] as JSONObject


                            }

                        },

                        )
                    // Lite version is read from the preference file "_", key "lite_version",
                    // defaulting to false.
                    val liteVersionPreference = getSharedPreferences("_", MODE_PRIVATE)
                    val isLiteVersion = liteVersionPreference.getBoolean("lite_version", false)

                    if(isLiteVersion){
                        LiveStreamActivity.isOpening()
                    }
                        // Parsing and activity launch run on the main thread; the preference is
                        // read again here, so the value used for routing is the one current when
                        // this runs.
                        runOnUiThread(java.lang.Runnable  {
                            val socketCallRequest: SocketCallRequest =
                                Gson().fromJson(args[0].toString(), SocketCallRequest::class.java)
                            Log.i("socketStatus", socketCallRequest.type.toString())
                            val liteVersionPreference = getSharedPreferences("_", MODE_PRIVATE)
                            val isLiteVersion = liteVersionPreference.getBoolean("lite_version", false)
                            // A full call screen opens only outside lite version and when no live
                            // stream is open; otherwise the small in-call dialog is shown on this
                            // screen.
                            if(!isLiteVersion && !LiveStreamActivity.isOpening()){
                                if(socketCallRequest.type == "RANDOM_VIDEO_CALL_REQUEST" ) {


                                    // Random calls go to RandomVideoCallActivity with isCall 0 and
                                    // isIncoming true, and are launched only while isActivityOn is
                                    // true.
                                    userInEyes = true
                                    success = false
                                    val intent =
                                        Intent(
                                            this@MainActivity,
                                            RandomVideoCallActivity::class.java
                                        )
                                    intent.putExtra("callerId", socketCallRequest.agoraCall?.callerId)
                                    intent.putExtra(
                                        "callId",
                                        socketCallRequest.agoraCall?.callId.toString()
                                    )
                                    intent.putExtra("type", socketCallRequest.type)
                                    // The call id is kept on App before launch so notification
                                    // handling can refer to the same call.
                                    App.callIdForNotificationCall =
                                        socketCallRequest.agoraCall?.callId
                                    intent.putExtra(
                                        "agoraChannelName",
                                        socketCallRequest.agoraCall?.agoraChannelName
                                    )
                                    intent.putExtra("isIncoming", true)
                                    intent.putExtra(
                                        "heartbeatInterval",
                                        socketCallRequest.agoraCall?.heartbeatInterval
                                    )
                                    intent.putExtra(
                                        "nudityCheckIntervalInSecs",
                                        socketCallRequest.agoraCall?.nudityCheckIntervalInSecs
                                    )
                                    intent.putExtra(
                                        "heartbeatTimeoutCount",
                                        socketCallRequest.agoraCall?.heartbeatTimeoutCount
                                    )
                                    intent.putExtra("isCall", 0)
                                    intent.putExtra(
                                        "agoraUid",
                                        socketCallRequest.agoraCall?.agoraUid?.toInt()
                                    )
                                    intent.putExtra(
                                        "agoraToken",
                                        socketCallRequest.agoraCall?.agoraToken
                                    )
                                    intent.putExtra("time", socketCallRequest.agoraCall?.time ?: null)
                                    // NEW_TASK with CLEAR_TOP removes any activities above an
                                    // existing RandomVideoCallActivity in its task instead of
                                    // stacking a second copy on top.
                                    intent.addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    )
                                    if (isActivityOn)
                                        this.startActivity(intent)
                                }
                                else if (socketCallRequest.type == "APP_VIDEO_CALL_REQUEST") {


                                    runOnUiThread(java.lang.Runnable {
                                    })
                                    userInEyes = true
                                    var incallIntent: Intent
                                    // On MIUI the call is shown by IncCallDialogActivity;
                                    // elsewhere InCallActivity is used.
                                    if (isMiUi()) {
                                        incallIntent =
                                            Intent(
                                                this,
                                                IncCallDialogActivity::class.java
                                            )
                                    } else {
                                        incallIntent = Intent(this, InCallActivity::class.java)
                                    }
                                    incallIntent.putExtra(
                                        "callerId",
                                        socketCallRequest.agoraCall?.callerId
                                    )
                                    incallIntent.putExtra("callId", socketCallRequest.agoraCall?.callId)
                                    // Unanswered-call wait time comes from noAnswerDurInSecs,
                                    // falling back to 7 when the request has no value.
                                    VideoChatActivity.waitForRandom = socketCallRequest.agoraCall?.noAnswerDurInSecs ?: 7
                                    incallIntent.putExtra("type", socketCallRequest.type)
                                    incallIntent.putExtra(
                                        "heartbeatInterval",
                                        socketCallRequest.agoraCall?.heartbeatInterval
                                    )
                                    incallIntent.putExtra(
                                        "nudityCheckIntervalInSecs",
                                        socketCallRequest.agoraCall?.nudityCheckIntervalInSecs
                                    )
                                    incallIntent.putExtra(
                                        "callType",
                                        socketCallRequest.agoraCall?.callType
                                    )
                                    incallIntent.putExtra(
                                        "heartbeatTimeoutCount",
                                        socketCallRequest.agoraCall?.heartbeatTimeoutCount
                                    )
                                    App.callIdForNotificationCall = socketCallRequest.agoraCall?.callId
                                    incallIntent.putExtra(
                                        "agoraChannelName",
                                        socketCallRequest.agoraCall?.agoraChannelName
                                    )
                                    incallIntent.putExtra(
                                        "agoraUid",
                                        socketCallRequest.agoraCall?.agoraUid?.toInt()
                                    )
                                    incallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    incallIntent.putExtra("agoraToken", socketCallRequest.agoraCall?.agoraToken)
                                    incallIntent.putExtra("time", socketCallRequest.agoraCall?.time ?: null)
                                    // App video calls launch one second after the request; a
                                    // startActivity failure at that point is caught and the call
                                    // screen is not shown.
                                    Handler().postDelayed({
                                        runOnUiThread {
                                            try {
                                                startActivity(incallIntent)
                                            }  catch (e:Exception){

                                            }

                                        }
                                    }, 1000)
                                }else {
                                    userInEyes = true

                                    var intent: Intent
                                    if (isMiUi()) {
                                        intent = Intent(this, IncCallDialogActivity::class.java)

                                    } else {
                                        intent = Intent(this, InCallActivity::class.java)
                                    }
                                    intent.putExtra("callerId", socketCallRequest.agoraCall?.callerId)
                                    intent.putExtra("callId", socketCallRequest.agoraCall?.callId)
                                    intent.putExtra("type", socketCallRequest.type)
                                    intent.putExtra(
                                        "heartbeatInterval",
                                        socketCallRequest.agoraCall?.heartbeatInterval
                                    )
                                    intent.putExtra(
                                        "heartbeatTimeoutCount",
                                        socketCallRequest.agoraCall?.heartbeatTimeoutCount
                                    )
                                    intent.putExtra(
                                        "nudityCheckIntervalInSecs",
                                        socketCallRequest.agoraCall?.nudityCheckIntervalInSecs
                                    )
                                    App.callIdForNotificationCall = socketCallRequest.agoraCall?.callId
                                    intent.putExtra(
                                        "agoraChannelName",
                                        socketCallRequest.agoraCall?.agoraChannelName
                                    )
                                    intent.putExtra(
                                        "agoraUid",
                                        socketCallRequest.agoraCall?.agoraUid?.toInt()
                                    )
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.putExtra("agoraToken", socketCallRequest.agoraCall?.agoraToken)
                                    intent.putExtra("time", socketCallRequest.agoraCall?.time ?: null)
                                    this.startActivity(intent)
                                }
                            }
                            else
                            {
                                // The dialog is shown only while the activity is alive, since a
                                // request can arrive after it has finished.
                                if (!isFinishing && !isDestroyed)
                                    runOnUiThread {
                                        minimalInCallDialog(socketCallRequest)
                                    }
                            }
                        })
                }



                // The chat socket also receives "showModal" and routes it to the same handler as
                // the main socket; it is registered only when the main socket was rebuilt.
                newSocketManager?.socket?.on(
                    "showModal",
                    Emitter.Listener { args ->
                        showModalProc(args)
                    }
                )
            }
        }
    }
}
