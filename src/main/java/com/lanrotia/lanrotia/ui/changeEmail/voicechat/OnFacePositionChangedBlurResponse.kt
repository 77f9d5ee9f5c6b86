package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import io.agora.rtc2.IRtcEngineEventHandler.AgoraFacePositionInfo

/**
 * The face found in a local camera frame, which the blur leaves clear; position and size are in
 * the frame's pixels.
 */
data class OnFacePositionChangedBlurResponse(val faceInfo: AgoraFacePositionInfo?)
