/*
 * Wraps an Agora per-speaker volume array together with an overall volume as a data value,
 * overriding equality and hashing so that instances with equal array contents and volume are
 * interchangeable.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import io.agora.rtc2.IRtcEngineEventHandler

data class AudioVolumeInfo(
    val speaker: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?,
    val volume: Int
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AudioVolumeInfo

        if (!speaker.contentEquals(other.speaker)) return false
        return volume == other.volume
    }

    override fun hashCode(): Int {
        // The hash is seeded from the array contents, so it stays consistent with equals.
        var result = speaker.contentHashCode()
        result = 31 * result + volume
        return result
    }
}
