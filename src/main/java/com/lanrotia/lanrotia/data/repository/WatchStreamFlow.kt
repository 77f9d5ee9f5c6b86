/*
 * Runs one watch-stream request on behalf of a flow collector. Loading is always the first
 * emission; after it comes either the error or the mapped stream data, or nothing, so a collector
 * sees at most two values.
 */
package com.lanrotia.lanrotia.data.repository

import com.lanrotia.lanrotia.data.mapper.map
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.data.response.livestream.sendgift.SendStreamPrvGiftRequest
import com.lanrotia.lanrotia.data.source.RemoteSource
import kotlinx.coroutines.flow.FlowCollector

// Emits Loading, then the mapped watch-stream result; stops after Loading when there is no stream id.
internal suspend fun FlowCollector<NetworkResponse<StreamDataResponse?>>.watchStreamFlow(
	streamId: Int?,
	agoraUid: Int?,
	giftProductId: SendStreamPrvGiftRequest?,
	remoteSource: RemoteSource
) {
	emit(NetworkResponse.Loading)
	if (streamId == null) return

	when (val response = remoteSource.watchStream(streamId, agoraUid, giftProductId)) {
		is NetworkResponse.Error -> {
			emit(NetworkResponse.Error(response.exception))
		}
		is NetworkResponse.Success -> {
			// A successful response whose result is null is passed on as Success(null) rather than
			// as an error.
			emit(NetworkResponse.Success(response.result?.map()))
		}
		else -> {}
	}
}
