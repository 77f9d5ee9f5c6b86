/*
 * Runs the nudity image check from a coroutine on Dispatchers.Main, so the PNG compression and the
 * send both happen on the main thread.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.graphics.Bitmap
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//region Send Nudity Control
internal suspend fun AgoraVideoCallViewModel.sendNudityControl(bitmap: Bitmap?, sharedViewModel: SharedViewModel) {
    withContext(Dispatchers.Main) {
        checkNudityImage(bitmap,sharedViewModel)
    }
}
//endregion
