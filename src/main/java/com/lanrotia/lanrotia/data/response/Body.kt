/*
 * Splits the stored successful and failed calls into voice and video lists, setting each call's
 * isSuccess from the list that held it.
 */
package com.lanrotia.lanrotia.data.response

class Body {
    var successCalls: ArrayList<CallV2>? = null
    var failedCalls: ArrayList<CallV2>? = null


    fun getVoiceCalls(): ArrayList<CallV2> {
        val allCalls = arrayListOf<CallV2>()

        successCalls?.forEach {
            // This writes onto the shared CallV2 objects, so calling either getter changes the
            // stored calls, not copies.
            it.isSuccess = true
            // Any media other than "video", including null, counts as voice.
            if (it.media != "video")
                allCalls.add(it)
        }
        failedCalls?.forEach {
            it.isSuccess = false
            if (it.media != "video") {
                allCalls.add(it)
            }
        }
        return allCalls
    }

    fun getVideoCalls(): ArrayList<CallV2> {
        val allCalls = arrayListOf<CallV2>()

        successCalls?.forEach {
            it.isSuccess = true
            if (it.media == "video") {
                allCalls.add(it)
            }
        }
        failedCalls?.forEach {
            it.isSuccess = false
            if (it.media == "video") {
                allCalls.add(it)
            }
        }
        return allCalls
    }
}
