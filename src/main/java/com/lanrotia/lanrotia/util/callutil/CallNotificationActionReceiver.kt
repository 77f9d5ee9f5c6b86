/*
 * Handles the action buttons of the incoming-call notification. onReceive cancels notification
 * 120, keeps the context in mContext and dispatches on the ACTION_TYPE extra. RECEIVE_CALL opens
 * VoiceChatActivity with the Agora extras. DIALOG_CALL opens InCallActivity. Any other non-empty
 * value denies the call through the repository. Below Android 12 it also stops
 * HeadsUpNotificationService and closes system dialogs. RepoHelper gets AllRepository lazily from
 * Koin and sends the deny request asynchronously.
 */
package com.lanrotia.lanrotia.util.callutil

import android.Manifest
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.DenyCallRequest
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatActivity
import com.lanrotia.lanrotia.ui.incomingcall.InCallActivity
import com.lanrotia.lanrotia.ui.main.MainActivity
import org.json.JSONObject
import org.koin.core.KoinComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody

class CallNotificationActionReceiver : BroadcastReceiver() {
    /**
     * Lazy, so Koin is only queried when the deny branch actually runs.
     */
    private val repoHelper by lazy { RepoHelper() }

    /**
     * Set in onReceive before performClickAction runs; the activity launches and the permission
     * checks dereference it with !!, so they rely on that order.
     */
    var mContext: Context? = null
    companion object{
        /**
         * Set by MessagingService from the push's callerId before the notification is posted; when
         * null, the voice chat screen gets null caller info.
         */
        var targetUser: User? = null
    }
    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is cancelled for every broadcast, even one without extras or an action.
        notificationManager.cancel(120)
        mContext=context

            if (intent.extras!=null) {
                var actionType:String?=intent.getStringExtra("ACTION_TYPE")
                // A null or empty action skips dispatch, but the pre-Android 12 cleanup below
                // still runs.
                if(actionType!=null && !actionType.equals("",true)) {
                    performClickAction(context,actionType,intent)
                }

                // From Android 12 (API 31) apps may no longer send ACTION_CLOSE_SYSTEM_DIALOGS, so
                // both steps are limited to older versions.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.S) {
                    context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                    context.stopService(Intent(context, HeadsUpNotificationService::class.java))
                }

            }

    }

    private fun performClickAction(context: Context, actionType: String, intent: Intent) {
        if (actionType.equals("RECEIVE_CALL",true)) {
            val props = JSONObject()
            props.put("Call Type", "Voice")
            // mp is nullable; when it is null the tracking call is skipped.
            MainActivity.mp?.track("Answer Call", props)

           val intent1 = Intent(mContext, VoiceChatActivity::class.java)
            intent1.putExtra("Call", "incoming")
            intent1.putExtra("isIncoming", true)
            // Caller info goes through a static field on VoiceChatActivity rather than an extra,
            // and it is null when MessagingService did not set targetUser.
            VoiceChatActivity.targetUserInfo = targetUser?.info
            // Extras are renamed for VoiceChatActivity: agoraToken becomes token, agoraChannelName
            // becomes channelName and agoraUid becomes uid; missing int extras default to 0.
            intent1.putExtra("token", intent.getStringExtra("agoraToken"))
            intent1.putExtra("type", intent.getStringExtra("type"))
            intent1.putExtra("channelName", intent.getStringExtra("agoraChannelName"))
            intent1.putExtra("uid", intent.getIntExtra("agoraUid", 0))
            intent1.putExtra("nudityCheckIntervalInSecs", intent.getIntExtra("nudityCheckIntervalInSecs", 0))
            // NEW_TASK is required to start an activity from a receiver's non-activity context;
            // CLEAR_TOP reuses an existing instance in the task.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mContext!!.startActivity(intent1)
        }else if (actionType.equals("DIALOG_CALL",true)) {
            val intent1 = Intent(context, InCallActivity::class.java)
            // InCallActivity gets the extras under their incoming names.
            intent1.putExtra("callerId", intent.getStringExtra("callerId"))
            intent1.putExtra("callId", intent.getStringExtra("callId"))
            intent1.putExtra("agoraChannelName", intent.getStringExtra("agoraChannelName"))
            intent1.putExtra("agoraUid", intent.getIntExtra("agoraUid", 0))
            intent1.putExtra("agoraToken", intent.getStringExtra("agoraToken"))
            intent1.putExtra("time", intent.getStringExtra("time"))
            intent1.putExtra("type", intent.getStringExtra("type"))
            intent1.putExtra("nudityCheckIntervalInSecs", intent.getIntExtra("nudityCheckIntervalInSecs", 0))
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mContext!!.startActivity(intent1)
        } else {
            val request = DenyCallRequest()
            // A callId of "42" becomes 42; a missing callId becomes 0.
            request.callId = intent.getStringExtra("callId")?.toInt() ?: 0
            repoHelper.deny(request)

            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.S) {
                context.stopService(Intent(context, HeadsUpNotificationService::class.java))
                context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            }
        }

    }

    private fun checkAppPermissions(): Boolean {
        // True only when read and write storage, camera and audio permissions are all granted; it
        // uses mContext, so it needs onReceive to have run first.
        return hasReadPermissions() && hasWritePermissions() && hasCameraPermissions() && hasAudioPermissions()
    }

    private fun hasAudioPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private fun hasReadPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private fun hasWritePermissions(): Boolean {
        return ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private fun hasCameraPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Being a KoinComponent lets this plain class pull AllRepository from the container without
     * constructor injection.
     */
    class RepoHelper: KoinComponent {
        private val repo by lazy {
            // Resolved from the root scope with no qualifier or parameters the first time repo is
            // read.
            val scope = getKoin().rootScope
            scope.get<AllRepository> (qualifier= null, parameters = null)
        }

        fun deny(request: DenyCallRequest) {
            val callResponseCall = repo.restInterface.denyInAppCall(
                request
            )
            // denyInAppCall may return null, in which case nothing is sent.
            callResponseCall?.enqueue(object : Callback<ResponseBody>{
                override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
                    // The failure message is handed to checkTokenExpire with an empty callback; a
                    // null throwable yields the text "null".
                    repo.checkTokenExpire(t?.message.toString()) {}
                }
                override fun onResponse(call: Call<ResponseBody>, res: Response<ResponseBody>?) {
                    res?.let {
                        if (res.isSuccessful) {
                            res.body()?.let { body ->
                                val _data = body
                                _data.apply {

                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
