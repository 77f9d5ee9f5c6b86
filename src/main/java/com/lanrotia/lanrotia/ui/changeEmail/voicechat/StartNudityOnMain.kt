/*
 * Extension on AgoraVideoCallViewModel that suspends while sendNudityControl runs on the main
 * dispatcher. It passes the surface and shared view model through unchanged.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.view.SurfaceView
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AgoraVideoCallViewModel.startNudityOnMain(
    surfaceView: SurfaceView,
    sharedViewModel: SharedViewModel
) {
    // The switch to Dispatchers.Main lets callers on any dispatcher use this. The caller resumes
    // only after sendNudityControl returns.
    withContext(Dispatchers.Main) {
        sendNudityControl( surfaceView,sharedViewModel)
    }
}
