package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.response.livestream.StreamResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Akış üzerinden gelen sesli oda verisini toplayan bir koleksiyon sınıfı.
 * Hata ve başarıyla sonuçlanan durumları yönetir.
 */
class CollectTheVoiceRoomCollector(
    private val fragment: DiscoverFragment // DiscoverFragment referansı
) : FlowCollector<BaseListUiState<StreamResponse>> { // Akıştan gelen veriyi toplayan FlowCollector

    /**
     * Error states forward the raw error body text, or null, to the fragment; Success with null
     * data is dropped, and every other state is ignored.
     */
    override suspend fun emit(value: BaseListUiState<StreamResponse>) {
        when (value) {
            // Hata durumunu işleyin
            is BaseListUiState.Error -> {
                // The error body source is read as UTF-8 here; any step that yields null leaves
                // errorResponse null, which is still passed on.
                val errorResponse = value.message?.response()?.errorBody()?.source()?.readUtf8()
                fragment.handleWatchStreamError(errorResponse)
            }
            // Başarı durumunu işleyin
            is BaseListUiState.Success -> {
                // Navigation only happens when Success carries data, so an empty success never
                // opens a voice room.
                value.data?.let {
                    fragment.navigateToVoiceRoom(it) // Başarıyla alınan veriye göre sesli odaya yönlendir
                }
            }
            else -> {
                // Diğer durumları ihmal edin (örneğin loading veya empty)
            }
        }
    }
}
