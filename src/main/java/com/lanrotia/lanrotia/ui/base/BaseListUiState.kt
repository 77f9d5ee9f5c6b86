/*
 * Models a list screen's state: loaded data of any type, an HTTP failure, an empty flag, or
 * loading.
 */
package com.lanrotia.lanrotia.ui.base

import retrofit2.HttpException

sealed class BaseListUiState<out T> {
    data class Success<out T>(val data: T) : BaseListUiState<T>()
    data class Error(val message: HttpException?) : BaseListUiState<Nothing>()
    data class Empty(val state: Boolean) : BaseListUiState<Nothing>()
    object Loading : BaseListUiState<Nothing>()
}
