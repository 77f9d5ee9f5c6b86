package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.view.SurfaceView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends the caller while bindRemoteVideo runs on the IO dispatcher, so the calling
 * thread is not blocked.
 */
suspend fun AgoraVideoCallViewModel.surfaceCreatedForRemote(surfaceView: SurfaceView, userId: Int) {
    withContext(Dispatchers.IO) {
        bindRemoteVideo(surfaceView, userId)
    }
}
