/*
 * Holds one face-position report: the frame's width and height plus an optional array of face
 * rectangles from the Agora RTC engine event handler.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import io.agora.rtc2.IRtcEngineEventHandler

data class FacePositionResponse(
    val imageWidth: Int,
    val imageHeight: Int,
    val faceRectArr : Array<IRtcEngineEventHandler.AgoraFacePositionInfo>?
) {
    // Arrays are compared and hashed by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FacePositionResponse

        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false
        // Two null arrays count as equal, while a null array against a non-null one never does.
        if (faceRectArr != null) {
            if (other.faceRectArr == null) return false
            if (!faceRectArr.contentEquals(other.faceRectArr)) return false
        } else if (other.faceRectArr != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageWidth
        result = 31 * result + imageHeight
        // A null array hashes as 0, consistent with equals treating two nulls as equal.
        result = 31 * result + (faceRectArr?.contentHashCode() ?: 0)
        return result
    }
}
