package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stream verilerini toplamak ve işlemek için sınıf.
 * Bu sınıf, FlowCollector arayüzünü uygular ve BaseListUiState'deki farklı durumlara göre işlem yapar.
 */
class ObserveNormalStreamCollector(
    private val discoverFragment: DiscoverFragment
) : FlowCollector<BaseListUiState<StreamDataResponse>> {

    /**
     * Empty and Loading do nothing, Error forwards the raw error body, and Success hands data,
     * which may be null, to streamManager.
     */
    override suspend fun emit(value: BaseListUiState<StreamDataResponse>) {
        when (value) {
            is BaseListUiState.Empty -> {} // Empty durumunda herhangi bir işlem yapılmaz.
            is BaseListUiState.Error -> {
                // Hata durumu için hata mesajını işle
                val errorResponse = value.message?.response()?.errorBody()?.source()?.readUtf8()
                // The error body is read here the same way as in the voice room collector, so both
                // paths report identical text.
                discoverFragment.handleWatchStreamError(errorResponse)
            }
            // Loading is matched as an object, not by type, unlike the other branches.
            BaseListUiState.Loading -> {} // Yükleme durumunda işlem yapılmaz
            is BaseListUiState.Success -> {
                // Başarı durumunda stream verilerini işle
                discoverFragment.streamManager?.handleStreamResponse(
                    response = value.data,
                    activity = discoverFragment.requireActivity(),
                    allStreamViewModel = discoverFragment.viewModels
                )
            }
        }
    }
}
