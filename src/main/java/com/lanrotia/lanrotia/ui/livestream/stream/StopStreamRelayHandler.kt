package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.relay.RelayResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handler untuk menghentikan stream relay & memposting [BaseListUiState].
 *
 * Fungsi ini ditampilkan sebagai extension pada [LiveStreamViewModel].
 *
 * @param relayState State respons jaringan dari proses stop stream relay.
 */
internal suspend fun LiveStreamViewModel.handleStopStreamRelay(
    relayState: NetworkResponse<RelayResponse>
) {
    // A stop gets the same mapping as a start. Stop results go only to _stopRelay, so start and
    // stop observers never see each other's states.
    val postValue = when (relayState) {
        is NetworkResponse.Error -> BaseListUiState.Error(relayState.exception)
        NetworkResponse.Loading -> BaseListUiState.Loading
        is NetworkResponse.Success -> BaseListUiState.Success(relayState.result)
    }

    // postValue queues delivery even on the main dispatcher. Of several quick posts, observers may
    // see only the last one.
    withContext(Dispatchers.Main) {
        _stopRelay.postValue(postValue)
    }
}
