package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

/**
 * Handler untuk mengelola pembaruan data `watchStream` di LiveData dalam [LiveStreamViewModel].
 *
 * Fungsi ini memproses hasil [NetworkResponse] dari proses pemanggilan API `watchStream`,
 * kemudian memperbarui LiveData `_watchStream` dengan status [BaseListUiState.Loading],
 * [BaseListUiState.Error], atau [BaseListUiState.Success].
 *
 * Fungsi ini ditampilkan sebagai extension pada [LiveStreamViewModel].
 *
 * @param watchStreamState State respons jaringan dari proses memanggil API watch stream.
 */
internal fun LiveStreamViewModel.handleWatchStream(
    watchStreamState: NetworkResponse<StreamDataResponse>
) {
    // postValue is callable from any thread, so this handler needs no dispatcher switch, unlike
    // the relay handlers.
    when (watchStreamState) {
        is NetworkResponse.Error -> _watchStream.postValue(BaseListUiState.Error(watchStreamState.exception))
        // For a Success whose result is null, the let yields null and LiveData receives null.
        // Observers must treat null as a possible value besides Loading, Error and Success.
        NetworkResponse.Loading -> _watchStream.postValue(BaseListUiState.Loading)
        is NetworkResponse.Success -> _watchStream.postValue(watchStreamState.result?.let { BaseListUiState.Success(it) })
    }
}
