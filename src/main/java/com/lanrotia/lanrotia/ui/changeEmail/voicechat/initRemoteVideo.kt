/*
 * A suspending wrapper that runs bindRemoteVideo on Dispatchers.IO and resumes the caller once the
 * remote canvas is set.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.view.SurfaceView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AgoraVideoCallViewModel.initRemoteVideo(
    surfaceView: SurfaceView,
    userId: Int
) {
    withContext(Dispatchers.IO) {
        bindRemoteVideo(surfaceView, userId)
    }
}
