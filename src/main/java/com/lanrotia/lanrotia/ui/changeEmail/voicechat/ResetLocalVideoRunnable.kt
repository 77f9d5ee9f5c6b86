package com.lanrotia.lanrotia.ui.changeEmail.voicechat

/**
 * Runnable to reset the local video view. This class simply calls the
 * activity's resetLocalVideoView() method.
 */
internal class ResetLocalVideoRunnable(private val activity: VideoChatActivity) : Runnable {
    /**
     * Holds the activity strongly, so a pending post keeps it alive until this runs or is removed.
     */
    override fun run() {
        activity.resetLocalVideoView()
    }
}
