package com.lanrotia.lanrotia.ui.main

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.data.response.campaign.Body
import com.lanrotia.lanrotia.data.response.notification.NotificationResponse
import com.lanrotia.lanrotia.data.response.randommatch.RandomMatchCallInfo
import com.lanrotia.lanrotia.databinding.ActivityMainBinding
import com.lanrotia.lanrotia.databinding.BottomNudityErrorBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.chatdetail.ChatSocketManager
import com.lanrotia.lanrotia.ui.market.Package
import com.lanrotia.lanrotia.ui.newrandom.NewRandomCallActivity
import com.lanrotia.lanrotia.util.SocketManager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {
    
    lateinit var binding: ActivityMainBinding
    var navController: NavController? = null
    /**
     * The fields below are per-instance state; the companion object further down holds state
     * shared across the whole process.
     */
    var lock: Boolean = false
    var callIdCache: Int = 0
    var camerDialog: android.app.AlertDialog? = null
    var badge: BadgeDrawable? = null
    var bindingNudityError: BottomNudityErrorBinding? = null
    var dialog: Dialog? = null
    var dialogNudityError: BottomSheetDialog? = null
    var quality: Int = 0
    var enjoyed: Int = 0
    
    val mHandler: Handler = Handler(Looper.getMainLooper())
    
    // Result Launchers
    private val randomVideoChatLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleRandomVideoChatResult(result)
        }
    /**
     * The callback is empty, so any result from NewRandomCallActivity is ignored here.
     */
    private val newRandomCallLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    
    /**
     * Opens VideoChatActivity as the caller of a random video call, and the result comes back
     * through randomVideoChatLauncher.
     */
    fun callUserWithRandomCall(callInfo: RandomMatchCallInfo) {
        // Activity yok edildiyse veya yok edilmekteyse işlem yapma
        if (isFinishing || isDestroyed) {
            return
        }
        
        // Starting the activity is moved to the UI thread, so this method may be called from a
        // socket or network thread.
        runOnUiThread {
            val intent = Intent(this, VideoChatActivity::class.java).apply {
                val jsonObject = JSONObject()
                jsonObject.put("Call Type","Video")
                jsonObject.put("Source","Random Call")
                // The event is tracked before launch, so it is counted even if the call never
                // connects; when mp is null, nothing is tracked.
                mp?.track("Start Random Video Call",jsonObject)
                putExtra("callType", "random")
                putExtra("isIamCaller", true)
                putExtra("isIncoming", false)
                putExtra("token", callInfo.token)
                // Missing server values fall back to a 10 heartbeat interval, a 5 second nudity
                // check and uid 0; heartbeatTimeoutCount gets no fallback.
                putExtra("heartbeatInterval", callInfo.heartbeatInterval ?: 10)
                putExtra("nudityCheckIntervalInSecs", callInfo.nudityCheckIntervalInSecs ?: 5)
                putExtra("heartbeatTimeoutCount", callInfo.heartbeatTimeoutCount)
                putExtra("channelName", callInfo.channelName)
                putExtra("uid", callInfo.uid ?: 0)
                putExtra("type", "APP_VIDEO_CALL_REQUEST")
                // callId is passed as a String, so the receiving side has to read it as a String
                // rather than an Int.
                putExtra("callId", callInfo.callId.toString())
            }
            randomVideoChatLauncher.launch(intent)
        }
    }
    
    /**
     * Dispatches on the result code that VideoChatActivity returns: 1001 is a call nobody
     * answered, 1002 is a normal end, and a cancel or any other code is only logged.
     */
    private fun handleRandomVideoChatResult(result: ActivityResult) {
        Log.d("MainActivity", "handleRandomVideoChatResult called with resultCode: ${result.resultCode}")
        Log.d("MainActivity", "RESULT_CALL_NOT_ANSWERED = 1001")
        Log.d("MainActivity", "RESULT_CALL_ENDED_NORMALLY = 1002")
        
        when (result.resultCode) {
            RESULT_CANCELED -> {
                Log.d("MainActivity", "Random VideoChatActivity was cancelled")
            }
            // Code 1001 means the random call was not answered; matching is retried by opening
            // NewRandomCallActivity again, without any extra data.
            1001 -> {
                Log.d("MainActivity", "Random video call was not answered, restarting NewRandomCallActivity")
                runOnUiThread {
                    // Posting from the main looper delays the relaunch by 100 ms, so it runs only
                    // after the finished video activity's result has been delivered and this
                    // activity has resumed.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val intent = Intent(this, NewRandomCallActivity::class.java)
                        newRandomCallLauncher.launch(intent)
                    }, 100)
                }
            }
            1002 -> {
                Log.d("MainActivity", "Random video call ended normally")
            }
            else -> {
                Log.d("MainActivity", "Unknown result code: ${result.resultCode}")
            }
        }
    }
    
    /**
     * These values live as long as the process, not the activity, so they survive rotation and
     * recreation. activity and mActivity keep a reference to an activity even after it is
     * destroyed.
     */
    companion object {
        var isBack: Boolean = false
        var image: String? = null
        var success: Boolean = false
        var isActivityOn: Boolean = false
        var checkRatingWithCallId: Int = 0
        var checkVideoCall517Error: Boolean = false
        var custom: Boolean = false
        var loginStatus: Boolean = false
        var pushType: String? = null
        var pushActionUser: String? = null
        var mActivity: FragmentActivity? = null
        var mp: MixpanelAPI? = null
        var miniIncallMedia: MediaPlayer? = null
        var disconectLock = false
        var userInEyes = false
        var isWomanInRandom: Boolean = false
        var isStillRandom: Boolean = false
        var packages: ArrayList<Package> = ArrayList()
        var registerTokenUpdated: Boolean = false
        var firebaseAnalytics: FirebaseAnalytics? = null
        var newSocketManager: ChatSocketManager? = null
        var offerDone: Boolean = false
        var dataCampaign: Body? = null
        var dialogUsers: BottomSheetDialog? = null
        var isFreeRandom: Boolean = false
        var isFreeRandomMarket: Boolean = false
        var isOpenedSucces: Boolean = false
        var isLandingSubsShowed: Boolean = false
        var navigateData: android.net.Uri? = null
        var navigatePath: String = ""
        var openNudityDialog: Boolean = false
        var isOpenedApp: Boolean = false
        var notificationPermissionShowed: Boolean = false
        var isMarketScreenOpened: Boolean = false
        var videoSwipeAnimationShowed: Boolean = false

        var activity: MainActivity? = null
        var dataBackUp: ArrayList<NotificationResponse> = ArrayList()
        var data: ArrayList<NotificationResponse> = ArrayList()
        var countryListString:String = ""
        var countryListStringWithGlobal:String = ""
        var socketStatus:String? = null
        var username: String? = null
        var uuid: String? = null
        var agoraUid: Int? = null
        var buyedBanner: Boolean? = null
        var socketConnected: Boolean? = null
        var socket: Boolean? = null
        var socketManager: SocketManager? = null
        
        // Socket serverının eski versiyon mu kontrol et
        fun isOldSocketServer(): Boolean {
            // The server counts as old only when the configured production socket URL exactly
            // matches this string, including the trailing slash.
            return App.android_chat_socket_prod == "https://chat.example/"
        }
        
        // dataBackUp'taki tüm item'ların timestamp'lerini güncelle
        fun updateDataBackUpTimes() {
            // Each item reads the clock on its own, so timestamps within one pass can differ by a
            // few milliseconds.
            dataBackUp.forEach { item ->
                item.timestamp = System.currentTimeMillis()
            }
        }
        
        // Screen status için güvenli emit metodu
        fun setScreenStatus(state: String) {
            // Nothing is emitted when the screen_status flag is off, and the safe calls skip the
            // emit when either the manager or its socket is null.
            if (App.screen_status) {
                try {
                    val dataOut = JSONObject()
                    dataOut.put("state", state)
                    // socket'in null olmadığından emin olmak için
                    newSocketManager?.socket?.emit("screenStatus", dataOut)
                } catch (e: Exception) {
                    // crash olmasın
                }
            }
        }
    }

}
