/*
 * Turns each state of a stream-watch network call into DiscoverViewModel's forced loading flag and
 * its _watchStream UI state. Loading raises the flag, while Error and Success lower it. Success
 * rebuilds the body as a StartStreamResponse that carries the Info given at construction, then
 * wraps it with the response's header.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.data.response.livestream.StartStreamResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

internal class ListenVoiceStreamHandler(
    private val viewModel: DiscoverViewModel,
    private val info: Info
) {
    fun handle(response: NetworkResponse<StreamResponse>) {
        when (response) {
            is NetworkResponse.Error -> {
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                // The UI state is assigned directly, while the flag goes through postValue, so
                // _watchStream changes within this call and the flag follows afterwards.
                viewModel._watchStream.value = BaseListUiState.Error(response.exception)
            }
            is NetworkResponse.Loading -> {
                viewModel.loadingStateUtil.loadingStateForce.postValue(true)
                viewModel._watchStream.value = BaseListUiState.Loading
            }
            is NetworkResponse.Success -> {
                viewModel.loadingStateUtil.loadingStateForce.postValue(false)
                val startStream = StartStreamResponse(
                    info,
                    channelId = response.result?.body?.channelId,
                    channelName = response.result?.body?.channelName,
                    rtcToken = response.result?.body?.rtcToken,
                    agoraUid = response.result?.body?.agoraUid,
                    heartbeatIntervalInSecs = response.result?.body?.heartbeatIntervalInSecs,
                    nudityCheckIntervalInSecs = response.result?.body?.nudityCheckIntervalInSecs,
                    relayedUsers = response.result?.body?.relayedUsers,
                    multiStream = response.result?.body?.multiStream ?: false,
                    mainPublisherUuid = response.result?.body?.mainPublisherUuid,
                    prsInfo = response.result?.body?.prsInfo,
                    privateRoom = response.result?.body?.privateRoom,
                    premiumRoom = response.result?.body?.premiumRoom
                )
                // A null result or header makes !! throw a NullPointerException here, so Success
                // needs a header even when the body is absent.
                val data = StreamResponse(response.result?.header!!, startStream)
                viewModel._watchStream.value = BaseListUiState.Success(data)
            }
        }
    }
}
