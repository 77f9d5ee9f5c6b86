/*
 * Describes the stages of a heartbeat request; Error and CriticalFailure carry an optional
 * HttpException, and CriticalFailure adds an integer count.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import com.lanrotia.lanrotia.data.response.livestream.hearthbeat.HearthBeatResponse
import retrofit2.HttpException

sealed class HeartbeatState {
    object Initial : HeartbeatState()
    object Loading : HeartbeatState()
    data class Success(val data: HearthBeatResponse) : HeartbeatState()
    data class Error(val exception: HttpException?) : HeartbeatState()
    data class CriticalFailure(val exception: HttpException?, val count: Int) : HeartbeatState()
}
