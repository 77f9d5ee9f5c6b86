/*
 * Encodes a bitmap as a Base64 PNG and sends it with the current call id to SharedViewModel for a
 * nudity check.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import android.graphics.Bitmap
import android.util.Base64
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.getOrZero
import java.io.ByteArrayOutputStream

fun checkNudityImage(bitmap: Bitmap?, sharedViewModel: SharedViewModel) {
    try{
        val baos = ByteArrayOutputStream()
        // A null bitmap writes nothing, so encoded stays empty and the length check below skips
        // sending.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, baos)

        var byteArray = baos.toByteArray()

        val encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)

        if (encoded.length > 10) {
            sharedViewModel.sendNudityCheck(VideoChatActivity.calInfo?.callId.getOrZero(), encoded)
        }
    } catch (e: Exception) {
        // Exceptions from encoding or sending are only printed, never rethrown.
        e.printStackTrace()
    }

}
