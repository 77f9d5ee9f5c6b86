/*
 * Receives voice-chat, mute, screen-share and join or leave events keyed by integer user id; every
 * method does nothing by default, so implementers override only the events they need.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

interface WerkAgoraListener {
    fun onStartVoiceChat() {
    }

    fun newUserJoined(UserId: Int) {

    }

    fun someUserJoined() {

    }

    fun speakerUser(userId: Int) {

    }

    fun onMuted(userId: Int, isMuted: Boolean) {
    }

    fun onStartScreenShare(userId: Int) {

    }
    fun onFinishVoiceChat() {
    }
    fun onStopScreenShare() {
    }

    fun userLeft(userId: Int) {
    }

}
