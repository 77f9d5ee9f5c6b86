/*
 * Models a stream screen's state: success, HTTP failure or loading. Success always holds a
 * nullable StreamingInfoResponse, whatever T is.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.response.livestream.streaminginfo.StreamingInfoResponse
import retrofit2.HttpException

sealed class BaseUiState<out T> {
    data class Success<out T>(val data: StreamingInfoResponse?) : BaseUiState<T>()
    data class Error(val message: HttpException?) : BaseUiState<Nothing>()
    object Loading : BaseUiState<Nothing>()
}
