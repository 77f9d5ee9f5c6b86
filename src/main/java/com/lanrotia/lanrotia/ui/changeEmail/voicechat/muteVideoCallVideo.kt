/*
 * Sends the face-detect request held in body through repo2.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.data.requests.FaceDetectVideoCallRequest
import kotlin.jvm.internal.Ref

internal suspend fun AgoraVideoCallViewModel.muteVideoCallVideo(body: Ref.ObjectRef<FaceDetectVideoCallRequest>) {

    // The flow runs only while collected, so this suspends until it completes and discards every
    // emission.
    repo2.faceDetect(body.element).collect { }

}
