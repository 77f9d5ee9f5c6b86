/*
 * Renders the remote video of userId into a SurfaceView after enabling video, scaled to fill the
 * view and cropped.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.view.SurfaceView
import io.agora.rtc2.video.VideoCanvas

internal fun AgoraVideoCallViewModel.bindRemoteVideo(
    surfaceView: SurfaceView,
    userId: Int
) {
    enableVideo()

    // Nothing is bound when mRtcEngine is null.
    mRtcEngine?.setupRemoteVideo(
        VideoCanvas(
            surfaceView,
            VideoCanvas.RENDER_MODE_HIDDEN,
            userId
        )
    )
}
