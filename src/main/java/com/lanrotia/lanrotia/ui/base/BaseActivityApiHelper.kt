/*
 * Wraps platform calls that exist only from Android O (API 26) behind @RequiresApi, so lint asks
 * for a version check wherever a caller uses them. Three methods build platform objects: a
 * notification channel, a picture-in-picture params builder and an audio focus request builder.
 * The rest hand picture-in-picture entry and the current picture-in-picture state to one specific
 * activity type each.
 */
package com.lanrotia.lanrotia.ui.base

import android.app.NotificationChannel
import android.app.PictureInPictureParams
import android.media.AudioFocusRequest
import android.os.Build
import androidx.annotation.RequiresApi
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatActivity
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamActivity

object BaseActivityApiHelper {
    @RequiresApi(Build.VERSION_CODES.O)
    fun newNotificationChannel(str: String, charSequence: CharSequence, i: Int) = NotificationChannel(str, charSequence, i)

    @RequiresApi(Build.VERSION_CODES.O)
    fun newPictureInPictureParamsBuilder() = PictureInPictureParams.Builder()


    @RequiresApi(Build.VERSION_CODES.O)
    fun newAudioFocusRequestBuilder(gain: Int) = AudioFocusRequest.Builder(gain)

    // No-operation
    inline fun noOp() {}
    /**
     * The three enter methods differ only in the activity type they accept. Each returns the
     * platform result, which is true when the system put the activity into picture-in-picture
     * mode.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun enterPictureInPictureVideoChat(activity: VideoChatActivity, builder: PictureInPictureParams): Boolean{
        return activity.enterPictureInPictureMode(builder)
    }
    @RequiresApi(Build.VERSION_CODES.O)
    fun enterPictureInPictureVoiceChat(activity: VoiceChatActivity, builder: PictureInPictureParams): Boolean{
        return activity.enterPictureInPictureMode(builder)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun isInPictureInPictureMode(activity: LiveStreamActivity): Boolean {
        return activity.isInPictureInPictureMode
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun enterPictureInPictureLiveStream(activity: LiveStreamActivity, builder: PictureInPictureParams): Boolean{
        return activity.enterPictureInPictureMode(builder)
    }

    // No-operation
    inline fun noOpAlternate() {}


}
