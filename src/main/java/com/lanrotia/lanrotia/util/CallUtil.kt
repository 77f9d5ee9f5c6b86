/*
 * Starts an outgoing voice or video call. callUser checks the token response and the call type,
 * then asks for runtime permissions through PermissionX. The permission result goes to callProc,
 * or for video straight to callLastProc. callProc either continues or shows permission error
 * dialogs with a shortcut to the system settings page. callLastProc logs a start_call analytics
 * event and opens the voice or video call screen, passing the token fields as intent extras.
 * Several paths cast the given activity to MainActivity, so a different activity would throw
 * ClassCastException.
 */
package com.lanrotia.lanrotia.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.IACallResponse
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatActivity
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.permissionx.guolindev.PermissionX

import org.json.JSONObject

class CallUtil {
    val notificationCall: MutableLiveData<Bundle> = MutableLiveData()

    val closeCallScreen: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * A type of 0, the default, means a voice call. Any other value, null included, means video,
     * because the check needs a non-null 0. A null response does nothing.
     */
    fun callUser(
        responseGetToken: IACallResponse?,
        activity: FragmentActivity,
        info: Info,
        type: Int? = 0,
    ) {
        if (responseGetToken != null) {
            // Kotlin equals on a nullable String is null-safe, so a missing body or callType
            // counts as not agora and ends in the dialog branch.
            if (responseGetToken.body?.callType.equals("agora")){
                if (type != null && type == 0) {


                    var jsonObject = JSONObject()
                    jsonObject.put("Call Type", "Voice")


                    // mp is nullable, so the tracking event is skipped without error when it is
                    // unset.
                    MainActivity.mp?.track("Make Call", jsonObject)
                    // A voice call needs only the microphone. The callback reports whether every
                    // requested permission was granted.
                    PermissionX.init(activity)
                        .permissions(
                            android.Manifest.permission.RECORD_AUDIO,
                        )
                        .request { allGranted, _, _ ->


                            callProc(activity, info, type, responseGetToken, allGranted)

                        }


                } else {


                    var jsonObject = JSONObject()
                    jsonObject.put("Call Type", "Video")


                    MainActivity.mp?.track("Make Call", jsonObject)
                    PermissionX.init(activity)
                        .permissions(
                            android.Manifest.permission.RECORD_AUDIO,
                            android.Manifest.permission.CAMERA
                        )


                        .request { allGranted, grantedList, _ ->

                            if (grantedList.size > 0) {
                                // If the camera or the microphone was granted, the call goes ahead
                                // even when allGranted is false. Only when both are denied does
                                // callProc show the error dialogs.
                                callLastProc(activity, info, type, responseGetToken, allGranted)
                            } else {
                                callProc(
                                    activity,
                                    info,
                                    type,
                                    responseGetToken,
                                    allGranted
                                )
                            }
                        }

                }

            }else{
                (activity as MainActivity).showDialog(
                    activity.getString(R.string.app_name) ?: "",
                    activity.getString(R.string.text_you_will_call),
                    ) {
                }
            }


        }


    }

    /**
     * When allGranted is true this forwards to callLastProc. Otherwise it shows the activity's own
     * dialog and then a platform AlertDialog, whose negative button opens the settings page for
     * this package.
     */
    private fun callProc(
        activity: Activity,
        info: Info,
        type: Int? = 0,
        responseGetToken: IACallResponse,
        allGranted: Boolean
    ) {
        if (allGranted) {
            callLastProc(activity, info, type, responseGetToken, allGranted)
        } else {
            if ((activity as MainActivity) != null) {
                (activity as BaseActivity).showDialog(
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.text_call_permission_error),
                ){}
            }
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.app_name))
            builder.setMessage(activity.getString(R.string.text_call_permission_error))
            builder.setPositiveButton(activity.getString(R.string.text_okay)) { dialog, _ ->
                dialog.dismiss()
            }
            val state =
                "com.lanrotia.lanrotia"
            builder.setNegativeButton(activity.getString(R.string.text_settings)){dialog,_->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // ACTION_APPLICATION_DETAILS_SETTINGS expects a package-scheme URI, so the name is
                // wrapped with the package scheme.
                val uri = Uri.fromParts("package", state, null)
                intent.data = uri
                activity.startActivity(intent)
                dialog.dismiss()
            }
            builder.show()
        }
    }

    /**
     * Builds the analytics bundle, then the call intent. The target user's Info goes through the
     * static VoiceChatActivity.targetUserInfo rather than as an extra, so it is set before
     * startActivity.
     */
    private fun callLastProc(
        activity: Activity,
        info: Info,
        type: Int?,
        responseGetToken: IACallResponse,
        allGranted: Boolean
    ) {
        // Log the outgoing call before opening the call screen
        Bundle().apply {
            putString(
                "device_id",
                Settings.Secure.getString(
                    activity.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
            putString("device_version", Build.VERSION.RELEASE)
            putString(
                "app_version",
                "4.5.408"
            )
            // Falls back to an empty string when there is no current user or id.
            putString(
                "user_id",
                (activity as MainActivity).userManager?.currentUser?.info?.id ?: ""
            )
            putString("called_user", info.id)
        }.let {
            // firebaseAnalytics is nullable, and when it is unset the event is dropped.
            MainActivity.firebaseAnalytics?.logEvent("start_call", it)
        }

        // Uses the same rule as callUser: only a non-null 0 opens the voice screen.
        val i = if (type != null && type == 0) {
            Intent(activity, VoiceChatActivity::class.java)
        } else {
            Intent(activity, VideoChatActivity.intentActivity)
        }
        i.putExtra("isIamCaller", true)
        i.putExtra("isIncoming", false)
        VoiceChatActivity.targetUserInfo = info
        // Each value is read through the nullable body, and none is checked before the screen is
        // launched.
        i.putExtra("token", responseGetToken.body?.token)
        i.putExtra("channelName", responseGetToken.body?.channelName)
        i.putExtra("callId", responseGetToken.body?.callId)
        i.putExtra("uid", responseGetToken.body?.uid)
        i.putExtra("heartbeatInterval", responseGetToken.body?.heartbeatInterval)
        i.putExtra("heartbeatTimeoutCount", responseGetToken.body?.heartbeatTimeoutCount)
        i.putExtra("nudityCheckIntervalInSecs", responseGetToken.body?.nudityCheckIntervalInSecs)
        activity.startActivity(i)
    }

}
