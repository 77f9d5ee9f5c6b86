package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.streaminginfo.StreamingInfoResponse
import com.lanrotia.lanrotia.ui.base.BaseUiState

/**
 * Handler untuk mengelola pembaruan data streaming info di LiveData dalam [LiveStreamViewModel].
 *
 * Fungsi ini memproses hasil [NetworkResponse] dari proses pemanggilan API streaming info,
 * kemudian memperbarui LiveData `_streamingInfo` dengan status
 * [BaseUiState.Loading], [BaseUiState.Error], atau [BaseUiState.Success].
 *
 * Fungsi ini ditampilkan sebagai extension pada [LiveStreamViewModel].
 *
 * @param infoState State respons jaringan dari proses streaming info.
 */
internal fun LiveStreamViewModel.handleStreamingInfo(
    infoState: NetworkResponse<StreamingInfoResponse>
) {
    // This function does not suspend and posts directly. postValue is safe from any thread, so no
    // dispatcher switch is needed.
    when (infoState) {
        is NetworkResponse.Error -> _streamingInfo.postValue(BaseUiState.Error(infoState.exception))
        // Success with a null result posts null rather than a Success state, so observers must
        // accept a null value and not only the three states.
        NetworkResponse.Loading -> _streamingInfo.postValue(BaseUiState.Loading)
        is NetworkResponse.Success -> _streamingInfo.postValue(infoState.result?.let { BaseUiState.Success(it) })
    }
}
