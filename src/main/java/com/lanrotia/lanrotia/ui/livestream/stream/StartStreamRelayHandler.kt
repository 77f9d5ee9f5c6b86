package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.relay.RelayResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handler untuk memulai stream relay & memposting [BaseListUiState].
 *
 * Fungsi ini ditampilkan sebagai extension pada [LiveStreamViewModel].
 *
 * @param relayState State respons jaringan dari proses start stream relay.
 */
internal suspend fun LiveStreamViewModel.handleStartStreamRelay(
    relayState: NetworkResponse<RelayResponse>
) {
    // Each response state maps one-to-one to a BaseListUiState. An Error keeps its exception so
    // observers can show the cause.
    val postValue = when (relayState) {
        is NetworkResponse.Error -> BaseListUiState.Error(relayState.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success -> BaseListUiState.Success(relayState.result)
    }

    // postValue still queues delivery to the main thread, so observers may see the value after
    // this block returns.
    withContext(Dispatchers.Main) {
        _startRelay.postValue(postValue)
    }
}
